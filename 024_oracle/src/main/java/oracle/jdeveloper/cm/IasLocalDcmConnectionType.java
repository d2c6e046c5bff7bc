/*
 * Describes one fixed connection type: each method returns a constant, namely the settings panel
 * class name, the connection factory class name, the display name, the type key and the connection
 * class key. toString returns the display name, and both default credentials are null.
 */
package oracle.jdeveloper.cm;

/**
 * Defines a connection to Oracle 9i Application Server.  This
 * connection is accessed via the Local DCM.
 */
public final class IasLocalDcmConnectionType implements DcmConnectionType
{
    public String getConnConfigPanelClass()
    {
        return "oracle.jdevimpl.cm.dt.cnpanels.IasLocalDcmPanel";
    }

    public String getFactoryClass()
    {
        return "oracle.jdeveloper.cm.JndiConnectionFactory";
    }

    public String getName()
    {
        return "Oracle9i Application Server - Local DCM";
    }

    public String getTypeName()
    {
        return "IAS_via_LOCAL_DCM";
    }

    /**
     * @see oracle.jdeveloper.cm.DcmConnectionType#getConnectionClassName()
     */
    public String getConnectionClassName()
    {
        return "CLASS_APPSERVER";
    }

    public String toString()
    {
        return getName();
    }

    public String getDefaultUsername()
    {
        return null;
    }

    public String getDefaultPassword()
    {
        return null;
    }
}
