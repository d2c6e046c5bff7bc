/*
 * Dumps the attributes of the cn=odi entry whose parentdn is exactly "cn=oracle internet
 * directory,". It also dumps every entry whose parentdn begins with "cn=oracle internet
 * directory,cn=odi,". Each row becomes an "entryid : name=value" line, ordered by entry id.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT13 extends OidDiag
{
  public String getDescription()
  {
    return "The profile information for DIP under ODI container";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {

    // The OR combines an exact match for the container entry itself with a prefix match for the
    // entries below it, so the container's own attributes are listed too. The attrkind filter sits
    // outside the subquery and applies to all rows.
    ResultSet rset =
      stmt.executeQuery("SELECT ds.entryid, ds.attrname, ds.attrval "+
                        "FROM ds_attrstore ds "+
                        "WHERE ds.entryid  IN "+
                        "(SELECT entryid "+
                        "FROM ct_dn "+
                        "WHERE "+
                        "((parentdn =  'cn=oracle internet directory,' and rdn = 'cn=odi') OR "+
                        "(parentdn like 'cn=oracle internet directory,cn=odi,%')) "+
                        ") AND "+
                        " ds.attrkind != 't' "+
                        "ORDER BY ds.entryid");
    // Rows for one entry are adjacent because of the ORDER BY. If no matching entry exists in
    // ct_dn, the result is empty.
    while( rset.next() )
    {
      result.addData("" +
                     rset.getString(1) + " : " +
                     rset.getString(2) + "=" +
                     rset.getString(3) );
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
