/*
 * Declares paired get and set accessors for a stored transporter record: an id, a name, a
 * primitive Active flag that cannot be null, and an edit time.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface {
    public String realmGet$TransporterID();
    public String realmGet$TransporterName();
    public boolean realmGet$Active();
    public Date realmGet$LastEditDate();
    public void realmSet$TransporterID(String value);
    public void realmSet$TransporterName(String value);
    public void realmSet$Active(boolean value);
    public void realmSet$LastEditDate(Date value);
}
