/*
 * Writes two event-tracking tables to the context's ResultWriter, one from the bind statistics
 * table and one from the compare statistics table, listing per-user failure and success totals.
 * collect opens a single Statement on the ODS connection and stores it in a field, then calls
 * run_report01 once for each table. run_report01 frames one report, picks the table by its type
 * flag and runs a failure query and then a success query through executeSQL. executeSQL reads that
 * shared Statement, so it only works while collect holds it open.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.ResultWriter;

/**
 * Provides OID event report 01.
 */
public class OidDiagEvtRept01 extends OidDiag
{
  /**
   * Set by collect and reset to null in its finally block; executeSQL reads it, so it is only
   * valid during a collect call.
   */
  private Statement stmt = null;

  public OidDiagEvtRept01()
  {
    isPublic = false;
  }

  public String getDescription()
  {
    return "Getting OID event report 01 ";
  }

  /**
   * Type 0 reports bind statistics and type 1 compare statistics; the finally block closes the
   * statement even if a report throws. Returns null, since all output goes through the writer.
   */
  public DiagResult collect(DiagContext ctx)
  throws Exception
  {
    String callStr = null;


    ResultWriter writer = ctx.getWriter();

    // get statement from connection
    stmt = ctx.getDBodsConn().createStatement();
    try
    {
      // generate bindStats report
      run_report01(0,writer);
      // generate compStats report
      run_report01(1,writer);
    }
    finally
    {
      // close statement
      stmt.close();
      stmt = null;
    }

    return null;
  }


  /*--------------------------------------------------------------------------
   * private method run_report01
   *
   * Operation Result   User_Name                Total_Operation_Count
   * Failure           User1         20
   * Success           User1         50
   *--------------------------------------------------------------------------
   * This report shows the total number of successful and failed operations
   * performed by each user identity
   */
  private void run_report01(int type, ResultWriter writer) throws Exception
  {
    String SQL = null;
    
    writer.beginReport();

    if (type == 0)
    { /*
       * Failure from OracleBINDStats
       */
      writer.tableTitle("Event Tracking Report I for LDAP BIND Operations:");
      writer.tableDesc(
        "This report shows the total number of successful and failed operations"+
        " performed by each user identity\n");

      // Sums NumFail per entry and keeps only entries with a total above zero. The (+) outer join
      // keeps entries with no normalized DN, and for those GetUserDN supplies the name. Only the
      // first row returned gets the 'Failure' label; later rows get NULL, which executeSQL prints
      // as blanks. Example: User1 with fails of 5 and 15 gives one row: Failure, User1, 20.
      SQL =
        "SELECT (CASE WHEN rownum = 1 THEN 'Failure' END ), "+
        "   (CASE WHEN normdn.AttrValue is NULL THEN ODS.OIDsecEventReport.GetUserDN(stats.entryid)"+
        " ELSE normdn.AttrValue END)"+
        ",stats.fails"+
        " FROM ODS.ct_orclnormdn normdn,"+
        "      ( SELECT entryid, sum(NumFail) as  fails "+
        "      FROM ODS.p1_orclbindstats GROUP BY entryid  Having sum(NumFail) > 0)"+
        " stats "+
        " WHERE  stats.entryId = normdn.entryId (+)";
    }
    else
    {
      writer.tableTitle("Event Tracking Report I for LDAP Compare Operations:");
      writer.tableDesc(
        "This report shows the total number of successful and failed operations"+
        " performed by each user identity\n");

      SQL =
        "SELECT (CASE WHEN rownum = 1 THEN 'Failure' END ), "+
        "   (CASE WHEN normdn.AttrValue is NULL THEN ODS.OIDsecEventReport.GetUserDN(stats.entryid)"+
        " ELSE normdn.AttrValue END)"+
        ",stats.fails"+
        " FROM ODS.ct_orclnormdn normdn,"+
        "      ( SELECT entryid, sum(NumFail) as  fails "+
        "      FROM ODS.p1_orclcompstats GROUP BY entryid  Having sum(NumFail) > 0)"+
        " stats "+
        " WHERE  stats.entryId = normdn.entryId (+)";
    }

    writer.tableColumn(new String[] {"Operation_Result","User_Name","Total_Operation_Count"});
    // display results
    executeSQL(SQL, writer);

    // The success query has the same shape but sums NumSucc, with the column still aliased fails.
    // The else covers only the assignment, so the executeSQL and endReport calls below run for
    // both types.
    if (type == 0)
    {
      SQL =
      "SELECT (CASE WHEN rownum = 1 THEN 'Success' END ), "+
      "   (CASE WHEN normdn.AttrValue is NULL THEN ODS.OIDsecEventReport.GetUserDN(stats.entryid)"+
      " ELSE normdn.AttrValue END)"+
      ",stats.fails"+
      " FROM ODS.ct_orclnormdn normdn,"+
      "      ( SELECT entryid, sum(NumSucc) as  fails "+
      "      FROM ODS.p1_orclbindstats GROUP BY entryid  Having sum(NumSucc) > 0)"+
      " stats "+
      " WHERE  stats.entryId = normdn.entryId (+)";
    }
    else
      SQL =
      "SELECT (CASE WHEN rownum = 1 THEN 'Success' END ), "+
      "   (CASE WHEN normdn.AttrValue is NULL THEN ODS.OIDsecEventReport.GetUserDN(stats.entryid)"+
      " ELSE normdn.AttrValue END)"+
      ",stats.fails"+
      " FROM ODS.ct_orclnormdn normdn,"+
      "      ( SELECT entryid, sum(NumSucc) as  fails "+
      "      FROM ODS.p1_orclcompstats GROUP BY entryid  Having sum(NumSucc) > 0)"+
      " stats "+
      " WHERE  stats.entryId = normdn.entryId (+)";

      // display results
      executeSQL(SQL, writer);
      
      writer.endReport();
  }

  private void executeSQL (String SQL, ResultWriter writer) throws Exception
  {

    ResultSet rset = stmt.executeQuery(SQL);
    String opResult = null;

    if (rset != null)
    {

      while (rset.next())
      {
        opResult = rset.getString(1);
        // A NULL label, which marks any row after the first, is padded with spaces so the column
        // stays aligned.
        if (opResult == null)
          opResult = "       ";
        writer.tableRow(new String[]{
          opResult,
          rset.getString(2),String.valueOf(rset.getLong(3))});

      }
      rset.close();
    }
  }
}
