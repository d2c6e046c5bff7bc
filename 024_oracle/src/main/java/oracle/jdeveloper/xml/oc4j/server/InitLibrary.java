package oracle.jdeveloper.xml.oc4j.server;

/**
 * A library the server loads (element init-library of server.xml), named by its path.
 */
public interface InitLibrary
{
  String getPath();
  void setPath(String value);
}
