// Stand-in for the IDE host's package folder: a directory of a project's content, named by its path relative to a source root.
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

public class RelativeDirectoryContextFolder implements Folder
{
  private final URL root;
  private final String relativePath;

  /** The folder at relativePath ("" for the root itself, '/'-separated) under the directory root. */
  public RelativeDirectoryContextFolder(URL root, String relativePath)
  {
    this.root = root;
    this.relativePath = relativePath;
  }

  public String getRelativePath()
  {
    return relativePath;
  }

  /** The source roots the relative path is taken in. */
  public URLPath getRootDirectories()
  {
    return new URLPath(new URL[] { root });
  }

  public URL getURL()
  {
    return URLFactory.newDirURL(root, relativePath);
  }

  /** The package name: the relative path with dots. */
  public String getShortLabel()
  {
    return relativePath.replace('/', '.');
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getURL().toString();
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
    return Collections.emptyIterator();
  }
}
