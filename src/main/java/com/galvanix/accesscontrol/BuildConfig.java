package com.galvanix.accesscontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.accessvendor.sampleclient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sampleclientEstate";
  public static final int VERSION_CODE = 202410171;
  public static final String VERSION_NAME = "10.1.043";
  // Field from product flavor: sampleclient
  public static final String FLAVOR_client = "sampleclient";
  // Field from product flavor: estate
  public static final String FLAVOR_guard = "estate";
  // Fields from default config.
  public static final int REALM_DB_VERSION = 154;
  public static final int MIN_SDK_VERSION = 21;
}
