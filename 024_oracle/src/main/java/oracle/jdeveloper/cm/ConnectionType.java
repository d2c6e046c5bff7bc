package oracle.jdeveloper.cm;

/**
 * A kind of connection (a JDBC database, an application server ...): its name, the class of
 * its configuration panel and of the ConnectionFactory that opens its connections.
 */
public interface ConnectionType
{
    String getName();

    String getTypeName();

    String getFactoryClass();

    String getConnConfigPanelClass();

    String getDefaultUsername();

    String getDefaultPassword();

    /** The class of connections the type belongs to (CLASS_DATABASE, CLASS_APPSERVER): the navigator's folder for it. */
    String getConnectionClassName();
}
