/*
 * A no-argument callback that, when invoked, passes the negation of its stored boolean to its
 * one-argument callback and returns Unit.INSTANCE.
 */
package app.concepts;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

public final class NegatedBooleanCallback implements ZeroArgCallback 
{
	public final int kind;
	public final OneArgCallback callback;
	public final boolean value;
	public NegatedBooleanCallback(int kind, OneArgCallback callback, boolean value) {
		this.kind = kind;
		this.callback = callback;
		this.value = value;
	}
	/**
	 * All five branches run the same code, so kind never changes the result: a value of true sends
	 * Boolean.FALSE, and false sends Boolean.TRUE.
	 */
	public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // value is a primitive, so comparing it with Boolean.TRUE unboxes that constant
                // and compares plain booleans rather than references.
                Boolean newState = this.value == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
                this.callback.invoke(newState);
                break;
            }
         

            case 1: {
                Boolean newState = this.value == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
                this.callback.invoke(newState);
                break;
            }
            case 2: {
                Boolean newState = this.value == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
                this.callback.invoke(newState);
                break;
            }
            case 3: {
                Boolean newState = this.value == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
                this.callback.invoke(newState);
                break;
            }
            default: {
                Boolean newState = this.value == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
                this.callback.invoke(newState);
        
            }
        }

        return Unit.INSTANCE;
}
}
