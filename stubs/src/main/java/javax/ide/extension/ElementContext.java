// Stand-in for the IDE extension API's element context: the manifest element being visited, its extension and the scope data its visitors share.
package javax.ide.extension;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ElementContext
{
  private final Element element;
  private final Extension extension;
  private final URI source;
  private final Map scope;

  ElementContext(Element element, Extension extension, URI source, Map scope)
  {
    this.element = element;
    this.extension = extension;
    this.source = source;
    this.scope = scope;
  }

  /** Data of this element's scope: what its ancestors put is seen here; what is put here, only by it and its descendants. */
  public Map getScopeData()
  {
    return scope;
  }

  /** The attribute's value, or null when the element has none. */
  public String getAttributeValue(String name)
  {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  public Extension getExtension()
  {
    return extension;
  }

  /** Where the manifest was read from. */
  public URI getExtensionSourceURI()
  {
    return source;
  }

  Element getElement()
  {
    return element;
  }

  static String key(String namespaceURI, String localName)
  {
    return new ElementName(namespaceURI, localName).toString();
  }

  /** Visits element with visitor, then its children with the visitors registered at its start. */
  static void visit(ElementVisitor visitor, Element element, Extension extension, URI source, Map parentScope)
  {
    Map scope = new HashMap(parentScope);
    ElementStartContext start = new ElementStartContext(element, extension, source, scope);
    visitor.start(start);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      Element child = (Element) n;
      String local = child.getLocalName() != null ? child.getLocalName() : child.getTagName();
      ElementVisitor v = start.visitorFor(key(child.getNamespaceURI(), local));
      if (v != null)
        visit(v, child, extension, source, scope);
    }
    visitor.end(new ElementEndContext(element, extension, source, scope));
  }
}
