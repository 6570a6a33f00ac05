package lambda;

import base.UnitValue;

import checks.NullChecks;

import collections.BaseCollection;

import common.Common;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;

import keys.Key;

import kotlin.jvm.functions.Function1;

import nodes.KeyedNode;

import ranges.IndexRange;

import serializers.Serializer;

import strings.Strings;

/**
 * kind picks the behaviour, and captured holds that case's context object.
 */
public final class CapturingFunction implements Function1 {
    public final int kind;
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
                NullChecks.checkParameter(line, "it");
                ((MultilineParser) this.captured).config.getClass();
                // Used for arrays so each line loses its comment before joining.
                return Common.stripComment(line, true);
            case 1:
                KeyedNode node = (KeyedNode) obj;
                NullChecks.checkParameter(node, "it");
                return Boolean.valueOf(NullChecks.areEqual(node.key, (Key) captured));
            case 2:
                // Prints a self-reference as text, so a collection that contains itself does not
                // recurse forever.
                return obj == ((BaseCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 3: {
                IndexRange range = (IndexRange) obj;
                NullChecks.checkParameter(range, "it");
                String string = (String) captured;

                return Strings.substring(string, range);
            }
            case 4:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                NullChecks.checkParameter(builder, "$this$buildSerialDescriptor");
                ((Serializer) this.captured).getClass();

                return UnitValue.INSTANCE;
            default:
                int index = ((Integer) obj).intValue();
                Descriptor serialDescriptor = (Descriptor) this.captured;

                // Gives "name: descriptorName" for the element at index.
                return serialDescriptor.getElementName(index) + ": " + serialDescriptor.getElementDescriptor(index).getName();
        }
    }
}
