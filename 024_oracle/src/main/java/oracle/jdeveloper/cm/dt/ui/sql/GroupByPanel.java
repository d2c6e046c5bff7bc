package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the GROUP BY list: the text of the query's GROUP BY clause.
 */
public class GroupByPanel extends QueryPanel
{
  public GroupByPanel()
  {
    super("GROUP BY");
  }
}
