/*
 * Recognises descriptors whose lowercased text ends in .html and emits FileType.LINK. Anything
 * else fails with UnhandledDescriptorException, so TypeParser moves on to the next parser.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.types.parsers;

import com.galvanix.accesscontrol.modules.inbox.lib.types.FileType;
import com.galvanix.accesscontrol.modules.inbox.lib.types.ITypeParser;
import com.galvanix.accesscontrol.modules.inbox.lib.types.exceptions.UnhandledDescriptorException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserHTML implements ITypeParser {
    @Override
    public Single<FileType> parse(final String descriptor) {
        return Single.create(emitter -> {
            // StringHelper judges a null or empty descriptor, which then fails with a
            // NullPointerException instead; TypeParser does not treat that error as a rejection.
            if(!StringHelper.isNullOrEmpty(descriptor)){
                try
                {
                    final String param;
                    // Picks the text after the last '=' if there is one, otherwise the last path
                    // segment; for "a/b?name=x.html" that is "x.html". A malformed percent escape
                    // in it makes URLDecoder throw IllegalArgumentException, which Single.create
                    // delivers as an ordinary error.
                    if(descriptor.contains("=")) {
                        final String[] parts = descriptor.split("=");
                        param = parts[parts.length - 1];
                    } else {
                        final String[] parts = descriptor.split("/");
                        param = parts[parts.length - 1];
                    }

                    // Fetch the name url encoded value.
                    URLDecoder.decode(param, "UTF-8");

                    // The test runs on the whole descriptor, so "page.html?v=2" is rejected while
                    // "Index.HTML" matches.
                    boolean ends = descriptor.toLowerCase().endsWith(".html");

                    if(ends) {
                        emitter.onSuccess(FileType.LINK);
                    } else {
                        emitter.onError(new UnhandledDescriptorException());
                    }
                } catch (final UnsupportedEncodingException e) {
                    emitter.onError(new UnhandledDescriptorException());
                }
            } else {
                emitter.onError(new NullPointerException("NullDescriptorException"));
            }
        });
    }
}
