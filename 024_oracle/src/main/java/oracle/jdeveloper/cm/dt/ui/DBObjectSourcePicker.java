/*
 * Fills a list of SchemaObjectDescriptors for a provider. query gathers, for each schema and each
 * type, the names the provider lists, keeps those that start with the filter, and fetches each
 * object. It then orders them through filterAndSort before wrapping them. setProvider keeps the
 * renderer and the provider in step, and getSelectedDescriptors reads back the user's choice.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

/**
 * The "available" list of an object selection: the objects of the chosen types in a schema of a
 * provider, whose names start with a filter, sorted by type and name (each as a
 * SchemaObjectDescriptor).
 */
public class DBObjectSourcePicker
{
  private DBObjectProvider m_provider;
  /**
   * Consulted only when query gets no schema: true lists the objects of every schema, false lists
   * nothing.
   */
  private final boolean m_allSchemas;
  private final boolean m_multiSelect;
  private final DefaultListModel m_model = new DefaultListModel();
  private final JList m_list = new JList(m_model);

  /**
   * @param allSchemas a query without a schema lists every schema's objects
   * @param multiSelect several objects may be chosen at once
   */
  public DBObjectSourcePicker(DBObjectProvider provider, boolean allSchemas, boolean multiSelect)
  {
    m_provider = provider;
    m_allSchemas = allSchemas;
    m_multiSelect = multiSelect;
    DBObjectRenderer renderer = new DBObjectRenderer(true);
    renderer.setProvider(provider);
    m_list.setCellRenderer(renderer);
    // Single selection unless multiSelect, so getSelectedDescriptors then holds at most one entry.
    m_list.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
  }

  public DBObjectProvider getProvider()
  {
    return m_provider;
  }

  public void setProvider(DBObjectProvider provider)
  {
    m_provider = provider;
    if (m_list.getCellRenderer() instanceof DBObjectRenderer)
      ((DBObjectRenderer) m_list.getCellRenderer()).setProvider(provider);
    // Entries from the old provider are dropped; the list stays empty until the next query.
    m_model.removeAllElements();
  }

  public DefaultListModel getListModel()
  {
    return m_model;
  }

  public JList getList()
  {
    return m_list;
  }

  /** Lists the schema's objects of those types whose names start with filter (ignoring case). */
  public void query(Schema schema, String filter, String[] types) throws DBException
  {
    // Cleared first, so each early return below leaves an empty list rather than stale entries.
    m_model.removeAllElements();
    if (m_provider == null || types == null || types.length == 0 || (schema == null && !m_allSchemas))
      return;
    List found = new ArrayList();
    // Either the one schema given or every schema the provider lists.
    Schema[] schemas = schema != null ? new Schema[] { schema } : listSchemas();
    for (int s = 0; s < schemas.length; s++)
    {
      for (int t = 0; t < types.length; t++)
      {
        String[] names = listObjects(types[t], schemas[s]);
        for (int n = 0; n < names.length; n++)
        {
          // A prefix match that ignores case: filter "emp" keeps "EMPLOYEES" but not "DEPT_EMP". A
          // null or empty filter keeps every name.
          if (filter != null && filter.length() > 0 && !names[n].toUpperCase().startsWith(filter.toUpperCase()))
            continue;
          SchemaObject obj = m_provider.getObject(types[t], schemas[s], names[n]);
          // Names for which the provider returns no object are skipped.
          if (obj != null)
            found.add(obj);
        }
      }
    }
    SchemaObject[] objs = filterAndSort((SchemaObject[]) found.toArray(new SchemaObject[found.size()]));
    for (int i = 0; i < objs.length; i++)
      m_model.addElement(new SchemaObjectDescriptor(objs[i]));
  }

  /** The objects to offer, sorted by type and name. */
  protected SchemaObject[] filterAndSort(SchemaObject[] schemaObjects)
  {
    // Sorting a clone leaves the caller's array in its own order.
    SchemaObject[] sorted = schemaObjects.clone();
    Arrays.sort(sorted, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        SchemaObject x = (SchemaObject) a;
        SchemaObject y = (SchemaObject) b;
        // Type decides first, compared as text, so TABLE objects come before VIEW objects. Within
        // one type names compare ignoring case, so "dept" comes before "EMP".
        int c = String.valueOf(x.getType()).compareTo(String.valueOf(y.getType()));
        return c != 0 ? c : String.valueOf(x.getName()).compareToIgnoreCase(String.valueOf(y.getName()));
      }
    });
    return sorted;
  }

  /** The entries chosen in the list. */
  public SchemaObjectDescriptor[] getSelectedDescriptors()
  {
    Object[] sel = m_list.getSelectedValues();
    SchemaObjectDescriptor[] descs = new SchemaObjectDescriptor[sel.length];
    System.arraycopy(sel, 0, descs, 0, sel.length);
    return descs;
  }

  public boolean isMultiSelect()
  {
    return m_multiSelect;
  }

  private Schema[] listSchemas() throws DBException
  {
    if (m_provider instanceof Database)
      return ((Database) m_provider).listSchemas();
    if (m_provider instanceof oracle.javatools.db.AbstractDBObjectProvider)
      return ((oracle.javatools.db.AbstractDBObjectProvider) m_provider).listSchemas();
    // A provider of neither kind offers no schemas, and below no names, so its queries list
    // nothing.
    return new Schema[0];
  }

  private String[] listObjects(String type, Schema schema) throws DBException
  {
    if (m_provider instanceof Database)
      return ((Database) m_provider).listObjects(type, schema);
    if (m_provider instanceof oracle.javatools.db.AbstractDBObjectProvider)
      return ((oracle.javatools.db.AbstractDBObjectProvider) m_provider).listObjects(type, schema);
    return new String[0];
  }
}
