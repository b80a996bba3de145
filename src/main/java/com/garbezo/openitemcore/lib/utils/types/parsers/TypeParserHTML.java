/*
 * Checks, inside an RxJava Single that runs on subscription, whether a descriptor names an HTML
 * page, and emits FileType.LINK or an error. Only a case-insensitive ".html" suffix on the whole
 * descriptor succeeds. Any other descriptor ends in UnhandledDescriptorException, and a null or
 * empty one ends in a NullPointerException.
 */
package com.garbezo.openitemcore.lib.utils.types.parsers;

import com.garbezo.openitemcore.lib.exceptions.UnhandledDescriptorException;
import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.types.FileType;
import com.garbezo.openitemcore.lib.utils.types.ITypeParser;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserHTML implements ITypeParser {

    @Override
    public Single<FileType> parse(final String descriptor)
    {
        return Single.create(emitter -> {

            if (StringHelper.isNullOrEmpty(descriptor)) {
                emitter.onError(new NullPointerException("NullDescriptorException"));
                return;
            }
            String[] tokens = null;
            try {
                if (descriptor.contains("="))
                    tokens = descriptor.split("=");
                else
                    tokens = descriptor.split("/");
                URLDecoder.decode(tokens[tokens.length - 1], "UTF-8");
                // The suffix test runs on the full descriptor, so a trailing query such as
                // "page.html?x=1" does not match.
                if (descriptor.toLowerCase().endsWith(".html")) {
                    emitter.onSuccess(FileType.LINK);
                } else {
                    emitter.onError(new UnhandledDescriptorException());
                }
            } catch (UnsupportedEncodingException e) {
                emitter.onError(new UnhandledDescriptorException());
            }


        });
    }

}
