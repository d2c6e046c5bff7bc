/*
 * Holds an initialization vector, copying it on construction and on each getIV, so neither the
 * source array nor a returned array can alter the stored bytes.
 */
package oracle.security.encryption;

import java.security.spec.AlgorithmParameterSpec;

public class IvParameterSpec  implements AlgorithmParameterSpec{

  public byte[] getIV(){
    return ivBytes.clone();
  }
  private final byte[] ivBytes;
  public IvParameterSpec(byte[] iv){
    ivBytes =iv.clone();
  }
  public IvParameterSpec(byte[] iv, int offset, int len){
    ivBytes =new byte[len];
    System.arraycopy(iv, offset, ivBytes,0,len);
  }
}
