// Stand-in for the IDE host's event of the main window gaining or losing the focus.
package oracle.ide;

public class IdeActivationEvent extends java.util.EventObject
{
  public IdeActivationEvent(Object source)
  {
    super(source);
  }
}
