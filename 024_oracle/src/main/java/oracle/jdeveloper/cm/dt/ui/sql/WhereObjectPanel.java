package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the WHERE condition: the text of the query's WHERE clause.
 */
public class WhereObjectPanel extends QueryPanel
{
  public WhereObjectPanel()
  {
    super("WHERE");
  }
}
