// Stand-in for the IDE's URL path: an ordered list of URLs without repeats (class paths, source paths).
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath
{
  private final List<URL> entries = new ArrayList<URL>();

  public URLPath()
  {
  }

  public URLPath(URL[] urls)
  {
    add(urls);
  }

  public void add(URL url)
  {
    if (url != null && !contains(url))
      entries.add(url);
  }

  public void add(URL[] urls)
  {
    for (int i = 0; urls != null && i < urls.length; i++)
      add(urls[i]);
  }

  public void add(URLPath path)
  {
    if (path != null)
      add(path.asArray());
  }

  public boolean remove(URL url)
  {
    for (int i = 0; i < entries.size(); i++)
    {
      if (URLFileSystem.equals(entries.get(i), url))
      {
        entries.remove(i);
        return true;
      }
    }
    return false;
  }

  public boolean contains(URL url)
  {
    for (URL u : entries)
      if (URLFileSystem.equals(u, url))
        return true;
    return false;
  }

  public URL[] asArray()
  {
    return entries.toArray(new URL[entries.size()]);
  }

  public int size()
  {
    return entries.size();
  }

  /** The entries as platform paths joined with the path separator. */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (URL u : entries)
    {
      if (sb.length() > 0)
        sb.append(java.io.File.pathSeparatorChar);
      sb.append(URLFileSystem.getPlatformPathName(u));
    }
    return sb.toString();
  }

  public java.util.Iterator<URL> iterator()
  {
    return entries.iterator();
  }

  /** The entries in order, as an array. */
  public URL[] getEntries()
  {
    return asArray();
  }

  /** Stores path's entries as the URL list at key of hash; true when that changed the list. */
  public static boolean setURLPath(oracle.javatools.data.HashStructure hash, String key, URLPath path)
  {
    oracle.javatools.data.ListStructure list = hash.getOrCreateListStructure(key);
    // a null path clears the list
    java.util.List<URL> urls = path == null ? java.util.Collections.<URL>emptyList() : java.util.Arrays.asList(path.asArray());
    if (list.equals(urls))
      return false;
    list.mirror(urls);
    return true;
  }

  /** The path of url relative to the first entry holding it ('/'-separated), or null. */
  public String toRelativePath(URL url)
  {
    for (URL entry : asArray())
    {
      String rel = URLFileSystem.toRelativeSpec(url, entry);
      if (rel != null)
        return rel;
    }
    return null;
  }

  /** The URLs of relativeSpec below each entry where it exists, (only the first when firstOnly). */
  public URL[] toQualifiedURL(String relativeSpec, boolean firstOnly)
  {
    java.util.List<URL> found = new java.util.ArrayList<URL>();
    for (URL entry : asArray())
    {
      URL u = URLFactory.newURL(entry, relativeSpec);
      if (u != null && URLFileSystem.exists(u) && (!firstOnly || found.isEmpty()))
        found.add(u);
    }
    return found.toArray(new URL[found.size()]);
  }

  /** Makes target hold this path's entries (in place of its own). */
  public void copyTo(URLPath target)
  {
    target.setEntries(asArray());
  }

  /** relativeSpec below the first entry where it exists, or null. */
  public URL toBoundURL(String relativeSpec)
  {
    URL[] found = toQualifiedURL(relativeSpec, true);
    return found.length == 0 ? null : found[0];
  }

  /** The first entry, or null when the path is empty. */
  public URL getFirstEntry()
  {
    URL[] a = asArray();
    return a.length == 0 ? null : a[0];
  }

  /** A path holding the one entry url. */
  public URLPath(URL url)
  {
    add(url);
  }

  /** A copy of path. */
  public URLPath(URLPath path)
  {
    add(path);
  }

  /** An empty path; capacity is the expected number of entries (a hint). */
  public URLPath(int capacity)
  {
  }

  /** Removes the entries of path. */
  public void remove(URLPath path)
  {
    for (URL u : path.asArray())
      remove(u);
  }

  /** The URL list stored at key of hash as a path (empty when none). */
  public static URLPath getURLPath(oracle.javatools.data.HashStructure hash, String key)
  {
    URLPath path = new URLPath();
    oracle.javatools.data.ListStructure list = hash.getListStructure(key);
    if (list != null)
      for (Object o : list)
        if (o instanceof URL)
          path.add((URL) o);
    return path;
  }

  /** The shortest path of url relative to one of the entries, or null when none holds it. */
  public String toShortestRelativePath(URL url)
  {
    String best = null;
    for (URL entry : asArray())
    {
      String rel = URLFileSystem.toRelativeSpec(url, entry);
      if (rel != null && (best == null || rel.length() < best.length()))
        best = rel;
    }
    return best;
  }

  /** The URL of relativeSpec below the first entry where it exists, or null. */
  public URL toQualifiedURL(String relativeSpec)
  {
    URL[] found = toQualifiedURL(relativeSpec, true);
    return found.length > 0 ? found[0] : null;
  }

  /** Makes urls the path's entries, in order. */
  public void setEntries(URL[] urls)
  {
    for (URL url : asArray())
      remove(url);
    for (URL url : urls)
      add(url);
  }


  /** The entries as a list, in order. */
  public java.util.List<URL> asList()
  {
    return new java.util.ArrayList<URL>(java.util.Arrays.asList(asArray()));
  }

  /** The relative paths ('/'-separated) of every directory below the entries, without duplicates. */
  public java.util.Collection<String> getAllDirectories()
  {
    java.util.Collection<String> dirs = new java.util.LinkedHashSet<String>();
    for (URL entry : asArray())
      collectDirectories(new java.io.File(URLFileSystem.getPlatformPathName(entry)), "", dirs);
    return dirs;
  }

  private static void collectDirectories(java.io.File dir, String prefix, java.util.Collection<String> dirs)
  {
    java.io.File[] children = dir.listFiles();
    if (children == null)
      return;
    for (java.io.File child : children)
      if (child.isDirectory())
      {
        String rel = prefix + child.getName() + "/";
        dirs.add(rel);
        collectDirectories(child, rel, dirs);
      }
  }

  // the entries of the directory (or file) at that relative path below each root of the path, in root order
  public java.util.List getFiles(String relativePath)
  {
    java.util.List files = new java.util.ArrayList();
    for (URL root : asArray())
    {
      URL dir = URLFactory.newDirURL(root, relativePath);
      if (URLFileSystem.isDirectory(dir))
      {
        URL[] entries = URLFileSystem.list(dir);
        if (entries != null)
          files.addAll(java.util.Arrays.asList(entries));
      }
    }
    return files;
  }

  // the entry holding url that is deepest (the source root of a file), or null
  public URL getLongestMatchingEntry(URL url)
  {
    URL best = null;
    for (URL entry : asArray())
      if (URLFileSystem.toRelativeSpec(url, entry) != null
          && (best == null || entry.toString().length() > best.toString().length()))
        best = entry;
    return best;
  }
}
