/*
 * Describes one project template inside an ApplicationData: its template name, project name,
 * package name and technology scope. copyTo and equals go field by field, and a copy shares the
 * same TechnologyScope instance. The transient master link, set through setMaster, lets
 * removeMaster and the uniqueness checks see the sibling projects, so setMaster must run before
 * those calls. createNavigable builds a Navigable that opens the project editing panel with this
 * object as its argument, loading both classes by name once and caching them.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.model.TechnologyScope;
import oracle.ide.panels.Navigable;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * Describes a project.
 *
 * @see ApplicationData
 */
public final class ProjectData
  implements Copyable
{
  private String _name;
  private String _projectName;
  private String _packageName;
  private TechnologyScope _technologyScope;
  /**
   * Owning application; transient, so Java serialization skips it, and null until setMaster is
   * called.
   */
  private transient ApplicationData _master;

  void initFields()
  {
    _technologyScope = new TechnologyScope();
  }

  public ProjectData()
  {
    initFields();
  }

  public Object copyTo(Object target)
  {
    // Fills the given target, which must be a ProjectData or the cast throws ClassCastException,
    // otherwise a new instance.
    ProjectData copy = (target != null ? (ProjectData)target : new ProjectData());
    copyToImpl(copy);
    return copy;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getProjectName()
  {
    return _projectName;
  }

  public void setProjectName(String projectName)
  {
    _projectName = projectName;
  }

  public String getPackageName()
  {
    return _packageName;
  }

  public void setPackageName(String packageName)
  {
    _packageName = packageName;
  }

  public TechnologyScope getTechnologyScope()
  {
    return _technologyScope;
  }

  public void setTechnologyScope(TechnologyScope technologyScope)
  {
    _technologyScope = technologyScope;
  }

  /**
   * The template name, so lists and combo boxes show it; null until a name is set.
   */
  public String toString()
  {
    return getName();
  }

  public boolean equals(Object object)
  {
    // Requires the exact same class rather than instanceof, so a subclass instance never equals
    // this one.
    return object != null &&
           object.getClass() == getClass() &&
           equalsImpl((ProjectData)object);
  }

  /**
   * Compares the four data fields; _master is left out, so entries under different applications
   * can be equal.
   */
  protected final boolean equalsImpl(ProjectData projectData)
  {
    return ModelUtil.areEqual(_name, projectData._name) &&
           ModelUtil.areEqual(_projectName, projectData._projectName) &&
           ModelUtil.areEqual(_packageName, projectData._packageName) &&
           ModelUtil.areEqual(_technologyScope, projectData._technologyScope);
  }

  protected final void copyToImpl(ProjectData copy)
  {
    copy._name = _name;
    copy._projectName = _projectName;
    copy._packageName = _packageName;
    // Copies the reference, so original and copy share one TechnologyScope and a change through
    // either shows in both.
    copy._technologyScope = _technologyScope;
  }

  /**
   * The first call loads each class by name and stores it in a static field, and later calls reuse
   * it; a missing class surfaces as NoClassDefFoundError from loadClass.
   */
  Navigable createNavigable()
  {
    String name = _name;
    // Look up the classes lazily by name and cache them.
    Class panelClass = projectPanelClass;
    if (panelClass == null)
    {
      panelClass = loadClass("oracle.jdeveloper.wizard.apptemplate.EditTemplatesPanel$ProjectPanel");
      projectPanelClass = panelClass;
    }
    Class dataClass = projectDataClass;
    if (dataClass == null)
    {
      dataClass = loadClass("oracle.jdeveloper.wizard.apptemplate.ProjectData");
      projectDataClass = dataClass;
    }
    return new Navigable(name,
                         panelClass, new Class[] { dataClass }, new Object[] { this },
                         null);
  }

  void setMaster(ApplicationData master)
  {
    _master = master;
  }

  /**
   * Delegates to the master with the given index; returns the master's result.
   */
  boolean removeMaster(int index)
  {
    return _master.remove(index);
  }

  /**
   * True unless another sibling already has this template name; this object is skipped by
   * identity, so its own current name never counts, and a null sibling array gives true.
   */
  boolean isUniqueProjectTemplateName(String name)
  {
    ProjectData[] prjData = _master.getProjectData();
    if (prjData != null)
    {
      for (int i = 0; i < prjData.length; i++)
      {
        ProjectData data = prjData[i];
        if (data != this && ModelUtil.areEqual(name, data.getName()))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same check as isUniqueProjectTemplateName, against each sibling's project name.
   */
  boolean isUniqueProjectName(String name)
  {
    ProjectData[] prjData = _master.getProjectData();
    if (prjData != null)
    {
      for (int i = 0; i < prjData.length; i++)
      {
        ProjectData data = prjData[i];
        if (data != this && ModelUtil.areEqual(name, data.getProjectName()))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same check against each sibling's package name.
   */
  boolean isUniquePackageName(String name)
  {
    ProjectData[] prjData = _master.getProjectData();
    if (prjData != null)
    {
      for (int i = 0; i < prjData.length; i++)
      {
        ProjectData data = prjData[i];
        if (data != this && ModelUtil.areEqual(name, data.getPackageName()))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message.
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

  /**
   * Caches for createNavigable; null until its first call.
   */
  private static Class projectPanelClass;
  private static Class projectDataClass;
}
