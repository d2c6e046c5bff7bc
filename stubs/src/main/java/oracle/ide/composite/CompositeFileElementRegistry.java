// Stand-in for the IDE host's registry of elements that stand for several files (e.g. a form and its
// resources). The stand-in host registers no such element kind, so every element stands for its own file.
package oracle.ide.composite;

import java.net.URL;

import oracle.ide.model.Element;

public final class CompositeFileElementRegistry
{
  private CompositeFileElementRegistry()
  {
  }

  public static boolean isCompositeElement(Element element, String viewType)
  {
    return getCompositeFileURLs(element, viewType) != null;
  }

  public static URL[] getCompositeFileURLs(Element element, String viewType)
  {
    // the registered proxies answer for the elements of their classes
    synchronized (proxies)
    {
      for (AbstractCompositeFileElementProxy p : proxies)
        if (element != null && p.getCompositeElementClass().isInstance(element))
        {
          URL[] urls = p.getCompositeFileURLs(element);
          if (urls != null)
            return urls;
        }
    }
    return null;
  }

  public static boolean isCompositeElement(Element element)
  {
    return isCompositeElement(element, null);
  }

  public static URL[] getCompositeFileURLs(Element element)
  {
    return getCompositeFileURLs(element, null);
  }

  private static final java.util.List<AbstractCompositeFileElementProxy> proxies = new java.util.ArrayList<AbstractCompositeFileElementProxy>();

  /** Registers a proxy that says which files the elements of its class stand for. */
  public static void registerCompositeProxy(AbstractCompositeFileElementProxy proxy)
  {
    synchronized (proxies)
    {
      proxies.add(proxy);
    }
  }
}
