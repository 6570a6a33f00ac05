/*
 * One Function1 class serves six callbacks, picked by kind, and each uses the captured object in
 * its own way. Kind 0 strips a trailing comment from a line. Kind 1 tests whether a KeyedNode's
 * key equals the captured Key. Kind 2 renders a collection element, and kind 3 cuts a substring by
 * an IntRange. Kind 4 returns Unit without touching the builder. Any other kind formats an
 * element's name with its descriptor's name.
 */
package lambda;

import common.Common;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;

import keys.Key;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import nodes.KeyedNode;

import serializers.Serializer;

public final class CapturingFunction implements Function1 {
    public final int kind;
    /**
     * Each kind casts this to its own expected type, so a mismatched object throws
     * ClassCastException on invoke.
     */
    public final Object captured;

    public CapturingFunction(Object obj, int kind) {
        this.kind = kind;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "it");
                ((MultilineParser) this.captured).config.getClass();
                return Common.stripComment(line, true);
            case 1:
                KeyedNode node = (KeyedNode) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                return Boolean.valueOf(Intrinsics.areEqual(node.key, (Key) captured));
            case 2:
                // An element that is the collection itself prints as "(this Collection)", so
                // rendering never recurses into itself.
                return obj == ((AbstractCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 3: {
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                String string = (String) captured;

                // IntRange is inclusive at both ends, so range 2..4 on "abcdef" yields "cde".
                return StringsKt.substring(string, range);
            }
            case 4:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                ((Serializer) this.captured).getClass();

                return Unit.INSTANCE;
            default:
                int index = ((Integer) obj).intValue();
                Descriptor serialDescriptor = (Descriptor) this.captured;

                // For example, index 1 naming "port" with descriptor name "kotlin.Int" gives
                // "port: kotlin.Int".
                return serialDescriptor.getElementName(index) + ": " + serialDescriptor.getElementDescriptor(index).getName();
        }
    }
}
