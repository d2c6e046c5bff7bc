package oracle.jdevimpl.runner;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;

/**
 * The project settings page of running: the project's run configurations, the active one
 * selected.
 */
public class RunConfigurationsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel listModel = new DefaultListModel();
  private final JList list = new JList(listModel);

  public RunConfigurationsPanel()
  {
    setLayout(new BorderLayout());
    add(new JLabel(RunMgrArb.getString(6)), BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    listModel.clear();
    Object o = tc.find("Project");
    if (!(o instanceof Project))
      return;
    Project project = (Project) o;
    RunConfiguration[] configs = RunConfigurations.getInstance(project).getVisibleRunConfigurations();
    for (int i = 0; i < configs.length; i++)
    {
      listModel.addElement(configs[i].getName());
      if (RunConfigurations.isActiveRunConfiguration(project, configs[i]))
        list.setSelectedIndex(i);
    }
  }
}
