// Stand-in for the model layer's connection exception (oracle.adf.model.connection.ConnectionException): its message comes from a bundle by id.
package oracle.adf.model.connection;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A connection failure, identified by a message id in a resource bundle.
 */
public class ConnectionException extends Exception
{
  private final String mErrorCode;

  public ConnectionException(Class bundleClass, String errorCode)
  {
    this(bundleClass, errorCode, null);
  }

  public ConnectionException(Class bundleClass, String errorCode, Object[] params)
  {
    super(message(bundleClass, errorCode, params));
    mErrorCode = errorCode;
  }

  public String getErrorCode()
  {
    return mErrorCode;
  }

  private static String message(Class bundleClass, String errorCode, Object[] params)
  {
    try
    {
      String text = ResourceBundle.getBundle(bundleClass.getName()).getString(errorCode);
      return params == null ? text : MessageFormat.format(text, params);
    }
    catch (MissingResourceException e)
    {
      return errorCode;
    }
  }
}
