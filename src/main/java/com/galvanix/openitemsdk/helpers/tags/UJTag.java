/*
 * Decodes an employee credential from a tag's raw data: an ID, a name split into initials or first
 * names plus last name, and two fingerprint records. The constructor first reads a fixed binary
 * layout from the whole raw hex string. If that throws, or the ID, initials or last name come out
 * empty, it falls back to reading text from specific block and sector strings. If both fail it
 * throws UnsupportedTagException, which parseData turns into null so callers can keep the plain
 * tag.
 */
package com.galvanix.openitemsdk.helpers.tags;

import android.text.TextUtils;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.RFIDWithISO14443A;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class UJTag extends DataTag {

    private static final String TAG = UJTag.class.getSimpleName();

    /*    ключ                   */
    static final String key = "FFFFFFFFFFFF";
    static public String getKey() { return key; }

    static final RFIDWithISO14443A.KeyType keyType = RFIDWithISO14443A.KeyType.TypeA;

    static public RFIDWithISO14443A.KeyType getKeyType() {return keyType;}

    /*    тип тэга              */
    static final RFIDWithISO14443A.TagType tagType = RFIDWithISO14443A.TagType.S70;

    public static RFIDWithISO14443A.TagType getTagType() {return tagType;}

    /*    ФИО и ID работника      */
    public UJTag(DataTag dataTag) throws UnsupportedTagException {
        super(dataTag.getTagIdHex());

        try {
            // Convert raw data to array of bytes
            byte[] bytes = BinUtils.hexStringToByteArray(dataTag.rawData());

            //Версия
            short versionNumber = (short) bytes[0];

            //UID
            short idLength = (short) ((short) (bytes[1] & 0xff) | (((short) bytes[2] & 0xFF) << 8));
            // The ID length is two bytes, low byte first, at offsets 1 and 2: bytes 05 00 give 5,
            // so the ID is bytes 3 to 7. A high byte of 0x80 or more makes the short negative,
            // copyOfRange then throws, and parsing moves to the fallback.
            byte[] idBytes = Arrays.copyOfRange(bytes, 3, 3 + idLength);
            String UID = null;
            try {
                UID = new String(idBytes, "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                Crashlytics.getInstance().recordException(e);
            }

            //data count
            short dataCount = (short) bytes[27];

            //name
            short nameLength = (short) ((short) (bytes[28] & 0xff) | (((short) bytes[29] & 0xFF) << 8));
            // The name length sits at offsets 28 and 29 in the same low-byte-first form, and the
            // name text starts at offset 30.
            byte[] nameBytes = Arrays.copyOfRange(bytes, 30, 30 + nameLength);
            String nameTemp = null;
            try {
                nameTemp = new String(nameBytes, "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                Crashlytics.getInstance().recordException(e);
            }

            //разбиваем на отдельные слова по пробелам
            String[] nameTempArr = nameTemp.split("\\s+");
            String Initials_temp = "";
            if (nameTempArr.length > 1) {
                //в массиве 2 или больше значений, т.к. есть как минимум имя и фамилия
                Initials_temp = nameTempArr[0];
            }

            //Удаляем инициалы работника
            String[] lastNameTempArray = new String[nameTempArr.length > 1 ? nameTempArr.length - 1 : nameTempArr.length];
            System.arraycopy(nameTempArr, (nameTempArr.length > 1 ? 1 : 0), lastNameTempArray, 0, (nameTempArr.length > 1 ? nameTempArr.length - 1 : nameTempArr.length));

            String LastName_temp = "";
            for (String word : lastNameTempArray) {
                if (LastName_temp != "")
                    LastName_temp += " ";
                LastName_temp += word;
            }

            LastName_temp = LastName_temp.replaceFirst("^ +(?!$)", ""); //Обрезаем начальные пробелы, если они есть...

            //Новый сектор
            int curOffset = 50;
            short fpType1 = (short) bytes[curOffset];
            curOffset++;

            //Находим смещение с учетом длины
            short len = (short) ((short) (bytes[curOffset] & 0xff) | (((short) bytes[curOffset + 1] & 0xFF) << 8));
            // Each fingerprint record is one type byte, a two-byte length with the low byte first,
            // then the data. With a length of 400 at offsets 51 and 52, the data covers offsets 53
            // to 452 and the second record's type byte is at 453.
            byte[] fp1Bytes = Arrays.copyOfRange(bytes, curOffset + 2, curOffset + 2 + len);
            curOffset += 2 + len;

            short fpType2 = (short) bytes[curOffset];
            curOffset++;

            len = (short) ((short) (bytes[curOffset] & 0xff) | (((short) bytes[curOffset + 1] & 0xFF) << 8));
            byte[] fp2Bytes = Arrays.copyOfRange(bytes, curOffset + 2, curOffset + 2 + len);

            //Находим доп. поле
            nameTempArr = (Initials_temp + " " + LastName_temp).split(" ");

            if (nameTempArr.length > 2) {
                //есть доп. поле
                FirstNames = nameTempArr[0] + nameTempArr[1];
                LastName = TextUtils.join( " ", Arrays.copyOfRange( nameTempArr, 2, nameTempArr.length));
            } else {
                //нет доп. поля
                Initials = Initials_temp;
                LastName = LastName_temp;
            }

            // priority to Serial Number (credentials code), not from RFID
            if(StringHelper.isNullOrEmpty(SerialNumber))
                SerialNumber = UID;

            // The check comes after the name fields are set, so a rejected binary parse can leave
            // values that the fallback then overwrites.
            if (TextUtils.isEmpty(UID) || TextUtils.isEmpty(Initials_temp) || TextUtils.isEmpty(LastName_temp)) {
                throw new Exception();
            }

            // Fingerprints are added only after the check passes, and the fallback path adds none.
            Fingerprints.add(fp1Bytes); //fp1
            Fingerprints.add(fp2Bytes); //fp2

        } catch (Exception ex) {
            Logger.w(TAG, "Parsing error. Trying string parser as fallback.", ex);

            try {
                // parse manually string value and use it as fallback
                hexData = dataTag.hexData;

                String hexString1 = dataTag.getHexData(1, 0);
                // Missing blocks come back null, and a null here throws when it is first used,
                // which ends in UnsupportedTagException.
                String hexString2 = dataTag.getHexData(1, 1);
                String hexString3 = dataTag.getHexData(1, 2);
                String hexString4 = dataTag.getHexData(2, 0);

                String utfString = BinUtils.hexToUTF8(hexString1);
                // The first three decoded characters are skipped when the text is longer than
                // three, then non-digits are trimmed from both ends: "ZZZ-00417  " becomes
                // "00417".
                String UID_temp = utfString.length() > 3 ? utfString.substring(3) : utfString;
                UID_temp = UID_temp.replaceAll("^\\D+", "");
                UID_temp = UID_temp.replaceAll("\\D+$", "");

                //найдем окончание, необходимое для получения Инициалов пользователя
                String Initials_temp = BinUtils.hexToUTF8((hexString2.length() >= 6 ? hexString2.substring(hexString2.length() - 6, hexString2.length()) : hexString2).replaceFirst("^0+(?!$)", ""));
                Initials_temp = Initials_temp.replaceFirst("\\s++$", ""); //удаляем конечные пробелы
                String LastName_temp;
                // If the sector 2 block ends in "00", the name ends inside that block: leading
                // zeros are stripped and the text is cut at the first "00". Otherwise it runs on
                // into block 2 of sector 0, and the decoded text is cut at its first '0'
                // character.
                if (hexString3.endsWith("00")) {
                    //для проверки на окончание строки метки
                    LastName_temp = BinUtils.hexToUTF8(hexString3.replaceFirst("^0+(?!$)", "").split("00")[0]); //обрезаем лишние начальные и конечные нули в строке
                } else {
                    LastName_temp = BinUtils.hexToUTF8(hexString3 + hexString4).split("0")[0];
                }
                LastName_temp = LastName_temp.replaceFirst("^ +(?!$)", ""); //Обрезаем начальные пробелы, если они есть...

                //разбиваем ФИО на части
                String[] CombinedNames = (Initials_temp + " " + LastName_temp).split(" ");

                if (CombinedNames.length > 2) {
                    //есть доп. поле
                    FirstNames = CombinedNames[0] + CombinedNames[1];
                    LastName = TextUtils.join( " ", Arrays.copyOfRange( CombinedNames, 2, CombinedNames.length));
                } else {
                    //нет доп. поля
                    Initials = Initials_temp;
                    LastName = LastName_temp;
                }

                if(StringHelper.isNullOrEmpty(SerialNumber))
                    SerialNumber = UID_temp;

                if (TextUtils.isEmpty(UID_temp) || TextUtils.isEmpty(Initials_temp) || TextUtils.isEmpty(LastName_temp)) {
                    throw new Exception();
                }
            } catch (Exception ex2) {
                // Any failure in the fallback, including its own empty-field check, is reported
                // only as an incompatible tag.
                throw new UnsupportedTagException( "UJTag not compatible.");
            }
        }
    }

    public String getFullName() {
        // FirstNames wins when it is set. Otherwise the initials are used, so "XY" and "Z" give
        // "XY Z".
        return (TextUtils.isEmpty( FirstNames) ? Initials : FirstNames) + " " + LastName;
    }

    @Override
    public String toString() {
        return String.format( "%s: TagID(16) = %s; ID = %s; Name = %s; Data = %s", TAG, getTagIdHex(), SerialNumber, getFullName(), rawData());
    }

    public static UJTag parseData(DataTag dataTag) {
        UJTag tag = null;

        try {
            tag = new UJTag(dataTag);
        } catch (UnsupportedTagException ex) {
            // Only the incompatible-tag case is caught, and it maps to null so DataTagHelper can
            // return the plain tag.
            return null;
        }
        return tag;
    }

}
