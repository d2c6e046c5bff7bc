// Stand-in for the IDE host's package folder: a directory of a project's content, named by its path relative to the source roots, holding its files.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

public class RelativeDirectoryContextFolder implements Folder
{
  private final URLPath roots;
  private final String relativePath;
  private final List<Element> children = new ArrayList<Element>();

  /** The folder at relativePath ("" for the root itself, '/'-separated) under the directory root. */
  public RelativeDirectoryContextFolder(URL root, String relativePath)
  {
    this(new URLPath(new URL[] { root }), relativePath);
  }

  public RelativeDirectoryContextFolder(URLPath roots, String relativePath)
  {
    this.roots = roots;
    this.relativePath = relativePath;
  }

  /** The '/'-separated path below the roots. */
  public String getRelativePath()
  {
    return relativePath;
  }

  /** The source roots the relative path is taken in. */
  public URLPath getRootDirectories()
  {
    return roots;
  }

  public URL getURL()
  {
    return URLFactory.newDirURL(roots.asArray()[0], relativePath);
  }

  public void addChild(Element child)
  {
    children.add(child);
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return new ArrayList<Element>(children).iterator();
  }

  /** The package name: the relative path with dots. */
  public String getShortLabel()
  {
    String p = relativePath.endsWith("/") ? relativePath.substring(0, relativePath.length() - 1) : relativePath;
    return p.replace('/', '.');
  }

  public String getLongLabel()
  {
    return relativePath;
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return relativePath;
  }

  /** The short label (what a tree row shows). */
  public String toString()
  {
    return getShortLabel();
  }
}
