package oracle.jdeveloper.cm;

/**
 * Opens the connections of the remote DCM application server types.
 */
public class IasRemoteDcmConnectionFactory implements ConnectionFactory
{
    public ConnectionWrapper createConnectionWrapper(ConnectionDescriptor desc)
    {
        return new IasRemoteDcmConnectionWrapper(desc);
    }
}
