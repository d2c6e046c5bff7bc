package oracle.jdeveloper.xml.oc4j.website;

/**
 * A web site's configuration (element web-site of its file): the port its HTTP listener uses;
 * bound to the DOM by WebSiteBinding.
 */
public interface WebSite
{
  String getPort();

  void setPort(String port);
}
