/*
 * A modifier node keyed by ActionKey.key whose configure passes the builder to its action unless
 * disabled is set. isActive always reports true.
 */
package app.ui.content2;

import app.ui.ShareSession;
import q2.LayoutAwareNode;
import q2.PointerInputNode;
import r1.ModifierNode;
import y2.ConfigBuilder;

public final class PointerDisabledNode extends ModifierNode implements PointerInputNode, LayoutAwareNode {
    public ShareSession action;
    /**
     * Defaults to false, so a new node passes every configure call through to action.
     */
    public boolean disabled;

    @Override // q2.PointerInputNode
    public final Object nodeKind() {
        return ActionKey.key;
    }

    @Override // q2.LayoutAwareNode
    public final void configure(ConfigBuilder configBuilder) {
        if (!this.disabled) {
            this.action.invoke(configBuilder);
        }
    }

    @Override // q2.LayoutAwareNode
    public final boolean isActive() {
        return true;
    }
}
