package com.galvanix.accesscontrol.modules.registration.utils;

/**
 * An estate found by the support form's search: its name, shown in the list, and the address its
 * registration queries go to.
 */
public class EstateSupportContract {
    public final String name;
    public final String registrationEmail;

    public EstateSupportContract(String name, String registrationEmail) {
        this.name = name;
        this.registrationEmail = registrationEmail;
    }

    @Override
    public String toString() {
        return name;
    }
}
