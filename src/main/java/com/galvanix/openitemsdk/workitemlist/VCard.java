/*
 * Parses text holding one or more vCards into Contact objects, taking names, phone numbers, email
 * addresses and person identifiers. Parse cuts each BEGIN..END block off the front of the
 * remaining text and reads its lines as KEY:VALUE pairs until no full pair of tags is left.
 * Instead of a list it returns null for empty input, for text lacking either tag, and for any
 * exception.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VCard
{
    private static final String TAG = "VCard";
    private static final String VCARD_CONTACT_START_TAG = "BEGIN:VCARD";
    private static final String VCARD_CONTACT_END_TAG = "END:VCARD";

    public static List<Contact> Parse(String vcard)
    {
        List<Contact> results = new ArrayList<>();

        try {
            if (TextUtils.isEmpty(vcard)) {
                return null;
            }
            // Both the text and the tag are lowercased, so tags match regardless of case.
            int indexOfVcardStartTag = vcard.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
            int indexOfVcardEndTag = vcard.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());

            if (indexOfVcardStartTag < 0 || indexOfVcardEndTag < 0)
                return null;

            String limitedCard;
            String cardRange;
            String coms;

            while (indexOfVcardStartTag >= 0 && indexOfVcardEndTag >= 0)
            {
                Contact contact = new Contact();
                // End of the current card, including the end tag itself
                cardRange = (indexOfVcardEndTag + VCARD_CONTACT_END_TAG.length()) + "";
                // Example: for "BEGIN:VCARD\nFN:Ann\nEND:VCARD" the end tag is at 19, so the card
                // is characters 0 to 28 and vcard becomes empty, which ends the loop. If an END
                // tag comes before the next BEGIN, substring throws and the whole parse returns
                // null.
                limitedCard = vcard.substring(indexOfVcardStartTag, Integer.parseInt(cardRange));
                vcard = vcard.substring(Integer.parseInt(cardRange));

                // CRLF is turned into LF, so splitting on "\n" works for either line ending.
                coms = limitedCard.replace("\r\n", "\n");
                String[] fields = coms.split("\n");
                for (int i = 0; i < fields.length; i++) {
                    String[] code;
                    String line = fields[i].trim();
                    line = line.trim();
                    code = line.split(":");
                    Log.d(TAG, "Fields: " + Arrays.toString(code));

                    // Only lines with exactly one colon are read. A value that itself holds a
                    // colon splits into more parts and is skipped.
                    if (code.length == 2) {
                        String[] code2 = code[0].trim().split(";");

                        // N and FN both set the name, so whichever comes later in the card wins.
                        // Phones match only a bare "TEL" or exactly "TEL;CELL", so other TEL
                        // parameters are dropped.
                        if (code[0].trim().equalsIgnoreCase("N")) {
                            contact.setName(code[1].trim());
                        } else if (code[0].trim().equalsIgnoreCase("FN")) {
                            contact.setName(code[1].trim());
                        } else if (code[0].trim().equalsIgnoreCase("TEL")) {
                            Log.d(TAG, "Add Number: " + code[1].trim());
                            contact.addContactNumber(code[1].trim());
                        } else if (code[0].trim().equalsIgnoreCase("TEL;CELL")) {
                            Log.d(TAG, "Add Number: " + code[1].trim());
                            contact.addContactNumber(code[1].trim());
                        } else if (code2[0].trim().equalsIgnoreCase("EMAIL")) {
                            Log.d(TAG, "Email: " + code[1].trim());
                            contact.addEmailAddress(code[1].trim());
                        } else if (code2[0].trim().equalsIgnoreCase("ID")) {
                            Log.d(TAG, "Email: " + code[1].trim());
                            contact.addPersonIdentifier(code[1].trim());
                        }
                    }
                }

                // A card is added even when none of its lines matched, which gives an empty
                // Contact.
                results.add(contact);
                indexOfVcardStartTag = vcard.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
                indexOfVcardEndTag = vcard.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());
            }
        }catch (Exception ex) {
            return null;
        }
        return results;
    }
}
