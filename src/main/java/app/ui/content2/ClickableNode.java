/*
 * A modifier node that registers an action handler under ActionKey.key. On reset the handler is a
 * fresh ActionEvent, and on configure it is a ConfigLambda wrapping the given builder.
 */
package app.ui.content2;

import app.ui.ActionEvent;
import q2.LayoutAwareNode;
import q2.Snapshot;
import r1.ModifierNode;
import y2.ConfigBuilder;

public final class ClickableNode extends ModifierNode implements LayoutAwareNode {
    public ActionEvent action;

    @Override // q2.LayoutAwareNode
    public final void onReset() {
        ActionEvent actionEvent = new ActionEvent(22);
        Snapshot.registerHandler(this, ActionKey.key, actionEvent);
    }

    @Override // q2.LayoutAwareNode
    public final void configure(ConfigBuilder configBuilder) {
        Snapshot.registerHandler(this, ActionKey.key, new ConfigLambda(configBuilder, 0));
        // Throws NullPointerException if action is still null, which happens only after the
        // handler has been registered.
        this.action.getClass();
    }
}
