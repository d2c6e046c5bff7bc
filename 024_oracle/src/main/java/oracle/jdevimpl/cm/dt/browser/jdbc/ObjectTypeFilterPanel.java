/*
 * Shows a sorted, multi-select list of object type names and converts between that selection and
 * an ObjectTypeFilter. setFilter selects the types the filter displays, or every type when it
 * names none; getFilter reverses this and returns null when the selection means no restriction.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionFilter;
import oracle.jdeveloper.cm.dt.browser.jdbc.ObjectTypeFilter;

/**
 * Picks the object types whose folders a schema shows: the selected ones, or all when all or none
 * are selected.
 */
public class ObjectTypeFilterPanel extends JPanel
{
  private final JList _list;
  private final String[] _types;

  public ObjectTypeFilterPanel(String[] types)
  {
    super(new BorderLayout(0, 5));
    // The copy is sorted, so the caller's array keeps its order; _types and the list rows share
    // indices from here on.
    _types = types.clone();
    Arrays.sort(_types);
    _list = new JList(_types);
    _list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    JLabel label = new JLabel(ConnectionArb.getString(ConnectionArb.OBJECT_FILTER_PANEL_TITLE));
    label.setLabelFor(_list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  public void setFilter(ConnectionFilter filter)
  {
    // A null filter, another filter class, or null displayed types all leave shown null, and every
    // row is then selected; matching with contains uses equals, so case counts.
    String[] shown = (filter instanceof ObjectTypeFilter) ? ((ObjectTypeFilter) filter).getDisplayedTypes() : null;
    _list.clearSelection();
    for (int i = 0; i < _types.length; i++)
      if (shown == null || Arrays.asList(shown).contains(_types[i]))
        _list.addSelectionInterval(i, i);
  }

  public ConnectionFilter getFilter()
  {
    int[] sel = _list.getSelectedIndices();
    // With 5 types, selecting 0 or all 5 returns null; selecting rows 1 and 3 returns those two
    // names in sorted order, since getSelectedIndices is ascending.
    if (sel.length == 0 || sel.length == _types.length)
      return null;
    String[] shown = new String[sel.length];
    for (int i = 0; i < sel.length; i++)
      shown[i] = _types[sel[i]];
    return new ObjectTypeFilter(shown);
  }

  public Component getDefaultFocus()
  {
    return _list;
  }
}
