package oracle.jdeveloper.cm;

/**
 * Defines a connection to Oracle Application Server 10g on UNIX.
 */
public class OracleAS10g10122UnixConnectionType extends IasRemoteDcmConnectionType
{
    public String getName()
    {
        // The display name is localized from the bundle. getTypeName is the fixed identifier.
        return bundle.getString("ORACLE_AS_10G_UNIX_NAME");
    }

    public String getTypeName()
    {
        return "Oracle_AS_10g_UNIX";
    }
}
