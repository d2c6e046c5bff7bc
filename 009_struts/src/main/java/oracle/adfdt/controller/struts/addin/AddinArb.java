package oracle.adfdt.controller.struts.addin;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle, indexed by the keys of its _ja translation. The code base holds no English text of
 * these entries; the base keeps only the entries that are not language text (names, paths, images).
 */
public class AddinArb extends ArrayResourceBundle
{
  private static final Object[] contents = {
    "Struts", null, null, null,
    null, "XML", null, null,
    null, "struts-config", "images/struts.gif", "images/dirtyStruts.gif",
    null, null, null, null,
    null, null, "module", null,
    null, null, "images/edit.gif", null,
    null, null, null, null,
    null, null, null, null,
    null, null, null
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
