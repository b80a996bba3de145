package com.jalravik.distant_cmd;

/**
 * The number in parentheses is the i32 sent on the wire, not the ordinal. findByValue maps any
 * other int to null.
 */
public enum Cls_iso14443_type implements org.apache.thrift.TEnum {
  type_A(0),
  type_B(1);

  private final int value;

  private Cls_iso14443_type(int value) {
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
  public static Cls_iso14443_type findByValue(int value) { 
    switch (value) {
      case 0:
        return type_A;
      case 1:
        return type_B;
      default:
        return null;
    }
  }
}
