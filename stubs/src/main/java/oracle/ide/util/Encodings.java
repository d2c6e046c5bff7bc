// Stand-in for the IDE host's encodings helper: the default file encoding.
package oracle.ide.util;

public final class Encodings
{
  private Encodings()
  {
  }

  public static String getDefaultEncoding()
  {
    return java.nio.charset.Charset.defaultCharset().name();
  }
}
