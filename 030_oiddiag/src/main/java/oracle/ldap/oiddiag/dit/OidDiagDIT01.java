/*
 * Lists the name of each index owned by database user ODS, one result line per name. It reads them
 * from all_indexes over the ODS connection taken from the context.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT01 extends OidDiag
{
  public String getDescription()
  {
    return "The name of the indexes owned by 'ODS' database user";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();

    // issue database query here to collect diagnostics.
    Statement stmt = ctx.getDBodsConn().createStatement();
    // The try/finally closes the statement even if the query or a row read throws, and the
    // exception still reaches the caller.
    try
    {
    ResultSet rset =
    stmt.executeQuery("select index_name from all_indexes where owner='ODS'");

    while ( rset.next() )
    {
      // add collected data to result here.
      result.addData( rset.getString(1) );
    }

    // close resources here.
    rset.close();
    }
    finally
    {
      stmt.close();
    }

    // The result is empty when ODS owns no indexes.
    return result;
  }
}
