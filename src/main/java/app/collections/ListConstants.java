/*
 * Shares one immutable empty List of Object as an interface constant; adding to it throws.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

public interface ListConstants {
    List<Object> EMPTY_LIST = Collections.emptyList();
}
