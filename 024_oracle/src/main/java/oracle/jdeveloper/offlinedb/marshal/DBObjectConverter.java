package oracle.jdeveloper.offlinedb.marshal;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.marshal.xml.ObjectWrapper;
import oracle.ide.marshal.xml.ToDomConverter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The converter of database objects in offline database files. The objects are written as beans
 * by the default marshalling, so it converts nothing itself; its helpers read the values of an
 * element written either as child elements or as attributes.
 */
public class DBObjectConverter implements ToDomConverter
{
  public boolean toElement(ObjectWrapper wrapper, Element element, Class type, Object2Dom object2Dom)
  {
    return false;
  }

  public boolean toObject(ObjectWrapper wrapper, Element element, Class type, Object2Dom object2Dom)
  {
    return false;
  }

  /** The first child element of that local name; null when there is none. */
  public static Element getChildElement(Element element, String name)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        if (name.equals(local))
          return (Element) n;
      }
    }
    return null;
  }

  /** The text of the child element of that name, else the attribute of that name; null when neither is there. */
  public static String getChildTextOrAttribute(Element element, String name)
  {
    Element child = getChildElement(element, name);
    if (child != null)
      return child.getTextContent();
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }
}
