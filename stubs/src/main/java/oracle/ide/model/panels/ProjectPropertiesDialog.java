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

  /** Opens the project's properties on the page at path (headless: nothing to show, false). */
  public static boolean showDialog(java.awt.Component parent, oracle.ide.model.Project project, String[] path)
  {
    return false;
  }
}
