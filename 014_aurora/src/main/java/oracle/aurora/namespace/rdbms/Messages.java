package oracle.aurora.namespace.rdbms;

import java.util.ListResourceBundle;

/**
 * Base bundle of the namespace store's messages. The translated bundles of this package
 * (Messages_xx) supply their own rows; no English text of these messages is held in this code
 * base, so the base itself holds none and NamespaceErrors falls back to the key.
 */
public class Messages extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  final static Object[][] contents = {};
}
