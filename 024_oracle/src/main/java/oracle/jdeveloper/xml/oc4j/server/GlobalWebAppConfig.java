package oracle.jdeveloper.xml.oc4j.server;

/**
 * The global-web-app-config element of the server configuration (server.xml); its accessors are bound to the DOM by
 * ApplicationServerBinding.
 */
public interface GlobalWebAppConfig
{
  /** The global web application's configuration file (relative to server.xml). */
  String getPath();
}
