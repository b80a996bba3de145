/*
 * Declares an empty class in the test message package, with no members.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.message;

public class RealmMockInboxMessageRepository {
}
