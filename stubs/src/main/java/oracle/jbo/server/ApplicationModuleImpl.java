// Stand-in for the business-components runtime's application module oracle.jbo.server.ApplicationModuleImpl and its tester: the module's view-object and view-link instances are the ones its typed getters name; launchTester lists them instead of opening the interactive tester.
package oracle.jbo.server;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import oracle.jbo.Transaction;

public class ApplicationModuleImpl {
  private final Map<String, ViewObjectImpl> viewObjects = new TreeMap<String, ViewObjectImpl>();
  private final Map<String, ViewLinkImpl> viewLinks = new TreeMap<String, ViewLinkImpl>();
  private final DBTransactionImpl transaction = new DBTransactionImpl();

  public ApplicationModuleImpl() {
  }

  /**
   * The view-object instance of that name, made on first use from the class of the module's
   * getter get&lt;name&gt;(); null when the module has no such instance.
   */
  public ViewObjectImpl findViewObject(String name) {
    ViewObjectImpl vo = viewObjects.get(name);
    if (vo == null) {
      Class<?> type = instanceType(name, ViewObjectImpl.class);
      if (type == null) return null;
      vo = (ViewObjectImpl) newInstance(type);
      vo.setName(name);
      viewObjects.put(name, vo);
    }
    return vo;
  }

  /** The view-link instance of that name; null when the module has no such instance. */
  public ViewLinkImpl findViewLink(String name) {
    ViewLinkImpl vl = viewLinks.get(name);
    if (vl == null) {
      Class<?> type = instanceType(name, ViewLinkImpl.class);
      if (type == null) return null;
      vl = (ViewLinkImpl) newInstance(type);
      vl.setName(name);
      viewLinks.put(name, vl);
    }
    return vl;
  }

  public Transaction getTransaction() {
    return transaction;
  }

  public DBTransactionImpl getDBTransaction() {
    return transaction;
  }

  private Class<?> instanceType(String name, Class<?> base) {
    try {
      Class<?> type = getClass().getMethod("get" + name).getReturnType();
      return base.isAssignableFrom(type) ? type : null;
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  private static Object newInstance(Class<?> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + type.getName(), e);
    }
  }

  /**
   * Creates the module of the configuration named in &lt;package&gt;/common/configurations.properties
   * (configuration name = application module class) and prints its view objects and view links.
   */
  public static void launchTester(String packageName, String configName) {
    String resource = packageName.replace('.', '/') + "/common/configurations.properties";
    Properties configs = new Properties();
    try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
      if (in == null) {
        System.out.println("No configurations found: " + resource);
        return;
      }
      configs.load(in);
    } catch (java.io.IOException e) {
      System.out.println("Cannot read " + resource + ": " + e);
      return;
    }
    String className = configs.getProperty(configName);
    if (className == null) {
      System.out.println("No configuration " + configName + " in " + resource);
      return;
    }
    ApplicationModuleImpl am;
    try {
      am = (ApplicationModuleImpl) newInstance(Class.forName(className));
    } catch (ClassNotFoundException e) {
      System.out.println("Application module class not found: " + className);
      return;
    }
    // The instances are the ones the module's own getters reach.
    for (Method m : am.getClass().getDeclaredMethods()) {
      if (m.getName().startsWith("get") && m.getParameterCount() == 0
          && java.lang.reflect.Modifier.isPublic(m.getModifiers())
          && (ViewObjectImpl.class.isAssignableFrom(m.getReturnType())
              || ViewLinkImpl.class.isAssignableFrom(m.getReturnType()))) {
        try {
          m.invoke(am);
        } catch (ReflectiveOperationException e) {
          System.out.println(m.getName() + " failed: " + e.getCause());
        }
      }
    }
    System.out.println("Application module " + className + " (configuration " + configName + ")");
    System.out.println("View objects:");
    for (Map.Entry<String, ViewObjectImpl> e : am.viewObjects.entrySet()) {
      System.out.println("  " + e.getKey() + " : " + e.getValue().getClass().getName());
    }
    System.out.println("View links:");
    for (String name : am.viewLinks.keySet()) {
      System.out.println("  " + name);
    }
  }
}
