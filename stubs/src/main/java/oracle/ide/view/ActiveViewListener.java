// Stand-in for the IDE host's active-view listener: told when another view becomes the active one.
package oracle.ide.view;

public interface ActiveViewListener
{
  void activeViewChanged(ActiveViewEvent e);
}
