/*
 * Visitor repository class; it has no members and implements nothing.
 */
package com.galvanix.openitemsdk.api.visitors;

public class VisitorRepository {
}
