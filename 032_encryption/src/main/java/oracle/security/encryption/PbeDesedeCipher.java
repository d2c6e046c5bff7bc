/*
 * Password-based Triple DES: engineInit turns password bytes, salt and iteration count into key
 * and IV via iterated HMAC-SHA1, then sets up an inner 3DES/CBC/PKCS5Padding cipher with them.
 * Update, final, size, IV and block-size calls are all forwarded to that inner cipher, so
 * engineInit must run first. Without parameters it picks a random salt with the default count and
 * keeps them in params, where engineGetParameters exposes them for decryption.
 */
package oracle.security.encryption;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class PbeDesedeCipher extends CipherSpi {

  /**
   * Byte sizes of the 3DES key, one SHA-1 digest, and the IV cut from the end of the derived
   * bytes.
   */
  private static final int keyLength = 24;
  private static final int digestLength = 20;
  private static final int ivLength = 8;
  /**
   * Replaced by each spec-based engineInit; null before the first one.
   */
  private Cipher cipher;
  /**
   * Set when a salt was generated or AlgorithmParameters were given; otherwise null, so the inner
   * cipher's parameters are reported.
   */
  private AlgorithmParameters params;

  /**
   * Ignored; padding is fixed when the inner cipher is created.
   */
  protected void engineSetPadding(String padding) {
  }

  /**
   * Forwarded like the other engine calls; cipher is null until engineInit.
   */
  protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
      byte[] output, int outputOffset) throws ShortBufferException,
      IllegalBlockSizeException, BadPaddingException {
    return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
  }

  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
    return cipher.update(input, inputOffset, inputLen);
  }

  protected int engineUpdate(byte[] input, int inputOffset, int inputLen,
      byte[] output, int outputOffset) throws ShortBufferException {
    return cipher.update(input, inputOffset, inputLen, output, outputOffset);
  }

  protected int engineGetOutputSize(int inputLen) {
    return cipher.getOutputSize(inputLen);
  }

  /**
   * Prefers the salt and count recorded at init over the inner cipher's own parameters.
   */
  protected AlgorithmParameters engineGetParameters() {
    return params != null ? params : cipher.getParameters();
  }

  /**
   * Takes the last ivLength bytes; with an 8-byte block the 32 derived bytes give IV bytes 24 to
   * 31, clear of the key.
   */
  private IvParameterSpec extractIv(byte[] derived) {
    return new IvParameterSpec(derived, derived.length - ivLength, ivLength);
  }

  // PBKDF2-style derivation with HMAC-SHA1: 24 key bytes followed by the IV
  private byte[] deriveKey(Key key, PBEParameterSpec spec)
      throws NoSuchAlgorithmException, IOException, InvalidKeyException {
    byte[] salt = spec.getSalt();
    byte[] encoded = key.getEncoded();
    int iterationCount = spec.getIterationCount();
    // Key plus one block: 24 + 8 = 32 bytes, so blockCount = ceil(32 / 20) = 2 and the last block
    // supplies 32 - 20 = 12 bytes.
    int totalLen = keyLength + cipher.getBlockSize();
    int hashLen = digestLength;
    int blockCount = (int) Math.ceil((double) totalLen / hashLen);
    int lastBlockLen = totalLen - (blockCount - 1) * hashLen;
    byte[] derived = new byte[totalLen];
    byte[][] blocks = new byte[blockCount][hashLen];
    // Every iteration's hash is kept; a count of 0 makes the write to iterHashes[0] fail,
    // surfacing from engineInit as InvalidAlgorithmParameterException.
    byte[][] iterHashes = new byte[iterationCount][hashLen];
    // Salt followed by a 4-byte block counter, rewritten for each block.
    byte[] input = new byte[salt.length + 4];
    int i = 0;
    for (i = 0; i < salt.length; i++) {
      input[i] = salt[i];
    }
    for (i = 0; i < blockCount; i++) {
      // writeInt is big-endian, so block 0 uses counter bytes 00 00 00 00 and block 1 uses 00 00
      // 00 01.
      ByteArrayOutputStream stream = new ByteArrayOutputStream(4);
      DataOutputStream daos = new DataOutputStream(stream);
      daos.writeInt(i);
      byte[] counter = stream.toByteArray();
      for (int j = 0; j < 4; j++) {
        input[salt.length + j] = counter[j];
      }
      // HMAC keyed with the password over salt and counter; each later hash covers the previous
      // one, and the block is the XOR of them all.
      iterHashes[0] = hmacSha1(encoded, input);
      for (int j = 1; j < iterationCount; j++) {
        iterHashes[j] = hmacSha1(encoded, iterHashes[j - 1]);
      }
      for (int j = 0; j < hashLen; j++) {
        blocks[i][j] = iterHashes[0][j];
      }
      for (int j = 1; j < iterationCount; j++) {
        for (int k = 0; k < hashLen; k++) {
          blocks[i][k] = (byte) (blocks[i][k] ^ iterHashes[j][k]);
        }
      }
    }
    // Whole blocks are copied first, then only lastBlockLen bytes of the final one.
    blockCount--;
    i = 0;
    for (int j = 0; j < blockCount; j++) {
      for (int k = 0; k < hashLen; k++) {
        derived[i++] = blocks[j][k];
      }
    }
    for (int j = 0; j < lastBlockLen; j++) {
      derived[i++] = blocks[blockCount][j];
    }
    return derived;
  }

  /**
   * Delegates with a null spec; InvalidAlgorithmParameterException is rethrown as InternalError.
   */
  protected void engineInit(int opmode, Key key, SecureRandom random)
      throws InvalidKeyException {
    try {
      engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
    } catch (InvalidAlgorithmParameterException e) {
      throw new InternalError(e.getMessage());
    }
  }

  /**
   * First 24 derived bytes become the Triple DES key.
   */
  private DESedeSecretKey toDesedeKey(byte[] derived) {
    byte[] keyBytes = new byte[keyLength];
    System.arraycopy(derived, 0, keyBytes, 0, keyLength);
    return new DESedeSecretKey(keyBytes);
  }

  /**
   * Builds a fresh inner cipher, derives key and IV from key.getEncoded() and the spec, and inits
   * the cipher. Any failure in that sequence, including algorithm lookups, is rethrown as
   * InvalidAlgorithmParameterException carrying its message.
   */
  protected void engineInit(int opmode, Key key, AlgorithmParameterSpec spec,
      SecureRandom random) throws InvalidKeyException,
      InvalidAlgorithmParameterException {
    if (key == null) {
      throw new InvalidKeyException("Missing password");
    }
    if (spec != null && !(spec instanceof PBEParameterSpec)) {
      throw new InvalidAlgorithmParameterException(
          "parameter is not PBEParameterSpec");
    }
    try {
      cipher = Cipher.getInstance("3DES/CBC/PKCS5Padding");
      // Cleared so an earlier init's parameters are not reported; the AlgorithmParameters overload
      // restores them afterwards.
      params = null;
      if (spec == null) {
        if (random == null) {
          random = SecureRandom.getInstance("SHA1PRNG");
        }
        // These random bytes become the salt of the new spec; the cipher's IV comes from
        // deriveKey.
        byte[] iv = new byte[cipher.getBlockSize()];
        random.nextBytes(iv);
        spec = new PBEParameterSpec(iv, PBEParameterSpec.DEFAULT_COUNT);
        params = AlgorithmParameters.getInstance("PBE");
        // Stored in JCE form so the salt and count can be handed back for decryption.
        params.init(new javax.crypto.spec.PBEParameterSpec(iv, PBEParameterSpec.DEFAULT_COUNT));
      }
      byte[] derived = deriveKey(key, (PBEParameterSpec) spec);
      IvParameterSpec ivSpec = extractIv(derived);
      DESedeSecretKey desKey = toDesedeKey(derived);
      // The derived IV is given explicitly, so the same password, salt and count yield the same IV
      // in both directions.
      cipher.init(opmode, desKey, ivSpec, random);
    } catch (Exception e) {
      throw new InvalidAlgorithmParameterException(e.getMessage());
    }
  }

  protected int engineGetBlockSize() {
    return cipher.getBlockSize();
  }

  protected void engineSetMode(String s) {
  }

  protected byte[] engineGetIV() {
    return cipher.getIV();
  }

  /**
   * HMAC over SHA-1 with a 64-byte block: SHA1((K xor opad) || SHA1((K xor ipad) || data)). Keys
   * over 64 bytes are hashed to 20 first; shorter ones are padded below.
   */
  private static byte[] hmacSha1(byte[] key, byte[] data)
      throws NoSuchAlgorithmException {
    MessageDigest digest = MessageDigest.getInstance("SHA");
    // ipad: 64-byte key block then data; opad: 64-byte key block plus 20 bytes for the inner
    // digest, 84 in all.
    byte[] ipad = new byte[64 + data.length];
    byte[] opad = new byte[84];

    if (key.length > 64) {
      digest.reset();
      key = digest.digest(key);
    }

    for (int i = 0; i < key.length; i++) {
      ipad[i] = (byte) (key[i] ^ 0x36); // IPAD
      opad[i] = (byte) (key[i] ^ 0x5c); // OPAD
    }

    for (int i = key.length; i < 64; i++) {
      ipad[i] = (byte) 0x36; // Padding for IPAD
      opad[i] = (byte) 0x5c; // Padding for OPAD
    }

    for (int i = 0; i < data.length; i++) {
      ipad[i + 64] = data[i];
    }
    digest.reset();
    byte[] hashedKey = digest.digest(ipad);
    // Appends the inner digest after the outer key block.
    for (int i = 64, j = 0; i < 84; i++, j++) {
      opad[i] = hashedKey[j]; // OPAD
    }
    digest.reset();
    return digest.digest(opad);
  }

  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
      throws IllegalBlockSizeException, BadPaddingException {
    return cipher.doFinal(input, inputOffset, inputLen);
  }

  /**
   * Accepts only PBE parameters, converts their JCE PBEParameterSpec to this package's spec and
   * uses the spec overload.
   */
  protected void engineInit(int opmode, Key key,
      AlgorithmParameters algorithmparameters, SecureRandom random)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (algorithmparameters != null
        && !algorithmparameters.getAlgorithm().equals("PBE")) {
      throw new InvalidAlgorithmParameterException(
          "AlgorithmParameter is not of PBE");
    }
    try {
      AlgorithmParameterSpec spec = null;
      if (algorithmparameters != null) {
        // The spec class is loaded by name; if that fails, InternalError is raised.
        javax.crypto.spec.PBEParameterSpec jSpec = algorithmparameters
            .getParameterSpec(Class
                .forName("javax.crypto.spec.PBEParameterSpec")
                .asSubclass(javax.crypto.spec.PBEParameterSpec.class));
        spec = new PBEParameterSpec(jSpec.getSalt(), jSpec.getIterationCount());
      }
      engineInit(opmode, key, spec, random);
      // Set after the delegate call, which resets params to null, so engineGetParameters returns
      // what the caller passed.
      if (algorithmparameters != null) {
        params = algorithmparameters;
      }
    } catch (InvalidParameterSpecException e) {
      throw new InvalidAlgorithmParameterException(
          "AlgorithmParameter is not of PBE");
    } catch (ClassNotFoundException e) {
      throw new InternalError("PBEParameterSpec is not found");
    }
  }

}
