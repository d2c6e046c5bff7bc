package oracle.jdevimpl.ejb.editor;

import oracle.ide.panels.Navigable;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarNavigable;

/**
 * Adds the fields and methods panels to the Session and Entity bean nodes.
 */
public class EjbModuleNavigable extends EjbJarNavigable
{
  public EjbModuleNavigable()
  {
    super();
  }

  public EjbModuleNavigable(String descriptorVersion)
  {
    super(descriptorVersion);
  }

  /**
   * Overridden to add the fields and methods panels to the hierarchy.
   * @return the navigables for the Session bean node.
   */
  protected Navigable[] getSessionChildNavigables()
  {
    return addMethodsPanel(super.getSessionChildNavigables(), true, true);
  }

  /**
   * Overridden to add the fields and methods panels to the hierarchy.
   * @return the navigables for the Entity bean node.
   */
  protected Navigable[] getEntityChildNavigables()
  {
    return addMethodsPanel(super.getEntityChildNavigables(), true, true);
  }

  /**
   * Prepends the fields and methods panels to the inherited ones. Example: with 3 inherited
   * navigables the result has 5. The inherited ones are copied to indexes 2 to 4, Fields goes to 0
   * and Methods to 1. A null navs yields only the new panels.
   */
  private Navigable[] addMethodsPanel(Navigable[] navs, boolean includeFields, boolean includeMethods)
  {
    int count = 0;
    if (includeFields) ++count;
    if (includeMethods) ++count;
    Navigable[] newNavs;
    if (navs != null)
    {
      int n = navs.length;
      newNavs = new Navigable[n + count];
      System.arraycopy(navs, 0, newNavs, count, n);
    }
    else
    {
      newNavs = new Navigable[count];
    }
    // Reset so count now serves as the write index for the slots left free at the front.
    count = 0;

    if (includeFields)
    {
      Class panelClass = fieldPanelClass;
      if (panelClass == null)
      {
        // Not referencing the .class ensures that no dependent class files
        // are loaded as a side-effect.
        fieldPanelClass = panelClass = loadClass("oracle.jdevimpl.ejb.editor.FieldPanel");
      }
      newNavs[count++] = new Navigable(EJBArb.getString(669), panelClass);
    }

    if (includeMethods)
    {
      Class panelClass = methodPanelClass;
      if (panelClass == null)
      {
        // Not referencing the .class ensures that no dependent class files
        // are loaded as a side-effect.
        methodPanelClass = panelClass = loadClass("oracle.jdevimpl.ejb.editor.MethodPanel");
      }
      newNavs[count++] = new Navigable(EJBArb.getString(668), panelClass);
    }
    return newNavs;
  }
  /** Cached loaded class. */
  private static Class fieldPanelClass;
  /** Cached loaded class. */
  private static Class methodPanelClass;

  /**
   * Same conversion as EjbModuleEditor.loadClass: a missing class surfaces as an unchecked
   * NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
