package oracle.jdeveloper.xml.oc4j.website;

import oracle.javatools.xml.bind.ElementList;

/**
 * A web site's configuration (element web-site of its file): the port its HTTP listener uses and
 * the web applications bound to it; bound to the DOM by WebSiteBinding.
 */
public interface WebSite
{
  String getPort();

  void setPort(String port);

  ElementList getWebApps();

  WebApp createWebApp();
}
