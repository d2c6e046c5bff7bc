/*
 * Builds and syncs the five column checkboxes of the threads panel options, without being a
 * component itself. The owning page embeds the panel returned by makeChooseColumnsPanel and
 * forwards its onEntry and onExit calls here. The checkboxes map to visibility indexes 0 to 4, and
 * index 0 is forced on in both directions, so the first column can never be hidden.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.runner.RunMgrArb;

final class ThreadsPanelSettingsPanel
{
  private JCheckBox _showColumnNameCheckBox;
  private JCheckBox _showColumnStatusCheckBox;
  private JCheckBox _showColumnGroupCheckBox;
  private JCheckBox _showColumnPriorityCheckBox;
  private JCheckBox _showColumnDaemonCheckBox;

  /**
   * The constructor calls this first, because the resButton calls that follow need the checkboxes
   * to exist.
   */
  void initFields()
  {
    _showColumnNameCheckBox        = new JCheckBox();
    _showColumnStatusCheckBox      = new JCheckBox();
    _showColumnGroupCheckBox       = new JCheckBox();
    _showColumnPriorityCheckBox    = new JCheckBox();
    _showColumnDaemonCheckBox      = new JCheckBox();
  }
  
  public ThreadsPanelSettingsPanel()
  {
    super();

    initFields();

    ResourceUtils.resButton(_showColumnNameCheckBox,
                            DbgArb.getString(736));

    ResourceUtils.resButton(_showColumnStatusCheckBox,
                            DbgArb.getString(737));

    ResourceUtils.resButton(_showColumnGroupCheckBox,
                            DbgArb.getString(738));

    ResourceUtils.resButton(_showColumnPriorityCheckBox,
                            DbgArb.getString(739));

    ResourceUtils.resButton(_showColumnDaemonCheckBox,
                            DbgArb.getString(740));
  }
  
  JPanel makeChooseColumnsPanel(Insets borderInsets)
  {
    // Two columns with as many rows as needed, so the five checkboxes fill three rows, with the
    // last row half empty.
    JPanel     returnValue = new JPanel(new GridLayout(0, 2, 0, 0));
    Border     border      = BorderFactory.createTitledBorder(RunMgrArb.getString(RunMgrArb.COMMON_SETTINGS_COLUMNS));
    Insets     temp;
    
    returnValue.setBorder(border);
    
    // Hands the titled border's insets back through the argument so the caller can align its other
    // rows with this box.
    if (borderInsets != null)
    {
      temp             = border.getBorderInsets(returnValue);
      borderInsets.top = temp.top;
      borderInsets.left = temp.left;
      borderInsets.bottom = temp.bottom;
      borderInsets.right = temp.right;
    }
    
    returnValue.add(_showColumnNameCheckBox);
    returnValue.add(_showColumnStatusCheckBox);
    returnValue.add(_showColumnGroupCheckBox);
    returnValue.add(_showColumnPriorityCheckBox);
    returnValue.add(_showColumnDaemonCheckBox);
    
    return returnValue;
  }
  
  void onEntry(ThreadsPanelSettings threadsPanelSettings)
  {
    // Index 0 is never read here; its checkbox is always shown selected and disabled.
    boolean[]           visible  = threadsPanelSettings.getColumnVisible();
    
    //  Prevent the user from hiding the "name" column.
    
    _showColumnNameCheckBox.setSelected(true);
    _showColumnNameCheckBox.setEnabled(false);
    
    _showColumnStatusCheckBox.setSelected(visible[1]);
    _showColumnGroupCheckBox.setSelected(visible[2]);
    _showColumnPriorityCheckBox.setSelected(visible[3]);
    _showColumnDaemonCheckBox.setSelected(visible[4]);
  }
  
  void onExit(ThreadsPanelSettings threadsPanelSettings)
    throws TraversalException
  {
    // getColumnVisible returns the settings' own array, so these assignments update the settings
    // in place.
    boolean[]           visible  = threadsPanelSettings.getColumnVisible();
    
    //  Anything goes just as long as the name column stays visible.
    
    visible[0] = true;
    visible[1] = _showColumnStatusCheckBox.isSelected();
    visible[2] = _showColumnGroupCheckBox.isSelected();
    visible[3] = _showColumnPriorityCheckBox.isSelected();
    visible[4] = _showColumnDaemonCheckBox.isSelected();
  }
}
