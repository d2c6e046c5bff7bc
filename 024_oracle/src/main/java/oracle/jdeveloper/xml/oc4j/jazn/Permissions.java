package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Permissions
{
  public oracle.javatools.xml.bind.ElementList getPermissions();
}
