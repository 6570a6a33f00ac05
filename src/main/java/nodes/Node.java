/*
 * Base of the TOML tree nodes; content is fixed at construction.
 */
package nodes;

/**
 * A node of the TOML tree, holding the text it was read from.
 */
public abstract class Node {
    public final String content;

    protected Node(String content) {
        this.content = content;
    }
}
