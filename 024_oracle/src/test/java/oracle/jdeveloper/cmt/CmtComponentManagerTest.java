/*
 * Tests CmtComponentManager through a Manager subclass that counts the components it makes, each a
 * proxy whose methods all return null. Components are cached per class: two lookups of JButton
 * yield one component, and one more class makes a second. Managers are found through the static
 * MANAGER_MAP keyed by project. A project without an entry gets a JbComponentManager that the
 * second call returns unchanged. Every map entry the test adds or causes is removed again.
 */
package oracle.jdeveloper.cmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.CompiledJavaClass;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;

import org.junit.jupiter.api.Test;

/** The component model of a project: a component made once a class, the manager found by its project. */
class CmtComponentManagerTest
{
  private static final class Manager extends CmtComponentManager
  {
    /**
     * Counts calls to component(), one per component actually created.
     */
    int made;

    public CmtPackages getPackages()
    {
      return null;
    }

    private CmtComponent component()
    {
      made++;
      // Only identity is compared, so a proxy with no behaviour is enough.
      return (CmtComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] { CmtComponent.class }, (p, m, a) -> null);
    }

    protected CmtComponent createComponent(JavaClass cls)
    {
      return component();
    }

    protected CmtComponent createComponent(JavaFile file)
    {
      return component();
    }
  }

  @Test
  void componentsAreMadeOnceAClassAndManagersAreFoundByProject()
  {
    Manager mgr = new Manager();
    CmtComponent button = mgr.getComponent(new CompiledJavaClass("javax.swing.JButton"));
    // A separate CompiledJavaClass instance with the same name yields the same component, so the
    // cache does not depend on the instance.
    assertSame(button, mgr.getComponent(new CompiledJavaClass("javax.swing.JButton")));
    mgr.getComponent(new CompiledJavaClass("javax.swing.JPanel"));
    // One component for JButton and one for JPanel.
    assertEquals(2, mgr.made);
    assertNull(mgr.getComponent((JavaClass) null));

    Project project = new Project();
    // Registered directly and removed in finally, so other tests never see this manager.
    CmtComponentManager.MANAGER_MAP.put(project, mgr);
    try
    {
      assertSame(mgr, CmtComponentManager.getCmtComponents(project));
    }
    finally
    {
      CmtComponentManager.MANAGER_MAP.remove(project);
    }
    // A project without a manager gets the project implementation, made once.
    Project other = new Project();
    CmtComponents made = CmtComponentManager.getCmtComponents(other);
    assertEquals("oracle.jdevimpl.cmtimpl.JbComponentManager", made.getClass().getName());
    assertSame(made, CmtComponentManager.getCmtComponents(other));
    // Removes the entry the lookup above left in the map.
    CmtComponentManager.MANAGER_MAP.remove(other);
  }
}
