/*
 * Shows an element list on the left and, on the right, a detail page for the single selected item.
 * onEntry registers the panel under MASTER_PANEL, lets the subclass set the list, then selects the
 * first item. Each selection change first runs the current detail's onExit to take its values. If
 * that throws, the error is shown and the previous item is selected again. Otherwise a fresh
 * detail page is built for the new item. The _selecting flag makes the list listener ignore
 * selection events that the panel causes itself.
 */
package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

/**
 * A list of items (the master) beside the detail page of the selected one: New... asks for a new
 * item in the create page's dialog, Delete removes the selected items. Leaving an item (selecting
 * another, or leaving the page) takes the detail page's values into it.
 */
public abstract class MasterPanel extends ElementListPanel
{
  /** The design-time key under which the detail page finds its master (to redraw the list). */
  static final String MASTER_PANEL = "MasterPanel.master";

  /**
   * When null or empty, no label row is added.
   */
  private final String _listLabel;
  /**
   * The model reads the element list live, so it only needs to be told when contents change.
   */
  private final ItemsModel _model = new ItemsModel();
  private final JList _list = new JList(_model);
  private final JButton _addButton = newButton(XmlArb.MODAL_EDITOR_NEW_BUTTON);
  private final JButton _removeButton = newButton(XmlArb.MODAL_EDITOR_DELETE_BUTTON);
  private final JPanel _detailArea = new JPanel(new BorderLayout());
  private Traversable _detail;
  private TraversableContext _detailContext;
  /**
   * Kept so the selection can return to this item when leaving its detail fails.
   */
  private Object _detailItem;
  private boolean _selecting;

  protected MasterPanel(String listLabel, String helpID)
  {
    _listLabel = listLabel;
    setHelpID(helpID);
    // Several items may be selected for Delete, but a detail page appears only when exactly one is
    // selected.
    _list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    _list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus)
      {
        // Shows getDisplayName of the item instead of its toString.
        return super.getListCellRendererComponent(list, getDisplayName(value), index, isSelected,
                                                  cellHasFocus);
      }
    });
    _list.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Skips intermediate drag events and the events raised while the panel changes the
        // selection itself.
        if (!e.getValueIsAdjusting() && !_selecting)
          selectionChanged();
      }
    });
    _addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Object created = create(getTraversableContext());
        // indexOf returns -1 when the created item is not in the list, and select(-1) then clears
        // the selection.
        if (created != null)
          select(getElementList().indexOf(created));
      }
    });
    _removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The detail is dropped without its onExit, so values typed for the item being deleted are
        // not written into it.
        showDetail(null);
        delete(getTraversableContext());
      }
    });
    layoutComponents(0, 0);
  }

  /** Lays out the list label at (x, y), the list with its buttons and the detail page below it. */
  protected void layoutComponents(int x, int y)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = 2;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(2, 2, 2, 2);
    // The label spans both columns on row y.
    if (_listLabel != null && _listLabel.length() > 0)
      add(label(_listLabel, _list), c);
    JPanel buttons = new JPanel(new GridLayout(1, 2, 4, 4));
    buttons.add(_addButton);
    buttons.add(_removeButton);
    JPanel master = new JPanel(new BorderLayout(2, 2));
    master.add(new JScrollPane(_list), BorderLayout.CENTER);
    master.add(buttons, BorderLayout.SOUTH);
    c.gridy = y + 1;
    c.gridwidth = 1;
    // Below the label, the list takes 40% and the detail area 60% of any extra width, and both
    // take all the extra height.
    c.weightx = 0.4;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(master, c);
    c.gridx = x + 1;
    c.weightx = 0.6;
    add(_detailArea, c);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    // Registered before onEntryImpl and selection, so detail pages created during this entry can
    // find their master.
    tc.putDesignTimeObject(MASTER_PANEL, this);
    onEntryImpl(tc);
    _model.changed();
    // With three items this selects index 0; with an empty or null list it passes -1, which clears
    // the selection and empties the detail.
    select(getElementList() != null && getElementList().size() > 0 ? 0 : -1);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // The selected item takes the detail's values before the subclass's exit runs; a
    // TraversalException from the detail stops the exit.
    exitDetail();
    onExitImpl(tc);
    super.onExit(tc);
  }

  /** Leaving the page, after the selected item took the detail page's values. */
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
  }

  /** Finds the list the page edits (setElementList). */
  protected abstract void onEntryImpl(TraversableContext tc);

  /** The page that shows the selected item. */
  protected abstract Traversable newDetailPanel();

  /** How an item is named in the list. */
  protected String getDisplayName(Object data)
  {
    return String.valueOf(data);
  }

  protected void setElementList(ElementList elementList)
  {
    // The detail is discarded without exiting, because its item may not belong to the new list.
    showDetail(null);
    super.setElementList(elementList);
    _model.changed();
  }

  protected ElementListListener newElementListListener()
  {
    return new ElementListListener()
    {
      public void elementsAdded(ElementListEvent e)
      {
        _model.changed();
      }

      public void elementsRemoved(ElementListEvent e)
      {
        _model.changed();
      }

      public void elementsChanged(ElementListEvent e)
      {
        _model.changed();
      }
    };
  }

  protected int[] getSelectedIndexes()
  {
    return _list.getSelectedIndices();
  }

  protected void setSelectedIndexes(int[] newSelection)
  {
    _model.changed();
    int size = _model.getSize();
    int index = newSelection != null && newSelection.length > 0 ? newSelection[0] : -1;
    // Only the first index is restored, clamped to the last item: with size 2 and selection {3} it
    // selects 1; with size 0 and {0}, 0 >= 0 gives -1, which clears the selection.
    select(index >= size ? size - 1 : index);
  }

  /** The selected item, or null. */
  protected Object getSelectedMasterValue()
  {
    return _list.getSelectedValue();
  }

  /** Selects no item (the detail page is emptied). */
  protected void clearSelectedMaster()
  {
    _list.clearSelection();
  }

  protected void enableRemoveButton(boolean enabled)
  {
    _removeButton.setEnabled(enabled);
  }

  /** Redraws the names in the list (the detail page changed one). */
  void repaintList()
  {
    _list.repaint();
  }

  private void select(int index)
  {
    if (index < 0)
      _list.clearSelection();
    else
      _list.setSelectedIndex(index);
    // Also called directly, because setting an unchanged selection fires no event; when an event
    // did fire, the exit and show run a second time.
    selectionChanged();
  }

  private void selectionChanged()
  {
    int[] selected = _list.getSelectedIndices();
    enableRemoveButton(selected.length > 0);
    try
    {
      exitDetail();
    }
    catch (TraversalException e)
    {
      // The error is shown and the previous item is selected again under _selecting, so the
      // listener does not re-enter. The failing detail stays on screen, and Delete stays enabled
      // for that item.
      e.showMessageDialog(this);
      _selecting = true;
      try
      {
        _list.setSelectedValue(_detailItem, true);
      }
      finally
      {
        _selecting = false;
      }
      enableRemoveButton(true);
      return;
    }
    // Zero or several selected items leave the detail area empty; the old detail has already
    // exited.
    showDetail(selected.length == 1 ? _model.getElementAt(selected[0]) : null);
  }

  private void showDetail(Object item)
  {
    _detailArea.removeAll();
    _detail = null;
    _detailContext = null;
    _detailItem = item;
    // No detail page is built before the panel has a context from onEntry.
    if (item != null && getTraversableContext() != null)
    {
      _detail = newDetailPanel();
      _detailContext = newTraversableContext(getTraversableContext(), item);
      // Lets the detail page find this master and redraw the list while a name is typed.
      _detailContext.putDesignTimeObject(MASTER_PANEL, this);
      _detail.onEntry(_detailContext);
      _detailArea.add((Component) _detail, BorderLayout.CENTER);
    }
    // After removeAll and add, the area must be laid out and redrawn again.
    _detailArea.revalidate();
    _detailArea.repaint();
  }

  /** Takes the detail page's values into its item. */
  private void exitDetail() throws TraversalException
  {
    if (_detail != null)
    {
      // Selection events raised while the detail writes its values are ignored.
      _selecting = true;
      try
      {
        _detail.onExit(_detailContext);
      }
      finally
      {
        _selecting = false;
      }
      // Redraws the list so a changed name shows at once.
      _list.repaint();
    }
  }

  /** The items of the element list. */
  private final class ItemsModel extends AbstractListModel
  {
    public int getSize()
    {
      return getElementList() == null ? 0 : getElementList().size();
    }

    public Object getElementAt(int index)
    {
      return getElementList().get(index);
    }

    void changed()
    {
      // The range up to Integer.MAX_VALUE covers any size, since the previous size is not kept.
      fireContentsChanged(this, 0, Integer.MAX_VALUE);
    }
  }

  private static JButton newButton(int key)
  {
    JButton button = new JButton();
    ResourceUtils.resButton(button, XmlArb.getString(key));
    return button;
  }
}
