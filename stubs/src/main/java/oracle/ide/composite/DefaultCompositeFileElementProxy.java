// Stand-in for the IDE host's default composite-element proxy: an element of the given class stands for the files of its children (and of their children when the container style is recursive) plus, as addParentURL says, its own.
package oracle.ide.composite;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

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

  public URL[] getCompositeFileURLs(Element compositeElement)
  {
    Collection urls = new ArrayList();
    addParentURL(urls, compositeElement);
    addChildURLs(urls, compositeElement);
    return urls.isEmpty() ? null : (URL[]) urls.toArray(new URL[urls.size()]);
  }

  /** Whether the children's children count too. */
  protected boolean isContainerStyleRecursive()
  {
    return true;
  }

  /** Adds the file of the container itself. */
  protected void addParentURL(Collection compositeFileUrls, Element parent)
  {
    if (parent instanceof Locatable && ((Locatable) parent).getURL() != null)
      compositeFileUrls.add(((Locatable) parent).getURL());
  }

  private void addChildURLs(Collection urls, Element parent)
  {
    if (!parent.mayHaveChildren())
      return;
    for (Iterator it = parent.getChildren(); it != null && it.hasNext(); )
    {
      Object child = it.next();
      if (child instanceof Locatable && ((Locatable) child).getURL() != null)
        urls.add(((Locatable) child).getURL());
      if (child instanceof Element && isContainerStyleRecursive())
        addChildURLs(urls, (Element) child);
    }
  }
}
