/*
 * Lets the user pick one of the classes DataTypeSettings.getSourceClasses returns, and reads and
 * writes that choice in the project's OfflineDBProjectSettings. The project is found in the dialog
 * context under "Project". onEntry selects the stored source, and onExit stores the selection
 * back. The settings lookup creates settings for a project that has none, so merely entering the
 * page can add them.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.offlinedb.model.DataTypeSettings;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

/**
 * The project's offline database page: the kind of database whose data types the offline objects
 * use (the project dialog's "Project"); the choice is stored in the project's settings.
 */
public class ProjectDataTypesPanel extends DefaultTraversablePanel
{
  private final JComboBox m_sources = new JComboBox(DataTypeSettings.getSourceClasses());

  public ProjectDataTypesPanel()
  {
    super();
    setLayout(new BorderLayout());
    m_sources.setRenderer(new DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(JList list, Object value, int index,
                                                             boolean selected, boolean focus)
      {
        // The combo holds Class objects, and each is shown through DataTypeSettings.getSourceName;
        // any other value, such as null, is passed on unchanged.
        Object label = value instanceof Class ? DataTypeSettings.getSourceName((Class) value) : value;
        return super.getListCellRendererComponent(list, label, index, selected, focus);
      }
    });
    add(new JLabel("Database"), BorderLayout.WEST);
    add(m_sources, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    OfflineDBProjectSettings settings = settings(tc);
    // Without a project the combo keeps its current selection.
    if (settings != null)
      m_sources.setSelectedItem(settings.getDataTypeSettings().getSource());
  }

  public void onExit(TraversableContext tc)
  {
    OfflineDBProjectSettings settings = settings(tc);
    Object chosen = m_sources.getSelectedItem();
    // Nothing is stored when there is no project or the selection is not a Class, for example the
    // null selection of an empty combo.
    if (settings != null && chosen instanceof Class)
      settings.getDataTypeSettings().setSource((Class) chosen);
  }

  /** The chosen kind of database. */
  public Class getSelectedSource()
  {
    // The cast also accepts null, so an empty selection returns null.
    return (Class) m_sources.getSelectedItem();
  }

  public void setSelectedSource(Class source)
  {
    m_sources.setSelectedItem(source);
  }

  private static OfflineDBProjectSettings settings(TraversableContext tc)
  {
    Project project = (Project) tc.find("Project");
    if (project == null)
      return null;
    OfflineDBProjectSettings settings = OfflineDBProjectSettings.getDatabaseSettings(project);
    // Once a project is found, settings are created if it has none, so the page always has
    // settings to read and write.
    return settings != null ? settings : OfflineDBProjectSettings.createDatabaseSettings(project);
  }
}
