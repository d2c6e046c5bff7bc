/*
 * Dumps the attributes of every entry whose parentdn begins with cn=subregistrysubentry,cn=odisrv.
 * Each row becomes an "entryid : name=value" line, ordered by entry id.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT12 extends OidDiag
{
  public String getDescription()
  {
    return "The registry information for DIP";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {

    // No rdn condition applies here, so any entry whose parentdn has that prefix is included. Rows
    // with attrkind 't' are excluded.
    ResultSet rset =
      stmt.executeQuery("SELECT ds.entryid, ds.attrname, ds.attrval "+
                        "FROM ds_attrstore ds "+
                        "WHERE ds.entryid  IN "+
                        "(SELECT entryid "+
                        "FROM ct_dn "+
                        "WHERE "+
                        " parentdn like 'cn=subregistrysubentry,cn=odisrv,%') AND "+
                        " ds.attrkind != 't' "+
                        "ORDER BY ds.entryid");

    while( rset.next() )
    {
      // A line is added for each attribute row, so an entry with several rows produces several
      // adjacent lines under the same entry id.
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
