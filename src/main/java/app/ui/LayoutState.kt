/*
 * Stores a start line, an end line and a kind, and acts as an OffsetMapping that returns every
 * offset unchanged in both directions, first passing it to a check when it lies in range.
 * getDirection and toString read the stored lines, and kind is read only by toString.
 */
package app.ui

import androidx.compose.ui.text.input.OffsetMapping
import app.text.checkOriginalOffset
import app.text.checkTransformedOffset

class LayoutState(val kind: Int) : OffsetMapping {

    var mStartLine: Int = 0

    var mEndLine: Int = 0

    /**
     * Lets a caller set both lines at construction; the primary constructor leaves them at 0.
     */
    constructor(
        startLine: Int, endLine: Int, kind: Int
    ) : this(kind) {

        mStartLine = startLine
        mEndLine = endLine
    }

    override fun originalToTransformed(anchor: Int): Int {
        // The check runs only for anchors from 0 to mEndLine inclusive. With mEndLine 10, anchors
        // 0 to 10 are checked, while 11 or -1 skip the check and are still returned as is.
        if (anchor>=0 && anchor<=mEndLine) checkTransformedOffset(anchor, mStartLine, anchor)

        return anchor
    }

    override fun transformedToOriginal(anchor: Int): Int {
        // Here the range is bounded by mStartLine instead, so with mStartLine 0 only anchor 0 is
        // checked.
        if (anchor>=0 && anchor<=mStartLine) checkOriginalOffset(anchor, mEndLine, anchor)

        return anchor
    }

    fun getDirection(): Int {
        // Any mEndLine not listed yields 0.
        return when (mEndLine) {
            2 -> 10
            5 -> 11
            29 -> 12
            42 -> 16
            22 -> 1073741824
            23 -> 15
            else -> 0
        }
    }

    override fun toString(): String {
        return when (kind) {
            // The four fields other than the lines are always printed as 0.
            1 -> "LayoutState{" +
                    "mAvailable=" + 0 +
                    ", mCurrentPosition=" + 0 +
                    ", mItemDirection=" + 0 +
                    ", mLayoutDirection=" + 0 +
                    ", mStartLine=" + mStartLine +
                    ", mEndLine=" + mEndLine +
                    '}'
            else -> super.toString()
        }
    }

}
