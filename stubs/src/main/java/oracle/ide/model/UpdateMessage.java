// Stand-in for the IDE host's update message: what changed in an observed object.
package oracle.ide.model;

public class UpdateMessage
{
  private final Object source;

  public UpdateMessage(Object source)
  {
    this.source = source;
  }

  public Object getSource()
  {
    return source;
  }
}
