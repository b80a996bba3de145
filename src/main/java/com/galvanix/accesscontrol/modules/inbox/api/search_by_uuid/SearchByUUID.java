/*
 * Holds no fields or methods, so its instances carry no state.
 */
package com.galvanix.accesscontrol.modules.inbox.api.search_by_uuid;

public class SearchByUUID {
}
