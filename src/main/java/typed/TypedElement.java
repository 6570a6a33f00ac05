package typed;

import elements.Element;

/**
 * An element that carries a value of a known type.
 */
public interface TypedElement extends Element {
}
