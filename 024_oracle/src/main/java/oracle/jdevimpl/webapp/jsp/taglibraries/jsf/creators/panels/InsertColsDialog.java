/*
 * Builds a panel with a spinner for the count and two grouped radio buttons for the position. The
 * first getDialog call wraps the panel in an OK/Cancel dialog, and later calls reuse that dialog.
 * The caller shows the dialog and then reads getNumber and isBefore. Both read the live controls,
 * so they report whatever was last set.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

/**
 * The data table's Insert Columns dialog: how many columns, before or after the selected one.
 * The caller runs getDialog() and reads the choice.
 */
public final class InsertColsDialog extends JPanel
{
  /**
   * The count starts at 1, and the model keeps it between 1 and 100 in steps of 1, so getNumber
   * always returns a value in that range.
   */
  private final JSpinner _number = new JSpinner(new SpinnerNumberModel(1, 1, 100, 1));
  private final JRadioButton _before = button(HtmlArb.TABLE_IRC_BEFORE_SELECTION, false);
  /**
   * After starts selected, so the columns go after the selected column unless the user picks
   * Before.
   */
  private final JRadioButton _after = button(HtmlArb.TABLE_IRC_AFTER_SELECTION, true);
  private JEWTDialog _dialog;

  public InsertColsDialog()
  {
    super(new GridBagLayout());
    // The group makes the two buttons exclusive: selecting one clears the other.
    ButtonGroup group = new ButtonGroup();
    group.add(_before);
    group.add(_after);
    JLabel numberLabel = new JLabel(StringUtils.stripMnemonic(HtmlArb.getString(HtmlArb.TABLE_IRC_NUMBER)));
    numberLabel.setLabelFor(_number);
    JLabel locationLabel = new JLabel(StringUtils.stripMnemonic(HtmlArb.getString(HtmlArb.TABLE_IRC_LOCATION)));
    Insets insets = new Insets(5, 5, 0, 5);
    add(numberLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_number, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(locationLabel, new GridBagConstraints(0, 1, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_before, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    // Only this last row has vertical weight 1, so extra height collects below the After button
    // and the controls stay at the top.
    add(_after, new GridBagConstraints(0, 3, 2, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
  }

  private static JRadioButton button(int label, boolean selected)
  {
    String text = HtmlArb.getString(label);
    JRadioButton b = new JRadioButton(StringUtils.stripMnemonic(text), selected);
    // The mnemonic key is taken from the same resource text the marker was stripped from.
    b.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    return b;
  }

  /** The dialog showing this panel (OK and Cancel), made on first use. */
  public JEWTDialog getDialog()
  {
    if (_dialog == null)
    {
      // The main window owns the dialog, and its title is the Insert Columns resource text without
      // its mnemonic marker.
      _dialog = new JEWTDialog(Ide.getMainWindow(), StringUtils.stripMnemonic(JsfArb.getString(JsfArb.DATATABLE_INSERT_COLUMNS_MNEMONIC)),
                               JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
      _dialog.setContent(this);
      // pack sizes the dialog to this panel once; later calls return the same dialog without
      // packing again.
      _dialog.pack();
    }
    return _dialog;
  }

  /** Whether the columns go before the selected column. */
  public boolean isBefore()
  {
    return _before.isSelected();
  }

  /** How many columns to insert. */
  public int getNumber()
  {
    // A SpinnerNumberModel built from int arguments holds Integer values, so the cast holds.
    return ((Integer) _number.getValue()).intValue();
  }
}
