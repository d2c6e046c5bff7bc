/*
 * Password key whose encoded form is the password's bytes, built either from chars or from a raw
 * byte array.
 */
package oracle.security.encryption;

import java.security.Key;

public class PBEKey
implements Key
{
  private byte[] keyBytes;

  public PBEKey(char password[])
        {
      keyBytes = new byte[password.length];
      // Keeps only the low eight bits of each char, so U+0141 becomes 0x41.
      for(int i = 0; i < password.length; i++)
            keyBytes[i] = (byte)password[i];

  }

   public byte[] getEncoded()
   {
    if(this.keyBytes == null)
          return null;
      byte tmp[] = new byte[keyBytes.length];
      System.arraycopy(keyBytes, 0, tmp, 0, keyBytes.length);
    return tmp;
  }

  public String getFormat()
  {
    return new String("RAW");
  }


  public String getAlgorithm()
  {
    return new String("PBE");
  }

  public PBEKey(byte[] keyBytes)
  {
    // Stores the caller's array reference, so later changes to it show in the key. A null array
    // makes getEncoded return null.
    this.keyBytes = keyBytes;
  }
}
