/*
 * Checks, inside an RxJava Single, whether a descriptor names a JPEG file, and emits FileType.JPEG
 * or an error. A null or empty descriptor fails at once with a NullPointerException. Otherwise the
 * descriptor and a fixed base URL go to StringHelper.StripURLCacheAndDecodeFilename, and only a
 * result ending in ".jpg" succeeds. Anything else, and an encoding failure while decoding, ends in
 * UnhandledDescriptorException.
 */
package com.garbezo.openitemcore.lib.utils.types.parsers;

import com.garbezo.openitemcore.lib.exceptions.UnhandledDescriptorException;
import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.types.FileType;
import com.garbezo.openitemcore.lib.utils.types.ITypeParser;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TypeParserJPEG implements ITypeParser {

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
                final String filename = URLDecoder.decode(tokens[tokens.length - 1], "UTF-8");

                final String _filename = StringHelper.StripURLCacheAndDecodeFilename("https://cdn.files.example/", descriptor);
                // The test itself is case-sensitive and has no ".jpeg" branch, so only the exact
                // ".jpg" ending of the stripped name passes.
                if (_filename.endsWith(".jpg")) {
                    emitter.onSuccess(FileType.JPEG);
                } else {
                    emitter.onError(new UnhandledDescriptorException());
                }
            } catch (UnsupportedEncodingException e) {
                emitter.onError(new UnhandledDescriptorException());
            }
        });
    }

}
