/*
 * Declares an empty final class that has no fields or methods.
 */
package com.garbezo.openitem_facial_sdk;

public final class OpenItemFacialSDK$$ExternalSyntheticBackport0 {}
