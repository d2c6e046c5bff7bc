// Stand-in for the IDE host's content set: the nodes of a project's content, by package path and filter; the root directories (list "url-path" of its HashStructure) holding a kind of project content, and the files below them.
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IntersectedFilters;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class ContentSet
{
  public static final String URL_PATH = "url-path";

  private final Project project;
  private final HashStructure hash;

  ContentSet(Project project)
  {
    this.project = project;
    this.hash = HashStructure.newInstance();
  }

  public ContentSet(HashStructure hash)
  {
    this.project = null;
    this.hash = hash;
  }

  /** The nodes under the package path ("" for all), passing filters. */
  public Iterator nodeIterator(String path, IntersectedFilters filters)
  {
    return project.getChildren();
  }

  public HashStructure getHashStructure()
  {
    return hash;
  }

  /** The root directories, in order. */
  public URLPath getAllRootDirs()
  {
    URLPath path = new URLPath();
    ListStructure list = hash.getListStructure(URL_PATH);
    if (list != null)
      for (Object o : list)
        if (o instanceof URL)
          path.add((URL) o);
    return path;
  }

  /** Adds a root directory unless it is there already. */
  public void addRootDir(URL dir)
  {
    ListStructure list = hash.getOrCreateListStructure(URL_PATH);
    if (!list.contains(dir))
      list.add(dir);
  }

  /** The files (not directories) below relativeDir ("" for all) of every root, root by root. */
  public Iterator urlIterator(String relativeDir)
  {
    List<URL> urls = new ArrayList<URL>();
    for (URL root : getAllRootDirs().asArray())
    {
      File dir = new File(URLFileSystem.getPlatformPathName(root), relativeDir);
      collect(dir, urls);
    }
    return urls.iterator();
  }

  private static void collect(File dir, List<URL> urls)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    java.util.Arrays.sort(files);
    for (File f : files)
    {
      if (f.isDirectory())
        collect(f, urls);
      else
        urls.add(URLFactory.newFileURL(f));
    }
  }

  /** The path of url relative to the root holding it ('/'-separated), or null when none does. */
  public String toRelativePath(URL url)
  {
    for (URL root : getAllRootDirs().asArray())
    {
      String rel = URLFileSystem.toRelativeSpec(url, root);
      if (rel != null)
        return rel;
    }
    return null;
  }

  /** The content set stored under key (a '/'-separated path) in the project's properties. */
  public static ContentSet getInstance(Project project, String key)
  {
    return new ContentSet(project.getProperties().getOrCreateHashStructure(key));
  }

  /** The root directories, in order. */
  public URLPath getURLPath()
  {
    return getAllRootDirs();
  }

  /** The include/exclude patterns of the set: the PatternFilter entries of its list "pattern-filters". */
  public oracle.ide.util.PatternFilters getPatternFilters()
  {
    List<oracle.ide.util.PatternFilter> l = new ArrayList<oracle.ide.util.PatternFilter>();
    ListStructure list = hash.getListStructure("pattern-filters");
    if (list != null)
      for (Object o : list)
        if (o instanceof oracle.ide.util.PatternFilter)
          l.add((oracle.ide.util.PatternFilter) o);
    return new oracle.ide.util.PatternFilters(l.toArray(new oracle.ide.util.PatternFilter[0]));
  }

  /** The number of content sets nested in this one (the hashes of its list "content-sets"). */
  public int countContentSets()
  {
    ListStructure list = hash.getListStructure("content-sets");
    return list == null ? 0 : list.size();
  }

  public ContentSet getContentSet(int index)
  {
    return new ContentSet((HashStructure) hash.getListStructure("content-sets").get(index));
  }
}
