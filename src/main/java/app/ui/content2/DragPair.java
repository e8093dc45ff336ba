/*
 * Immutable pair of the input mode that started a drag and the job handle associated with it.
 */
package app.ui.content2;

import lk.JobHandle;
import v.UserInputMode;

public final class DragPair {
    public final UserInputMode source;
    public final JobHandle handler;

    public DragPair(UserInputMode userInputMode, JobHandle jobHandle) {
        this.source = userInputMode;
        this.handler = jobHandle;
    }
}
