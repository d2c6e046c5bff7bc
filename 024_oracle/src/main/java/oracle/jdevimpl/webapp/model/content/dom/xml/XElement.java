/*
 * Shows an XML DOM element as a web element. The id, class list and inline style are read from its
 * attributes on every call, and nothing is cached.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.util.StringTokenizer;

import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclarationImpl;

import org.w3c.dom.Element;

/**
 * An element of an XML DOM as a web DOM element: its id and classes read from its attributes.
 */
public class XElement
  extends XNode
  implements OElement
{
  public XElement(Element element)
  {
    super(element);
  }

  public String getID()
  {
    return getAttributeValue("id"); //$NON-NLS-1$
  }

  public String[] getClasses()
  {
    // A missing class attribute gives null, not an empty array. An empty value gives an empty
    // array.
    String value = getAttributeValue("class"); //$NON-NLS-1$
    if (value == null)
      return null;
    // StringTokenizer splits on whitespace, so " a  b " gives {"a", "b"}.
    StringTokenizer tokens = new StringTokenizer(value);
    String[] classes = new String[tokens.countTokens()];
    for (int i = 0; i < classes.length; i++)
      classes[i] = tokens.nextToken();
    return classes;
  }

  public boolean isClassDefined(String className)
  {
    String[] classes = getClasses();
    // The match is exact and case-sensitive. With no class attribute the result is false.
    for (int i = 0; classes != null && i < classes.length; i++)
    {
      if (classes[i].equals(className))
        return true;
    }
    return false;
  }

  public OCSSStyleDeclaration getStyleDeclaration()
  {
    // A new declaration is built on each call from the style attribute as it is at that moment.
    OCSSStyleDeclarationImpl style = new OCSSStyleDeclarationImpl(this, "style"); //$NON-NLS-1$
    style.setCssText(getAttributeValue("style")); //$NON-NLS-1$
    return style;
  }

  public void preAccept(ContentVisitor visitor)
  {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor)
  {
    visitor.postVisit(this);
  }
}
