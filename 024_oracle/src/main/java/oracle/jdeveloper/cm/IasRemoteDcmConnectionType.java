package oracle.jdeveloper.cm;

import java.util.ResourceBundle;

/**
 * The base of the connection types of an application server reached through its remote DCM
 * servlet: the connections are opened by IasRemoteDcmConnectionFactory and belong to the
 * application server connections.
 */
public abstract class IasRemoteDcmConnectionType implements DcmConnectionType
{
    protected static final ResourceBundle bundle =
        ResourceBundle.getBundle("oracle.jdeveloper.cm.ConnectionRtBundle");

    public String getConnConfigPanelClass()
    {
        return null;
    }

    public String getFactoryClass()
    {
        return "oracle.jdeveloper.cm.IasRemoteDcmConnectionFactory";
    }

    public String getConnectionClassName()
    {
        return "CLASS_APPSERVER";
    }

    public String getDefaultUsername()
    {
        return null;
    }

    public String getDefaultPassword()
    {
        return null;
    }

    public String toString()
    {
        return getName();
    }
}
