/*
 * Checks how MultilineParser gathers a value that spans lines, and which messages the TOML
 * exceptions produce. parse takes the first line off a LineIterator and hands it over separately,
 * so every parser starts on a value's opening line. The assertions read the parser's parts, which
 * are the value's lines with comments cut off, and its values, which hold one comment entry for
 * each line after the first.
 */
package lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import base.LineIterator;

import config.ParserConfig;

import exceptions.InternalException;
import exceptions.LineException;
import exceptions.LineParseException;
import exceptions.UnknownEscapeException;
import exceptions.ValidationException;
import exceptions.ValueException;

import java.util.List;

import org.junit.Test;

/** TOML multiline values and the TOML error messages. */
public class TomlTest {

    static MultilineParser parse(String text) {
        // The first line is taken off here and passed on separately, so the iterator the parser
        // gets holds only the lines that follow.
        LineIterator lines = new LineIterator(new LineSource(text), 0);
        return new MultilineParser(new ParserConfig(), lines, (String) lines.next());
    }

    @Test
    public void multilineValuesCollectTheirLines() {
        // Collection stops at the closing "]", so "b = 3" is not part of the value; comments are
        // cut from each part, but the spaces before them stay.
        MultilineParser array = parse("a = [ # numbers\n  1, # one\n  2\n]\nb = 3");
        assertEquals(List.of("a = [ ", "  1, ", "  2", "]"), array.parts);
        assertEquals(List.of("one", "", ""), array.values);
        // An array of arrays that starts on the next line ends only at "]]".
        assertEquals(4, parse("a = [\n  [1, 2],\n  [3]\n]").parts.size());
        // Inside multiline basic and literal strings, a # is text and not a comment, so the line
        // is kept whole.
        assertEquals(List.of("s = \"\"\"", "keep # this", "\"\"\""), parse("s = \"\"\"\nkeep # this\n\"\"\"").parts);
        assertEquals(List.of("s = '''", "keep # this", "'''"), parse("s = '''\nkeep # this\n'''").parts);
    }

    @Test
    public void multilineValuesFailWithTheirStartLine() {
        // Errors carry the number of the value's first line, not the line where the input ran out.
        assertEquals("Line 1: Expected (]) in the end of ARRAY",
                assertThrows(LineParseException.class, () -> parse("a = [\n  1,")).getMessage());
        assertEquals("Line 1: Expected (\"\"\") in the end of BASIC_STRING",
                assertThrows(LineParseException.class, () -> parse("s = \"\"\"\ntext")).getMessage());
        // A value that already closes on its first line is reported as an internal parse
        // exception.
        assertEquals("Line 1: Internal parse exception",
                assertThrows(LineParseException.class, () -> parse("a = [1, 2]")).getMessage());
    }

    @Test
    public void errorMessagesFollowTheirRules() {
        // LineException puts "Line n: " in front of the message.
        assertEquals("Line 3: bad key", new LineException("bad key", 3).getMessage());
        assertEquals("Line 2: According to TOML documentation unknown escape symbols are not allowed. Please check: [\\q]",
                new UnknownEscapeException("q", 2).getMessage());
        assertEquals("broken It's an internal error - you can do nothing with it, please report it to "
                + "https://github.com/akuleshov7/ktoml/", new InternalException("broken").getMessage());
        assertEquals("as given", new ValueException("as given").getMessage());
        // ValidationException rejects a null message with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ValidationException(null));
    }
}
