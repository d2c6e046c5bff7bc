// Stand-in for the compare add-in's stream decoder: the character encoding a file's text is read in.
package oracle.jdeveloper.compare;

import java.net.URL;

public final class StreamDecoder
{
  private StreamDecoder()
  {
  }

  /** The IDE's encoding (setting "ide.encoding"), else UTF-8. */
  public static String getDefaultEncoding(URL url)
  {
    String encoding = oracle.ide.Ide.getProperty("ide.encoding");
    return encoding != null ? encoding : "UTF-8";
  }
}
