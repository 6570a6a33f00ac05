/*
 * Reads and writes Tun as an empty structure through serializer code in generated style. The
 * static Companion returns the single $serializer, whose descriptor declares zero elements;
 * deserialize opens the structure and accepts only an immediate end marker, and serialize only
 * opens one.
 */
package com.torlanex.trusttunnel;

import app.serialization.ValueReader;

import descriptors.Descriptor;
import descriptors.GeneratedDescriptor;

import encoding.StructureReader;
import encoding.ValueWriter;

import errors.UnknownFieldException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import serializers.GeneratedSerializer;
import serializers.PluginHelpers;
import serializers.Serializer;

/**
 * Config entry that turns the tun interface on; it has no fields of its own.
 */
public final class Tun {
    /**
     * Built through the marker constructor with null, since the no-argument one is private.
     */
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Zero elements: the name identifies the type and no field slots exist.
         */
        private static final Descriptor descriptor = new GeneratedDescriptor("com.torlanex.trusttunnel.Tun", INSTANCE, 0);

        private $serializer() {
        }

        public final Serializer[] childSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        public final Descriptor getDescriptor() {
            return descriptor;
        }

        public Tun deserialize(ValueReader decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            StructureReader beginStructure = decoder.readValue(descriptor);
            // -1 is read as the end of the structure, so an empty entry yields a new Tun; any
            // element index is rejected.
            int index = beginStructure.readElementIndex(descriptor);
            if (index != -1) {
                // Tun has no elements, so any index is unknown.
                throw new UnknownFieldException(index);
            }
            return new Tun();
        }

        public void serialize(ValueWriter encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Tun has nothing to write after the structure begins.
            encoder.beginStructure(descriptor);
        }

        /**
         * No type parameters, so this is empty like childSerializers.
         */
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
}
