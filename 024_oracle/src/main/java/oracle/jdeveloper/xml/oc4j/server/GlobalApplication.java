package oracle.jdeveloper.xml.oc4j.server;

/**
 * The global-application element of the server configuration (server.xml); its accessors are bound to the DOM
 * by ApplicationServerBinding.
 */
public interface GlobalApplication
{
  String getName();

  /** The global application's configuration file (relative to server.xml). */
  String getPath();
}
