// Stand-in for the IDE host's project properties dialog: the settings pages add-ins add to it.
package oracle.ide.model.panels;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;

public final class ProjectPropertiesDialog
{
  private static final List<Navigable> panels = new ArrayList<Navigable>();

  private ProjectPropertiesDialog()
  {
  }

  public static synchronized void addPanel(Navigable navigable)
  {
    panels.add(navigable);
  }

  public static synchronized List<Navigable> getPanels()
  {
    return new ArrayList<Navigable>(panels);
  }

  /**
   * Opens the project's properties (every registered page) on the page at path. The pages edit a
   * copy of the project (the dialog's "Project"); OK gives the project the copy's settings, Cancel
   * drops them. True on OK; with no display nothing is shown (false).
   */
  public static boolean showDialog(java.awt.Component parent, final oracle.ide.model.Project project, String[] path)
  {
    final oracle.ide.model.Project copy = (oracle.ide.model.Project) project.copyTo(null);
    oracle.ide.util.Namespace data = new oracle.ide.util.Namespace();
    data.put("Project", copy);
    return new oracle.ide.panels.SettingsDialog("Project Properties - " + project.getShortLabel(), getPanels(), data)
      .show(parent, path, () -> project.applyBatchChanges(() -> {
        project.getProperties().applyChanges(copy.getProperties());
        project.getUserPropertiesOnly().applyChanges(copy.getUserPropertiesOnly());
      }));
  }
}
