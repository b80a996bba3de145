package com.jalravik.distant_cmd;

import org.apache.thrift.TEnum;

/**
 * Numeric values are the wire encoding; changing them breaks compatibility with peers.
 */
public enum Passphrase_id implements TEnum {
  SSL_profile_0(0),
  SSL_profile_1(1);

  private final int value;

  private Passphrase_id(int value) {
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
  public static Passphrase_id findByValue(int value) { 
    switch (value) {
      case 0:
        return SSL_profile_0;
      case 1:
        return SSL_profile_1;
      default:
        return null;
    }
  }
}
