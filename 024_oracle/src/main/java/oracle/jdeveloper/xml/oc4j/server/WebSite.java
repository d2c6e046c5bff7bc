package oracle.jdeveloper.xml.oc4j.server;

/**
 * A web-site element of the server configuration (server.xml): names a web site's configuration
 * file; bound to the DOM by ApplicationServerBinding.
 */
public interface WebSite
{
  /** The web site's configuration file, relative to server.xml. */
  String getPath();

  void setPath(String path);
}
