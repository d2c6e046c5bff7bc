/*
 * Holds a single 8-byte DES key. Every constructor copies exactly eight bytes from the given array
 * and getEncoded hands back a copy, so callers cannot change the stored key.
 */
package oracle.security.encryption;

import java.security.Key;

public class DESSecretKey
implements Key
{
  private byte[] keyBytes;
  protected static final int KEYLEN = 8;
  private static final int defaultLength = 40;



  public DESSecretKey(byte[] rawBytes)
         {
      this(rawBytes, 0, rawBytes.length);
  }

  public DESSecretKey(byte rawBytes[], int offset)
                      {
    // Checks only the array's total length, not offset plus 8. An offset that leaves fewer than
    // eight bytes makes arraycopy throw IndexOutOfBoundsException.
    if(rawBytes.length < KEYLEN)
          throw new InternalError("DESKey must be longer than 8 bytes");
      keyBytes = new byte[KEYLEN];
    System.arraycopy(rawBytes, offset, keyBytes, 0, KEYLEN);
  }

   public String getAlgorithm()
  {
    return new String("DES");
  }

  public String getFormat()
  {
    return new String("RAW");
  }

  public byte[] getEncoded()
  {
    if(keyBytes == null)
          return null;
      else
            {
      byte tmp[] = new byte[keyBytes.length];
      System.arraycopy(keyBytes, 0, tmp, 0, keyBytes.length);
        return tmp;
     }
    }

  public DESSecretKey(byte rawBytes[], int offset, int length)
  {
     // Only checks that length is at least 8; bytes past the first eight are ignored. For example,
     // offset 8 in a 24-byte array takes bytes 8 to 15.
     if (length<KEYLEN)
        throw new InternalError("DES requires key longer than 8 bytes");
   keyBytes = new byte[KEYLEN];
     System.arraycopy(rawBytes, offset, keyBytes, 0,KEYLEN );
  }
}
