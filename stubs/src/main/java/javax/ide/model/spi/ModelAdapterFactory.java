// Stand-in for the JSR-198 extension API's model adapter factory (javax.ide.model.spi.ModelAdapterFactory): the host's implementations of the API's elements; the host names its factory in META-INF/services/javax.ide.model.spi.ModelAdapterFactory.
package javax.ide.model.spi;

import java.util.Iterator;
import java.util.ServiceLoader;

import javax.ide.model.Element;

public abstract class ModelAdapterFactory
{
  private static ModelAdapterFactory factory;

  /** The host's implementation of element, or null. */
  public abstract ElementImpl getImpl(Element element);

  /** The host's factory: the first one its class path lists, found on first use. */
  public static synchronized ModelAdapterFactory getModelAdapterFactory()
  {
    if (factory == null)
    {
      Iterator<ModelAdapterFactory> found = ServiceLoader.load(ModelAdapterFactory.class).iterator();
      if (!found.hasNext())
        throw new IllegalStateException("no model adapter factory is registered");
      factory = found.next();
    }
    return factory;
  }
}
