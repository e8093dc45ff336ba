/*
 * Adapts a label, a value and a zero-argument action to a two-argument Compose callback. invoke
 * casts its arguments to the composer and an Integer, hands all three stored values to the
 * composable chosen by variant, and returns Unit. Variant 0 renders
 * ConceptDetailScreen.detailSheet, 1 renders ProfileScreenKt.LabeledRow, 2 renders
 * BannerComposables.BannerItem, and any other value renders
 * AccountSettingsComposables.AccountInfoRow.
 */
package app.character;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.account2.AccountSettingsComposables;

import app.banner.BannerComposables;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.profile2.ProfileScreenKt;

import kotlin.Unit;

public final class LambdaInvoker implements TwoArgCallback {
    public final int variant;
    public final ZeroArgCallback action;
    public final String label;
    public final String value;

    /**
     * The fourth argument is not stored; the first string becomes label and the second becomes
     * value.
     */
    public LambdaInvoker(String str, String str2, ZeroArgCallback action, int i, int variant) {
        this.variant = variant;
        this.label = str;
        this.value = str2;
        this.action = action;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, never forwarded.
        switch (variant) {
            case 0: {
                int changed = u_2.M(1);
                ConceptDetailScreen.detailSheet(this.label, this.value, this.action, composer, changed);
                break;
            }
            case 1: {
                // Unlike the other branches, this one passes u_2.M(7).
                int changed = u_2.M(7);
                ProfileScreenKt.LabeledRow(this.label, this.value, this.action, composer, changed);
                break;
            }
            case 2: {
                int changed = u_2.M(1);
                BannerComposables.BannerItem(this.label, this.value, this.action, composer, changed);
                break;
            }
            default: {
                int changed = u_2.M(1);
                AccountSettingsComposables.AccountInfoRow(this.label, this.value, this.action, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
