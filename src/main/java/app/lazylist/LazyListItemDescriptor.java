/*
 * Immutable holder of an item's key, type and content-type factories plus its cached composable
 * content. It implements s_2 by returning key and type; contentType and content are read directly
 * from the public fields.
 */
package app.lazylist;

import app.callbacks2.OneArgCallback;

import composable.ComposableCache;

public final class LazyListItemDescriptor implements androidx.compose.foundation.lazy.layout.s_2 {

    public final OneArgCallback key;
    public final OneArgCallback type;
    public final OneArgCallback contentType;
    public final ComposableCache content;

    public LazyListItemDescriptor(OneArgCallback key, OneArgCallback type, OneArgCallback contentType, ComposableCache content) {
        this.key = key;
        this.type = type;
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public final OneArgCallback getKey() {
        return key;
    }

    @Override
    public final OneArgCallback getType() {
        return type;
    }
}
