/*
 * Implements password-based DES by turning a password and salt into a key and IV with iterated
 * MD5. All data processing is then handed to an inner "DES/CBC/PKCS5Padding" Cipher, which is
 * built on each init and is null until then. The salt and iteration count in use are kept as JCE
 * AlgorithmParameters, so the other side can repeat the derivation. Mode and padding from the
 * transformation are ignored.
 */
package oracle.security.encryption;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

class PbeDesCipher extends CipherSpi
{
  private MessageDigest digest;
  private Cipher cipher;
  private AlgorithmParameters params;
  /**
   * The first eight derived bytes form the DES key, and the block-size bytes after them form the
   * IV.
   */
  private static int keyLength = DESSecretKey.KEYLEN;



  private DESSecretKey makeKey(byte key[])
         {
     // The derived buffer is always at least 16 bytes (the MD5 length), so copying eight bytes
     // cannot run short.
     byte[] keyBytes = new byte[keyLength];
   System.arraycopy(key, 0, keyBytes, 0, keyLength);

    return (new DESSecretKey(keyBytes));
  }

  /**
   * Padding and mode are fixed by the inner cipher, so both setters do nothing.
   */
  protected void engineSetPadding(String padding)
  {
  }

  protected int engineDoFinal(byte[] inputBuffer, int inputOffset, int inputLength, byte[] outputBuffer, int outputOffset)
          throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
   {
     return cipher.doFinal(inputBuffer, inputOffset, inputLength, outputBuffer, outputOffset);
   }

   protected byte[] engineUpdate(byte[] input, int offset, int len)
   {
     return cipher.update(input, offset, len);

   }

  protected int engineUpdate(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
          throws ShortBufferException
          {
    return cipher.update(input, inputOffset, inputLength, output, outputOffset);
  }

  protected int engineGetOutputSize(int inputLen)
  {
    return cipher.getOutputSize(inputLen);
   }

  protected AlgorithmParameters engineGetParameters()
  {
    return params;
  }

  protected int engineGetBlockSize()
  {
    return cipher.getBlockSize();
  }

  protected byte[] engineGetIV()
  {
    return cipher.getIV();
  }

   protected  byte[] engineDoFinal(byte[] input, int ioffset, int ilen)
        throws IllegalBlockSizeException, BadPaddingException
   {
     return cipher.doFinal(input, ioffset, ilen);

  }

  private IvParameterSpec makeIv(byte key[])
          throws InvalidKeyException
          {
    // Takes block-size bytes right after the key. With an 8-byte block and a 16-byte MD5 result
    // that is bytes 8 to 15, exactly meeting the length check.
    int ivl = engineGetBlockSize();

    if (key.length < keyLength + ivl)
            {
      throw new InvalidKeyException("Key is too small to generate IV");
    }
      return (new IvParameterSpec(key, keyLength, ivl));
  }

  private byte[] deriveKey(Key key, PBEParameterSpec pbeSpec)
  {

    byte keyBytes[] = key.getEncoded();
    byte salt[] = pbeSpec.getSalt();
    int iterations = pbeSpec.getIterationCount();
    int digestLen = digest.getDigestLength();
    // The buffer is as long as the MD5 digest (16 bytes) or as long as the password plus salt,
    // whichever is larger. Example: a 5-byte password and an 8-byte salt give a 16-byte buffer
    // ending in three zeros.
    int keyLen = (digestLen > keyBytes.length+salt.length) ? digestLen : keyBytes.length+salt.length;

    byte buf[] = new byte[keyLen];
    System.arraycopy(keyBytes, 0, buf, 0, keyBytes.length);
    System.arraycopy(salt, 0, buf, keyBytes.length, salt.length);
    digest.reset();
    // Each round hashes the previous result, so after one round the buffer is a 16-byte digest.
    // With zero iterations, the padded concatenation itself is returned.
    for (int i = 0; i < iterations; i++)
            {
      buf = digest.digest(buf);
    }

    return buf;
  }

  protected  void engineInit(int opmode, Key key, SecureRandom random)
          throws InvalidKeyException
          {
    // There is no salt or count on this path, so it always throws.
    throw new InvalidKeyException("AlgorithmParameter is required.");

  }

  protected  void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
           throws InvalidKeyException, InvalidAlgorithmParameterException

   {
    if (key == null || !(key instanceof PBEKey))
            {
      throw new InvalidKeyException("Missing password");
    }
      // Null params are allowed and lead to a freshly generated salt.
      if (params != null && !(params instanceof PBEParameterSpec))
              throw new InvalidAlgorithmParameterException("parameter is not PBEParameterSpec");
      try
              {
        digest = MessageDigest.getInstance("MD5");
        cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");
        PBEParameterSpec iSpec;
        if (params == null)
                {
          if (random == null)
                  {
            // A null random is replaced by SHA1PRNG; salt generation and the inner init both use
            // it.
            random = SecureRandom.getInstance("SHA1PRNG");
          }
          // The salt is one cipher block long, and the count is PBEParameterSpec.DEFAULT_COUNT.
          byte oSalt[] = new byte[cipher.getBlockSize()];
          random.nextBytes(oSalt);
          int iterationCount = PBEParameterSpec.DEFAULT_COUNT;
          iSpec = new PBEParameterSpec(oSalt, iterationCount);
        }
        else
                {
          iSpec = (PBEParameterSpec) params;
        }
        // Records the salt and count in effect, including a generated salt, so getParameters can
        // return them.
        this.params = AlgorithmParameters.getInstance("PBE");
        this.params.init(new javax.crypto.spec.PBEParameterSpec(iSpec.getSalt(), iSpec.getIterationCount()));
        byte tmpKey[] = deriveKey(key, iSpec);
         IvParameterSpec ivSpec = makeIv(tmpKey);
        DESSecretKey iKey = makeKey(tmpKey);
        cipher.init( opmode, iKey, ivSpec, random);
        } catch (Exception ex)
                {
        // Every failure above, including the short-key InvalidKeyException from makeIv or a
        // missing MD5 provider, becomes this one exception.
        throw new InvalidAlgorithmParameterException("cannot initialize PBE");
      }
  }

  protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {

    // Null params pass through to the spec overload, which then generates a salt.
    if ((params != null) && !params.getAlgorithm().equals("PBE"))
            throw new InvalidAlgorithmParameterException("AlgorithmParameter is not of PBE");
      try
        {
            // Replaced by a new AlgorithmParameters once the spec overload reaches its own
            // assignment.
            this.params = params;
            AlgorithmParameterSpec oSpec = null;
            if(params != null)
            {
            // Converts the JCE PBEParameterSpec held in params into this package's
            // PBEParameterSpec.
            javax.crypto.spec.PBEParameterSpec jSpec = params.getParameterSpec(Class.forName("javax.crypto.spec.PBEParameterSpec").asSubclass(javax.crypto.spec.PBEParameterSpec.class));
            oSpec = new PBEParameterSpec(jSpec.getSalt(), jSpec.getIterationCount());
            }
            engineInit(opmode, key, oSpec, random);
        }
      catch (InvalidParameterSpecException pse)
            {
                   throw new InvalidAlgorithmParameterException("AlgorithmParameter is not of PBE");
      }
      catch (ClassNotFoundException cnfe)
            {
          throw new InternalError("PBEParameterSpec is not found");
      }
  }

  protected void engineSetMode(String mode)
  {
  }

}
