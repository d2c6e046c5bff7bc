package oracle.jdeveloper.xml.oc4j.website;

/**
 * A web application bound to a web site (element web-app of its file): the application it
 * belongs to; bound to the DOM by WebSiteBinding.
 */
public interface WebApp
{
  String getApplication();

  void setApplication(String application);

  String getName();

  void setName(String name);

  /** The context root the web application is bound at. */
  String getRoot();

  void setRoot(String root);
}
