/*
 * Thread factory that gives every new thread the same name and the daemon flag chosen at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   public final String namePrefix;
   public final boolean daemon;

   public DaemonThreadFactory(String namePrefix, boolean daemon) {
      this.namePrefix = namePrefix;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      // The prefix is used as the whole thread name, so all threads from one factory share it.
      Thread thread = new Thread(runnable, this.namePrefix);
      thread.setDaemon(this.daemon);
      return thread;
   }
}
