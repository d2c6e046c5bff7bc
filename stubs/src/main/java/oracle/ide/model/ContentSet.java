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
import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class ContentSet
{
  public static final String URL_PATH = "url-path";
  public static final String PATTERN_FILTERS = "pattern-filters";

  private final Project project;
  private final HashStructure hash;
  /** The sets a composite set stands for (null for a plain set). */
  private final List<ContentSet> members;

  ContentSet(Project project)
  {
    this.project = project;
    this.hash = HashStructure.newInstance();
    this.members = null;
  }

  public ContentSet(HashStructure hash)
  {
    this.project = null;
    this.hash = hash;
    this.members = null;
  }

  /** A set made of the given sets: their roots together, each file by its own set's filters. */
  ContentSet(Project project, List<ContentSet> members)
  {
    this.project = project;
    this.hash = HashStructure.newInstance();
    this.members = members;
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
    if (members != null)
    {
      for (ContentSet m : members)
        path.add(m.getAllRootDirs());
      return path;
    }
    ListStructure list = hash.getListStructure(URL_PATH);
    if (list != null)
      for (Object o : list)
        if (o instanceof URL)
          path.add((URL) o);
    return path;
  }

  /** The root directories as a path whose changes are stored in the set. */
  public URLPath getURLPath()
  {
    final ListStructure list = hash.getOrCreateListStructure(URL_PATH);
    URLPath path = new URLPath()
    {
      public void add(URL url)
      {
        super.add(url);
        if (url != null && !list.contains(url))
          list.add(url);
      }

      public boolean remove(URL url)
      {
        list.remove(url);
        return super.remove(url);
      }
    };
    for (Object o : new ArrayList(list))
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

  /** The filters of the set; changes are stored in the set. */
  public PatternFilters getPatternFilters()
  {
    final ListStructure list = hash.getOrCreateListStructure(PATTERN_FILTERS);
    List<PatternFilter> filters = new ArrayList<PatternFilter>();
    for (Object o : list)
    {
      String s = o.toString();
      filters.add(s.startsWith("-") ? PatternFilter.newExclude(s.substring(1)) : PatternFilter.newInclude(s.substring(1)));
    }
    return new PatternFilters(filters)
    {
      protected void add(PatternFilter f)
      {
        super.add(f);
        if (!list.contains(f.toString()))
          list.add(f.toString());
      }
    };
  }

  /** The files (not directories) below relativeDir ("" for all) that the set covers, root by root. */
  public Iterator urlIterator(String relativeDir)
  {
    List<URL> urls = new ArrayList<URL>();
    if (members != null)
    {
      for (ContentSet m : members)
        for (Iterator it = m.urlIterator(relativeDir); it.hasNext(); )
          urls.add((URL) it.next());
      return urls.iterator();
    }
    PatternFilters filters = getPatternFilters();
    for (URL root : getAllRootDirs().asArray())
    {
      File rootDir = new File(URLFileSystem.getPlatformPathName(root));
      collect(rootDir, relativeDir == null ? rootDir : new File(rootDir, relativeDir), filters, urls);
    }
    return urls.iterator();
  }

  private static void collect(File root, File dir, PatternFilters filters, List<URL> urls)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    java.util.Arrays.sort(files);
    for (File f : files)
    {
      if (f.isDirectory())
        collect(root, f, filters, urls);
      else
      {
        String rel = root.toURI().relativize(f.toURI()).getPath();
        if (filters.isIncluded(rel))
          urls.add(URLFactory.newFileURL(f));
      }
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

  /** Whether url lies under one of the set's roots and its filters take it. */
  public boolean canHaveMember(URL url)
  {
    String rel = toRelativePath(url);
    return rel != null && getPatternFilters().isIncluded(rel);
  }

  /** The files below relativeDir that the set covers and filter accepts (all when filter is null). */
  public Iterator urlIterator(String relativeDir, oracle.ide.net.URLFilter filter)
  {
    List<URL> urls = new ArrayList<URL>();
    for (Iterator it = urlIterator(relativeDir); it.hasNext(); )
    {
      URL url = (URL) it.next();
      if (filter == null || filter.accept(url))
        urls.add(url);
    }
    return urls.iterator();
  }

  /** The URL of relativeSpec below the first root directory where it exists, or null. */
  public java.net.URL toQualifiedURL(String relativeSpec)
  {
    return getAllRootDirs().toQualifiedURL(relativeSpec);
  }

  /**
   * The files below relativeDir (null or "" for all) that the set covers, that filters take by
   * their path relative to their root (all when null) and that urlFilter accepts (all when null).
   */
  public Iterator urlIterator(String relativeDir, IntersectedFilters filters, oracle.ide.net.URLFilter urlFilter)
  {
    List<URL> urls = new ArrayList<URL>();
    for (Iterator it = urlIterator(relativeDir == null ? "" : relativeDir, urlFilter); it.hasNext(); )
    {
      URL url = (URL) it.next();
      if (filters == null || filters.isIncluded(toRelativePath(url)))
        urls.add(url);
    }
    return urls.iterator();
  }

  /** The nodes of those files (urlIterator(relativeDir, filters, urlFilter)). */
  public Iterator nodeIterator(String relativeDir, IntersectedFilters filters, oracle.ide.net.URLFilter urlFilter)
  {
    List<Node> nodes = new ArrayList<Node>();
    for (Iterator it = urlIterator(relativeDir, filters, urlFilter); it.hasNext(); )
    {
      try
      {
        nodes.add(NodeFactory.findOrCreate((URL) it.next()));
      }
      catch (IllegalAccessException | InstantiationException e)
      {
        // a file no node type takes is left out
      }
    }
    return nodes.iterator();
  }

  /** Removes the content sets nested in this one. */
  public void removeAllContentSets()
  {
    hash.remove("content-sets");
  }

  /** A set of content rules under a key (the project's own sets are read from its properties). */
  public ContentSet(String key, String label)
  {
    this.project = null;
    this.hash = HashStructure.newInstance();
    this.members = null;
  }

  /** Whether a set takes a node in (INCLUDED) or leaves it to the other sets (DEFAULT). */
  public static final class ContentStatus
  {
    private final boolean included;

    private ContentStatus(boolean included)
    {
      this.included = included;
    }

    public boolean getIncluded()
    {
      return included;
    }

    public static final ContentStatus DEFAULT = new ContentStatus(false);
  }

  public static final ContentStatus INCLUDED = new ContentStatus(true);

  /** INCLUDED for a node whose file lies under one of the set's roots, else DEFAULT. */
  public ContentStatus getContentStatus(Node parent, Node node)
  {
    URL url = node != null ? node.getURL() : null;
    return url != null && toRelativePath(url) != null ? INCLUDED : ContentStatus.DEFAULT;
  }

  // the folder new content of the set goes to (the first of its roots)
  public void setContentFolderURL(URL folder)
  {
    hash.putObject("content-folder", folder);
  }

  /** Copies the set's roots, filters and nested sets into target. */
  public void copyTo(ContentSet target)
  {
    hash.copyTo(target.hash);
  }
}
