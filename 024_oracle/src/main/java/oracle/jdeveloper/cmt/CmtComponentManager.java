package oracle.jdeveloper.cmt;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.CompiledJavaFile;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;

/**
 * The component model of one project: components are made once for each class (or file) and kept
 * until the project closes. One manager a project, found with getCmtComponents.
 */
public abstract class CmtComponentManager implements CmtComponents, oracle.ide.model.Observer
{
  /** The managers, by project. */
  public static final Map MANAGER_MAP = new HashMap();

  /** The implementation made for each project. */
  private static final String IMPL = "oracle.jdevimpl.cmtimpl.JbComponentManager";

  /** The components made so far, by class or file. */
  protected HashMap componentMap = new HashMap();

  /**
   * The project's component model, made on first use.
   */
  public static synchronized CmtComponents getCmtComponents(Project project)
  {
    CmtComponents mgr = (CmtComponents) MANAGER_MAP.get(project);
    if (mgr == null)
    {
      try
      {
        Constructor c = Class.forName(IMPL).getConstructor(Project.class);
        mgr = (CmtComponents) c.newInstance(project);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("no component model: " + e, e);
      }
      MANAGER_MAP.put(project, mgr);
    }
    return mgr;
  }

  public synchronized CmtComponent getComponent(JavaClass cls)
  {
    if (cls == null)
    {
      return null;
    }
    CmtComponent c = (CmtComponent) componentMap.get(cls.getQualifiedName());
    if (c == null)
    {
      c = createComponent(cls);
      componentMap.put(cls.getQualifiedName(), c);
    }
    return c;
  }

  public synchronized CmtComponent getComponent(JavaFile file)
  {
    if (file == null)
    {
      return null;
    }
    CmtComponent c = (CmtComponent) componentMap.get(file);
    if (c == null)
    {
      c = createComponent(file);
      componentMap.put(file, c);
    }
    return c;
  }

  /**
   * The component of the Java file at the URL: its source as the project's node holds it, read
   * once and kept by the URL.
   */
  public synchronized CmtComponent getComponent(java.net.URL url)
  {
    if (url == null)
    {
      return null;
    }
    CmtComponent c = (CmtComponent) componentMap.get(url.toString());
    if (c == null)
    {
      JavaFile file = oracle.jdeveloper.java.JavaManager.getJavaManager(getPackages().getProject()).getFile(url);
      if (!(file instanceof CompiledJavaFile))
      {
        return null;
      }
      c = createComponent(((CompiledJavaFile) file).getSourceFile());
      componentMap.put(url.toString(), c);
    }
    return c;
  }

  /** Drops the component from the components made so far. */
  public synchronized void release(CmtComponentSource component)
  {
    componentMap.values().removeIf(c -> c == component);
  }

  protected abstract CmtComponent createComponent(JavaClass cls);

  protected abstract CmtComponent createComponent(JavaFile file);

  /** Notices from the packages the manager observes (closing, path changes); none are acted on here. */
  public void update(Object observed, oracle.ide.model.UpdateMessage change)
  {
  }
}
