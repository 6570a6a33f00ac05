/*
 * Adapts a string to an iterator of its lines.
 */
package lambda;

import java.util.Iterator;

/**
 * The lines of a text, in order.
 */
public final class LineSource implements Iterator<String> {
    private final Iterator<String> lines;

    public LineSource(String text) {
        // String.lines splits at \n, \r or \r\n, drops the terminators, and yields no final empty
        // line for "a\nb\n".
        this.lines = text.lines().iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
