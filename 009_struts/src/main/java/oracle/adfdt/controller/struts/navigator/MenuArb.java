package oracle.adfdt.controller.struts.navigator;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle, indexed by the keys of its _ja translation. The code base holds no English text of
 * these entries; the base keeps only the entries that are not language text (names, paths, images).
 */
public class MenuArb extends ArrayResourceBundle
{
  private static final Object[] contents = {
    null, "images/openDiagram.gif"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
