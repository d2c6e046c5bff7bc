/*
 * Implements single DES on the shared block mode machinery. Initialization takes the IV from the
 * parameters or makes a random one. It then turns the first eight key bytes into a small schedule
 * that holds both the key and the direction. Each block is transformed by a platform
 * DES/ECB/NoPadding engine that is created on first use for that schedule and cached. Because the
 * direction is fixed at init time, encryptBlock and decryptBlock do the same work.
 */
package oracle.security.encryption;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.spec.SecretKeySpec;

/**
 * DES on the block cipher modes of {@link BlockCipherModeSpi}. Gives the key schedule and
 * single block transform that {@link TripleDesCipher} and the password based ciphers build on;
 * the block transform itself is done by the platform's DES.
 */
class DesCipher extends BlockCipherModeSpi
{
  protected static final int blockSize = 8;
  /**
   * Replaced on every init, which is what lets one instance switch from encrypting to decrypting
   * (see the tests).
   */
  private int[] keySchedule;
  // one platform DES engine per key schedule, dropped with the schedule
  private final Map<int[], javax.crypto.Cipher> engines = new WeakHashMap<int[], javax.crypto.Cipher>();

  public DesCipher(){}

  protected void initCipher(Key key, AlgorithmParameterSpec params, boolean encrypt)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    // Only modes that use an IV look at params; in other modes the spec is ignored and only the
    // key is set.
    if (super.usesIv)
    {
      if(params != null && !(params instanceof IvParameterSpec))
        throw new InvalidAlgorithmParameterException("Invalid parameter. Expecting IvParameterSpec");
      if(params != null)
      {
        super.paramSpec = params;
        super.iv = ((IvParameterSpec)params).getIV();
      }
      // No spec, or a spec with no IV bytes, gets a fresh random IV, which the decrypting side
      // must then obtain through getIV or getParameters.
      if(params == null || super.iv == null)
        generateIv();
    }
    initKey(key, encrypt);
  }

  protected void initCipherParams(Key key, AlgorithmParameters params, boolean encrypt)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (super.usesIv)
    {
      // Only parameters registered under the name DES are accepted here.
      if(params != null && !params.getAlgorithm().equals("DES"))
        throw new InvalidAlgorithmParameterException("Invalid parameter. Expecting DES AlgorithmParameters");
      if(params != null)
      {
        try
        {
          // The IV is read through the platform's IvParameterSpec and wrapped again in this
          // package's own class; any failure of that lookup becomes
          // InvalidAlgorithmParameterException.
          super.iv = params.getParameterSpec(javax.crypto.spec.IvParameterSpec.class).getIV();
          super.paramSpec = new IvParameterSpec(super.iv);
        }
        catch(Exception e)
        {
          throw new InvalidAlgorithmParameterException("IvParameterSpec not from the specified parameters");
        }
      }
      if(params == null || super.iv == null)
        generateIv();
    }
    initKey(key, encrypt);
  }

  private void initKey(Key key, boolean encrypt)
    throws InvalidKeyException
  {
    // A null key or an encoding shorter than eight bytes is refused; a longer encoding is cut to
    // its first eight bytes, so a 24 byte key given here would use only its first part.
    byte[] keyArray = key == null ? null : key.getEncoded();
    if(keyArray == null || keyArray.length < DESSecretKey.KEYLEN)
      throw new InvalidKeyException("Invalid key length. DES requires 8 byte key");
    keySchedule = makeKeySchedule(new DESSecretKey(keyArray, 0, DESSecretKey.KEYLEN), encrypt);
  }

  /** The schedule of one DES key for one direction: the two key words and the direction. */
  protected int[] makeKeySchedule(DESSecretKey key, boolean encrypt)
  {
    ByteBuffer keyBytes = ByteBuffer.wrap(key.getEncoded());
    // The eight key bytes are read as two big-endian ints plus a direction flag; for example, key
    // bytes 01 02 03 04 05 06 07 08 for encryption give {0x01020304, 0x05060708, 1}.
    return new int[] { keyBytes.getInt(0), keyBytes.getInt(4), encrypt ? 1 : 0 };
  }

  /** Transforms one 8 byte block in place with the given key schedule. */
  protected void cryptBlock(byte[] block, int[] schedule)
  {
    // The cache is a WeakHashMap keyed by the array itself, and arrays compare by identity, so
    // each new schedule gets its own engine and its entry can go once the schedule is no longer
    // referenced.
    javax.crypto.Cipher engine = engines.get(schedule);
    if(engine == null)
    {
      // putInt writes big-endian just as getInt reads, so this rebuilds exactly the eight bytes
      // the schedule was made from.
      byte[] keyBytes = ByteBuffer.allocate(DESSecretKey.KEYLEN).putInt(schedule[0]).putInt(schedule[1]).array();
      try
      {
        engine = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
        engine.init(schedule[2] == 1 ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE,
                    new SecretKeySpec(keyBytes, "DES"));
      }
      catch(GeneralSecurityException gse)
      {
        // A missing platform DES has no checked exception here to map to, so it surfaces as
        // InternalError.
        throw new InternalError("DES is not available: " + gse.getMessage());
      }
      engines.put(schedule, engine);
    }
    // ECB without padding turns one 8 byte input into exactly 8 output bytes, which are copied
    // back over the block.
    byte[] result = engine.update(block, 0, blockSize);
    System.arraycopy(result, 0, block, 0, blockSize);
  }

  protected void encryptBlock(byte[] inputBlock, byte[] outputBlock)
  {
    // The input is copied first because cryptBlock works in place; the direction comes from the
    // schedule, which is why decryptBlock reads the same.
    System.arraycopy(inputBlock, 0, outputBlock, 0, blockSize);
    cryptBlock(outputBlock, keySchedule);
  }

  protected void decryptBlock(byte[] inputBlock, byte[] outputBlock)
  {
    System.arraycopy(inputBlock, 0, outputBlock, 0, blockSize);
    cryptBlock(outputBlock, keySchedule);
  }

  protected String getAlgName()
  {
    return "DES";
  }

  private void generateIv()
  {
    super.iv = new byte[blockSize];
    // Uses the random source held by the superclass, and sets the spec as well so that paramSpec
    // and iv agree.
    super.random.nextBytes(super.iv);
    super.paramSpec = new IvParameterSpec(super.iv);
  }
}
