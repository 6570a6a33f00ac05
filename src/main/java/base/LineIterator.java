/*
 * Wraps an iterator and counts the lines it hands out.
 */
package base;

import java.util.Iterator;

/**
 * Hands out the lines of source and counts them: lineNumber is the number of the last line taken.
 */
public final class LineIterator {
    public final Iterator source;
    public int lineNumber;

    public LineIterator(Iterator source, int lineNumber) {
        this.source = source;
        this.lineNumber = lineNumber;
    }

    public Object next() {
        // Starting from 0, the first next() leaves lineNumber at 1, the number of that line.
        lineNumber++;
        return source.next();
    }
}
