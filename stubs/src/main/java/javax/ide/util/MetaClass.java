// Stand-in for the IDE extension API's meta class: a class name and the loader that loads it on first use.
package javax.ide.util;

public final class MetaClass
{
  private final ClassLoader loader;
  private final String className;

  public MetaClass(ClassLoader loader, String className)
  {
    this.loader = loader;
    this.className = className;
  }

  /** Loads the class with the loader given (the system loader when none was). */
  public Class toClass() throws ClassNotFoundException
  {
    return Class.forName(className, true, loader != null ? loader : ClassLoader.getSystemClassLoader());
  }
}
