// Stand-in for the IDE host's listener of the main window gaining or losing the focus.
package oracle.ide;

public interface IdeActivationListener extends java.util.EventListener
{
  void activated(IdeActivationEvent e);

  void deactivated(IdeActivationEvent e);
}
