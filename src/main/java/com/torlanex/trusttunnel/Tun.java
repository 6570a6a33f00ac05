package com.torlanex.trusttunnel;

import app.serialization.ValueReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l0.g_2;

import y2.H_2;
import y2.J_2;
import y2.u_2;

/**
 * Config entry that turns the tun interface on; it has no fields of its own.
 */
public final class Tun {
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements u_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final w2.e descriptor = new J_2("com.torlanex.trusttunnel.Tun", INSTANCE, 0);

        private $serializer() {
        }

        public final v2.a_2[] childSerializers() {
            return H_2.b;
        }

        public final w2.e getDescriptor() {
            return descriptor;
        }

        public Tun deserialize(ValueReader decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            g_2 beginStructure = decoder.readValue(descriptor);
            int index = beginStructure.G(descriptor);
            if (index != -1) {
                // Tun has no elements, so any index is unknown.
                throw new v2.g_2(index);
            }
            return new Tun();
        }

        public void serialize(x2.c_2 encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.a(descriptor);
        }

        public v2.a_2[] typeParametersSerializers() {
            return H_2.b;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final v2.a_2 serializer() {
            return $serializer.INSTANCE;
        }
    }
}
