/*
 * Holds credential-store messages for the Turkish locale, resolved through the _tr suffix by
 * ResourceBundle.getBundle; the inherited ListResourceBundle turns the rows returned by
 * getContents into its lookup map.
 */
package oracle.adf.share.security.resource;

import java.util.ListResourceBundle;

/**
 * The runtime bundle of ADFSecurityMessage
 */
public class ADFSecurityMessages_tr extends ListResourceBundle {
  /**
   * Passes the static table to ListResourceBundle, which copies its pairs into an internal map on
   * first lookup.
   */
  public  Object[][] getContents() {
    return contents;
  }

  /**
   * Codes run from 80100 up to 80108, and each code appears exactly once in this table.
   */
  static final Object[][] contents = {
      //Credential store related messages
      { "80108", "Unsupported credential store operation."},
      { "80107", "Invalid serializable credential."},
      { "80106", "Unable to locate the credential for key {0}."},
      { "80105", "Failed to delete credetial for key {0}."},
      { "80104", "Failed to fetch all credential."},
      { "80103", "Failed to fetch credential for key {0}."},
      { "80102", "Failed to store credential for key {0}."},
      { "80101", "Unable to initialize the credential store."},
      { "80100", "Invalid user."},

  };
}
