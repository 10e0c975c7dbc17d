/*
 * No-op Function0 given to the ads initializer; the shared INSTANCE's invoke does nothing and
 * returns Unit.
 */
package app.website.addquick.glitterpen.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the ads initialization that does nothing.
 */
final class InitCallback extends Lambda implements Function0 {
    public static final InitCallback INSTANCE = new InitCallback();

    InitCallback() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
