/*
 * Two grouped radio buttons pick the mode: bound mode enables an EL field for the selectItems
 * expression, and list mode enables a table and an Add button. The table model has three columns
 * (label, value, element); the third is removed from the view but kept in the model. Callers load
 * rows with setItemList and read them back with getItemNames, getItemValues and getExtra, which
 * all walk the model rows in the same order. Calling finishEditing before reading commits a cell
 * still being edited.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.jdeveloper.el.ELTextFieldPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

/**
 * The items of a JSF select component: bound to a list (the value expression of one
 * f:selectItems) or made as a list (a table of labels and values, one f:selectItem each; each row
 * keeps the element it was read from, its "extra", null for a new row).
 */
public class SelectPanel extends JPanel
{
  private final JRadioButton _itemsButton = radio(26);
  private final JRadioButton _itemButton = radio(27);
  private final ELTextFieldPanel _itemsValue;
  /**
   * The model starts with zero rows, and the third header is empty because that column is never
   * shown.
   */
  private final DefaultTableModel _itemsModel =
    new DefaultTableModel(new Object[] { StringUtils.stripMnemonic(JsfArb.getString(JsfArb.SELECT_TITLE)),
                                         StringUtils.stripMnemonic(JsfArb.getString(JsfArb.DT_BIND_BUTTON_LBL)), "" }, 0);
  private final JTable _itemsTable = new JTable(_itemsModel);
  private final JButton _addButton = new JButton(StringUtils.stripMnemonic(JsfArb.getString(JsfArb.DT_NEW_TOOLTIP)));

  public SelectPanel(Context context)
  {
    super(new GridBagLayout());
    _itemsValue = new ELTextFieldPanel(context, null, ELType.JSF, JsfArb.getString(JsfArb.DT_BIND_BUTTON_LBL));
    ButtonGroup group = new ButtonGroup();
    group.add(_itemsButton);
    group.add(_itemButton);
    // the third column holds each row's element; it is not shown
    _itemsTable.removeColumn(_itemsTable.getColumnModel().getColumn(2));
    // One listener serves both radio buttons and the Add button: Add appends a blank row whose
    // element is null, and every source then refreshes which controls are enabled.
    ActionListener toggle = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (e.getSource() == _addButton)
          _itemsModel.addRow(new Object[] { "", "", null });
        updateEnabled();
      }
    };
    _itemsButton.addActionListener(toggle);
    _itemButton.addActionListener(toggle);
    _addButton.addActionListener(toggle);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    buttons.add(_addButton);
    JPanel list = new JPanel(new BorderLayout(0, 5));
    list.add(new JScrollPane(_itemsTable), BorderLayout.CENTER);
    list.add(buttons, BorderLayout.SOUTH);
    Insets insets = new Insets(5, 5, 0, 5);
    add(_itemsButton, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    // A left inset of 25 indents the EL field under its radio button; the table panel below uses
    // the same indent.
    add(_itemsValue, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 5), 0, 0));
    add(_itemButton, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(list, new GridBagConstraints(0, 3, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 25, 5, 5), 0, 0));
    // Starting in bound mode sets the buttons and the enabled states together before the panel is
    // shown.
    setItemsSelected();
  }

  private static JRadioButton radio(int key)
  {
    String label = JsfArb.getString(key);
    JRadioButton b = new JRadioButton(StringUtils.stripMnemonic(label));
    b.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    return b;
  }

  private void updateEnabled()
  {
    boolean items = _itemsButton.isSelected();
    _itemsValue.setEnabled(items);
    // Exactly one side is enabled at a time: the EL field in bound mode, or the table and Add
    // button in list mode.
    _itemsTable.setEnabled(!items);
    _addButton.setEnabled(!items);
  }

  /** Bound to a list (f:selectItems). */
  public void setItemsSelected()
  {
    _itemsButton.setSelected(true);
    // setSelected fires no action event, so the toggle listener does not run, and the enabled
    // states are refreshed here directly.
    updateEnabled();
  }

  /** Made as a list (f:selectItem). */
  public void setItemSelected()
  {
    _itemButton.setSelected(true);
    updateEnabled();
  }

  public boolean isItemsSelected()
  {
    return _itemsButton.isSelected();
  }

  /** The list's rows: labels, values and the element each row stands for. */
  public void setItemList(Object[] names, Object[] values, Object[] extra)
  {
    // Clearing first makes this call replace the rows rather than append to them.
    _itemsModel.setRowCount(0);
    // The row count follows values.length; names and extra must be at least as long, or the
    // indexing throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < values.length; i++)
      _itemsModel.addRow(new Object[] { names[i], values[i], extra[i] });
  }

  public void setItemsValue(String value)
  {
    _itemsValue.setExpression(value);
  }

  public String getItemsValue()
  {
    return _itemsValue.getExpression();
  }

  /** Ends an edit still open in the table. */
  public void finishEditing()
  {
    if (_itemsTable.getCellEditor() != null)
      _itemsTable.getCellEditor().stopCellEditing();
  }

  public String[] getItemNames()
  {
    return column(0);
  }

  public String[] getItemValues()
  {
    return column(1);
  }

  public Object[] getExtra()
  {
    Object[] extra = new Object[_itemsModel.getRowCount()];
    for (int i = 0; i < extra.length; i++)
      extra[i] = _itemsModel.getValueAt(i, 2);
    return extra;
  }

  private String[] column(int column)
  {
    String[] values = new String[_itemsModel.getRowCount()];
    for (int i = 0; i < values.length; i++)
    {
      Object v = _itemsModel.getValueAt(i, column);
      // Null cells stay null in the result and all others become strings, so a new row's empty
      // label reads as "".
      values[i] = v == null ? null : v.toString();
    }
    return values;
  }

  public Component getInitialFocus()
  {
    // Focus goes to whichever side is enabled: the EL text field in bound mode, otherwise the
    // table.
    return _itemsButton.isSelected() ? (Component) _itemsValue.getTextField() : _itemsTable;
  }
}
