/*
 * Pairs each multiline TOML value kind with its opening and closing text.
 */
package multiline;

/**
 * The TOML values that may span lines, with their opening and closing symbols.
 */
public enum MultilineType {
    NOT_A_MULTILINE("", "", false),
    ARRAY("[", "]", true),
    BASIC_STRING("\"\"\"", "\"\"\"", false),
    LITERAL_STRING("'''", "'''", false);

    public final String opening;
    public final String closing;
    /**
     * Only ARRAY allows a line break right after its opening.
     */
    public final boolean mayStartWithNewline;

    MultilineType(String opening, String closing, boolean mayStartWithNewline) {
        this.opening = opening;
        this.closing = closing;
        this.mayStartWithNewline = mayStartWithNewline;
    }
}
