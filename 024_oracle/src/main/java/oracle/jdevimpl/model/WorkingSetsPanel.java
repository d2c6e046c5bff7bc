/*
 * Lists a project's working set names and lets the user delete one or choose the current one.
 * onEntry takes the project stored in the traversable context under "Project", reloads the names
 * and selects the current set. The Delete button removes the selected set from the project's
 * WorkingSets right away and from the list, then selects the first entry. onExit stores the
 * selection as the current working set. _project keeps the project from onEntry for later Delete
 * clicks.
 */
package oracle.jdevimpl.model;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.model.WorkingSets;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.ModelArb;

/**
 * The Manage Working Sets page: the working sets of the project the dialog edits ("Project"),
 * the current one selected; Delete removes the selected one (not All Files).
 */
public final class WorkingSetsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel _names = new DefaultListModel();
  private final JList _list = new JList(_names);
  private final JButton _delete = new JButton();
  private Project _project;

  public WorkingSetsPanel()
  {
    setLayout(new BorderLayout());
    add(new JLabel(ModelArb.getString(ModelArb.WORKING_SETS_PANEL_INTRO_TEXT)), BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    ResourceUtils.resButton(_delete, ModelArb.getString(ModelArb.WORKING_SETS_PANEL_DELETE_LABEL));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(_delete);
    add(buttons, BorderLayout.SOUTH);
    _delete.setEnabled(false);
    // Index 0 (the first listed set) and no selection (-1) both disable Delete, so the first set
    // cannot be removed.
    _list.addListSelectionListener(e -> _delete.setEnabled(_list.getSelectedIndex() > 0));
    _delete.addActionListener(e -> {
      Object name = _list.getSelectedValue();
      WorkingSets.getInstance(_project).removeWorkingSet(name.toString());
      _names.removeElement(name);
      // Selecting index 0 again keeps a selection for onExit to store and disables Delete until
      // another set is picked.
      _list.setSelectedIndex(0);
    });
  }

  public void onEntry(TraversableContext tc)
  {
    Project project = _project = (Project) tc.find("Project");
    // Cleared before the null check, so a context without a project shows an empty list.
    _names.clear();
    if (project == null)
      return;
    WorkingSets sets = WorkingSets.getInstance(project);
    for (Object name : sets.getWorkingSetNames())
      _names.addElement(name);
    _list.setSelectedValue(sets.getCurrentWorkingSetName(), true);
  }

  /** Makes the selected working set the current one. */
  public void onExit(TraversableContext tc)
  {
    Project project = (Project) tc.find("Project");
    Object selected = _list.getSelectedValue();
    if (project != null && selected != null)
      WorkingSets.getInstance(project).setCurrentWorkingSetName(selected.toString());
  }
}
