// Stand-in for the IDE host's content level: lays out the directories below content roots as navigator folders (one folder per directory holding files).
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;

public class ContentLevel
{
  private final URLPath roots;
  private final IntersectedFilters filters;

  private ContentLevel(URLPath roots, IntersectedFilters filters)
  {
    this.roots = roots;
    this.filters = filters;
  }

  /** The directories of contentSet's roots shown flat (hiding the directory tree). */
  public static ContentLevel newInstanceForHideDirs(ContentSet contentSet, PatternFilters filters, boolean recurse)
  {
    return new ContentLevel(contentSet.getAllRootDirs(), new IntersectedFilters(filters));
  }

  /** The directory tree below one root. */
  public static ContentLevel newInstanceForShowDirs(URL root, IntersectedFilters filters, boolean recurse)
  {
    return new ContentLevel(new URLPath(root), filters != null ? filters : new IntersectedFilters(null));
  }

  /** Adds to out one folder per directory (below any root) that holds files the filters let through. */
  public void addFlatDirs(Context context, List out)
  {
    Map<String, RelativeDirectoryContextFolder> folders = new TreeMap<String, RelativeDirectoryContextFolder>();
    for (URL root : roots.asArray())
    {
      File dir = new File(URLFileSystem.getPlatformPathName(root));
      collect(dir, dir, folders);
    }
    out.addAll(folders.values());
  }

  /** One folder for the whole level (its root). */
  public Element newFolder(Context context)
  {
    RelativeDirectoryContextFolder folder = new RelativeDirectoryContextFolder(roots, "");
    java.util.List dirs = new java.util.ArrayList();
    addFlatDirs(context, dirs);
    for (Object d : dirs)
      folder.addChild((Element) d);
    return folder;
  }

  private void collect(File root, File dir, Map<String, RelativeDirectoryContextFolder> folders)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    java.util.Arrays.sort(files);
    for (File f : files)
    {
      if (f.isDirectory())
      {
        collect(root, f, folders);
        continue;
      }
      String rel = root.toURI().relativize(f.toURI()).getPath();
      if (!filters.isIncluded(rel))
        continue;
      String dirPath = rel.lastIndexOf('/') < 0 ? "" : rel.substring(0, rel.lastIndexOf('/'));
      RelativeDirectoryContextFolder folder = folders.get(dirPath);
      if (folder == null)
        folders.put(dirPath, folder = new RelativeDirectoryContextFolder(roots, dirPath));
      try
      {
        folder.addChild(NodeFactory.findOrCreate(URLFactory.newFileURL(f)));
      }
      catch (ReflectiveOperationException e)
      {
        // a file no node class can hold is not shown
      }
    }
  }

  private static final java.util.List<ContentLevelFilter> levelFilters = new java.util.concurrent.CopyOnWriteArrayList<ContentLevelFilter>();

  /** Registers a filter for the directory levels of its content sets. */
  public static void addContentLevelFilter(ContentLevelFilter filter)
  {
    levelFilters.add(filter);
  }

  /** The registered filters. */
  public static java.util.List<ContentLevelFilter> getContentLevelFilters()
  {
    return java.util.Collections.unmodifiableList(levelFilters);
  }
}
