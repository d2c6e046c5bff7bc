/*
 * Writes two event-tracking tables to the context's ResultWriter, one from bind statistics and one
 * from compare statistics, giving per source IP address the total operations and the number of
 * distinct entries. collect opens one Statement on the ODS connection and keeps it in a field that
 * executeSQL uses. collect then calls run_report02 once for each table. Each report runs a failure
 * query and then a success query, and executeSQL writes the label only on the first row of each.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.ResultWriter;

/**
 * Provides OID event report 02.
 */
public class OidDiagEvtRept02 extends OidDiag
{
  /**
   * Open only while collect runs; null before and after.
   */
  private Statement stmt;

  public OidDiagEvtRept02()
  {
    isPublic = false;
  }

  public String getDescription()
  {
    return "Getting OID event report 02 ";
  }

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
      run_report02(0,writer);
      // generate compStats report
      run_report02(1,writer);
    }
    finally
    {
      // close statement
      stmt.close();
      stmt = null;
    }

    return null;
  }


  /*-----------------------------------------------------------------------------
   * private method run_report02
   *
   * Operation Result  Total_Operation_Count  Total_Distinct_User IP_Address
   * Failure              50                    20               <address>
   * Success              50                    20               <address>
   *-----------------------------------------------------------------------------
   * This report shows the total number of successful and failed operations performed
   * by a number of distinct users from particular source IP addresses.
   */
  private void run_report02(int type, ResultWriter writer) throws Exception
  {
    String SQL = null;

    writer.beginReport();

    if (type == 0)
    { /*
       * Failure from OracleBINDStats
       */
      writer.tableTitle("Event Tracking Report II for LDAP BIND Operations:");
      writer.tableDesc(
        " This report shows the total number of successful and failed operations performed\n"+
        "   by a number of distinct users from source IP addresses");
      // Only rows with NumFail above zero are summed. Example: entries E1 with 3 failures and E2
      // with 5 from one IP give a row of 8, 2 and that IP.
      SQL =
      "SELECT sum(NumFail), count(distinct entryid), IpAddress FROM ODS.p1_orclbindstats"+
        " where NumFail > 0 GROUP BY IpAddress";
    }
    else
    {
      /*
       * Failure from OracleCompStats
       */
      writer.tableTitle("Event Tracking Report II for LDAP COMPARE Operations:");
      writer.tableDesc(
        " This report shows the total number of successful and failed operations performed\n"+
        "   by a number of distinct users from source IP addresses");
      SQL =
      "SELECT sum(NumFail), count(distinct entryid), IpAddress FROM ODS.p1_orclcompstats"+
      " where NumFail > 0 GROUP BY IpAddress";

    }

    writer.tableColumn(new String[] {"Operation_Result","Total_Operation_Count",
                       "Total_Distinct_User", "IP_Address"});
   
    // display results
    executeSQL(SQL, writer, "Failure");

    // Same grouping over NumSucc, filtered to rows with NumSucc above zero.
    if (type == 0)
    { /*
       * Success from OracleBindStats
       */
      SQL =
        "SELECT sum(NumSucc), count(distinct entryid), IpAddress FROM ODS.p1_orclbindstats"+
        " where NumSucc > 0 GROUP BY IpAddress";
    }
    else
    { /*
       * Success from OracleCompStats
       */
      SQL =
      "SELECT sum(NumSucc), count(distinct entryid), IpAddress FROM ODS.p1_orclcompstats"+
      " where NumSucc > 0 GROUP BY IpAddress";
      
    }
    // display results
    executeSQL(SQL, writer, "Success");
    writer.endReport();
  }

  private void executeSQL (String SQL, ResultWriter writer, String sucFail) throws Exception
  {

    ResultSet rset = stmt.executeQuery(SQL);
    String opResult = null;
    if (rset != null)
    {
      // The label from the caller goes on the first row only and later rows get spaces; if the
      // query returns no rows, nothing is written for that result type.
      boolean isFirst = true;
      
      while (rset.next())
      {

        if (true == isFirst)
        {
          opResult = sucFail;
          isFirst = false;

        }
        else
        {
          opResult = "       ";
        }

        writer.tableRow(new String[] {
            opResult,
            String.valueOf(rset.getLong(1)),
            String.valueOf(rset.getLong(2)),rset.getString(3)});


      }
      rset.close();
    }
  }
}
