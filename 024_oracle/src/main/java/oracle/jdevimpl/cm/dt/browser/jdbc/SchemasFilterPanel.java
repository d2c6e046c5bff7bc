/*
 * Shows a multi-select list of schema names and converts between that selection and a
 * SchemaFilter. The constructor builds _names in the schemas' order, except that names equal to
 * userName ignoring case go to the front; list rows and _names share indices. setFilter selects
 * the names the filter lists, or all of them when the filter or its array is null; getFilter
 * returns SchemaFilter(null) for none or all, else the selected names.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.SchemaFilter;

/**
 * Picks the schemas a connection shows: the selected ones, or all when all or none are selected.
 * The user's own schema is listed first.
 */
public class SchemasFilterPanel extends JPanel
{
  private final JList _list;
  private final String[] _names;

  public SchemasFilterPanel(Schema[] schemas, String userName)
  {
    super(new BorderLayout(0, 5));
    List names = new ArrayList();
    for (int i = 0; i < schemas.length; i++)
    {
      String name = schemas[i].getName();
      // Example: schemas A, SCOTT, B with userName "scott" give SCOTT, A, B; if several names
      // match, each is inserted at 0, so the last match ends first.
      if (name.equalsIgnoreCase(userName))
        names.add(0, name);
      else
        names.add(name);
    }
    _names = (String[]) names.toArray(new String[names.size()]);
    _list = new JList(_names);
    _list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    JLabel label = new JLabel(ConnectionArb.getString(ConnectionArb.FILTER_SCHEMA_TITLE));
    label.setLabelFor(_list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  public void setFilter(SchemaFilter filter)
  {
    String[] shown = (filter != null) ? filter.getSchemas() : null;
    _list.clearSelection();
    for (int i = 0; i < _names.length; i++)
    {
      boolean selected = (shown == null);
      // Here names match with case-sensitive equals, unlike the ignore-case check for the user's
      // schema.
      for (int j = 0; !selected && j < shown.length; j++)
        selected = _names[i].equals(shown[j]);
      if (selected)
        _list.addSelectionInterval(i, i);
    }
  }

  public SchemaFilter getFilter()
  {
    int[] sel = _list.getSelectedIndices();
    // Returns a filter holding null rather than null itself, so callers always get an object;
    // DefaultConnectionFilter.isFiltered reports such a filter as not filtered.
    if (sel.length == 0 || sel.length == _names.length)
      return new SchemaFilter(null);
    String[] shown = new String[sel.length];
    for (int i = 0; i < sel.length; i++)
      shown[i] = _names[sel[i]];
    return new SchemaFilter(shown);
  }

  public Component getDefaultFocus()
  {
    return _list;
  }
}
