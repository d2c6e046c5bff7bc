// Stand-in for the IDE's deployment framework: one source of a file group's files (a directory, the project's output, its source path ...).
package oracle.jdeveloper.deploy.common;

import java.net.URL;

public class Contributor
{
  private int _type;
  private URL _location;

  public Contributor()
  {
  }

  /** type: 1 a directory or archive at location, 2 the project output, 3 the additional class path,
      4 a directory at location, 5 the HTML root, 6 the project source path, 7/8 dependencies. */
  public Contributor(int type, URL location)
  {
    _type = type;
    _location = location;
  }

  public int getType()
  {
    return _type;
  }

  public void setType(int type)
  {
    _type = type;
  }

  public URL getLocation()
  {
    return _location;
  }

  public void setLocation(URL location)
  {
    _location = location;
  }
}
