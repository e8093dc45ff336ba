/*
 * Holds one shared Typography, built once at class load from a single TextStyle whose three text
 * units come from 16, 0.5 and 24; ThemeWrappers passes it to MaterialTheme.
 */
package app.ui.theme;

import app.dispatch2.TextStyle;

import app.media.MediaUtils;

import app.ui.Typography;

import styles.ButtonStyle;

public abstract class TypographyHolder {

    public static final Typography bodyStyle = new Typography(
            new TextStyle(0L, MediaUtils.toTextUnit(16, 4294967296L),
                    ButtonStyle.regular, MediaUtils.toTextUnit((float) 0.5, 4294967296L),
                    null, 0, MediaUtils.toTextUnit(24, 4294967296L),
                    null, null, 16645977),
            32255);
}
