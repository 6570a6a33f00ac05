package elements;

/**
 * An element of a decoded TOML document.
 */
public interface Element {
}
