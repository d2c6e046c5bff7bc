package oracle.jdeveloper.cm;

/**
 * The connection type of an application server on this machine that a copy deployer serves: the
 * connection holds only the server's folder that archives are copied into, and opens nothing.
 */
public class LocalConnectionType implements DcmConnectionType
{
    private final String _typeName;

    public LocalConnectionType(String typeName)
    {
        _typeName = typeName;
    }

    public String getName()
    {
        return _typeName;
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public String getFactoryClass()
    {
        return null;
    }

    public String getConnConfigPanelClass()
    {
        return null;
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
