/*
 * Captures the thirteen values FeedComponents.ConceptPanel takes before its composer and replays
 * that call with a t_2 composer on invoke, keeping their order. Those values are the owner, id,
 * images, tags, public and pinned flags, title, the edit, delete and close callbacks, and three
 * service objects.
 */
package app.coroutine;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.concept.sync.ProfileService;
import app.pelvalia.Author;
import app.selroza.service.SelroZaServiceImpl;
import app.route2.RoutingService;

public final class ConceptPanelContent implements TwoArgCallback {
    public final Author owner;
    public final String id;
    public final List images;
    public final List tags;
    public final boolean isPublic;
    public final boolean isPinned;
    public final String title;
    public final ZeroArgCallback onEdit;
    public final ZeroArgCallback onDelete;
    /**
     * Three service objects passed straight through in SelroZaServiceImpl, ProfileService,
     * RoutingService order, between onDelete and onClose.
     */
    public final SelroZaServiceImpl repository;
    public final ProfileService player;
    public final RoutingService analytics;
    /**
     * Close callback, the last value before the composer in ConceptPanel's argument list.
     */
    public final ZeroArgCallback onClose;

    public ConceptPanelContent(Author owner, String id, List images, List tags, boolean isPublic, boolean isPinned, String title, ZeroArgCallback onEdit, ZeroArgCallback onDelete, SelroZaServiceImpl repository, ProfileService player, RoutingService analytics, ZeroArgCallback onClose, int flags) {
        this.owner = owner;
        this.id = id;
        this.images = images;
        this.tags = tags;
        this.isPublic = isPublic;
        this.isPinned = isPinned;
        this.title = title;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.repository = repository;
        this.player = player;
        this.analytics = analytics;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a t_2 composer; p1 is ignored, and the changed flags are always u_2.M(1).
        t_2 composer = (t_2) p0;
        int updateChangedFlags = u_2.M(1);
        FeedComponents.ConceptPanel(this.owner, this.id, this.images, this.tags, this.isPublic, this.isPinned, this.title, this.onEdit, this.onDelete, this.repository, this.player, this.analytics, this.onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
