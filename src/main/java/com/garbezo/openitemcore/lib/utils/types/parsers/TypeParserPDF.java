/*
 * Checks, inside an RxJava Single, whether a descriptor refers to a PDF, and emits FileType.PDF or
 * an error. Three tests run in order, and the first match wins: an "exportpdf=true" query
 * parameter, a stripped filename ending in ".pdf", and a "/documents/pdf/" path segment. A
 * descriptor matching none of them ends in UnhandledDescriptorException. A null or empty one fails
 * with a NullPointerException before any test.
 */
package com.garbezo.openitemcore.lib.utils.types.parsers;

import com.garbezo.openitemcore.lib.exceptions.UnhandledDescriptorException;
import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.types.FileType;
import com.garbezo.openitemcore.lib.utils.types.ITypeParser;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserPDF implements ITypeParser {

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
                // Only descriptors containing '=' are split on '?'. For example,
                // "a/b?x=1&exportPDF=true" gives the last token "x=1&exportPDF=true", which
                // matches once lowercased. An '=' with no '?' leaves the whole descriptor as the
                // single token.
                if (descriptor.contains("="))
                    tokens = descriptor.split("\\?");
                else
                    tokens = descriptor.split("/");
                final String _param = URLDecoder.decode(tokens[tokens.length - 1], "UTF-8").toLowerCase();
                // Splitting on "?" keeps the whole query in the last token, so this test
                // matches "exportpdf=true" wherever it sits in the query.
                if (_param.contains("exportpdf=true")) {
                    emitter.onSuccess(FileType.PDF);
                }
                else {
                    final String _filename = StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", descriptor);
                    if (_filename.endsWith(".pdf")) {
                        emitter.onSuccess(FileType.PDF);
                    } else if (descriptor.toLowerCase().contains("/documents/pdf/")) {
                        emitter.onSuccess(FileType.PDF);
                    } else {
                        emitter.onError(new UnhandledDescriptorException());
                    }
                }
            } catch (UnsupportedEncodingException e) {
                emitter.onError(new UnhandledDescriptorException());
            }
            
        });
    }

}
