/*
 * Asks a stored procedure for the summed count of open database sessions and returns it as a table
 * with one line per returned row. collect fixes the request: a category, the aggregate "sum", two
 * counts and nine attribute name/subtype pairs, where only the first pair is non-empty. It
 * registers a Java class for the metric object type, prepares a 23-placeholder call, binds the
 * inputs as VARCHAR, executes and reads the array OUT parameter. Each element is cast to
 * OIDmetrics and turned into a text row. The statement is closed in finally, and the connection
 * remains owned by the context.
 */
package oracle.ldap.oiddiag.sm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

/**
* Get all OID DB Open connections actively used by OID Server.
*/
public class OidDiagSMOpenDbConn extends OidDiag
{
    public String getDescription()
    {
        return "Getting the Open Data base sessions of OID server";
    }

    public DiagResult collect(DiagContext ctx) throws Exception
    {

       String  callStr         = null;
       String  metricCat       = null;
       String  aggFn           = null;
       String  likeAttrName    = null;
       String  likeAttrVal     = null;
       String  likeAttrName1    = null;
       String  likeAttrVal1     = null;
       String  likeAttrName2    = null;
       String  likeAttrVal2     = null;
       String  numAttr          = "0";
       String  numAttrStype     = "0";
       String  attrName         = null;
       String  notAttrStype     = null;
       String  attrName1  = null;
       String  attrStype1 = null;
       String  attrName2  = null;
       String  attrStype2 = null;
       String  attrName3  = null;
       String  attrStype3 = null;
       String  attrName4  = null;
       String  attrStype4 = null;
       String  attrName5  = null;
       String  attrStype5 = null;
       String  attrName6  = null;
       String  attrStype6 = null;
       String  attrName7  = null;
       String  attrStype7 = null;
       String  attrName8  = null;
       String  attrStype8 = null;
       String  attrName9  = null;
       String  attrStype9 = null;


       Connection   dataBaseConn    =ctx.getDBodsConn();

       // Open DB connections

       metricCat   = "orclhealthstats";
       // The request sums one attribute, orclopenconn with subtype db, in category
       // orclhealthstats. Both counts are "1", matching the single named pair.
       aggFn       = "sum";
       numAttr     = "1";
       numAttrStype = "1";
       attrName1  = "orclopenconn";
       attrStype1 = "db";
       // The unused pairs 2 to 9 are empty strings, so that all 23 placeholders can still be
       // bound.
       attrName2  = "";
       attrStype2 = "";
       attrName3  = "";
       attrStype3 = "";
       attrName4  = "";
       attrStype4 = "";
       attrName5  = "";
       attrStype5 = "";
       attrName6  = "";
       attrStype6 = "";
       attrName7  = "";
       attrStype7 = "";
       attrName8  = "";
       attrStype8 = "";
       attrName9  = "";
       attrStype9 = "";

       // getObject below receives this map. The entry makes each array element arrive as an
       // OIDmetrics instead of a generic struct, which is what the loop casts to.
       Map mAttrMap = dataBaseConn.getTypeMap();
       mAttrMap.put("ODS.OID_METRIC_TYPE", 
                 Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

       ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);
       
       
       // Position 1 is the OUT array, and positions 2 to 23 take metricCat, aggFn, numAttr,
       // numAttrStype and then the nine name/subtype pairs, in that order.
       callStr = "BEGIN "
               +"OIDmetricInfo.GetOIDmetric1Info(?, ?, ?, "
               +"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); "
               +"END;";
       
       
       CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
       try
       {
       
       // Must be registered before execute. The type name must match the collection the procedure
       // fills.
       callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_METRIC_ARRAY_TYPE");
       // The inputs are sent as VARCHAR, so the counts reach the procedure as text.
       callStmt.setObject(2, metricCat, Types.VARCHAR);
       callStmt.setObject(3, aggFn, Types.VARCHAR);
       callStmt.setObject(4, numAttr, Types.VARCHAR);
       callStmt.setObject(5, numAttrStype, Types.VARCHAR);
       callStmt.setObject(6, attrName1, Types.VARCHAR);
       callStmt.setObject(7, attrStype1, Types.VARCHAR);
       callStmt.setObject(8, attrName2, Types.VARCHAR);
       callStmt.setObject(9, attrStype2, Types.VARCHAR);
       callStmt.setObject(10, attrName3, Types.VARCHAR);
       callStmt.setObject(11, attrStype3, Types.VARCHAR);
       callStmt.setObject(12, attrName4, Types.VARCHAR);
       callStmt.setObject(13, attrStype4, Types.VARCHAR);
       callStmt.setObject(14, attrName5, Types.VARCHAR);
       callStmt.setObject(15, attrStype5, Types.VARCHAR);
       callStmt.setObject(16, attrName6, Types.VARCHAR);
       callStmt.setObject(17, attrStype6, Types.VARCHAR);
       callStmt.setObject(18, attrName7, Types.VARCHAR);
       callStmt.setObject(19, attrStype7, Types.VARCHAR);
       callStmt.setObject(20, attrName8, Types.VARCHAR);
       callStmt.setObject(21, attrStype8, Types.VARCHAR);
       callStmt.setObject(22, attrName9, Types.VARCHAR);
       callStmt.setObject(23, attrStype9, Types.VARCHAR);

       callStmt.execute();

       ARRAY oidMetricsArray  = (ARRAY)callStmt.getObject(1, mAttrMap);

       // getArray is called directly, so a null OUT value would throw here. An empty collection
       // yields no rows and "0 row".
       Object[] oidMetrics    = (Object[])oidMetricsArray.getArray();
       int     oidMetricsLen  = oidMetrics.length;
    

       DiagResult result = new DiagResult();

       result.addData("");
       result.addData ("Inst#   Process ID      TimeStamp      Open DB sessions        Host Name");
       result.addData ("=====   ==========   ===============   ================        =========");

       for (int i = 0; i < oidMetricsLen; i++)
       {
           OIDmetrics  metrics = (OIDmetrics)oidMetrics[i];


           // Attributes 2 to 5 come first, and attribute 1 is printed last so that it falls under
           // Host Name. The fixed space runs do not pad the values to the heading widths.
           result.addData("  " + metrics.getAttrVal(2) + "       "
                                       + metrics.getAttrVal(3) + "      "
                                       + metrics.getAttrVal(4) + "        "
                                       + metrics.getAttrVal(5) + "            "
                                       + metrics.getAttrVal(1));

       }

       result.addData("");
       // Uses the singular unless the count exceeds 1. Five rows give "5 rows", while one or zero
       // give "row".
       if(1 < oidMetricsLen)
          result.addData(oidMetricsLen + " rows");
       else
          result.addData(oidMetricsLen + " row");

       result.addData("");


       return result;
       }
       finally
       {
           // Closes the statement after success or after any exception above. The connection from
           // the context is not closed.
           callStmt.close();
       }


    }

}
