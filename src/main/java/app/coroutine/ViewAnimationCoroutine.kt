package app.coroutine

import android.view.View
import app.feed.MediaFeedExperience
import app.animation.c_2

// Variants 0 to 2 and 3 to 5 run different dismiss routines.
suspend fun viewAnimationCoroutine(v: View, anim: c_2<Float, *>, onDismiss: () -> Unit, variant: Int) {
    // Any value below 3, negatives included, takes the first routine; everything else takes the
    // second.
    if (variant < 3) dismissWithKeyboard(v, anim, onDismiss) else MediaFeedExperience.dismissKeyboard(v, anim, onDismiss)
}
