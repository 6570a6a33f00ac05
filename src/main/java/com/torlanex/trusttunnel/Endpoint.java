/*
 * Holds one configuration field, a list of DNS upstream strings serialized under dns_upstreams,
 * together with the serializer that reads and writes it. Decoding walks element indices, records
 * in a bit mask whether index 0 was seen, and hands the mask to the marker constructor, which
 * substitutes an empty list when the bit is clear. Encoding goes through write$Self$lib_release,
 * and Companion.serializer exposes the single serializer instance.
 */
package com.torlanex.trusttunnel;

import app.serialization.ValueReader;

import descriptors.Descriptor;
import descriptors.GeneratedDescriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueWriter;

import errors.UnknownFieldException;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import serializers.ArrayListSerializer;
import serializers.GeneratedSerializer;
import serializers.PluginHelpers;
import serializers.SerializationConstructorMarker;
import serializers.Serializer;
import serializers.StringSerializer;

/**
 * Config entry whose dns_upstreams list falls back to an empty list when absent. The default is not
 * written back out unless output.shouldWriteDefaults() asks for it.
 */
public final class Endpoint {
    /**
     * Shared by the decoder and write$Self$lib_release; slot 0 serializes the dns_upstreams list
     * of strings.
     */
    private static final Serializer[] $childSerializers;
    private final List<String> dnsUpstreams;
    public static final Companion Companion = new Companion(null);

    static {
        $childSerializers = new Serializer[]{new ArrayListSerializer(StringSerializer.INSTANCE)};
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final Descriptor descriptor;

        private $serializer() {
        }

        public final Serializer[] childSerializers() {
            // Returns a new array on each call, holding the same shared list serializer.
            return new Serializer[]{Endpoint.$childSerializers[0]};
        }

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.torlanex.trusttunnel.Endpoint", INSTANCE, 1);
            // The true flag marks the element optional, which matches the empty-list default.
            serialDesc.addElement("dns_upstreams", true);
            descriptor = serialDesc;
        }

        public final Descriptor getDescriptor() {
            return descriptor;
        }

        public Endpoint deserialize(ValueReader decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Descriptor descriptor2 = getDescriptor();
            StructureReader beginStructure = decoder.readValue(descriptor2);
            Serializer[] serializers = Endpoint.$childSerializers;
            boolean reading = true;
            int seenFields = 0;
            List list = null;
            while (reading) {
                // readElementIndex returns -1 when the structure ends; any index other than 0
                // throws UnknownFieldException instead of being skipped.
                int index = beginStructure.readElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    list = (List) beginStructure.readElement(descriptor2, 0, serializers[0]);
                    // Bit 0 records that dns_upstreams was present: input with it gives mask 1 and
                    // the read list, and input without it gives mask 0 and the empty list.
                    seenFields = 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            return new Endpoint(seenFields, list, null);
        }

        public void serialize(ValueWriter encoder, Endpoint value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Descriptor descriptor2 = getDescriptor();
            StructureWriter output = encoder.beginStructure(descriptor2);
            Endpoint.write$Self$lib_release(value, output, descriptor2);
        }

        public void serialize(ValueWriter encoder, Object value) {
            // Untyped bridge; a value that is not an Endpoint throws ClassCastException at the
            // cast.
            serialize(encoder, (Endpoint) value);
        }

        public Serializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Serializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public Endpoint(List<String> list) {
        // Rejects a null list, so every Endpoint built through this constructor holds a non-null
        // list.
        Intrinsics.checkNotNullParameter(list, "dnsUpstreams");
        this.dnsUpstreams = list;
    }

    /**
     * Bit 0 of i selects the default. With i = 1 the given list is ignored and the empty list is used.
     */
    public Endpoint(List list, int i, DefaultConstructorMarker marker) {
        // With i = 0 the given list goes to the public constructor, where a null list throws.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<String> getDnsUpstreams() {
        return this.dnsUpstreams;
    }

    /**
     * Passes mask 1, so a no-argument Endpoint always holds the empty list.
     */
    public Endpoint() {
        this(null, 1, null);
    }

    /**
     * Decoder path. Unlike the public constructor, the list is stored without the null check.
     */
    public Endpoint(int i, List list, SerializationConstructorMarker marker) {
        if ((i & 1) == 0) {
            this.dnsUpstreams = CollectionsKt.emptyList();
        } else {
            this.dnsUpstreams = list;
        }
    }

    public static void getDnsUpstreams$annotations() {
    }

    public static final void write$Self$lib_release(Endpoint self, StructureWriter output, Descriptor serialDesc) {
        Serializer[] serializers = $childSerializers;
        // The field is emitted only when output.shouldWriteDefaults() is true or the list differs
        // from the default empty list.
        if (output.shouldWriteDefaults() || !Intrinsics.areEqual(self.dnsUpstreams, CollectionsKt.emptyList())) {
            // Example: new Endpoint() with shouldWriteDefaults false writes no element, while a
            // list holding one string is written as element 0.
            Serializer serializer = serializers[0];
            List<String> dnsUpstreams = self.dnsUpstreams;
            output.writeElement(serialDesc, 0, serializer, dnsUpstreams);
        }
    }
}
