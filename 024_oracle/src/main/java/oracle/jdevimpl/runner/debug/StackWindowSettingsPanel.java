/*
 * Options page that lets the user choose which of four stack window columns are shown, and whether
 * packages are shown. The constructor builds the checkboxes and lays out three rows: a titled
 * column grid, a misc row and a stretching spacer. onEntry loads the checkboxes from the
 * StackWindowSettings found in the traversal context under "StackWindowOptions", and onExit writes
 * them back. The column grid must be built before the misc row, because building it fills the
 * shared Insets that the misc row uses for its side margins.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.runner.RunMgrArb;

public final class StackWindowSettingsPanel extends DefaultTraversablePanel
{
  /**
   * Checkboxes for indexes 0 to 3 of the column visibility array, in the order class, method,
   * filename, line, matching onEntry and onExit.
   */
  private JCheckBox _showColumnClassCheckBox;
  private JCheckBox _showColumnMethodCheckBox;
  private JCheckBox _showColumnFilenameCheckBox;
  private JCheckBox _showColumnLineCheckBox;
  
  private JCheckBox _showPackagesCheckBox;
  
  /**
   * Invisible filler placed in the last row with weighty 1.0, so extra vertical space goes below
   * the options instead of spreading them apart.
   */
  private JLabel    _spacerLabel;
  
  public StackWindowSettingsPanel()
  {
    super();
    
    HelpSystem.getHelpSystem().registerTopic(this,
                                             "f1_deb_stackwindowsetpanel_html");
    
    setLayout(new GridBagLayout());
    
    _showColumnClassCheckBox = new JCheckBox();
    ResourceUtils.resButton(_showColumnClassCheckBox,
                            DbgArb.getString(743));
    
    _showColumnMethodCheckBox = new JCheckBox();
    ResourceUtils.resButton(_showColumnMethodCheckBox,
                            DbgArb.getString(744));
    
    _showColumnFilenameCheckBox = new JCheckBox();
    ResourceUtils.resButton(_showColumnFilenameCheckBox,
                            DbgArb.getString(745));
    
    _showColumnLineCheckBox = new JCheckBox();
    ResourceUtils.resButton(_showColumnLineCheckBox,
                            DbgArb.getString(746));
    
    _showPackagesCheckBox = new JCheckBox();
    ResourceUtils.resButton(_showPackagesCheckBox,
                            DbgArb.getString(742));
    
    _spacerLabel = new JLabel();
    _spacerLabel.setEnabled(false);
    
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component fills its whole row;
    // only gridy changes between the three adds.
    GridBagConstraints gbc
      = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 5, 0, 5), 0, 0);
    
    // Starts at zero, is overwritten by makeChooseColumnsPanel with the titled border's insets,
    // and is then read by makeMiscPanel.
    Insets borderInsets = new Insets(0, 0, 0, 0);
    
    add(makeChooseColumnsPanel(borderInsets), gbc);
    
    ++gbc.gridy;
    // The insets object stays attached to gbc, so this top gap also applies to the spacer row
    // added below.
    gbc.insets.top = 10;
    
    add(makeMiscPanel(borderInsets), gbc);
    
    ++gbc.gridy;
    gbc.weighty = 1.0;
    add(_spacerLabel, gbc);
  }
  
  private JPanel makeChooseColumnsPanel(Insets borderInsets)
  {
    // Zero rows means as many rows as needed with two columns, so the four checkboxes form a 2 by
    // 2 grid.
    JPanel     returnValue = new JPanel(new GridLayout(0, 2, 0, 0));
    Border     border      = BorderFactory.createTitledBorder(RunMgrArb.getString(RunMgrArb.COMMON_SETTINGS_COLUMNS));
    Insets     temp;
    
    
    returnValue.setBorder(border);
    
    // Copies the border's insets field by field into the caller's object so the caller can read
    // them afterwards; a null argument just skips this step.
    if (borderInsets != null)
    {
      temp             = border.getBorderInsets(returnValue);
      borderInsets.top = temp.top;
      borderInsets.left = temp.left;
      borderInsets.bottom = temp.bottom;
      borderInsets.right = temp.right;
    }
    
    returnValue.add(_showColumnClassCheckBox);
    returnValue.add(_showColumnMethodCheckBox);
    returnValue.add(_showColumnFilenameCheckBox);
    returnValue.add(_showColumnLineCheckBox);
    
    return returnValue;
  }
  
  private JPanel makeMiscPanel(Insets borderInsets)
  {
    JPanel      returnValue = new JPanel(new GridLayout(0, 1, 0, 0));
    
    // The left and right padding equal the titled border's insets, so the packages checkbox lines
    // up with the column checkboxes above it; if makeChooseColumnsPanel had not run first, this
    // padding would be zero.
    returnValue.setBorder(BorderFactory.createEmptyBorder(0,
                                                          borderInsets.left,
                                                          0,
                                                          borderInsets.right));
    
    returnValue.add(_showPackagesCheckBox);
    
    return returnValue;
  }
  
  @Override
  public void onEntry(TraversableContext tc)
  {
    StackWindowSettings settings
      = (StackWindowSettings)tc.find("StackWindowOptions");
    // Indexes 0 to 3 map to the class, method, filename and line checkboxes.
    boolean[]           visible  = settings.getColumnVisible();
    
    _showColumnClassCheckBox.setSelected(visible[0]);
    _showColumnMethodCheckBox.setSelected(visible[1]);
    _showColumnFilenameCheckBox.setSelected(visible[2]);
    _showColumnLineCheckBox.setSelected(visible[3]);
    
    _showPackagesCheckBox.setSelected(settings.isShowPackages());
  }
  
  @Override
  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    StackWindowSettings settings
      = (StackWindowSettings)tc.find("StackWindowOptions");
    // Column choices are stored only by writing into the array returned by getColumnVisible; no
    // column setter is called here.
    boolean[]           visible  = settings.getColumnVisible();
    
    visible[0] = _showColumnClassCheckBox.isSelected();
    visible[1] = _showColumnMethodCheckBox.isSelected();
    visible[2] = _showColumnFilenameCheckBox.isSelected();
    visible[3] = _showColumnLineCheckBox.isSelected();
    
    settings.setShowPackages(_showPackagesCheckBox.isSelected());
  }
}
