/*
 * Dumps the attributes of every entry whose rdn starts with cn=instance and whose parentdn starts
 * with cn=subregistrysubentry,cn=osdldapd. Each row becomes an "entryid : name=value" line, sorted
 * by entry id.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT10 extends OidDiag
{
  public String getDescription()
  {
    return "Registry information";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    // Entries are chosen from ct_dn by prefix matches on rdn and parentdn. The attrkind filter
    // sits outside the subquery, so it applies to every attribute row returned.
    ResultSet rset =
      stmt.executeQuery("SELECT ds.entryid, ds.attrname, ds.attrval "+
                        "FROM ds_attrstore ds WHERE ds.entryid IN "+
                        "(SELECT entryid FROM ct_dn "+
                        "WHERE rdn like 'cn=instance%' AND "+
                        "  parentdn like 'cn=subregistrysubentry,cn=osdldapd,%') AND "+
                        "  ds.attrkind != 't' "+
                        "ORDER BY ds.entryid");
    while( rset.next() )
    {
      // A null attribute value prints as the text null after the equals sign.
      result.addData("" +rset.getString(1) + " : " +
                     rset.getString(2) + "=" +  rset.getString(3) );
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
