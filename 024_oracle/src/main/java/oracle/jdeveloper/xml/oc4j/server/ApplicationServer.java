package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.ElementList;

/**
 * The root of the embedded server's configuration (server.xml, element application-server); its
 * accessors are bound to the DOM by ApplicationServerBinding.
 */
public interface ApplicationServer
{
  ElementList getInitLibraries();
  InitLibrary createInitLibrary();
  InitLibrary createInitLibrary(String path);
  InitLibrary addInitLibrary(String path);

  ElementList getLibraries();
  Library createLibrary();
  Library createLibrary(String path);

  ElementList getApplications();
  Application createApplication();

  RmiConfig getRmiConfig();
  JmsConfig getJmsConfig();
  SepConfig getSepConfig();
  ElementList getWebSites();

  JavaCompiler getJavaCompiler();
  void setJavaCompiler(JavaCompiler compiler);
  JavaCompiler createJavaCompiler();

  Boolean getLocalhostIsAdmin();
  void setLocalhostIsAdmin(Boolean localhostIsAdmin);
  Integer getTaskmanagerGranularity();
  void setTaskmanagerGranularity(Integer granularity);
  Integer getTaskmanagerInterval();
  void setTaskmanagerInterval(Integer interval);
  String getTransactionLog();
  void setTransactionLog(String transactionLog);

  GlobalApplication getGlobalApplication();

  GlobalWebAppConfig getGlobalWebAppConfig();

  /** Where deployed applications' generated files go (relative to server.xml); null: the default. */
  String getDeploymentDirectory();
}
