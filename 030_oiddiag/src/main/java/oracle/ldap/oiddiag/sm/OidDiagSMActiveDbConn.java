/*
 * Fetches the active database session metric of OID server instances through the PL/SQL procedure
 * OIDmetricInfo.GetOIDmetric1Info and formats the returned array as a text table in a DiagResult.
 * collect registers OIDmetrics as the Java class for ODS.OID_METRIC_TYPE in the connection's type
 * map. It then binds 22 string inputs (category, aggregate function, two counts and nine name and
 * stype pairs), executes the call and reads the OUT array through that map, so each element
 * arrives as an OIDmetrics. Unlike the event reports, it returns its output in a DiagResult rather
 * than writing through a ResultWriter.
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

/**
 * This diagnostic checks the OID server performance monitoring metrics
 */
public class  OidDiagSMActiveDbConn extends OidDiag {

  //--------------------------------------------------------------------
  // Get description of the diagnostic object.
  //--------------------------------------------------------------------
  public String getDescription() {
    return "Getting the Active Data base sessions of OID server";
  }

 /**
  * Run the Active DB connections diagnostic routine.  The connection to
  * OID Database is obtained from the DiagContext.
  *
  * @return    DiagResult object that includes result details for this diagnostic
  *            routine
  * @exception Exception
  */
  public DiagResult collect( DiagContext ctx ) throws Exception  {
    String   callStr = null;
    String   metricCat = null;
    String   aggFn = null;
    String   likeAttrName = null;
    String   likeAttrVal = null;
    String   likeAttrName1 = null;
    String   likeAttrVal1 = null;
    String   likeAttrName2 = null;
    String   likeAttrVal2 = null;
    String   numAttr = "0";
    String   numAttrStype = "0";
    String   attrName = null;
    String   attrStype = null;
    String   attrName1 = null;
    String   attrStype1 = null;
    String   attrName2 = null;
    String   attrStype2 = null;
    String   attrName3 = null;
    String   attrStype3 = null;
    String   attrName4 = null;
    String   attrStype4 = null;
    String   attrName5 = null;
    String   attrStype5 = null;
    String   attrName6  = null;
    String   attrStype6 = null;
    String   attrName7  = null;
    String   attrStype7 = null;
    String   attrName8 = null;
    String   attrStype8 = null;
    String   attrName9 = null;
    String   attrStype9 = null;

    Connection	dataBaseConn = ctx.getDBodsConn();
        //get the "Active DB connections metric"
        metricCat = "orclhealthstats";
        // The aggregate is sum, and numAttr and numAttrStype are both 1, matching the one
        // populated pair attrName1 and attrStype1; pairs 2 to 9 are sent as empty strings.
        aggFn = "sum";
        numAttr = "1";
        numAttrStype = "1"; 
        attrName1 = "orclactiveconn";
        attrStype1 = "db";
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

        // The map sends the SQL object type ODS.OID_METRIC_TYPE to OIDmetrics and is passed to
        // getObject below, so each array element is built as an OIDmetrics; Class.forName throws
        // ClassNotFoundException if that class cannot be loaded.
        Map mAttrMap =  dataBaseConn.getTypeMap();
        mAttrMap.put("ODS.OID_METRIC_TYPE", 
                     Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));
        ArrayDescriptor oidMetricArrayTypeDescriptor = 
                     ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn );

        // Anonymous PL/SQL block with 23 placeholders: index 1 is the OUT collection and indexes 2
        // to 23 are the 22 string inputs, bound below in order.
        callStr = "BEGIN " + "OIDmetricInfo.GetOIDmetric1Info(?, ?, ?, ?, ?, ?," +
                          " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); " +"END;";
        CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
        try {

        // Names the SQL collection type expected back in the first parameter.
        callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_METRIC_ARRAY_TYPE");
        callStmt.setObject(2, metricCat, OracleTypes.VARCHAR);
        callStmt.setObject(3, aggFn, OracleTypes.VARCHAR);
        callStmt.setObject(4, numAttr, OracleTypes.VARCHAR);
        callStmt.setObject(5, numAttrStype, OracleTypes.VARCHAR);
        callStmt.setObject(6 , attrName1, OracleTypes.VARCHAR);
        callStmt.setObject(7 , attrStype1, OracleTypes.VARCHAR);
        callStmt.setObject(8 , attrName2, OracleTypes.VARCHAR);
        callStmt.setObject(9 , attrStype2, OracleTypes.VARCHAR);
        callStmt.setObject(10, attrName3, OracleTypes.VARCHAR);
        callStmt.setObject(11, attrStype3, OracleTypes.VARCHAR);
        callStmt.setObject(12, attrName4, OracleTypes.VARCHAR);
        callStmt.setObject(13, attrStype4, OracleTypes.VARCHAR);
        callStmt.setObject(14, attrName5, OracleTypes.VARCHAR);
        callStmt.setObject(15, attrStype5, OracleTypes.VARCHAR);
        callStmt.setObject(16, attrName6 , OracleTypes.VARCHAR);
        callStmt.setObject(17, attrStype6 , OracleTypes.VARCHAR);
        callStmt.setObject(18, attrName7 , OracleTypes.VARCHAR);
        callStmt.setObject(19, attrStype7   , OracleTypes.VARCHAR);
        callStmt.setObject(20, attrName8 , OracleTypes.VARCHAR);
        callStmt.setObject(21, attrStype8 , OracleTypes.VARCHAR);
        callStmt.setObject(22, attrName9 , OracleTypes.VARCHAR);
        callStmt.setObject(23, attrStype9 , OracleTypes.VARCHAR);
        callStmt.execute();

        ARRAY oidMetricsArray = (ARRAY) callStmt.getObject(1, mAttrMap );
        Object[] oidMetrics = (Object[])oidMetricsArray.getArray();
        // With an empty array only the headers and "0 row" are added.
        int oidMetricsLen = oidMetrics.length;
        DiagResult result = new DiagResult();
        result.addData("");
        result.addData( "Inst#   Process ID      TimeStamp      Active DB sessions" +
                        "        Host Name");
        result.addData( "=====   ==========   ===============   ==================" +
                        "        =========");
        // Attribute values 2, 3, 4 and 5 fill Inst#, Process ID, TimeStamp and Active DB sessions,
        // and value 1 goes last under Host Name. The fixed spacing lines them up only when the
        // values match the header widths.
        for( int i=0; i < oidMetricsLen; i++ ) {
          OIDmetrics metrics = (OIDmetrics) oidMetrics[i];
	  result.addData( "  " +metrics.getAttrVal(2)+ "       " +
                        metrics.getAttrVal(3) +"      " + 
                        metrics.getAttrVal(4) +"        "+
                        metrics.getAttrVal(5) +"            " +metrics.getAttrVal(1) );
        }
        result.addData("");
        // Plural only above one: 3 gives "3 rows", 1 gives "1 row" and 0 gives "0 row".
        if( 1 < oidMetricsLen )
          result.addData(oidMetricsLen +" rows" );
        else
          result.addData(oidMetricsLen + " row");
        result.addData("");

    // Returning inside the try still runs the finally block, so callStmt is closed before the
    // caller gets the result.
    return result;
        } finally {
          callStmt.close();
        }

  } // collect
    
}
