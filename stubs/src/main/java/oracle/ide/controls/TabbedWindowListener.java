// Stand-in for the IDE host's tabbed window listener: told when another tab becomes the active one.
package oracle.ide.controls;

public interface TabbedWindowListener
{
  void activeChanged(TabbedWindowEvent event);
}
