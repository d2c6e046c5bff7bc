// Stand-in for the IDE's shared utilities: class and resource lookup through the context class loader (else this library's).
package oracle.bali.share.util;

public final class ClassLoaderUtils
{
  private ClassLoaderUtils()
  {
  }

  private static ClassLoader loader()
  {
    ClassLoader l = Thread.currentThread().getContextClassLoader();
    return l != null ? l : ClassLoaderUtils.class.getClassLoader();
  }

  public static Class loadClass(String name) throws ClassNotFoundException
  {
    return Class.forName(name, true, loader());
  }

  public static java.net.URL getResource(String name)
  {
    return loader().getResource(name.startsWith("/") ? name.substring(1) : name);
  }
}
