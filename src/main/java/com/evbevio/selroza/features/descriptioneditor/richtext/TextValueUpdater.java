/*
 * Coroutine body that computes the displayed text of a rich text field and writes it to
 * valueState. With a line limit, a positive width and flagState false, it lays out the content at
 * that width. If the layout overflows, it appends the ellipsis and expand tokens and trims the
 * content to the longest prefix that still fits. With flagState true and singleLine false, it
 * instead appends tokens through RichTextEditorKt.concatSpans; in every other case the content is
 * stored unchanged.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.z0_2;

import app.dispatch2.n0_2;
import app.dispatch2.p0_2;
import app.dispatch2.r0_2;

public final class TextValueUpdater extends qj.i_2 implements zj.f_2 {
    public TextValueUpdater(Integer num, boolean z, b3.g_2 contentHolder, Tokens tokens, p0_2 textLayoutEngine, r0_2 textStyle, z0_2 state, z0_2 state2, z0_2 state3, oj.c_2 continuation) {
        super(2, continuation);
        this.maxLines = num;
        this.singleLine = z;
        this.value = contentHolder;
        this.transformer = tokens;
        this.layout = textLayoutEngine;
        this.constraints = textStyle;
        this.widthState = state;
        this.flagState = state2;
        this.valueState = state3;
    }

    @Override
    public final oj.c_2 create(Object obj, oj.c_2 continuation) {
        // Builds a fresh instance with the same captured inputs and the new continuation; the
        // first argument is not used.
        return new TextValueUpdater(this.maxLines, this.singleLine, this.value, this.transformer, this.layout, this.constraints, this.widthState, this.flagState, this.valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to lk.a0_2 and the second to the continuation, then the body
        // runs with kj.g0_2.a as its input.
        return ((TextValueUpdater) create((lk.a0_2) obj, (oj.c_2) obj2)).invokeSuspend(kj.g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.g_2 concatSpans;
        pj.a_2 coroutineSingletons = pj.a_2.COROUTINE_SUSPENDED;
        dm.a_2.T(obj);
        Integer num = this.maxLines;
        b3_2 state = this.flagState;
        boolean z = this.singleLine;
        Tokens tokens = this.transformer;
        z0_2 state2 = this.valueState;
        b3.g_2 contentHolder = this.value;
        // Trimming needs both a limit and a width above zero; if either is missing, control falls
        // to the plain path at the end, where flagState and singleLine alone decide.
        if (num != null) {
            b3_2 state3 = this.widthState;
            if (((Number) state3.getValue()).intValue() > 0) {
                if (((Boolean) state.getValue()).booleanValue()) {
                    // In single-line mode, flagged content is stored unchanged.
                    if (!z) {
                        contentHolder = RichTextEditorKt.concatSpans(contentHolder, tokens);
                    }
                } else {
                    int intValue = num.intValue();
                    int intValue2 = ((Number) state3.getValue()).intValue();
                    p0_2 textLayoutEngine = this.layout;
                    r0_2 textStyle = this.constraints;
                    // The width comes from widthState and the second bound is Integer.MAX_VALUE. A
                    // layout counts as overflowing when its b.f exceeds maxLines or its d() is
                    // true.
                    n0_2 fullLayout = p0_2.a(textLayoutEngine, contentHolder, textStyle, n3.b_2.b(intValue2, Integer.MAX_VALUE, 5));
                    if (fullLayout.b.f > intValue || fullLayout.d()) {
                        b3.d_2 contentBuilder = new b3.d_2();
                        contentBuilder.a(contentHolder);
                        b3.g_2 ellipsis = tokens.ellipsis;
                        b3.g_2 expand = tokens.expand;
                        contentBuilder.a(ellipsis);
                        contentBuilder.a(expand);
                        b3.g_2 withTokens = contentBuilder.g();
                        n0_2 withTokensLayout = p0_2.a(textLayoutEngine, withTokens, textStyle, n3.b_2.b(intValue2, Integer.MAX_VALUE, 5));
                        // The full content with tokens is tried first; only if that also overflows
                        // is the content cut down.
                        if (withTokensLayout.b.f > intValue || withTokensLayout.d()) {
                            // Binary search for the longest prefix that still fits with the tokens appended.
                            int length = contentHolder.b.length();
                            b3.g_2 best = null;
                            int i = 0;
                            // For 100 characters where prefixes up to 37 fit, the midpoints tried
                            // are 50 (over), 24, 37 (fit), 43, 40 and 38 (over), ending with best
                            // at 37. Each step runs one layout.
                            while (i <= length) {
                                int i2 = (i + length) / 2;
                                b3.d_2 contentBuilder2 = new b3.d_2();
                                contentBuilder2.a(contentHolder.subSequence(0, i2));
                                contentBuilder2.a(ellipsis);
                                contentBuilder2.a(expand);
                                b3.g_2 candidate = contentBuilder2.g();
                                n0_2 candidateLayout = p0_2.a(textLayoutEngine, candidate, textStyle, n3.b_2.b(intValue2, Integer.MAX_VALUE, 5));
                                if (candidateLayout.b.f > intValue || candidateLayout.d()) {
                                    length = i2 - 1;
                                } else {
                                    best = candidate;
                                    i = i2 + 1;
                                }
                            }
                            // If even the empty prefix plus tokens overflows, best stays null and
                            // only the two tokens are shown.
                            if (best != null) {
                                withTokens = best;
                            } else {
                                b3.d_2 contentBuilder3 = new b3.d_2();
                                contentBuilder3.a(ellipsis);
                                contentBuilder3.a(expand);
                                withTokens = contentBuilder3.g();
                            }
                        }
                        contentHolder = withTokens;
                    }
                }
                // This path stores its result and returns, skipping the plain path below.
                state2.setValue(contentHolder);
                return kj.g0_2.a;
            }
        }
        if (!((Boolean) state.getValue()).booleanValue() || z) {
            concatSpans = contentHolder;
        } else {
            concatSpans = RichTextEditorKt.concatSpans(contentHolder, tokens);
        }
        state2.setValue(concatSpans);
        return kj.g0_2.a;
    }
    public final Integer maxLines;
    public final boolean singleLine;
    public final b3.g_2 value;
    public final Tokens transformer;
    public final p0_2 layout;
    public final r0_2 constraints;
    public final z0_2 widthState;
    public final z0_2 flagState;
    public final z0_2 valueState;
}
