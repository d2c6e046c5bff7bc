// Stand-in for the IDE host's JSR-198 custom node helper (oracle.ideimpl.jsr198.model.CustomUtil): an extension document's label, icon and tip (none declared in the stand-in).
package oracle.ideimpl.jsr198.model;

import java.net.URISyntaxException;
import java.net.URL;

import javax.ide.model.Document;
import javax.swing.Icon;

import oracle.ide.model.Node;

public final class CustomUtil
{
  private CustomUtil()
  {
  }

  /** The extension's document at url. */
  public static Document getJSRDocument(URL url)
  {
    Document document = new Document();
    try
    {
      document.setURI(url.toURI());
    }
    catch (URISyntaxException e)
    {
      return null;
    }
    return document;
  }

  public static Icon getIcon(Node node)
  {
    return null;
  }

  public static String getLabel(Node node)
  {
    return null;
  }

  public static String getLongLabel(Node node)
  {
    return null;
  }

  public static String getToolTip(Node node)
  {
    return null;
  }
}
