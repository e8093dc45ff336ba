/*
 * Factory whose a method returns a new NoticeViewModel, whatever class is requested.
 */
package app.feed2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

public final class NoticeViewModelFactory implements q0_2 {
    @Override
    public final ViewModel a(Class modelClass) {
        return new NoticeViewModel();
    }
}
