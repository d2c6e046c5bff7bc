package oracle.jdeveloper.cm;

/**
 * A connection type of an application server reached through its configuration manager (DCM);
 * it names the class of connections it belongs to (e.g. CLASS_APPSERVER).
 */
public interface DcmConnectionType extends ConnectionType
{
    String getConnectionClassName();
}
