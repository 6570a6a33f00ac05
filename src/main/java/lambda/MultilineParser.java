package lambda;

import base.LineIterator;

import checks.NullChecks;

import collections.Iterables;
import collections.Lists;

import common.Common;

import config.ParserConfig;

import exceptions.LineParseException;

import java.util.ArrayList;
import java.util.List;

import multiline.MultilineType;

import strings.StringMatching;
import strings.Strings;

import text.Chars;

/**
 * Collects the lines of one multiline value from firstLine until its closing symbol. Throws
 * LineParseException with the start line if the input ends first. A string that is still open
 * never counts as closed.
 */
public final class MultilineParser {

    public final LineIterator lines;
    public boolean inBasic;
    public boolean inLiteral;
    public final ArrayList values;
    public final ArrayList parts;
    public final int startLine;
    public final MultilineType type;
    public Boolean startsWithNewline;

    public MultilineParser(ParserConfig config, LineIterator lines, String firstLine) {
        NullChecks.checkParameter(config, "config");

        this.config = config;
        this.lines = lines;
        values = new ArrayList();
        parts = new ArrayList();
        startLine = lines.lineNumber;
        type = Common.detectMultilineType(firstLine, config);
        // null means not yet decided. Types that cannot start with a newline are fixed at FALSE.
        startsWithNewline = type.mayStartWithNewline ? null : Boolean.FALSE;

        if (type == MultilineType.NOT_A_MULTILINE) {
            throw new LineParseException("Internal parse exception", startLine);
        }

        // Scans before storing, so a triple quote opened on the first line affects the lines that
        // follow.
        scan(firstLine);

        parts.add(Common.stripComment(firstLine, true));

        boolean valueFound = false;

        while (((LineSource) lines.source).hasNext()) {
            String line = (String) lines.next();
            scan(line);

            // For string kinds every line is content, so '#' is kept.
            if (MULTILINE_KINDS.contains(type)) {
                parts.add(line);
            } else if (inBasic || inLiteral) {
                parts.add(line);
            } else {
                config.getClass();
                values.add(Common.extractComment(line));
                parts.add(Common.stripComment(line, true));
            }

            // No closing check while a string is still open.
            if (inBasic || inLiteral) continue;

            // Undecided until the text after the opening symbol shows content or a closing symbol
            if (startsWithNewline == null) {
                String joined = joinParts();
                char ch = type.opening.charAt(0);

                int firstIndex = Strings.indexOf(joined, ch, 0, 6);

                Boolean result;

                if (firstIndex != -1) {
                    int nextPos = firstIndex + 1;

                    int secondIndex = Strings.indexOf(joined, ch, nextPos, 4);

                    if (secondIndex != -1) {
                        String substring = joined.substring(nextPos, secondIndex);
                        NullChecks.checkExpression(substring, "substring(...)");

                        boolean allWhitespace = true;

                        for (int i = 0; i < substring.length(); i++) {

                            if (!Chars.isWhitespace(substring.charAt(i))) {
                                allWhitespace = false;
                                break;
                            }
                        }

                        result = allWhitespace;
                    } else {
                        String substring = joined.substring(nextPos);
                        NullChecks.checkExpression(substring, "substring(...)");

                        boolean allWhitespace = true;

                        for (int i = 0; i < substring.length(); i++) {

                            if (!Chars.isWhitespace(substring.charAt(i))) {
                                allWhitespace = false;
                                break;
                            }
                        }

                        result = allWhitespace ? null : Boolean.FALSE;
                    }
                } else {

                    result = Boolean.FALSE;
                }

                startsWithNewline = result;
            }

            boolean closingFound;

            // TRUE requires the whole joined text to end with the closing symbol twice, e.g. "]]".
            // The joined text here uses no separator, unlike joinParts.
            if (NullChecks.areEqual(startsWithNewline, Boolean.TRUE)) {
                String joined = Iterables.joinToString(parts, "", null, null, null, 62);
                CharSequence trimmed = Strings.trim(joined);

                String closingDouble = type.closing + type.closing;

                closingFound = StringMatching.endsWith(trimmed.toString(), closingDouble);
            } else {
                // Otherwise only the last line is checked for one closing symbol.
                String lastPart = (String) Iterables.last(parts);
                CharSequence trimmed = Strings.trim(lastPart);

                closingFound = StringMatching.endsWith(trimmed.toString(), type.closing);
            }

            if (closingFound) {
                valueFound = true;
                break;
            }
        }

        if (valueFound) return;

        throw new LineParseException("Expected (" + type.closing + ") in the end of " + type.name(), startLine);
    }

    public final String joinParts() {
        ArrayList activeParts = parts;

        // Array lines lose their comments when joined. Other kinds keep their lines unchanged.
        if (type == MultilineType.ARRAY) {
            return Iterables.joinToString(
                    activeParts,
                    Character.toString('\n'),
                    null,
                    null,
                    new CapturingFunction(this, 0),
                    30);
        } else {
            return Iterables.joinToString(
                    activeParts,
                    Character.toString('\n'),
                    null,
                    null,
                    null,
                    62);
        }
    }

    // Toggles the open triple-quote state; stops at a '#' outside of such a string
    public final void scan(String line) {
        if (MULTILINE_KINDS.contains(type)) {
            return;
        }

        // Stops at length - 2 so charAt(index + 2) stays in range. Lines shorter than 3 characters
        // never toggle state. Example: a = """x""" toggles twice and ends closed.
        for (int index = 0; index < line.length() - 2; index++) {
            if (!inBasic && !inLiteral && line.charAt(index) == '#') {
                break;
            }

            // A basic triple quote is ignored inside a literal string, and the reverse below.
            if (!inLiteral && line.charAt(index) == '\"' && line.charAt(index + 1) == '\"'
                    && line.charAt(index + 2) == '\"') {
                inBasic = !inBasic;
            } else if (!inBasic && line.charAt(index) == '\'' && line.charAt(index + 1) == '\''
                    && line.charAt(index + 2) == '\'') {
                inLiteral = !inLiteral;
            }
        }
    }

    public final ParserConfig config;

    /**
     * The string kinds, whose lines are taken whole and never scanned.
     */
    public static final List MULTILINE_KINDS = Lists.listOf(
            new MultilineType[]{
                    MultilineType.BASIC_STRING,
                    MultilineType.LITERAL_STRING
            });
}
