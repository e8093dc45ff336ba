/*
 * A zero-argument callback that passes the stored int text to the one-argument callback state and
 * returns kj.g0_2.a. Every branch, including default, makes the same call, so mode has no effect
 * on what happens.
 */
package app.profile;

public final class IntConsumerCall implements zj.a_2 {
    public final int mode;
    public final zj.d_2 state;
    public final int text;

    /**
     * The parameter order is text, mode, callback, which differs from the field order; mixing up
     * the two ints would swap the value passed with the unused selector.
     */
    public IntConsumerCall(int text, int mode, zj.d_2 callback) {
        this.mode = mode;
        this.state = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // text is boxed to an Integer before it reaches the callback.
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            case 1:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            case 2:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            case 3:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            case 4:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            case 5:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
            default:
                this.state.invoke((Object) this.text);
                return kj.g0_2.a;
        }
    }
}
