/*
 * Calls a stored procedure that returns a collection of status objects for the running directory
 * server instances, and prints each one as a block of labelled lines in a DiagResult. collect
 * registers a Java class for the status object type, prepares the call and registers its array OUT
 * parameter. It then executes the call and unpacks the returned elements. The statement is closed
 * on every path, but the connection belongs to the context and stays open.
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
 * Dispay all the running instances of LDAP servers.
 */
public class OidDiagSMInst extends OidDiag
{
    public String getDescription()
    {
        return "Getting the Running instances of LDAP server";
    }

    public DiagResult collect(DiagContext ctx) throws Exception
    {

        String       callStr         = null;
        Connection   dataBaseConn    =ctx.getDBodsConn();

        // The key is the schema-qualified SQL type name. getObject below receives this map so that
        // each element can be built as an OIDstatus, and the cast in the loop depends on that.
        Map mAttrMap = dataBaseConn.getTypeMap();
        mAttrMap.put("ODS.OID_STATUS_TYPE",
                  Class.forName("oracle.ldap.oiddiag.sm.OIDstatus"));

        ArrayDescriptor.createDescriptor("OID_STATUS_ARRAY_TYPE", dataBaseConn);


        callStr = "BEGIN "
                +"OIDstatusInfo.GetOIDStatusInfo(?); "
                +"END;";


        CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
        try
        {

        callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_STATUS_ARRAY_TYPE");

        callStmt.execute();

        ARRAY oidMetricsArray = (ARRAY)callStmt.getObject(1, mAttrMap);
        // The procedure must return a non-null array, because getArray is called on it directly.
        Object[] oidMetrics = (Object[])oidMetricsArray.getArray();

        int oidMetricsLen = oidMetrics.length;

        DiagResult result = new DiagResult();

        result.addData("");
        result.addData("________________________________________________________");

        for (int i = 0; i < oidMetricsLen; i++)
        {
            // Attribute slot 5 is skipped. Slots 1 to 4 and 6 go to the five labels in order.
            OIDstatus  metrics = (OIDstatus )oidMetrics[i];

            result.addData  ("Instance No.     : " + metrics.getAttrVal(1));
            result.addData  ("Hostname         : " + metrics.getAttrVal(2));
            result.addData  ("Non SSL port No. : " + metrics.getAttrVal(3));
            result.addData  ("Start time       : " + metrics.getAttrVal(4));
            result.addData  ("Configset No.    : " + metrics.getAttrVal(6));
            result.addData("________________________________________________________");

        }

        result.addData("");
        // Uses the singular unless the count is above 1. Three elements give "3 rows", one gives
        // "1 row" and an empty array gives "0 row".
        if(1 < oidMetricsLen)
            result.addData(oidMetricsLen + " rows");
        else
            result.addData(oidMetricsLen + " row");

        result.addData("");

        return result;
        }
        finally
        {
            callStmt.close();
        }


    }

}
