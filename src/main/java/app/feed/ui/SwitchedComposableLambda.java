/*
 * Dispatches a composable render on caseIndex, passing the single stored Function0 to one of
 * thirty branches: indexes 0 to 28 plus a default. Most branches cast the composer, check that the
 * changed argument is an Integer, and delegate to a screen-level function with an M(1) or M(7)
 * result. Cases 12, 19, 20 and 24 instead use the changed bits to choose between building content
 * inline and calling composer.V: an update notice with two texts and a button in case 12, and a
 * button or surface in the others. Every branch returns the same unit value.
 */
package app.feed.ui;

import app.account2.AccountSettingsComposables;
import app.banner.BannerComposables;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.character.ConceptDetailScreen;
import app.concept.ui.ConceptDialogsKt;
import app.drafts2.VideoGenComposables;
import app.factory.ComposeHelpers;
import imagegen.ImageGeneratorComposables;
import app.legal.LegalContent;
import app.login3.LoginScreenKt;
import app.media.MediaUtils;
import app.onboarding.AiEditSheetKt;
import app.profile2.ProfileFormKt;
import app.profile2.ProfileScreenKt;
import app.settings.AboutScreenKt;
import app.settings.FeedbackScreenKt;
import app.settings.LicenseFooterKt;
import app.settings.SettingsComposables;
import app.settings.SettingsComposables2;
import app.sheet.SheetComponentsKt;
import app.startup.RequireUpdateKt;
import app.ui.AppButton;
import app.ui.ButtonComposables;
import app.ui.g0_2;
import app.ui2.ComposeComponents;
import app.util.AppUtils;
import reflect.meta.MathUtil;

import androidx.compose.runtime.k1_2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import b0.z1_2;

// Runs one of several composables, chosen by the case index, with the shared callback.
public final class SwitchedComposableLambda implements TwoArgCallback {
    /**
     * Selects the branch. Values outside 0 to 28, including negatives, fall to the default
     * AccountIdRow branch.
     */
    public final int caseIndex;
    /**
     * One callback shared by every branch. Some branches cast it to zj.a_2 or ZeroArgCallback, and
     * a callback of another type throws ClassCastException there.
     */
    public final kotlin.jvm.functions.Function0 content;

    /**
     * Given the same index and callback, this produces the same state as the two-argument
     * constructor.
     */
    public SwitchedComposableLambda(int tag, int index, kotlin.jvm.functions.Function0 callback) {
        caseIndex = index;
        content = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int index = caseIndex;
        // Base modifier from which the inline branches build their sized modifiers.
        r1.p_2 companion = r1.m_2.b;
        // Always false, so the expression (intValue & 3) != 2 ? true : noFlag reduces to the
        // comparison itself.
        boolean noFlag = false;
        kotlin.jvm.functions.Function0 callback = this.content;
        kotlin.Unit unit = kj.g0_2.a;
        switch (index) {
            case 0:
                {
                    // The cast throws ClassCastException for a composer of another type. The next
                    // line throws the same for a non-Integer changed value, or
                    // NullPointerException for null, before anything renders.
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    WorkListScreens.drawInspirationEmptyState(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    ConceptDetailScreen.actionButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Called on the LegalContent singleton rather than as a static call like the
                    // neighbouring cases.
                    LegalContent.INSTANCE.termsHeader(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Passes M(7) instead of M(1). Cases 3, 6, 7, 8, 9, 14, 15 and 17 use 7; all
                    // the other delegating cases use 1.
                    ProfileScreenKt.EditHeader(callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    ProfileFormKt.ClearIconButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    ComposeHelpers.SplashScreen(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // The callback is cast to zj.a_2 here and in cases 7 and 8, so these indexes
                    // need a callback of that type.
                    LicenseFooterKt.drawLicenseSection((zj.a_2) callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 7:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    AboutScreenKt.drawAboutHeader((zj.a_2) callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    FeedbackScreenKt.drawFeedbackHeader((zj.a_2) callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Casts the callback to ZeroArgCallback, unlike the neighbouring settings
                    // cases, which pass the Function0 unchanged.
                    SettingsComposables.DebugInfo((ZeroArgCallback) callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 10:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    SettingsComposables2.LogoutButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 11:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    SettingsComposables2.SettingsHeader(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 12:
                {
                    // Update notice: title, explanation text and a button bound to the callback
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    // Unlike the delegating cases, this one unboxes the changed value and uses its
                    // bits.
                    int intValue = (Integer) changedObj;
                    // Bit 0, and whether the low two bits equal 2, decide the branch. Changed 3
                    // passes 1 and true; changed 2 passes 0 and false. Content is built only when
                    // S returns true; otherwise only V runs.
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        // The same 20 sets both sides of the outer size, and later, through
                        // dpToEm, a long argument of the body text.
                        float dp = 20;
                        r1.p_2 sized = z1_2.l(companion, dp, dp);
                        // measurePolicy, localMap and materialized are all read before e0, so they
                        // reflect the composer's state at that point.
                        b0.y_2 measurePolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                        // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and
                        // low halves; 0x100000002 gives 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        r1.p_2 materialized = r1.a_2.c(composer, sized);
                        q2.h_2.i0.getClass();
                        q2.f_2 constructor = q2.g_2.b;
                        // After e0, the composer's S flag chooses between k with the constructor
                        // and o0. The J, x and F calls that follow take the measure policy, local
                        // map, hash and materialized modifier, in that order.
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.o0();
                        }
                        androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f);
                        androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e);
                        androidx.compose.runtime.u_2.x(composer, hashCode, q2.g_2.g);
                        androidx.compose.runtime.u_2.F(composer, q2.g_2.h);
                        androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d);
                        // The title and body sizes come from dpToEm with 18 and 14, so both depend
                        // on the composer passed in.
                        long titleSize = ConceptDialogsKt.dpToEm(18, composer);
                        androidx.compose.ui.text.font.FontWeight buttonStyle = fonts.Weight.semiBold;
                        long primary = graphics.AppColors.black;
                        // The title uses the shared black color; the body below reuses that color
                        // with a 0.75 alpha factor.
                        AppButton.text("\u53d1\u73b0\u65b0\u7248\u672c\u53ef\u7528", null, primary, titleSize, buttonStyle, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 1573254, 0, 262058);
                        // b0.c_2.g is called with a 16 modifier between the title and the body,
                        // and with a 24 modifier before the button.
                        b0.c_2.g(composer, z1_2.f(companion, 16));
                        long bodySize = ConceptDialogsKt.dpToEm(14, composer);
                        AppButton.text("\u4e3a\u786e\u4fdd\u66f4\u597d\u7684\u4f7f\u7528\u4f53\u9a8c\uff0c\u8bf7\u524d\u5f80\u5e94\u7528\u5546\u5e97\u66f4\u65b0\u81f3\u6700\u65b0\u7248\u672c\u540e\u7ee7\u7eed\u4f7f\u7528\u3002",
                                null, graphics.AppColors.withAlpha(0.75F, primary), bodySize, null, null, 0L, null, null, ConceptDialogsKt.dpToEm(dp, composer), 0, false,
                                0, 0, null, composer, 390, 0, 260074);
                        b0.c_2.g(composer, z1_2.f(companion, 24));
                        // The button modifier applies o with 244 and then f with 44 to the base
                        // modifier.
                        r1.p_2 paddedModifier = z1_2.f(z1_2.o(companion, 244), 44);
                        androidx.compose.foundation.shape.RoundedCornerShape shape = shapes.ShapeHelper.rounded(8);
                        PaddingValues padding = material.ButtonStyles.contentPadding;
                        // Button colors are built from black and white, with two zero longs and 12
                        // passed through.
                        ButtonColors colors = g0_2.a(primary, graphics.AppColors.white, 0L, 0L, composer, 12);
                        // The button is bound to this.content, the same object as the local
                        // callback, and renders RequireUpdateKt.contentLambda as its content.
                        ButtonComposables.Button(this.content, paddedModifier, false, shape, colors, null, null, null, RequireUpdateKt.contentLambda, composer, 805306416, 484);
                        // Runs last on the building path, after e0 and the emitted children; the V
                        // branch calls neither.
                        composer.p(true);
                    } else {
                        // Taken when S returns false; this branch emits nothing apart from the V
                        // call.
                        composer.V();
                    }
                    return unit;
                }
            case 13:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    MathUtil.render(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 14:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    SheetComponentsKt.BottomSheet(callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 15:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Same call as case 14, so indexes 14 and 15 render the same sheet.
                    SheetComponentsKt.BottomSheet(callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 16:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    MediaUtils.BackArrowButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 17:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    ComposeComponents.ConfirmDismissDialog(callback, composer, androidx.compose.runtime.u_2.M(7));
                    return unit;
                }
            case 18:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    BannerComposables.BannerPlaceholder(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 19:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    int intValue = (Integer) changedObj;
                    // Same gate as case 12. Here the button colors are built from a fixed ARGB
                    // constant at 0.24 alpha, paired with white.
                    if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : noFlag)) {
                        PaddingValues padding = material.ButtonStyles.contentPadding;
                        ButtonColors colors = g0_2.a(graphics.AppColors.withAlpha(0.24F, graphics.ColorFactory.fromArgb(4288453788L)), graphics.AppColors.white, 0L, 0L, composer, 12);
                        androidx.compose.foundation.shape.RoundedCornerShape shape = shapes.ShapeHelper.rounded(8);
                        // Applies d with 1.0F and then f with 42 to the base modifier.
                        r1.p_2 sized = z1_2.f(z1_2.d(companion, 1.0F), 42);
                        // Same trailing integer arguments and shape as the Button call in case 12;
                        // only the modifier, colors and content differ.
                        ButtonComposables.Button(this.content, sized, false, shape, colors, null, null, null, ImageGeneratorComposables.lambda3, composer, 805306416, 484);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 20:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    int intValue = (Integer) changedObj;
                    // Same gate as case 12; when it fails, only V runs.
                    if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : noFlag)) {
                        r1.p_2 sized = z1_2.d(companion, 1.0F);
                        // Uses a Surface instead of a Button, with the sized modifier and
                        // ImageGeneratorComposables.lambda4 as its content.
                        ButtonComposables.Surface(this.content, sized, false, null, null, null, ImageGeneratorComposables.lambda4, composer, 805306416, 508);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 21:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    ImageGeneratorComposables.GenerateImageButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 22:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    AiEditSheetKt.uploadButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 23:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    AiEditSheetKt.ImageQualityHint(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 24:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    int intValue = (Integer) changedObj;
                    if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : noFlag)) {
                        lambdas.ComposableCache lambda9 = VideoGenComposables.lambda9;
                        // Passes null as the modifier, unlike case 20, and uses
                        // VideoGenComposables.lambda9 as its content.
                        ButtonComposables.Surface(this.content, null, false, null, null, null, lambda9, composer, 805306368, 510);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 25:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    VideoGenComposables.showCommonIssues(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 26:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    AppUtils.CreateCharacterButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 27:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    LoginScreenKt.ActionButton(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            case 28:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    AccountSettingsComposables.AccountDeleteRow(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Uses the same AccountSettingsComposables owner as case 28, which renders
                    // AccountDeleteRow instead.
                    AccountSettingsComposables.AccountIdRow(callback, composer, androidx.compose.runtime.u_2.M(1));
                    return unit;
                }
        }
    }

    /**
     * Here the index comes first, while in the three-argument constructor it comes second.
     */
    public SwitchedComposableLambda(int index, kotlin.jvm.functions.Function0 callback) {
        caseIndex = index;
        content = callback;
    }
}
