package oracle.adfdt.controller.diagram;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle of the page-flow diagram strings, indexed by the keys of PageFlowArb_ja. The code
 * base holds their English text only where a comment of the translation gives it (the two
 * NO_CONFIG entries) or where the entry is not language text; the other entries hold none.
 */
public class PageFlowArb extends ArrayResourceBundle
{
  private static final Object[] contents = {
    null, "XML", null, null, null,
    "Unable to open diagram.", "Unable to open current diagram.\nAssociated configuration file cannot be found.\n"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
