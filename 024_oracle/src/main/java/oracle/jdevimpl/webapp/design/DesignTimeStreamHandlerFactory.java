package oracle.jdevimpl.webapp.design;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * The DTE redirecting factory
 */
public final class DesignTimeStreamHandlerFactory implements
  URLStreamHandlerFactory {

  /**
   * Create a DesignTimeStreamhandler for supported protocols (those that
   * start with "orajdevdte").
   * @param protocol the name of the protocol
   * @return an instance of the URLStreamHandler DesignTimeStreamHandler; 
   * null otherwise
   */
  public URLStreamHandler createURLStreamHandler(String protocol) {
    // Any protocol starting with the prefix is handled here. Returning null lets the JDK use its
    // built-in handler for the protocol.
    if (protocol.startsWith("orajdevdte")) {
      return new DesignTimeStreamHandler();
    }

    // use default
    return null;
  }
}
