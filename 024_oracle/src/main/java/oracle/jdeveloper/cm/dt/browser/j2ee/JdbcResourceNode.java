package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a JDBC resource of the server.
 */
public class JdbcResourceNode extends ManagedObjectNode
{
}
