/*
 * Decodes a binary licence record into a DriversLicense. parse first drops five leading control
 * bytes, then reads a segment table from the remaining bytes to get each segment's type, size and
 * start offset. Segment 0 is read as a run of strings by SADLByteStreamReader. Segment 1 is read
 * as hex-coded codes and dates by SADLHexStreamReader. Person and DriversLicense are built from
 * fields of both segments. The table offsets are relative to the stripped array, so stripping must
 * happen before the table is read and before the segments are copied out. A single instance is
 * shared through getInstance.
 */
package com.garbezo.rosetta.lib.decoders.sadl;

import com.garbezo.rosetta.lib.decoders.sadl.lib.SADLByteStreamReader;
import com.garbezo.rosetta.lib.decoders.sadl.lib.SADLHexStreamReader;
import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;
import com.garbezo.rosetta.lib.decoders.sadl.model.Person;
import com.garbezo.rosetta.lib.utils.DataConverter;
import com.garbezo.rosetta.lib.utils.SafeDateFormat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;

public class SADLParser {

    public static final String TAG = "Parse";

    /**
     * Number of control bytes that stripControlBytes removes from the front of the raw record.
     */
    private static final int RCB_SIZE = 5;
    private static final int BLOCK_SIZE = 128;
    private static final int BLOCK_MINUS_RCB_SIZE = 128 - 5;

    /**
     * Index of the segment-count byte in the stripped data. The table begins one byte later, at
     * index 4.
     */
    private int segmentOffset = 3;
    private int initialSegmentOffset = segmentOffset + 1;
    private static SADLParser mInstance;

    private SADLParser() {
    }

    public static SADLParser getInstance() {
        if (mInstance == null) {
            mInstance = new SADLParser();
        }
        return mInstance;
    }


    /**
     * Both steps after stripping index into the stripped array, so passing the original raw bytes
     * on would shift every offset by five.
     */
    public DriversLicense parse(byte[] raw) throws IOException {
        raw = stripControlBytes(raw);
        DataSegment[] segments = getDataSegments(raw);
        return parseSegments(raw, segments);
    }

    /**
     * Input shorter than five bytes gives a negative array size and throws.
     */
    private byte[] stripControlBytes(byte[] input) {
        byte[] result = new byte[input.length - RCB_SIZE];
        System.arraycopy(input, RCB_SIZE, result, 0, result.length);
        return result;
    }

    /**
     * Each table entry is 5 bytes: type, two size bytes, then 2 skipped bytes. Data begins after
     * the table, so with 3 segments it starts at 4 + 3*5 = 19.
     */
    private DataSegment[] getDataSegments(byte[] data) {
        ByteArrayInputStream reader = new ByteArrayInputStream(data);
        // Read as unsigned, so a count byte of 0xFF gives 255 rather than -1.
        int segmentCount = DataConverter.unsignedByte(data[segmentOffset]);
        int dataOffset = initialSegmentOffset + (segmentCount * 5);
        DataSegment[] seg = new DataSegment[segmentCount];
        // Positions the reader at the first table entry, just past the count byte.
        reader.skip(initialSegmentOffset);
        for (int i = 0; i < segmentCount; i++) {
            int segType = reader.read();
            seg[i] = new DataSegment();
            // Keeps the low six bits of the type byte. For example, 0x41 gives type 1.
            seg[i].mType = segType & 63;
            int size1 = reader.read();
            int size2 = reader.read();
            // The shift keeps only the top two bits of the second size byte, giving 0 to 3. For
            // example, size2 = 0xC0 becomes 3. This is passed to toInt16 as the second byte, after
            // size1.
            seg[i].mSize = DataConverter.toInt16(new byte[]{(byte) size1, (byte) (size2 >> 6)}, 0);
            seg[i].mDataOffset = dataOffset;
            // Segments sit back to back, so each one starts where the previous one ends.
            dataOffset += seg[i].mSize;
            // Skips the last two bytes of the five-byte entry so the next read lands on the next
            // entry's type byte.
            reader.skip(2);
        }
        return seg;
    }

    /**
     * Indexes segments 0 to 2 directly, so a table with fewer than three entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private DriversLicense parseSegments(byte[] data, DataSegment[] segments) throws IOException {
        new DriversLicense.Builder();

        Segment0 seg0 = parseSegment0(data, segments[0]);
        Segment1 seg1 = parseSegment1(data, segments[1]);
        // The result is discarded, but the call still copies segment 2. An offset or size that
        // runs past the data therefore throws here.
        parseSegment2(data, segments[2]);

        // Names, ID number and ID-issuing country come from segment 0. Date of birth, gender and
        // ID type come from segment 1.
        Person person = new Person.Builder()
                .setInitials(seg0.initials)
                .setSurname(seg0.surname)
                .setID(seg0.identificationNumber)
                .setDOB(seg1.dateOfBirth)
                .setGender(seg1.gender)
                .setCountryOfIssueID(seg0.countryOfIssueID)
                .setIDNumberType(seg1.idNumberType)
                .build();

        // The licence-level restrictions are segment 1's split symbol code, which is separate from
        // segment 0's four vehicle restrictions.
        return new DriversLicense.Builder()
                .setPerson(person)
                .setLicenseNumber(seg0.licenseNumber)
                .setRestrictions(seg1.restrictions)
                .setVehicleClasses(seg0.vehicleClasses)
                .setVehicleRestrictions(seg0.vehicleRestrictions)
                .setCountryOfIssueDrivers(seg0.countryOfIssueDrivers)
                .setIssueNumber(seg1.issueNumber)
                .setDateValidFrom(seg1.validFrom)
                .setDateValidTo(seg1.validTo)
                .setProfessionalDriversPermitExpiryDate(seg1.professionalDriverPermitExpiryDate)
                .setProfressionalDriversPermitCode(seg0.professionalDriverPermitCode)
                .setLicenseIssueDates(seg1.licenseIssueDate)
                .build();

    }

    /**
     * One table entry. mDataOffset indexes the stripped array, and mSize is the segment's length
     * in bytes.
     */
    private class DataSegment {
        public int mSize;
        public int mDataOffset;
        public int mType;
    }

    /**
     * Holds the strings of segment 0 in the order parseSegment0 reads them: four vehicle classes
     * and four vehicle restrictions, plus seven single fields.
     */
    private class Segment0 {
        String[] vehicleClasses = new String[4];
        String surname;
        String initials;
        String professionalDriverPermitCode;
        String countryOfIssueID;
        String countryOfIssueDrivers;
        String licenseNumber;
        String identificationNumber;
        String[] vehicleRestrictions = new String[4];
    }

    /**
     * Holds segment 1's decoded codes and dates. It has room for four licence issue dates and up
     * to two restriction symbols.
     */
    private class Segment1 {
        String idNumberType;
        String gender;
        String issueNumber;
        Date professionalDriverPermitExpiryDate;
        Date dateOfBirth;
        Date validFrom;
        Date validTo;
        Date[] licenseIssueDate = new Date[4];
        String[] restrictions = new String[2];
    }

    private class Segment2 {
        Byte[] image;
    }

    /**
     * Copies the segment into its own array so the stream ends at the segment boundary. It then
     * reads fifteen strings in the fixed order set out in Segment0.
     */
    private Segment0 parseSegment0(byte[] input, DataSegment seg) {
        Segment0 result = new Segment0();
        byte[] segmentData = new byte[seg.mSize];
        System.arraycopy(input, seg.mDataOffset, segmentData, 0, segmentData.length);
        ByteArrayInputStream reader = new ByteArrayInputStream(segmentData);
        SADLByteStreamReader stream = new SADLByteStreamReader(reader);
        result.vehicleClasses[0] = stream.readString();
        result.vehicleClasses[1] = stream.readString();
        result.vehicleClasses[2] = stream.readString();
        result.vehicleClasses[3] = stream.readString();
        result.surname = stream.readString();
        result.initials = stream.readString();

        result.professionalDriverPermitCode = stream.readString();
        result.countryOfIssueID = stream.readString();
        result.countryOfIssueDrivers = stream.readString();

        result.vehicleRestrictions[0] = stream.readString();
        result.vehicleRestrictions[1] = stream.readString();
        result.vehicleRestrictions[2] = stream.readString();
        result.vehicleRestrictions[3] = stream.readString();

        result.licenseNumber = stream.readString();
        result.identificationNumber = stream.readString();

        return result;
    }

    /**
     * Reads the fields strictly in sequence. The two-unit reads are codes, and the readDateTime
     * calls consume the dates between them.
     */
    private Segment1 parseSegment1(byte[] input, DataSegment seg) throws IOException {
        Segment1 result = new Segment1();
        byte[] segmentData = new byte[seg.mSize];
        System.arraycopy(input, seg.mDataOffset, segmentData, 0, segmentData.length);

        SADLHexStreamReader stream = new SADLHexStreamReader(segmentData);

        new SafeDateFormat("yyyyMMdd");

        result.idNumberType = stream.read(2);

        result.licenseIssueDate[0] = stream.readDateTime();
        result.licenseIssueDate[1] = stream.readDateTime();
        result.licenseIssueDate[2] = stream.readDateTime();
        result.licenseIssueDate[3] = stream.readDateTime();

        // A two-character code is split into one restriction per character, so "AB" gives "A" and
        // "B". A code of any other length is kept whole in slot 0, leaving slot 1 null.
        String symbolCode = stream.read(2);
        if (symbolCode.length() == 2) {
            result.restrictions[0] = "" + symbolCode.charAt(0);
            result.restrictions[1] = "" + symbolCode.charAt(1);
        } else {
            result.restrictions[0] = "" + symbolCode;
        }

        result.professionalDriverPermitExpiryDate = stream.readDateTime();

        result.issueNumber = stream.read(2);

        result.dateOfBirth = stream.readDateTime();
        result.validFrom = stream.readDateTime();
        result.validTo = stream.readDateTime();

        result.gender = stream.read(2);

        return result;
    }

    private Segment2 parseSegment2(byte[] input, DataSegment seg) {
        byte[] segmentData = new byte[seg.mSize];
        System.arraycopy(input, seg.mDataOffset, segmentData, 0, segmentData.length);


        return null;
    }
}
