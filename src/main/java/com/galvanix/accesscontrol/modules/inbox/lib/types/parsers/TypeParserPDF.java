/*
 * Accepts a descriptor as PDF on any of three tests, tried in this order: an exportpdf=true flag
 * in its decoded query, a .pdf ending on the string that
 * StringHelper.StripURLCacheAndDecodeFilename returns for it, or /documents/pdf/ anywhere in its
 * lowercased text. Failing all three emits UnhandledDescriptorException so TypeParser tries PNG
 * next. A null or empty descriptor instead fails with a NullPointerException that ends the chain.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.types.parsers;

import com.galvanix.accesscontrol.modules.inbox.lib.types.FileType;
import com.galvanix.accesscontrol.modules.inbox.lib.types.ITypeParser;
import com.galvanix.accesscontrol.modules.inbox.lib.types.exceptions.UnhandledDescriptorException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserPDF implements ITypeParser {
    @Override
    public Single<FileType> parse(final String descriptor) {
        return Single.create(emitter -> {
            if(!StringHelper.isNullOrEmpty(descriptor)){
                try
                {
                    // Takes the query after the last "?" if there is an "=", otherwise the last
                    // path segment. For "x?exportpdf=true" this gives "exportpdf=true", so the flag
                    // check below matches it wherever it sits in the query, percent-encoded inside
                    // another parameter too.
                    final String param;
                    if(descriptor.contains("=")) {
                        // If there is an '=' but no '?', split returns the whole descriptor as its
                        // only element, so the flag is searched across all of it.
                        final String[] parts = descriptor.split("\\?");
                        param = parts[parts.length - 1];
                    } else {
                        final String[] parts = descriptor.split("/");
                        param = parts[parts.length - 1];
                    }

                    // Fetch the name url encoded value.
                    final String parameter = URLDecoder.decode(param, "UTF-8");

                    // Fetch the export url encoded values.
                    boolean exportpdf = parameter.toLowerCase().contains("exportpdf=true");

                    if(exportpdf) {
                        emitter.onSuccess(FileType.PDF);
                    } else {
                        boolean ends = StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", descriptor).endsWith(".pdf");
                        if(ends) {
                            emitter.onSuccess(FileType.PDF);
                        } else {
                            // This is the last test, and it is only reached when neither the flag
                            // nor the .pdf ending matched. Lowercasing means "/Documents/PDF/"
                            // also counts.
                            if(descriptor.toLowerCase().contains("/documents/pdf/")) {
                                emitter.onSuccess(FileType.PDF);
                            } else {
                                emitter.onError(new UnhandledDescriptorException());
                            }
                        }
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
