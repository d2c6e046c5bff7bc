package oracle.jdeveloper.cm;

/**
 * Defines a connection to Oracle Application Server 10g.
 */
public class OracleAS10gConnectionType extends IasRemoteDcmConnectionType
{
    public String getName()
    {
        // The display name comes from the bundle, unlike the literal type name below.
        return bundle.getString("ORACLE_AS_10G_NAME");
    }

    public String getTypeName()
    {
        return "Oracle_AS_10g";
    }
}
