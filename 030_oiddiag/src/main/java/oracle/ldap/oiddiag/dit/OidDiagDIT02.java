/*
 * Reports when three named tables and three named indexes were last analyzed. It runs two queries
 * in turn on one statement and adds one line per row found. Each line reads as the name, then "was
 * analyzed on:" for a table or "is analyzed on:" for an index, then the date.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT02 extends OidDiag
{
  public String getDescription()
  {
    return "The last time the 'ODS' user schema was analyzed";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    String sql;
    ResultSet rset;
    try
    {

    // TO_CHAR formats LAST_ANALYZED as month/day/year with a 24-hour time. An object that was
    // never analyzed has a null date, and concatenation then prints the text null.
    sql = "select TABLE_NAME, TO_CHAR(LAST_ANALYZED, 'MM/DD/YYYY HH24:MI:SS')"+
          "from dba_tables where TABLE_NAME in ('DS_ATTRSTORE', 'CT_DN', "+
          "'CT_OBJECTCLASS')";

    rset = stmt.executeQuery( sql );
    while( rset.next())
    {
      result.addData("" + rset.getString(1 ) + " was analyzed on: " +
                     rset.getString(2) );
    }
    // Running the second query on the same statement would close this result set anyway; closing
    // it here frees it first.
    rset.close();

    // A listed index name that is absent from dba_indexes adds no line, so fewer than three index
    // lines can appear.
    sql = "select INDEX_NAME, TO_CHAR(LAST_ANALYZED, 'MM/DD/YYYY HH24:MI:SS')" +
          "from dba_indexes where INDEX_NAME in ('EI_ATTRSTORE', 'PN_DN', "+
          "'VA_OBJECTCLASS')";
    rset = stmt.executeQuery( sql );
    while( rset.next())
    {
      result.addData("" + rset.getString(1 ) + " is analyzed on: " +
                     rset.getString(2) );
    }
    rset.close();
    }
    finally
    {
      stmt.close();
    }

    return result;
  }
}
