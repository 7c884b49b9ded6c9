/*
 * Adapts SaveConnectionStep to the Function2 shape that a coroutine launch takes. Each invoke
 * builds a fresh step from the stored fragment and profile and returns its suspend result, which
 * may be the suspension marker. The completion argument is not kept.
 */
package com.jalvavia.mytv.ui.login.connection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.jalvavia.tvmanager.data.Profile;

/** The coroutine ConnectionObserver launches for an added profile: saves it, then closes the dialog. */
public final class SaveConnectionJob
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final FormulaConnectionAddFragment fragment;
    private final Profile profile;

    public SaveConnectionJob(FormulaConnectionAddFragment fragment, Profile profile,
                             Continuation<?> completion) {
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new SaveConnectionStep(fragment, profile).invoke(continuation);
    }
}
