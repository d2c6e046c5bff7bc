package oracle.jdeveloper.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * Runs an action through the delegate registered for the class of the context's node (or a
 * superclass): the action is enabled when that delegate says so, and running it calls the
 * delegate. A delegate is made per delegate class and kept until it runs.
 */
public class NodeActionController implements Controller
{
  private final Map<Class, Class> _delegateClasses = new LinkedHashMap<Class, Class>();
  private final Map<Class, NodeActionDelegate> _delegates = new LinkedHashMap<Class, NodeActionDelegate>();

  public void addDelegate(Class nodeClass, Class delegateClass)
  {
    _delegateClasses.put(nodeClass, delegateClass);
  }

  /** The delegate for node's class, or null. */
  NodeActionDelegate getDelegate(Node node)
  {
    if (node == null)
      return null;
    for (Class c = node.getClass(); c != null; c = c.getSuperclass())
    {
      Class dc = _delegateClasses.get(c);
      if (dc != null)
      {
        NodeActionDelegate d = _delegates.get(dc);
        if (d == null)
        {
          try
          {
            java.lang.reflect.Constructor ctor = dc.getDeclaredConstructor();
            ctor.setAccessible(true);
            d = (NodeActionDelegate) ctor.newInstance();
          }
          catch (ReflectiveOperationException e)
          {
            throw new IllegalStateException("Cannot make the action delegate " + dc.getName(), e);
          }
          _delegates.put(dc, d);
        }
        return d;
      }
    }
    return null;
  }

  private static Element[] elements(Context context)
  {
    Element[] sel = context.getSelection();
    return sel != null && sel.length > 0 ? sel : new Element[] { context.getNode() };
  }

  private static int[] status(Context context)
  {
    Object caret = context.getProperty("caret-selection");
    return caret instanceof int[] ? (int[]) caret : null;
  }

  public boolean update(IdeAction action, Context context)
  {
    NodeActionDelegate d = getDelegate(context.getNode());
    boolean enabled = d != null && d.isEnabled(action, context, elements(context), status(context));
    action.setEnabled(enabled);
    return enabled;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    NodeActionDelegate d = getDelegate(context.getNode());
    if (d == null || !d.isEnabled(action, context, elements(context), status(context)))
      return false;
    int[] selection = d.doAction(context, elements(context), status(context), action);
    // a delegate that has run holds its edit to redo: the next run gets a new one
    _delegates.values().remove(d);
    if (selection != null)
      context.setProperty("caret-selection", selection);
    return true;
  }
}
