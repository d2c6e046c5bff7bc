// Stand-in for the IDE's resource-bundle loader: loads a bundle for the default locale from a class loader.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public final class BundleLoader
{
  private BundleLoader()
  {
  }

  public static ResourceBundle getBundle(String name, ClassLoader loader)
  {
    return ResourceBundle.getBundle(name, Locale.getDefault(),
                                    loader != null ? loader : ClassLoader.getSystemClassLoader());
  }

  public static ResourceBundle getBundle(Class bundleClass)
  {
    return getBundle(bundleClass.getName(), bundleClass.getClassLoader());
  }

  /** The bundle of that class name, loaded by the class path this loader sees. */
  public static ResourceBundle getBundle(String name)
  {
    return getBundle(name, Thread.currentThread().getContextClassLoader());
  }
}
