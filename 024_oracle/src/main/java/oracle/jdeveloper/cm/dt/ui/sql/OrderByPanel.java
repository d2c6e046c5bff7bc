package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the ORDER BY list: the text of the query's ORDER BY clause.
 */
public class OrderByPanel extends QueryPanel
{
  public OrderByPanel()
  {
    super("ORDER BY");
  }
}
