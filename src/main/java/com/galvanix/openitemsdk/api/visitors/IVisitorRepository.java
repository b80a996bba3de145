/*
 * Visitor repository interface; it declares no methods.
 */
package com.galvanix.openitemsdk.api.visitors;

public interface IVisitorRepository {
}
