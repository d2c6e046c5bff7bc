// Stand-in for the IDE extension API's context of an element's end: its text is whole.
package javax.ide.extension;

import java.net.URI;
import java.util.Map;

import org.w3c.dom.Element;

public class ElementEndContext extends ElementContext
{
  ElementEndContext(Element element, Extension extension, URI source, Map scope)
  {
    super(element, extension, source, scope);
  }

  /** The element's text, trimmed. */
  public String getText()
  {
    return getElement().getTextContent().trim();
  }
}
