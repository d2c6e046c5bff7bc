package oracle.jdeveloper.xml.oc4j.server;

/**
 * A library the server loads (element library of server.xml), named by its path.
 */
public interface Library
{
  String getPath();
  void setPath(String value);
}
