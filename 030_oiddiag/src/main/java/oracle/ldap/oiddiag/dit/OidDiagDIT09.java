/*
 * Dumps the attributes of every entry whose rdn starts with cn=configset and whose parentdn starts
 * with cn=subconfigsubentry,cn=osdldapd. Each row becomes a line "entryid : name=value", sorted by
 * entry id.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT09 extends OidDiag
{
  public String getDescription()
  {
    return "Configset information";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    // The subquery selects entry ids from ct_dn by prefix, since % is the LIKE wildcard. The outer
    // query drops rows with attrkind 't', and ORDER BY keeps each entry's lines together.
    ResultSet rset =
      stmt.executeQuery("SELECT ds.entryid, ds.attrname, ds.attrval "+
                        "FROM ds_attrstore ds "+
                        "WHERE ds.entryid  IN "+
                        "(SELECT entryid "+
                        "FROM ct_dn "+
                        "WHERE rdn like 'cn=configset%' AND  "+
                        "parentdn like 'cn=subconfigsubentry,cn=osdldapd,%') AND  "+
                        "ds.attrkind != 't' "+
                        "ORDER BY ds.entryid");

    while( rset.next() )
    {
      // The entry id prefix separates the lines of different matching entries, because several
      // configset entries can match.
      result.addData("" + rset.getString(1) + " : " +
                     rset.getString(2) + "=" + rset.getString(3) );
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
