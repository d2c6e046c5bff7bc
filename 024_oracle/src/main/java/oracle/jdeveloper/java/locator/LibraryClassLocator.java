package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.Collection;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;
import oracle.jdeveloper.library.Library;

/**
 * An extension of BaseClassLocator offering access to class and source files in directories represented by <tt>Library</tt>
 * instances. Source files are only searched for classes and packages if the library has no class path.
 */
public class LibraryClassLocator extends BaseClassLocator
{
    private Library           _library;
    private BaseClassLocator  _classLocator, _sourceLocator;
    private boolean           _hasNoClassPath;

    /**
     * Creates a class locator searching the source and class paths of the specified library.
     * @param library The Library object being searched.
     */
    protected LibraryClassLocator(final Library library)
    {
        _library = library;
        URLPath urlPath = _library.getSourcePath();
        // Both locators go through ensureValid, so the methods below call them without null
        // checks.
        _sourceLocator  = ensureValid(ClassLocatorFactory.getSourceLocator(urlPath));

        urlPath = _library.getClassPath();
        _classLocator  = ensureValid(ClassLocatorFactory.getClassLocator(urlPath));
        // A class path that is present but empty counts the same as a missing one.
        _hasNoClassPath = (urlPath == null) || (urlPath.size() == 0);
    }

    public void buildIndex()
    {
        _classLocator.buildIndex();
        // The source tree is indexed only when it will actually be searched, which mirrors the
        // queries below.
        if (_hasNoClassPath)
            _sourceLocator.buildIndex();
    }

    protected void getPackages(final String packagePrefix, final Collection out)
    {
        // Class results are added first. Sources contribute only for a library without a class
        // path.
        _classLocator.getPackages(packagePrefix, out);
        if (_hasNoClassPath)
            _sourceLocator.getPackages(packagePrefix, out);
    }

    protected void getClassesInPackage(final String packagePrefix, final Collection out)
    {
        _classLocator.getClassesInPackage(packagePrefix, out);
        if (_hasNoClassPath)
            _sourceLocator.getClassesInPackage(packagePrefix, out);
    }
    
    protected void getAllClasses(final Collection out, final ClassNameFilter fullFilter)
    {
        _classLocator.getAllClasses(out, fullFilter);
        if (_hasNoClassPath)
            _sourceLocator.getAllClasses(out, fullFilter);
    }

    protected void getAllPackages(final Collection out, final PackageNameFilter fullFilter)
    {
        _classLocator.getAllPackages(out, fullFilter);
        if (_hasNoClassPath)
            _sourceLocator.getAllPackages(out, fullFilter);
    }

    /**
     * Fetches the URL of the best representation of the named class. Class files are preferred;
     * the source URL is only looked up if the library has no class path.
     * @param fqClassName The inner-class, fully qualified class name.
     * @return The best class or source URL for the class or <tt>null</tt>.
     */
    public URL getURL(final String fqClassName)
    {
        // A library with a class path never falls back to sources here, even when the class file
        // is not found.
        URL url = getClassURL(fqClassName);
        if (_hasNoClassPath && (url == null))
            url = getSourceURL(fqClassName);
        return url;
    }

    public URL getSourceURL(final String fqClassName)
    {
        // This consults the source path regardless of _hasNoClassPath, so sources stay reachable
        // by direct lookup.
        return _sourceLocator.getSourceURL(fqClassName);
    }

    public URL getClassURL(final String fqClassName)
    {
        return _classLocator.getClassURL(fqClassName);
    }

    public URL getResourceURL(final String resourceName)
    {
        // Resources come only from the class path, even when the library has none.
        return _classLocator.getResourceURL(resourceName);
    }
}
