/*
 * Parses XML strings into DOM documents and flattens the root element's attributes into a map.
 * convertStringToHashMap builds on convertStringToDocument, which returns null for blank input and
 * for any parse it cannot complete, logging each failure instead of throwing. A failed first parse
 * is retried once with whitespace-ignoring and coalescing options before giving up.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class XmlHelper {
    private static final String TAG = "XmlHelper";

    /**
     * Returns only the attributes of the document's root element. Nested elements are not read, and
     * null, empty or unparseable input gives an empty map.
     */
    public static HashMap<String, String> convertStringToHashMap(String xmlString) {

        // Returned as-is when parsing fails, so callers get an empty map rather than null.
        HashMap<String, String> elementsMap = new HashMap<>();

        Document document = convertStringToDocument(xmlString);
        if (document != null) {
            // The root element is read directly, so leading comments, processing instructions
            // or a doctype are skipped.
            Node node = document.getDocumentElement();
            for (int i = 0; i < node.getAttributes().getLength(); i++) {
                Attr attr = (Attr) node.getAttributes().item(i);
                elementsMap.put(attr.getName(), attr.getValue());
            }
        }

        return elementsMap;
    }

    public static Document convertStringToDocument(String xmlString) {
        // Null, empty or whitespace-only input returns null without creating a parser.
        if (!StringHelper.isNullOrEmpty(xmlString) && !xmlString.trim().isEmpty()) {
            Document document = null;

            try {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Keep external entities out of the parsed input where the parser supports it
                try {
                    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (Exception ignored) {
                    // feature not supported by this parser
                }
                DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();

                try {
                    // On a SAXParseException the raw input is logged and a second parse is tried;
                    // if that also fails the document stays null.
                    document = db.parse(new InputSource(new StringReader(xmlString)));
                } catch (SAXParseException se) {
                    Crashlytics.getInstance().log(Log.ERROR, "Failed XML content: ", xmlString);

                    try {
                        documentBuilderFactory.setIgnoringElementContentWhitespace(true);
                        documentBuilderFactory.setCoalescing(true);

                        // A new DocumentBuilder is needed because the factory's changed settings
                        // only apply to builders created after them.
                        document = documentBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlString)));
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }

                } catch (Exception e) {
                    // Other parse failures, such as I/O errors, are logged and leave the document
                    // null.
                    Crashlytics.getInstance().recordException(TAG, "Exception while converting string to document: ", e);
                }
            } catch (Exception e) {
                // Catches failures while creating the factory or builder, which also leave the
                // result null.
                Crashlytics.getInstance().recordException(e);
            }

            return document;
        } else {
            return null;
        }
    }

}
