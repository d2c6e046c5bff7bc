// Stand-in for the IDE host's saved window layout: a layout stored at a URL, with a display name from a bundle.
package oracle.ide.layout;

import java.net.URL;

import java.util.ResourceBundle;

public class IdeLayout extends Layout
{
  private final URL url;
  private final String name;

  public IdeLayout(URL url, String name, ResourceBundle bundle, int key)
  {
    this.url = url;
    this.name = name;
  }

  public URL getURL()
  {
    return url;
  }

  public String getName()
  {
    return name;
  }
}
