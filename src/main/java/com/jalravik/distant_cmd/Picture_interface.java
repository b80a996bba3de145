package com.jalravik.distant_cmd;

import org.apache.thrift.TEnum;

/**
 * Numeric values are the wire encoding; changing them breaks compatibility with peers.
 */
public enum Picture_interface implements TEnum {
  front_camera(0),
  screen(1);

  private final int value;

  private Picture_interface(int value) {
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
  public static Picture_interface findByValue(int value) { 
    switch (value) {
      case 0:
        return front_camera;
      case 1:
        return screen;
      default:
        return null;
    }
  }
}
