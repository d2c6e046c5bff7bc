// Stand-in for the IDE host's component palette event.
package oracle.ide.palette;

import java.util.EventObject;

public class PaletteEvent extends EventObject
{
  public PaletteEvent(Object source)
  {
    super(source);
  }
}
