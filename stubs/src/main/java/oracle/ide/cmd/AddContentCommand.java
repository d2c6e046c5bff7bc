// Stand-in for the IDE host's add-content command: which content set each kind of node goes to when added to a project.
package oracle.ide.cmd;

import java.util.HashMap;
import java.util.Map;

public final class AddContentCommand
{
  private static final Map<Class, String> preferred = new HashMap<Class, String>();

  public AddContentCommand()
  {
  }

  public static synchronized void registerPreferredContentSet(Class nodeClass, String contentSetKey)
  {
    preferred.put(nodeClass, contentSetKey);
  }

  /** The content set key registered for nodeClass or a superclass, or null. */
  public static synchronized String getPreferredContentSet(Class nodeClass)
  {
    for (Class c = nodeClass; c != null; c = c.getSuperclass())
      if (preferred.containsKey(c))
        return preferred.get(c);
    return null;
  }

  private oracle.ide.Context context;

  public void setContext(oracle.ide.Context context)
  {
    this.context = context;
  }

  /** Adds the context's selection to its project under the content set contentSetKey. */
  public int doit(String contentSetKey)
  {
    oracle.ide.model.Project project = context.getProject();
    oracle.ide.model.Element[] selection = context.getSelection();
    if (project == null || selection == null)
      return 1;
    for (oracle.ide.model.Element e : selection)
      project.add(e, contentSetKey);
    return 0;
  }
}
