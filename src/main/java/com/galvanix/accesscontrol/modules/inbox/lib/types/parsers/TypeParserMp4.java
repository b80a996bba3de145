/*
 * Recognises MP4 descriptors by testing whether the string that
 * StringHelper.StripURLCacheAndDecodeFilename returns for the descriptor and CDN prefix ends in
 * .mp4. It emits FileType.MP4 on a match; otherwise it emits UnhandledDescriptorException, which
 * TypeParser takes as a cue to try the next parser.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.types.parsers;

import com.galvanix.accesscontrol.modules.inbox.lib.types.FileType;
import com.galvanix.accesscontrol.modules.inbox.lib.types.ITypeParser;
import com.galvanix.accesscontrol.modules.inbox.lib.types.exceptions.UnhandledDescriptorException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserMp4 implements ITypeParser {
    @Override
    public Single<FileType> parse(final String descriptor) {
        return Single.create(emitter -> {
            // A null or empty descriptor fails with a NullPointerException instead, and TypeParser
            // lets that error end the whole chain.
            if(!StringHelper.isNullOrEmpty(descriptor)){
                try
                {
                    final String param;
                    // Keeps what follows the last '=' or, failing that, the last '/'. URLDecoder
                    // rejects a malformed escape in it with IllegalArgumentException, and
                    // Single.create passes that on as an error other than a rejection.
                    if(descriptor.contains("=")) {
                        final String[] parts = descriptor.split("=");
                        param = parts[parts.length - 1];
                    } else {
                        final String[] parts = descriptor.split("/");
                        param = parts[parts.length - 1];
                    }

                    // Fetch the name url encoded value.
                    URLDecoder.decode(param, "UTF-8");


                    // The comparison is case-sensitive on the helper's result, so only a lowercase
                    // .mp4 ending on that string is accepted.
                    boolean ends = StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", descriptor).endsWith(".mp4");

                    if(ends) {
                        emitter.onSuccess(FileType.MP4);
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
