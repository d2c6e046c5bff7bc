// Stand-in for the WebDAV extension's preferences (oracle.jdevimpl.webdav.preference): the key its options are kept under in the IDE settings.
package oracle.jdevimpl.webdav.preference;

public class WebDAVOptions
{
  /** The settings key of the WebDAV options (named after the class, as the settings pages' keys are). */
  public static final String WEBDAV_OPTIONS = "WebDAVOptions";
}
