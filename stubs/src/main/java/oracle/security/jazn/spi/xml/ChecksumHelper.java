// Stand-in for the application server's security-provider XML helper: encodes a password for a jazn-data.xml credential.
package oracle.security.jazn.spi.xml;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class ChecksumHelper
{
  private ChecksumHelper()
  {
  }

  /** The password as printable ASCII (Base64 of its UTF-8 bytes). */
  public static String encAsc(String password)
  {
    return Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
  }
}
