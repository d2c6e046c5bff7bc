package oracle.adf.share.security.resource;

import java.util.ListResourceBundle;

public class ADFSecurityMessages_zh_CN extends ListResourceBundle
{
  /**
   * Hands out the shared static array, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Same keys and text as the other locale bundles; ListResourceBundle rejects null keys or values
   * when building its lookup.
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
