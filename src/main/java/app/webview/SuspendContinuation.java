/*
 * Holds the state of a suspended ConfigLoader.load call between resumptions. invokeSuspend stores
 * the resumed value, sets the top bit of label and calls load again with a null URL and this
 * object, so load can read the fields saved on it.
 */
package app.webview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ConfigLoader loader;
    public String url;
    public Object result;
    public int label;
    public final ConfigLoader owner;

    public SuspendContinuation(ConfigLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
