package com.galvanix.accesscontrol.modules.inbox.lib.types.exceptions;

/**
 *  This exceptions is used to signal that a given descriptor string
 * was not recognized by a given TypeParser.
 */
public class UnhandledDescriptorException extends Exception {
    /**
     * Carries no message, because the type alone tells the chain to try the next parser.
     */
    public UnhandledDescriptorException(){
        super();
    }
}
