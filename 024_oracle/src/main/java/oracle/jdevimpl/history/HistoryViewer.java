package oracle.jdevimpl.history;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.compare.CompareViewer;
import oracle.jdeveloper.compare.URLContributor;
import oracle.jdeveloper.history.HistoryContext;
import oracle.jdeveloper.history.HistoryElement;
import oracle.jdeveloper.history.HistoryEntrySelector;
import oracle.jdeveloper.history.HistoryFilter;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdeveloper.history.HistoryProvider;
import oracle.jdeveloper.resource.HistoryArb;
import oracle.jdeveloper.vcs.versionhistory.VersionHistoryURLHelper;

/**
 * The history editor of a file (or of a version history node's file): the entries every history
 * provider of the file gives (local history, version control), in a table whose columns are the
 * providers' properties, picked by the revision filter.
 */
public class HistoryViewer extends Editor
{
  private final FilterChooser _leftFilter = new FilterChooser();
  private final EntryTableModel _model = new EntryTableModel();
  private JTable _table;
  private JPanel _gui;

  public void open()
  {
    refresh();
  }

  /** Shown again (its tab clicked), it lists the saves made since. */
  public void activate()
  {
    refresh();
  }

  public Component getGUI()
  {
    if (_gui == null)
    {
      _gui = new JPanel(new BorderLayout());
      JPanel top = new JPanel(new BorderLayout());
      top.add(new JLabel(HistoryArb.getString(HistoryArb.LEFT_FILTER).replace("&", "")), BorderLayout.WEST);
      top.add(_leftFilter.getComponent(), BorderLayout.CENTER);
      _gui.add(top, BorderLayout.NORTH);
      _table = new JTable(_model);
      _gui.add(new JScrollPane(_table), BorderLayout.CENTER);
    }
    return _gui;
  }

  /** The viewer's commands (the IDE's Refresh among them) run through the history controller. */
  public oracle.ide.controller.Controller getController()
  {
    return HistoryController.getInstance();
  }

  /** The revision filter chooser. */
  public FilterChooser getLeftFilter()
  {
    return _leftFilter;
  }

  /** The history entries shown, newest first per provider. */
  public HistoryEntry[] getEntries()
  {
    return _model.entries.toArray(new HistoryEntry[0]);
  }

  /** The selected entries (all of them while nothing is selected). */
  public Element[] getSelection()
  {
    List<Element> l = new ArrayList<Element>();
    int[] rows = _table != null ? _table.getSelectedRows() : new int[0];
    if (rows.length == 0)
    {
      for (HistoryEntry e : _model.entries)
        l.add(new HistoryElement(e));
    }
    else
    {
      for (int r : rows)
        l.add(new HistoryElement(_model.entries.get(r)));
    }
    return l.toArray(new Element[0]);
  }

  /** Reads the entries of the context's file again from its providers. */
  public void refresh()
  {
    HistoryManager manager = HistoryManager.getHistoryManager();
    URL url = getContext() != null && getContext().getNode() != null
      ? VersionHistoryURLHelper.getRealURL(getContext().getNode().getURL()) : null;
    List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
    Set<HistoryProperty> columns = new LinkedHashSet<HistoryProperty>();
    List<HistoryFilter> filters = new ArrayList<HistoryFilter>();
    if (manager != null && url != null)
    {
      filters.add(manager.getAllFilter());
      HistoryFilter selected = _leftFilter.getSelectedFilter();
      HistoryProvider[] providers = manager.getProviders(url);
      for (int i = 0; i < providers.length; i++)
      {
        filters.add(providers[i].getTypeFilter());
        for (HistoryFilter f : providers[i].getPredefinedFilters())
          filters.add(f);
        for (HistoryProperty p : providers[i].getProperties())
          columns.add(p);
        for (HistoryEntry e : providers[i].getEntries(url, null))
          entries.add(e);
      }
      // the filter decides with the view's columns at hand (custom filters name them)
      if (selected != null)
      {
        EntryTableModel all = new EntryTableModel();
        all.set(entries, new ArrayList<HistoryProperty>(columns));
        List<HistoryEntry> kept = new ArrayList<HistoryEntry>();
        for (HistoryEntry e : entries)
          if (selected.accept(all, url, e))
            kept.add(e);
        entries = kept;
      }
    }
    _leftFilter.setFilters(filters);
    _model.set(entries, new ArrayList<HistoryProperty>(columns));
    HistoryEntrySelector lhs = url != null ? HistoryContext.getHistoryEntrySelectorLHS(getContext()) : null;
    HistoryEntry left = lhs != null ? lhs.select(_model) : null;
    if (left != null)
      compare(left, url);
  }

  /** Selects entry (the context's left-hand revision, given once) and shows it against the file in the compare viewer. */
  private void compare(HistoryEntry entry, URL url)
  {
    HistoryContext.setHistoryEntrySelectorLHS(getContext(), null);
    int row = _model.entries.indexOf(entry);
    if (_table != null)
      _table.setRowSelectionInterval(row, row);
    try
    {
      CompareContributor revision = entry.getCompareContributor();
      CompareContributor file = new URLContributor(url);
      SwingUtilities.invokeLater(() -> CompareViewer.get().show(revision, file));
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(_gui, e);
    }
  }

  /** Chooses the filter the viewer's entries pass. */
  public final class FilterChooser
  {
    private final DefaultComboBoxModel _filters = new DefaultComboBoxModel();
    private JComboBox _combo;

    Component getComponent()
    {
      if (_combo == null)
      {
        _combo = new JComboBox(_filters);
        _combo.addActionListener(e -> refresh());
      }
      return _combo;
    }

    public HistoryFilter getSelectedFilter()
    {
      return (HistoryFilter) _filters.getSelectedItem();
    }

    public void setSelectedFilter(HistoryFilter filter)
    {
      if (_filters.getIndexOf(filter) < 0)
        _filters.addElement(filter);
      _filters.setSelectedItem(filter);
    }

    void setFilters(List<HistoryFilter> filters)
    {
      HistoryFilter selected = getSelectedFilter();
      for (HistoryFilter f : filters)
        if (_filters.getIndexOf(f) < 0)
          _filters.addElement(f);
      if (selected != null)
        _filters.setSelectedItem(selected);
    }
  }

  private static final class EntryTableModel extends AbstractTableModel implements HistoryModel
  {
    List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
    List<HistoryProperty> columns = new ArrayList<HistoryProperty>();

    void set(List<HistoryEntry> entries, List<HistoryProperty> columns)
    {
      this.entries = entries;
      this.columns = columns;
      fireTableStructureChanged();
    }

    public int getRowCount()
    {
      return entries.size();
    }

    public int getColumnCount()
    {
      return columns.size();
    }

    public String getColumnName(int column)
    {
      return columns.get(column).getName();
    }

    public Object getValueAt(int row, int column)
    {
      return entries.get(row).getValue(columns.get(column));
    }

    public HistoryProperty[] getProperties()
    {
      return columns.toArray(new HistoryProperty[0]);
    }

    public int getSize()
    {
      return entries.size();
    }

    public HistoryEntry getEntry(int index)
    {
      return entries.get(index);
    }
  }

  /** The viewer lists entries only; it has no compare pane of its own. */
  public oracle.javatools.compare.CompareView getCompareView()
  {
    return null;
  }

  /** The entry list: its one selected entry is the left side of a compare. */
  public oracle.javatools.history.HistoryComponent getLeftHistoryComponent()
  {
    return new oracle.javatools.history.HistoryComponent()
    {
      public HistoryEntry getSingleSelection()
      {
        int[] rows = _table != null ? _table.getSelectedRows() : new int[0];
        return rows.length == 1 ? _model.entries.get(rows[0]) : null;
      }
    };
  }

  /** The viewer has one entry list, so there is no right-hand one. */
  public oracle.javatools.history.HistoryComponent getRightHistoryComponent()
  {
    return null;
  }
}
