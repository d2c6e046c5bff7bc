// Stand-in for the IDE host's task-list manager: the one manager an add-in has bound under its naming name.
package oracle.ide.todo;

import oracle.javatools.jndi.Names;

public abstract class ToDoManager
{
  /** The name the task-list add-in binds its manager under. */
  public static final String NAME = "jdevimpl/ToDoManagerImpl";

  /** The bound manager, or null when none is bound. */
  public static ToDoManager getToDoManager()
  {
    return (ToDoManager) Names.lookup(Names.newInitialContext(), NAME);
  }
}
