// Stand-in for the IDE host's run/debug items of a context menu: they are made anew for each menu.
package oracle.ide.runner;

public class RunnableItem
{
  /** Forgets the items of the last menu (it has been hidden). */
  public static void reset()
  {
  }
}
