/*
 * Two distinct shared instances of a CardLayoutKt subclass that adds no members.
 */
package app.feed.actions;

import cards.CardLayoutKt;

public final class NoneSelection extends CardLayoutKt {

    public static final NoneSelection DEFAULT =
            new NoneSelection();

    public static final NoneSelection ALTERNATE =
            new NoneSelection();
}
