/*
 * Dumps each attribute row in ds_attrstore for the fixed entry id in the query, one name=value
 * line per row.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT08 extends OidDiag
{
  public String getDescription()
  {
    return "DSA Config Entry information";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    ResultSet rset =
      stmt.executeQuery("select attrname, attrval from ds_attrstore where "+
                        "entryid=940");
    // Rows come back unordered. An empty result means no rows exist for that id in ds_attrstore.
    while( rset.next() )
    {
      result.addData( rset.getString( 1 ) + "=" + rset.getString(2) );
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
