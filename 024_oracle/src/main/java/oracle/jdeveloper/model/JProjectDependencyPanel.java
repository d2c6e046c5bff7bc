/*
 * Shows a read-only list of what a project depends on. Each entry to the page rebuilds the list
 * from the project's DependencyConfiguration, and there is no exit step, so nothing is written
 * back.
 */
package oracle.jdeveloper.model;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;

/**
 * The Dependencies page of the project settings: what the project depends on (other projects,
 * libraries they export).
 */
public final class JProjectDependencyPanel extends ProjectSettingsTraversablePanel
{
  private final DefaultListModel _dependencies = new DefaultListModel();

  public JProjectDependencyPanel()
  {
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList(_dependencies)), BorderLayout.CENTER);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    // Clearing first keeps entries from an earlier visit from piling up; when the context holds no
    // Project, the list stays empty.
    _dependencies.clear();
    Object project = tc.find("Project");
    if (project instanceof Project)
      for (Iterator it = DependencyConfiguration.getInstance((Project) project).getDependencies(); it.hasNext(); )
      {
        Dependable d = (Dependable) it.next();
        // A dependency with a source shows that source's short label; one without a source falls
        // back to its toString text.
        _dependencies.addElement(d.getSource() != null ? d.getSource().getShortLabel() : d.toString());
      }
  }

  public String getDataKey()
  {
    return DependencyConfiguration.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { "dependencyList" };
  }
}
