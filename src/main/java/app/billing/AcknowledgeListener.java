/*
 * Singleton acknowledgement callback that only rejects a null result and otherwise ignores the
 * outcome.
 */
package app.billing;

import a.d.a.a.b_2;
import a.d.a.a.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements b_2 {
    public static final AcknowledgeListener instance = new AcknowledgeListener();

    @Override // a.d.a.a.b_2
    public final void a(g_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
