/*
 * Wraps a TOML key's text; equals and hashCode both read only that field, so they agree.
 */
package keys;

/**
 * A TOML key; two keys are equal when their text is.
 */
public final class Key {
    public final String text;

    public Key(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
