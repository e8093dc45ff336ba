/*
 * Declares two getters: getExtras yields a DrawableImage and getResult an ImageRequest.
 */
package app.image.request;

import app.image.core.DrawableImage;

public interface ImageResultSource {
    DrawableImage getExtras();

    ImageRequest getResult();
}
