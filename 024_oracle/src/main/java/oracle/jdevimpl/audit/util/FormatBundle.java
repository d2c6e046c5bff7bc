package oracle.jdevimpl.audit.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The texts of a bundle class, looked up by key and formatted with their arguments
 * (MessageFormat: {0}, {1}, ...).
 */
public class FormatBundle
{
  public FormatBundle(Class bundleClass)
  {
    this.bundleName = bundleClass.getName();
  }

  public String get(String key)
  {
    return ResourceBundle.getBundle(bundleName).getString(key);
  }

  public String get(String key, Object... arguments)
  {
    return MessageFormat.format(get(key), arguments);
  }

  private final String bundleName;
}
