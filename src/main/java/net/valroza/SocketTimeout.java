/*
 * Timeout hooks for a socket: l turns a cause into a SocketTimeoutException with message timeout,
 * and m closes the socket, logging close failures.
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import sl.d_2;

public final
class SocketTimeout extends d_2 {
  public final Socket socket;

  public SocketTimeout(Socket socket) {
    this.socket = socket;
  }

  @Override public final IOException l(IOException cause) {
    SocketTimeoutException ioe = new SocketTimeoutException("timeout");
    if (cause != null) {
      ioe.initCause(cause);
    }
    return ioe;
  }

  @Override public final void m() {
    Socket socket = this.socket;
    try {
      socket.close();
    } catch (Exception e) {
      SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      if (SocketLogger.isIgnorable(e)) {
        SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } else {
        throw e;
      }
    }
  }
}
