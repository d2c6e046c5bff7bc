package oracle.jdeveloper.cm;

/**
 * Opens the connections of one ConnectionType (named by ConnectionType.getFactoryClass()).
 */
public interface ConnectionFactory
{
    ConnectionWrapper createConnectionWrapper(ConnectionDescriptor desc) throws CMException;
}
