/*
 * Lists each value of orclindexedattribute stored in ds_attrstore for the fixed entry id in the
 * query, one result line per row.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT05 extends OidDiag
{
  public String getDescription()
  {
    return "The attributes that are cataloged (cn=catalogs entry)";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    ResultSet rset =
      stmt.executeQuery("select attrval from ds_attrstore where "+
                        "entryid=912 and attrname='orclindexedattribute'");

    // Values are added in the order the database returns them. The query has no ORDER BY, so that
    // order is not fixed.
    while( rset.next() )
    {
      result.addData( rset.getString(1) );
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
