/*
 * Dumps every row that ds_attrstore holds for the fixed entry id in the query, one line per row in
 * the form name=value.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT06 extends OidDiag
{
  public String getDescription()
  {
    return "Schema Information (cn=subschemasubentry)";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    ResultSet rset =
      stmt.executeQuery("select attrname, attrval from ds_attrstore where "+
                        "entryid=2");

    // With no ORDER BY, the lines come in whatever order the database returns. A null column
    // appears as the text null.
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
