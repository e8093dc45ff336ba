/*
 * A stateless singleton event. Any instance equals any other, the hash is a fixed constant, and
 * toString returns CancelCustomTypeCreation.
 */
package app.concept.create;

public final class CancelCustomTypeAction extends CharacterEditorKt {

  public static final CancelCustomTypeAction INSTANCE = new CancelCustomTypeAction();

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof CancelCustomTypeAction;
  }

  @Override
  public int hashCode() {
    return 1050266632;
  }

  @Override
  public String toString() {
    return "CancelCustomTypeCreation";
  }
}
