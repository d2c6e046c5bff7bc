// Stand-in for the IDE extension API's context of an element's start: where visitors of its children are registered.
package javax.ide.extension;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class ElementStartContext extends ElementContext
{
  private final Map<String, ElementVisitor> visitors = new HashMap<String, ElementVisitor>();

  ElementStartContext(Element element, Extension extension, URI source, Map scope)
  {
    super(element, extension, source, scope);
  }

  /** The visitor of this element's children named name. */
  public void registerChildVisitor(ElementName name, ElementVisitor visitor)
  {
    visitors.put(name.toString(), visitor);
  }

  ElementVisitor visitorFor(String key)
  {
    return visitors.get(key);
  }
}
