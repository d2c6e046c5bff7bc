// Stand-in for the IDE's descriptor editor master/detail page (its package holds no file of the code base): a sorted list of items beside the detail page of the selected one; Add opens the detail page in a dialog, Delete removes the selected item.
package oracle.jdevimpl.deploy.j2ee.dd;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public abstract class MasterPanel extends DefaultTraversablePanel
{
  /** The selected item. */
  protected Object curData;
  private final DefaultListModel _model = new DefaultListModel();
  private final JList _list = new JList(_model);
  private final JButton _addButton = new JButton("Add...");
  private final JButton _deleteButton = new JButton("Delete");
  private final JPanel _master = new JPanel(new BorderLayout(2, 2));
  private DetailPanel _detail;

  protected MasterPanel(String label, String helpID)
  {
    super.setLayout(new GridBagLayout());
    setHelpID(helpID);
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting())
      {
        commitSelected();
        readSelected();
      }
    });
    _addButton.addActionListener(e -> actionPerformed(e));
    _deleteButton.addActionListener(e -> actionPerformed(e));
    JPanel buttons = new JPanel(new GridLayout(1, 2, 4, 4));
    buttons.add(_addButton);
    buttons.add(_deleteButton);
    if (label != null && label.length() > 0)
      _master.add(new JLabel(label), BorderLayout.NORTH);
    _master.add(new JScrollPane(_list), BorderLayout.CENTER);
    _master.add(buttons, BorderLayout.SOUTH);
    GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 0.4, 1, GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0);
    add(_master, c);
  }

  /** The detail page (for the dialog of a new item when isForDialog). */
  protected abstract DetailPanel newDetailPanel(boolean isForDialog);

  /** An array of the items' type, of size size. */
  protected abstract Comparable[] newDataList(int size);

  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    if (_detail != null && curData != null)
      _detail.commit(curData);
    onExitImpl(tc);
  }

  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
  }

  /** Puts the detail page at (x, y) of the page. */
  protected void addDetailPanel(int x, int y)
  {
    _detail = newDetailPanel(false);
    add(_detail, new GridBagConstraints(x + 1, y, 1, 1, 0.6, 1, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
  }

  protected void removeDetailPanel()
  {
    if (_detail != null)
      remove(_detail);
    _detail = null;
  }

  /** Shows the items, sorted. */
  protected void setDataList(Object[] data)
  {
    Comparable[] sorted = newDataList(data == null ? 0 : data.length);
    if (data != null)
      System.arraycopy(data, 0, sorted, 0, data.length);
    Arrays.sort(sorted);
    _model.clear();
    for (Object o : sorted)
      _model.addElement(o);
    if (!_model.isEmpty())
      _list.setSelectedIndex(0);
    else
      readSelected();
  }

  public Object getSelectedMasterValue()
  {
    return _list.getSelectedValue();
  }

  /** Shows the selected item in the detail page. */
  protected void readSelected()
  {
    curData = _list.getSelectedValue();
    if (_detail != null)
      _detail.load(curData);
    enabledDeleteButton(curData != null);
  }

  /** Removes the selected item from the list. */
  protected void delete()
  {
    int index = _list.getSelectedIndex();
    if (index < 0)
      return;
    curData = null;
    _model.remove(index);
    if (!_model.isEmpty())
      _list.setSelectedIndex(Math.min(index, _model.size() - 1));
    else
      readSelected();
  }

  protected void enabledAddButton(boolean enabled)
  {
    _addButton.setEnabled(enabled);
  }

  protected void enabledDeleteButton(boolean enabled)
  {
    _deleteButton.setEnabled(enabled);
  }

  /** The Add and Delete buttons. */
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    if (e.getSource() == _addButton)
      add();
    else if (e.getSource() == _deleteButton)
      delete();
  }

  /** OK commits the new item's page; a page that refuses keeps the dialog open with what was typed. */
  private void add()
  {
    DetailPanel page = newDetailPanel(true);
    page.load(null);
    final Object[] item = new Object[1];
    final oracle.bali.ewt.dialog.JEWTDialog dialog = page.getDialog(this);
    dialog.addVetoableChangeListener(e -> {
      try
      {
        item[0] = page.commit(null);
      }
      catch (TraversalException refused)
      {
        refused.showMessageDialog(dialog);
        throw new java.beans.PropertyVetoException(refused.getMessage(), e);
      }
    });
    if (!dialog.runDialog() || item[0] == null)
      return;
    _model.addElement(item[0]);
    _list.setSelectedValue(item[0], true);
  }

  private void commitSelected()
  {
    if (_detail != null && curData != null)
    {
      try
      {
        _detail.commit(curData);
      }
      catch (TraversalException e)
      {
        e.showMessageDialog(this);
      }
    }
  }
}
