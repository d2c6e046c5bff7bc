package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a JCA resource of the server.
 */
public class JcaResourceNode extends ManagedObjectNode
{
}
