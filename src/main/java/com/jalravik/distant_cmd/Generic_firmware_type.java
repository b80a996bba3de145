package com.jalravik.distant_cmd;

/**
 * Wire values are the explicit integers. Only 0 and 1 are defined.
 */
public enum Generic_firmware_type implements org.apache.thrift.TEnum {
  terminal_firmware(0),
  sensor_firmware(1);

  private final int value;

  private Generic_firmware_type(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Generic_firmware_type findByValue(int value) { 
    // Any other value returns null, so callers must handle an unknown type.
    switch (value) {
      case 0:
        return terminal_firmware;
      case 1:
        return sensor_firmware;
      default:
        return null;
    }
  }
}
