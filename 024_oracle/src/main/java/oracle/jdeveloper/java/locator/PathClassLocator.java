package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.Collection;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;

/**
 * An extension of BaseClassLocator offering access to source and class files
 * in directories represented by <tt>URLPath</tt> instances. It is not assumed
 * that the set of class files forms a true subset of source files.
 */
public class PathClassLocator extends BaseClassLocator
{
    private BaseClassLocator  _classLocator, _sourceLocator;

    /**
     * Creates a path class locator searching the children contained in the
     * specified URL paths.
     * @param sourcePath The source path being searched.
     * @param classPath The class path being searched.
     */
    protected PathClassLocator(final URLPath sourcePath, final URLPath classPath)
    {
        // Either path may be null. ensureValid leaves non-null locators, so no null checks are
        // needed below.
        _sourceLocator  = ensureValid(ClassLocatorFactory.getSourceLocator(sourcePath));
        _classLocator  = ensureValid(ClassLocatorFactory.getClassLocator(classPath));
    }

    public void buildIndex()
    {
        _sourceLocator.buildIndex();
        _classLocator.buildIndex();
    }

    protected void getPackages(final String packagePrefix, final Collection out)
    {
        // Both trees are always queried, sources first. A name present in both is added twice
        // unless out rejects duplicates.
        _sourceLocator.getPackages(packagePrefix, out);
        _classLocator.getPackages(packagePrefix, out);
    }

    protected void getClassesInPackage(final String packagePrefix, final Collection out)
    {
        _sourceLocator.getClassesInPackage(packagePrefix, out);
        _classLocator.getClassesInPackage(packagePrefix, out);
    }
    
    protected void getAllClasses(final Collection out, final ClassNameFilter fullFilter)
    {
        // Unlike LibraryClassLocator, sources are searched even when a class path exists.
        _sourceLocator.getAllClasses(out, fullFilter);
        _classLocator.getAllClasses(out, fullFilter);
    }

    protected void getAllPackages(final Collection out, final PackageNameFilter fullFilter)
    {
        _sourceLocator.getAllPackages(out, fullFilter);
        _classLocator.getAllPackages(out, fullFilter);
    }

    /**
     * Fetches the URL of the best representation of the named class. If both a class file
     * and a source file exist, the more recently modified one is returned, the class file
     * winning a tie.
     * @param fqClassName The inner-class, fully qualified class name.
     * @return The best class or source URL for the class or <tt>null</tt>.
     */
    public URL getURL(final String fqClassName)
    {
        URL classURL = _classLocator.getClassURL(fqClassName);
        URL sourceURL = _sourceLocator.getSourceURL(fqClassName);
        if ((classURL == null) && (sourceURL == null))
            return null;
        if (classURL == null)
            return sourceURL;
        if (sourceURL == null)
            return classURL;
        // When both files exist, their timestamps decide. For example, with class 1000 and source
        // 1000 the class URL wins; with source 1001 the source URL wins.
        final long classStamp = URLFileSystem.lastModified(classURL);
        // An open node's timestamp takes precedence over the file's.
        Node node = NodeFactory.find(sourceURL);
        // A source that has no open node uses its file's last-modified time, just as the class
        // file does.
        final long sourceStamp = ((node != null) && node.isOpen()) ? node.getTimestamp() : URLFileSystem.lastModified(sourceURL);
        return ((classStamp >= sourceStamp) ? classURL : sourceURL);
    }

    public URL getSourceURL(final String fqClassName)
    {
        return _sourceLocator.getSourceURL(fqClassName);
    }

    public URL getClassURL(final String fqClassName)
    {
        return _classLocator.getClassURL(fqClassName);
    }

    public URL getResourceURL(final String resourceName)
    {
        // Resources are looked up only on the class path, never the source path.
        return _classLocator.getResourceURL(resourceName);
    }
}
