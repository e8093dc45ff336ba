// Stands in for compose-foundation's PlatformSelectionBehaviorsImpl (a newer foundation than the 1.7.6
// here) under the renamed name app.textinput.DraftSaveState: plain, the context and selected-text type
// that ActionSuspendLambda kind 26 makes a text-classifier session for, and the session it keeps.
package app.textinput

import android.content.Context
import android.view.textclassifier.TextClassifier

class DraftSaveState(@JvmField val context: Context, @JvmField val sliderState: SliderState) {
    @JvmField
    var textClassifier: TextClassifier? = null
}
