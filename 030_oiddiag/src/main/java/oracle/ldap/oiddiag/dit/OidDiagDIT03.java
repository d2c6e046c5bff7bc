/*
 * Counts the rows of ct_dn and reports the count as the single line "The number of entries in the
 * DIT = N".
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT03 extends OidDiag
{
  public String getDescription()
  {
    return "The DIT size";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    ResultSet rset = stmt.executeQuery("select count(*) from ct_dn");

    // count(*) returns exactly one row, so this loop adds one line. An empty table gives N = 0.
    while( rset.next() )
    {
      result.addData("" + "The number of entries in the DIT = " +
                     rset.getString(1) );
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
