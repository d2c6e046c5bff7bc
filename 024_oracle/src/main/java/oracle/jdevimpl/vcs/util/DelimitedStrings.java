/*
 * Splits and joins lines of delimiter-separated values, where a qualifier character quotes fields
 * that contain delimiters. parse first counts the fields, scanning with a flag that tracks whether
 * it is inside quotes. It then allocates that many strings and fills them by cutting quoted or
 * plain fields in turn; slots left unfilled become empty strings. format puts the first delimiter
 * between pieces, doubles each qualifier inside a piece, and wraps a piece in qualifiers when it
 * needs them. The shared CSV and TSV instances use a comma and a tab with a double quote.
 */
package oracle.jdevimpl.vcs.util;

//delimiter separated values
public class DelimitedStrings {

    private static final DelimitedStrings CSV =
        new DelimitedStrings(",", new Character('"'));
    private static final DelimitedStrings TSV =
        new DelimitedStrings("\t", new Character('"'));

    private final String _delimiters;
    private final Character _qualifier;

    public DelimitedStrings(char delimiter, char qualifier) {
        this("" + delimiter, new Character(qualifier));
    }

    /**
     * Any character in delimiters separates fields, so the string must not be empty. A null
     * qualifier turns quoting off.
     */
    public DelimitedStrings(String delimiters, Character qualifier) {
        if (delimiters.length() == 0) {
            throw new IllegalArgumentException();
        }

        _delimiters = delimiters;
        _qualifier = qualifier;
    }

    /**
     * Counts the delimiters outside quotes and adds one. A doubled qualifier is skipped as an
     * escaped literal. Example with a comma and a double quote: a,"b,c",d has two delimiters
     * outside quotes, which gives 3.
     */
    private final int countFields(String string) {
        int i = 0;
        boolean in_quotes = false;
        int ptr = 0;
        int strlen = string.length();
        // Check for empty string
        if (strlen == 0)
            return 1;
        while (ptr < strlen) {
            if (_qualifier != null) {
                if ((ptr < strlen - 1) &&
                    (string.charAt(ptr) == _qualifier.charValue()) &&
                    (string.charAt(ptr + 1) == _qualifier.charValue())) {
                        ptr += 2;
                        continue;
                }
                if (string.charAt(ptr) == _qualifier.charValue()) {
                    in_quotes = !in_quotes;
                } else if (_delimiters.indexOf(string.charAt(ptr)) >= 0) {
                    // Adds 1 outside quotes and 0 inside.
                    i += 1 - (in_quotes ? 1 : 0);
                }
            } else {
                if (_delimiters.indexOf(string.charAt(ptr)) >= 0) {
                    i++;
                }
            }
            ptr++;
        }
        return i + 1;
    }

    private final String[] smashFields(String string, String[] pieces) {
        // Smash all pieces
        int wh = 0;
        int ptr = 0;
        int strlen = string.length();
        StringBuffer buffer = new StringBuffer();
        if (strlen == 0) {
            for (; wh < pieces.length; wh++) {
                pieces[wh] = "";
            }
            return pieces;
        }
        // Stops when every slot is filled or when a cut returns -1 for an unterminated quoted
        // field. Any slots still empty are set to "" below.
        while ((wh < pieces.length) && (ptr >= 0) && (ptr < strlen)) {
            buffer.setLength(0);
            if ((_qualifier != null) && (string.charAt(ptr) == _qualifier.charValue())) {
                // Quoted content is kept exactly as written, while plain fields are trimmed.
                ptr = cutQuoted(string, ptr, buffer);
                pieces[wh++] = buffer.toString();
            } else {
                ptr = cutComma(string, ptr, buffer);
                pieces[wh++] = buffer.toString().trim();
            }
        }
        while (wh < pieces.length)
            pieces[wh++] = "";
        return pieces;
    }

    /**
     * Starts on the opening qualifier and returns the index just past the next delimiter after the
     * closing qualifier, so any text between those two is dropped. Example: "x""y"z,w fills the
     * buffer with x"y and returns the index of w. It returns -1 when no closing qualifier is
     * found.
     */
    private final int cutQuoted(String string, int ptr, StringBuffer buffer) {
        int strlen = string.length();
        ptr++;
        while (ptr < strlen) {
            if ((ptr < strlen - 1) &&
                (string.charAt(ptr) == _qualifier.charValue()) &&
                (string.charAt(ptr + 1) == _qualifier.charValue())) {
                buffer.append(_qualifier.charValue());
                ptr += 2;
            } else if (string.charAt(ptr) == _qualifier.charValue()) {
                while ((++ptr < strlen) &&
                       (_delimiters.indexOf(string.charAt(ptr)) < 0));
                ptr++;
                return ptr;
            } else {
                buffer.append(string.charAt(ptr++));
            }
        }
        return -1;
    }

    /**
     * Copies characters up to the next delimiter and returns the index just past it, or the string
     * length when no delimiter is left.
     */
    private final int cutComma(String string, int ptr, StringBuffer buffer) {
        int strlen = string.length();
        while (ptr < strlen) {
            if (_delimiters.indexOf(string.charAt(ptr)) >= 0) {
                ptr++;
                return ptr;
            }
            buffer.append(string.charAt(ptr++));
        }
        return ptr;
    }

    public final String[] parse(String string) {
            if (_delimiters.length() == 0) {
                throw new IllegalArgumentException();
            }
            int len = countFields(string);
            String[] pieces = new String[len];
            return smashFields(string, pieces);
    }

    /**
     * A null piece gives an empty field between delimiters. Example with a comma and a double
     * quote: {"a", "b,c", "b\"c"} formats as a,"b,c","b""c".
     */
    public final String format(String[] pieces) {
        StringBuffer s = new StringBuffer();
        char delim = _delimiters.charAt(0);
        for (int i = 0; i < pieces.length; i++) {
            if (i != 0) {
                s.append(delim);
            }
            if (pieces[i] != null) {
                boolean need_quotes = false;
                int pos = s.length();
                int strlen = pieces[i].length();
                for (int j = 0; j < strlen; j++) {
                    char ch = pieces[i].charAt(j);
                    if (_qualifier != null) {
                        if (ch == _qualifier.charValue()) {
                            need_quotes = true;
                            s.append(_qualifier.charValue());
                        } else if ((_delimiters.indexOf(ch) >= 0) || (ch <= ' ')) {
                            need_quotes = true;
                        }
                    }
                    s.append(ch);
                }
                if (need_quotes) {
                    s.insert(pos, _qualifier.charValue());
                    s.append(_qualifier.charValue());
                }
            }
        }
        return s.toString();
    }

    public static final DelimitedStrings getCommaSeparatedInstance() {
        return CSV;
    }

    public static final DelimitedStrings getTabSeparatedInstance() {
        return TSV;
    }
}
