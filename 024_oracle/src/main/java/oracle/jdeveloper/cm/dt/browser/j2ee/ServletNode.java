package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a servlet of a deployed web module.
 */
public class ServletNode extends ManagedObjectNode
{
}
