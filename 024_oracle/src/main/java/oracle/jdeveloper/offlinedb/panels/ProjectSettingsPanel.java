package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

/**
 * The offline database sources page of the project dialog: the directories the project's offline
 * database objects are kept in (its content set) and the default schema.
 */
public class ProjectSettingsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel m_dirs = new DefaultListModel();
  private final JLabel m_schema = new JLabel();

  public ProjectSettingsPanel()
  {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList(m_dirs)), BorderLayout.CENTER);
    add(m_schema, BorderLayout.SOUTH);
  }

  public void onEntry(TraversableContext tc)
  {
    m_dirs.clear();
    Project project = (Project) tc.find("Project");
    OfflineDBProjectSettings settings = project == null ? null : OfflineDBProjectSettings.getDatabaseSettings(project);
    if (settings == null)
      return;
    URL[] dirs = settings.getDatabasePath().getEntries();
    for (int i = 0; i < dirs.length; i++)
      m_dirs.addElement(URLFileSystem.getPlatformPathName(dirs[i]));
    m_schema.setText(settings.getDefaultSchemaName());
  }

  /** The directories shown (platform paths). */
  public Object[] getDirectories()
  {
    return m_dirs.toArray();
  }
}
