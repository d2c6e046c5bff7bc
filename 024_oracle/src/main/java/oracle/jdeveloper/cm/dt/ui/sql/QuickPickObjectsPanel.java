package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's page of the select list (the tables' columns picked): the text of the query's SELECT clause.
 */
public class QuickPickObjectsPanel extends QueryPanel
{
  public QuickPickObjectsPanel()
  {
    super("SELECT");
  }
}
