/*
 * Lets the user edit the history viewer's custom filters in a modal dialog and returns the edited
 * list. runDialog loads the filter manager's current filters into a new panel, runs an OK/Cancel
 * dialog around it, and on OK copies the panel's list into an array. The panel's buttons change
 * only its own list model. Nothing is stored back by this code, so saving the returned array is up
 * to the caller.
 */
package oracle.jdevimpl.history;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.ParseException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.jdeveloper.history.CustomFilter;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdevimpl.resource.HistoryArb;

/**
 * The custom filters of the history viewer: the user's filters in a list, where filters are
 * added (a name and an expression) and removed.
 */
final class CustomFilterPanel extends JPanel
{
  /**
   * The list model is the panel's only state: the JList displays it, the Add and Remove buttons
   * change it, and getFilters copies it out.
   */
  private final DefaultListModel _filters = new DefaultListModel();
  private final JList _list = new JList(_filters);

  private CustomFilterPanel(CustomFilter[] filters)
  {
    super(new BorderLayout());
    if (filters != null)
      for (CustomFilter f : filters)
        _filters.addElement(f);
    // replace("&", "") strips the mnemonic marker from the resource strings, since these labels
    // show them as plain text; "&Add" would read "Add".
    add(new JLabel(HistoryArb.getString(HistoryArb.FILTER_LIST).replace("&", "")), BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    JButton addButton = new JButton(HistoryArb.getString(HistoryArb.FILTER_ADD).replace("&", ""));
    JButton removeButton = new JButton(HistoryArb.getString(HistoryArb.FILTER_REMOVE).replace("&", ""));
    addButton.addActionListener(e -> addFilter());
    removeButton.addActionListener(e -> {
      // The selected values are collected before anything is removed, so each removal does not
      // shift the rows still to be handled.
      for (Object o : _list.getSelectedValuesList())
        _filters.removeElement(o);
    });
    JPanel buttons = new JPanel(new GridLayout(0, 1));
    buttons.add(addButton);
    buttons.add(removeButton);
    add(buttons, BorderLayout.EAST);
  }

  /** Asks for a name and an expression and adds the filter they make. */
  private void addFilter()
  {
    JTextField name = new JTextField();
    JTextField expression = new JTextField();
    Object[] fields = { HistoryArb.getString(HistoryArb.ADD_FILTER_NAME_LABEL), name,
                        HistoryArb.getString(HistoryArb.FILTER_EXPRESSION_SIMPLE).replace("&", ""), expression };
    // Cancel, or closing the prompt, returns with the list unchanged; only OK goes on to parse.
    if (JOptionPane.showConfirmDialog(this, fields, HistoryArb.getString(HistoryArb.ADD_FILTER_TITLE),
                                      JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
      return;
    try
    {
      // The trimmed expression is parsed before anything is added. A ParseException skips the add
      // and shows the parser's message instead. A name that is blank after trimming is stored as
      // null.
      CustomFilter filter = CustomFilter.parse(expression.getText().trim());
      filter.setName(name.getText().trim().length() > 0 ? name.getText().trim() : null);
      _filters.addElement(filter);
    }
    catch (ParseException e)
    {
      JOptionPane.showMessageDialog(this, e.getMessage(), HistoryArb.getString(HistoryArb.ADD_FILTER_TITLE),
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private CustomFilter[] getFilters()
  {
    // The array is filled from the model in list order, so the caller gets a copy that later edits
    // to the model don't change.
    CustomFilter[] filters = new CustomFilter[_filters.size()];
    _filters.copyInto(filters);
    return filters;
  }

  /**
   * Shows the user's filters for editing; the filters as edited, or null when the dialog is
   * cancelled or can't be shown.
   */
  static CustomFilter[] runDialog()
  {
    JEWTDialog dialog = DialogUtil.createJEWTDialogOwnedBy(Ide.getMainWindow());
    // When no dialog can be made, nothing is shown and null comes back, just as for Cancel.
    if (dialog == null)
      return null;
    CustomFilterPanel panel = new CustomFilterPanel(
      HistoryManager.getHistoryManager().getCustomFilterManager().getFilters());
    dialog.setContent(panel);
    dialog.setTitle(HistoryArb.getString(HistoryArb.CUSTOM_FILTERS));
    dialog.setButtonMask(JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.pack();
    // The filters are read before dispose, and dispose runs on both OK and Cancel.
    CustomFilter[] filters = dialog.runDialog() ? panel.getFilters() : null;
    dialog.dispose();
    return filters;
  }
}
