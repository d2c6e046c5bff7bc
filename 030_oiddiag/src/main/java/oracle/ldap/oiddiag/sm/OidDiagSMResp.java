/*
 * Reports the average LDAP operation response time per server process by calling the
 * OIDmetricInfo.GetOIDmetric1Info stored procedure on the ODS database connection from the
 * DiagContext. collect binds a fixed request: category orclhealthstats, aggregation sum, and one
 * attribute, orclqueuelatency, with Stype work. It reads the returned collection through a type
 * map that turns each element into OIDmetrics. Each element is then formatted as one row of a
 * fixed-width table in a DiagResult. The callable statement is closed in a finally block, and the
 * connection is left open.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

public class OidDiagSMResp extends OidDiag
{
  /**
   * Returns the description of the plugin. Developers can override this
   * virtual function in their implementations.
   * @return plugin description
   */
  public String getDescription()
  {
    return "Getting the average response time of an LDAP operation";
  }

  /**
   * Collects the average operation response times. Developers can override
   * this virtual function in their implementations.
   * @param ctx data object that has required services
   * @return data collected
   */
  public DiagResult collect(DiagContext ctx) throws Exception
    {
        String callStr = null;
        String metricCat = null;
        String aggFn = null;
        String likeAttrName = null;
        String likeAttrVal = null;
        String likeAttrName1 = null;
        String likeAttrVal1 = null;
        String likeAttrName2 = null;
        String likeAttrVal2 = null;
        String numAttr = "0";
        String numAttrStype = "0";
        String attrName = null;
        String notAttrStype = null;
        String attrName1 = null;
        String attrStype1 = null;
        String attrName2 = null;
        String attrStype2 = null;
        String attrName3 = null;
        String attrStype3 = null;
        String attrName4 = null;
        String attrStype4 = null;
        String attrName5 = null;
        String attrStype5 = null;
        String attrName6 = null;
        String attrStype6 = null;
        String attrName7 = null;
        String attrStype7 = null;
        String attrName8 = null;
        String attrStype8 = null;
        String attrName9 = null;
        String attrStype9 = null;

        Connection dataBaseConn = ctx.getDBodsConn();

        // These values are bound to parameters 2 to 5 in this order: category, aggregation
        // function name, numAttr and numAttrStype, all passed as strings. Both counts are "1"
        // because only the first name/Stype pair carries data.
        metricCat = "orclhealthstats";
        aggFn = "sum";
        numAttr = "1";
        numAttrStype = "1";

        attrName1 = "orclqueuelatency";
        attrStype1 = "work";

        // Pairs 2 to 9 are set to empty strings so that all 23 placeholders are bound before
        // execute, since executing with an unbound placeholder throws SQLException.
        attrName2 = "";
        attrStype2 = "";
        attrName3 = "";
        attrStype3 = "";
        attrName4 = "";
        attrStype4 = "";
        attrName5 = "";
        attrStype5 = "";
        attrName6 = "";
        attrStype6 = "";
        attrName7 = "";
        attrStype7 = "";
        attrName8 = "";
        attrStype8 = "";
        attrName9 = "";
        attrStype9 = "";

        // This entry registers ODS.OID_METRIC_TYPE against OIDmetrics, and the same map is passed
        // to getObject below, so array elements come back as OIDmetrics. Without the entry, the
        // cast in the loop throws ClassCastException.
        Map mAttrMap = dataBaseConn.getTypeMap ();
        mAttrMap.put ("ODS.OID_METRIC_TYPE", Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

        ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);

        // Placeholder 1 is the OUT collection, 2 to 5 are the request header, and 6 to 23 are nine
        // name/Stype pairs. Pair k uses 4+2k and 5+2k, so pair 9 lands on 22 and 23.
        callStr = "BEGIN OIDmetricInfo.GetOIDmetric1Info(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
        CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
        try
        {

        callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_METRIC_ARRAY_TYPE");

        callStmt.setObject(2, metricCat, OracleTypes.VARCHAR);
        callStmt.setObject(3, aggFn, OracleTypes.VARCHAR);
        callStmt.setObject(4, numAttr, OracleTypes.VARCHAR);
        callStmt.setObject(5, numAttrStype, OracleTypes.VARCHAR);

        callStmt.setObject(6, attrName1, OracleTypes.VARCHAR);
        callStmt.setObject(7, attrStype1, OracleTypes.VARCHAR);

        callStmt.setObject(8, attrName2, OracleTypes.VARCHAR);
        callStmt.setObject(9, attrStype2, OracleTypes.VARCHAR);

        callStmt.setObject(10, attrName3, OracleTypes.VARCHAR);
        callStmt.setObject(11, attrStype3, OracleTypes.VARCHAR);

        callStmt.setObject(12, attrName4, OracleTypes.VARCHAR);
        callStmt.setObject(13, attrStype4, OracleTypes.VARCHAR);

        callStmt.setObject(14, attrName5, OracleTypes.VARCHAR);
        callStmt.setObject(15, attrStype5, OracleTypes.VARCHAR);

        callStmt.setObject(16, attrName6, OracleTypes.VARCHAR);
        callStmt.setObject(17, attrStype6, OracleTypes.VARCHAR);

        callStmt.setObject(18, attrName7, OracleTypes.VARCHAR);
        callStmt.setObject(19, attrStype7, OracleTypes.VARCHAR);

        callStmt.setObject(20, attrName8, OracleTypes.VARCHAR);
        callStmt.setObject(21, attrStype8, OracleTypes.VARCHAR);

        callStmt.setObject(22, attrName9, OracleTypes.VARCHAR);
        callStmt.setObject(23, attrStype9, OracleTypes.VARCHAR);

        callStmt.execute();

        ARRAY oidMetricsArray = (ARRAY) callStmt.getObject(1, mAttrMap);

        // An empty collection gives length 0, so the loop is skipped and only the header lines and
        // "0 row" are emitted.
        Object oidMetrics[] = (Object[])oidMetricsArray.getArray();

        OIDmetrics metrics;
        int i;
        int oidMetricsLen = oidMetrics.length;
     
        DiagResult result = new DiagResult();
      
        result.addData("");
        result.addData("Inst#   Process ID      TimeStamp      Avg Op Resp(ms)        Host Name");
        result.addData("=====   ==========   ===============   ===============        =========");
           
          for (i = 0; i < oidMetricsLen; i++ ) 
            {
              metrics = (OIDmetrics) oidMetrics[i];
              
              // Attribute 1 holds the host name and is printed last to match the header.
              // Attributes 2 to 5 fill the instance, process ID, timestamp and average response
              // columns in order. Spacing is fixed, so a wide value pushes later columns right.
              result.addData("  " + metrics.getAttrVal(2) + "       " + metrics.getAttrVal(3) + "      " +
                          metrics.getAttrVal(4) + "        " + metrics.getAttrVal(5) + "            " +
                          metrics.getAttrVal(1));

            }  
          result.addData("");
 
          // The plural is used only above one: 0 elements print "0 row", 1 prints "1 row", and 3
          // print "3 rows".
          if(1 < oidMetricsLen)
            result.addData(oidMetricsLen + " rows");
          else
            result.addData(oidMetricsLen + " row");

        result.addData("");

        return result;
        }
        finally
        {
          // This runs whether execute, the casts or the formatting throw, so the statement never
          // outlives collect.
          callStmt.close();
        }
    }
}
