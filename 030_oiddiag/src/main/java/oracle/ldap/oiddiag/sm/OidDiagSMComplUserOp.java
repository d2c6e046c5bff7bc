/*
 * Reports per-user operation counts, grouped by user DN and IP address, by running the stored
 * procedure OIDmetricInfo.GetOIDuserMetricInfo twice on one CallableStatement. The first run, with
 * the last input set to "0", supplies bind, unbind, compare and search counts; the second, with it
 * set to "1", supplies add, delete, modify, modrdn and abandon counts. Element i of both returned
 * arrays is printed as one block in a DiagResult, and the statement is closed in a finally block.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Map;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

public class OidDiagSMComplUserOp extends OidDiag
{
  public String getDescription() {
    return "Getting the number of user LDAP operations";
  } 

  public DiagResult collect(DiagContext ctx) throws Exception
  {
    String  callStr=null;
    String  metricCat=null;
    String  aggFn=null;
    // These inputs are the four-letter text "null", not SQL NULL, because they are bound as
    // VARCHAR strings.
    String  likeAttrName1="null";
    String  likeAttrVal1="null";
    String  likeAttrName2="null";
    String  likeAttrVal2="null";
    String  userInpTime="null";
    String  statsSetNum="0";


    Connection dataBaseConn = ctx.getDBodsConn();

    metricCat="orcluserstats";
    aggFn="sum";

    Map mAttrMap  = dataBaseConn.getTypeMap();
    // Mapping the object type name to OIDmetrics lets both getObject calls return elements that
    // can be cast to OIDmetrics.
    mAttrMap.put("ODS.OID_METRIC_TYPE",Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

    ArrayDescriptor descriptor =
        ArrayDescriptor.createDescriptor("ODS.OID_METRIC_ARRAY_TYPE", dataBaseConn);


    callStr = "BEGIN "+
              "OIDmetricInfo.GetOIDuserMetricInfo"+
              "(?, ?, ?, ?, ?, ?, ?, ?, ?); "+
              "END;";

    CallableStatement callStmt=dataBaseConn.prepareCall(callStr);
    try
    {

    // Here the array type name is schema-qualified as ODS.OID_METRIC_ARRAY_TYPE, while the other
    // collectors in this package register the unqualified name.
    callStmt.registerOutParameter (1, Types.ARRAY, "ODS.OID_METRIC_ARRAY_TYPE");
    callStmt.setObject(2,metricCat,Types.VARCHAR);
    callStmt.setObject(3,aggFn,Types.VARCHAR);
    callStmt.setObject(4,likeAttrName1,Types.VARCHAR);
    callStmt.setObject(5,likeAttrVal1,Types.VARCHAR);
    callStmt.setObject(6,likeAttrName2,Types.VARCHAR);
    callStmt.setObject(7,likeAttrVal2,Types.VARCHAR);
    callStmt.setObject(8,userInpTime,Types.VARCHAR);
    callStmt.setObject(9,statsSetNum,Types.VARCHAR);

    callStmt.execute();

    ARRAY oidMetricsArray=(ARRAY)callStmt.getObject(1,mAttrMap);
    Object[] oidMetrics = (Object[])oidMetricsArray.getArray();

    // The first array is taken out before the second execute, since position 1 is read again
    // afterwards and then holds the second result.
    int oidMetricsLen=oidMetrics.length;

    // Only position 9 is rebound; the out registration and inputs 2 to 8 stay bound on the
    // statement and are reused by the second execute.
    statsSetNum="1";
    callStmt.setObject(9,statsSetNum,Types.VARCHAR);
    
    callStmt.execute();

    ARRAY oidMetrics1Array=(ARRAY)callStmt.getObject(1,mAttrMap);
    Object[] oidMetrics1 = (Object[])oidMetrics1Array.getArray();

    int oidMetrics1Len=oidMetrics1.length;

    OIDmetrics metrics;
    OIDmetrics metrics1;
    
    DiagResult result = new DiagResult();

    result.addData("");

    // The loop runs over the first array's length and reads the same index from the second, so the
    // second array must be at least as long; if it is shorter, oidMetrics1[i] throws
    // ArrayIndexOutOfBoundsException.
    for(int i=0;i<oidMetricsLen;i++)
    {

      metrics=(OIDmetrics)oidMetrics[i];
      metrics1=(OIDmetrics)oidMetrics1[i];

      // Indexes 5 and 6 of the first result give the user DN and IP address; counts begin at index
      // 7 in both results.
      result.addData("User DN    : "+metrics.getAttrVal(5));
      result.addData("IP Address : "+metrics.getAttrVal(6));
      result.addData("");
      result.addData("              Successful Bind : "
                                      +metrics.getAttrVal(7));
      result.addData("                  Failed Bind : "
                                      +metrics.getAttrVal(8));
      result.addData("        Successful Proxy Bind : "
                                      +metrics.getAttrVal(9));
      result.addData("            Failed Proxy Bind : "
                                      +metrics.getAttrVal(10));
      result.addData("                       Unbind : "
                                      +metrics.getAttrVal(11));
      result.addData("           Successful Compare : "
                                      +metrics.getAttrVal(12));
      result.addData("               Failed Compare : "
                                      +metrics.getAttrVal(13));
      result.addData("     Successful Search (base) : "
                                      +metrics.getAttrVal(14));
      result.addData("         Failed Search (base) : "
                                      +metrics.getAttrVal(15));
      result.addData("Successful Search (one level) : "
                                      +metrics.getAttrVal(16));
      result.addData("    Failed Search (one level) : "
                                      +metrics.getAttrVal(17));
      result.addData("  Successful Search (subtree) : "
                                      +metrics.getAttrVal(18));
      result.addData("      Failed Search (subtree) : "
                                      +metrics.getAttrVal(19));
      // From here on values come from the second result, again starting at index 7, so Successful
      // Add reads metrics1 index 7 and Abandon reads index 15.
      result.addData("               Successful Add : "
                                      +metrics1.getAttrVal(7));
      result.addData("                   Failed Add : "
                                      +metrics1.getAttrVal(8));
      result.addData("            Successful Delete : "
                                      +metrics1.getAttrVal(9));
      result.addData("                Failed Delete : "
                                      +metrics1.getAttrVal(10));
      result.addData("            Successful Modify : "
                                      +metrics1.getAttrVal(11));
      result.addData("                Failed Modify : "
                                      +metrics1.getAttrVal(12));
      result.addData("            Successful Modrdn : "
                                      +metrics1.getAttrVal(13));
      result.addData("                Failed Modrdn : "
                                      +metrics1.getAttrVal(14));
      result.addData("                      Abandon : "
                                      +metrics1.getAttrVal(15));
      result.addData("________________________________________________________");

    }

    result.addData("");

    // The row count reflects only the first array's length; 0 and 1 print as "row", larger counts
    // as "rows".
    if(1 < oidMetricsLen)
    {
      result.addData(oidMetricsLen+" rows");
    }
    else
    {
      result.addData(oidMetricsLen+" row");
    }

    result.addData("");

    return result ;
    }
    finally
    {
      callStmt.close();
    }
  }
}
