package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * A node for a deployed enterprise bean; the kinds of bean differ in their icon.
 */
public abstract class EjbNode extends ManagedObjectNode
{
}
