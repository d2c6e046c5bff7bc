package oracle.security.encryption;

import java.security.GeneralSecurityException;

public class IllegalBlockSizeException
        extends GeneralSecurityException {

  /**
   * Constructs a IllegalBlockSizeException without a detail message.
   */
  public IllegalBlockSizeException() {
  }

  /**
   * Constructs a IllegalBlockSizeException with a detail message.
   *
   * @param msg the detail message.
   */
  public IllegalBlockSizeException(String msg) {
    super(msg);
  }
}
