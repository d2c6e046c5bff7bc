// Stand-in for the IDE host's project settings page: a page that edits the settings (property storage) of the project the dialog shows.
package oracle.ide.model.panels;

import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.PropertyStorage;

public abstract class ProjectSettingsTraversablePanel extends DefaultTraversablePanel
{
  /** Called on entering the page. */
  public abstract void onProjectPanelEntry(TraversableContext tc);

  public void onEntry(TraversableContext tc)
  {
    onProjectPanelEntry(tc);
  }

  /** The key of the settings this page edits. */
  public abstract String getDataKey();

  public abstract String[] getPropertyKeys();

  /** The settings being edited: the dialog's "PropertyData", else its "Project". */
  public PropertyStorage getPropertyData(TraversableContext tc)
  {
    Object data = tc.find("PropertyData");
    // settings handed as a bare HashStructure (a wizard's copy) are edited where they are
    if (data instanceof oracle.javatools.data.HashStructure)
    {
      final oracle.javatools.data.HashStructure hash = (oracle.javatools.data.HashStructure) data;
      return () -> hash;
    }
    return (PropertyStorage) (data != null ? data : tc.find("Project"));
  }

  /** True when the scope (the dialog's subject) is the IDE's default project. */
  public static boolean isDefaultProject(Object scope)
  {
    if (scope instanceof oracle.ide.util.Namespace)
    {
      oracle.ide.util.Namespace ns = (oracle.ide.util.Namespace) scope;
      scope = ns.find("PropertyData") != null ? ns.find("PropertyData") : ns.find("Project");
    }
    // the properties dialog edits a copy of the project, at the project's URL
    return scope instanceof oracle.ide.model.Project && (scope == Ide.getDefaultProject()
      || Ide.getDefaultProject().getURL().equals(((oracle.ide.model.Project) scope).getURL()));
  }
}
