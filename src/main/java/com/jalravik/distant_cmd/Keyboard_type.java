package com.jalravik.distant_cmd;

import org.apache.thrift.TEnum;

/**
 * Wire values are 0 for alphanumeric and 1 for numeric. Callers must handle a null result from
 * findByValue for any other integer.
 */
public enum Keyboard_type implements TEnum {
  alphanumeric(0),
  numeric(1);

  private final int value;

  private Keyboard_type(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Keyboard_type findByValue(int value) { 
    // Serialization uses getValue, not ordinal, so adding a constant cannot renumber the existing
    // ones.
    switch (value) {
      case 0:
        return alphanumeric;
      case 1:
        return numeric;
      default:
        return null;
    }
  }
}
