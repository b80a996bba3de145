/*
 * Turns ML Kit OCR text into a FuzzyMRZRecord that holds a detected MRZ format and the repaired
 * lines. getFuzzyRecord chooses which text lines to try, and processLines repairs each line with
 * fixLine twice and then fixMRZ. getFuzzyMrzRecord matches the result against the supported
 * formats by row count and line width, and it adds a document-code check on the first line unless
 * the request code is the identity-card one. When no format fits, the record is marked BROKEN, and
 * all fields are static constants, so calls share no changing state.
 */
package com.garbezo.rosetta.lib.mrz;

import com.google.mlkit.vision.text.Text;
import com.garbezo.rosetta.lib.mrz.types.MrzFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Creates a MachineReadableZone by detecting its spec from the matching factory
 */
public class FuzzyMRZFormatFactory {

    private static final String TAG = "FuzzyMRZFormat";

    /**
     * The order matters: the first format whose rows, columns and document code match wins.
     */
    private static final List<MrzFormat> SUPPORTED_FORMATS = Arrays.asList(MrzFormat.PASSPORT,
            MrzFormat.MRTD_TD1,
            MrzFormat.FRENCH_ID,
            MrzFormat.BELGIAN_ID,
            MrzFormat.MRV_VISA_B,
            MrzFormat.MRTD_TD2,
            MrzFormat.MRV_VISA_A,
            MrzFormat.SLOVAK_ID_234);

    /**
     * Used in place of SUPPORTED_FORMATS for identity-card requests, where a shape match alone is
     * enough and the first match in this order wins.
     */
    private static final List<MrzFormat> SUPPORTED_IDENTITY_FORMATS = Arrays.asList(MrzFormat.PASSPORT,
            MrzFormat.FRENCH_ID,
            MrzFormat.BELGIAN_ID,
            MrzFormat.SLOVAK_ID_234);

    /**
     * Returns a machine readable zone from the matching spec. Returns null if the text contains no MRZ filler characters.
     */
    public static FuzzyMRZRecord getFuzzyRecord(Text result, int requestCode) {
        FuzzyMRZRecord fuzzyMrzRecord = null;
        // A null result, or text without any '<', skips all matching and returns null.
        if (result != null && result.getText().contains("<")) {
            System.out.println(TAG + " POSSIBLE MRZ:" + result.getText());
            // With exactly one block, its lines are tried once and the result is returned even
            // when BROKEN.
            if (result.getTextBlocks() != null && result.getTextBlocks().size() == 1) {
                fuzzyMrzRecord = getFuzzyMrzRecord(result.getTextBlocks().get(0).getLines(), requestCode);
            } else {
                // Each block containing '<' is tried alone first; the first record whose lines
                // match a supported format is returned.
                for (Text.TextBlock textBlock : result.getTextBlocks()) {
                    if (textBlock.getText().contains("<")) {
                        List<Text.Line> lineList = textBlock.getLines();
                        if (lineList != null) {
                            fuzzyMrzRecord = getFuzzyMrzRecord(lineList, requestCode);
                            System.out.println(TAG + "Factory -> getFuzzyRecord: " + fuzzyMrzRecord);
                            // getFuzzyMrzRecord never returns null for a non-null list, so only
                            // the format decides whether this block wins.
                            if (fuzzyMrzRecord.format != MrzFormat.BROKEN) {
                                return fuzzyMrzRecord;
                            }
                        }
                    }
                }
                // Reached when no single block matches a format; then all lines of all blocks are
                // tried together.
                List<Text.Line> result1 = new ArrayList<>();
                for (Text.TextBlock textBlock : result.getTextBlocks()) {
                    result1.addAll(textBlock.getLines());
                }
                // This combined attempt is returned as is, whether BROKEN or not.
                fuzzyMrzRecord = getFuzzyMrzRecord(result1, requestCode);
            }
        }
        System.out.println(TAG + "Factory -> getFuzzyRecord: " + fuzzyMrzRecord);

        return fuzzyMrzRecord;
    }

    /**
     * Repairs the lines, then returns a record for the first format in the chosen list that fits,
     * joining exactly that format's rows with newlines. Without a match the record is BROKEN and
     * carries the list's toString form, e.g. "[P<ABC, 123]". A null list gives BROKEN with null
     * text.
     */
    private static FuzzyMRZRecord getFuzzyMrzRecord(List<Text.Line> lines, int requestCode) {
        FuzzyMRZRecord fuzzyMrzRecord;
        if (lines != null) {
            List<String> processedLines = processLines(lines);
            // Identity-card requests skip MrzRecord.isCodeOf, so two formats of equal shape are
            // told apart only by list order.
            if (REQUEST_CODE_IDENTITY_CARD_MRZ_OCR == requestCode) {
                for (MrzFormat mrzFormat : SUPPORTED_IDENTITY_FORMATS) {
                    if (linesAndColumnsMatch(processedLines, mrzFormat)) {
                        System.out.println(TAG + " " + mrzFormat.name());
                        return new FuzzyMRZRecord(mrzFormat, getMrzString(processedLines, mrzFormat));
                    }
                }
            } else {
                for (MrzFormat mrzFormat : SUPPORTED_FORMATS) {
                    // Shape is tested before the document code, and the code is read from the
                    // first repaired line only.
                    if (linesAndColumnsMatch(processedLines, mrzFormat) && MrzRecord.isCodeOf(mrzFormat, processedLines.get(0))) {
                        System.out.println(TAG + " " + mrzFormat.name());
                        return new FuzzyMRZRecord(mrzFormat, getMrzString(processedLines, mrzFormat));
                    }
                }
            }
            fuzzyMrzRecord = new FuzzyMRZRecord(MrzFormat.BROKEN, processedLines.toString());
        } else {
            fuzzyMrzRecord = new FuzzyMRZRecord(MrzFormat.BROKEN, null);
        }
        return fuzzyMrzRecord;
    }

    /**
     * Appends the first mrzFormat.rows lines, each followed by a newline, then strips square
     * brackets. It is only called after a shape match, so the list has that many lines.
     */
    private static String getMrzString(List<String> processedLines, MrzFormat mrzFormat) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mrzFormat.rows; i++) {
            stringBuilder.append(processedLines.get(i));
            stringBuilder.append("\n");
        }
        return stringBuilder.toString().replaceAll("\\[", "").replaceAll("]", "");
    }

    /**
     * Null lines are skipped. Each remaining line goes through fixLine twice, so patterns exposed
     * by the first pass get a second try, then through fixMRZ. It is trimmed before being stored,
     * and the input order is kept. The StringBuilder only feeds the log output.
     */
    private static List<String> processLines(List<Text.Line> lines) {
        List<String> processedLines = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        int noLines = 0;
        for (Text.Line line : lines) {
            if (line != null) {
                StringBuilder processedLine = fixLine(fixLine(line.getText()).toString());
                String fixedMRZ = fixMRZ(processedLine.toString());
                processedLine = new StringBuilder(fixedMRZ);
                noLines += 1;
                System.out.println(TAG + "Factory -> processLine " + noLines + ": " + processedLine);
                stringBuilder.append(processedLine);
                stringBuilder.append("\n");
                processedLines.add(processedLine.toString().trim());
            }
        }
        System.out.println(TAG + "Factory -> processed " + noLines + " lines: \n" + stringBuilder);
        return processedLines;
    }

    private static StringBuilder fixLine(String line) {
        // Spaces go first so every rule and the length check below see only MRZ characters.
        StringBuilder fixedLine = new StringBuilder(line.replaceAll(" ", ""));
        fixedLine = new StringBuilder(fixedLine.toString().toUpperCase());
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("\u00AB", "<<"));

        // try and fix known common substitution errors
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("<KC<", "<<<<"));
        // Each rule runs on the previous rule's output, left to right without overlap. For
        // example, "<KKK" becomes "<<<K" here, and no later rule in this group changes it.
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("<KK", "<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("KK<", "<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("KKKK<", "<<<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("<KKKK", "<<<<<"));

        // The C rules repeat the K rules above, e.g. "CC<" becomes "<<<".
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("<CC", "<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("CC<", "<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("CCCC<", "<<<<<"));
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("<CCCC", "<<<<<"));
        // Only a "ZA" at the issuing-state position is extended, and only when no "ZAF" is present yet.
        if (fixedLine.toString().startsWith("ZA", 2) && !fixedLine.toString().contains("ZAF")) {
            // Inserts after index 3, e.g. "P<ZA<SMITH" becomes "P<ZAF<SMITH".
            fixedLine.insert(4, "F");
        }
        // Only the first "K<" changes, and only if "K<<" appears nowhere in the line, e.g. "AK<B"
        // becomes "A<<B".
        if (fixedLine.toString().contains("K<") && !fixedLine.toString().contains("K<<")) {
            fixedLine = new StringBuilder(fixedLine.toString().replaceFirst("K<", "<<"));
        }
        // Any "ID<YA" in the line becomes "IDKYA", e.g. "ID<YA<<" becomes "IDKYA<<".
        if (fixedLine.toString().contains("ID<YA")) {
            fixedLine = new StringBuilder(fixedLine.toString().replace("ID<YA", "IDKYA"));
        }

        // Brackets are removed before measuring so they never count toward the width.
        fixedLine = new StringBuilder(fixedLine.toString().replaceAll("\\[", "").replaceAll("]", ""));

        // Here we attempt to fix the lines and prevent them failing the line and number of character checks
        int defaultLineLength = 44;
        // Lines longer than a TD2 line and shorter than 44 are padded with '<' to 44, e.g. a
        // 40-character line gets 4 fillers. Shorter lines are left as they are.
        if (fixedLine.length() > MrzFormat.MRTD_TD2.columns && fixedLine.length() < defaultLineLength) {
            int charsToFill = defaultLineLength - fixedLine.length();
            for (int i = 0; i < charsToFill; i++) {
                fixedLine.append("<");
            }
        }

        return fixedLine;
    }

    /**
     * Returns false unless the list has exactly mrzFormat.rows lines, each exactly
     * mrzFormat.columns long. After that, the chain below only chooses which shape name to log,
     * and it returns false only when the tested format is none of the seven listed.
     */
    private static boolean linesAndColumnsMatch(List<String> lines, MrzFormat mrzFormat) {
        if (lines.size() != mrzFormat.rows) return false;
        for (String line : lines) {
            if (line.length() != mrzFormat.columns) return false;
        }

        int noLines = 0;
        // cols ends up holding every line's length, all equal to mrzFormat.columns at this point,
        // and noLines equals lines.size().
        int[] cols = new int[lines.size()];
        int count = 0;
        for (String line : lines) {
            cols[count] = line.length();
            count += 1;
            noLines += 1;
        }
        // Any format with the same rows and columns as the one being tested also returns true, so
        // the caller tells them apart by the document code, then by the supported list's order.
        if (MrzFormat.MRTD_TD1.rows == noLines
                && cols[0] == MrzFormat.MRTD_TD1.columns
                && cols[1] == MrzFormat.MRTD_TD1.columns
                && cols[2] == MrzFormat.MRTD_TD1.columns) {
            // The logged name is the first shape in this chain that fits, which can differ from
            // the format being tested.
            System.out.println(TAG + " MRTD_TD1");
            return true;
        }
        if (MrzFormat.FRENCH_ID.rows == noLines
                && cols[0] == MrzFormat.FRENCH_ID.columns
                && cols[1] == MrzFormat.FRENCH_ID.columns) {
            System.out.println(TAG + " FRENCH_ID");
            return true;
        }
        if (MrzFormat.MRV_VISA_B.rows == noLines
                && cols[0] == MrzFormat.MRV_VISA_B.columns
                && cols[1] == MrzFormat.MRV_VISA_B.columns) {
            System.out.println(TAG + " MRV_VISA_B");
            return true;
        }
        if (MrzFormat.MRTD_TD2.rows == noLines
                && cols[0] == MrzFormat.MRTD_TD2.columns
                && cols[1] == MrzFormat.MRTD_TD2.columns) {
            System.out.println(TAG + " MRTD_TD2");
            return true;
        }
        if (MrzFormat.PASSPORT.rows == noLines
                && cols[0] == MrzFormat.PASSPORT.columns
                && cols[1] == MrzFormat.PASSPORT.columns) {
            System.out.println(TAG + " PASSPORT");
            System.out.println(TAG + " noLines: " + noLines);
            System.out.println(TAG + " cols[0] length: " + cols[0]);
            System.out.println(TAG + " cols[1] length: " + cols[1]);
            return true;
        }
        if (MrzFormat.MRV_VISA_A.rows == noLines
                && cols[0] == MrzFormat.MRV_VISA_A.columns
                && cols[1] == MrzFormat.MRV_VISA_A.columns) {
            System.out.println(TAG + " MRV_VISA_A");
            return true;
        }
        if (MrzFormat.SLOVAK_ID_234.rows == noLines
                && cols[0] == MrzFormat.SLOVAK_ID_234.columns
                && cols[1] == MrzFormat.SLOVAK_ID_234.columns) {
            System.out.println(TAG + " SLOVAK_ID_234");
            return true;
        }
        return false;
    }

    /**
     * Passed as requestCode, this makes getFuzzyMrzRecord use SUPPORTED_IDENTITY_FORMATS and skip
     * the document-code check.
     */
    public static final int REQUEST_CODE_IDENTITY_CARD_MRZ_OCR = 15035;

    /**
     * Matches at least two letters or fillers, optionally split once by a space or hyphen, with an
     * optional second such part after "<<". Clumps in fixMRZ hold no '<', so a one-letter clump
     * such as "K" never matches, while "SMITH" does.
     */
    private static final Pattern NAME_PATTERN = Pattern
            .compile("[A-Z<]+(?: |-)?[A-Z<]+(?:<<(?: |-)?[A-Z<]+(?: |-)?[A-Z<]+)?");
    /**
     * Matches C and K in either case; these are rewritten to '<' in clumps that neither look like
     * names nor hold digits.
     */
    private static final Pattern CHAR_PATTERN = Pattern.compile("[CcKk]");

    /**
     * Splits each line on '<' with limit -1 so the empty clumps between consecutive fillers
     * survive and the line keeps its length, then rejoins the clumps with '<'. For example,
     * "P<K<SMITH" gives the clumps "P", "K" and "SMITH". "P" has no C or K and stays, "K" becomes
     * '<', and "SMITH" is a name, so the result is "P<<<SMITH".
     */
    public static String fixMRZ(String text) {
        StringBuilder buf = new StringBuilder();
        String[] lines = text.split("\n");
        for (String line : lines) {
            String[] clumps = line.split("<", -1);
            for (int i = 0; i < clumps.length; i++) {
                String clump = clumps[i];
                // Clumps that look like names or hold digits keep their C and K; in any other clump
                // C and K are taken as misread '<'.
                if (NAME_PATTERN.matcher(clump).matches() || clump.matches(".*[0-9].*")) {
                    buf.append(clump);
                } else {
                    String fixedClump = CHAR_PATTERN.matcher(clump).replaceAll("<");
                    // Puts back the K of an "IDKYA" prefix that the C/K replacement just turned
                    // into '<'.
                    if (fixedClump.startsWith("ID<YA")) {
                        fixedClump = fixedClump.replaceFirst("ID<YA", "IDKYA");
                    }
                    buf.append(fixedClump);
                }
                if (i < clumps.length - 1) {
                    buf.append("<");
                }
            }
            buf.append("\n");
        }
        // Drops the newline appended after the last line, so the output carries no trailing
        // newline.
        buf.setLength(buf.length() - 1);
        return buf.toString();
    }

    /**
     * Single-pass variant with its own repairs. Only lines containing '<' are kept, a shorter set
     * of substitutions runs, lines of 31 to 43 characters are padded to 44, and then fixMRZ runs
     * once. It returns the first format in its fixed order whose row count and first two or three
     * widths match, BROKEN otherwise, and null for a null list.
     */
    private static FuzzyMRZRecord _getFuzzyMrzRecord(List<Text.Line> lines) {
        if (lines != null) {
            int[] cols = new int[lines.size()];
            StringBuilder stringBuilder = new StringBuilder();
            int noLines = 0;
            int count = 0;
            for (Text.Line line : lines) {
                if (line != null) {
                    String fixedLine = line.getText().replaceAll(" ", "");
                    if (fixedLine.contains("<")) {
                        fixedLine = fixedLine.replace("\u00AB", "<<");
                        fixedLine = fixedLine.replace("<KC<", "<<<<");
                        fixedLine = fixedLine.replace("<e<", "<<<");
                        // Unlike fixLine, this looks for "ZA" anywhere and extends its first
                        // occurrence, e.g. "P<ZA<X" becomes "P<ZAF<X".
                        if (fixedLine.contains("ZA") && !fixedLine.contains("ZAF")) {
                            fixedLine = fixedLine.replaceFirst("ZA", "ZAF");
                        }
                        if (fixedLine.contains("K<") && !fixedLine.contains("K<<")) {
                            fixedLine = fixedLine.replaceFirst("K<", "<<");
                        }
                        if (fixedLine.startsWith("ID<YA")) {
                            fixedLine = fixedLine.replaceFirst("ID<YA", "IDKYA");
                        }

                        // Format Double Line
                        int defaultLineLength = 44;
                        // 44 - 14 = 30, so a 40-character line gets 4 fillers, while a
                        // 30-character line is left as is.
                        if (fixedLine.length() > defaultLineLength - 14 && fixedLine.length() < defaultLineLength) {
                            int charsToFill = defaultLineLength - fixedLine.length();
                            for (int i = 0; i < charsToFill; i++) {
                                fixedLine += "<";
                            }
                        }
                        fixedLine = fixMRZ(fixedLine);
                        stringBuilder.append(fixedLine).append("\n");
                        // cols is sized for all input lines but filled only for kept ones, so
                        // unfilled slots stay 0.
                        cols[count] = fixedLine.length();
                        count += 1;
                        noLines += 1;
                    }
                }
            }
            // Formats are tried in this fixed order, independent of SUPPORTED_FORMATS, and no
            // document code is checked.
            if (MrzFormat.MRTD_TD1.rows == noLines
                    && cols[0] == MrzFormat.MRTD_TD1.columns
                    && cols[1] == MrzFormat.MRTD_TD1.columns
                    && cols[2] == MrzFormat.MRTD_TD1.columns) {
                System.out.println(TAG + " MRTD_TD1");
                return new FuzzyMRZRecord(MrzFormat.MRTD_TD1, stringBuilder.toString());
            }
            if (MrzFormat.FRENCH_ID.rows == noLines
                    && cols[0] == MrzFormat.FRENCH_ID.columns
                    && cols[1] == MrzFormat.FRENCH_ID.columns) {
                System.out.println(TAG + " FRENCH_ID");
                return new FuzzyMRZRecord(MrzFormat.FRENCH_ID, stringBuilder.toString());
            }
            if (MrzFormat.MRV_VISA_B.rows == noLines
                    && cols[0] == MrzFormat.MRV_VISA_B.columns
                    && cols[1] == MrzFormat.MRV_VISA_B.columns) {
                System.out.println(TAG + " MRV_VISA_B");
                return new FuzzyMRZRecord(MrzFormat.MRV_VISA_B, stringBuilder.toString());
            }
            if (MrzFormat.MRTD_TD2.rows == noLines
                    && cols[0] == MrzFormat.MRTD_TD2.columns
                    && cols[1] == MrzFormat.MRTD_TD2.columns) {
                System.out.println(TAG + " MRTD_TD2");

                return new FuzzyMRZRecord(MrzFormat.MRTD_TD2, stringBuilder.toString());
            }
            if (MrzFormat.PASSPORT.rows == noLines
                    && cols[0] == MrzFormat.PASSPORT.columns
                    && cols[1] == MrzFormat.PASSPORT.columns) {
                System.out.println(TAG + " PASSPORT");
                return new FuzzyMRZRecord(MrzFormat.PASSPORT, stringBuilder.toString());
            }
            if (MrzFormat.MRV_VISA_A.rows == noLines
                    && cols[0] == MrzFormat.MRV_VISA_A.columns
                    && cols[1] == MrzFormat.MRV_VISA_A.columns) {
                System.out.println(TAG + " MRV_VISA_A");
                return new FuzzyMRZRecord(MrzFormat.MRV_VISA_A, stringBuilder.toString());
            }
            if (MrzFormat.SLOVAK_ID_234.rows == noLines
                    && cols[0] == MrzFormat.SLOVAK_ID_234.columns
                    && cols[1] == MrzFormat.SLOVAK_ID_234.columns) {
                System.out.println(TAG + " SLOVAK_ID_234");
                return new FuzzyMRZRecord(MrzFormat.SLOVAK_ID_234, stringBuilder.toString());
            }
            return new FuzzyMRZRecord(MrzFormat.BROKEN, stringBuilder.toString());
        }
        return null;
    }
}
