/*
 * Fixes the result that CapturingFunction and MappingFunction give for each numeric kind they are
 * built with. The inputs come from the TOML parser, serializer descriptors, nodes and a Sentry
 * integration. CapturingFunction takes a captured value plus a kind, while MappingFunction takes
 * only a kind.
 */
package lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.torlanex.trusttunnel.Endpoint;
import com.torlanex.trusttunnel.Tun;

import descriptors.DescriptorBuilder;

import elements.Element;

import io.sentry.UncaughtExceptionHandlerIntegration;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import keys.Key;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.ranges.IntRange;

import nodes.KeyedNode;
import nodes.LeafNode;

import org.junit.Test;

import typed.TypedElement;

/** What each kind of CapturingFunction and MappingFunction gives. */
public class FunctionObjectsTest {

    @Test
    public void capturingFunctionKinds() {
        // Kind 0 captures a parser built by TomlTest.parse; given a line with a trailing comment,
        // it returns the line up to the comment and keeps the trailing space.
        assertEquals("1, ", new CapturingFunction(TomlTest.parse("a = [\n]"), 0).invoke("1, # one"));
        // Kind 1 compares a KeyedNode's key with the captured Key: matching names give true and
        // different names give false.
        assertEquals(true, new CapturingFunction(new Key("a"), 1).invoke(new KeyedNode("1", new Key("a"))));
        assertEquals(false, new CapturingFunction(new Key("b"), 1).invoke(new KeyedNode("1", new Key("a"))));
        // A collection whose only element is itself; kind 2 must print it as "(this Collection)",
        // while other values print as their string form.
        AbstractCollection collection = new AbstractCollection() {
            public Iterator iterator() {
                return Collections.singletonList(this).iterator();
            }

            public int getSize() {
                return 1;
            }
        };
        assertEquals("(this Collection)", new CapturingFunction(collection, 2).invoke(collection));
        assertEquals("5", new CapturingFunction(collection, 2).invoke(5));
        // Kind 3 takes the captured string's characters over an inclusive range, so 0..2 of
        // "tunnel" gives "tun".
        assertEquals("tun", new CapturingFunction("tunnel", 3).invoke(new IntRange(0, 2)));
        // Kind 4 returns Unit; the cast needs Tun's descriptor to implement DescriptorBuilder, as
        // GeneratedDescriptor does.
        assertSame(Unit.INSTANCE, new CapturingFunction(Tun.$serializer.INSTANCE, 4)
                .invoke((DescriptorBuilder) Tun.$serializer.INSTANCE.getDescriptor()));
        // Kind 5 formats an element as name: descriptor name, the form
        // GeneratedDescriptor.toString joins, and ArrayListSerializer names the list's descriptor
        // List<String>.
        assertEquals("dns_upstreams: List<String>",
                new CapturingFunction(Endpoint.$serializer.INSTANCE.getDescriptor(), 5).invoke(0));
    }

    @Test
    public void mappingFunctionKinds() {
        // Kind 0 trims leading whitespace only, so the trailing space stays, and all-blank input
        // gives the empty string.
        assertEquals("a b ", new MappingFunction(0).invoke(" \t a b "));
        assertEquals("", new MappingFunction(0).invoke("   "));
        assertEquals("value", new MappingFunction(1).invoke(new LeafNode("value")));
        // Kind 1 gives a LeafNode's value, and a KeyedNode fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new MappingFunction(1).invoke(new KeyedNode("1", new Key("a"))));
        assertEquals(1, ((Iterator) new MappingFunction(2).invoke(List.of(1))).next());
        // Kind 3 gives two lowercase hex digits per byte and treats the byte as unsigned, so 10 is
        // "0a" and -1 is "ff".
        assertEquals("0a", new MappingFunction(3).invoke((byte) 10));
        assertEquals("ff", new MappingFunction(3).invoke((byte) -1));
        TypedElement typed = new TypedElement() { };
        // Kind 4 returns a TypedElement unchanged and gives null for any other Element.
        assertSame(typed, new MappingFunction(4).invoke(typed));
        assertNull(new MappingFunction(4).invoke(new Element() { }));
        // Kind 5 gives the integration's simple class name.
        assertEquals("UncaughtExceptionHandlerIntegration",
                new MappingFunction(5).invoke(new UncaughtExceptionHandlerIntegration()));
    }
}
