// Stand-in for the help engine's help set: reads a help set file (its title, topic maps and
// views) and maps topic ids to the URLs of their HTML pages.
//   <helpset><title>..</title>
//     <maps><mapref location="map.xml"/></maps>   map.xml: <map><mapID target="id" url="a.html"/></map>
//     <view><name>..</name><label>..</label><type>navigator class</type>
//       <data engine="data engine class">toc.xml</data></view>
//   </helpset>
package oracle.help.library.helpset;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.help.common.View;
import oracle.help.library.Book;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HelpSet implements Book
{
  private final URL _url;
  private String _title;
  private final Map _ids = new HashMap();
  private final List _views = new ArrayList();

  public HelpSet(URL url) throws HelpSetParseException
  {
    _url = url;
    try
    {
      Document doc = _parse(url);
      _title = _text(doc.getDocumentElement(), "title");
      NodeList maps = doc.getElementsByTagName("mapref");
      for (int i = 0; i < maps.getLength(); i++)
      {
        URL mapURL = new URL(url, ((Element) maps.item(i)).getAttribute("location"));
        NodeList ids = _parse(mapURL).getElementsByTagName("mapID");
        for (int j = 0; j < ids.getLength(); j++)
        {
          Element id = (Element) ids.item(j);
          _ids.put(id.getAttribute("target"), new URL(mapURL, id.getAttribute("url")));
        }
      }
      NodeList views = doc.getElementsByTagName("view");
      for (int i = 0; i < views.getLength(); i++)
      {
        Element v = (Element) views.item(i);
        Element data = (Element) v.getElementsByTagName("data").item(0);
        URL dataURL = (data == null) ? null : new URL(url, data.getTextContent().trim());
        String engine = (data == null || !data.hasAttribute("engine")) ? null : data.getAttribute("engine");
        _views.add(new View(this, _text(v, "name"), _text(v, "type"), _text(v, "label"), dataURL, engine));
      }
    }
    catch (Exception e)
    {
      throw new HelpSetParseException(url + ": " + e.getMessage());
    }
  }

  private static Document _parse(URL url) throws Exception
  {
    try (InputStream in = url.openStream())
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
  }

  private static String _text(Element e, String tag)
  {
    NodeList l = e.getElementsByTagName(tag);
    return (l.getLength() == 0) ? null : l.item(0).getTextContent().trim();
  }

  public URL mapIDToURL(String id)
  {
    return (id == null) ? null : (URL) _ids.get(id);
  }

  public String getTitle()
  {
    return _title;
  }

  public URL getURL()
  {
    return _url;
  }

  /** The views whose navigator type is the given class name, or null if there are none. */
  public View[] getViewsByType(String type)
  {
    List found = new ArrayList();
    for (int i = 0; i < _views.size(); i++)
      if (type.equals(((View) _views.get(i)).getType()))
        found.add(_views.get(i));
    return found.isEmpty() ? null : (View[]) found.toArray(new View[found.size()]);
  }

  /** All the views of this help set. */
  public List getViews()
  {
    return _views;
  }
}
