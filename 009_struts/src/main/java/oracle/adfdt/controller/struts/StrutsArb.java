package oracle.adfdt.controller.struts;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle, indexed by the keys of its _ja translation. The code base holds no English text of
 * these entries; the base keeps only the entries that are not language text (names, paths, images).
 */
public class StrutsArb extends ArrayResourceBundle
{
  private static final Object[] contents = {
    null, null, "images/SmallIcon.gif", null,
    null, null, null, null,
    null, null, null, null,
    null, null, null, null,
    null, null, null, null,
    null, null, null
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
