// Stand-in for the IDE host's URL encoding helper: escapes a path for use in a URL.
package oracle.javatools.net;

public final class EncoderUtils
{
  private EncoderUtils()
  {
  }

  /** The path with each character outside the unreserved set and '/' percent-encoded (UTF-8). */
  public static String encodeUIXQueryParameter(String path)
  {
    StringBuilder sb = new StringBuilder();
    for (byte b : path.getBytes(java.nio.charset.StandardCharsets.UTF_8))
    {
      char c = (char) (b & 0xff);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/-_.~:".indexOf(c) >= 0)
        sb.append(c);
      else
        sb.append('%').append(String.format("%02X", b & 0xff));
    }
    return sb.toString();
  }
}
