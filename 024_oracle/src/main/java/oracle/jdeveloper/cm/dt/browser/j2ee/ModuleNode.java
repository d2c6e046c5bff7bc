package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * A node for a deployed J2EE module (EJB, web, client or resource adapter module).
 */
public abstract class ModuleNode extends DeployedObjectNode
{
}
