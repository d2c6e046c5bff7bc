package oracle.jbo.common.ampool;

import java.util.ListResourceBundle;

/**
 * Base resource bundle of the application module pooling messages, looked up by five-digit
 * code. The translated bundles of this package (AMPoolMessageBundle_xx) extend it and supply
 * their own rows; no English text of these messages is held in this code base, so the base
 * itself holds none.
 */
public class AMPoolMessageBundle extends ListResourceBundle
{
  private static final Object[][] sMessageStrings = {};

  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
