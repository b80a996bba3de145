package com.galvanix.accesscontrol.modules.inbox.lib;

import java.io.IOException;
import java.io.Writer;

public class CSVWriter {

    private static final char DEFAULT_SEPARATOR = ',';
    int INITIAL_STRING_SIZE = 1024;
    String DEFAULT_LINE_END = "\n";
    char DEFAULT_QUOTE_CHARACTER = '"';
    char DEFAULT_ESCAPE_CHARACTER = '"';
    char NO_QUOTE_CHARACTER = '\u0000';
    char NO_ESCAPE_CHARACTER = '\u0000';
    protected String lineEnd = "\n";
    protected final Writer writer;

    public CSVWriter(Writer writer) {
        this.writer = writer;
    }

    public void writeNext(String[] nextLine) throws IOException {
        StringBuilder sb = new StringBuilder(INITIAL_STRING_SIZE);

        if (nextLine == null) {
            return;
        }

        for (int i = 0; i < nextLine.length; i++) {
            if (i != 0) {
                sb.append(DEFAULT_SEPARATOR);
            }
            String nextElement = nextLine[i];

            if (nextElement == null) {
                continue;
            }

            Boolean stringContainsSpecialCharacters = stringContainsSpecialCharacters(nextElement);
            appendQuoteCharacterIfNeeded(true, sb, stringContainsSpecialCharacters);

            if (stringContainsSpecialCharacters) {
                processLine(nextElement, sb);
            } else {
                sb.append(nextElement);
            }

            appendQuoteCharacterIfNeeded(true, sb, stringContainsSpecialCharacters);
        }
        sb.append(lineEnd);

        writer.write(sb.toString());
    }

    protected boolean stringContainsSpecialCharacters(String line) {
        return line.indexOf(DEFAULT_QUOTE_CHARACTER) != -1 || line.indexOf(DEFAULT_ESCAPE_CHARACTER) != -1 ||
                line.indexOf(DEFAULT_SEPARATOR) != -1 || line.contains(DEFAULT_LINE_END) || line.contains("\r");
    }

    private void appendQuoteCharacterIfNeeded(boolean foundSomeCharactersToBeEscaped, Appendable out, Boolean stringContainsSpecialCharacters) throws IOException {
        if (foundSomeCharactersToBeEscaped || stringContainsSpecialCharacters) {
            if (DEFAULT_QUOTE_CHARACTER != NO_QUOTE_CHARACTER) {
                out.append(DEFAULT_QUOTE_CHARACTER);
            }
        }
    }

    protected void processLine(String nextElement, Appendable sb) throws IOException {
        for (int j = 0; j < nextElement.length(); j++) {
            char nextChar = nextElement.charAt(j);

            processCharacter(sb, nextChar);
        }
    }

    protected void processCharacter(Appendable sb, char ch) throws IOException {
        if (DEFAULT_ESCAPE_CHARACTER != NO_ESCAPE_CHARACTER && checkCharactersToEscape(ch)) {
            sb.append(DEFAULT_ESCAPE_CHARACTER);
        }
        sb.append(ch);
    }

    protected boolean checkCharactersToEscape(char ch) {
        if (DEFAULT_QUOTE_CHARACTER == NO_QUOTE_CHARACTER) {
            return ch == DEFAULT_QUOTE_CHARACTER ||
                    ch == DEFAULT_ESCAPE_CHARACTER || ch == DEFAULT_SEPARATOR ||
                    ch == '\n';
        } else {
            return ch == DEFAULT_QUOTE_CHARACTER
                    || ch == DEFAULT_ESCAPE_CHARACTER;
        }
    }

    public void close() throws IOException {
        flush();
        writer.close();
    }


    public void flush() throws IOException {
        writer.flush();
    }
}
