package oracle.jdevimpl.web.struts;

import oracle.ide.Context;
import oracle.ide.palette.PaletteContext;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Palette pages are shown only when the context node is a JSP source node.
 */
public class StrutsPaletteContext extends PaletteContext
{
  /**
   * Decide whether a Context is supported.
   *
   * Only accept JspNode node for insertion.
   */
  public boolean canShowPage (Context context)
  {
    // Only JSP nodes are accepted.
    return context.getNode() instanceof JspSourceNode;
  }
}
