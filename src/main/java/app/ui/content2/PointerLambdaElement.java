/*
 * Modifier element that creates and updates PointerDisabledNode instances. Two elements are equal
 * only when they hold the very same action object, and the hash code follows that action. An
 * element holding a different action instance is therefore unequal, which leads to update being
 * applied to the existing node.
 */
package app.ui.content2;

import app.ui.ShareSession;
import q2.NodeElement;
import q2.Snapshot;
import r1.ModifierNode;

public final class PointerLambdaElement extends NodeElement {
    public final ShareSession action;

    public PointerLambdaElement(ShareSession shareSession) {
        this.action = shareSession;
    }

    @Override // q2.NodeElement
    public final ModifierNode create() {
        PointerDisabledNode pointerDisabledNode = new PointerDisabledNode();
        // disabled keeps its default of false on a newly created node.
        pointerDisabledNode.action = this.action;
        return pointerDisabledNode;
    }

    @Override // q2.NodeElement
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PointerLambdaElement) && this.action == ((PointerLambdaElement) obj).action;
        }
        return true;
    }

    @Override // q2.NodeElement
    public final void update(ModifierNode modifierNode) {
        PointerDisabledNode pointerDisabledNode = (PointerDisabledNode) modifierNode;
        // Only action is replaced; an existing node keeps its current disabled value.
        pointerDisabledNode.action = this.action;
        // Invalidates the node after swapping the action so that its configuration is refreshed.
        Snapshot.invalidateNode(pointerDisabledNode);
    }

    @Override // q2.NodeElement
    public final int hashCode() {
        return this.action.hashCode();
    }
}
