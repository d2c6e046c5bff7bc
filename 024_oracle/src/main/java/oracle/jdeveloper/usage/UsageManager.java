/*
 * Starts background searches for usages of classes, fields, constructors and methods. Each find
 * method builds a query task bound to this manager, hands it to one scheduler shared by all
 * managers, and returns the task so the caller can follow or cancel it. A manager is built either
 * from an IDE project or from explicit source, library and class paths, and getJavaProvider and
 * getSourcePath read from whichever of the two fields was set. The shorter find overloads pass
 * null for the URLs to search, and the field overloads without a type name pass null for it.
 */
package oracle.jdeveloper.usage;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.util.AsyncScheduler;
import oracle.javatools.parser.util.AsyncTask;
import oracle.jdeveloper.java.JavaFileProvider;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.provider.PathFileProvider;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.usage.event.ClassUsageListener;
import oracle.jdeveloper.usage.event.ConstructorUsageListener;
import oracle.jdeveloper.usage.event.FieldUsageListener;
import oracle.jdeveloper.usage.event.MethodUsageListener;

public class UsageManager
{

    /**
     * Only _project is set and _projectPath stays null, so the provider and source path come from
     * the project's settings.
     */
    public UsageManager(Project project)
    {
        _project = project;
    }

    /**
     * Only _projectPath is set and _project stays null, so getJavaProvider and getSourcePath read
     * this object's paths and it must not be null.
     */
    public UsageManager(ProjectPath projectPath)
    {
        _projectPath = projectPath;
    }

    /**
     * Gives the provider used to resolve class names: the project's Java manager when a project is
     * set, otherwise a path-based provider over the source path with the class and library paths
     * as its lookup path.
     */
    protected JavaFileProvider getJavaProvider()
    {
        if (_project != null)
        {
            return JavaManager.getJavaManager(_project);
        }
        else
        {
            // The class path is added before the library path, so it comes first in the combined
            // path.
            URLPath p = new URLPath();
            p.add(_projectPath._classPath);
            p.add(_projectPath._libPath);
            URLPath s = _projectPath._sourcePath;
            return new PathFileProvider(s, p);
        }
    }

    /**
     * Same choice as getJavaProvider: the project's configured source path, or the source path
     * given in ProjectPath.
     */
    protected URLPath getSourcePath()
    {
        if (_project != null)
        {
            return PathsConfiguration.getInstance(_project).getSourcePath();
        }
        else
        {
            return _projectPath._sourcePath;
        }
    }

    /**
     * Passes null for urlsToSearch.
     */
    public UsageQueryTask findClassUsages(String  fqClassName,
                                          ClassUsageListener listener)
    {
        return findClassUsages(fqClassName, listener, null);
    }

    /**
     * The task is scheduled before it is returned, so it may already be running when the caller
     * gets it.
     */
    public UsageQueryTask findClassUsages(String  fqClassName,
                                          ClassUsageListener listener,
                                          URL[] urlsToSearch)
    {
        ClassQueryTaskImpl queryTask = new ClassQueryTaskImpl(this, fqClassName, listener, urlsToSearch);
        USAGE_SCHEDULER.scheduleTask(queryTask);
        return(queryTask);
    }

    /**
     * Takes an already resolved JavaClass instead of a name, and passes null for urlsToSearch.
     */
    private UsageQueryTask findClassUsage(JavaClass     javaClass,
                                          ClassUsageListener listener)
    {
        return findClassUsage(javaClass, listener, null);   
    }

    /**
     * Same scheduling as the name-based overload, with the task built from the JavaClass.
     */
    private UsageQueryTask findClassUsage(JavaClass     javaClass,
                                          ClassUsageListener listener,
                                          URL[] urlsToSearch)
    {
        ClassQueryTaskImpl queryTask = new ClassQueryTaskImpl(this, javaClass, listener, urlsToSearch);
        USAGE_SCHEDULER.scheduleTask(queryTask);
        return(queryTask);
    }

    /**
     * Passes null for urlsToSearch.
     */
    public UsageQueryTask findFieldUsages(String             fqDeclareClassName,
                                          String             fqFieldTypeName,
                                          String             fieldName,
                                          FieldUsageListener listener)
    {
        return findFieldUsages(fqDeclareClassName, fqFieldTypeName, fieldName, listener, null);
    }

    /**
     * Passes null for both the field type name and urlsToSearch.
     */
    public UsageQueryTask findFieldUsages(String             fqDeclareClassName,
                                          String             fieldName,
                                          FieldUsageListener listener)
    {
        return findFieldUsages(fqDeclareClassName, null, fieldName, listener, null);
    }

    /**
     * All the other field overloads end here, and the task is scheduled before it is returned.
     */
    public UsageQueryTask findFieldUsages(String             fqDeclareClassName,
                                          String             fqFieldTypeName,
                                          String             fieldName,
                                          FieldUsageListener listener,
                                          URL[] urlsToSearch)
    {
        FieldQueryTaskImpl queryTask = new FieldQueryTaskImpl(this, fqDeclareClassName,
                                                              fqFieldTypeName, fieldName,
                                                              listener, urlsToSearch);
        USAGE_SCHEDULER.scheduleTask(queryTask);
        return(queryTask);
    }

    /**
     * Passes null for the field type name but keeps the given URLs.
     */
    public UsageQueryTask findFieldUsages(String fqDeclareClassName,
                                          String   fieldName,
                                          FieldUsageListener listener,
                                          URL[] urlsToSearch)
    {
        return findFieldUsages(fqDeclareClassName, null, fieldName, listener, urlsToSearch);
    }

    /**
     * Passes null for urlsToSearch.
     */
    public UsageQueryTask findConstructorUsages(String                  fqDeclareClassName, 
                                                String[]                fqParameterTypeNames,
                                                ConstructorUsageListener listener)
    {
        return findConstructorUsages(fqDeclareClassName, fqParameterTypeNames,
                                     listener, null);
    }

    /**
     * The parameter type names are passed as given to select which constructor's usages are
     * reported.
     */
    public UsageQueryTask findConstructorUsages(String                  fqDeclareClassName, 
                                                String[]                fqParameterTypeNames,
                                                ConstructorUsageListener listener,
                                                URL[] urlsToSearch)
    {
        ConstructorQueryTaskImpl queryTask = 
            new ConstructorQueryTaskImpl(this, fqDeclareClassName,
                                          fqParameterTypeNames, listener, 
                                          urlsToSearch);
        USAGE_SCHEDULER.scheduleTask(queryTask);
        return(queryTask);
    }

    /**
     * Passes null for urlsToSearch.
     */
    public UsageQueryTask findMethodUsages(String               fqDeclareClassName, 
                                           String               methodName,
                                           String[]             fqParameterTypeNames,
                                           MethodUsageListener listener)
    {
        return findMethodUsages(fqDeclareClassName, methodName, fqParameterTypeNames,
                                listener, null);
    }


    /**
     * The task is scheduled before it is returned, like every other find method.
     */
    public UsageQueryTask findMethodUsages(String               fqDeclareClassName, 
                                           String               methodName,
                                           String[]             fqParameterTypeNames,
                                           MethodUsageListener listener,
                                           URL[] urlsToSearch)
    {
        MethodQueryTaskImpl queryTask = 
            new MethodQueryTaskImpl(this, fqDeclareClassName, methodName,
                                    fqParameterTypeNames, listener, urlsToSearch);
        USAGE_SCHEDULER.scheduleTask(queryTask);
        return(queryTask);
    }

    /**
     * Calls getJavaProvider on each lookup, so without a project a new PathFileProvider is built
     * every time.
     */
    public JavaClass getClass(String fqClassName)
    {
        JavaFileProvider provider = getJavaProvider();
        JavaClass        javaClass = provider.getClass(fqClassName);
        return(javaClass);
    }

    /**
     * Cancels on the same shared scheduler that every find method schedules on.
     */
    static void cancelQuery(AsyncTask task)
    {
        USAGE_SCHEDULER.cancelTask(task);
    }

    /**
     * One static scheduler named "UsageQuery" serves every UsageManager, and the two numbers are
     * passed to AsyncScheduler as they stand.
     */
    static AsyncScheduler USAGE_SCHEDULER = 
        new AsyncScheduler("UsageQuery", 30, 2);
    
    /**
     * Null when the manager was built from a ProjectPath.
     */
    private Project     _project;

    /**
     * Plain holder for the three paths used when no project is given, and its fields are read
     * directly by UsageManager.
     */
    public static class ProjectPath
    {
        public ProjectPath(URLPath sourcePath, URLPath libPath, URLPath classPath)
        {
            _sourcePath = sourcePath;
            _libPath = libPath;
            _classPath = classPath;
        }

        /**
         * Each single URL is wrapped in its own one-entry URLPath.
         */
        public ProjectPath(URL sourceURL, URL libURL, URL classURL)
        {
            _sourcePath = new URLPath(sourceURL);
            _libPath = new URLPath(libURL);
            _classPath = new URLPath(classURL);
        }

        /**
         * Public and not final, so callers can replace a path after construction.
         */
        public URLPath          _sourcePath;
        public URLPath          _libPath;
        public URLPath          _classPath;

    }

    /**
     * Null when the manager was built from a Project.
     */
    protected ProjectPath _projectPath;
}
