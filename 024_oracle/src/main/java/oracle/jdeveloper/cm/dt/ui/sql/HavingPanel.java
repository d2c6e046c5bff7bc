package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the HAVING condition: the text of the query's HAVING clause.
 */
public class HavingPanel extends QueryPanel
{
  public HavingPanel()
  {
    super("HAVING");
  }
}
