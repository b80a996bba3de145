package com.galvanix.openitemsdk.helpers.communication;

/**
 * A display item for a person to contact (a resident, a regular visitor, a pin's visitor) with the
 * customer (residence) it belongs to.
 */
public interface IContactDisplayItem extends IDisplayItem {
    String _ContactGuid();
    String _ContactName();
    String _ContactNumber();
    String _CustomerID();
    String _CustomerName();
    String _CustomerAddress();
    int _Sequence();
    /**
     * The text that searches are matched against. Each item decides what goes into it.
     */
    String _toSearchString();
}
