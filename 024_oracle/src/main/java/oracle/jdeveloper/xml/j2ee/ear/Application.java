package oracle.jdeveloper.xml.j2ee.ear;

import oracle.javatools.xml.bind.ElementList;

/**
 * The root of an enterprise application descriptor (application.xml): its display name and the
 * modules (EJB, web, application client, connector) the application is made of.
 */
public interface Application
{
  String getDisplayName();

  void setDisplayName(String displayName);

  /** The module elements, in document order. */
  ElementList getModules();

  /** A new module element, not yet added to getModules(). */
  Module createModule();

  Module addEjbModule(String ejb);

  Module addWebModule(String webUri, String contextRoot);

  Module addJavaModule(String javaName);

  Module addConnectorModule(String connector);
}
