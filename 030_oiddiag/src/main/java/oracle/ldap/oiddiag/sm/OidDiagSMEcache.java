/*
 * Reports the entry cache hit ratio of each server instance by calling
 * OIDmetricInfo.GetOIDmetric1Info with one attribute name, no subtype and an avg aggregate. It
 * follows the same sequence as the other single-call collectors: bind the inputs, execute, read
 * the out array through a type map as OIDmetrics, and print one line per instance under a header,
 * ending with a row count.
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

public class OidDiagSMEcache extends OidDiag
{
  public String getDescription() {
    return "Getting the Entry Cache Hit Ratio of OID server";
  }

  public DiagResult collect(DiagContext ctx) throws Exception
  {
    String  callStr=null;
    String  metricCat=null;
    String  aggFn=null;
    String  likeAttrName=null;
    String  likeAttrVal=null;
    String  likeAttrName1=null;
    String  likeAttrVal1=null;
    String  likeAttrName2=null;
    String  likeAttrVal2=null;
    String  numAttr="0";
    String  numAttrStype="0";
    String  attrName = null;
    String  notAttrStype=null;
    String  attrName1 = null;
    String  attrStype1 = null;
    String  attrName2 = null;
    String  attrStype2 = null;
    String  attrName3 = null;
    String  attrStype3 = null;
    String  attrName4 = null;
    String  attrStype4 = null;
    String  attrName5 = null;
    String  attrStype5 = null;
    String  attrName6 = null;
    String  attrStype6 = null;
    String  attrName7 = null;
    String  attrStype7 = null;
    String  attrName8 = null;
    String  attrStype8 = null;
    String  attrName9 = null;
    String  attrStype9 = null;

    Connection dataBaseConn = ctx.getDBodsConn();

    metricCat="orclhealthstats";
    // This collector asks for "avg" rather than "sum", and sends numAttrStype "0" with an empty
    // first subtype, so the one attribute is requested without a subtype.
    aggFn="avg";
    numAttr="1";
    numAttrStype="0";
    attrName1="orclecachehitratio";
    attrStype1="";
    attrName2="";
    attrStype2="";
    attrName3="";
    attrStype3="";
    attrName4="";
    attrStype4="";
    attrName5="";
    attrStype5="";
    attrName6="";
    attrStype6="";
    attrName7="";
    attrStype7="";
    attrName8="";
    attrStype8="";
    attrName9="";
    attrStype9="";

    Map mAttrMap  = dataBaseConn.getTypeMap();
    // Each element of the returned array is built as OIDmetrics through this entry; without it the
    // cast in the loop would fail.
    mAttrMap.put("ODS.OID_METRIC_TYPE",Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

    ArrayDescriptor descriptor =
        ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);


    callStr = "BEGIN "+
              "OIDmetricInfo.GetOIDmetric1Info"+
              "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "+
              "?, ?, ?, ?, ?, ?, ?, ?); "+
              "END;";

    CallableStatement callStmt=dataBaseConn.prepareCall(callStr);
    try {

    // Positions 2 to 23 are all bound, including the empty-string pairs, because every placeholder
    // in callStr needs a value before execute.
    callStmt.registerOutParameter (1, Types.ARRAY, "OID_METRIC_ARRAY_TYPE");
    callStmt.setObject(2,metricCat,Types.VARCHAR);
    callStmt.setObject(3,aggFn,Types.VARCHAR);
    callStmt.setObject(4,numAttr,Types.VARCHAR);
    callStmt.setObject(5,numAttrStype,Types.VARCHAR);
    callStmt.setObject(6,attrName1,Types.VARCHAR);
    callStmt.setObject(7,attrStype1,Types.VARCHAR);
    callStmt.setObject(8,attrName2,Types.VARCHAR);
    callStmt.setObject(9,attrStype2,Types.VARCHAR);
    callStmt.setObject(10,attrName3,Types.VARCHAR);
    callStmt.setObject(11,attrStype3,Types.VARCHAR);
    callStmt.setObject(12,attrName4,Types.VARCHAR);
    callStmt.setObject(13,attrStype4,Types.VARCHAR);
    callStmt.setObject(14,attrName5,Types.VARCHAR);
    callStmt.setObject(15,attrStype5,Types.VARCHAR);
    callStmt.setObject(16,attrName6,Types.VARCHAR);
    callStmt.setObject(17,attrStype6,Types.VARCHAR);
    callStmt.setObject(18,attrName7,Types.VARCHAR);
    callStmt.setObject(19,attrStype7,Types.VARCHAR);
    callStmt.setObject(20,attrName8,Types.VARCHAR);
    callStmt.setObject(21,attrStype8,Types.VARCHAR);
    callStmt.setObject(22,attrName9,Types.VARCHAR);
    callStmt.setObject(23,attrStype9,Types.VARCHAR);

    callStmt.execute();

    ARRAY oidMetricsArray=(ARRAY)callStmt.getObject(1,mAttrMap);
    // An empty array leaves only the header and a "0 row" line.
    Object[] oidMetrics = (Object[])oidMetricsArray.getArray();

    int oidMetricsLen=oidMetrics.length;

    OIDmetrics metrics=null;

    DiagResult result = new DiagResult();

    result.addData("");
    result.addData("Inst#   Process ID      TimeStamp      EC Hit Ratio(%)        Host Name");
    result.addData("=====   ==========   ===============   ===============        =========");

    for(int i=0;i<oidMetricsLen;i++)
    {

      metrics=(OIDmetrics)oidMetrics[i];

      // Index 5 carries the averaged hit ratio shown under the percent column; the value is
      // printed as the procedure returned it, with no scaling here.
      result.addData("  "+metrics.getAttrVal(2)+"       "
                           +metrics.getAttrVal(3)+"      "
                           +metrics.getAttrVal(4)+"        "
                           +metrics.getAttrVal(5)+"            "
                           +metrics.getAttrVal(1));

    }
    result.addData("");

    // Plural only above one: 1 prints "1 row", 4 prints "4 rows".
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
    } finally {
      // The statement is closed on every exit path, including failures in execute or in the casts;
      // the connection from ctx is not closed here.
      callStmt.close();
    }
  }
}
