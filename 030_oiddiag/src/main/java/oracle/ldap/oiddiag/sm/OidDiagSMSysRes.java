/*
 * Reports per-process counts of ORA-3113 and ORA-3114 errors by calling
 * OIDmetricInfo.GetOIDmetric1Info on the ODS connection from the DiagContext. The request uses
 * category orclsysresourceevents, aggregation sum, and the two attributes orclora3113error and
 * orclora3114error. The returned collection is read through a type map that turns each element
 * into OIDmetrics. Each element becomes a labelled block in the DiagResult, and a row count
 * follows. Only the statement is closed here, not the connection.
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

public class OidDiagSMSysRes extends OidDiag
{
  /**
   * Returns the description of the plugin. Developers can override this
   * virtual function in their implementations.
   * @return plugin description
   */
  public String getDescription()
  {
    return "Getting OID server system resource events";
  }

  /**
   * Collects the server system resource events. Developers can override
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

        metricCat = "orclsysresourceevents";
        aggFn = "sum";
        // numAttr "2" matches the two named attributes, and numAttrStype "0" matches their empty
        // Stype values. Pairs 3 to 9 are blank so that all 23 placeholders are bound before
        // execute.
        numAttr = "2";
        numAttrStype = "0";

        attrName1 = "orclora3113error";
        attrStype1 = "";
        attrName2 = "orclora3114error";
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

        // This entry links the SQL object type to OIDmetrics, and the same map is passed to
        // getObject below. Without it, the cast in the loop throws ClassCastException.
        Map mAttrMap = dataBaseConn.getTypeMap ();
        mAttrMap.put ("ODS.OID_METRIC_TYPE", Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

        ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);

        // The placeholder layout is: 1 the OUT collection, 2 the category, 3 the aggregation name,
        // 4 numAttr, 5 numAttrStype, then nine name/Stype pairs in 6 to 23. Pair k sits at 4+2k
        // and 5+2k, so pair 2 uses 8 and 9.
        callStr = "BEGIN OIDmetricInfo.GetOIDmetric1Info(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
        CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
        try
        {

        // Registering parameter 1 with OID_METRIC_ARRAY_TYPE is what lets getObject return an
        // ARRAY after execute.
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

        // An empty collection gives length 0, so only the opening rule, the blank lines and "0
        // row" are produced.
        Object oidMetrics[] = (Object[])oidMetricsArray.getArray();

        OIDmetrics metrics;
        int i;
        int oidMetricsLen = oidMetrics.length;

        DiagResult result = new DiagResult();

        result.addData("");
        result.addData("________________________________________________________");

        for (i = 0; i < oidMetricsLen; i++ )
          {
              metrics = (OIDmetrics) oidMetrics[i];

              result.addData("");
              // Attribute 2 is the instance and 3 is the process ID. The summed values for the two
              // requested attributes come back at 5 and 6, following attrName1 and attrName2.
              // Attributes 1 and 4 are not printed.
              result.addData("Instance No. : " + metrics.getAttrVal(2));
              result.addData("Process ID   : " + metrics.getAttrVal(3));
              result.addData("ORA-3113 Error occurences : " + metrics.getAttrVal(5));
              result.addData("ORA-3114 Error occurences : " + metrics.getAttrVal(6));
              result.addData("________________________________________________________");

          }

          result.addData("");

          // Below two the singular is used: 0 and 1 elements print "row", while 5 elements print
          // "5 rows".
          if(1 < oidMetricsLen)
            result.addData(oidMetricsLen + " rows");
          else
            result.addData(oidMetricsLen + " row");

        result.addData("");


        return result;
        }
        finally
        {
          // This runs on every exit from the try, including a failed execute or cast.
          callStmt.close();
        }
    }
}
