/*
 * A properties page that is left out of the tree for the default project.
 */
package oracle.jdeveloper.model;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;

final class ResourcesNavigable extends Navigable
{
  public DefaultMutableTreeNode createTreeNode (final NavigableContext nc)
  {
    // A null tree node keeps this page out of the dialog tree when the scope is the default
    // project.
    boolean isDefaultProject = ProjectSettingsTraversablePanel.isDefaultProject(nc.getScope());
    return (isDefaultProject) ? null : super.createTreeNode(nc);
  }

  public ResourcesNavigable(ResourcesContentSetProvider provider, String label, Class navigableContentClass)
  {
    super(label, navigableContentClass);

    this.provider = provider;
  }

  ResourcesContentSetProvider provider;
}
