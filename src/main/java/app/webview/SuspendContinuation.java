package app.webview;

public final class SuspendContinuation extends u5.c_2 {
    public ConfigLoader flow;
    public String key;
    public Object result;
    public int label;
    public final ConfigLoader owner;

    public SuspendContinuation(ConfigLoader owner, s5.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering load with this continuation. The result
        // just stored is the value load resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
