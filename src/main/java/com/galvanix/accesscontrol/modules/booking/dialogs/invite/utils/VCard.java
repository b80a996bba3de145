/*
 * Parses text holding one or more vCards into Contact objects, reading the name, phone and email
 * lines of each card. Tags are found case-insensitively. Each BEGIN..END block is cut out and
 * scanned line by line, and the remaining text is searched again until no further pair of tags is
 * found.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VCard {

    private static final String TAG = "VCard";

    private static final String VCARD_CONTACT_START_TAG = "BEGIN:VCARD";
    private static final String VCARD_CONTACT_END_TAG = "END:VCARD";


    /**
     * Returns null for empty input, for input lacking either tag, or for any exception during
     * parsing. Otherwise it returns one Contact per card, which may have no name, numbers or
     * emails.
     */
    public static List<Contact> Parse(String vCardContents) {

        List<Contact> contacts = new ArrayList<>();

        try {

            if (TextUtils.isEmpty(vCardContents))
                return null;

            int startOfVCARDTag = vCardContents.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
            int endOfVCARDTag = vCardContents.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());

            if (startOfVCARDTag < 0 || endOfVCARDTag < 0)
                return null;

            String cards = vCardContents;

            while (startOfVCARDTag >= 0 && endOfVCARDTag >= 0) {

                Contact contact = new Contact();

                // 9 is the length of the end tag
                String contactCard = cards.substring(startOfVCARDTag, endOfVCARDTag + 9);
                // The remaining text restarts after this card's end tag, so the next indexOf calls
                // find the following card.
                cards = cards.substring(endOfVCARDTag + 9);

                // CRLF is normalised first, so cards with either line ending split the same way.
                String[] lines = contactCard.replace("\r\n", "\n").split("\n");

                for (String line : lines) {
                    String[] fields = line.trim().split(":");
                    Log.d(TAG, "Fields: " + Arrays.toString(fields));

                    if (fields.length != 2)
                        continue;

                    // The TEL and EMAIL checks use the part before ';', so "EMAIL;TYPE=WORK" and
                    // "TEL;TYPE=CELL" match.
                    String[] field = fields[0].trim().split(";");

                    // N and FN both set the name, so whichever appears later in the card wins.
                    if (fields[0].trim().equalsIgnoreCase("N")) {
                        contact.setName(fields[1].trim());
                    } else if (fields[0].trim().equalsIgnoreCase("FN")) {
                        contact.setName(fields[1].trim());
                    } else if (field[0].trim().equalsIgnoreCase("TEL")) {
                        Log.d(TAG, "Add Number: " + fields[1].trim());
                        contact.addContactNumber(fields[1].trim());
                    } else if (fields[0].trim().equalsIgnoreCase("TEL;CELL")) {
                        Log.d(TAG, "Add Number: " + fields[1].trim());
                        contact.addContactNumber(fields[1].trim());
                    } else if (field[0].trim().equalsIgnoreCase("EMAIL")) {
                        Log.d(TAG, "Email: " + fields[1].trim());
                        contact.addEmailAddress(fields[1].trim());
                    }
                }

                contacts.add(contact);

                startOfVCARDTag = cards.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
                endOfVCARDTag = cards.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());
            }
        } catch (Exception e) {
            return null;
        }
        return contacts;
    }
}
