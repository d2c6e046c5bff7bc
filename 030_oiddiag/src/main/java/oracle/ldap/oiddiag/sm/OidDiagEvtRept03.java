/*
 * Reports failed and then successful LDAP BIND and COMPARE operations per source IP, each with a
 * breakdown by user identity. collect opens one Statement on the ODS connection, calls
 * run_report03 for BIND and then COMPARE between beginReport and endReport, and closes the
 * statement in a finally block. run_report03 writes the table header for its operation type, then
 * runs a failure query and a success query through executeSQL. executeSQL uses the shared stmt
 * field, so it works only while collect is running, and folds each query's per-IP subtotal and
 * per-user rows into one summary row plus detail lines per IP.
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
public class OidDiagEvtRept03 extends OidDiag {

  /**
   * Opened at the start of collect and used by executeSQL for every query; it is set back to null
   * once collect finishes.
   */
  private Statement stmt;

 /**
  * Constructor.
  */
  public OidDiagEvtRept03() 
  {
    isPublic = false;
  }

 /**
  * Get description of the diagnostic object.
  */
  public String getDescription() {
    return "Getting OID event report 03 ";
  }

  /**
   * Collects event tracking report III for BIND and COMPARE operations.
   */
  public DiagResult collect(DiagContext ctx) throws Exception {

    String   callStr = null;
    ResultWriter writer = ctx.getWriter();
    // Created before the try block, so if creating the statement throws there is nothing yet to
    // close.
    stmt = ctx.getDBodsConn().createStatement();

    try {
    // Report output is written inside the try so the statement is closed even when a query or the
    // writer throws.
    writer.beginReport();
    //perform the report for each LDAP operation one at a time
    run_report03(OidDiagEvtRunner.BIND_REPORT, writer);

    run_report03(OidDiagEvtRunner.COMPARE_REPORT, writer);
    writer.endReport();
    } finally {
      stmt.close();
      stmt = null;
    }
    // All output goes through the writer, so no DiagResult is returned.
    return null;

  }  // End collect

  /**
   * BIND_REPORT reads p1_orclbindstats and any other type reads p1_orclcompstats; the header is
   * written once and both the failure and success rows go into that one table, failures first.
   */
  private void run_report03(int type, ResultWriter writer) throws Exception {
    String SQL = null;

    if (type == OidDiagEvtRunner.BIND_REPORT) {
      writer.tableTitle("Event Tracking Report III for LDAP BIND Operations:");
      writer.tableDesc("This report shows the summary of the total number of successful " +
                   "and failed\n  "+ "operations performed by a number of distinct users " +
                   "from source IP addresses.\n  " +
                   "In addition, it also provides break up of each of these summary " +
                   "reports with\n  the total counts of operations performed by each " +
                   "user identity\n");

      // Only rows with NumFail above zero are kept, and userID comes from the normalized DN when
      // the outer join finds one, otherwise from GetUserDN. CUBE over IP and user gives four
      // groupings, and HAVING drops the two where IP is rolled up. That leaves per-IP subtotals
      // (indicator 1, IP in column 1) and per-user rows (indicator 0). For one IP with users a (2
      // failures) and b (3), the rows are the subtotal 5, then a 2 and b 3.
      SQL =
        "SELECT DECODE( GROUPING(t1.userID), 1, IpAddress, ''), "+
        "  t1.userID, sum(t1.NumFail) as fails, "+
        " GROUPING(t1.userID) as indicator "+
        "  FROM ( SELECT stats.IpAddress, stats.NumFail, "+
        "      DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryid), " +
        "normdn.AttrValue) as userID "+
        "     FROM  ODS.p1_orclbindstats stats "+
        "     LEFT OUTER JOIN ODS.ct_orclnormdn normdn "+
        "     ON stats.entryid = normdn.entryid "+
        "     WHERE stats.NumFail> 0 ) t1 "+
        " GROUP BY CUBE(t1.IpAddress, t1.userID) "+
        " Having GROUPING(t1.IpAddress) <> 1 "+
        " ORDER BY t1.IpAddress, GROUPING(t1.userID) DESC";

    } else {
      writer.tableTitle("Event Tracking Report III for LDAP COMPARE Operations:");
      writer.tableDesc("This report shows the summary of the total number of successful " +
                   "and failed\n  "+ "operations performed by a number of distinct users " +
                   "from source IP addresses.\n  " +
                   "In addition, it also provides break up of each of these summary " +
                   "reports with\n  the total counts of operations performed by each " +
                   "user identity\n");

      SQL =
        "SELECT DECODE( GROUPING(t1.userID), 1, IpAddress, ''), "+
        "  t1.userID, sum(t1.NumFail) as fails, "+
        " GROUPING(t1.userID) as indicator "+
        "  FROM ( SELECT stats.IpAddress, stats.NumFail, "+
        "      DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryid), " +
        "normdn.AttrValue) as userID "+
        "     FROM  ODS.p1_orclcompstats stats "+
        "     LEFT OUTER JOIN ODS.ct_orclnormdn normdn "+
        "     ON stats.entryid = normdn.entryid "+
        "     WHERE stats.NumFail> 0 ) t1 "+
        " GROUP BY CUBE(t1.IpAddress, t1.userID) "+
        " Having GROUPING(t1.IpAddress) <> 1 "+
        " ORDER BY t1.IpAddress, GROUPING(t1.userID) DESC";
    }

    // The leading newline in the fifth header moves the last two headers onto a second line, where
    // executeSQL prints each user's count and identity; tableRow fills those two cells with empty
    // strings.
    writer.tableColumn(new String[] {"Operation_Result","IP_Address","Total_Operation_Count",
				      "Distinct_UserID_Count","\n   Total_Operation_Count_for_ID",
				      "UserID"});
    executeSQL(SQL, writer, "Failure");

    // Same shape as the failure query but over NumSucc; the sum keeps the alias fails, which has
    // no effect because executeSQL reads columns by position.
    if (type == OidDiagEvtRunner.BIND_REPORT) {
      SQL =
        "SELECT DECODE( GROUPING(t1.userID), 1, IpAddress, ''), "+
      "  t1.userID, sum(t1.NumSucc) as fails, "+
      "   GROUPING(t1.userID) as indicator FROM ( SELECT stats.IpAddress, stats.NumSucc, "+
      "      DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryid), " +
             "normdn.AttrValue) as userID "+
      "     FROM  ODS.p1_orclbindstats stats "+
      "     LEFT OUTER JOIN ODS.ct_orclnormdn normdn "+
      "     ON stats.entryid = normdn.entryid "+
      "     WHERE stats.NumSucc> 0 ) t1 GROUP BY CUBE(t1.IpAddress, t1.userID) "+
      "Having GROUPING(t1.IpAddress) <> 1 "+
      " ORDER BY t1.IpAddress, GROUPING(t1.userID) DESC";

    } else {
      SQL =
        "SELECT DECODE( GROUPING(t1.userID), 1, IpAddress, ''), "+
        " t1.userID, sum(t1.NumSucc) as fails, "+
        " GROUPING(t1.userID) as indicator "+
        "FROM ( SELECT stats.IpAddress, stats.NumSucc, "+
        "      DECODE(normdn.AttrValue, NULL, ODS.OIDsecEventReport.GetUserDN(stats.entryid), " +
        "normdn.AttrValue) as userID "+
        "     FROM  ODS.p1_orclcompstats stats "+
        "     LEFT OUTER JOIN ODS.ct_orclnormdn normdn "+
        "     ON stats.entryid = normdn.entryid "+
        "     WHERE stats.NumSucc> 0 ) t1 "+
        " GROUP BY CUBE(t1.IpAddress, t1.userID) "+
        " Having GROUPING(t1.IpAddress) <> 1 "+
        " ORDER BY t1.IpAddress, GROUPING(t1.userID) DESC";
    }

    executeSQL(SQL, writer, "Success");
  } // run_report03

  /**
   * Writes one summary row per IP, followed by its per-user lines. Each indicator-1 row starts a
   * group, and the indicator-0 rows after it are credited to that IP. The query orders each
   * subtotal before its detail rows.
   */
  private void executeSQL(String SQL, ResultWriter writer, String sucFail) throws Exception {
    ResultSet rset = stmt.executeQuery(SQL);
    String opResult = sucFail;
    
    if (rset != null) {
      StringBuffer details = new StringBuffer("");
      // lastBatch counts the user rows of the pending IP and also marks whether a group is
      // pending; lastIPAddress and lastOpCount hold that IP's subtotal.
      int lastBatch = 0;
      String lastIPAddress = null;
      long lastOpCount = 0;

      while (rset.next()) {
        // grouping(userID) 
        if (rset.getInt(4) == 1) {
          // A new subtotal closes the previous group: its summary row and buffered detail lines
          // are written, then the buffer and count reset. A group with no user rows is never
          // written.
          if (lastBatch != 0) {
            writer.tableRow(new String[] {opResult, lastIPAddress,
               String.valueOf(lastOpCount), String.valueOf(lastBatch),"",""});
            writer.println(details);
            details = null;
            details = new StringBuffer("");
            lastBatch = 0;
          }
          lastIPAddress = rset.getString(1);
          lastOpCount = rset.getLong(3);

        } else {
          lastBatch++;
          // HTML detail lines are table rows with three empty cells before the count and user;
          // text lines are indented by eight spaces.
          if (writer.getFormat() == DiagContext.HTML_FORMAT) {
            details.append(new StringBuffer().append(
                       "<tr><td></td><td></td><td></td><td>").append(
                       rset.getLong(3)).append("</td><td>").append(
                       rset.getString(2)).append("</td></tr>\n").toString());
          } else {
            details.append(new StringBuffer().append(
                      "        ").append(rset.getLong(3)).append("  ").append(
                      rset.getString(2)).append("\n").toString());
          }
        }
      }
      rset.close();
      // The last group has no following subtotal to flush it, so it is written here. Example: rows
      // A subtotal 5, a 2, b 3, B subtotal 1, c 1 give the summary A, 5, 2 when B's subtotal
      // arrives, then B, 1, 1 after the loop.
      if (lastBatch != 0) {
        writer.tableRow(new String[] {opResult, lastIPAddress,
               String.valueOf(lastOpCount), String.valueOf(lastBatch),"",""});
        writer.println(details);
      }
      
    }

  } //executeSQL
}
