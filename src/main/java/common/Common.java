/*
 * Provides the reply list for a failed channel call and the comment and multiline scanning for
 * single TOML lines. All line helpers rest on commentStart, which walks the line tracking the open
 * quote, so a '#' inside a string is never taken as a comment.
 */
package common;

import android.util.Log;

import config.ParserConfig;

import java.util.ArrayList;

import multiline.MultilineType;

/**
 * Base of the model classes, and the shared helpers: error wrapping for the channels and the
 * comment rules of TOML lines.
 */
public abstract class Common {

    public Common(int flags) {
    }

    /**
     * The reply for a failed call: class simple name, toString, then the cause and stack trace.
     */
    public static ArrayList wrapError(Throwable error) {
        ArrayList result = new ArrayList(3);
        result.add(error.getClass().getSimpleName());
        result.add(error.toString());
        result.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return result;
    }

    /**
     * The line before its comment. A '#' inside quotes is text, and with allowEscapes a backslash
     * inside a basic string escapes the next character.
     */
    public static String stripComment(String line, boolean allowEscapes) {
        int start = commentStart(line, allowEscapes);
        // For a = "x#y" # c the comment starts at index 10, giving a = "x#y" with its trailing
        // space kept.
        return start < 0 ? line : line.substring(0, start);
    }

    /**
     * The comment's text without its '#', or "" when the line has none.
     */
    public static String extractComment(String line) {
        int start = commentStart(line, true);
        // Escapes are always honoured here; for k = 1 #  note  the result is "note".
        return start < 0 ? "" : line.substring(start + 1).trim();
    }

    /**
     * The kind of multiline value a "key = value" line opens: one that starts with an opening
     * symbol and does not end with its closing one.
     */
    public static MultilineType detectMultilineType(String line, ParserConfig config) {
        String text = stripComment(line, true);
        int equals = text.indexOf('=');
        if (equals >= 0) {
            String value = text.substring(equals + 1).trim();
            for (MultilineType type : MultilineType.values()) {
                // NOT_A_MULTILINE is skipped because its empty opening matches any value; a = [1,
                // gives ARRAY, while a = [1] and a value wrapped in triple quotes on one line stay
                // single-line.
                if (type != MultilineType.NOT_A_MULTILINE && value.startsWith(type.opening)
                        && !value.substring(type.opening.length()).endsWith(type.closing)) {
                    return type;
                }
            }
        }
        return MultilineType.NOT_A_MULTILINE;
    }

    private static int commentStart(String line, boolean allowEscapes) {
        char quote = 0;
        for (int index = 0; index < line.length(); index++) {
            char ch = line.charAt(index);
            if (quote == 0 && ch == '#') {
                return index;
            }
            // A backslash skips the next character only inside a double-quoted string, so an
            // escaped quote there does not close it.
            if (allowEscapes && quote == '"' && ch == '\\') {
                index++;
            } else if (ch == '"' || ch == '\'') {
                // Only the same quote character closes a string; the other kind inside it is plain
                // text.
                quote = quote == 0 ? ch : quote == ch ? 0 : quote;
            }
        }
        return -1;
    }
}
