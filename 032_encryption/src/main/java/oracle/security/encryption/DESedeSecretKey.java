/*
 * Stores a triple-DES key as a 16- or 24-byte buffer, choosing the size from a requested length
 * and copying as many input bytes as fit.
 */
package oracle.security.encryption;

import java.security.Key;

public class DESedeSecretKey
implements Key
{
  private byte[] keyBytes;
  protected static final int DESEDE3LEN = 24;
  protected static final int DESEDE2LEN = 16;


  public void init(byte[] key_bytes, int len)
  {
    // A len of 24 or more selects 24 bytes, anything else 16. Shorter input leaves the tail zero
    // and longer input is cut: 10 bytes with len 24 gives 10 key bytes and 14 zeros. Calling init
    // again replaces the key.
    if(len >= DESEDE3LEN)
          keyBytes = new byte[DESEDE3LEN];
      else
            keyBytes = new byte[DESEDE2LEN];
      if(key_bytes.length <= keyBytes.length)
            System.arraycopy(key_bytes, 0, keyBytes, 0, key_bytes.length);
      else
            System.arraycopy(key_bytes, 0, keyBytes, 0, keyBytes.length);
    }


   public DESedeSecretKey(byte[] rawBytes)
        {
     // Sizes by the array itself, so a 20-byte array gives a 16-byte key from its first 16 bytes.
     if(rawBytes.length >= DESEDE3LEN)
           init(rawBytes, DESEDE3LEN);
      else
            init(rawBytes, DESEDE2LEN);

  }

  public DESedeSecretKey(byte rawBytes[], int keylen)
         {
      init(rawBytes, keylen);
  }

  public String getAlgorithm()
  {
    return new String("DESede");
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
}
