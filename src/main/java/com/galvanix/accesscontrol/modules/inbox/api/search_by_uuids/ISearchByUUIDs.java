/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.galvanix.accesscontrol.modules.inbox.api.search_by_uuids;

public interface ISearchByUUIDs {

}
