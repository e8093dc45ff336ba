/*
 * A two-argument callback that picks one of eight calls by its kind code. Seven of them pass the
 * stored object pair, the flag and the Composer received as the first argument to a composable.
 * Kind 4 instead forwards a name and a value list to StringValuesKt.a. The constructors only fill
 * the four final fields, so first and second must hold the types that invoke casts them to for
 * that kind, or invoke throws ClassCastException.
 */
package app.concepts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import com.evbevio.sharedapi.ConceptDetail;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;

import app.media.MediaUtils;

import app.onboarding.AiEditSheetKt;

import app.ui3.AppComposeKt;

import r1.p_2;

import app.report.ReportDialogsKt;
import app.report.ReportReason;

import app.share3.ShareItem;

import app.sheet.SheetComponentsKt;

import app.banner.BannerComposables;
import app.banner.BannerViewModel;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.ranking.RankingListener;

public final class ComposeLambda implements TwoArgCallback 
{
	public final int kind;
	public final boolean flag;
	public final Object first;
	public final Object second;
	
	/**
	 * Here kind comes from the caller, so first and second must already hold the pair that case
	 * expects, for example a ConceptDetail and a OneArgCallback for kind 0.
	 */
	public ComposeLambda(final Object first, final boolean flag, final Object second, int dummy, int kind) {
	       this.kind  = kind;
	       this.first = first;
	       this.flag = flag;
	       this.second = second;
	}
	
	/**
	 * Fixes kind to 4, with the builder in first and the transform callback in second.
	 */
	public ComposeLambda(boolean flag, StringValuesBuilder builder, TwoArgCallback callback) {
		       this.kind  = 4;
		       this.flag = flag;
		       
		       this.first = builder;
		    
		       this.second = callback;
		}

	/**
	 * Fixes kind to 6; the callback goes in first and the modifier in second, the reverse of kind
	 * 5, which keeps the modifier in first.
	 */
	public ComposeLambda(boolean flag, final ZeroArgCallback callback, final p_2 modifier, int dummy) {
	       this.kind  = 6;
	       this.first = callback;
	       this.flag = flag;
	       this.second = modifier;
	}
	
	/**
	 * The composable kinds ignore p2 and return Unit.INSTANCE; only kind 4 reads p2 and returns
	 * whatever StringValuesKt.a returns.
	 */
	public final Object invoke(final Object p1, final Object p2) {
        switch(this.kind) {
            case 0: {
                ConceptDetail concept = (ConceptDetail)this.first;
                OneArgCallback onConceptClick = (OneArgCallback)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(1);
                AppComposeKt.ConceptItem(concept, this.flag, onConceptClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ReportReason reason = (ReportReason)this.first;
                ZeroArgCallback onClick = (ZeroArgCallback)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(1);
                ReportDialogsKt.ReasonItem(reason, this.flag, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ShareItem item = (ShareItem)this.first;
                ZeroArgCallback onClick = (ZeroArgCallback)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(1);
                SheetComponentsKt.ShareItem(item, this.flag, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                List actions = (List)this.first;
                OneArgCallback onActionClick = (OneArgCallback)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(1);
                SheetComponentsKt.ItemModalSheet(actions, this.flag, onActionClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                StringValuesBuilder vsb = (StringValuesBuilder)this.first;
                TwoArgCallback transform = (TwoArgCallback)this.second;
                String name = (String)p1;


            // Unlike the other kinds, p1 here is a String name rather than a Composer, and p2 is
            // cast to List.
            return StringValuesKt.a(this.flag, vsb, transform, name, (List)p2);
            }
            case 5: {
                p_2 modifier = (p_2)this.first;
                BannerViewModel bannerViewModel = (BannerViewModel)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(1);
                BannerComposables.BannerHost(modifier, this.flag, bannerViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                ZeroArgCallback onClick = (ZeroArgCallback)this.first;
                p_2 modifier = (p_2)this.second;

                Composer c = (Composer)p1;
                int changed = u_2.M(7);



                // ActionButton takes its arguments in a different order from the other
                // composables, with the changed value first and the flag last.
                AiEditSheetKt.ActionButton(changed, c, modifier, onClick, this.flag);
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0 to 6, such as 7; the changed value here comes from
            // u_2.M(385) instead of u_2.M(1).
            default: {
                List items = (List)this.first;
                RankingListener listener = (RankingListener)this.second;
                Composer composer = (Composer)p1;
                int changed = u_2.M(385);
                MediaUtils.ListGrid(items, this.flag, listener, composer, changed);
                return Unit.INSTANCE;
            }
        }
	  }
}
