/*
 * Combines several class locators into one by passing every call to each element of the array in
 * order. Collection queries let every locator add into the same output collection. URL lookups
 * stop at the first locator that returns a non-null URL, so earlier entries take precedence. The
 * array is kept as passed, not copied.
 */
package oracle.jdeveloper.java.locator;

import java.net.URL;
import java.util.Collection;

import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;

public class ArrayClassLocator extends BaseClassLocator {

    private BaseClassLocator[] _locators;

    public ArrayClassLocator(BaseClassLocator[] locators) {
        _locators = locators;
    }

    public void buildIndex() {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            // Each member's index is built in array order.
            _locators[i].buildIndex();
        }
    }

    protected void getPackages(String packagePrefix, Collection out) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            // All locators write into the caller's collection, so whether duplicates from
            // different locators collapse depends on that collection.
            locator.getPackages(packagePrefix, out);
        }
    }

    protected void getClassesInPackage(String packagePrefix, Collection out) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            locator.getClassesInPackage(packagePrefix, out);
        }
    }

    protected void getAllClasses(Collection out, ClassNameFilter filter) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            // The same filter goes unchanged to every locator, null included.
            locator.getAllClasses(out, filter);
        }
    }

    protected void getAllPackages(Collection out, PackageNameFilter filter) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            locator.getAllPackages(out, filter);
        }
    }
    
    public URL getURL(String fqClassName) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            URL url = locator.getURL(fqClassName);
            if (url != null) {
                return url;
            }
        }
        // Null is returned when no locator knows the class, including when the array is empty.
        return null;
    }
    
    public URL getSourceURL(String fqClassName) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            URL url = locator.getSourceURL(fqClassName);
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    public URL getClassURL(String fqClassName) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            URL url = locator.getClassURL(fqClassName);
            if (url != null) {
                return url;
            }
        }
        return null;
    }
    
    /**
     * Resources are resolved in the same first-match order as classes.
     */
    public URL getResourceURL(String resourceName) {
        int count = _locators.length;
        for (int i = 0; i < count; i++) {
            BaseClassLocator locator = _locators[i];
            URL url = locator.getResourceURL(resourceName);
            if (url != null) {
                return url;
            }
        }
        return null;
    }
}
