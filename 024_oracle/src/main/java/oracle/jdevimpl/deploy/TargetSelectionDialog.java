/*
 * Shows a modal dialog listing deployment targets by instance name and returns the ones the user
 * picks. Each Target is wrapped in a TargetElement whose toString gives the instance name from
 * DeploymentTargetGroup, and the wrappers go into a SortedListModel. Every row starts selected and
 * multiple intervals may be chosen; a double left-click closes the dialog through
 * CTDialog.pressOK. After OK the selected indices are mapped back through the list model to
 * Targets, otherwise null is returned.
 */
package oracle.jdevimpl.deploy;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.enterprise.deploy.spi.Target;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.SortedListModel;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.deploy.res.Jsr88Arb;

/**
 * Dialog which prompts the user for a set of Targets. The implementation here
 * uses a JList, allow for multiple selection.
 */
final class TargetSelectionDialog
{
  

  /**
   * Returns an array of Targets on which a deployment should take place.
   */       
  public Target[]  performTargetSelection(JFrame parentFrame,
                                          Target[] possibleTargets)
  {
    DeploymentTargetGroup targetGroup = new DeploymentTargetGroup(possibleTargets);
    String dialogTitle = Jsr88Arb.getString(Jsr88Arb.TITLE_SELECT_TARGETS);
    String dialogText = Jsr88Arb.getString(Jsr88Arb.LIST_SELECT_TARGETS);
    
    SortedListModel model = new SortedListModel();
    // possibleTargets must not be null; an empty array gives an empty list, and OK then returns an
    // empty array.
    for (int i = 0; i < possibleTargets.length; i++)
    {
      String t_instanceName = 
                targetGroup.getInstanceName(possibleTargets[i]);
      Target target = possibleTargets[i];
      // Results are later read back from the model rather than by index into possibleTargets, so
      // the model's row order need not match the array.
      model.addElement(new TargetElement(t_instanceName, target));
    }
    
    JList list = new JList(model);
    
    JLabel l_label = new JLabel();
    // Preselects every row: with three targets the interval is 0 to 2.
    list.setSelectionInterval(0, list.getModel().getSize()-1);
    ResourceUtils.resLabel(l_label, list, dialogText);
    
    JScrollPane listScroller = new JScrollPane(list);
    
    ListSelectionModel iw_selectionModel = list.getSelectionModel();
    iw_selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
    JPanel panel = new JPanel(new GridBagLayout());

    Insets defaultInsets = new Insets(5, 5, 5, 5);
    // The label row keeps its height (weighty 0), while the list row fills the remaining space
    // both ways.
    GridBagConstraints constraints = 
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 defaultInsets, 0, 0);
    panel.add(l_label, constraints);
    constraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 
                                      GridBagConstraints.WEST, 
                                      GridBagConstraints.BOTH,
                                      defaultInsets, 0, 0);
    panel.add(listScroller, constraints);
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_selectdeploymenttargets_html");

    final CTDialog dialog = new CTDialog(parentFrame, panel, list, dialogTitle);
    // A double left-click ends the dialog the same way as pressOK, so the rows selected after the
    // click are what is returned.
    final MouseAdapter clickListener =
      new MouseAdapter()
      {
        public void mouseClicked(
          final MouseEvent event)
        {
          if (SwingUtilities.isLeftMouseButton(event) &&
              event.getClickCount() == 2)
          {
            dialog.pressOK();
          }
        }
      };

    list.addMouseListener(clickListener);

    final boolean ok = WizardLauncher.runDialog(dialog);

    // The listener is removed once the dialog is done, so the list no longer refers to this
    // dialog.
    list.removeMouseListener(clickListener);

    if (ok)
    {  
      // Indices are resolved through the list's own model, so each returned Target matches the row
      // the user saw.
      int[] selectedElements = list.getSelectedIndices();
      Target[] ta_selectedTargets = new Target[selectedElements.length];
      ListModel selectedModel = list.getModel();
      for (int i=0; i < selectedElements.length; ++i)
      {
        TargetElement element = (TargetElement) selectedModel.getElementAt(selectedElements[i]);
        ta_selectedTargets[i] = element.getTarget();
      }

      return ta_selectedTargets;
    }
    
    return null;
  }
  
  /**
   * Pairs a Target with its instance name; toString supplies the text shown in the list.
   */
  private class TargetElement
  {
    private String _instanceName;
    private Target _target;
    
    TargetElement(String instanceName, Target target)
    {
      _instanceName = instanceName;
      _target = target;
    }
    
    public String toString()
    {
      return _instanceName;
    }
    
    Target getTarget()
    {
      return _target;
    }
  }

  private static final class CTDialog extends JEWTDialog
  {
    private CTDialog(
      final Frame     owner,
      final Component contents,
      final Component defaultComp,
      final String    title)
    {
      super(owner, title, 7);

      setContent(contents);

      // When a default component is given, such as the target list, it receives focus when the
      // dialog opens.
      if (defaultComp != null)
      {
        setInitialFocus(defaultComp);
      }
    }

    private void pressOK()
    {
      // Called by the double-click listener in performTargetSelection to close the dialog.
      super.dismissDialog(false);
    }
  }
}
