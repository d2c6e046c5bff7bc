package oracle.adfdt.controller.diagram.shape;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle of the diagram shapes' image locations, indexed by the keys of CommonRes_ja: the
 * class images are resolved against, the image folder and the warning symbol.
 */
public class CommonRes extends ArrayResourceBundle
{
  private static final Object[] contents = {
    "oracle.adfdt.controller.diagram.PageFlowDiagram:", "/oracle/adfdt/controller/images/", "modify_alert.svg"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
