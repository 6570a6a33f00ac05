/*
 * Holds one required configuration field, tun, and the serializer that reads and writes it through
 * Tun's own serializer. Decoding walks element indices and records in a bit mask whether index 0
 * was seen; the marker constructor rejects a mask without that bit through
 * PluginHelpers.throwMissingFieldException. Encoding writes tun on every call, with no default to
 * skip, and Companion.serializer exposes the single serializer instance.
 */
package com.torlanex.trusttunnel;

import app.serialization.ValueReader;

import descriptors.Descriptor;
import descriptors.GeneratedDescriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueWriter;

import errors.UnknownFieldException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import serializers.GeneratedSerializer;
import serializers.PluginHelpers;
import serializers.SerializationConstructorMarker;
import serializers.Serializer;

public final class Listener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by the public constructor after a null check, or by the decoder constructor only when
     * the field was seen.
     */
    private final Tun tun;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final Descriptor descriptor;

        static {
            GeneratedDescriptor serialDesc = new GeneratedDescriptor("com.torlanex.trusttunnel.Listener", INSTANCE, 1);
            // The false flag marks tun required, so input without it fails in the decoder
            // constructor.
            serialDesc.addElement("tun", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public Serializer[] childSerializers() {
            // Nested values are handled by the singleton serializer of Tun.
            return new Serializer[]{Tun.$serializer.INSTANCE};
        }

        public Descriptor getDescriptor() {
            return descriptor;
        }

        public Serializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        public Listener deserialize(ValueReader decoder) {
            Tun tun;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Descriptor descriptor2 = getDescriptor();
            StructureReader beginStructure = decoder.readValue(descriptor2);
            boolean reading = true;
            tun = null;
            int seenFields = 0;
            while (reading) {
                // -1 ends the structure; index 0 reads tun, and any other index throws
                // UnknownFieldException.
                int index = beginStructure.readElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    tun = (Tun) beginStructure.readElement(descriptor2, 0, Tun.$serializer.INSTANCE);
                    seenFields = 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // Input without tun reaches the constructor with mask 0; input with it passes mask 1.
            return new Listener(seenFields, tun, null);
        }

        public void serialize(ValueWriter encoder, Listener value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Descriptor descriptor2 = getDescriptor();
            StructureWriter output = encoder.beginStructure(descriptor2);
            Listener.write$Self$lib_release(value, output, descriptor2);
        }

        public void serialize(ValueWriter encoder, Object value) {
            // Untyped bridge; a value that is not a Listener throws ClassCastException at the
            // cast.
            serialize(encoder, (Listener) value);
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

    public Listener(Tun tun) {
        Intrinsics.checkNotNullParameter(tun, "tun");
        this.tun = tun;
    }

    public final Tun getTun() {
        return this.tun;
    }

    public Listener(int i, Tun tun, SerializationConstructorMarker marker) {
        if (1 == (i & 1)) {
            this.tun = tun;
            return;
        }
        // The seen mask, required mask 1 and descriptor go to throwMissingFieldException. The
        // constructor never returns normally on this path, so no Listener is built without tun.
        PluginHelpers.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        // The throw ends this path, so the final field tun needs no assignment here; if the helper
        // returned, throw null would raise a NullPointerException.
        throw null;
    }

    public static final void write$Self$lib_release(Listener self, StructureWriter output, Descriptor serialDesc) {
        Tun.$serializer serializer = Tun.$serializer.INSTANCE;
        // There is no default check as in Endpoint: the required tun is written on every call.
        Tun tun = self.tun;
        output.writeElement(serialDesc, 0, serializer, tun);
    }
}
