/*
 * Calls a stored procedure that returns a collection of port objects, one per running directory
 * server instance, and prints each one's instance number, non-SSL port and SSL port as a labelled
 * block in a DiagResult. The Java class for the port type is registered before the call so that
 * the elements can be cast to OIDport. The statement is closed on every path, and the connection
 * stays with the context.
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
 * List the port information of the running LDAP server instances.
 */
public class OidDiagSMPort extends OidDiag
{
    public String getDescription()
    {
        return "Getting the Ports currently used by LDAP server";
    }

    public DiagResult collect(DiagContext ctx) throws Exception
    {

        String       callStr = null;
        Connection   dataBaseConn    =ctx.getDBodsConn();

        Map mAttrMap = dataBaseConn.getTypeMap();
        // The schema-qualified type name is mapped to OIDport. getObject receives this map, and
        // the cast in the loop depends on it.
        mAttrMap.put("ODS.OID_PORT_TYPE",
                  Class.forName("oracle.ldap.oiddiag.sm.OIDport"));

        ArrayDescriptor.createDescriptor("OID_PORT_ARRAY_TYPE", dataBaseConn);


        callStr = "BEGIN "
                +"OIDportInfo.GetOIDportInfo(?); "
                +"END;";


        CallableStatement callStmt = dataBaseConn.prepareCall(callStr);
        try
        {

        callStmt.registerOutParameter(1, OracleTypes.ARRAY, "OID_PORT_ARRAY_TYPE");

        callStmt.execute();

        ARRAY oidMetricsArray = (ARRAY)callStmt.getObject(1, mAttrMap);
        // Assumes the procedure returned a non-null array. An empty one just prints no blocks.
        Object[] oidMetrics = (Object[])oidMetricsArray.getArray();

        int oidMetricsLen = oidMetrics.length;

        DiagResult result = new DiagResult();

        result.addData("");
        result.addData("________________________________________________________");

        for (int i = 0; i < oidMetricsLen; i++)
        {
            OIDport  metrics = (OIDport )oidMetrics[i];


            result.addData  ("Instance No.  : " + metrics.getInstNo());
            result.addData  ("non SSL port  : " + metrics.getNonSSLportNo());
            result.addData  ("SSL port      : " + metrics.getSSLportNo());
            result.addData("________________________________________________________");

        }

        result.addData("");
        // Plural only above 1. For example, two instances give "2 rows", while one or zero give
        // "row".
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
