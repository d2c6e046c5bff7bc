package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.Collection;

import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.javatools.util.WeakCache;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;
import oracle.jdeveloper.library.Library;

/**
 * A factory producing {@link BaseClassLocator}s representing file system trees
 * and archives. Locators for single root URLs are cached per URL, so repeated
 * calls to {@link #getSourceLocator(URL)} or {@link #getClassLocator(URL)} with
 * the same URL return the same locator while it is still referenced.
 */
public class ClassLocatorFactory
{
    /**
     * Produces a class locator for searching source files pointed to by the
     * specified URL.
     * @param rootURL The URL of the root file system tree to be searched.
     * @return A BaseClassLocator instance, or null if rootURL is null.
     */
    public static BaseClassLocator getSourceLocator(final URL rootURL)
    {
        if (rootURL == null)
            return null;
        // Lookup and insert happen under one lock, so two threads asking for the same URL never
        // build two locators. The lock is held while the locator is built.
        synchronized (_sourceLocatorCache)
        {
            // The cache is weak, so an entry can vanish once no caller holds the locator. A miss
            // then just builds a fresh one.
            BaseClassLocator result = (BaseClassLocator)_sourceLocatorCache.get(rootURL);
            if (result == null)
            {
                // Mask 2 is the source mask throughout this factory; getClassLocator passes 1.
                result = createURLClassLocator(rootURL, 2);
                _sourceLocatorCache.put(rootURL, result);
            }
            return result;
        }
    }

    /**
     * Produces a class locator for searching class files pointed by the
     * specified URL.
     * @param rootURL The URL of the root file system tree to be searched.
     * @return A BaseClassLocator instance, or null if rootURL is null.
     */
    public static BaseClassLocator getClassLocator(final URL rootURL)
    {
        if (rootURL == null)
            return null;
        synchronized (_classLocatorCache)
        {
            // Separate from the source cache, so one URL can hold a source locator and a class
            // locator at once.
            BaseClassLocator result = (BaseClassLocator)_classLocatorCache.get(rootURL);
            if (result == null)
            {
                result = createURLClassLocator(rootURL, 1);
                _classLocatorCache.put(rootURL, result);
            }
            return result;
        }
    }

    /**
     * Processes a URL path to create a class locator searching class sources
     * pointed to by the URL path's component directories and files.
     * @param urlPath The URL path to be searched.
     * @return A BaseClassLocator instance or null, if urlPath is null.
     */
    public static BaseClassLocator getSourceLocator(final URLPath urlPath)
    {
        // This is not cached: every call builds a new array locator. The per-entry locators inside
        // it still come from the URL caches.
        return createArrayClassLocator(urlPath, 2);
    }

    /**
     * Processes a URL path to create a class locator searching class files
     * pointed to by the URL path's component directories and files.
     * @param urlPath The URL path to be searched.
     * @return A BaseClassLocator instance or null, if urlPath is null.
     */
    public static BaseClassLocator getClassLocator(final URLPath urlPath)
    {
        return createArrayClassLocator(urlPath, 1);
    }

    /**
     * Fetches a class locator configured for searching classes in the specified library.
     * @param library The Library object being searched.
     * @return A BaseClassLocator instance, or null if library is null.
     */
    public static BaseClassLocator getLibraryLocator(final Library library)
    {
        if (library == null)
            return null;
        return new LibraryClassLocator(library);
    }

    /**
     * Fetches a class locator configured for searching classes in the
     * specified libraries. The libraries are searched in the given order.
     * @param libraries An array of library instances.
     * @return A BaseClassLocator instance, or null if libraries is null.
     */
    public static BaseClassLocator getLibraryLocator(final Library[] libraries)
    {
        if (libraries == null)
            return null;
        final int count = libraries.length;
        // An empty array yields the shared EMPTY_LOCATOR, so null comes back only for a null
        // argument.
        if (count == 0)
            return EMPTY_LOCATOR;
        BaseClassLocator[] children = new BaseClassLocator[count];
        for (int index = 0; index < count; index++)
        {
            final BaseClassLocator locator = getLibraryLocator(libraries[index]);
            // Null libraries are replaced by EMPTY_LOCATOR, so the array has no null children and
            // each child keeps the index of its library.
            children[index] = (locator != null) ? locator : EMPTY_LOCATOR;
        }
        return new ArrayClassLocator(children);
    }

    /**
     * Produces a class locator for searching source files and class files pointed
     * to by the specified project.
     * @param project The project being searched.
     * @return A BaseClassLocator instance, or null if project is null.
     */
    public static BaseClassLocator getProjectLocator(final Project project)
    {
        if (project == null)
            return null;
        return new ProjectClassLocator(project);
    }

    /**
     * Produces a class locator for searching source files and class files pointed
     * to by the specified URL paths.
     * @param sourcePath The source path being searched.
     * @param classPath The class path being searched.
     * @return A BaseClassLocator instance, or null if both paths are null.
     */
    public static BaseClassLocator getPathLocator(URLPath sourcePath, URLPath classPath)
    {
        // A single null path is accepted; PathClassLocator passes each path's locator through
        // ensureValid.
        if ((sourcePath == null) && (classPath == null))
            return null;
        return new PathClassLocator(sourcePath, classPath);
    }
    
    /**
     * A locator that never returns any result.
     */
    public static final BaseClassLocator EMPTY_LOCATOR = new NOPClassLocator();
    
    /**
     * A locator that never yields any results.
     */
    private static class NOPClassLocator extends BaseClassLocator
    {
        public void    buildIndex()
        {
        }

        protected void getPackages(final String packagePrefix, final Collection out)
        {
        }

        protected void getClassesInPackage(final String packagePrefix, final Collection out)
        {
        }
        
        protected void getAllClasses(final Collection out, final ClassNameFilter fullFilter)
        {
        }

        protected void getAllPackages(final Collection out, final PackageNameFilter fullFilter)
        {
        }

        public URL getURL(final String fqClassName)
        {
            return null;
        }

        public URL getSourceURL(final String fqClassName)
        {
            return null;
        }

        public URL getClassURL(final String fqClassName)
        {
            return null;
        }

        public URL getResourceURL(final String resourceName)
        {
            return null;
        }
    }

    private static BaseClassLocator createURLClassLocator(URL rootURL, final int matchesMask)
    {
        // Jar URLs get an archive locator; everything else is treated as a directory tree.
        final boolean isJar = JarUtil.isJarURL(rootURL);
        if (isJar)
        {
            return new JarURLClassLocator(rootURL, matchesMask);
        }
        else
        {
            // Check if the URL contains a protocol that can be accelerated by
            // caching package and file indices.
            final boolean vfsEnabled = CachedDirURLClassLocator.supportsCache(rootURL);
            // Only URLs that CachedDirURLClassLocator reports it can cache get the indexed
            // variant; the rest fall back to plain directory scanning.
            return (vfsEnabled) ? new CachedDirURLClassLocator(rootURL, matchesMask)
                                : new DirURLClassLocator(rootURL, matchesMask);
        }
    }

    // Builds one locator per URL path entry; matchesMask 2 selects sources, otherwise classes.
    private static BaseClassLocator createArrayClassLocator(final URLPath urlPath,
                                                            final int matchesMask)
    {
        if (urlPath != null)
        {
            final URL[] urls = urlPath.getEntries();
            // A null entry array is treated like an empty path and yields EMPTY_LOCATOR, not null.
            final int count  = (urls != null) ? urls.length : 0;
            if (count == 0)
                return EMPTY_LOCATOR;
            final BaseClassLocator[] locators = new BaseClassLocator[count];
            for (int index = 0; index < count; index++)
            {
                URL entry = urls[index];
                // A null entry is left null. The lookup below then returns null, and ensureValid
                // receives that null.
                if (entry != null)
                {
                    String url = entry.getPath();

                    // Entries without a trailing slash are turned into directory URLs.
                    if ((url != null) && (url.length() > 0))
                    {
                        if (url.charAt(url.length() - 1) != '/')
                        {
                            // For example, a path "/work/classes" is rebuilt as a directory URL. A
                            // path that already ends in '/', or an empty path, keeps the original
                            // URL.
                            entry = URLFactory.newDirURL(entry);
                        }
                    }
                }
                // Entries are looked up through the cached single-URL methods, so the same
                // directory shared by several paths maps to one locator.
                BaseClassLocator locator = (matchesMask == 2) ? getSourceLocator(entry)
                                                              : getClassLocator(entry);
                // Each slot goes through ensureValid, and the array keeps the order of the path
                // entries.
                locators[index] = BaseClassLocator.ensureValid(locator);
            }
            return new ArrayClassLocator(locators);
        }
        // A null path yields null; callers in this package wrap the result in ensureValid.
        return null;
    }

    
    private static final WeakCache _sourceLocatorCache = new WeakCache();
    private static final WeakCache _classLocatorCache = new WeakCache();
}
