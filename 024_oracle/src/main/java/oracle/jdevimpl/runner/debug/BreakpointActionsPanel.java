/*
 * Builds the grid of action controls for one breakpoint and moves values between them and a
 * Breakpoint. loadFrom fills the controls from a breakpoint, or from defaults when it is null, and
 * commitTo writes them back. anythingInvalid lets a caller reject the page before commitTo runs.
 * itemStateChanged is wired to the halt and group checkboxes: it enables each group combo box only
 * while its checkbox is ticked, then tells the optional ChangeListener.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Actions page of the breakpoint dialog: what a breakpoint does when it is hit (halt the
 * program, beep, log, enable or disable a group of breakpoints).
 */
final class BreakpointActionsPanel extends JPanel implements ItemListener
{
  private final JCheckBox haltCheckBox = new JCheckBox();
  private final JCheckBox beepCheckBox = new JCheckBox();
  private final JCheckBox logCheckBox = new JCheckBox();
  private final JCheckBox enableGroupCheckBox = new JCheckBox();
  /**
   * Editable, so a group name can be typed as well as picked from groupNames; groupOf reads the
   * typed text.
   */
  private final JComboBox enableGroupComboBox;
  private final JCheckBox disableGroupCheckBox = new JCheckBox();
  private final JComboBox disableGroupComboBox;
  /**
   * May be null; itemStateChanged checks before calling it.
   */
  private final ChangeListener changeListener;

  /** groupNames: the groups to choose from; showHalt: whether Halt can be changed. */
  BreakpointActionsPanel(String[] groupNames, boolean showHalt, ChangeListener changeListener)
  {
    super(new GridBagLayout());
    this.changeListener = changeListener;
    enableGroupComboBox = new JComboBox(groupNames);
    enableGroupComboBox.setEditable(true);
    disableGroupComboBox = new JComboBox(groupNames);
    disableGroupComboBox.setEditable(true);
    haltCheckBox.setText("Halt Execution");
    beepCheckBox.setText("Beep");
    logCheckBox.setText("Log Breakpoint Occurrence");
    enableGroupCheckBox.setText("Enable a Group of Breakpoints");
    disableGroupCheckBox.setText("Disable a Group of Breakpoints");
    // With showHalt false the halt box is still shown and still set by loadFrom and read by
    // commitTo, but the user cannot change it.
    haltCheckBox.setEnabled(showHalt);
    // Grid rows: y runs 0 to 2 for the three full-width boxes, then rows 3 and 4 hold a group
    // checkbox in column 0 and its combo in column 1, leaving y at 5 for the filler.
    int y = 0;
    add(haltCheckBox, row(y++, 2));
    add(beepCheckBox, row(y++, 2));
    add(logCheckBox, row(y++, 2));
    add(enableGroupCheckBox, row(y, 1));
    add(enableGroupComboBox, combo(y++));
    add(disableGroupCheckBox, row(y, 1));
    add(disableGroupComboBox, combo(y++));
    // The filler takes all spare width and height, so the controls stay packed at the top left.
    add(new JPanel(), new GridBagConstraints(0, y, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The beep and log boxes get no listener, so ticking them does not fire changeListener.
    enableGroupCheckBox.addItemListener(this);
    disableGroupCheckBox.addItemListener(this);
    haltCheckBox.addItemListener(this);
  }

  /**
   * Column 0, spanning one or two columns, with no stretch and a 5-pixel gap below and to the
   * right.
   */
  private static GridBagConstraints row(int y, int width)
  {
    return new GridBagConstraints(0, y, width, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0);
  }

  /**
   * Column 1, taking the extra width and filling it, so the combo boxes grow with the panel.
   */
  private static GridBagConstraints combo(int y)
  {
    return new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0);
  }

  /**
   * Ignores e, so loadFrom can call it with null to resync after setting the checkboxes in code.
   */
  public void itemStateChanged(ItemEvent e)
  {
    enableGroupComboBox.setEnabled(enableGroupCheckBox.isSelected());
    disableGroupComboBox.setEnabled(disableGroupCheckBox.isSelected());
    if (changeListener != null)
      changeListener.stateChanged(new ChangeEvent(this));
  }

  void setLog(boolean log)
  {
    logCheckBox.setSelected(log);
  }

  /** What is wrong with the page (a group box ticked with no group named), or null. */
  String anythingInvalid()
  {
    // Example: the enable box is ticked and the editor holds "  "; groupOf trims this to empty and
    // returns null, so the message is returned.
    if ((enableGroupCheckBox.isSelected() && groupOf(enableGroupComboBox) == null) ||
        (disableGroupCheckBox.isSelected() && groupOf(disableGroupComboBox) == null))
      return "Name the group of breakpoints to enable or disable.";
    return null;
  }

  private static String groupOf(JComboBox comboBox)
  {
    // Reads the editor's item rather than the selection, so text typed but not yet committed
    // counts.
    Object item = comboBox.getEditor().getItem();
    String s = item == null ? null : item.toString().trim();
    // Blank or whitespace-only text becomes null, which both callers treat as no group.
    return s == null || s.length() == 0 ? null : s;
  }

  /** Shows bp's actions (a new breakpoint: halt only). */
  void loadFrom(Breakpoint bp, BreakpointsWindowSettings settings)
  {
    haltCheckBox.setSelected(bp == null || bp.isHalt());
    beepCheckBox.setSelected(bp != null && bp.isBeep());
    logCheckBox.setSelected(bp != null && bp.isLog());
    String enableGroup = bp == null ? null : bp.getEnableGroup();
    enableGroupCheckBox.setSelected(enableGroup != null);
    // A null group clears the combo; a name not among groupNames still shows because the combo is
    // editable.
    enableGroupComboBox.setSelectedItem(enableGroup);
    String disableGroup = bp == null ? null : bp.getDisableGroup();
    disableGroupCheckBox.setSelected(disableGroup != null);
    disableGroupComboBox.setSelectedItem(disableGroup);
    // Called even if no item event fired, such as when a checkbox was already in the loaded state,
    // so the combo enabled states and the listener match what was loaded.
    itemStateChanged(null);
  }

  /**
   * bp must not be null. A ticked group box with a blank name stores null here, so only
   * anythingInvalid reports that case.
   */
  void commitTo(Breakpoint bp, BreakpointsWindowSettings settings)
  {
    bp.setHalt(haltCheckBox.isSelected());
    bp.setBeep(beepCheckBox.isSelected());
    bp.setLog(logCheckBox.isSelected());
    // An unticked box clears the group even when its combo still holds text.
    bp.setEnableGroup(enableGroupCheckBox.isSelected() ? groupOf(enableGroupComboBox) : null);
    bp.setDisableGroup(disableGroupCheckBox.isSelected() ? groupOf(disableGroupComboBox) : null);
  }
}
