// Stands in for the security library's Checksum: keyed transforms of byte data, checked by a keyed checksum.
package oracle.security.misc;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Checksum
{
  private static final int TAG = 20;

  /**
   * Recovers data that was transformed with the key: the input is the transformed data followed by
   * its HMAC-SHA1 under the key; the checksum is verified, then the data is XORed with a SHA-1
   * key stream.
   *
   * @throws GeneralSecurityException when the input is too short or its checksum does not match
   */
  public static byte[] SHA(byte[] in, byte[] key) throws GeneralSecurityException
  {
    if (in == null || in.length < TAG)
      throw new GeneralSecurityException("Checksum: input too short");
    byte[] body = Arrays.copyOf(in, in.length - TAG);
    Mac mac = Mac.getInstance("HmacSHA1");
    mac.init(new SecretKeySpec(key, "HmacSHA1"));
    if (!MessageDigest.isEqual(mac.doFinal(body), Arrays.copyOfRange(in, body.length, in.length)))
      throw new GeneralSecurityException("Checksum: checksum mismatch");
    MessageDigest sha = MessageDigest.getInstance("SHA-1");
    byte[] out = new byte[body.length];
    for (int i = 0; i < body.length; i += TAG)
    {
      sha.update(key);
      sha.update(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i});
      byte[] ks = sha.digest();
      for (int j = i; j < body.length && j < i + TAG; j++)
        out[j] = (byte) (body[j] ^ ks[j - i]);
    }
    return out;
  }
}
