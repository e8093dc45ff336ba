// Stands in for ui's AndroidVectorResources (internal there; renamed app.ui.vector.VectorAttrs): the
// styleable arrays of <vector>, <group>, <path> and <clip-path>.
package app.ui.vector;

import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources;

public final class VectorAttrs {
    private VectorAttrs() {}

    public static final int[] VECTOR = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY();
    public static final int[] GROUP = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_GROUP();
    public static final int[] PATH = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_PATH();
    public static final int[] CLIP_PATH = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_CLIP_PATH();
}
