/*
 * Groups six single-argument mappings under one Function1, chosen by the kind passed at
 * construction and applied to an untyped argument. Kind 0 drops leading whitespace and kind 1
 * reads a LeafNode's content. Kind 2 opens an iterator, and kind 3 passes a Byte to
 * AppUpdateInstaller.toHex. Kind 4 narrows an Element to TypedElement. Any other kind forwards a
 * Sentry Integration to the plugin companion's e.
 */
package lambda;

import com.torlanex.trusttunnel.AppUpdateInstaller;

import elements.Element;

import io.sentry.Integration;
import io.sentry.flutter.SentryFlutterPlugin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import nodes.LeafNode;
import nodes.Node;

import typed.TypedElement;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Drops leading whitespace
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");

                int length = text.length();
                // Starting from the empty string means an empty or all-whitespace input returns
                // "". For example, "  ab " stops at index 2 and returns "ab ", keeping trailing
                // spaces.
                CharSequence subSequence = "";
                int index = 0;

                while (true) {
                    if (index >= length) {
                        break;
                    }
                    if (!CharsKt.isWhitespace(text.charAt(index))) {
                        subSequence = text.subSequence(index, text.length());
                        break;
                    }

                    index++;
                }

                return subSequence.toString();
            case 1:
                Node node = (LeafNode) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                return node.content;
            case 2:
                Iterable iterable = (Iterable) obj;
                Intrinsics.checkNotNullParameter(iterable, "it");
                return iterable.iterator();
            case 3:
                return AppUpdateInstaller.toHex((Byte) obj);
            case 4:
                Element element = (Element) obj;

                // Any other Element maps to null instead of throwing ClassCastException.
                if (element instanceof TypedElement) {
                    return (TypedElement) element;
                }

                return null;
            default:
                Integration integration = (Integration) obj;
                return SentryFlutterPlugin.Companion.e(integration);
        }
    }
}
