package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the FROM list: the text of the query's FROM clause.
 */
public class FromObjectsPanel extends QueryPanel
{
  public FromObjectsPanel()
  {
    super("FROM");
  }
}
