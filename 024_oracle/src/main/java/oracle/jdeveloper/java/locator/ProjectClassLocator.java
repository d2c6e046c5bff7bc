package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

/**
 * A ProjectClassLocator provides the ability to locate classes, sources, etc.
 * within the context of a given project. The project's libraries, including those
 * of any projects specified by dependencies, are also included in the search.
 * <p>
 * Search is performed in the following sequence: <br>
 * (1) Local project directory, source and output <br>
 * (2) Dependent project directories, source and output <br>
 * (3) Dependent project libraries <br>
 * (4) Local project libraries <br>
 * (5) JDK <br>
 */
public class ProjectClassLocator extends BaseClassLocator
{
  /**
   * Passed as the exportsOnly argument of getLibrariesFor and processDependenciesRecurse.
   */
  protected static final boolean EXPORTED_LIBRARIES = true;
  protected static final boolean ALL_LIBRARIES = false;
  
  private Project            _project;
  private BaseClassLocator   _jdkLocator;
  private BaseClassLocator   _libraryLocator;
  private BaseClassLocator   _dependentLibraryLocator;
  private BaseClassLocator   _dependentPathLocator;
  
  private BaseClassLocator   _outputLocator;
  private BaseClassLocator   _addedClassLocator;
  private BaseClassLocator   _sourceLocator;

  protected ProjectClassLocator(Project project)
  {
    _project = project;
    
    Library jdkLibrary =                getJDKFor(project);
    _jdkLocator =                       ensureValid(ClassLocatorFactory.getLibraryLocator(jdkLibrary));
    Library[] libraries =               getLibrariesFor(project, ALL_LIBRARIES);
    _libraryLocator =                   ensureValid(ClassLocatorFactory.getLibraryLocator(libraries));
    URL outputURL =                     getOutputURLFor(project);
    _outputLocator =                    ensureValid(ClassLocatorFactory.getClassLocator(outputURL));
    URLPath additionalPath =            getAddedClassPathFor(project);
    _addedClassLocator =                ensureValid(ClassLocatorFactory.getClassLocator(additionalPath));
    URLPath sourcePath =                getSourcePathFor(project);
    _sourceLocator =                    ensureValid(ClassLocatorFactory.getSourceLocator(sourcePath));

    // These sizes are initial capacities only; the lists grow as needed.
    List dependentLibraryList =         new ArrayList(25);
    URLPath dependentSourcePath =       new URLPath(50);
    URLPath dependentClassPath =        new URLPath(50);
    // The walk starts at this project itself, so its own libraries and paths land in the dependent
    // lists too and are taken out again below. Only the root project contributes all of its
    // libraries; projects reached through dependencies contribute only their exported ones.
    processDependenciesRecurse(project, new ArrayList(), dependentLibraryList, dependentSourcePath,
                               dependentClassPath, ALL_LIBRARIES);

    // A project with no libraries yields a null array, which is treated as empty.
    Collection libraryCollection =      libraries == null? EMPTY_COLLECTION : Arrays.asList(libraries);
    // Drops libraries the project already lists itself, so the dependent-library locator holds
    // only libraries that come from dependencies and nothing is searched twice.
    dependentLibraryList.removeAll(libraryCollection);
    
    int dependentLibraryCount =         dependentLibraryList.size();
    Library[] dependentLibraries =      (Library[]) dependentLibraryList.toArray(new Library[dependentLibraryCount]);
    _dependentLibraryLocator =          ensureValid(ClassLocatorFactory.getLibraryLocator(dependentLibraries));
    
    // The first recursive call added this project's own source path, output directory and added
    // class path. Removing them leaves only the paths of dependent projects.
    dependentSourcePath.remove(sourcePath);
    dependentClassPath.remove(additionalPath);
    dependentClassPath.remove(outputURL);
    _dependentPathLocator =             ensureValid(ClassLocatorFactory.getPathLocator(dependentSourcePath, dependentClassPath));
  }
  
  protected void processDependenciesRecurse(Project project, List traversedList, List libraryList,
                                            URLPath sourcePath, URLPath classPath, boolean exportsOnly)
  {
    // The visited list stops endless recursion when projects depend on each other in a cycle. It
    // also keeps a project reached by two routes from being added twice.
    if (traversedList.contains(project))
      return;
    traversedList.add(project);
    
    Library[] libraries =               getLibrariesFor(project, exportsOnly);
    // A null library array counts as zero libraries.
    int libraryCount =                  (libraries == null? 0 : libraries.length);
    for(int i=0; i< libraryCount; i++)
    {
      Library library =                 libraries[i];
      if ( !libraryList.contains(library))
        libraryList.add(library);
    }
    
    URLPath currentSourcePath =         getSourcePathFor(project);
    sourcePath.add(currentSourcePath);
    URL currentOutURL =                 getOutputURLFor(project);
    URLPath currentAddedPath =          getAddedClassPathFor(project);
    classPath.add(currentOutURL);
    classPath.add(currentAddedPath);
    
    Collection dependents =             getDependentsFor(project);
    for(Iterator iterator = dependents.iterator(); iterator.hasNext();)
    {
      Object dependent =                iterator.next();
      // Null entries in the dependency list are skipped.
      if (dependent == null)
        continue;
        
      if (dependent instanceof ProjectLibrary)
      {
        // A project dependency is followed recursively with only exported libraries, so the
        // libraries a dependent project keeps private stay out of this project's search.
        Project dependentProject =      (Project) ((ProjectLibrary)dependent).getSource();
        processDependenciesRecurse(dependentProject, traversedList, libraryList, sourcePath, classPath, EXPORTED_LIBRARIES);
      }
      else if (dependent instanceof Library && !libraryList.contains(dependent))
        libraryList.add(dependent);
    }
  }
  
  // ----------------------------------------------------------------------------
  // Helpers
  // ----------------------------------------------------------------------------
  
  public static Collection getDependentsFor(Project project)
  {
    DependencyConfiguration dependencyConfiguration =
                                        DependencyConfiguration.getInstance(project);
    List dependList =                   dependencyConfiguration.getDependencyList();
    // A missing dependency list is returned as an empty collection, so callers can iterate without
    // a null check.
    return dependList == null? EMPTY_COLLECTION : dependList;
  }
  
  protected URLPath getAddedClassPathFor(Project project)
  {
    JProjectPaths projectPaths =        JProjectPaths.getInstance(project);
    return projectPaths.getAdditionalClassPath();
  }
  
  protected URL getOutputURLFor(Project project)
  {
    JavaProject javaProject =           JavaProject.getInstance(project);
    return javaProject.getOutputDirectory();
  }
  
  public static URLPath getSourcePathFor(Project project)
  {
    PathsConfiguration pathsConfiguration = PathsConfiguration.getInstance(project);
    return pathsConfiguration.getProjectSourcePath();
  }
  
  protected Library getJDKFor(Project project)
  {
    JProjectLibraries projectLibraries =
                                        JProjectLibraries.getInstance(project);
    return projectLibraries.getJDK();
  }
  
  protected Library[] getLibrariesFor(Project project, boolean exportsOnly)
  {
    JProjectLibraries projectLibraries = JProjectLibraries.getInstance(project);
    if (exportsOnly)
      return projectLibraries.getExports();
    return projectLibraries.getLibraries();
  }
  
  // ----------------------------------------------------------------------------
  // BaseClassLocator overrides
  // ----------------------------------------------------------------------------
  
  public void buildIndex()
  {
    _sourceLocator.buildIndex();
    _outputLocator.buildIndex();
    _addedClassLocator.buildIndex();
    _libraryLocator.buildIndex();
    _jdkLocator.buildIndex();
    _dependentLibraryLocator.buildIndex();
    _dependentPathLocator.buildIndex();
  }
  
  protected void getPackages(String packagePrefix, Collection out)
  {
    // Results are appended to out in search order: project source and output, dependent projects,
    // dependent libraries, project libraries, then the JDK.
    _sourceLocator.getPackages(packagePrefix, out);
    _outputLocator.getPackages(packagePrefix, out);
    _addedClassLocator.getPackages(packagePrefix, out);
    _dependentPathLocator.getPackages(packagePrefix, out);
    _dependentLibraryLocator.getPackages(packagePrefix, out);
    _libraryLocator.getPackages(packagePrefix, out);
    _jdkLocator.getPackages(packagePrefix, out);
  }
  
  protected void getClassesInPackage(String packagePrefix, Collection out)
  {
    _sourceLocator.getClassesInPackage(packagePrefix, out);
    _outputLocator.getClassesInPackage(packagePrefix, out);
    _addedClassLocator.getClassesInPackage(packagePrefix, out);
    _dependentPathLocator.getClassesInPackage(packagePrefix, out);
    _dependentLibraryLocator.getClassesInPackage(packagePrefix, out);
    _libraryLocator.getClassesInPackage(packagePrefix, out);
    _jdkLocator.getClassesInPackage(packagePrefix, out);
  }
  
  protected void getAllClasses(Collection out, ClassNameFilter filter)
  {
    _sourceLocator.getAllClasses(out, filter);
    _outputLocator.getAllClasses(out, filter);
    _addedClassLocator.getAllClasses(out, filter);
    _dependentPathLocator.getAllClasses(out, filter);
    _dependentLibraryLocator.getAllClasses(out, filter);
    _libraryLocator.getAllClasses(out, filter);
    _jdkLocator.getAllClasses(out, filter);
  }

  protected void getAllPackages(Collection out, PackageNameFilter filter)
  {
    _sourceLocator.getAllPackages(out, filter);
    _outputLocator.getAllPackages(out, filter);
    _addedClassLocator.getAllPackages(out, filter);
    _dependentPathLocator.getAllPackages(out, filter);
    _dependentLibraryLocator.getAllPackages(out, filter);
    _libraryLocator.getAllPackages(out, filter);
    _jdkLocator.getAllPackages(out, filter);
  }
  
  // ----------------------------------------------------------------------------

  /**
   * Get the URL for a given class.
   * @param fqClassName The fully qualified class name
   * @return The url for the class. <code>null</code> is returned if the class could not be found.
   */
  public URL getURL(String fqClassName)
  {
    // Both lookups run first because either one can end the search.
    URL classURL =              _outputLocator.getClassURL(fqClassName);
    URL sourceURL =             _sourceLocator.getSourceURL(fqClassName);
    // The full lookup chain runs only when neither this project's output nor its source has the
    // class. Otherwise the answer comes from comparing those two.
    if (classURL == null && sourceURL == null)
    {
      classURL =                _addedClassLocator.getClassURL(fqClassName);
      if (classURL == null)
        classURL =              _dependentPathLocator.getURL(fqClassName);
      if (classURL == null)
        classURL =              _dependentLibraryLocator.getURL(fqClassName);
      if (classURL == null)
        classURL =              _libraryLocator.getURL(fqClassName);
      if (classURL == null)
        classURL =              _jdkLocator.getURL(fqClassName);
      return classURL;
    }
      
    //If we got either a class URL or a source URL, we must determine which one is newer
    //Return the sourceURL if no class was found, class url if no source, or
    // the url with the max timestamp
    if (classURL == null)
      return sourceURL;
    if (sourceURL == null)
      return classURL;
    long classTime =            URLFileSystem.lastModified(classURL);
    Node node =                 NodeFactory.find(sourceURL);
    // An open node supplies its own timestamp, which can differ from the file on disk. Closed
    // sources use the file's last-modified time.
    long sourceTime =           (node != null && node.isOpen() ? node.getTimestamp() : URLFileSystem.lastModified(sourceURL));
    // On equal timestamps the class file wins. For example, class 1000 and source 1000 return the
    // class URL, while source 1001 returns the source.
    return classTime >= sourceTime? classURL : sourceURL;
  }
  
  /**
   * Get the project source for a given class.
   * @param fqClassName The fully qualified class name
   * @param includeDependencies If true, include source from dependencies.
   * @return The url for the source. <code>null</code> is returned if the source could not be found.
   */
  public URL getProjectSourceURL(String fqClassName, boolean includeDependencies)
  {
    // Without includeDependencies, only this project's own source path is searched.
    URL sourceURL =             _sourceLocator.getSourceURL(fqClassName);
    if (sourceURL == null && includeDependencies)
      sourceURL =               _dependentPathLocator.getSourceURL(fqClassName);
    return sourceURL;
  }
  
  /**
   * Get the non-project source for a given class.
   * @param fqClassName The fully qualified class name
   * @return The url for the source. <code>null</code> is returned if the source could not be found.
   */
  public URL getNonProjectSourceURL(String fqClassName)
  {
    // Searches libraries and the JDK only, in the same precedence as class lookup.
    URL sourceURL =             _dependentLibraryLocator.getSourceURL(fqClassName);
    if (sourceURL == null)
      sourceURL =               _libraryLocator.getSourceURL(fqClassName);
    if (sourceURL == null)
      sourceURL =               _jdkLocator.getSourceURL(fqClassName);
    return sourceURL;
  }
  
  /**
   * Get the source for a given class.
   * @param fqClassName The fully qualified class name
   * @return The url for the source. <code>null</code> is returned if the source could not be found.
   */
  public URL getSourceURL(String fqClassName)
  {
    // Project and dependent-project sources take precedence over any library or JDK source of the
    // same class.
    URL sourceURL =             getProjectSourceURL(fqClassName, true);
    if (sourceURL == null)
      sourceURL =               getNonProjectSourceURL(fqClassName);
    return sourceURL;
  }
  
  /**
   * Get the class for a given class.
   * @param fqClassName The fully qualified class name
   * @return The url for the class. <code>null</code> is returned if the class could not be found.
   */
  public URL getClassURL(String fqClassName)
  {
    // Unlike getURL, this never considers source files or timestamps; the project's output
    // directory always wins.
    URL classURL =              _outputLocator.getClassURL(fqClassName);
    if (classURL == null)
      classURL =                _addedClassLocator.getClassURL(fqClassName);
    if (classURL == null)
      classURL =                _dependentPathLocator.getClassURL(fqClassName);
    if (classURL == null)
      classURL =                _dependentLibraryLocator.getClassURL(fqClassName);
    if (classURL == null)
      classURL =                _libraryLocator.getClassURL(fqClassName);
    if (classURL == null)
      classURL =                _jdkLocator.getClassURL(fqClassName);
    return classURL;
  }
  
  /**
   * Get the resource URL for a given resource path.
   * @param resourceName The resource path
   * @return The url for the resource. <code>null</code> is returned if the resource could not be found.
   */

  public URL getResourceURL(String resourceName)
  {
    // Source paths are not consulted here. Resources are looked up along the class-path chain, in
    // the same order as getClassURL.
    URL resourceURL =           _outputLocator.getResourceURL(resourceName);
    if (resourceURL == null)
      resourceURL =             _addedClassLocator.getResourceURL(resourceName);
    if (resourceURL == null)
      resourceURL =             _dependentPathLocator.getResourceURL(resourceName);
    if (resourceURL == null)
      resourceURL =             _dependentLibraryLocator.getResourceURL(resourceName);
    if (resourceURL == null)
      resourceURL =             _libraryLocator.getResourceURL(resourceName);
    if (resourceURL == null)
      resourceURL =             _jdkLocator.getResourceURL(resourceName);
    return resourceURL;
  }
}
