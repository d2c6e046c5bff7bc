package oracle.adfdt.controller.struts.addin;

import java.util.ListResourceBundle;

/**
 * Base bundle of the Struts configuration descriptions, looked up by the keys of its
 * translations (StrutsMetadata_ja). No English text of these descriptions is held in this code
 * base, so the base itself holds none.
 */
public class StrutsMetadata extends ListResourceBundle
{
  private static final Object[][] contents = {};

  public Object[][] getContents()
  {
    return contents;
  }
}
