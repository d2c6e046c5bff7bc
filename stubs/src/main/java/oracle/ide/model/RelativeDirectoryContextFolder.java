// Stand-in for the IDE host's directory folder of a navigator: a directory (relative path below the content roots) of a project's content, holding its files.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.net.URLPath;

public class RelativeDirectoryContextFolder implements Element
{
  private final URLPath roots;
  private final String relativePath;
  private final List<Element> children = new ArrayList<Element>();

  public RelativeDirectoryContextFolder(URLPath roots, String relativePath)
  {
    this.roots = roots;
    this.relativePath = relativePath;
  }

  /** The '/'-separated path below the roots, ending with '/'. */
  public String getRelativePath()
  {
    return relativePath;
  }

  public URLPath getRootDirectories()
  {
    return roots;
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
}
