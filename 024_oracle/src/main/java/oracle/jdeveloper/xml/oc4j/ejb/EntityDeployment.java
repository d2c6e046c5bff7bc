/*
 * Declares the accessors for an entity bean's deployment element in an OC4J EJB descriptor, on top
 * of the shared EjbDeployment contract. Repeated children are exposed as an ElementList, each with
 * its own create method for building a new entry. The single primary-key mapping child has read,
 * replace, create and get-or-create forms. Most settings are String-typed; two are Boolean
 * wrappers, and two flags offer both a String form and a primitive boolean form.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

public interface EntityDeployment extends EjbDeployment
{
  /**
   * Named values whose names tie them to the persistence-manager setting read by getPmName and
   * written by setPmName.
   */
  public static final String TOPLINK_PM_NAME = "toplink";
  public static final String OC4J_PM_NAME    = "orion";

  /**
   * Repeated security-config children; createIorSecurityConfig builds an element of the matching
   * type for this list.
   */
  public ElementList       getIorSecurityConfigs();
  public IorSecurityConfig createIorSecurityConfig();

  /**
   * Four forms for the single primary-key mapping child: read it, replace it, build a fresh
   * element, or fetch-or-build.
   */
  public PrimkeyMapping getPrimkeyMapping();
  public void setPrimkeyMapping(PrimkeyMapping value);
  public PrimkeyMapping createPrimkeyMapping();
  public PrimkeyMapping getOrCreatePrimkeyMapping();

  public ElementList     getCmpFieldMappings();
  public CmpFieldMapping createCmpFieldMapping();

  public ElementList   getFinderMethods();
  public FinderMethod  createFinderMethod();

  public String getPmName();
  public void   setPmName(String value);

  public String getCallTimeout();
  public void   setCallTimeout(String value);

  public String getClusteringSchema();
  public void   setClusteringSchema(String value);

  /**
   * A Boolean wrapper rather than a String, unlike most settings here, so a caller can get null
   * back as well as true or false.
   */
  public Boolean getCopyByValue();
  public void    setCopyByValue(Boolean value);

  public String  getDataSource();
  public void    setDataSource(String value);

  public Boolean getExclusiveWriteAccess();
  public void    setExclusiveWriteAccess(Boolean value);

  public String  getDoSelectBeforeInsert();
  public void    setDoSelectBeforeInsert(String value);

  public String  getInstanceCacheTimeout();
  public void    setInstanceCacheTimeout(String value);

  public String  getLocation();
  public void    setLocation(String value);

  public String  getIsolation();
  public void    setIsolation(String value);

  public String  getLockingMode();
  public void    setLockingMode(String value);

  public String  getMaxInstances();
  public void    setMaxInstances(String value);

  public String  getMinInstances();
  public void    setMinInstances(String value);

  public String  getMaxInstancesPerPk();
  public void    setMaxInstancesPerPk(String value);

  public String  getMinInstancesPerPk();
  public void    setMinInstancesPerPk(String value);

  public String  getMaxTxRetries();
  public void    setMaxTxRetries(String value);

  public String  getUpdateChangedFieldsOnly();
  public void    setUpdateChangedFieldsOnly(String value);

  public String  getDisableWrapperCache();
  public void    setDisableWrapperCache(String value);

  public String  getPoolCacheTimeout();
  public void    setPoolCacheTimeout(String value);

  public String  getTable();
  public void    setTable(String value);

  public String  getValidityTimeout();
  public void    setValidityTimeout(String value);

  public String  getForceUpdate();
  public void    setForceUpdate(String value);

  public String  getWrapper();
  public void    setWrapper(String value);

  public String  getLocalWrapper();
  public void    setLocalWrapper(String value);

  public String  getDelayUpdatesUntilCommit();
  public void    setDelayUpdatesUntilCommit(String value);
  /**
   * Boolean views of the same setting as the String getter and setter above; how the String maps
   * to true or false is up to the implementing class.
   */
  public boolean isDelayUpdatesUntilCommit();
  public void    setDelayUpdatesUntilCommitAsBoolean(boolean value);

  public String  getFindByPrimaryKeyLazyLoading();
  public void    setFindByPrimaryKeyLazyLoading(String value);
  public boolean isFindByPrimaryKeyLazyLoading();
  public void    setFindByPrimaryKeyLazyLoadingAsBoolean(boolean value);
}
