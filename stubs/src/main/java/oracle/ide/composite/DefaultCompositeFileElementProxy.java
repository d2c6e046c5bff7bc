// Stand-in for the IDE host's default composite-element proxy: an element of the class stands for the files of its children.
package oracle.ide.composite;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;

public class DefaultCompositeFileElementProxy extends AbstractCompositeFileElementProxy
{
  private final Class elementClass;

  public DefaultCompositeFileElementProxy(Class elementClass)
  {
    this.elementClass = elementClass;
  }

  public Class getCompositeElementClass()
  {
    return elementClass;
  }

  /** The URLs of the element itself and of its located children; null when there are none. */
  public URL[] getCompositeFileURLs(Element compositeElement)
  {
    List<URL> urls = new ArrayList<URL>();
    addParentURL(urls, compositeElement);
    addChildURLs(urls, compositeElement);
    return urls.isEmpty() ? null : urls.toArray(new URL[urls.size()]);
  }

  /** Whether the children's children count too (the EJB add-in's proxy says no). */
  protected boolean isContainerStyleRecursive()
  {
    return false;
  }

  /** Adds the file of the element itself (a subclass may leave it out). */
  protected void addParentURL(java.util.Collection compositeFileUrls, Element parent)
  {
    if (parent instanceof Locatable && ((Locatable) parent).getURL() != null)
      compositeFileUrls.add(((Locatable) parent).getURL());
  }

  private void addChildURLs(List<URL> urls, Element parent)
  {
    Iterator children = parent.getChildren();
    while (children != null && children.hasNext())
    {
      Object child = children.next();
      if (child instanceof Locatable && ((Locatable) child).getURL() != null)
        urls.add(((Locatable) child).getURL());
      if (child instanceof Element && isContainerStyleRecursive())
        addChildURLs(urls, (Element) child);
    }
  }
}
