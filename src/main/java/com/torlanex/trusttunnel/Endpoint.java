package com.torlanex.trusttunnel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l0.g_2;

import app.serialization.ValueReader;

import y2.H_2;
import y2.J_2;
import y2.P;
import y2.U_2;
import y2.c_2;
import y2.u_2;

/**
 * Config entry whose dns_upstreams list falls back to an empty list when absent. The default is not
 * written back out unless output.c() asks for it.
 */
public final class Endpoint {
    private static final v2.a_2[] $childSerializers;
    private final List<String> dnsUpstreams;
    public static final Companion Companion = new Companion(null);

    static {
        U_2 elementSerializer = U_2.a;
        $childSerializers = new v2.a_2[]{new c_2(elementSerializer)};
    }

    public static final class $serializer implements u_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final w2.e descriptor;

        private $serializer() {
        }

        public final v2.a_2[] childSerializers() {
            return new v2.a_2[]{Endpoint.$childSerializers[0]};
        }

        static {
            J_2 serialDesc = new J_2("com.torlanex.trusttunnel.Endpoint", INSTANCE, 1);
            // The true flag marks dns_upstreams as optional, so input without it still decodes.
            serialDesc.h("dns_upstreams", true);
            descriptor = serialDesc;
        }

        public final w2.e getDescriptor() {
            return descriptor;
        }

        public Endpoint deserialize(ValueReader decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            w2.e descriptor2 = getDescriptor();
            g_2 beginStructure = decoder.readValue(descriptor2);
            v2.a_2[] serializers = Endpoint.$childSerializers;
            boolean reading = true;
            // Bit 0 records whether dns_upstreams appeared. The constructor below reads that bit
            // to choose between the decoded list and the default.
            int seenFields = 0;
            List list = null;
            while (reading) {
                int index = beginStructure.G(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    list = (List) beginStructure.I(descriptor2, 0, serializers[0]);
                    seenFields = 1;
                } else {
                    // Any element index other than 0 or the -1 end marker throws, carrying that
                    // index.
                    throw new v2.g_2(index);
                }
            }
            return new Endpoint(seenFields, list, (P) null);
        }

        public void serialize(x2.c_2 encoder, Endpoint value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            w2.e descriptor2 = getDescriptor();
            x2.a_2 output = encoder.a(descriptor2);
            Endpoint.write$Self$lib_release(value, output, descriptor2);
        }

        public void serialize(x2.c_2 encoder, Object value) {
            serialize(encoder, (Endpoint) value);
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

    public Endpoint(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "dnsUpstreams");
        this.dnsUpstreams = list;
    }

    /**
     * Bit 0 of i selects the default. With i = 1 the given list is ignored and the empty list is used.
     */
    public Endpoint(List list, int i, DefaultConstructorMarker marker) {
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
    public Endpoint(int i, List list, P p) {
        if ((i & 1) == 0) {
            this.dnsUpstreams = CollectionsKt.emptyList();
        } else {
            this.dnsUpstreams = list;
        }
    }

    public static void getDnsUpstreams$annotations() {
    }

    public static final void write$Self$lib_release(Endpoint self, x2.a_2 output, w2.e serialDesc) {
        v2.a_2[] serializers = $childSerializers;
        // The field is emitted only when output.c() is true or the list differs from the default
        // empty list.
        if (output.c() || !Intrinsics.areEqual(self.dnsUpstreams, CollectionsKt.emptyList())) {
            v2.a_2 serializer = serializers[0];
            List<String> dnsUpstreams = self.dnsUpstreams;
            output.a(serialDesc, 0, serializer, dnsUpstreams);
        }
    }
}
