// Stand-in for the IDE host's command base of the older command API: a command the host runs in a context.
package oracle.ide;

public abstract class Command extends oracle.ide.controller.Command
{
  protected Command(int id)
  {
    super(id);
  }
}
