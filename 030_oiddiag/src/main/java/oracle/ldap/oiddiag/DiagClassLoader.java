/*
 * Resolves class names through Class.forName, so lookups go to the loader that defined this class,
 * and loadObject builds an instance with the no-argument constructor.
 */
package oracle.ldap.oiddiag;

/**
 * This class defines its own class loader.
 */

public class DiagClassLoader extends ClassLoader
{

  public DiagClassLoader() {
  }

  public Class loadClass(String classname) throws ClassNotFoundException {
    Class result = null;
    result = Class.forName(classname);
    return result;
  }

  public Object loadObject(String classname) throws Exception {
    Class result = null;
    result = Class.forName(classname);
    return result.newInstance();
  }
  
} //class DiagClassLoader
