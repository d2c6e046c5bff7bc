// Stand-in for the IDE host's key-stroke context read from an accelerator file: a named set of actions.
package oracle.ide.keyboard;

import java.util.HashSet;
import java.util.Set;

public class XMLKeyStrokeContext implements KeyStrokeContext
{
  private final String name;
  private final Set actions = new HashSet();

  public XMLKeyStrokeContext(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** Adds an action to the context's set. */
  public void addAction(Object action)
  {
    actions.add(action);
  }

  public Set getAllActions(boolean global)
  {
    return actions;
  }
}
