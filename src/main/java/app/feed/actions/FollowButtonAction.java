/*
 * Click handler for a follow button. It either shows a short toast refusing to follow oneself or
 * sends a follow-toggle action to a view model. kind decides how the untyped state and target are
 * cast: a SearchViewModel with a UserSearchItem for 0, and an app.channel.SearchViewModel with a
 * ConceptDetail for any other value. Every path returns Unit.
 */
package app.feed.actions;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

import profile.apimodels.UserSearchItem;

public final class FollowButtonAction implements ZeroArgCallback {

    // 0 follows a user, any other value follows a concept
    public final int kind;
    /**
     * When true, only the toast is shown and no action reaches the view model.
     */
    public final boolean isSelf;
    public final Context context;
    public final ViewModel state;
    public final Object target;

    public FollowButtonAction(boolean isSelf,
                              Context context, ViewModel state,
                              Object target, int kind) {

        this.kind = kind;
        this.isSelf = isSelf;
        this.context = context;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // For kind 0, state must be a SearchViewModel and target a UserSearchItem.
                SearchViewModel viewModel =
                        (SearchViewModel) state;
                UserSearchItem item =
                        (UserSearchItem) target;

                if (isSelf) {
                    Toast.makeText(
                            context,
                            "不能关注自己哦",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The toggle carries only the user id read from the item.
                    viewModel.onAction(
                            new ToggleFollow(item.getUserId()));
                }

                return Unit.INSTANCE;
            }

            // The casts run before isSelf is checked, so a state or target of the wrong type
            // throws ClassCastException even for one's own concept.
            default: {
                app.channel.SearchViewModel viewModel =
                        (app.channel.SearchViewModel) state;
                com.evbevio.sharedapi.ConceptDetail item =
                        (com.evbevio.sharedapi.ConceptDetail) target;

                if (isSelf) {
                    Toast.makeText(
                            context,
                            "不能关注自己的次元哦",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The concept branch sends ToggleFollowAction with the concept id instead of
                    // ToggleFollow.
                    viewModel.onAction(
                            new app.channel.ToggleFollowAction(
                                    item.getConceptId()));
                }

                return Unit.INSTANCE;
            }
        }
    }
}
