/*
 * Lists COMPARE activity per time period, user identity and source IP: the summed success and
 * failure counts plus the largest distinct success and failure counts. collect writes the report
 * header, runs one query on the statement held in the stmt field, writes one table row per result
 * row and closes the statement in a finally block.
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
public class OidDiagEvtRept04 extends OidDiag {

  private Statement stmt;

 /**
  * Constructor.
  */
  public OidDiagEvtRept04() 
  {
    isPublic = false;
  }

 /**
  * Get description of the diagnostic object.
  */
  public String getDescription() {
    return "Getting OID event report 04 ";
  }
  
  /**
   * Collects event tracking report IV for COMPARE operations.
   */
  public DiagResult collect(DiagContext ctx) throws Exception {

    ResultWriter writer = ctx.getWriter();

    writer.beginReport();
    writer.tableTitle("Event Tracking Report IV for LDAP COMPARE Operations:");
    writer.tableDesc(" This report which is only for COMPARE operation, shows the total " +
     "number of\n successful and failed operations performed by an user identity in " +
     "each time\n period from source IP addresses.  In addition, if failure detail is " +
     "configured,\n the number of distinct user identities whose \"userpassword\" " +
     "attribute is " +
     "\n successfully (unsuccessfully) compared are also reported."); 

    writer.tableColumn(new String[] {"DateTimeStamp","UserID","IP_ Address",
		      "Total_Success_Count","Total_Distinct_Success_Count",
                      "\n      Total_Failure_Count","Total_Distinct_Failure_Count" });

    stmt = ctx.getDBodsConn().createStatement();
    try {

    // The inner query groups p1_orclcompstats by time, entry and IP. The (+) outer join keeps
    // groups that have no normalized DN, and their user then comes from GetUserDN. A null
    // distinct-failure maximum becomes 0.
    String SQL = 
      " SELECT stats.DateTimeStamp,"+
      "DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryId), " +
        "        normdn.AttrValue), "+
      " stats.IpAddress, stats.succs, stats.distSuccs, stats.fails, "+
      "DECODE(stats.distFails, NULL, 0, stats.distFails) " +
      "FROM ODS.ct_orclnormdn normdn, "+
      "    (SELECT DateTimeStamp, entryId, IpAddress, Sum(NumSucc) succs, "+
      "     MAX(NumDistSucc) distSuccs, Sum(NumFail) fails, MAX(NumDistFail)  "+
      "  distFails FROM ODS.p1_orclcompstats GROUP BY DateTimeStamp,  " + 
      " entryId, IpAddress) stats WHERE stats.entryId = normdn.entryId(+)";

    ResultSet rset = stmt.executeQuery(SQL);

    if (rset != null) {
      long total_dist_succ = 0;
      long total_dist_fail = 0;
      String total_dist_succ_str = "";
      String total_dist_fail_str = "";

      while (rset.next()) {
        // Negative distinct counts print as N/A; for example -1 gives "N/A" and 4 gives "4".
        total_dist_succ = rset.getLong(5);
        total_dist_fail = rset.getLong(7);
        if (total_dist_fail < 0) 
          total_dist_fail_str = "N/A";
        else 
          total_dist_fail_str = String.valueOf(total_dist_fail);

        if (total_dist_succ < 0) 
          total_dist_succ_str = "N/A";
        else 
          total_dist_succ_str = String.valueOf(total_dist_succ);

        // Seven cells in header order; columns 4 and 6 use getLong, which yields 0 for SQL NULL.
        writer.tableRow(new String[] { rset.getString(1), rset.getString(2),
		       rset.getString(3), String.valueOf(rset.getLong(4)),
                       total_dist_succ_str, String.valueOf(rset.getLong(6)),
                       total_dist_fail_str });
      }
      rset.close();
    }

    // endReport sits inside the try so the statement is closed even if writing fails.
    writer.endReport();
    } finally {
      stmt.close();
      stmt = null;
    }
    // Output goes through the writer only, so the result is null.
    return null;

  }  // End collect

}
