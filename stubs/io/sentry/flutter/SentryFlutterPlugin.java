// Stand-in for the Sentry Flutter plug-in: its companion names an integration.
package io.sentry.flutter;

import io.sentry.Integration;

public final class SentryFlutterPlugin {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The name the plug-in reports for an integration: its class's simple name. */
        public String e(Integration integration) {
            return integration.getClass().getSimpleName();
        }
    }
}
