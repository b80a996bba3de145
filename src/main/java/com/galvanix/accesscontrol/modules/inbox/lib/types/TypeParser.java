/*
 * Classifies a descriptor by trying format parsers in a fixed order: PDF, PNG, JPEG, HTML, then
 * MP4. It falls back to FileType.Unknown when every one of them rejects the descriptor. Each later
 * parser is reached only through an UnhandledDescriptorException from the one before, so the first
 * parser that emits a value wins.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.types;

import com.galvanix.accesscontrol.modules.inbox.lib.types.exceptions.UnhandledDescriptorException;
import com.galvanix.accesscontrol.modules.inbox.lib.types.parsers.TypeParserHTML;
import com.galvanix.accesscontrol.modules.inbox.lib.types.parsers.TypeParserJPEG;
import com.galvanix.accesscontrol.modules.inbox.lib.types.parsers.TypeParserMp4;
import com.galvanix.accesscontrol.modules.inbox.lib.types.parsers.TypeParserPDF;
import com.galvanix.accesscontrol.modules.inbox.lib.types.parsers.TypeParserPNG;

import io.reactivex.rxjava3.core.Single;

public class TypeParser implements ITypeParser {

    @Override
    public Single<FileType> parse(final String descriptor) {
        // Fresh parser instances are made on each call, and none of them has fields, so no state
        // is shared between parses.
        final TypeParserPDF pdf = new TypeParserPDF();
        final TypeParserPNG png = new TypeParserPNG();
        final TypeParserJPEG jpeg = new TypeParserJPEG();
        final TypeParserHTML html = new TypeParserHTML();
        final TypeParserMp4 mp4 = new TypeParserMp4();

        // Each stage passes any other error straight through, so a null or empty descriptor
        // reaches the subscriber as a NullPointerException rather than as Unknown. Order also
        // matters here: a path containing /documents/pdf/ and ending in .png is reported as PDF.
        return pdf.parse(descriptor)
                .onErrorResumeNext(e -> (e instanceof UnhandledDescriptorException) ? png.parse(descriptor) : Single.error(e))
                .onErrorResumeNext(e -> (e instanceof UnhandledDescriptorException) ? jpeg.parse(descriptor) : Single.error(e))
                .onErrorResumeNext(e -> (e instanceof UnhandledDescriptorException) ? html.parse(descriptor) : Single.error(e))
                .onErrorResumeNext(e -> (e instanceof UnhandledDescriptorException) ? mp4.parse(descriptor) : Single.error(e))
                .onErrorResumeNext(e -> (e instanceof UnhandledDescriptorException) ? Single.just(FileType.Unknown) : Single.error(e));
    }
}
