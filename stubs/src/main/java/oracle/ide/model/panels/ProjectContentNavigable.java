// Stand-in for the IDE host's project-content settings entry: one child page per registered content set (its provider's page, else a generic page).
package oracle.ide.model.panels;

import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.ProjectContent;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;

public abstract class ProjectContentNavigable extends Navigable
{
  private static String defaultContentSet;

  protected ProjectContentNavigable()
  {
    super("Project Content", null);
  }

  public static void setDefaultContentSet(String key)
  {
    defaultContentSet = key;
  }

  public static String getDefaultContentSet()
  {
    return defaultContentSet;
  }

  /** The page of a content set whose provider has none. */
  protected abstract Navigable getGenericNavigable(String label, String contentSetKey);

  public javax.swing.tree.DefaultMutableTreeNode createTreeNode(NavigableContext nc)
  {
    javax.swing.tree.DefaultMutableTreeNode node = super.createTreeNode(nc);
    for (ContentSetProvider p : ProjectContent.getContentSetProviders())
    {
      Navigable n;
      try
      {
        n = p.getNavigable();
      }
      catch (LinkageError e)
      {
        // a provider whose page class is not there gets the generic page
        System.err.println("Project content page of " + p.getLabel() + ": " + e);
        n = null;
      }
      if (n == null)
        n = getGenericNavigable(p.getLabel(), p.getKey());
      javax.swing.tree.DefaultMutableTreeNode child = n.createTreeNode(nc);
      if (child != null)
        node.add(child);
    }
    return node;
  }
}
