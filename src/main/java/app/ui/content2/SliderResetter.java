/*
 * Resets the owning slider by storing a new drag value and clearing its drag offset.
 */
package app.ui.content2;

public final class SliderResetter {
    public final SliderState owner;

    public SliderResetter(SliderState sliderState) {
        this.owner = sliderState;
    }

    /**
     * Example: setValue(r, 0.5f) leaves dragValue at 0.5 and dragOffset at 0, so no earlier offset
     * is added to the new value.
     */
    public static void setValue(SliderResetter sliderResetter, float f) {
        SliderState sliderState = sliderResetter.owner;
        sliderState.dragValue.set(f);
        sliderState.dragOffset.set(0.0f);
    }
}
