/*
 * Collects the lines of one multiline construct, such as an array or a triple-quoted basic or
 * literal string. It starts from the given first line and pulls further lines from a LineIterator
 * until the construct closes. All the work happens in the constructor, which classifies the first
 * line and then loops. On each pass, scan tracks open triple-quote state, stripped or raw text
 * goes into parts, and extracted comments go into values. Once no string is open, it settles
 * whether the opening symbol is followed only by whitespace and tests for the closing symbol.
 * Running out of lines throws LineParseException with the starting line.
 */
package lambda;

import base.LineIterator;

import common.Common;

import config.ParserConfig;

import exceptions.LineParseException;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import multiline.MultilineType;

public final class MultilineParser {

    /**
     * Its lineNumber gives startLine, and its source is cast to LineSource for the hasNext check.
     */
    public final LineIterator lines;
    /**
     * True while scan has seen an unclosed """ string; comment handling and closing checks wait
     * until both this and inLiteral are false.
     */
    public boolean inBasic;
    public boolean inLiteral;
    /**
     * Comments extracted from continuation lines read outside any string, in line order.
     */
    public final ArrayList values;
    /**
     * Text of every consumed line in order. The first line is comment-stripped, lines of string
     * kinds or inside an open string are kept raw, and other lines are comment-stripped.
     */
    public final ArrayList parts;
    /**
     * Captured before any further line is read, so both thrown messages point at where the
     * construct began.
     */
    public final int startLine;
    public final MultilineType type;
    /**
     * Null means undecided. TRUE means only whitespace follows the opening character up to its
     * next occurrence, and FALSE means content follows. Types that cannot start with a newline
     * begin at FALSE.
     */
    public Boolean startsWithNewline;

    public MultilineParser(ParserConfig config, LineIterator lines, String firstLine) {
        Intrinsics.checkNotNullParameter(config, "config");

        this.config = config;
        this.lines = lines;
        values = new ArrayList();
        parts = new ArrayList();
        startLine = lines.lineNumber;
        type = Common.detectMultilineType(firstLine, config);
        startsWithNewline = type.mayStartWithNewline ? null : Boolean.FALSE;

        // Classification happens first, so a line that is not multiline throws before any further
        // line is consumed.
        if (type == MultilineType.NOT_A_MULTILINE) {
            throw new LineParseException("Internal parse exception", startLine);
        }

        // For string kinds scan does nothing. The flags only change for other kinds, such as an
        // array holding a triple-quoted string.
        scan(firstLine);

        parts.add(Common.stripComment(firstLine, true));

        // The first line itself is never tested for closing, so at least one more line must be
        // read or the exception below is thrown.
        boolean valueFound = false;

        while (((LineSource) lines.source).hasNext()) {
            String line = (String) lines.next();
            scan(line);

            // String kinds keep lines verbatim, because a '#' inside string text is content, not a
            // comment.
            if (MULTILINE_KINDS.contains(type)) {
                parts.add(line);
            } else if (inBasic || inLiteral) {
                parts.add(line);
            } else {
                config.getClass();
                values.add(Common.extractComment(line));
                parts.add(Common.stripComment(line, true));
            }

            // While a string inside the construct is open, neither the newline decision nor the
            // closing test runs, so a closing symbol in string text cannot end the construct.
            if (inBasic || inLiteral) continue;

            // Undecided until the text after the opening symbol shows content or a closing symbol
            if (startsWithNewline == null) {
                String joined = joinParts();
                // For example, with opening character '[' and joined text "a = [\n  1]", the first
                // '[' is at 4 and there is no second. The rest, "\n  1]", holds content, so the
                // result is FALSE.
                char ch = type.opening.charAt(0);

                int firstIndex = StringsKt.indexOf(joined, ch, 0, false);

                Boolean result;

                if (firstIndex != -1) {
                    int nextPos = firstIndex + 1;

                    int secondIndex = StringsKt.indexOf(joined, ch, nextPos, false);

                    if (secondIndex != -1) {
                        String substring = joined.substring(nextPos, secondIndex);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");

                        boolean allWhitespace = true;

                        for (int i = 0; i < substring.length(); i++) {

                            if (!CharsKt.isWhitespace(substring.charAt(i))) {
                                allWhitespace = false;
                                break;
                            }
                        }

                        // Only whitespace between two occurrences of the opening character settles
                        // the value as TRUE.
                        result = allWhitespace;
                    } else {
                        String substring = joined.substring(nextPos);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");

                        boolean allWhitespace = true;

                        for (int i = 0; i < substring.length(); i++) {

                            if (!CharsKt.isWhitespace(substring.charAt(i))) {
                                allWhitespace = false;
                                break;
                            }
                        }

                        // With no second occurrence and only whitespace after the first, the value
                        // stays null and is retried after the next line; any content settles
                        // FALSE.
                        result = allWhitespace ? null : Boolean.FALSE;
                    }
                } else {

                    // If the joined text has no opening character at all, the value settles as
                    // FALSE.
                    result = Boolean.FALSE;
                }

                startsWithNewline = result;
            }

            boolean closingFound;

            // When TRUE, all parts joined without separators and trimmed must end in the closing
            // symbol written twice; for closing "]" that is "]]".
            if (Intrinsics.areEqual(startsWithNewline, Boolean.TRUE)) {
                String joined = CollectionsKt.joinToString(parts, "", "", "", -1, "...", null);
                CharSequence trimmed = StringsKt.trim(joined);

                String closingDouble = type.closing + type.closing;

                closingFound = StringsKt.endsWith(trimmed.toString(), closingDouble, false);
            } else {
                // Otherwise only the newest line counts. For example, "  2, 3 ]  " trims to end
                // with "]" and closes the construct.
                String lastPart = (String) CollectionsKt.last(parts);
                CharSequence trimmed = StringsKt.trim(lastPart);

                closingFound = StringsKt.endsWith(trimmed.toString(), type.closing, false);
            }

            if (closingFound) {
                valueFound = true;
                break;
            }
        }

        if (valueFound) return;

        throw new LineParseException("Expected (" + type.closing + ") in the end of " + type.name(), startLine);
    }

    /**
     * Joins parts with newlines. For ARRAY, each part passes through CapturingFunction kind 0 to
     * strip comments again; other types join the raw parts.
     */
    public final String joinParts() {
        if (type == MultilineType.ARRAY) {
            return CollectionsKt.joinToString(
                    parts,
                    "\n",
                    "",
                    "",
                    -1,
                    "...",
                    new CapturingFunction(this, 0));
        } else {
            return CollectionsKt.joinToString(
                    parts,
                    "\n",
                    "",
                    "",
                    -1,
                    "...",
                    null);
        }
    }

    // Toggles the open triple-quote state; stops at a '#' outside of such a string
    public final void scan(String line) {
        // String kinds skip scanning entirely, leaving both flags false for the whole parse.
        if (MULTILINE_KINDS.contains(type)) {
            return;
        }

        // The length - 2 bound keeps charAt(index + 2) in range. Lines shorter than three
        // characters are not scanned, and a '#' in the last two positions is not seen.
        for (int index = 0; index < line.length() - 2; index++) {
            if (!inBasic && !inLiteral && line.charAt(index) == '#') {
                break;
            }

            // Each flag toggles only while the other kind of string is closed, so ''' inside a """
            // string is ignored, and the reverse.
            if (!inLiteral && line.charAt(index) == '\"' && line.charAt(index + 1) == '\"'
                    && line.charAt(index + 2) == '\"') {
                inBasic = !inBasic;
            } else if (!inBasic && line.charAt(index) == '\'' && line.charAt(index + 1) == '\''
                    && line.charAt(index + 2) == '\'') {
                inLiteral = !inLiteral;
            }
        }
    }

    /**
     * Checked non-null in the constructor, which uses it to classify the first line and strip
     * comments.
     */
    public final ParserConfig config;

    /**
     * Multiline types whose lines are kept verbatim and never scanned for triple quotes.
     */
    public static final List MULTILINE_KINDS = CollectionsKt.listOf(
            new MultilineType[]{
                    MultilineType.BASIC_STRING,
                    MultilineType.LITERAL_STRING
            });
}
