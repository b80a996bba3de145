/*
 * Offers chainable setters for make, model and registration number, each returning the same
 * instance; also declares a list of vehicle credentials.
 */
package com.galvanix.openitemsdk.models.vehicle;

import com.galvanix.openitemsdk.helpers.CredentialBase;

import java.util.List;

public class Vehicle {
    private List<CredentialBase> vehicleCredentials;

    public Vehicle setMake(String make) {
        return this;
    }

    public Vehicle setModel(String model) {
        return this;
    }

    public Vehicle setRegNo(String regNo) {
        return this;
    }

}
