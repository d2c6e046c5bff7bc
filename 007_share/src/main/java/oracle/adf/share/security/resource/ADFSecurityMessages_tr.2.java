package oracle.adf.share.security.resource;

import java.util.ListResourceBundle;

public class ADFSecurityMessages_tr extends ListResourceBundle
{
  /**
   * Returns the shared array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must be non-null Strings and values non-null; {0} marks the first substitution argument.
   */
  static final Object[][] contents =
  {
    {       "80108",       "Unsupported credential store operation."},
    {       "80107",       "Invalid serializable credential."},
    {       "80106",       "Unable to locate the credential for key {0}."},
    {       "80105",       "Failed to delete credetial for key {0}."},
    {       "80104",       "Failed to fetch all credential."},
    {       "80103",       "Failed to fetch credential for key {0}."},
    {       "80102",       "Failed to store credential for key {0}."},
    {       "80101",       "Unable to initialize the credential store."},
    {       "80100",       "Invalid user."},
  };
}
