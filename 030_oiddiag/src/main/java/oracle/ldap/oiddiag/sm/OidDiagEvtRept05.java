/*
 * Lists failed COMPARE operations per time period, user identity, source IP and compared user
 * identity, read from p1_orclcompfaildetailstats. collect writes the header, runs one query on the
 * stmt field's statement, writes a row per result row and closes the statement in a finally block.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.ResultWriter;

/**
*
* This is used to diagnose OID security issues using event tracking
* reports.
*/
public class OidDiagEvtRept05 extends OidDiag {

  private Statement stmt;

 /**
  * Constructor.
  */
  public OidDiagEvtRept05() 
  {
    isPublic = false;
  }

 /**
  * Get description of the diagnostic object.
  */
  public String getDescription() {
    return "Getting OID event report 05 ";
  }

  /**
   * Collects event tracking report V with COMPARE failure details.
   */
  public DiagResult collect(DiagContext ctx) throws Exception {

    ResultWriter writer = ctx.getWriter();
    stmt = ctx.getDBodsConn().createStatement();
    try {

    writer.beginReport();
    writer.tableTitle("Event Tracking Report V for LDAP COMPARE Operations:");
    writer.tableDesc(" This report which is only for COMPARE operation, illustrates detailed failure\n "+
                     "cases.  It shows the number of failed operations performed by user identities\n"+
                     " from source IP addresses in each time period against other user identities.");

    writer.tableColumn(new String[] {"DateTimeStamp","UserID","IPAddress","UserIDCompared",
                         "TotalFailCount"});

    // ct_orclnormdn is outer-joined twice, once for the comparing entry and once for the compared
    // entry, and each side falls back to GetUserDN when no normalized DN exists. Failures are
    // summed per time, entry, IP and compared entry.
    String SQL = 
  " SELECT stats.DateTimeStamp,"+
      "DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryId), " +
        "        normdn.AttrValue),IPAddress,"+
      "DECODE(normdn2.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.EntryIDcomp), " +
        "        normdn2.AttrValue), stats.fails "+
      "FROM ODS.ct_orclnormdn normdn, ODS.ct_orclnormdn normdn2, " +
      "( SELECT DateTimeStamp, entryid, IpAddress, EntryIDcomp, SUM( NumFail ) fails "+
      "FROM ODS.p1_orclcompfaildetailstats GROUP BY DateTimeStamp, entryid, IpAddress, "+
      "EntryIDcomp) stats "+
      " WHERE normdn.entryid(+) = stats.entryid AND "+
      " normdn2.entryid(+) = stats.EntryIDComp";

    ResultSet rset = stmt.executeQuery(SQL);
  
    if (rset != null) {
      while (rset.next()) {
        // Five cells in header order; the failure sum is read with getLong, so NULL shows as 0.
        writer.tableRow(new String[] { rset.getString(1), rset.getString(2),
		       rset.getString(3), rset.getString(4),
                       String.valueOf(rset.getLong(5))});
      }
      rset.close();
    }
    writer.endReport();
    } finally {
    // Closing the statement also closes any result set it opened.
    stmt.close();
    stmt = null;
    }
    // Nothing is returned; the rows were already written through the writer.
    return null;

  }  // End collect

}
