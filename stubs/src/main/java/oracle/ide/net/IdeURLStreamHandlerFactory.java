// Stand-in for the IDE host's URL stream handler registry: add-ins add factories for their own protocols; the IDE's URLs open through them.
package oracle.ide.net;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class IdeURLStreamHandlerFactory
{
  private static final List<URLStreamHandlerFactory> factories = new ArrayList<URLStreamHandlerFactory>();

  private IdeURLStreamHandlerFactory()
  {
  }

  public static synchronized void addFactory(URLStreamHandlerFactory factory)
  {
    factories.add(factory);
  }

  /** The handler the first factory that knows protocol gives, or null. */
  static synchronized URLStreamHandler findHandler(String protocol)
  {
    for (URLStreamHandlerFactory f : factories)
    {
      URLStreamHandler h = f.createURLStreamHandler(protocol);
      if (h != null)
        return h;
    }
    return null;
  }
}
