/*
 * Lets a run configuration name its database connection. onEntry fills a combo box with a blank
 * entry and the names of the database connections known to the ConnectionManager, then selects the
 * configuration's saved name. onExit stores the selection back, with a blank string standing for
 * no connection.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

/**
 * The PL/SQL page of a run configuration: the database connection whose PL/SQL the run and its
 * debugger use (the first, blank entry: none).
 */
public final class PLSQLRunConfigurationPanel extends DefaultTraversablePanel
{
  private final JComboBox connectionCombo = new JComboBox();

  public PLSQLRunConfigurationPanel()
  {
    setLayout(new GridBagLayout());
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, connectionCombo, "Database &Connection:");
    add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
    add(connectionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    add(new JLabel(), new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    RunConfiguration settings = RunConfigurationEditorUtil.getRunConfiguration(context);
    // The list is rebuilt on each entry, so it is cleared first to keep names from piling up when
    // the page is shown again.
    connectionCombo.removeAllItems();
    connectionCombo.addItem("");
    String[] names = ConnectionManager.getInstance().getConnectionNamesForClass("CLASS_DATABASE");
    for (int i = 0; i < names.length; i++)
      connectionCombo.addItem(names[i]);
    // a connection saved before it was removed stays chosen until another is
    String current = settings.getConnectionName();
    // For example, with connections hr and scott and a saved name old, the items become blank, hr,
    // scott and old, and old is selected. An empty saved name selects the blank entry.
    if (!java.util.Arrays.asList(names).contains(current) && current.length() > 0)
      connectionCombo.addItem(current);
    connectionCombo.setSelectedItem(current);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    Object selected = connectionCombo.getSelectedItem();
    RunConfigurationEditorUtil.getRunConfiguration(context)
      .setConnectionName(selected != null ? selected.toString() : "");
  }
}
