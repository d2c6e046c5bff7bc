/*
 * Checked exception thrown by the cipher code when padding or decrypted-length checks fail.
 */
package oracle.security.encryption;

import java.security.GeneralSecurityException;

public class BadPaddingException extends GeneralSecurityException {

  public BadPaddingException() {
    super();
  }

  public BadPaddingException(String s) {
    super(s);
  }
}
