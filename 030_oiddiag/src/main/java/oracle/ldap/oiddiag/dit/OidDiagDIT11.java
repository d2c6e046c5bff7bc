/*
 * Prints the chosen columns of three process-control tables, ods_process, ods_guardian and
 * ods_shm. Each table gets a header, one line per row and a footer. collect puts a fresh
 * DiagResult in the field result, then calls dumpTable for each table in turn with one shared
 * statement. dumpTable appends to that field, so it relies on collect having set it first.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT11 extends OidDiag
{
  /**
   * Holds the result that the current collect call is building. collect replaces it at the start
   * of each call, and dumpTable appends to it.
   */
  private DiagResult result = null;

  public String getDescription()
  {
    return "Process control related information in OID tables";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    result = new DiagResult();

    Statement stmt = ctx.getDBodsConn().createStatement();

    // Each array gives both the columns to select and their print order. dumpTable reads column
    // i+1 for name i, so each value is labelled with the name at the same position.
    String[] testCols1 = {"instance", "pid", "serverid", "flags", "hostname",
                        "configset", "state", "lastwaketime", "retrycount"};
    String[] testCols2 = {"instance", "pid", "serverid", "flags", "nodename",
                        "state", "lastwaketime", "lastsleeptime"};
    String[] testCols3 = {"shmkey", "lastwakeup", "nodename", "nodeshmdata"};

    try {
      // The tables are dumped in this fixed order. If one table throws, the rest are skipped and
      // the exception propagates after the statement closes.
      dumpTable( stmt, "ods_process", testCols1);
      dumpTable( stmt, "ods_guardian",testCols2);
      dumpTable( stmt, "ods_shm",  testCols3);
    } finally {
      stmt.close();
    }
    return result;
  }

  private void dumpTable( Statement stmt,
                          String tableName,
                          String[] columns ) throws Exception
  {
    result.addData("Content of table "+tableName+":");
    result.addData("-----------------------------------");

    // Joins the column names with ", " into a select list. For example, testCols3 gives "SELECT
    // shmkey, lastwakeup, nodename, nodeshmdata FROM ods_shm".
    String sql = "SELECT ";
    for(int i=0; i<columns.length; i++)
    {
      if ( i != 0 ) sql = sql + ", ";
      sql = sql + columns[i];
    }
    sql = sql + " FROM " + tableName;

    ResultSet rset = stmt.executeQuery( sql );
    try {
    while( rset.next() )
    {
      String row = "";
      // Each row becomes "name=value" pairs joined by ", ", for example "shmkey=K, lastwakeup=W,
      // nodename=N, nodeshmdata=D". A null value prints as null.
      for(int i=0; i<columns.length; i++)
      {
        if ( i!=0 ) row = row + ", ";
        row = row + columns[i]+"="+rset.getString( i+1 );
      }
      result.addData( row );
    }

    // The footer is added only after every row has been read. Its two trailing newlines leave a
    // gap before the next table's header.
    result.addData("-----------------------------------\n\n");
    } finally {
      // Closing the result set in finally frees it even when a row read fails, so the shared
      // statement is free for the next table.
      rset.close();
    }
  }
}
