/*
 * Runs one query during construction through DatabaseConnection, closes the connection, and keeps
 * the returned rows for getRows.
 */
package oracle.system.view.enter;

import java.util.Vector;

public class Query
{
  private String query;
  private Vector rows;
  
  public Query(String query, int param)
  {
    this.query = query;
    // The connection settings are literals equal to those in DatabaseConstants. The param value is
    // handed through unchanged.
    DatabaseConnection dbCon = new DatabaseConnection(param, query, "oracle.jdbc.OracleDriver", "jdbc:oracle:thin:@localhost:1521:debrecen", "scott", "CHANGE_ME");
    
    dbCon.performQuery();
    dbCon.closeConnection();
    // The rows are read from dbCon only after closeConnection has run.
    this.rows = dbCon.ertek();
  }
  
  public Vector getRows()
  {
    return this.rows;
  }
}
