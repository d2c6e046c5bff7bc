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
    if (compositeElement instanceof Locatable && ((Locatable) compositeElement).getURL() != null)
      urls.add(((Locatable) compositeElement).getURL());
    Iterator children = compositeElement.getChildren();
    while (children != null && children.hasNext())
    {
      Object child = children.next();
      if (child instanceof Locatable && ((Locatable) child).getURL() != null)
        urls.add(((Locatable) child).getURL());
    }
    return urls.isEmpty() ? null : urls.toArray(new URL[urls.size()]);
  }
}
