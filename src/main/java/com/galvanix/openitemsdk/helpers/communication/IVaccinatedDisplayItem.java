package com.galvanix.openitemsdk.helpers.communication;

/**
 * A person shown in a list who may have proven a vaccination.
 */
public interface IVaccinatedDisplayItem {
    /**
     * This one does not extend IDisplayItem, so any row type can add it alongside the others.
     */
    boolean isVaccinated();
}
