package app.share3;

import java.util.ArrayList;

/**
 * Supplies the items to share as an untyped ArrayList through getItems.
 */
public interface ShareItemsSource {
    ArrayList getItems();
}
