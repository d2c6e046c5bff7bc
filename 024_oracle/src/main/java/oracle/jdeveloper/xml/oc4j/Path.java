package oracle.jdeveloper.xml.oc4j;

/**
 * An element of a server descriptor that names a file or directory in its path attribute.
 */
public interface Path
{
  String getPath();

  void setPath(String path);
}
