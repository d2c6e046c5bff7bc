// Stand-in for the business-components runtime's view object oracle.jbo.server.ViewObjectImpl: named where-clause parameters and the rows of a query collection (the view definitions with their SQL are not part of the code base, so no query is run here).
package oracle.jbo.server;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewObjectImpl {
  private String name;
  private final Map<String, Object> namedParams = new HashMap<String, Object>();
  private final List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();

  public ViewObjectImpl() {
  }

  public String getName() { return name; }
  void setName(String name) { this.name = name; }

  public void setNamedWhereClauseParam(String name, Object value) {
    namedParams.put(name, value);
  }

  public Object getNamedWhereClauseParam(String name) {
    return namedParams.get(name);
  }

  /** Starts a new collection: the rows fetched so far are dropped. */
  protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
    rows.clear();
  }

  /** No query result stands behind the collection here, so there is never a next row to fetch. */
  protected boolean hasNextForCollection(Object qc) {
    return false;
  }

  /** Makes a row of the result set's current row, one value a column, and adds it to the collection. */
  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
    try {
      Object[] values = new Object[resultSet.getMetaData().getColumnCount()];
      for (int i = 0; i < values.length; i++) {
        values[i] = resultSet.getObject(i + 1);
      }
      ViewRowImpl row = new ViewRowImpl(values);
      rows.add(row);
      return row;
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  public long getEstimatedRowCount() {
    return rows.size();
  }
}
