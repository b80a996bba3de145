package com.galvanix.accesscontrol.modules.inbox.lib.types;

import io.reactivex.rxjava3.core.Single;

/**
 * This interface defines the required method signatures to
 * convert a string descriptor or filename into a FileType enum
 * value.
 */
public interface ITypeParser {
    /**
     * Implementations emit an UnhandledDescriptorException when they do not recognise the
     * descriptor, so callers can chain them.
     */
    Single<FileType> parse(String descriptor);
}
