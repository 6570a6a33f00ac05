/*
 * Adds the Key it was found under to a node's source text.
 */
package nodes;

import keys.Key;

/**
 * A node found under a key.
 */
public class KeyedNode extends Node {
    public final Key key;

    public KeyedNode(String content, Key key) {
        super(content);
        this.key = key;
    }
}
