package oracle.jdeveloper.runner;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * One launch of a node in the embedded server, as the extensions see it, and the registry of the
 * extensions by node type. Only the IDE's runner makes instances (they need its key).
 */
public abstract class EmbeddedServerAdmin
{
  /**
   * The runner's key to make an admin.
   */
  protected static final class EmbeddedServerKey
  {
    public EmbeddedServerKey()
    {
    }
  }

  protected EmbeddedServerAdmin(EmbeddedServerKey key)
  {
    if (key == null)
      throw new IllegalArgumentException();
  }

  /** The context the node was run in. */
  public abstract Context getTargetContext();

  /** The node being run. */
  public abstract Node getTargetNode();

  /** Where the launch's messages go (the run's log). */
  public abstract PrintWriter getPrintWriter();

  /**
   * Registers extension for running nodes of nodeClass (and its subclasses).
   */
  public static void register(EmbeddedServerExtension extension, Class nodeClass)
  {
    if (extension == null || nodeClass == null)
      throw new IllegalArgumentException();
    synchronized (_registrations)
    {
      _registrations.add(new Object[] { extension, nodeClass });
    }
  }

  /**
   * The extensions registered for node's type, in registration order.
   */
  public static List findExtensions(Node node)
  {
    List found = new ArrayList();
    if (node == null)
      return found;
    synchronized (_registrations)
    {
      for (int i = 0; i < _registrations.size(); i++)
      {
        Object[] r = (Object[]) _registrations.get(i);
        if (((Class) r[1]).isInstance(node))
          found.add(r[0]);
      }
    }
    return found;
  }

  private static final List _registrations = new ArrayList();
}
