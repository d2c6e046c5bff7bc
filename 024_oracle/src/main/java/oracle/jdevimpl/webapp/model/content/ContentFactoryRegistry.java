package oracle.jdevimpl.webapp.model.content;

import java.util.HashMap;
import java.util.Map;

/**
 * The content factory of each markup namespace (HTML, JSP, ...), registered by the document kinds
 * that know the namespace; the null namespace is HTML without a namespace.
 */
public final class ContentFactoryRegistry
{
  private static final Map _sFactories = new HashMap();

  private ContentFactoryRegistry()
  {
  }

  public static synchronized void registerContentFactory(String namespaceUri, ContentFactory factory)
  {
    _sFactories.put(namespaceUri, factory);
  }

  /** The factory registered for the namespace; null when there is none. */
  public static synchronized ContentFactory getContentFactory(String namespaceUri)
  {
    return (ContentFactory)_sFactories.get(namespaceUri);
  }

  /**
   * Registers a factory of the class named (made by its public no-argument constructor).
   */
  public static void registerContentFactory(String namespaceUri, String factoryClassName)
  {
    try
    {
      registerContentFactory(namespaceUri,
        (ContentFactory)Class.forName(factoryClassName).getDeclaredConstructor().newInstance());
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException(factoryClassName, e);
    }
  }
}
