package oracle.ord.im;

import java.util.ListResourceBundle;

/**
 * Base message bundle of the interMedia error messages, keyed by the codes the exception
 * classes pass (05000-05005). The translated bundles (OrdJboMsgBundle_xx) extend it and supply
 * their own rows; no English text of these messages is held in this code base, so the base
 * itself holds none.
 */
public class OrdJboMsgBundle extends ListResourceBundle
{
  private static final Object[][] sMessageStrings = {};

  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
