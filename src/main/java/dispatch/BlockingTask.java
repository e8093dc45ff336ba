/*
 * Declares a TaskQueue subtype that adds no fields or methods.
 */
package dispatch;

import internal.TaskQueue;

public final class BlockingTask extends TaskQueue {}
