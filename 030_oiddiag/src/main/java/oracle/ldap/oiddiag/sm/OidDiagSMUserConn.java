/*
 * Reports open connection counts per user by calling OIDmetricInfo.GetOIDuserMetric1Info, an
 * eight-placeholder procedure, on the ODS connection from the DiagContext. The request sets only
 * the category orcluserstats, aggregation sum and likeAttrName1 orclopenconn. Each returned
 * OIDmetrics element prints as a labelled block ending in an underscore rule, followed by a row
 * count.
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

public class OidDiagSMUserConn extends OidDiag
{
  /**
   * Returns the description of the plugin. Developers can override this
   * virtual function in their implementations.
   * @return plugin description
   */
  public String getDescription()
  {
    return "Getting the number of connections held by users";
  }

  /**
   * Collects the user info. Developers can override this virtual
   * function in their implementations.
   * @param ctx data object that has required services
   * @return data collected
   */
  public DiagResult collect(DiagContext ctx) throws Exception
    { 
      String callStr = null;
      String metricCat = null;
      String aggFn = null;
      // These defaults are the four-letter string "null", not Java null, so every filter left
      // unset, such as likeAttrVal1, reaches the procedure as that text.
      String userInpTime = "null";
      String likeAttrName1 = "null";
      String likeAttrVal1 = "null";
      String likeAttrName2 = "null";
      String likeAttrVal2 = "null";

      Connection dataBaseConn = ctx.getDBodsConn();
 
      metricCat = "orcluserstats";
      aggFn = "sum";
      likeAttrName1 = "orclopenconn";

      // Without this entry in the map passed to getObject, elements would not come back as
      // OIDmetrics and the cast in the loop would fail.
      Map mAttrMap = dataBaseConn.getTypeMap ();
      mAttrMap.put ("ODS.OID_METRIC_TYPE", Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

      ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);


  // Parameter 1 is the OUT collection, 2 the category, 3 the aggregation name, 4 to 7 two
  // likeAttrName/likeAttrVal pairs, and 8 userInpTime.
  callStr = "BEGIN OIDmetricInfo.GetOIDuserMetric1Info(?, ?, ?, ?, ?, ?, ?, ?); END;";

  CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
  try {

  callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_METRIC_ARRAY_TYPE");

  callStmt.setObject(2, metricCat, OracleTypes.VARCHAR);
  callStmt.setObject(3, aggFn, OracleTypes.VARCHAR);
  callStmt.setObject(4, likeAttrName1, OracleTypes.VARCHAR);
  callStmt.setObject(5, likeAttrVal1, OracleTypes.VARCHAR);
  callStmt.setObject(6, likeAttrName2, OracleTypes.VARCHAR);
  callStmt.setObject(7, likeAttrVal2, OracleTypes.VARCHAR);
  callStmt.setObject(8, userInpTime, OracleTypes.VARCHAR);

  callStmt.execute();

  ARRAY oidMetricsArray = (ARRAY) callStmt.getObject(1, mAttrMap);

  Object oidMetrics[] = (Object[])oidMetricsArray.getArray();

  OIDmetrics metrics;
  int i;
  int oidMetricsLen = oidMetrics.length;

  DiagResult result = new DiagResult();
  result.addData("");

  for (i = 0; i < oidMetricsLen; i++ )
    {
      metrics = (OIDmetrics) oidMetrics[i];

      // Attributes 5 to 8 carry the timestamp, user DN, IP address and connection count;
      // attributes 1 to 4 are not printed.
      result.addData("Timestamp  : " + metrics.getAttrVal(5));
      result.addData("User DN    : " + metrics.getAttrVal(6));
      result.addData("IP Address : " + metrics.getAttrVal(7));
      result.addData("");
      result.addData("Connection count : " + metrics.getAttrVal(8));
      result.addData("________________________________________________________");
    }
  result.addData("");

  // 0 or 1 elements print "row", and more than one prints "rows", for example "4 rows".
  if(1 < oidMetricsLen)
      result.addData(oidMetricsLen + " rows");
   else
      result.addData(oidMetricsLen + " row");

  result.addData("");

  return result;
  } finally {
  // Closes the statement whether the block returns or throws, and leaves the connection open.
  callStmt.close();
  }
}
}
