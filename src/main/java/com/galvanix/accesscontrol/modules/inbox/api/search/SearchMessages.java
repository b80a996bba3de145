/*
 * Implements ISearchMessages, which declares no methods, and has no members.
 */
package com.galvanix.accesscontrol.modules.inbox.api.search;

public class SearchMessages implements ISearchMessages {
}
