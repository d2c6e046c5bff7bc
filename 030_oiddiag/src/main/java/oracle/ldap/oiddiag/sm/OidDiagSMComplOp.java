/*
 * Reports, for each directory server instance, how many operations of nine kinds have completed,
 * using the stored procedure OIDmetricInfo.GetOIDmetric1Info on the ODS database connection taken
 * from the DiagContext. collect binds a metric category, an aggregate function and nine
 * attribute-name/subtype pairs, and registers position 1 as an array out parameter. It reads the
 * returned array back through a type map that builds each element as an OIDmetrics, turns each
 * element into a block of text lines in a DiagResult, and closes the statement in a finally block.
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

public class OidDiagSMComplOp extends OidDiag
{
  public String getDescription() {
    return "Getting the number of completed LDAP operations";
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

    // All nine pairs use the same attribute name and differ only in subtype; numAttr and
    // numAttrStype are sent as the text "9", matching the nine filled pairs.
    metricCat="orclgeneralstats";
    aggFn="sum";
    numAttr="9";
    numAttrStype="9";
    attrName1="orclopcompleted";
    attrStype1="abandon";
    attrName2="orclopcompleted";
    attrStype2="add";
    attrName3="orclopcompleted";
    attrStype3="bind";
    attrName4="orclopcompleted";
    attrStype4="compare";
    attrName5="orclopcompleted";
    attrStype5="delete";
    attrName6="orclopcompleted";
    attrStype6="modify";
    attrName7="orclopcompleted";
    attrStype7="modrdn";
    attrName8="orclopcompleted";
    attrStype8="search";
    attrName9="orclopcompleted";
    attrStype9="unbind";

    Map mAttrMap  = dataBaseConn.getTypeMap();
    // Mapping the SQL object type name to OIDmetrics makes getObject(1, mAttrMap) return elements
    // that can be cast to OIDmetrics in the loop; if the class cannot be loaded, Class.forName
    // throws before any statement is prepared.
    mAttrMap.put("ODS.OID_METRIC_TYPE",Class.forName("oracle.ldap.oiddiag.sm.OIDmetrics"));

    ArrayDescriptor descriptor =
        ArrayDescriptor.createDescriptor("OID_METRIC_ARRAY_TYPE", dataBaseConn);


    // One out placeholder plus 22 inputs (category, aggregate, the two counts and nine
    // name/subtype pairs) gives 23 in all, which must match the setObject positions below.
    callStr = "BEGIN "+
              "OIDmetricInfo.GetOIDmetric1Info"+
              "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "+
              "?, ?, ?, ?, ?, ?, ?, ?); "+
              "END;";

    CallableStatement callStmt=dataBaseConn.prepareCall(callStr);
    try
    {

    callStmt.registerOutParameter (1, Types.ARRAY, "OID_METRIC_ARRAY_TYPE");
    callStmt.setObject(2,metricCat,Types.VARCHAR);
    callStmt.setObject(3,aggFn,Types.VARCHAR);
    callStmt.setObject(4,numAttr,Types.VARCHAR);
    callStmt.setObject(5,numAttrStype,Types.VARCHAR);
    // Pair k is bound at positions 4+2k and 5+2k, so pair 1 sits at 6 and 7 and pair 9 at 22 and
    // 23.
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
    // The Java array's length is the number of instance elements the procedure returned; an empty
    // array skips the loop and reports only the count.
    Object[] oidMetrics = (Object[])oidMetricsArray.getArray();

    int oidMetricsLen=oidMetrics.length;

    OIDmetrics metrics=null;
    
    DiagResult result = new DiagResult();

    result.addData("");

    for(int i=0;i<oidMetricsLen;i++)
    {
      // The header lines are added inside the loop, so every instance block repeats its own
      // header.
      result.addData("Instance No.   Process ID      TimeStamp         Host Name");
      result.addData("============   ==========   ===============   ===============");

      metrics=(OIDmetrics)oidMetrics[i];

      // Attribute indexes 2, 3 and 4 fill the instance, process and timestamp columns and index 1
      // goes last as the host name, so the printed order differs from the index order.
      result.addData("     "+metrics.getAttrVal(2)+"           "
                              +metrics.getAttrVal(3)+"      "
                              +metrics.getAttrVal(4)+"    "
                              +metrics.getAttrVal(1));

      result.addData("");
      // Counts start at index 5 and follow the order of the subtypes bound above: subtype k is
      // read from index 4+k, so abandon (k=1) is 5 and unbind (k=9) is 13.
      result.addData("Completed abandon: "+metrics.getAttrVal(5));
      result.addData("Completed add    : "+metrics.getAttrVal(6));
      result.addData("Completed bind   : "+metrics.getAttrVal(7));
      result.addData("Completed compare: "+metrics.getAttrVal(8));
      result.addData("Completed delete : "+metrics.getAttrVal(9));
      result.addData("Completed modify : "+metrics.getAttrVal(10));
      result.addData("Completed modrdn : "+metrics.getAttrVal(11));
      result.addData("Completed search : "+metrics.getAttrVal(12));
      result.addData("Completed unbind : "+metrics.getAttrVal(13));
      result.addData("________________________________________________________");

    }

    result.addData("");

    // Only counts above one take the plural, so both 0 and 1 print as "row", while 3 elements give
    // "3 rows".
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
