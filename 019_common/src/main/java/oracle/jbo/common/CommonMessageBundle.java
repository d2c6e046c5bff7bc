package oracle.jbo.common;

import java.util.ListResourceBundle;

/**
 * Base resource bundle of the framework's property and diagnostic messages. The translated
 * bundles of this package (CommonMessageBundle_xx) extend it and supply their own rows; no
 * English text of these messages is held in this code base, so the base itself holds none.
 */
public class CommonMessageBundle extends ListResourceBundle
{
    private static final Object[][] sMessageStrings = {};

    public Object[][] getContents()
    {
      return sMessageStrings;
    }
}
