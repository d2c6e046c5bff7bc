package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the select list: the text of the query's SELECT clause.
 */
public class SelectObjectsPanel extends QueryPanel
{
  public SelectObjectsPanel()
  {
    super("SELECT");
  }
}
