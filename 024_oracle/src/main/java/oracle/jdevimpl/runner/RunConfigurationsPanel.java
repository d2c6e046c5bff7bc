/*
 * Lists the names of a project's visible run configurations and selects the active one. The
 * configs array is kept parallel to the list model, so a selected index maps straight to its
 * configuration. onEntry refills both from the Project in the traversable context, and Edit opens
 * the configuration at the selected index in the run configuration editor.
 */
package oracle.jdevimpl.runner;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;

/**
 * The project settings page of running: the project's run configurations, the active one
 * selected; Edit... opens the selected one in the run configuration editor.
 */
public class RunConfigurationsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel listModel = new DefaultListModel();
  private final JList list = new JList(listModel);
  /**
   * Empty until onEntry finds a project; index i here matches row i of listModel.
   */
  private RunConfiguration[] configs = new RunConfiguration[0];

  public RunConfigurationsPanel()
  {
    setLayout(new BorderLayout());
    add(new JLabel(RunMgrArb.getString(RunMgrArb.PROJECT_PROPERTIES_RUN_DEBUG)), BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
    JButton edit = new JButton();
    ResourceUtils.resButton(edit, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATIONS_EDIT_BUTTON));
    edit.addActionListener(e -> {
      // Index -1 means no row is selected, so Edit then does nothing.
      if (list.getSelectedIndex() >= 0)
        new RunConfigurationEditor(configs[list.getSelectedIndex()], true).showDialog();
    });
    JPanel buttons = new JPanel(new BorderLayout());
    buttons.add(edit, BorderLayout.NORTH);
    add(buttons, BorderLayout.EAST);
  }

  public void onEntry(TraversableContext tc)
  {
    // Cleared before the project check, so a context without a Project shows an empty list.
    listModel.clear();
    Object o = tc.find("Project");
    if (!(o instanceof Project))
      return;
    Project project = (Project) o;
    configs = RunConfigurations.getInstance(project).getVisibleRunConfigurations();
    for (int i = 0; i < configs.length; i++)
    {
      listModel.addElement(configs[i].getName());
      // Should more than one configuration count as active, the last one selected wins.
      if (RunConfigurations.isActiveRunConfiguration(project, configs[i]))
        list.setSelectedIndex(i);
    }
  }
}
