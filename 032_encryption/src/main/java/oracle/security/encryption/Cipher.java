/*
 * Gives callers one object for DES, triple-DES and password-based encryption. A static factory
 * picks a CipherSpi by the transformation's prefix, applies any mode and padding parsed from it,
 * and wraps it. Every init overload forwards to the spi and then marks the object initialized.
 * update, doFinal and getOutputSize throw IllegalStateException until then, and afterwards pass
 * straight through to the spi, so getInstance, then init, must come before any data call. Only the
 * provider name "Oracle" is accepted.
 */
package oracle.security.encryption;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;

public class Cipher
{

  /**
   * Key-type codes for unwrap's wrappedKeyType, handed to the spi as given.
   */
  public static final int SECRET_KEY = 5;
  public static final int PRIVATE_KEY = 3;
  public static final int UNWRAP_MODE = 6;


  private final CipherSpi spi;
  public static final int PUBLIC_KEY = 4;
  /**
   * Set true only after an init call returns. A failing engineInit leaves it unchanged, so an
   * object initialized earlier stays usable.
   */
  private boolean initialized = false;
  public static final int DECRYPT_MODE = 2;
  public static final int WRAP_MODE = 7;
  public static final int ENCRYPT_MODE = 1;
  /**
   * The one provider name getInstance accepts; getProvider returns the same text.
   */
  private static final String providerName = "Oracle";
  private String algorithm;


  public final void init(int opmode, Certificate certificate)
          throws InvalidKeyException
  {
    // Delegates with a new SecureRandom, so the key-usage checks in the three-argument overload
    // apply here too.
    init(opmode, certificate, new SecureRandom());
    initialized = true;
  }

  public final void init(int opmode, Certificate certificate, SecureRandom random)
          throws InvalidKeyException
  {
    if(certificate instanceof X509Certificate)
    {
      // getKeyUsage returns null when the certificate has no key usage extension, and then no
      // restriction applies. Index 7 is encipherOnly and index 8 is decipherOnly.
      boolean usage[] = ((X509Certificate)certificate).getKeyUsage();
      if(usage != null)
      {
        // An encipher-only key is refused for decryption and a decipher-only key for encryption;
        // other modes, such as WRAP_MODE, pass unchecked.
        if(usage[7] && opmode == DECRYPT_MODE)
          throw new InvalidKeyException("Certificate key usage is encipherOnly");
        if(usage[8] && opmode == ENCRYPT_MODE)
          throw new InvalidKeyException("Certificate key usage is decipherOnly");
      }
    }
    // Only the certificate's public key reaches the spi.
    spi.engineInit(opmode, certificate.getPublicKey(), random);
    initialized = true;
  }

  public final void init(int opmode, Key key, AlgorithmParameterSpec params)
          throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    spi.engineInit(opmode, key, params, new SecureRandom());
      initialized = true;
  }

  public final int doFinal(byte[] output, int outputOffset)
    throws IllegalStateException, IllegalBlockSizeException, ShortBufferException, BadPaddingException
  {
     if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
        // Passes a null input with zero length, so only data buffered by earlier update calls is
        // finished and written starting at outputOffset.
        return spi.engineDoFinal(null, 0, 0, output, outputOffset);
  }

  public final int update(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
          throws IllegalStateException, ShortBufferException
          {
    if(!initialized)
            throw new IllegalStateException("Cipher has not been initialized.");
      return spi.engineUpdate(input, inputOffset, inputLength, output, outputOffset);
  }

  public final  void init(int opmode, Key key, SecureRandom random)
                   throws InvalidKeyException{
    spi.engineInit(opmode, key, random);
    initialized = true;
  }

  public String getProvider()
  {
    return "Oracle";
  }

  public final AlgorithmParameters getParameters()
  {
    return spi.engineGetParameters();
  }


  public static Cipher getInstance(String transformation, String provider)
          throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException
  {
    // The provider check runs first, so an unknown provider is reported even for a valid
    // transformation.
    if(!providerName.equals(provider))
      throw new NoSuchProviderException(new StringBuffer("Provider not supported: ").append(provider).toString());
     CipherSpi spi = findSpi(transformation);
    if(spi != null)
      return new Cipher(spi, transformation);
    else
            throw new NoSuchAlgorithmException("Unknown algorithm");
  }

  public final void init(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
          throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    spi.engineInit(opmode, key, params, random);
      initialized = true;
  }

  public final int doFinal(byte[] input, int inputOffset, int inputLength, byte[] output)
          throws IllegalStateException, ShortBufferException, IllegalBlockSizeException, BadPaddingException
  {
    if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
      // Writes from index 0 of output and returns the count the spi reports.
      return spi.engineDoFinal(input, inputOffset, inputLength, output, 0);
  }

   public final int doFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
          throws IllegalStateException, ShortBufferException, IllegalBlockSizeException, BadPaddingException
   {
    if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
      return spi.engineDoFinal(input, inputOffset, inputLength, output, outputOffset);
   }

  public String toString()
  {
    // Appends the transformation with no separator, e.g. "Cipher object:DES/CBC/PKCS5Padding".
    return new StringBuffer("Cipher object:").append(algorithm).toString();
  }

  public final void init(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
          throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    spi.engineInit(opmode, key, params, random);
      initialized = true;
  }

  public String getAlgorithm()
  {
    return algorithm;
  }

  /**
   * Reached from getInstance; the transformation is kept verbatim for getAlgorithm and toString.
   */
  protected Cipher(CipherSpi spi, String transformation)
  {
    this.spi = spi;
    this.algorithm = transformation;
  }

  public final byte[] doFinal()
          throws IllegalStateException, IllegalBlockSizeException, BadPaddingException
  {
    if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
      // A null input with zero length finishes only the buffered data.
      return spi.engineDoFinal(null, 0, 0);
  }

  public final byte[] doFinal(byte[] input)
          throws IllegalStateException, IllegalBlockSizeException, BadPaddingException
  {
    if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
      // A null input throws NullPointerException when its length is read, before the spi is
      // called.
      return spi.engineDoFinal(input, 0, input.length);
  }

  /**
   * Resolves the algorithm prefix, then splits an optional "name/mode/padding" form. For
   * "DES/CBC/PKCS5Padding", first is 3 and last is 7, giving mode "CBC" and padding
   * "PKCS5Padding". A bare "DES" has no slash and returns the spi as created, while "DES/CBC" has
   * only one slash and is rejected.
   */
  private static CipherSpi findSpi(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException
  {
    CipherSpi spi = null;
      spi = (CipherSpi) createSpi(algorithm);
      if (spi == null)
              throw new NoSuchAlgorithmException("Only DES, DESede, PBE are supported");
      int first = algorithm.indexOf('/');
      int last = algorithm.indexOf('/', first+1);
      if(first == -1)
              return spi;
      if(last == -1)
              throw new NoSuchAlgorithmException(new StringBuffer(String.valueOf(algorithm)).append("is not supported").toString());
      try
              {

          String algoName = algorithm.substring(0, first);
          String mode = algorithm.substring(first+1, last);
          String padding = algorithm.substring(last+1);
              spi.engineSetMode(mode);
          spi.engineSetPadding(padding);
      }
      catch(NoSuchPaddingException nspe)
            {
          // A padding the spi rejects surfaces as NoSuchAlgorithmException rather than
          // NoSuchPaddingException.
          throw new NoSuchAlgorithmException(new StringBuffer("Unknown padding from ").append(algorithm).toString());
      }
      return spi;
  }

   public final int getBlockSize()
   {
     return spi.engineGetBlockSize();
   }

  private static Object createSpi(String algorithm)
  {
    // The order of the tests matters. "PBEwSH" and "hash" come before "PBE" because "PBEwSH..."
    // also starts with "PBE", and "DESede" comes before "DES" for the same reason. Matching is
    // case-sensitive, so "des" yields null.
    if(algorithm.startsWith("PBEwSH") || algorithm.startsWith("hash"))
      return new PbeDesedeCipher();
    else if(algorithm.startsWith("PBE"))
      return new PbeDesCipher();
    else if(algorithm.startsWith("DESede") || algorithm.startsWith("TripleDES") || algorithm.startsWith("3DES"))
      return new TripleDesCipher();
    else if(algorithm.startsWith("DES"))
      return new DesCipher();
    else
      return null;
  }

  public final void init(int opmode, Key key)
        throws InvalidKeyException
  {
    // For a PBE spi this overload always fails, because PbeDesCipher requires parameters.
    spi.engineInit(opmode, key, new SecureRandom());
    initialized = true;
  }

  public final int update(byte[] input, int inputOffset, int inputLength, byte[] output)
          throws IllegalStateException, ShortBufferException
  {
    if(!initialized)
      throw new IllegalStateException("Cipher has not been initialized.");
    return spi.engineUpdate(input, inputOffset, inputLength, output, 0);
  }

  public final byte[] getIV()
  {
    return spi.engineGetIV();
  }

   public static Cipher getInstance(String transformation)
          throws NoSuchAlgorithmException, NoSuchPaddingException
  {

    try
    {
      // Uses the fixed provider name, so the provider check passes; any NoSuchProviderException
      // still raised by the lookup is mapped to NoSuchAlgorithmException.
      return getInstance(transformation, providerName);
    }catch(NoSuchProviderException nspe){
      throw new NoSuchAlgorithmException(new StringBuffer("Algorithm not found. [Cipher.").append(transformation).append("]").toString());
    }
  }


   public final byte[] update(byte[] input, int inputOffset, int inputLength)
          throws IllegalStateException
          {
    if(!initialized)
            throw new IllegalStateException("Cipher has not been initialized.");
      return spi.engineUpdate(input, inputOffset, inputLength);
  }

   public final byte[] update(byte[] input)
          throws IllegalStateException{
       if(!initialized)
        throw new IllegalStateException("Cipher has not been initialized.");
      return spi.engineUpdate(input, 0, input.length);

  }

  public final void init(int opmode, Key key, AlgorithmParameters params)
          throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    spi.engineInit(opmode, key, params, new SecureRandom());
    initialized = true;
  }

  public final byte[] doFinal(byte[] input, int inputOffset, int inputLength)
          throws IllegalStateException, IllegalBlockSizeException, BadPaddingException
  {
    if(!initialized)
      throw new IllegalStateException("Cipher has not been initialized.");
    return spi.engineDoFinal(input, inputOffset, inputLength);
  }

   public final byte[] wrap(Key Key)
           throws IllegalStateException, IllegalBlockSizeException, InvalidKeyException
           {
    // wrap and unwrap, like getIV, getParameters and getBlockSize, skip the initialized check and
    // go straight to the spi.
    return spi.engineWrap(Key);
   }


   public final int getOutputSize(int inputLength)  throws IllegalStateException
   {
    if(!initialized)
            throw new IllegalStateException("Object has not been initialized");
      // Runs after the initialized check, so an uninitialized object reports IllegalStateException
      // even for a negative length.
      if(inputLength < 0)
            throw new IllegalArgumentException("Input size must be >= 0");
       return spi.engineGetOutputSize(inputLength);
   }

  public final Key unwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
          throws IllegalStateException, InvalidKeyException, NoSuchAlgorithmException
  {
    return spi.engineUnwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
  }
}
