package oracle.aurora.namespace.rdbms;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The namespace store's messages, from the Messages bundles of this package.
 */
class NamespaceErrors
{
  static final String BUNDLE = "oracle.aurora.namespace.rdbms.Messages";

  /**
   * The message of key, or the key itself when no bundle holds it.
   */
  static String msg(String key)
  {
    return msg(key, null);
  }

  static String msg(String key, Object[] args)
  {
    try {
      return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), args);
    } catch (MissingResourceException e) {
      return key;
    }
  }
}
