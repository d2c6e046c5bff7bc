package oracle.ord.im;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An interMedia error: a message code of OrdJboMsgBundle and the arguments filling its {n}
 * placeholders. The message is the code with the text of the default locale's bundle, or with
 * the arguments alone when that bundle has no text for the code.
 */
public class OrdJboException extends RuntimeException
{
  private final String mErrorCode;
  private final Object[] mErrorParameters;

  public OrdJboException(String errorCode, Object[] params)
  {
    mErrorCode = errorCode;
    mErrorParameters = params;
  }

  public String getErrorCode()
  {
    return mErrorCode;
  }

  public Object[] getErrorParameters()
  {
    return mErrorParameters;
  }

  public String getMessage()
  {
    String text;
    try
    {
      text = ResourceBundle.getBundle(OrdJboMsgBundle.class.getName()).getString(mErrorCode);
    }
    catch (MissingResourceException e)
    {
      return mErrorCode + " " + Arrays.toString(mErrorParameters);
    }
    return mErrorCode + ": " + MessageFormat.format(text, mErrorParameters);
  }
}
