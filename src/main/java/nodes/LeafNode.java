/*
 * A Node subclass adding nothing but its constructor.
 */
package nodes;

/**
 * A node with no children, such as a value.
 */
public class LeafNode extends Node {
    public LeafNode(String content) {
        super(content);
    }
}
