/*
 * Builds the tool-item list for a video from the scene name, whether the viewer owns the video,
 * whether they own the concept, and the pin state. getItems logs these inputs, then picks items by
 * scene. ProfileFeed, ConceptFeed and ConceptCoFeeds each have their own rules, and a null or
 * other scene falls to a default of owner actions or feed actions. The helper methods build fixed
 * groups of ToolItems, each pairing an id, a drawable, a label and one of the stored callbacks, so
 * every item runs a callback passed to the constructor.
 */
package app.coroutine;

import android.util.Log;

import com.evbevio.zaoci.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import text.Strings;

import app.callbacks2.ZeroArgCallback;
import app.lambda.Collections;
import app.share3.ShareItemsSource;
import app.share3.ToolItem;

public final class VideoShareToolProvider implements ShareItemsSource {
    public final boolean isOwnVideo;
    public final boolean isConceptOwner;
    public final String scene;
    public final boolean isPinned;
    public final ZeroArgCallback editAction;
    public final ZeroArgCallback pinAction;
    public final ZeroArgCallback unpinAction;
    public final ZeroArgCallback saveAction;
    public final ZeroArgCallback deleteAction;
    public final ZeroArgCallback notInterestedAction;
    public final ZeroArgCallback reportAction;
    public final ZeroArgCallback removeFromConceptAction;
    public final ZeroArgCallback addToConceptAction;
    public final ZeroArgCallback removeFromCoFeedAction;

    public VideoShareToolProvider(boolean isOwnVideo, boolean isConceptOwner, String scene, boolean isPinned, ZeroArgCallback editAction, ZeroArgCallback pinAction, ZeroArgCallback unpinAction, ZeroArgCallback saveAction, ZeroArgCallback deleteAction, ZeroArgCallback notInterestedAction, ZeroArgCallback reportAction, ZeroArgCallback removeFromConceptAction, ZeroArgCallback addToConceptAction, ZeroArgCallback removeFromCoFeedAction) {
        this.isOwnVideo = isOwnVideo;
        this.isConceptOwner = isConceptOwner;
        this.scene = scene;
        this.isPinned = isPinned;
        this.editAction = editAction;
        this.pinAction = pinAction;
        this.unpinAction = unpinAction;
        this.saveAction = saveAction;
        this.deleteAction = deleteAction;
        this.notInterestedAction = notInterestedAction;
        this.reportAction = reportAction;
        this.removeFromConceptAction = removeFromConceptAction;
        this.addToConceptAction = addToConceptAction;
        this.removeFromCoFeedAction = removeFromCoFeedAction;
    }

    @Override
    public final ArrayList getItems() {
        // Icon for the removeFromConcept item, reused by both ConceptFeed owner branches.
        Integer integer = R.drawable.tool_out_concept;
        // A fresh list is built on every call, so one caller's changes never reach a later call's
        // result.
        ArrayList mutableListOf1 = new ArrayList<ToolItem>();
        String str = this.scene;
        boolean isOwnVideo = this.isOwnVideo;
        StringBuilder builder = com.alibaba.sdk.android.oss.internal.a_2.k("\n            |📊 VideoShareToolProvider.getToolItems():\n            |   - scene: ",
                str, "\n            |   - isOwnVideo: ", "\n            |   - isConceptOwner: ", isOwnVideo);
        boolean isConceptOwner = this.isConceptOwner;
        // Logs a message built from the scene and the ownership flags under the ShareDebug tag
        // after Strings.trimMargin; it does not affect which items are chosen.
        Log.d("ShareDebug", Strings.trimMargin(builder.append(isConceptOwner).append("\n        ").toString()));
        // A null scene skips every scene check and takes the default at the end.
        if (str != null) {
            // Hash codes of "ConceptCoFeeds", "ConceptFeed" and "ProfileFeed"
            int hashCode = str.hashCode();
            // A string whose hash matches one of these but fails equals falls through every branch
            // to the default at the end, since different strings can share a hash.
            if (hashCode != 1430886945) {
                if (hashCode != 1772554246) {
                    if (hashCode == 1845137095 && str.equals("ProfileFeed")) {
                        // An owner on the profile feed gets four items in this order: edit,
                        // delete, pin or unpin, save. This differs from ownerActions' order of
                        // edit, save, delete.
                        if (isOwnVideo) {
                            mutableListOf1.add(new ToolItem("edit", R.drawable.tool_edit, "编辑作品", this.editAction));
                            mutableListOf1.add(new ToolItem("delete", R.drawable.tool_delete, "删除", this.deleteAction));
                            // When isPinned is true the item is unpin, wired to unpinAction; when
                            // false it is pin, wired to pinAction.
                            mutableListOf1.add(this.isPinned ? new ToolItem("unpin", R.drawable.tool_unpin, "取消置顶", this.unpinAction) : new ToolItem("pin", R.drawable.tool_pin, "置顶", this.pinAction));
                            mutableListOf1.add(new ToolItem("save", R.drawable.tool_download, "保存相册", this.saveAction));
                            return mutableListOf1;
                        }
                        mutableListOf1.addAll((Collection<ToolItem>) feedActions());
                        return mutableListOf1;
                    }
                } else if (str.equals("ConceptFeed")) {
                    // Concept owner: their own video gives edit, save, delete, then
                    // removeFromConcept (4 items); another user's video gives removeFromConcept
                    // then report (2 items).
                    if (isConceptOwner) {
                        ZeroArgCallback popStackAndPushTransition = this.removeFromConceptAction;
                        if (isOwnVideo) {
                            mutableListOf1.addAll((Collection<ToolItem>) ownerActions());
                            mutableListOf1.add(new ToolItem("removeFromConcept", integer, "移出主次元", popStackAndPushTransition));
                            return mutableListOf1;
                        }
                        mutableListOf1.add(new ToolItem("removeFromConcept", integer, "移出主次元", popStackAndPushTransition));
                        mutableListOf1.add(reportAction());
                        return mutableListOf1;
                    }
                    // When the viewer does not own the concept, the result matches the default at
                    // the end.
                    if (isOwnVideo) {
                        mutableListOf1.addAll((Collection<ToolItem>) ownerActions());
                        return mutableListOf1;
                    }
                    mutableListOf1.addAll((Collection<ToolItem>) feedActions());
                    return mutableListOf1;
                }
            } else if (str.equals("ConceptCoFeeds")) {
                // Concept owner on co-feeds: their own video gives ownerActions, then addToConcept
                // and removeFromCoFeed (5 items); another user's video gives those two, then
                // report (3 items).
                if (isConceptOwner) {
                    if (isOwnVideo) {
                        mutableListOf1.addAll((Collection<ToolItem>) ownerActions());
                        mutableListOf1.addAll((Collection<ToolItem>) conceptMembershipActions());
                        return mutableListOf1;
                    }
                    mutableListOf1.addAll((Collection<ToolItem>) conceptMembershipActions());
                    mutableListOf1.add(reportAction());
                    return mutableListOf1;
                }
                if (isOwnVideo) {
                    mutableListOf1.addAll((Collection<ToolItem>) ownerActions());
                    return mutableListOf1;
                }
                mutableListOf1.addAll((Collection<ToolItem>) feedActions());
                return mutableListOf1;
            }
        }
        // Default for null or unmatched scenes: ownerActions for the viewer's own video, otherwise
        // notInterested then report.
        if (isOwnVideo) {
            mutableListOf1.addAll((Collection<ToolItem>) ownerActions());
            return mutableListOf1;
        }
        mutableListOf1.addAll((Collection<ToolItem>) feedActions());
        return mutableListOf1;
    }

    /**
     * Three items (edit, save, delete), used by every own-video branch except ProfileFeed.
     */
    public final List ownerActions() {
        return Collections.listOf(new ToolItem[]{new ToolItem("edit", R.drawable.tool_edit, "编辑作品", this.editAction), new ToolItem("save", R.drawable.tool_download, "保存相册", this.saveAction), new ToolItem("delete", R.drawable.tool_delete, "删除", this.deleteAction)});
    }

    /**
     * Two items, notInterested then report.
     */
    public final List feedActions() {
        return Collections.listOf(new ToolItem[]{new ToolItem("notInterested", R.drawable.tool_dislike, "不感兴趣", this.notInterestedAction), reportAction()});
    }

    /**
     * The addToConcept and removeFromCoFeed items, used only in the ConceptCoFeeds owner branches.
     */
    public final List conceptMembershipActions() {
        return Collections.listOf(new ToolItem[]{new ToolItem("addToConcept", R.drawable.tool_in_main_concept, "移入主次元", this.addToConceptAction), new ToolItem("removeFromCoFeed", R.drawable.tool_out_main_concept, "移出次元", this.removeFromCoFeedAction)});
    }

    /**
     * Builds a new report ToolItem on each call, wired to the reportAction callback field of the
     * same name.
     */
    public final ToolItem reportAction() {
        return new ToolItem("report", R.drawable.tool_report, "举报", this.reportAction);
    }
}
