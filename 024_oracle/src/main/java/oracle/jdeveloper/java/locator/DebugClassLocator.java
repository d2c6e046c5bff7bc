/*
 * Decorates another locator: URL lookups pass straight through, while each collection query first
 * gathers the wrapped locator's results into a fresh ArraySortedSet, then copies that set into the
 * caller's collection and walks it with dumpCollection. buildIndex is likewise forwarded
 * unchanged.
 */
package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.util.ArraySortedSet;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;

/**
 * A debug stub decorating another class locator, collecting its partial
 * results into sorted sets before passing them on.
 */
public class DebugClassLocator extends BaseClassLocator
{
    /**
     * The wrapped locator; it is stored without a null check, so every method expects a non-null
     * locator.
     */
    private BaseClassLocator _locator;

    protected DebugClassLocator(final BaseClassLocator locator)
    {
        _locator = locator;
    }

    public void buildIndex()
    {
        _locator.buildIndex();
    }

    protected void dumpCollection(final Collection collection)
    {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext())
        {
            iterator.next();
        }
    }

    protected void getPackages(final String packagePrefix, final Collection out)
    {
        // Gathering into a Set first means duplicates that the wrapped locator reports within one
        // call reach out only once, though out may already hold entries from earlier calls.
        Set result = new ArraySortedSet();
        // This protected call on another instance compiles because both classes share this
        // package.
        _locator.getPackages(packagePrefix, result);
        out.addAll(result);
        dumpCollection(result);
    }

    protected void getClassesInPackage(final String packagePrefix, final Collection out)
    {
        Set result = new ArraySortedSet();
        _locator.getClassesInPackage(packagePrefix, result);
        out.addAll(result);
        dumpCollection(result);
    }

    protected void getAllClasses(final Collection out, final ClassNameFilter fullFilter)
    {
        Set result = new ArraySortedSet();
        _locator.getAllClasses(result, fullFilter);
        out.addAll(result);
        dumpCollection(result);
    }

    protected void getAllPackages(final Collection out, final PackageNameFilter fullFilter)
    {
        Set result = new ArraySortedSet();
        _locator.getAllPackages(result, fullFilter);
        out.addAll(result);
        dumpCollection(result);
    }

    public URL getURL(final String fqClassName)
    {
        // Single-URL lookups skip the set stage and return the wrapped locator's answer as is,
        // null included.
        return _locator.getURL(fqClassName);
    }

    public URL getSourceURL(final String fqClassName)
    {
        return _locator.getSourceURL(fqClassName);
    }

    public URL getClassURL(final String fqClassName)
    {
        return _locator.getClassURL(fqClassName);
    }

    public URL getResourceURL(final String resourceName)
    {
        return _locator.getResourceURL(resourceName);
    }
}
