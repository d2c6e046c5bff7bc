/*
 * Lists the classes and sources below a root directory. The index is built only on the first
 * query, through index(). scan walks the directory tree, and addEntry keeps the files the mask
 * asks for. Each entry's kind bits are merged into a map from package to simple name. Every query
 * reads that map. URLs are made through entryURL, which a subclass can override to point somewhere
 * other than plain files below the root.
 */
package oracle.jdeveloper.java.locator;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;

/**
 * Locates the classes below a root directory: its .class files (matches mask 1) and/or its .java
 * files (mask 2), indexed by package on first use. Nested classes (names with '$') are not listed.
 */
public class DirURLClassLocator extends BaseClassLocator
{
  /**
   * The kinds are bits, so one index value can hold both: a name seen as both X.class and X.java
   * is stored as 1|2 = 3.
   */
  static final int CLASSES = 1;
  static final int SOURCES = 2;

  protected final URL _rootURL;
  protected final int _matchesMask;
  /** package -> simple class name -> 1 (class), 2 (source) or 3 (both). */
  private Map<String, Map<String, Integer>> _index;

  /**
   * Nothing is read here; the index is built on the first query.
   */
  public DirURLClassLocator(URL rootURL, int matchesMask)
  {
    _rootURL = rootURL;
    _matchesMask = matchesMask;
  }

  /**
   * Replaces any earlier index, so a second call rescans from scratch. It is synchronized like
   * index(), so a query waits while a scan is running.
   */
  public synchronized void buildIndex()
  {
    _index = new TreeMap<String, Map<String, Integer>>();
    scan();
  }

  /** Fills the index from the root (calls addEntry for each file). */
  protected void scan()
  {
    File root = new File(URLFileSystem.getPlatformPathName(_rootURL));
    scan(root, "");
  }

  private void scan(File dir, String pkg)
  {
    File[] files = dir.listFiles();
    // listFiles gives null for something that is not a readable directory; such a branch then adds
    // nothing.
    if (files == null)
      return;
    for (File f : files)
    {
      // A subdirectory's package is its parent's package plus its own name ("com" then "com.x").
      // Files directly in the root go to the default package "".
      if (f.isDirectory())
        scan(f, pkg.length() == 0 ? f.getName() : pkg + "." + f.getName());
      else
        addEntry(pkg, f.getName());
    }
  }

  /** Notes fileName (a .class or .java file) of package pkg, when the mask asks for its kind. */
  protected void addEntry(String pkg, String fileName)
  {
    // Other files get kind 0 and are always skipped. With mask 1, "A.java" has kind 2, and 2 & 1 =
    // 0, so it is skipped too.
    int kind = fileName.endsWith(".class") ? CLASSES : fileName.endsWith(".java") ? SOURCES : 0;
    if ((kind & _matchesMask) == 0)
      return;
    String name = fileName.substring(0, fileName.lastIndexOf('.'));
    // Nested classes such as "Outer$Inner.class" are left out.
    if (name.indexOf('$') >= 0)
      return;
    Map<String, Integer> classes = _index.computeIfAbsent(pkg, k -> new TreeMap<String, Integer>());
    Integer old = classes.get(name);
    // OR merges the kinds when the same name turns up as both a class file and a source file.
    classes.put(name, old == null ? kind : old | kind);
  }

  private synchronized Map<String, Map<String, Integer>> index()
  {
    if (_index == null)
      buildIndex();
    return _index;
  }

  protected void getPackages(String packagePrefix, Collection out)
  {
    // The trailing dot stops "java" from matching "javax.swing". An empty prefix matches every
    // package.
    String prefix = packagePrefix.length() == 0 ? "" : packagePrefix + ".";
    for (String pkg : index().keySet())
    {
      if (pkg.length() == 0 || !pkg.startsWith(prefix))
        continue;
      // Only the next level is reported: with prefix "java.", "java.util.concurrent" gives
      // "java.util". A package equal to the prefix itself does not match.
      int dot = pkg.indexOf('.', prefix.length());
      out.add(dot < 0 ? pkg : pkg.substring(0, dot));
    }
  }

  protected void getClassesInPackage(String packagePrefix, Collection out)
  {
    // This is an exact package match, so subpackages are not included.
    Map<String, Integer> classes = index().get(packagePrefix);
    if (classes != null)
      for (String name : classes.keySet())
        out.add(buildFQName(packagePrefix, name));
  }

  protected void getAllClasses(Collection out, ClassNameFilter filter)
  {
    for (Map.Entry<String, Map<String, Integer>> e : index().entrySet())
      for (String name : e.getValue().keySet())
        if (filter == null || filter.acceptClassName(name, e.getKey()))
          out.add(buildFQName(e.getKey(), name));
  }

  protected void getAllPackages(Collection out, PackageNameFilter filter)
  {
    for (String pkg : index().keySet())
      if (pkg.length() > 0 && (filter == null || filter.acceptPackageName(pkg)))
        out.add(pkg);
  }

  /**
   * "a.b.C" is looked up as package "a.b" and name "C". A name with no dot is looked up in the
   * default package. An unknown class gives 0.
   */
  private int kindOf(String fqClassName)
  {
    int dot = fqClassName.lastIndexOf('.');
    Map<String, Integer> classes = index().get(dot < 0 ? "" : fqClassName.substring(0, dot));
    Integer kind = classes == null ? null : classes.get(fqClassName.substring(dot + 1));
    return kind == null ? 0 : kind;
  }

  public URL getURL(String fqClassName)
  {
    // The source file is preferred; the class file is used only when no source is indexed.
    URL url = getSourceURL(fqClassName);
    return url != null ? url : getClassURL(fqClassName);
  }

  public URL getSourceURL(String fqClassName)
  {
    // Existence is decided by the index, not by checking the file system again.
    return (kindOf(fqClassName) & SOURCES) != 0 ? entryURL(fqClassName.replace('.', '/') + ".java") : null;
  }

  public URL getClassURL(String fqClassName)
  {
    return (kindOf(fqClassName) & CLASSES) != 0 ? entryURL(fqClassName.replace('.', '/') + ".class") : null;
  }

  public URL getResourceURL(String resourceName)
  {
    // This does not use the index, so any file below the root counts, not just classes.
    URL url = entryURL(resourceName);
    return URLFileSystem.exists(url) ? url : null;
  }

  /** The URL of the entry at the '/'-separated relative path below the root. */
  protected URL entryURL(String relativePath)
  {
    return URLFactory.newURL(_rootURL, relativePath);
  }
}
