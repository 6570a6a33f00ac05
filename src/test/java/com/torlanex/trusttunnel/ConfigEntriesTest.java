/*
 * Tests the Endpoint and Listener serializers by running them through a small in-memory format
 * made of maps, lists and strings. MapReader hands a value to a serializer through readWith, and
 * its readValue returns a StructureReader that walks the map's entries or the list's items,
 * turning each key into an element index through the descriptor. Each element is then read by a
 * fresh MapReader over that entry's value. MapWriter does the reverse: it nests a fresh writer for
 * each element and files that writer's result under the element's name, so a list comes out as a
 * map keyed by position.
 */
package com.torlanex.trusttunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueWriter;

import errors.FormatException;
import errors.UnknownFieldException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import serializers.Serializer;

/** The config entries through a small format over maps and lists, as a library's caller hands one in. */
public class ConfigEntriesTest {

    /** Reads a structure from a map by element name, or from a list by position. */
    private static final class MapReader implements ValueReader {
        /**
         * The raw input for this reader: a String for a leaf, a Map for a structure read by
         * element name, or a List read by position.
         */
        private final Object value;

        MapReader(Object value) {
            this.value = value;
        }

        @Override
        public String readString() {
            return (String) value;
        }

        @Override
        public StructureReader readValue(Descriptor descriptor) {
            // The iterator is made once per structure and shared by the reader below, so each
            // readElementIndex call uses up one entry; a value that is neither a Map nor a List
            // fails the List cast.
            Iterator<?> items = value instanceof Map ? ((Map<?, ?>) value).entrySet().iterator() : ((List<?>) value).iterator();
            return new StructureReader() {
                // Holds the value of the entry that readElementIndex last returned, which
                // readElement then reads, so the two must be called in turn.
                private Object current;
                // Starts at -1 so that the first list item gets index 0.
                private int position = -1;

                @Override
                public int readElementIndex(Descriptor descriptor) {
                    if (!items.hasNext()) {
                        return -1;
                    }
                    current = items.next();
                    position++;
                    if (!(current instanceof Map.Entry)) {
                        return position;
                    }
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) current;
                    current = entry.getValue();
                    int index = 0;
                    // This is a linear search by name, and a key that matches no element leaves
                    // index equal to getElementsCount; the "mtu" test expects this to surface as
                    // an unknown field at index 1.
                    while (index < descriptor.getElementsCount() && !descriptor.getElementName(index).equals(entry.getKey())) {
                        index++;
                    }
                    return index;
                }

                @Override
                public Object readElement(Descriptor descriptor, int index, Serializer serializer) {
                    // A fresh reader over the entry's value, so nested maps and lists follow the
                    // same rules; descriptor and index are ignored, and the value comes from
                    // current.
                    return new MapReader(current).readWith(serializer);
                }
            };
        }

        /**
         * Only strings, maps and lists are supported; every other kind of read throws.
         */
        public boolean readBoolean() { throw new UnsupportedOperationException(); }
        public byte readByte() { throw new UnsupportedOperationException(); }
        public char readChar() { throw new UnsupportedOperationException(); }
        public short readShort() { throw new UnsupportedOperationException(); }
        public int readInt() { throw new UnsupportedOperationException(); }
        public float readFloat() { throw new UnsupportedOperationException(); }
        public long readLong() { throw new UnsupportedOperationException(); }
        public double readDouble() { throw new UnsupportedOperationException(); }
        public ValueReader createReader(Descriptor descriptor) { throw new UnsupportedOperationException(); }
    }

    /** Writes each structure as a map from element name (a list's elements are named by index). */
    private static final class MapWriter implements ValueWriter {
        /**
         * Passed down to every nested writer, so shouldWriteDefaults gives the same answer at
         * every depth.
         */
        private final boolean encodeDefaults;
        /**
         * The result of the last write: a String from writeString or the map begun by
         * beginStructure; it stays null if nothing was written.
         */
        private Object written;

        MapWriter(boolean encodeDefaults) {
            this.encodeDefaults = encodeDefaults;
        }

        @Override
        public StructureWriter beginStructure(Descriptor descriptor) {
            Map<String, Object> map = new LinkedHashMap<>();
            // The map is stored before any element is written, so a structure with no written
            // elements still yields an empty map.
            written = map;
            return new StructureWriter() {
                @Override
                public void writeElement(Descriptor descriptor, int index, Serializer serializer, Object value) {
                    // Each element gets its own writer, and that writer's output is filed under
                    // the element's name; for a list the name is the index, so the first item goes
                    // under "0".
                    MapWriter element = new MapWriter(encodeDefaults);
                    serializer.serialize(element, value);
                    map.put(descriptor.getElementName(index), element.written);
                }

                @Override
                public boolean shouldWriteDefaults() {
                    return encodeDefaults;
                }
            };
        }

        @Override
        public void writeString(String value) {
            written = value;
        }
    }

    /**
     * Runs one serialize and returns what the top-level writer captured.
     */
    private static Object write(Serializer serializer, Object value, boolean encodeDefaults) {
        MapWriter writer = new MapWriter(encodeDefaults);
        serializer.serialize(writer, value);
        return writer.written;
    }

    @Test
    public void endpointDecodesDnsUpstreamsOrTheDefault() {
        Serializer serializer = Endpoint.Companion.serializer();
        // Element names come from the map keys, so "dns_upstreams" fills Endpoint's list in order.
        Endpoint endpoint = (Endpoint) new MapReader(Map.of("dns_upstreams", List.of("1.1.1.1", "8.8.8.8"))).readWith(serializer);
        assertEquals(List.of("1.1.1.1", "8.8.8.8"), endpoint.getDnsUpstreams());
        // An empty map reads as an Endpoint whose dns_upstreams is the empty list, so that field
        // has a default.
        assertEquals(List.of(), ((Endpoint) new MapReader(Map.of()).readWith(serializer)).getDnsUpstreams());
        FormatException unknown = assertThrows(UnknownFieldException.class, () -> new MapReader(Map.of("mtu", "1500")).readWith(serializer));
        assertEquals("An unknown field for index 1", unknown.getMessage());
    }

    @Test
    public void listenerRequiresTun() {
        Serializer serializer = Listener.Companion.serializer();
        assertNotNull(((Listener) new MapReader(Map.of("tun", Map.of())).readWith(serializer)).getTun());
        // With no "tun" key, the serializer names the missing required field and the class it
        // belongs to.
        FormatException missing = assertThrows(FormatException.class, () -> new MapReader(Map.of()).readWith(serializer));
        assertEquals("Fields [tun] are required for type com.torlanex.trusttunnel.Listener, but they were missing",
                missing.getMessage());
    }

    @Test
    public void entriesWriteDefaultsOnlyWhenAsked() {
        Serializer serializer = Endpoint.Companion.serializer();
        // With defaults off, an Endpoint holding its default list writes nothing, which leaves an
        // empty map.
        assertEquals(Map.of(), write(serializer, new Endpoint(), false));
        // With defaults on, the empty list is written, and because it is a structure it shows up
        // as an empty map rather than a list.
        assertEquals(Map.of("dns_upstreams", Map.of()), write(serializer, new Endpoint(), true));
        // A list that differs from the default is written even with defaults off, and its one item
        // lands under "0".
        assertEquals(Map.of("dns_upstreams", Map.of("0", "1.1.1.1")), write(serializer, new Endpoint(List.of("1.1.1.1")), false));
        // Listener's tun is written with defaults off, and an empty Tun appears as an empty map.
        assertEquals(Map.of("tun", Map.of()), write(Listener.Companion.serializer(), new Listener(new Tun()), false));
    }
}
