package com.jalravik.distant_cmd;

/**
 * The number in parentheses is the i32 sent on the wire, not the ordinal. findByValue maps any
 * other int to null.
 */
public enum Cls_iso14443_layer implements org.apache.thrift.TEnum {
  level_3(0),
  level_4(1);

  private final int value;

  private Cls_iso14443_layer(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Cls_iso14443_layer findByValue(int value) { 
    switch (value) {
      case 0:
        return level_3;
      case 1:
        return level_4;
      default:
        return null;
    }
  }
}
