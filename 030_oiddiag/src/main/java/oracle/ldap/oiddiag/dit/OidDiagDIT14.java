/*
 * Dumps the attributes of the cn=changelog subscriber entry directly under "cn=oracle internet
 * directory,", plus every entry whose parentdn begins with that subscriber's dn. Each row becomes
 * an "entryid:name=value" line, ordered by entry id.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT14 extends OidDiag
{
  public String getDescription()
  {
    return "DIP profile information: changelog subscriber entries";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {

    // The subquery's WHERE is a single OR: an exact parentdn and rdn match for the subscriber
    // entry, or a parentdn prefix match for the entries beneath it. Rows with attrkind 't' are
    // excluded for every entry.
    ResultSet rset =
      stmt.executeQuery("select ds.entryid, ds.attrname, ds.attrval "+
                        "from ds_attrstore ds "+
                        "where ds.entryid in "+
                        "(SELECT entryid "+
                        "FROM ct_dn "+
                        "WHERE "+
                        "(parentdn='cn=oracle internet directory,' and "+
                        " rdn='cn=changelog subscriber') OR "+
                        "(parentdn like 'cn=oracle internet directory,cn=changelog subscriber,%')) "+
                        "AND ds.attrkind != 't' "+
                        "ORDER BY ds.entryid");

    while( rset.next() )
    {
      // The separator is ":" with no spaces, so lines read "entryid:name=value", unlike the " : "
      // format of the similar dumps.
      result.addData("" +
                     rset.getString(1) + ":" +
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
