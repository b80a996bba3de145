/*
 * Contract for a classified reply: whether text matches, its display text, and its color.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

public interface IMessageResponse {
    public abstract String getResponse();

    public abstract boolean parse(String message);

    public abstract int getColor();
}
