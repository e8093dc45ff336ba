/*
 * Each time invoke runs, returns a value chosen by the int given at construction. Cases 0 to 15
 * return default settings, flags and theme objects. Cases 16 onward return kotlinx
 * ArrayListSerializer instances for several element types. Results built with a constructor are
 * new on every call, while INSTANCE and VALUE results are shared objects. StateDefaults uses case
 * 6 with AppUtils.newLazy and case 7 as the default factory of a StaticProvidableCompositionLocal.
 */
package app.ui;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.UUID;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import apimodels.AiVideoImageInfoSerializer;
import apimodels.ConceptContributionRankItemSerializer;
import apimodels.ConceptRankSerializer;
import apimodels.ImageInfoSerializer;
import app.callbacks2.ZeroArgCallback;
import state.StateHolder;
import tokens.ColorTokens;
import tokens.DefaultTypography;
import values.FloatValueHolder;

public final class SerializerFactory implements ZeroArgCallback {
    /**
     * Values 0 to 28 each have their own case; any other value, negatives included, reaches the
     * default, which returns a ConceptDetail list serializer.
     */
    public final int $switch;

    public SerializerFactory(int i) {
        this.$switch = i;
    }

    // $switch selects the default value or serializer this factory produces.
    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                float f = DraftSaveState.DEFAULT;
                // Cases 0 to 2 return shared VALUE objects, not new ones.
                return DraftSaveDefaults.VALUE;
            case 1:
                CompositionLocal compositionLocal = TopBarKt.TopBarStyleLocal;
                return TopBarDefaultStyle.VALUE;
            case 2:
                CompositionLocal compositionLocal2 = TopBarKt.TopBarStyleLocal;
                return TopBarAltStyle.VALUE;
            case 3:
                // Case 3 copies the color tokens into locals and builds a new ThemeColors on each
                // call.
                long color1 = ColorTokens.color1;
                long color2 = ColorTokens.color2;
                long color3 = ColorTokens.color3;
                long color4 = ColorTokens.color4;
                long color5 = ColorTokens.color5;
                long color6 = ColorTokens.color6;
                long color7 = ColorTokens.color7;
                long color8 = ColorTokens.color8;
                long color9 = ColorTokens.color9;
                long color10 = ColorTokens.color10;
                long color11 = ColorTokens.color11;
                long color12 = ColorTokens.color12;
                long color13 = ColorTokens.color13;
                long color14 = ColorTokens.color14;
                long color15 = ColorTokens.color15;
                long color16 = ColorTokens.color16;
                long color17 = ColorTokens.color17;
                long color18 = ColorTokens.color18;
                long color19 = ColorTokens.color19;
                long color20 = ColorTokens.color20;
                long color21 = ColorTokens.color21;
                long color22 = ColorTokens.color22;
                long color23 = ColorTokens.color23;
                long color24 = ColorTokens.color24;
                long color25 = ColorTokens.color25;
                long color26 = ColorTokens.color26;
                long color27 = ColorTokens.color27;
                long color28 = ColorTokens.color28;
                long color36 = ColorTokens.color36;
                long color30 = ColorTokens.color30;
                long color31 = ColorTokens.color31;
                long color32 = ColorTokens.color32;
                long color33 = ColorTokens.color33;
                long color34 = ColorTokens.color34;
                long color29 = ColorTokens.color29;
                long color35 = ColorTokens.color35;
                long color37 = ColorTokens.color37;
                long color38 = ColorTokens.color38;
                long color39 = ColorTokens.color39;
                long color40 = ColorTokens.color40;
                long color41 = ColorTokens.color41;
                long color42 = ColorTokens.color42;
                long color43 = ColorTokens.color43;
                long color44 = ColorTokens.color44;
                long color45 = ColorTokens.color45;
                long color46 = ColorTokens.color46;
                long color47 = ColorTokens.color47;
                // ThemeColors takes 48 longs in this exact order; which token fills which slot
                // depends on argument position, not on the local names.
                return new ThemeColors(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, color1, color20, color21, color22, color23, color24,
                        color25, color26, color27, color28, color36, color29, color30, color31, color32, color33, color34, color35, color37, color38, color39, color40, color41, color42, color43, color44, color45,
                        color46, color47);
            case 4:
                StaticProvidableCompositionLocal flagLocal = ThemeColorResolver.LocalFlag;
                // Cases 4 and 6 return TRUE and case 8 returns FALSE, each as a boxed Boolean.
                return Boolean.TRUE;
            case 5:
                // Returned as a boxed Float.
                return 1.0F;
            case 6:
                StateHolder stateHolder = StateDefaults.defaultState;
                return Boolean.TRUE;
            case 7:
                // A new FloatValueHolder(48) is created per call; StateDefaults uses this case as
                // its composition local default.
                return new FloatValueHolder(48);
            case 8:
                StaticProvidableCompositionLocal flagLocal2 = FlagLocals.LocalFlag;
                return Boolean.FALSE;
            case 9:
                return SharedDefault.INSTANCE;
            case 10:
                // A fresh random UUID is created on every call, so two invocations return
                // different objects.
                return UUID.randomUUID();
            case 11:
                // Cases 11, 12, 13 and 15 build new objects per call, so callers never share them.
                return new ScrollConfig();
            case 12:
                return new ContentColorProvider();
            case 13:
                return new FloatValueHolder(0);
            case 14:
                return DefaultTypography.INSTANCE;
            case 15:
                return new TextFieldConfig(null, 32767);
            case 16:
                // From here on, each case builds a new ArrayListSerializer per call.
                return new ArrayListSerializer<>(ConceptContributionRankItemSerializer.INSTANCE);
            case 17:
                // Cases 17, 26 and the default all build a ConceptDetail list serializer.
                return new ArrayListSerializer<>(ConceptDetail.$serializer.INSTANCE);
            case 18:
                // Cases 18 to 20 build the same serializer type, as do cases 21 to 25.
                return new ArrayListSerializer<>(ConceptRankSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer<>(ConceptRankSerializer.INSTANCE);
            case 20:
                return new ArrayListSerializer<>(ConceptRankSerializer.INSTANCE);
            case 21:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 22:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 23:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 26:
                return new ArrayListSerializer<>(ConceptDetail.$serializer.INSTANCE);
            case 27:
                // Cases 27 and 28 build list serializers for two different image info types.
                return new ArrayListSerializer<>(ImageInfoSerializer.INSTANCE);
            case 28:
                return new ArrayListSerializer<>(AiVideoImageInfoSerializer.INSTANCE);
            default:
                return new ArrayListSerializer<>(ConceptDetail.$serializer.INSTANCE);
        }
    }
}
