// Stand-in for the IDE host's helper decorator: a helper in a chain that hands on to the next one.
package oracle.ide.net;

import java.net.URL;

public class URLFileSystemHelperDecorator extends URLFileSystemHelper
{
  private URLFileSystemHelper helper;

  public URLFileSystemHelperDecorator()
  {
    this(new URLFileSystemHelper());
  }

  public URLFileSystemHelperDecorator(URLFileSystemHelper helper)
  {
    this.helper = helper;
  }

  public URLFileSystemHelper getHelper()
  {
    return helper;
  }

  /** Puts decorator between this one and the helper it hands on to. */
  public void insertNextDecorator(URLFileSystemHelperDecorator decorator)
  {
    decorator.helper = this.helper;
    this.helper = decorator;
  }

  public String getFileName(URL url)
  {
    return helper.getFileName(url);
  }

  public String getPlatformPathName(URL url)
  {
    return helper.getPlatformPathName(url);
  }
}
