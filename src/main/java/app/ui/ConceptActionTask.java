/*
 * Runs one of five deferred actions chosen by kind, each reading a differently typed target. The
 * actions blend a colour pair, send the open-drafts action to a callback, group entries into a map
 * by key, open a contributor's profile route, or navigate to a concept's detail page. The target
 * is cast inside each branch, so whoever builds the task must pair kind with the matching target
 * type, or a ClassCastException follows. The colour branch returns a PackedColor, the grouping
 * branch an IdentityResult, and the rest return Unit.
 */
package app.ui;

import android.net.Uri;
import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.t0_2;
import animation.Easings;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.contributor.ContributorRankItem;
import app.feed.ui.OpenDraftsAction;
import app.compose.core.NavigationHelper;
import app.route2.PageRoute;
import app.route2.RouteDispatcher;
import collection.Empty;
import collection.EventBuffer;
import collection.IdentityMap;
import com.evbevio.sharedapi.ConceptDetail;
import com.evbevio.sharedapi.ConceptSimple;
import graphics.ColorFactory;
import graphics.PackedColor;
import identity.IdentityResult;
import kotlin.Unit;
import params.QueryParams;

import java.util.ArrayList;
import java.util.Map;

public final class ConceptActionTask implements ZeroArgCallback {
    public final int kind;
    public final Object target;

    public ConceptActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ColorPair colors = ((ColorTransitionState) target).colors;
                    // The easing is evaluated at fraction 0, so the colour is the start of the
                    // transition as shaped by Easings.standard; for a curve mapping 0 to 0 this
                    // equals colors.start.
                    long blended = ColorFactory.lerp(colors.start, colors.end, Easings.standard.transform(0.0F));
                    return new PackedColor(blended);
                }
            case 1:
                {
                    ((OneArgCallback) target).invoke(OpenDraftsAction.INSTANCE);
                    return unit;
                }
            case 2:
                {
                    ArrayList entries = ((j1_2) target).a;
                    int size = entries.size();
                    IdentityMap map = new IdentityMap(size);
                    int count = entries.size();
                    for (int index = 0; index < count; index++) {
                        t0_2 entry = (t0_2) entries.get(index);
                        Object value = entry;
                        Object data = entry.b;
                        // An entry with a payload is keyed by the pair of payload and int key, so
                        // two entries with the same int but different payloads fall into different
                        // groups; without a payload the boxed int alone is the key.
                        int key = entry.a;
                        Object mapKey;
                        if (data != null) {
                            Integer boxedKey = key;
                            Object payload = entry.b;
                            mapKey = new s0_2(payload, boxedKey);
                        } else {
                            mapKey = key;
                        }
                        // findKeyIndex returns the index of a present key, or a negative value
                        // whose bitwise complement is the position where the key should be
                        // inserted.
                        int slot = map.findKeyIndex(mapKey);
                        int absent;
                        if (slot < 0) {
                            absent = 1;
                        } else {
                            absent = 0;
                        }
                        Object existing;
                        if (absent != 0) {
                            existing = null;
                        } else {
                            existing = map.values[slot];
                        }
                        // Entries sharing a key are collected into one buffer.
                        if (existing != null) {
                            // The first duplicate turns the stored single entry into a two-element
                            // buffer, and later duplicates are appended to it, so a key seen three
                            // times maps to one buffer of three entries in arrival order.
                            if (existing instanceof EventBuffer) {
                                EventBuffer buffer = (EventBuffer) existing;
                                buffer.add(value);
                                value = buffer;
                            } else {
                                Object[] emptyObjects = Empty.objects;
                                EventBuffer buffer = new EventBuffer(2);
                                buffer.add(existing);
                                buffer.add(value);
                                value = buffer;
                            }
                        }
                        if (absent != 0) {
                            // Recovers the insertion point from the negative slot, e.g. slot -3
                            // gives insertAt 2.
                            int insertAt = ~slot;
                            map.keys[insertAt] = mapKey;
                            map.values[insertAt] = value;
                        } else {
                            map.values[slot] = value;
                        }
                    }
                    // Keys seen once map to the entry itself, not to a buffer, so readers of the
                    // result must handle both shapes.
                    return new IdentityResult(map);
                }
            case 3:
                {
                    String userId = ((ContributorRankItem) target).userId;
                    ArrayList listeners = RouteDispatcher.routeHandlers;
                    // The profile route carries the contributor's userId as its only query
                    // parameter.
                    Map params = QueryParams.of("userId", userId);
                    RouteDispatcher.dispatch(new PageRoute("profile", params));
                    return unit;
                }
            default:
                {
                    ConceptDetail detail = (ConceptDetail) target;
                    // Only the id, name and avatar are copied from the detail; the other fields
                    // are left null.
                    ConceptSimple simple = new ConceptSimple(detail.getConceptId(), null, null,
                            detail.getName(), null, detail.getAvatar(), null, null, null, null, null, 2006, null);
                    String name = simple.getName();
                    // A null name or avatar becomes an empty string before Uri.encode, so the
                    // navigation target always carries both values, possibly empty, after the
                    // concept id.
                    String encodedName = Uri.encode(name == null ? "" : name);
                    String avatar = simple.getAvatar();
                    String encodedAvatar = Uri.encode(avatar != null ? avatar : "");
                    NavigationHelper.navigate(com.alibaba.sdk.android.oss.internal.a_2.j("selroza/detail?conceptId=",
                            simple.getConceptId(), "&name=", encodedName, "&avatar=").append(encodedAvatar).toString());
                    return unit;
                }
        }
    }
}
