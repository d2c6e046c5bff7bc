/*
 * Buffered block cipher engine built on an abstract single-block transform: subclasses supply
 * encryptBlock, decryptBlock, key setup and the algorithm name, and this class adds CBC, ECB or
 * CFB chaining plus four padding schemes. Callers set mode and padding, then call an engineInit
 * overload, which validates arguments, lets the subclass set up the key and iv, and finally calls
 * resetState to copy that iv into chainBlock. engineUpdate joins bytes waiting in inputBuffer with
 * new input, processes whole blocks and keeps the remainder; when decrypting with PKCS5 or zero
 * padding it also holds back the last full block. engineDoFinal then pads and emits the last block
 * when encrypting, or checks and strips padding when decrypting.
 */
package oracle.security.encryption;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

abstract class BlockCipherModeSpi extends CipherSpi {
  /**
   * Operation codes 1 and 2 are the only opmode values checkInitArgs accepts.
   */
  private static final int decryptMode = 2;
  /**
   * Block length in bytes used by every buffer, chain value and padding calculation; protected and
   * non-final, so a subclass may change the default of 8.
   */
  protected int blockSize8 = 8;
  private static final int feedbackMode = 2; // CFB
  private static final int encryptMode = 1;
  private int opmode;
  protected boolean usesIv;
  /**
   * Running chain value for CBC and CFB, loaded from iv by resetState and replaced after each
   * block; ECB does not use it.
   */
  private byte[] chainBlock;
  /**
   * Holds up to one block of unprocessed bytes; bufferedLength says how many are valid.
   */
  private byte[] inputBuffer;
  protected byte[] iv;
  protected SecureRandom random;
  private static final int ecbModeCode = 1;
  /**
   * Padding code: 0 none, 1 zeroes, 2 PKCS5, 3 OraclePadding; the constructor sets 1.
   */
  private int paddingMode;
  /**
   * Copy of the output written by the last engineUpdate that finished its block loop;
   * checkInitArgs clears it.
   */
  private byte[] lastInput;
  private int bufferedLength;
  /**
   * Chaining code set by engineSetMode: 0 CBC, 1 ECB, 2 CFB.
   */
  private int cipherMode = cbcModeCode;
  private static final int cbcModeCode = 0;
  private static final int noPaddingCode = 0;
  protected AlgorithmParameterSpec paramSpec;
  private static final int oraclePaddingCode = 3;

  /**
   * Allocates the upper bound from engineGetOutputSize, runs the buffer-based engineDoFinal into
   * it and returns only the bytes written; e.g. encrypting 13 bytes with PKCS5 allocates 16 and
   * returns 16.
   */
  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
      throws IllegalBlockSizeException, BadPaddingException {
    byte[] output = null;
    try {
      int size = engineGetOutputSize(inputLen);
      output = new byte[size];
      int outputSize = engineDoFinal(input, inputOffset, inputLen, output, 0);    
      byte[] truncatedOutput = new byte[outputSize];
      System.arraycopy(output, 0, truncatedOutput, 0, outputSize);
      output = truncatedOutput;
    } catch (ShortBufferException shortbufferexception) {
      throw new IllegalBlockSizeException(shortbufferexception.toString());
    }
    return output;
  }

  /**
   * Processes as many whole blocks as buffered bytes plus new input allow and returns the count
   * written at outputOffset; the tail waits in inputBuffer. E.g. encrypting with 5 bytes buffered
   * and 12 new: totalLen 17, blocks at 0 and 8 go out, 16 is returned and 1 byte stays buffered.
   */
  protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
    // Empty or null arguments make this a no-op returning 0, with any buffered bytes kept.
    if(inputLen == 0 || input == null || output == null) {
      return 0;
    }
    if(inputLen + inputOffset > input.length || outputOffset > output.length) {
      throw new ShortBufferException("Invalid input from the parameters");
    }
    // Uses the engineGetOutputSize formula, so in encrypt mode the caller must leave room for one
    // extra block even though only whole blocks are written here; e.g. 16 input bytes need 24
    // free.
    if(output.length - outputOffset < engineGetOutputSize(inputLen)) {
      throw new ShortBufferException(
      "Output buffer is too short for this operation");
    }
    // Input longer than one block whose leading bytes equal the previous update's output is
    // refused with ShortBufferException.
    if(inputLen > blockSize8 && matchesLastInput(input, inputOffset, inputLen)) {
      throw new ShortBufferException(
          "Illegal operation - double encryption detected");
    }
    int totalLen = inputLen + bufferedLength;
    // Below minLen total bytes nothing is processed; the input is only appended to inputBuffer,
    // which holds at most one block.
    int minLen = blockSize8;
    
    // when decrypting with padding, the last block is held back for unpadding
    if(opmode == decryptMode && paddingMode != noPaddingCode && paddingMode != oraclePaddingCode) {
      // With a block held back, one full block is not enough to release anything; 8 bytes are just
      // buffered and 9 are needed.
      minLen++;
    }
    if(totalLen < minLen) {
      System.arraycopy(input, inputOffset, inputBuffer, bufferedLength,
          inputLen);
      bufferedLength += inputLen;
      return 0;
    }
    // Joins buffered and new bytes so blocks can be cut from one array wherever the earlier
    // boundary fell.
    byte[] data = new byte[totalLen];
    System.arraycopy(inputBuffer, 0, data, 0, bufferedLength);
    System.arraycopy(input, inputOffset, data, bufferedLength, inputLen);
    int processed;
    for (processed = 0; processed <= totalLen - blockSize8; processed += blockSize8) {
      // A fresh copy per block, because processDecryptBlock overwrites its input block in CBC
      // mode.
      byte block[] = new byte[blockSize8];
      System.arraycopy(data, processed, block, 0, blockSize8);
      // The buffered bytes now live in data, so the count is cleared; it is set again after the
      // loop or by the hold-back branch.
      bufferedLength = 0;
      // Encrypt mode routes each block through processDecryptBlock; decrypt mode uses
      // processBlock.
      if (opmode == encryptMode) {
        processDecryptBlock(block, cipherMode, output, outputOffset+ processed);
      } else {
        // For PKCS5 or zero padding the last complete block is copied back to inputBuffer
        // undecrypted so engineDoFinal can unpad it; e.g. 16 fresh bytes decrypt one block and
        // return 8. This return leaves lastInput unchanged.
        if (paddingMode != noPaddingCode && paddingMode != oraclePaddingCode
            && totalLen == processed + blockSize8) {
          System.arraycopy(data, processed, inputBuffer, 0, blockSize8);
          bufferedLength = blockSize8;
          return processed;
        }
        
        processBlock(block, cipherMode, output, outputOffset
            + processed);
      }
    }

    // Saved for the repeated-input check on the next call.
    lastInput = new byte[processed];
    System.arraycopy(output, outputOffset, lastInput, 0, processed);
    // Keeps the partial tail, e.g. 17 % 8 = 1 byte, for the next call.
    bufferedLength = totalLen % blockSize8;
    if (bufferedLength > 0) {
      System.arraycopy(data, processed, inputBuffer, 0, bufferedLength);
    }
    return processed;
  }

  /**
   * Subclass key setup for a spec-based init; the flag is true when encrypting and always true in
   * CFB. It must leave iv set when usesIv, because resetState runs right after.
   */
  protected abstract void initCipher(Key key,
      AlgorithmParameterSpec algorithmparameterspec, boolean encrypt)
      throws InvalidKeyException, InvalidAlgorithmParameterException;

  /**
   * Feeds any remaining input through engineUpdate, then finishes the tail: encryption pads and
   * emits one more block, decryption checks and strips padding. Returns the bytes written at
   * outputOffset; the normal paths end with resetState.
   */
  protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
      byte[] output, int outputOffset) throws ShortBufferException,
      IllegalBlockSizeException, BadPaddingException {
    if (inputLen > 0
        && (inputOffset > input.length
            || (inputOffset + inputLen) > input.length || outputOffset > output.length)) {
      throw new ShortBufferException("Invalid input from the parameters");
    }
    // Encryption may need a whole extra block, plus one byte for OraclePadding, which
    // engineGetOutputSize already counts.
    if (output.length - outputOffset < engineGetOutputSize(inputLen)) {
      throw new ShortBufferException(
          "Output buffer is too short for this operation");
    }
    int size = 0;
    if (inputLen > 0) {
      size = engineUpdate(input, inputOffset, inputLen, output, outputOffset);
    }
    // Unpadded encryption cannot finish a partial block.
    if (paddingMode == noPaddingCode && bufferedLength > 0 && opmode == encryptMode) {
      throw new IllegalBlockSizeException(
          "Padding not required but the buffer still remains");
    }
    // No tail and no padding block needed: zero padding and NoPadding emit nothing more, while
    // OraclePadding encryption adds just the count byte 1, e.g. 16 bytes become 17.
    if (bufferedLength == 0
        && (paddingMode == 1 || paddingMode == noPaddingCode || paddingMode == oraclePaddingCode)) {
      if (paddingMode == oraclePaddingCode && opmode == encryptMode) {
        output[outputOffset + size++] = 1;
      }
      resetState();
      return size;
    }
    if (opmode == encryptMode) {
      // Fills the rest of inputBuffer and returns how many bytes were added; PKCS5 with nothing
      // buffered adds a whole block of 8s.
      int size1 = applyPadding(inputBuffer);
      processDecryptBlock(inputBuffer, cipherMode, output, outputOffset + size);
      // OraclePadding appends one byte after the block holding pad count plus one: with 16 bytes
      // out and 5 buffered, 3 zeros pad the block at offset 16, the byte at offset 24 is 4 and 25
      // is returned.
      if (paddingMode == oraclePaddingCode) {
        size++;
        output[outputOffset + size + blockSize8 - 1] = (byte) (size1 + 1);
      }
      resetState();
      return size + blockSize8;
    }
    // OraclePadding holds no block back, so only the count byte may remain; it tells how many
    // bytes to drop including itself. Continuing the example, 24 bytes are decrypted, count 4
    // gives 24 + 1 - 4 = 21.
    if (paddingMode == oraclePaddingCode) {
      if (bufferedLength != 1) {
        throw new IllegalBlockSizeException(
            "Decrypted data length is not 1+ multiple of 8");
      }
      byte padCount = inputBuffer[0];
      resetState();
      // The count must be 1 to blockSize8, and padCount - 1 may not exceed the bytes decrypted.
      if (padCount < 1 || padCount > blockSize8 || padCount - 1 > size) {
        throw new BadPaddingException("Invalid padding count");
      }
      return size + 1 - padCount;
    }
    // Here the held-back tail must be empty or one full block; a partial block means the
    // ciphertext length was not a block multiple.
    if (bufferedLength != 0 && bufferedLength != blockSize8) {
      throw new BadPaddingException("Decrypted data length is not multiple of 8");
    }
    // Nothing was held back, e.g. empty ciphertext with PKCS5, so there is nothing to unpad.
    if (bufferedLength == 0) {
      return size;
    }
    // Decrypts the held-back block last so removePadding can read the plaintext ending at
    // outputOffset + size.
    processBlock(inputBuffer, cipherMode, output, outputOffset + size);
    size += blockSize8;
    if (size > 0) {
      // Returns the trailing byte count to drop; resetState runs only if it does not throw.
      int size2 = removePadding(output, outputOffset + size);
      resetState();
      return size - size2;
    }
    return 0;
  }

  /**
   * Counterpart of initCipher for an AlgorithmParameters init, under the same iv requirement.
   */
  protected abstract void initCipherParams(Key key,
      AlgorithmParameters algorithmparameters, boolean encrypt)
      throws InvalidKeyException, InvalidAlgorithmParameterException;

  protected abstract void encryptBlock(byte input[], byte output[]);

  /**
   * Block step for decrypt mode. CBC: encryptBlock the input, XOR with chainBlock into output,
   * then keep the input as the next chain value. ECB: encryptBlock straight to output. CFB:
   * decryptBlock the chain value, XOR with the input into output, keep the input. The chain copy
   * follows the XOR, which still needs the old value.
   */
  private void processBlock(byte inputBlock[], int cipherMode, byte output[],
      int outputOffset) {
    
    byte buffer[] = new byte[blockSize8];
    switch (cipherMode) {
    case cbcModeCode:
      encryptBlock(inputBlock, buffer);
      xorBlocks(chainBlock, buffer, output, outputOffset);
      System.arraycopy(inputBlock, 0, chainBlock, 0, blockSize8);
      break;
    case ecbModeCode:
      encryptBlock(inputBlock, buffer);
      System.arraycopy(buffer, 0, output, outputOffset, blockSize8);
      break;
    case feedbackMode:
      decryptBlock(chainBlock, buffer);
      xorBlocks(inputBlock, buffer, output, outputOffset);
      System.arraycopy(inputBlock, 0, chainBlock, 0, blockSize8);
      break;
    default:
      encryptBlock(inputBlock, buffer);
      System.arraycopy(buffer, 0, output, outputOffset, blockSize8);
    }
  }

  /**
   * XORs the first blockSize8 bytes of a and b into dst; dst may be a with offset 0, since each
   * byte is read before being written.
   */
  private void xorBlocks(byte a[], byte b[], byte dst[], int dstOffset) {
    for (int i = 0; i < blockSize8; i++) {
      dst[i + dstOffset] = (byte) (a[i] ^ b[i]);
    }
  }

  /**
   * Order matters: checkInitArgs records opmode and random first, the subclass sets key and iv,
   * and resetState runs last because it copies that iv into chainBlock. CFB passes true both ways
   * since both directions run chainBlock through decryptBlock.
   */
  protected void engineInit(int mode, Key key, AlgorithmParameters algoParams,
      SecureRandom randomParams) throws InvalidKeyException,
      InvalidAlgorithmParameterException {
    checkInitArgs(mode, randomParams, algoParams == null);
    initCipherParams(key, algoParams,
        cipherMode == feedbackMode ? true : mode == encryptMode);
    resetState();
  }

  /**
   * Clears paramSpec and uses the spec overload; a missing-parameter error, such as CBC or CFB
   * decryption without an iv, becomes InvalidKeyException.
   */
  protected void engineInit(int mode, Key key, SecureRandom randomParams)
      throws InvalidKeyException {
    try {
      paramSpec = null;
      engineInit(mode, key, paramSpec, randomParams);
    } catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException
    ) {
      throw new InvalidKeyException(
          "Algorithm Parameter needed for this cipher");
    }
  }

  // true if the input starts with the output of the previous update
  private boolean matchesLastInput(byte input[], int inputOffset, int len) {
    if (lastInput == null) {
      return false;
    }
    // Compares only as many bytes as both sides have, so a shorter input that is a prefix of
    // lastInput also matches.
    int index = len > lastInput.length ? lastInput.length : len;
    for (int j = 0; j < index; j++) {
      if (lastInput[j] != input[inputOffset + j]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Names match exactly and case-sensitively; CBC and CFB need an iv, ECB does not. Must precede
   * engineInit, which reads cipherMode and usesIv.
   */
  protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
    if (mode.equals("CBC")) {
      cipherMode = cbcModeCode;
      usesIv = true;
    } else if (mode.equals("ECB")) {
      cipherMode = ecbModeCode;
      usesIv = false;
    } else if (mode.equals("CFB")) {
      cipherMode = feedbackMode;
      usesIv = true;
    } else {
      throw new NoSuchAlgorithmException("Mode " + mode + " is unsupported");
    }
  }

  /**
   * The temporary buffer is sized by engineGetOutputSize, a block larger than needed in encrypt
   * mode, and only the written bytes are returned; ShortBufferException becomes
   * IllegalStateException.
   */
  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
    byte[] result = null;

    try {
      byte[] buffer = new byte[engineGetOutputSize(inputLen)];
      int output = engineUpdate(input, inputOffset, inputLen, buffer, 0);
      result = new byte[output];
      System.arraycopy(buffer, 0, result, 0, output);
    } catch (ShortBufferException e) {
     throw new IllegalStateException(e.toString());
    }
    return result;
  }

  protected int engineGetBlockSize() {
    return blockSize8;
  }

  /**
   * Exact-name lookup; ZeroesPadding and Zeroes select the same code.
   */
  protected void engineSetPadding(String padding) throws NoSuchPaddingException {
    if (padding.equals("PKCS5Padding")) {
      paddingMode = 2;
    } else if (padding.equals("NoPadding")) {
      paddingMode = noPaddingCode;
    } else if (padding.equals("ZeroesPadding")) {
      paddingMode = 1;
    } else if (padding.equals("Zeroes")) {
      paddingMode = 1;
    } else if (padding.equals("OraclePadding")) {
      paddingMode = oraclePaddingCode;
    } else {
      throw new NoSuchPaddingException("Padding "+padding+" is unsupported");
    }
  }

  protected abstract void decryptBlock(byte input[], byte output[]);

  /**
   * Pads inputBuffer after the buffered bytes and returns the count added. PKCS5: each byte holds
   * the count, e.g. 5 buffered give three 3s. Zero and OraclePadding: zeros to the block end, none
   * when empty.
   */
  private int applyPadding(byte block[]) {
    int j = 0;
    switch (paddingMode) {
    case noPaddingCode:
      break;
    case 2:
      j = blockSize8 - bufferedLength;
      for (int i = 0; i < j; i++) {
        block[bufferedLength + i] = (byte) j;
      }
      break;
    default:
      j = bufferedLength != 0 ? blockSize8 - bufferedLength : 0;
      for (int i = 0; i < j; i++) {
        block[bufferedLength + i] = 0;
      }
      break;
    }
    return j;
  }

  /**
   * Drops buffered input and, for CBC and CFB, restarts chaining from iv, throwing InternalError
   * if none is set; lastInput is kept.
   */
  private void resetState() {
    inputBuffer = new byte[blockSize8];
    bufferedLength = 0;
    if (usesIv) {
      chainBlock = new byte[blockSize8];
      if (iv == null) {
        throw new InternalError("IV is required but not initialized");
      }
      System.arraycopy(iv, 0, chainBlock, 0, blockSize8);
    }
  }

  /**
   * Returns a copy, so callers cannot change the chaining start value.
   */
  protected byte[] engineGetIV() {
    if (iv == null) {
      return null;
    }
    byte clone[] = new byte[iv.length];
    System.arraycopy(iv, 0, clone, 0, iv.length);
    return clone;
  }
  
  /**
   * Block step for encrypt mode. CBC: XOR chainBlock into inputBlock in place, decryptBlock the
   * result into chainBlock and copy it out. CFB: decryptBlock the chain value, XOR with the input
   * into chainBlock and copy it out. ECB and other codes: decryptBlock straight to output. The CBC
   * case changes the caller's block.
   */
  private void processDecryptBlock(byte inputBlock[], int cipherMode,
      byte output[], int outputOffset) {
    byte buffer[] = new byte[blockSize8];
    switch (cipherMode) {
    case cbcModeCode:
      xorBlocks(inputBlock, chainBlock, inputBlock, 0);
      decryptBlock(inputBlock, chainBlock);
      break;
    case feedbackMode:
      decryptBlock(chainBlock, buffer);
      xorBlocks(inputBlock, buffer, chainBlock, 0);
      break;
    case ecbModeCode:
    default:
      decryptBlock(inputBlock, buffer);
      System.arraycopy(buffer, 0, output, outputOffset, blockSize8);
      // ECB returns early because it has no chain value to copy out.
      return;
    }
    System.arraycopy(chainBlock, 0, output, outputOffset, blockSize8);
  }

  /**
   * Null unless paramSpec is set; otherwise wraps iv in an IvParameterSpec under getAlgName(),
   * with any failure raised as InternalError.
   */
  protected AlgorithmParameters engineGetParameters() {
    if (paramSpec == null) {
      return null;
    }
    try {
      AlgorithmParameters params = AlgorithmParameters
          .getInstance(getAlgName());
      params.init(new javax.crypto.spec.IvParameterSpec(iv));
      return params;
    } catch (Exception exception) {
      throw new InternalError("Unsupport AlgorithmParameters");
    }
  }

  protected abstract String getAlgName();

  /**
   * Upper bound only. Decryption: input plus buffered bytes. Encryption rounds up to the next
   * block multiple, adding a full block when aligned, e.g. 13 to 16 and 16 to 24, plus one for
   * OraclePadding.
   */
  protected int engineGetOutputSize(int inputSize) {
    int outputSize = inputSize + bufferedLength;
    if (opmode == encryptMode) {
      outputSize += blockSize8 - outputSize % blockSize8;
      if (paddingMode == oraclePaddingCode) {
        outputSize++;
      }
    }
    return outputSize;
  }

  /**
   * Same order of steps as the AlgorithmParameters overload, with the spec passed to initCipher.
   */
  protected void engineInit(int opmode,
      Key key,
      AlgorithmParameterSpec algoParams,
      SecureRandom randomParams) 
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    checkInitArgs(opmode, randomParams, algoParams == null);
    initCipher(key, algoParams, cipherMode == feedbackMode ? true : opmode == encryptMode);
    resetState();
  }

  /**
   * Looks at the plaintext ending just before outputSize and returns the trailing bytes to drop.
   */
  private int removePadding(byte[] output, int outputSize)
      throws BadPaddingException {
    int j = 0;
    switch (paddingMode) {
    case noPaddingCode:
      break;

    // Zero padding: a nonzero last byte drops nothing; otherwise trailing zeros are counted back
    // toward index 0, and blockSize8 or more is rejected. A nonzero byte then three zeros drops 3.
    case 1:
      j = output[outputSize - 1];
      if (j != 0) {
        return 0;
      }
      int z = outputSize;
      do {
        if (z <= 0) {
          break;
        }
        z--;
        if (output[z] != 0) {
          break;
        }
        j++;
      } while (true);
      if (j >= blockSize8) {
        throw new BadPaddingException("Invalid padding pattern");
      }
      break;

    // PKCS5: the last byte, read signed, gives the count, which must be 1 to blockSize8, and that
    // many trailing bytes must equal it; e.g. last byte 3 needs the final three bytes to be 3.
    case 2:
      j = output[outputSize - 1];
      if (j < 1 || j > blockSize8) {
        throw new BadPaddingException(
            "Invalid padding - pad exceeds blocksize");
      }
      int padStart = outputSize - j;
      for (int i = 0; i < j; i++) {
        if (output[padStart + i] != j) {
          throw new BadPaddingException("Invalid pattern in PKCS5Padding");
        }
      }
      break;

    default:
      throw new BadPaddingException("Unsupported padding mode");
    }
    return j;
  }

  /**
   * Defaults to CBC with zero padding; usesIv matches CBC.
   */
  public BlockCipherModeSpi() {
    paddingMode = 1;
    usesIv = true;
  }

  /**
   * Accepts opmode 1 or 2 only, records it, clears lastInput and stores random. For CBC and CFB,
   * decrypting without parameters is refused since the iv cannot be generated, and a null random
   * becomes a SHA1PRNG instance.
   */
  private void checkInitArgs(int mode, SecureRandom randomParams,
      boolean parameterNull) throws InvalidKeyException,
      InvalidAlgorithmParameterException {
    if (mode != encryptMode && mode != decryptMode) {
      throw new InvalidKeyException("operation is not supported");
    }
    opmode = mode;
    lastInput = null;
    random = randomParams;
    if (usesIv) {
      if (parameterNull && mode == decryptMode) {
        throw new InvalidAlgorithmParameterException(
            "Parameters is required for this mode");
      }
      if (randomParams == null) {
        try {
          random = SecureRandom.getInstance("SHA1PRNG");
        } catch (Exception e) {
          throw new InternalError("Cannot find SecureRandomSHA1");
        }
      }
    }
  }
}
