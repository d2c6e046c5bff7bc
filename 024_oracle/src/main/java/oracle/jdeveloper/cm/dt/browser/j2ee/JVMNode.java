package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a Java VM the server runs in.
 */
public class JVMNode extends ManagedObjectNode
{
}
