/*
 * Supplies a Boolean on each call: in mode 0 whether state.f() is positive, in any other mode
 * whether state.e.g() exceeds state.f() by more than 2.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import v.p1_2;

public final class CaretStateProvider implements zj.a_2 {
    public CaretStateProvider(p1_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.state.f() > 0);
            default:
                return Boolean.valueOf(this.state.e.g() - this.state.f() > 2);
        }
    }
    public final int mode;
    public final p1_2 state;
}
