package oracle.jdeveloper.xml.oc4j.server;

/**
 * The rmi-config element of the server configuration (server.xml); its accessors are bound to the DOM
 * by ApplicationServerBinding.
 */
public interface RmiConfig
{
  /** The configuration file, relative to server.xml. */
  String getPath();

  void setPath(String path);
}
