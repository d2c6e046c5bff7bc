// Stand-in for the IDE host's layouts: the event of a preferred layout (the layout and its name).
package oracle.ide.layout;

import java.util.EventObject;

public class PreferredLayoutEvent extends EventObject
{
  private final Layout _layout;
  private final String _name;

  public PreferredLayoutEvent(Object source, String name, Layout layout)
  {
    super(source);
    _name = name;
    _layout = layout;
  }

  public Layout getLayout()
  {
    return _layout;
  }

  public String getLayoutName()
  {
    return _name;
  }
}
