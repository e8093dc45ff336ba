/*
 * Composable content for a sheet: when composition is not skipped it reads a CommentSkin from the
 * composer through HeaderComponents.headerCache, builds a modifier of full width with height
 * sheetHeight times heightFraction, an alignment and an offset, and passes it with the skin's
 * commentBackground to y5_2.a. The inner content is a ConceptFormData built from the feed fields
 * and wrapped by l1.j_2.c, so the form receives the same feed id, author, tags, scope, view,
 * animator and dismiss callback held here.
 */
package app.coroutine;

import app.ui.y5_2;

import android.view.View;

import app.animation.ValueAnimator;
import app.compose2.CommentSkin;
import app.compose2.HeaderComponents;
import app.creation.OffsetFunction;
import app.pelvalia.Author;

import b0.z1_2;

import java.util.List;

public final class ScaffoldContent implements zj.f_2 {
    public final n3.c_2 density;
    public final float sheetOffset;
    public final CommentRelatedDetail scrollConnection;
    public final float sheetHeight;
    public final float heightFraction;
    public final String feedId;
    public final Author author;
    public final String description;
    public final List tags;
    public final String authorId;
    public final List conceptIds;
    public final Boolean isLoading;
    public final long timestamp;
    public final String url;
    public final Boolean selected;
    public final lk.a0_2 scope;
    public final View view;
    public final ValueAnimator animator;
    public final zj.a_2 onDismiss;

    public ScaffoldContent(n3.c_2 density, float sheetOffset, CommentRelatedDetail scrollConnection, float sheetHeight,
            float heightFraction, String feedId, Author author, String description, List tags, String authorId,
            List conceptIds, Boolean isLoading, long timestamp, String url, Boolean selected, lk.a0_2 scope, View view,
            ValueAnimator animator, zj.a_2 onDismiss) {
        this.density = density;
        this.sheetOffset = sheetOffset;
        this.scrollConnection = scrollConnection;
        this.sheetHeight = sheetHeight;
        this.heightFraction = heightFraction;
        this.feedId = feedId;
        this.author = author;
        this.description = description;
        this.tags = tags;
        this.authorId = authorId;
        this.conceptIds = conceptIds;
        this.isLoading = isLoading;
        this.timestamp = timestamp;
        this.url = url;
        this.selected = selected;
        this.scope = scope;
        this.view = view;
        this.animator = animator;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
        int changed = (Integer) changedObj;
        // The body runs only when composer.S returns true for the low bit and the test that the
        // low two bits are not 2; otherwise composer.V is called and nothing is built. Example:
        // changed 2 gives (2 & 3) == 2, so the second argument is false.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            CommentSkin skin = (CommentSkin) composer.j(HeaderComponents.headerCache);
            r1.p_2 fullWidth = z1_2.d(r1.m_2.b, 1.0F);
            // Height is computed in the units of sheetHeight and then converted by density.P; for
            // example sheetHeight 800 and heightFraction 0.5 give 400 before conversion.
            float height = sheetHeight * heightFraction;
            r1.p_2 sized = z1_2.f(fullWidth, density.P(height));
            r1.h_2 alignment = r1.c_2.h;
            r1.p_2 aligned = b0.u_2.a.a(sized, alignment);
            float offset = this.sheetOffset;
            boolean offsetChanged = composer.c(offset);
            Object remembered = composer.P();
            // re-create the offset lambda only when the offset changes
            if (offsetChanged || remembered == androidx.compose.runtime.o_2.a) {
                remembered = new OffsetFunction(offset, 1);
                composer.l0(remembered);
            }
            r1.p_2 offsetModifier = b0.c_2.u(aligned, (zj.d_2) remembered);
            // cornerRadius goes to the first two of the four values passed to j0.e_2.c, and 0 goes
            // to the last two.
            float cornerRadius = 20;
            y5_2.a(j2.f_2.a(v1.h_2.c(offsetModifier, j0.e_2.c(cornerRadius, cornerRadius, 0.0F, 0.0F, 12)),
                    scrollConnection, null), null, skin.commentBackground, 0L, 0.0F, 8, null,
                    l1.j_2.c(-778264835, new ConceptFormData(this.feedId, author, description, tags, authorId,
                            conceptIds, isLoading, timestamp, url, this.selected, scope, view, animator, onDismiss),
                            composer),
                    composer, 12779520, 90);
        } else {
            composer.V();
        }
        return kj.g0_2.a;
    }
}
