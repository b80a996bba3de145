/*
 * Checks how TypeParser sorts an attachment URL into a FileType, blocking on the single result it
 * emits. The cases cover file extensions, PDF export query flags and path segments, letter case,
 * and empty input.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The kind of an inbox attachment, told from its URL as the message screen asks for it. */
@RunWith(RobolectricTestRunner.class)
public class TypeParserTest {

    private static FileType parse(String descriptor) {
        // parse returns a single; blockingGet waits for it and rethrows its error, which is how
        // the empty case below shows up as an exception.
        return new TypeParser().parse(descriptor).blockingGet();
    }

    @Test
    public void eachKindIsToldFromItsUrl() {
        assertEquals(FileType.PDF, parse("https://cdn.files.example/notices/AGM%20minutes.pdf"));
        // The PDF marker is inside an encoded query, not an extension.
        assertEquals(FileType.PDF, parse("https://estate.example/PDF/Index?target=%2Freport%2F7%3FExportPDF%3Dtrue"));
        assertEquals(FileType.PDF, parse("https://estate.example/Documents/PDF/4411"));
        // An encoded space and a ".png" after the query still give PNG.
        assertEquals(FileType.PNG, parse("https://cdn.files.example/gate%20map.png?v=3.png"));
        assertEquals(FileType.JPEG, parse("https://estate.example/photos/entrance.jpg"));
        // Upper-case HTML is still a link, yet upper-case .JPG at the end is Unknown, so letter
        // case counts for images.
        assertEquals(FileType.LINK, parse("https://estate.example/Rules.HTML"));
        assertEquals(FileType.MP4, parse("https://estate.example/videos/drill.mp4"));
        assertEquals(FileType.Unknown, parse("https://estate.example/files/levy.docx"));
        assertEquals(FileType.Unknown, parse("https://estate.example/photos/entrance.JPG"));
    }

    @Test
    public void aPlainExportFlagIsAPdf() {
        assertEquals(FileType.PDF, parse("https://estate.example/Reports/Levies?ExportPDF=true"));
    }

    @Test
    public void anEmptyDescriptorFailsInsteadOfBeingUnknown() {
        // Empty input fails with NullPointerException rather than giving Unknown.
        assertThrows(NullPointerException.class, () -> parse(""));
    }
}
