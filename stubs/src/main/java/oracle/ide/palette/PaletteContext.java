// Stand-in for the IDE host's component palette: decides for which contexts (the active node) a palette's pages show.
package oracle.ide.palette;

import oracle.ide.Context;

public abstract class PaletteContext
{
  public abstract boolean canShowPage(Context context);
}
