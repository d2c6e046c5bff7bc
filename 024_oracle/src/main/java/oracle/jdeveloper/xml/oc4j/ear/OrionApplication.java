/*
 * Typed view of the root orion-application element of an OC4J application descriptor, reached
 * through OrionApplicationIO or OrionApplicationNode. Repeated children come back as ElementList
 * getters, and single children as get, set and create triples. Root attributes are Boolean or
 * String accessors. In the callers shown, each created child is attached explicitly, either by
 * adding it to the matching list or by passing it to the setter.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.Log;

/**
 * Java bound interface for orion-application element.
 */
public interface OrionApplication
{
  public ElementList getEjbModules();
  public EjbModule createEjbModule();

  public ElementList getWebModules();
  public WebModule createWebModule();

  public ElementList getClientModules();
  public ClientModule createClientModule();

  public CommitCoordinator getCommitCoordinator();
  public void setCommitCoordinator(CommitCoordinator value);
  public CommitCoordinator createCommitCoordinator();

  public ElementList getSecurityRoleMappings();
  public SecurityRoleMapping createSecurityRoleMapping();

  public Persistence getPersistence();
  public void setPersistence(Persistence value);
  public Persistence createPersistence();

  /**
   * OrionApplicationUtil.addLibrary looks up a path, then calls createLibrary(path) and adds the
   * result to this list. addJdevGeneratedLibraries strips this list and refills it.
   */
  public ElementList getLibraries();
  public Library createLibrary();
  public Library createLibrary(String pathValue);
  public Library addLibrary(String pathValue);

  public ImportedSharedLibraries getImportedSharedLibraries();
  public void setImportedSharedLibraries(ImportedSharedLibraries value);
  public ImportedSharedLibraries createImportedSharedLibraries();
  /**
   * The util helpers use getOrCreate when they only update one child, as setDataSources and
   * setJaznData do.
   */
  public ImportedSharedLibraries getOrCreateImportedSharedLibraries();

  public Principals getPrincipals();
  public void setPrincipals(Principals value);
  public Principals createPrincipals();

  public ElementList getMailSessions();
  public MailSession createMailSession();

  public UserManager getUserManager();
  public void setUserManager(UserManager value);
  public UserManager createUserManager();

  public Log getLog();
  public void setLog(Log value);
  public Log createLog();

  public Jazn getJazn();
  public void setJazn(Jazn value);
  public Jazn createJazn();
  public Jazn getOrCreateJazn();

  public DataSources getDataSources();
  public void setDataSources(DataSources value);
  public DataSources createDataSources();
  /**
   * setDataSources calls this for a non-null URL and passes null to setDataSources to remove the
   * child.
   */
  public DataSources getOrCreateDataSources();

  public Connectors getConnectors();
  public void setConnectors(Connectors value);
  public Connectors createConnectors();

  public ElementList getResourceProviders();
  public ResourceProvider createResourceProvider();

  public NamespaceAccess getNamespaceAccess();
  public void setNamespaceAccess(NamespaceAccess value);
  public NamespaceAccess createNamespaceAccess();

  public Boolean getAutocreateTables();
  public void setAutocreateTables(Boolean value);

  public Boolean getAutodeleteTables();
  public void setAutodeleteTables(Boolean value);

  /**
   * maybeSetDefaultDataSource sets this to "jdbc/" + connection + "DS", for example "jdbc/hrDS"
   * for connection hr. OrionApplicationUtil.setDataSources clears it to null when data sources are
   * removed.
   */
  public String getDefaultDataSource();
  public void setDefaultDataSource(String value);

  public String getDeploymentVersion();
  public void setDeploymentVersion(String value);

  public Boolean getTreatZeroAsNull();
  public void setTreatZeroAsNull(Boolean value);

}
