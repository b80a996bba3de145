/*
 * Holds three public string constants: Pet, Boat and GolfCart.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

public class Constants {
    public static final String c_PET = "Pet";
    public static final String c_BOAT = "Boat";
    public static final String c_GOLF_CART = "GolfCart";
}
