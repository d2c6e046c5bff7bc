/*
 * Declares what an algorithm must supply to the cipher facade: mode and padding choice, sizes, IV
 * and parameters, three ways to initialize, and piecewise and final processing. Key wrapping and
 * unwrapping are built only on engineDoFinal, so they run in whichever direction the cipher was
 * last initialized. Wrapping needs an encrypting cipher, and unwrapping needs a decrypting one
 * with the same key, mode and IV, as the round trip in the tests shows. A subclass can inherit the
 * wrap pair unchanged and implement only the abstract methods.
 */
package oracle.security.encryption;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The engine behind {@link Cipher}: each algorithm the facade accepts implements these
 * methods, and the facade hands every call on to them.
 */
public abstract class CipherSpi
{

  public CipherSpi() {}

  protected abstract void engineSetMode(String mode)
          throws NoSuchAlgorithmException;

  protected abstract void engineSetPadding(String padding)
          throws NoSuchPaddingException;

  protected abstract int engineGetBlockSize();

  protected abstract int engineGetOutputSize(int inputLen);

  protected abstract byte[] engineGetIV();

  protected abstract AlgorithmParameters engineGetParameters();

  /**
   * The three init forms differ only in how parameters arrive: none, an AlgorithmParameterSpec, or
   * an AlgorithmParameters object.
   */
  protected abstract void engineInit(int opmode, Key key, SecureRandom random)
          throws InvalidKeyException;

  protected abstract void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
          throws InvalidKeyException, InvalidAlgorithmParameterException;

  protected abstract void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
          throws InvalidKeyException, InvalidAlgorithmParameterException;

  /**
   * Each call comes in two forms: one returns a new array, the other writes into output from
   * outputOffset and returns an int, and only the second can throw ShortBufferException.
   */
  protected abstract byte[] engineUpdate(byte[] input, int inputOffset, int inputLen);

  protected abstract int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
          throws ShortBufferException;

  protected abstract byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
          throws IllegalBlockSizeException, BadPaddingException;

  protected abstract int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
          throws ShortBufferException, IllegalBlockSizeException, BadPaddingException;

  /** Encrypts the encoded form of the key with the cipher as it was initialized. */
  protected byte[] engineWrap(Key key)
          throws IllegalBlockSizeException, InvalidKeyException
  {
    // A key with no encoded form has nothing to encrypt, so it is refused before the cipher is
    // used.
    byte[] encoded = key.getEncoded();
    if(encoded == null)
      throw new InvalidKeyException("Key has no encoded form");
    try
    {
      // The whole encoding goes through one final call; an 8 byte DES key under PKCS5 padding
      // comes out as 16 bytes. IllegalBlockSizeException, as from a NoPadding cipher given a
      // length that is not whole blocks, passes out unchanged.
      return engineDoFinal(encoded, 0, encoded.length);
    }
    catch(BadPaddingException bpe)
    {
      // engineDoFinal declares BadPaddingException, which this method's signature does not allow,
      // so it is reported as an invalid key with the same message.
      throw new InvalidKeyException(bpe.getMessage());
    }
  }

  /** Decrypts a wrapped key and rebuilds it as a key of the given algorithm and type. */
  protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
          throws InvalidKeyException, NoSuchAlgorithmException
  {
    byte[] encoded;
    try
    {
      // A wrong key or IV shows up here as a failed pad check (see the tests); that and any other
      // GeneralSecurityException become InvalidKeyException, with the cause's message after a
      // fixed prefix.
      encoded = engineDoFinal(wrappedKey, 0, wrappedKey.length);
    }
    catch(GeneralSecurityException gse)
    {
      throw new InvalidKeyException("Cannot unwrap the key: " + gse.getMessage());
    }
    try
    {
      // The key type decides how the decrypted bytes are read: raw key bytes for secret keys, an
      // X.509 encoding for public keys, PKCS#8 for private keys.
      switch(wrappedKeyType)
      {
      case Cipher.SECRET_KEY:
        // Names are matched exactly and case-sensitively, except that any name starting with PBE,
        // such as PBEWithMD5AndDES, gives a PBEKey. An unmatched name raises
        // NoSuchAlgorithmException, which the catch below does not intercept.
        if(wrappedKeyAlgorithm.equals("DES"))
          return new DESSecretKey(encoded);
        if(wrappedKeyAlgorithm.equals("DESede") || wrappedKeyAlgorithm.equals("TripleDES")
           || wrappedKeyAlgorithm.equals("3DES"))
          return new DESedeSecretKey(encoded);
        if(wrappedKeyAlgorithm.startsWith("PBE"))
          return new PBEKey(encoded);
        throw new NoSuchAlgorithmException("Unknown secret key algorithm " + wrappedKeyAlgorithm);
      case Cipher.PUBLIC_KEY:
        // KeyFactory.getInstance raises NoSuchAlgorithmException for an algorithm no provider
        // offers, and that also leaves the method as it is.
        return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePublic(new X509EncodedKeySpec(encoded));
      case Cipher.PRIVATE_KEY:
        return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
      default:
        throw new InvalidKeyException("Unknown key type " + wrappedKeyType);
      }
    }
    catch(java.security.spec.InvalidKeySpecException ikse)
    {
      // A malformed encoding rejected by KeyFactory is reported as an invalid key.
      throw new InvalidKeyException(ikse.getMessage());
    }
  }
}
