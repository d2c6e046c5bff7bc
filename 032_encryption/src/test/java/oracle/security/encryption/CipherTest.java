/*
 * Tests the package's Cipher facade end to end: round trips for every supported algorithm, mode
 * and padding, known-answer and platform comparisons, piecewise decryption, and passing parameters
 * between two cipher objects. It also covers refused requests and key wrapping. The helper crypt
 * builds a new cipher for each call, so each encryption and decryption starts from a clean state.
 * Tests that need one object across several calls create it themselves.
 */
package oracle.security.encryption;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class CipherTest
{
  private static final HexFormat HEX = HexFormat.of();
  private static final byte[] DES_KEY = HEX.parseHex("133457799bbcdff1");
  private static final byte[] DESEDE_KEY = HEX.parseHex("0123456789abcdef23456789abcdef01456789abcdef0123");
  private static final byte[] IV = HEX.parseHex("1122334455667788");
  // 29 bytes: not a multiple of the block size, no trailing zero byte
  private static final byte[] MESSAGE = "Attack at dawn, bring coffee!".getBytes(StandardCharsets.US_ASCII);
  /**
   * The first 24 bytes of MESSAGE, three whole DES blocks, for NoPadding, which accepts only whole
   * blocks.
   */
  private static final byte[] ALIGNED = Arrays.copyOf(MESSAGE, 24);

  /**
   * A null iv initializes with the key alone; the tests pass it that way only for ECB.
   */
  private static byte[] crypt(String transformation, int mode, Key key, byte[] iv, byte[] input) throws Exception
  {
    Cipher cipher = Cipher.getInstance(transformation);
    if(iv == null)
      cipher.init(mode, key);
    else
      cipher.init(mode, key, new IvParameterSpec(iv));
    return cipher.doFinal(input);
  }

  @Test
  void everyTransformationAndPaddingRoundTrips() throws Exception
  {
    String[] paddings = { "PKCS5Padding", "NoPadding", "ZeroesPadding", "Zeroes", "OraclePadding" };
    // The TripleDES row keeps only the first 16 bytes of the key, so two-key triple DES keys are
    // covered as well.
    Object[][] algorithms = {
      { "DES", new DESSecretKey(DES_KEY) },
      { "DESede", new DESedeSecretKey(DESEDE_KEY) },
      { "TripleDES", new DESedeSecretKey(Arrays.copyOf(DESEDE_KEY, 16)) },
      { "3DES", new DESedeSecretKey(DESEDE_KEY) } };
    // 4 algorithms times 3 modes times 5 paddings give 60 encrypt and decrypt pairs, each labelled
    // with its transformation on failure.
    for(Object[] algorithm : algorithms)
      for(String mode : new String[] { "CBC", "ECB", "CFB" })
        for(String padding : paddings)
        {
          String transformation = algorithm[0] + "/" + mode + "/" + padding;
          Key key = (Key)algorithm[1];
          // NoPadding gets ALIGNED; every other padding gets the 29 byte MESSAGE, whose last block
          // is not full.
          byte[] plain = padding.equals("NoPadding") ? ALIGNED : MESSAGE;
          byte[] iv = mode.equals("ECB") ? null : IV;
          byte[] encrypted = crypt(transformation, Cipher.ENCRYPT_MODE, key, iv, plain);
          // Catches a cipher that passes data through unchanged: the leading bytes of the output
          // must differ from the input.
          assertFalse(Arrays.equals(plain, Arrays.copyOf(encrypted, plain.length)), transformation);
          assertArrayEquals(plain, crypt(transformation, Cipher.DECRYPT_MODE, key, iv, encrypted), transformation);
        }
    // the bare algorithm name: CBC with zero padding
    byte[] encrypted = crypt("DES", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), IV, MESSAGE);
    // The same key and IV make the output deterministic, which is what lets two separate
    // encryptions be compared byte for byte.
    assertArrayEquals(encrypted, crypt("DES/CBC/ZeroesPadding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), IV, MESSAGE));
    assertArrayEquals(MESSAGE, crypt("DES", Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY), IV, encrypted));

    // password based: MD5-derived DES and HMAC-SHA1-derived triple DES
    PBEParameterSpec pbeSpec = new PBEParameterSpec(HEX.parseHex("0a0b0c0d0e0f1011"), 12);
    // For each name, the message is sealed and opened by two cipher objects that share only the
    // password, salt and count.
    for(String transformation : new String[] { "PBEWithMD5AndDES", "PBEwSHA1And3DES", "hashWith3DES" })
    {
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.ENCRYPT_MODE, new PBEKey("correct horse".toCharArray()), pbeSpec);
      byte[] sealed = cipher.doFinal(MESSAGE);
      Cipher opener = Cipher.getInstance(transformation);
      opener.init(Cipher.DECRYPT_MODE, new PBEKey("correct horse".toCharArray()), pbeSpec);
      assertArrayEquals(MESSAGE, opener.doFinal(sealed), transformation);
    }
  }

  @Test
  void wrongKeyAndBadPaddingEndInBadPaddingException() throws Exception
  {
    // 29 bytes with PKCS5 padding become 32: three pad bytes, each of value 3.
    byte[] encrypted = crypt("DES/CBC/PKCS5Padding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), IV, MESSAGE);
    // A different key decrypts the last block to bytes whose pad check fails.
    assertThrows(BadPaddingException.class, () ->
      crypt("DES/CBC/PKCS5Padding", Cipher.DECRYPT_MODE, new DESSecretKey(HEX.parseHex("0e482108d18d9200")), IV, encrypted));

    byte[] tampered = encrypted.clone();
    // Index 23 is the last byte of the third of four ciphertext blocks. In CBC it is XORed into
    // the last plaintext byte, turning the final 03 into 02 while the byte before it stays 03.
    tampered[tampered.length - 9] ^= 0x01;   // flips a bit of the last plaintext byte (the pad)
    assertThrows(BadPaddingException.class, () ->
      crypt("DES/CBC/PKCS5Padding", Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY), IV, tampered));

    PBEParameterSpec pbeSpec = new PBEParameterSpec(HEX.parseHex("0a0b0c0d0e0f1011"), 12);
    Cipher cipher = Cipher.getInstance("PBEwSHA1And3DES");
    cipher.init(Cipher.ENCRYPT_MODE, new PBEKey("right".toCharArray()), pbeSpec);
    byte[] sealed = cipher.doFinal(MESSAGE);
    Cipher opener = Cipher.getInstance("PBEwSHA1And3DES");
    opener.init(Cipher.DECRYPT_MODE, new PBEKey("wrong".toCharArray()), pbeSpec);
    // The wrong password derives a different key, and the opener reports this as bad padding
    // instead of returning other bytes.
    assertThrows(BadPaddingException.class, () -> opener.doFinal(sealed));
  }

  @Test
  void desGivesThePublishedCiphertext() throws Exception
  {
    // the worked example of DES: key 133457799BBCDFF1, plaintext 0123456789ABCDEF
    byte[] out = crypt("DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), null,
                       HEX.parseHex("0123456789abcdef"));
    // A known-answer check of the single block transform, with no chaining or padding involved.
    assertEquals("85e813540f0ab405", HEX.formatHex(out));
  }

  @Test
  void chainingModesAndTripleDesMatchThePlatform() throws Exception
  {
    // The platform's own ciphers serve as the reference: the same key, IV and padding must give
    // identical bytes for both chaining modes and for three-key triple DES.
    for(String mode : new String[] { "CBC", "CFB" })
    {
      javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/" + mode + "/PKCS5Padding");
      des.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"), new javax.crypto.spec.IvParameterSpec(IV));
      assertArrayEquals(des.doFinal(MESSAGE),
                        crypt("DES/" + mode + "/PKCS5Padding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), IV, MESSAGE), mode);
    }
    javax.crypto.Cipher desede = javax.crypto.Cipher.getInstance("DESede/CBC/PKCS5Padding");
    desede.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(DESEDE_KEY, "DESede"), new javax.crypto.spec.IvParameterSpec(IV));
    assertArrayEquals(desede.doFinal(MESSAGE),
                      crypt("DESede/CBC/PKCS5Padding", Cipher.ENCRYPT_MODE, new DESedeSecretKey(DESEDE_KEY), IV, MESSAGE));

    // two-key triple DES is K1,K2,K1
    byte[] twoKey = Arrays.copyOf(DESEDE_KEY, 16);
    // copyOf keeps all 24 bytes, then the last 8 are overwritten with the first 8, which spells
    // out K1,K2,K1.
    byte[] expanded = Arrays.copyOf(DESEDE_KEY, 24);
    System.arraycopy(DESEDE_KEY, 0, expanded, 16, 8);
    // ECB over whole blocks leaves only the key able to differ, so equal output shows the 16 byte
    // key is expanded that way.
    assertArrayEquals(crypt("3DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, new DESedeSecretKey(expanded), null, ALIGNED),
                      crypt("3DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, new DESedeSecretKey(twoKey), null, ALIGNED));
  }

  @Test
  void decryptsInPiecesAndStripsThePadOnlyAtTheEnd() throws Exception
  {
    byte[] encrypted = crypt("DES/CBC/PKCS5Padding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), IV, MESSAGE);
    // 29 plaintext bytes plus 3 pad bytes make four blocks.
    assertEquals(32, encrypted.length);
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY), new IvParameterSpec(IV));
    // The pieces of 5, 11 and 16 bytes cut the first block partway through; only their joined
    // result is checked, since the length each call returns is not fixed here.
    byte[] first = cipher.update(encrypted, 0, 5);
    byte[] middle = cipher.update(encrypted, 5, 11);
    byte[] last = cipher.doFinal(encrypted, 16, 16);
    // whole blocks given at once: the last one is held back until more come or the end
    Cipher again = Cipher.getInstance("DES/CBC/PKCS5Padding");
    again.init(Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY), new IvParameterSpec(IV));
    byte[] head = again.update(encrypted, 0, 16);
    assertEquals(8, head.length);
    byte[] tail = again.doFinal(encrypted, 16, 16);
    assertEquals(MESSAGE.length, head.length + tail.length);
    // tail is the held-back block plus the final one with its 3 pad bytes removed: 8 + 16 - 3 = 21
    // bytes, MESSAGE from offset 8 on.
    assertArrayEquals(Arrays.copyOfRange(MESSAGE, 8, MESSAGE.length), tail);
    byte[] all = new byte[first.length + middle.length + last.length];
    System.arraycopy(first, 0, all, 0, first.length);
    System.arraycopy(middle, 0, all, first.length, middle.length);
    System.arraycopy(last, 0, all, first.length + middle.length, last.length);
    assertArrayEquals(MESSAGE, all);
  }

  @Test
  void parametersCarryTheIvAndTheSaltToTheOtherSide() throws Exception
  {
    // a random IV, handed to the decrypting side through getParameters()
    for(String algorithm : new String[] { "DES", "DESede" })
    {
      Key key = algorithm.equals("DES") ? new DESSecretKey(DES_KEY) : new DESedeSecretKey(DESEDE_KEY);
      Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      byte[] encrypted = cipher.doFinal(MESSAGE);
      // Encrypting without an IV made a random one; getParameters exposes it, and passing that
      // object to the opener's init is enough to decrypt.
      AlgorithmParameters params = cipher.getParameters();
      assertArrayEquals(cipher.getIV(), params.getParameterSpec(javax.crypto.spec.IvParameterSpec.class).getIV());
      Cipher opener = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
      opener.init(Cipher.DECRYPT_MODE, key, params);
      assertArrayEquals(MESSAGE, opener.doFinal(encrypted), algorithm);
    }
    // password based ciphers take the salt from PBE parameters
    AlgorithmParameters pbe = AlgorithmParameters.getInstance("PBE");
    pbe.init(new javax.crypto.spec.PBEParameterSpec(HEX.parseHex("0102030405060708"), 20));
    for(String transformation : new String[] { "PBEWithMD5AndDES", "PBEwSHA1And3DES" })
    {
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.ENCRYPT_MODE, new PBEKey("secret".toCharArray()), pbe);
      byte[] sealed = cipher.doFinal(MESSAGE);
      Cipher opener = Cipher.getInstance(transformation);
      opener.init(Cipher.DECRYPT_MODE, new PBEKey("secret".toCharArray()),
                  new PBEParameterSpec(HEX.parseHex("0102030405060708"), 20));
      assertArrayEquals(MESSAGE, opener.doFinal(sealed), transformation);
    }
  }

  @Test
  void refusesWhatItCannotDo() throws Exception
  {
    // An unknown algorithm, padding or mode is refused at getInstance, before any key is given;
    // doFinal on a cipher that was never initialized is a state error.
    assertThrows(java.security.NoSuchAlgorithmException.class, () -> Cipher.getInstance("AES/CBC/PKCS5Padding"));
    assertThrows(java.security.NoSuchAlgorithmException.class, () -> Cipher.getInstance("DES/CBC/ISO10126Padding"));
    assertThrows(java.security.NoSuchAlgorithmException.class, () -> Cipher.getInstance("DES/OFB/NoPadding"));
    assertThrows(IllegalStateException.class, () -> Cipher.getInstance("DES").doFinal(MESSAGE));
    // NoPadding needs whole blocks
    assertThrows(IllegalBlockSizeException.class, () ->
      crypt("DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY), null, MESSAGE));
    // CBC decryption needs the IV it was encrypted with
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    // Without an IV, a decrypting CBC cipher is refused at init, and the facade reports this as
    // InvalidKeyException, not as a parameter error.
    assertThrows(java.security.InvalidKeyException.class, () -> cipher.init(Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY)));
    // An 8 byte DES key is too short for triple DES.
    assertThrows(java.security.InvalidKeyException.class, () ->
      Cipher.getInstance("DESede/ECB/NoPadding").init(Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY)));
    // the password based ciphers want their parameters
    assertThrows(java.security.InvalidKeyException.class, () ->
      Cipher.getInstance("PBEWithMD5AndDES").init(Cipher.ENCRYPT_MODE, new PBEKey("pw".toCharArray())));
  }

  @Test
  void detectsDoubleEncryption() throws Exception
  {
    // The first update encrypts 24 bytes; passing that output back through the buffer form of
    // update must end in ShortBufferException, even with a 64 byte buffer.
    Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY));
    byte[] once = cipher.update(ALIGNED);
    byte[] out = new byte[64];
    assertThrows(ShortBufferException.class, () -> cipher.update(once, 0, once.length, out, 0));
  }

  @Test
  void oneCipherDecryptsWhatItEncryptedOnceInitializedAgain() throws Exception
  {
    Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new DESSecretKey(DES_KEY));
    byte[] encrypted = cipher.doFinal(ALIGNED);
    // A second init replaces both key and direction, so the same object now decrypts.
    cipher.init(Cipher.DECRYPT_MODE, new DESSecretKey(DES_KEY));
    assertArrayEquals(ALIGNED, cipher.doFinal(encrypted));
  }

  @Test
  void aRandomSaltReachesTheOtherSideThroughTheParameters() throws Exception
  {
    for(String transformation : new String[] { "PBEWithMD5AndDES", "PBEwSHA1And3DES" })
    {
      Cipher cipher = Cipher.getInstance(transformation);
      // A null spec makes the cipher pick a random salt, which reaches the opener through
      // getParameters.
      cipher.init(Cipher.ENCRYPT_MODE, new PBEKey("secret".toCharArray()), (java.security.spec.AlgorithmParameterSpec)null);
      byte[] sealed = cipher.doFinal(MESSAGE);
      Cipher opener = Cipher.getInstance(transformation);
      opener.init(Cipher.DECRYPT_MODE, new PBEKey("secret".toCharArray()), cipher.getParameters());
      assertArrayEquals(MESSAGE, opener.doFinal(sealed), transformation);
    }
  }

  @Test
  void wrapsAndUnwrapsAKey() throws Exception
  {
    Cipher wrapper = Cipher.getInstance("DESede/CBC/PKCS5Padding");
    wrapper.init(Cipher.ENCRYPT_MODE, new DESedeSecretKey(DESEDE_KEY), new IvParameterSpec(IV));
    // Wrapping encrypts the DES key's 8 byte encoding under triple DES. Unwrapping needs the same
    // key and IV, and the name DES with SECRET_KEY makes it rebuild a DESSecretKey.
    byte[] wrapped = wrapper.wrap(new DESSecretKey(DES_KEY));
    Cipher unwrapper = Cipher.getInstance("DESede/CBC/PKCS5Padding");
    unwrapper.init(Cipher.DECRYPT_MODE, new DESedeSecretKey(DESEDE_KEY), new IvParameterSpec(IV));
    Key key = unwrapper.unwrap(wrapped, "DES", Cipher.SECRET_KEY);
    assertTrue(key instanceof DESSecretKey);
    assertArrayEquals(DES_KEY, key.getEncoded());
  }
}
