package oracle.jdeveloper.cm.dt.ui.sql;

/**
 * The query edit dialog's master page: the query's SQL text, shown (its clauses are edited on
 * the child pages).
 */
public class QueryDisplayPanel extends QueryPanel
{
  public QueryDisplayPanel()
  {
    setEditable(false);
  }
}
