package oracle.jdeveloper.cm.dt.ui.plsql;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * One kind of PL/SQL object a "new PL/SQL" page offers: its object type, the label shown (a
 * ConnectionArb string), the template of its source and, for a package or type with a body, the
 * template of the body (ConnectionArb patterns whose {0} is the object's name).
 */
public class PlSqlComboItem
{
  private final String m_type;
  private final int m_label;
  private final int m_plsql;
  private final int m_extraPlsql;
  private final boolean m_collection;

  public PlSqlComboItem(String type, int label, int plsql)
  {
    this(type, label, plsql, 0, false);
  }

  public PlSqlComboItem(String type, int label, int plsql, int extraPlsql)
  {
    this(type, label, plsql, extraPlsql, false);
  }

  public PlSqlComboItem(String type, int label, int plsql, boolean collection)
  {
    this(type, label, plsql, 0, collection);
  }

  public PlSqlComboItem(String type, int label, int plsql, int extraPlsql, boolean collection)
  {
    m_type = type;
    m_label = label;
    m_plsql = plsql;
    m_extraPlsql = extraPlsql;
    m_collection = collection;
  }

  public String getType()
  {
    return m_type;
  }

  /** The key of the source's template. */
  public int getPlsql()
  {
    return m_plsql;
  }

  /** The key of the body's template; 0 for none. */
  public int getExtraPlsql()
  {
    return m_extraPlsql;
  }

  /** Whether the item makes a collection type (a type without a body). */
  public boolean isCollectionType()
  {
    return m_collection;
  }

  public String toString()
  {
    return ConnectionArb.getString(m_label);
  }
}
