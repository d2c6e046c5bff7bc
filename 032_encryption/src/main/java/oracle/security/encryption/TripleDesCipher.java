/*
 * Runs triple DES on top of the inherited single-DES block routines. It builds two or three key
 * schedules from one key and chains three cryptBlock passes per block. Both init paths first
 * settle the IV when the inherited usesIv flag is set, taking it from the parameters or generating
 * a random one, and then build the schedules. threeKeyMode, set during key setup, decides whether
 * the third or the first schedule is used for the outer pass.
 */
package oracle.security.encryption;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

class TripleDesCipher extends DesCipher
{
  private int[] firstKeySchedule;
  private boolean threeKeyMode = true;
  private int[] secondKeySchedule;
  private int[] thirdKeySchedule;

  protected void initCipher(Key key, AlgorithmParameterSpec params, boolean encrypt) throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (super.usesIv)
    {
      // A non-IvParameterSpec is refused. With no parameters, a random IV is generated.
      if(params != null &&
        !(params instanceof IvParameterSpec))
      {
        throw new InvalidAlgorithmParameterException("Invalid parameter. Expecting IvParameterSpec");
      }
      if (params != null){
        super.paramSpec = params;
        super.iv = ((IvParameterSpec)params).getIV();
      }
      if(params ==null || super.iv == null)
        generateIv();
    }
    initKeys(key, encrypt);
  }

  private void initKeys(Key key, boolean encrypt)
   throws InvalidKeyException
  {
    byte[] keyArray = key.getEncoded();
    // Under 16 bytes is rejected. 16 to 23 bytes gives two-key mode using bytes 0–7 and 8–15, so a
    // 20-byte key ignores bytes 16–19. 24 or more adds bytes 16–23 as the third key.
    if (keyArray.length < DESedeSecretKey.DESEDE2LEN )
      throw new InvalidKeyException("Invalid key length. DESede requires 24 byte key");
    if(keyArray.length >= DESedeSecretKey.DESEDE3LEN)
      threeKeyMode = true;
    else
      threeKeyMode = false;
    int kl = DESSecretKey.KEYLEN;
    // the middle key is scheduled for the opposite direction
    firstKeySchedule = makeKeySchedule(new DESSecretKey(keyArray, 0, kl), encrypt);
    secondKeySchedule = makeKeySchedule(new DESSecretKey(keyArray, kl, kl), !encrypt);
    // In two-key mode the third schedule keeps any earlier value, but it is not read.
    if(threeKeyMode)
      thirdKeySchedule = makeKeySchedule(new DESSecretKey(keyArray, 2*kl, kl), encrypt);
  }

  protected void encryptBlock(byte[] inputBlock, byte[] outputBlock)
  {

    System.arraycopy(inputBlock, 0, outputBlock, 0, blockSize);
    // Passes run third (or first in two-key mode), then second, then first, in place on
    // outputBlock. decryptBlock applies the same schedules in reverse order.
    if(threeKeyMode)
    {
      cryptBlock(outputBlock, thirdKeySchedule);
    }
    else
    {
      cryptBlock(outputBlock, firstKeySchedule);
    }
    cryptBlock(outputBlock, secondKeySchedule);
    cryptBlock(outputBlock, firstKeySchedule);

  }


  protected void initCipherParams(Key key, AlgorithmParameters params, boolean encrypt)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (super.usesIv)
    {
      // Parameters must be named "DESede" and hold a JCE IvParameterSpec. Any failure to extract
      // it is reported as InvalidAlgorithmParameterException.
      if(params != null &&
        !params.getAlgorithm().equals("DESede"))
      {
        throw new InvalidAlgorithmParameterException("Invalid parameter. Expecting DESede AlgorithmParameters");
      }
      if(params != null){
        try{
          super.paramSpec = params.getParameterSpec(Class.forName("javax.crypto.spec.IvParameterSpec").asSubclass(AlgorithmParameterSpec.class));
          super.iv = ((javax.crypto.spec.IvParameterSpec)super.paramSpec).getIV();

        }catch(Exception e){
          throw new InvalidAlgorithmParameterException("IvParameterSpec not from the specified parameters");
        }
      }
      if(params ==null || super.iv == null)
        generateIv();

    }
    initKeys(key, encrypt);
  }

  protected void decryptBlock(byte[] inputBlock, byte[] outputBlock)
  {
    System.arraycopy(inputBlock, 0, outputBlock, 0, blockSize);
    cryptBlock(outputBlock, firstKeySchedule);
    cryptBlock(outputBlock, secondKeySchedule);
    if(threeKeyMode)
    {
      cryptBlock(outputBlock, thirdKeySchedule);
    }
    else
    {
      cryptBlock(outputBlock, firstKeySchedule);
    }
  }

  public TripleDesCipher(){}

  protected String getAlgName()
  {
    return "DESede";
  }

  private void generateIv()
  {
    // Fills a block-sized IV from the inherited random source and records it as this package's
    // IvParameterSpec.
    super.iv = new byte[super.blockSize];
    super.random.nextBytes(super.iv);
    super.paramSpec = new IvParameterSpec(super.iv);
  }

}
