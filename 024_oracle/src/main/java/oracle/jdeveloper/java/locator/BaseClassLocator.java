/*
 * Abstract base for class locators. Each public query allocates a sorted set with a rough size
 * hint, hands it to a protected fill method that a subclass implements, and returns the set. The
 * name and prefix lookups are built on getAllClasses by passing a SimpleNameFilter. Static helpers
 * build qualified names, convert collections to string arrays, and split dotted names into parts
 * and cumulative prefixes. The last 25 split results are kept in a shared cache guarded by its own
 * lock.
 */
package oracle.jdeveloper.java.locator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import oracle.ide.util.ArraySortedSet;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaResourceLocator;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;
import oracle.jdeveloper.java.filter.SimpleNameFilter;

public abstract class BaseClassLocator implements JavaResourceLocator,
                                                  JavaClassLocator {

    public abstract void buildIndex();

    public Collection getPackages(String packagePrefix) {
        ArraySortedSet packageSet = new ArraySortedSet(20);
        getPackages(packagePrefix, packageSet);
        return packageSet;
    }
    protected abstract void getPackages(String packagePrefix, Collection out);

    public Collection getClassesInPackage(String packagePrefix) {
        ArraySortedSet classSet = new ArraySortedSet(100);
        getClassesInPackage(packagePrefix, classSet);
        return classSet;
    }
    protected abstract void getClassesInPackage(String packagePrefix, Collection out);

    public Collection getAllClasses() {
        // The cast selects the filter overload. The null filter is passed on to the subclass,
        // which defines what it means.
        return getAllClasses((ClassNameFilter)null);
    }
    public Collection getAllClasses(ClassNameFilter filter) {
        ArraySortedSet classSet = new ArraySortedSet(1000);
        getAllClasses(classSet, filter);
        return classSet;
    }
    protected abstract void getAllClasses(Collection out, ClassNameFilter filter);

    public Collection getAllPackages() {
        return getAllPackages((PackageNameFilter)null);
    }
    public Collection getAllPackages(PackageNameFilter filter) {
        ArraySortedSet packageSet = new ArraySortedSet(200);
        getAllPackages(packageSet, filter);
        return packageSet;
    }
    protected abstract void getAllPackages(Collection out, PackageNameFilter filter);

    public Collection getClassesByName(String name, boolean matchCase) {
        // MATCH_WHOLE accepts only class names of the same length that match character for
        // character, with case folded when matchCase is false.
        ClassNameFilter wholeNameFilter = new SimpleNameFilter(name,
                                                               matchCase,
                                                               SimpleNameFilter.MATCH_WHOLE);
        return getAllClasses(wholeNameFilter);
    }

    public Collection getClassesByPrefix(String prefix, boolean matchCase) {
        ClassNameFilter prefixFilter = new SimpleNameFilter(prefix,
                                                            matchCase,
                                                            SimpleNameFilter.MATCH_PREFIX);
        return getAllClasses(prefixFilter);
    }

    protected static BaseClassLocator ensureValid(BaseClassLocator locator) {
        // Lets callers treat a null locator as the empty one from ClassLocatorFactory.
        if (locator != null) return locator;
        else return ClassLocatorFactory.EMPTY_LOCATOR;
    }

    public static void addToCollection(Object[] array, Collection collection) {
        collection.addAll(Arrays.asList(array));
    }

    public static String[] getStringArray(Collection collection)
    {
        // Null and empty collections both yield the shared EMPTY_STRING_ARRAY. Otherwise every
        // element must be a String, or toArray throws ArrayStoreException.
        int size = collection == null ? 0 : collection.size();
        String[] results =
            size == 0? EMPTY_STRING_ARRAY: (String[])collection.toArray(new String[size]);
        return results;
    }

    public final static String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Must stay after EMPTY_STRING_ARRAY, because static fields initialise in textual order and
     * declared earlier it would wrap a null array. The list is fixed-size, so add and remove throw
     * UnsupportedOperationException.
     */
    public final static Collection EMPTY_COLLECTION =
        Arrays.asList(EMPTY_STRING_ARRAY);

    public static String buildFQName(String packagePrefix, String className) {
        // packagePrefix must be non-null; an empty prefix stands for the default package.
        return (packagePrefix.length() > 0)
                          ? packagePrefix+"."+className
                          : className;
    }


    protected static String[] getNameParts(String fqName) {
        SplitName splitName = getSplitName(fqName);
        // The arrays come straight from the shared cache, so callers must not modify them.
        return splitName._nameParts;
    }

    protected static String[] getNameCascades(String fqName) {
        SplitName splitName = getSplitName(fqName);
        return splitName._nameCascades;
    }

    private static SplitName getSplitName(String fqName) {
        // The lock covers both the lookup and the insert, so two threads cannot both miss and then
        // insert the same name.
        synchronized (_splitNameCache) {
            SplitName splitName = (SplitName) _splitNameCache.get(fqName);
            if (splitName == null) {
                splitName = new SplitName(fqName);
                _splitNameCache.put(fqName, splitName);
            }
            return splitName;
        }
    }

    private static class SimpleCache
    {
        private SimpleCache(int maxSize) {
            _maxSize = maxSize;
            _entryList = new ArrayList(maxSize+1);
            _entryMap = new HashMap(maxSize+1);
        }

        private Object get(String key) {
            return _entryMap.get(key);
        }

        private void put(String key, Object value) {
            // Always place the new item into the cache, evicting the
            // oldest entry once the cache is full.
            _entryMap.put(key, value);
            _entryList.add(key);
            // Eviction follows insertion order, since get never reorders the list. With a limit of
            // 25, the 26th insert removes the first key from both the list and the map.
            if (_entryList.size() > _maxSize) {
                String oldestKey = (String) _entryList.remove(0);
                _entryMap.remove(oldestKey);
            }
        }

        private int _maxSize;
        private ArrayList _entryList;
        private HashMap _entryMap;
    }

    private static SimpleCache _splitNameCache = new SimpleCache(25);

    /**
     *  "a.b" -> [ "a", "b" ].
     *  "a" -> ["a"]
     */
    private static class SplitName {
        private SplitName(String fqName) {

            // How many dots do we have?
            int numDots = 0;
            // For example, "a.b.c" has two dots, giving cascades "a", "a.b" and "a.b.c" and parts
            // "a", "b" and "c". An empty name gives a single empty part.
            int nameLength = fqName.length();
            for (int i=0; i<nameLength;i++) {
                if (fqName.charAt(i)=='.') numDots++;
            }

            _fqName = fqName;
            _nameParts = new String[numDots+1];
            _nameCascades = new String[numDots+1];

            // _nameCascades
            _nameCascades[numDots] = fqName;
            // Each shorter cascade is cut from the next longer one at its last dot, which is why
            // the loop runs from the full name downward.
            for (int i= numDots-1; i>=0; i--) {
                String longerCascade = _nameCascades[i+1];
                int lastDot = longerCascade.lastIndexOf('.');
                _nameCascades[i] = longerCascade.substring(0, lastDot);
            }

            // _nameParts
            for (int i= 0; i<=numDots; i++) {
                String cascade = _nameCascades[i];
                int lastDot = cascade.lastIndexOf('.');
                // The last segment of each cascade is that level's part. The first cascade has no
                // dot, so it is used whole.
                _nameParts[i] = (lastDot == -1) ? cascade
                                                : cascade.substring(lastDot+1);
            }
        }

               private String    _fqName;

        /**
         *  "a.b" -> [ "a", "b" ].
         */
        private String[] _nameParts;
        /**
         *  a.b  ->  [ "a", "a.b" ]
         */
        private String[] _nameCascades;
    }
}
