package oracle.jdeveloper.xml.j2ee.ear;

/**
 * The web element of an application.xml module: the WAR's URI and its context root.
 */
public interface Web
{
  String getWebUri();

  void setWebUri(String webUri);

  String getContextRoot();

  void setContextRoot(String contextRoot);

  /** The context root, with a leading slash when forceSlash (ApplicationUtil.getContextRoot). */
  String getContextRoot(boolean forceSlash);
}
