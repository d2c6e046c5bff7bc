// Stand-in for the help engine's locale helpers (readers in a named encoding).
package oracle.help.common.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class LocaleUtils
{
  public static InputStreamReader createInputStreamReader(InputStream in, String encoding)
    throws UnsupportedEncodingException
  {
    return (encoding == null) ? new InputStreamReader(in, "UTF-8") : new InputStreamReader(in, encoding);
  }
}
