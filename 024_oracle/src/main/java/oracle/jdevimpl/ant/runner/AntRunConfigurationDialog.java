package oracle.jdevimpl.ant.runner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.WizardLauncher;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;

/**
 * Asks how to run a build file: the targets to run, in the order chosen, and
 * whether the build runs inside the IDE. OK writes the choice into the
 * configuration.
 */
public class AntRunConfigurationDialog
{
  private final AntRunConfiguration _config;
  private final DefaultListModel _targets = new DefaultListModel();
  private final JList _targetList = new JList(_targets);
  private final JCheckBox _inProcess = new JCheckBox("Run in the IDE's process");

  public AntRunConfigurationDialog(AntRunConfiguration config)
  {
    _config = config;
  }

  /**
   * The panel, filled from the configuration and the build file's targets.
   */
  JPanel createPanel(Context context)
  {
    _targets.clear();
    AntContext ac = AntManager.getAntManager().getAntContext(_config.getBuildfile(), context.getProject());
    List chosen = _config.getTargetList();
    List<Integer> selected = new ArrayList<Integer>();
    if (ac != null)
      for (Object t : ac.getTargets())
      {
        String name = ((Target)t).getName();
        if (chosen.contains(name))
          selected.add(_targets.size());
        _targets.addElement(name);
      }
    int[] indices = new int[selected.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = selected.get(i);
    _targetList.setSelectedIndices(indices);
    _inProcess.setSelected(_config.isInProcess());
    JPanel panel = new JPanel(new BorderLayout(0, 5));
    panel.add(new JLabel("Targets:"), BorderLayout.NORTH);
    panel.add(new JScrollPane(_targetList), BorderLayout.CENTER);
    panel.add(_inProcess, BorderLayout.SOUTH);
    return panel;
  }

  /**
   * Writes the targets chosen (none: the build file's default) into the
   * configuration.
   */
  void commit()
  {
    _config.setTargetList(_targetList.getSelectedValuesList());
    _config.setInProcess(_inProcess.isSelected());
  }

  /**
   * Shows the dialog; true (the configuration updated) when closed with OK.
   */
  public boolean run(Context context, Component parent, boolean saveToProject)
  {
    JPanel panel = createPanel(context);
    if (java.awt.GraphicsEnvironment.isHeadless())
      return false;
    Frame owner = (parent instanceof Frame) ? (Frame)parent : null;
    JEWTDialog dlg = new JEWTDialog(owner, panel, "Run Ant");
    if (!WizardLauncher.runDialog(dlg))
      return false;
    commit();
    if (saveToProject && context.getProject() != null)
      _config.copyTo(AntRunConfiguration.getInstance(context.getProject()));
    return true;
  }
}
