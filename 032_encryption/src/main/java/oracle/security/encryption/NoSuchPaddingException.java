package oracle.security.encryption;

import java.security.GeneralSecurityException;

public class NoSuchPaddingException
        extends GeneralSecurityException {

  /**
   * Constructs a NoSuchPaddingException without a detail message.
   */
  public NoSuchPaddingException() {
  }

  /**
   * Constructs a NoSuchPaddingException with a detail message.
   *
   * @param msg the detail message.
   */
  public NoSuchPaddingException(String msg) {
    super(msg);
  }
}
