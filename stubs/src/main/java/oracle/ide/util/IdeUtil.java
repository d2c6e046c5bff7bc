// Stand-in for the IDE host's utilities: the IDE's file encoding (setting "ide.encoding", else the platform's).
package oracle.ide.util;

import java.nio.charset.Charset;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  public static String getIdeEncoding()
  {
    return System.getProperty("ide.encoding", Charset.defaultCharset().name());
  }
}
