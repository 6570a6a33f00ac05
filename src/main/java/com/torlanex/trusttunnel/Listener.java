package com.torlanex.trusttunnel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l0.g_2;

import w2.e;

import app.serialization.ValueReader;

import x2.c_2;

import y2.H_2;
import y2.J_2;
import y2.P;
import y2.u_2;

/**
 * Config entry with a single required tun field, decoded through Tun's own serializer.
 */
public final class Listener {
    public static final Companion Companion = new Companion(null);
    private final Tun tun;

    public static final class $serializer implements u_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final e descriptor;

        static {
            J_2 serialDesc = new J_2("com.torlanex.trusttunnel.Listener", INSTANCE, 1);
            // The false flag makes tun required. Input without it fails in the constructor below.
            serialDesc.h("tun", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public v2.a_2[] childSerializers() {
            return new v2.a_2[]{Tun.$serializer.INSTANCE};
        }

        public e getDescriptor() {
            return descriptor;
        }

        public v2.a_2[] typeParametersSerializers() {
            return H_2.b;
        }

        public Listener deserialize(ValueReader decoder) {
            Tun tun;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            e descriptor2 = getDescriptor();
            g_2 beginStructure = decoder.readValue(descriptor2);
            boolean reading = true;
            tun = null;
            int seenFields = 0;
            while (reading) {
                int index = beginStructure.G(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated tun key overwrites the earlier value; the last occurrence wins.
                    tun = (Tun) beginStructure.I(descriptor2, 0, Tun.$serializer.INSTANCE);
                    seenFields = 1;
                } else {
                    // Any element index other than 0 or the -1 end marker throws, carrying that
                    // index.
                    throw new v2.g_2(index);
                }
            }
            return new Listener(seenFields, tun, (P) null);
        }

        public void serialize(c_2 encoder, Listener value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            e descriptor2 = getDescriptor();
            x2.a_2 output = encoder.a(descriptor2);
            Listener.write$Self$lib_release(value, output, descriptor2);
        }

        public void serialize(c_2 encoder, Object value) {
            serialize(encoder, (Listener) value);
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

    public Listener(Tun tun) {
        Intrinsics.checkNotNullParameter(tun, "tun");
        this.tun = tun;
    }

    public final Tun getTun() {
        return this.tun;
    }

    public Listener(int i, Tun tun, P p) {
        // Bit 0 set means tun was decoded.
        if (1 == (i & 1)) {
            this.tun = tun;
            return;
        }
        // The seen mask, required mask 1 and descriptor go to H_2.d. The constructor never returns
        // normally on this path, so no Listener is built without tun.
        H_2.d(i, 1, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * Unlike Endpoint, there is no default check: tun has no default, so it is always written.
     */
    public static final void write$Self$lib_release(Listener self, x2.a_2 output, e serialDesc) {
        Tun.$serializer serializer = Tun.$serializer.INSTANCE;
        Tun tun = self.tun;
        output.a(serialDesc, 0, serializer, tun);
    }
}
