package oracle.jdeveloper.library;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLPath;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

/**
 * The ProjectLibrary allows projects to have exported libraries. A
 * ProjectLibrary must always reference an oracle.ide.model.Project, any
 * attempt by clients to perform project specific operations may result in an
 * exception.   
 */
public final class ProjectLibrary extends AbstractDerivedLibrary
{
  /**
   * The source must be set to a Project before any path or dependency method is called, because
   * getProject() casts getSource().
   */
  public ProjectLibrary()
  {
    
  }
  
  /**
   * @return the classpath for the project. This will include the output
   *         directory, the additional class path entries specified in the
   *         paths configuration and the class paths for the exports for this 
   *         library.
   * @throws TransientMarker
   *           if this library or any libraries that this library depends
   *           on are marked transient.
   */
  public URLPath getClassPath()
    throws TransientMarker
  {
    // Order is output directory, then additional class path entries, then each export's class path
    // in export order.
    URLPath urlPath = new URLPath();
    urlPath.add(JavaProject.getInstance(getProject()).getOutputDirectory());
    urlPath.add(
      JProjectPaths.getInstance(getProject()).getAdditionalClassPath());
    
    JProjectLibraries jProjectLibraries = 
      JProjectLibraries.getInstance(getProject());
    Library[] exports = jProjectLibraries.getExports();
    // Null exports means no exported libraries, so only the project's own entries are returned.
    if (exports == null)
    {
      return urlPath;
    }
    
    for (int i=0; i < exports.length; i++)
    {
      urlPath.add(exports[i].getClassPath());
    }
    
    return urlPath;
  }

  /**
   * @return the sourcepath for the project. This will include the 
   *         project source path and the source paths for the exports
   *         for this library.
   * @throws TransientMarker
   *           if this library or any libraries that this library depends
   *           on are marked transient.
   */
  public URLPath getSourcePath()
    throws TransientMarker
  {
    // The source path starts from the project source path, followed by the exports' source paths.
    URLPath urlPath = new URLPath(
      PathsConfiguration.getInstance(getProject()).getProjectSourcePath());
    
    JProjectLibraries jProjectLibraries = 
      JProjectLibraries.getInstance(getProject());
    Library[] exports = jProjectLibraries.getExports();
    if (exports == null)
    {
      return urlPath;
    }
    
    for (int i=0; i < exports.length; i++)
    {
      urlPath.add(exports[i].getSourcePath());
    }
    
    return urlPath;
  }

  /**
   * @return the doc path for the project. This will include the 
   *         doc paths of all exported libraries.
   * @throws TransientMarker
   *           if this library or any libraries that this library depends
   *           on are marked transient.
   */
  public URLPath getDocPath()
    throws TransientMarker
  {
    // The doc path has no entry of the project's own, so it stays empty when there are no exports.
    URLPath urlPath = new URLPath();
    
    JProjectLibraries jProjectLibraries = 
      JProjectLibraries.getInstance(getProject());
    Library[] exports = jProjectLibraries.getExports();
    if (exports == null)
    {
      return urlPath;
    }
    
    for (int i=0; i < exports.length; i++)
    {
      urlPath.add(exports[i].getDocPath());
    }
    
    return urlPath;
  }
  
  /**
   * @return the dependencies of the project.
   */
  public Iterator getDependencies()
  {
    return DependencyConfiguration.getInstance(getProject()).getDependencies();
  }

  public void update(Object observed, UpdateMessage change)
  {
    // Messages that are not property changes are ignored.
    if (!isPropertyChange(change))
    {
      return;
    }
    
    // Events for the three path properties are collected and then fired together in one call.
    ArrayList pceList = new ArrayList();
    checkPropertyChange("classPath", "classPath", 
      change, pceList);
    checkPropertyChange("docPath", "docPath", 
      change, pceList);
    checkPropertyChange("sourcePath", "sourcePath", 
      change, pceList);
    firePropertiesChanged(pceList);
  }

  /**
   * @param object the object to copy the state of this object into, 
   *        may be null
   * @return an instance of the object having the state of this object.
   */ 
  public Object copyTo(Object object)
  {
    // A non-null argument must be a ProjectLibrary, or the cast throws ClassCastException.
    ProjectLibrary copy = 
      (object != null) ? (ProjectLibrary)object : new ProjectLibrary();
    copyToImpl(copy);
    return copy;
  }

  protected Project getProject()
  {
    // Throws ClassCastException if the source is not a Project.
    return (Project)getSource();
  }
}
