/*
 * Declares the session deployment element of orion-ejb-jar.xml, which
 * EnterpriseBeans.createSessionDeployment makes. Besides what EjbDeployment gives, the bean name
 * and the reference mappings, it adds a list of IOR security configs and many tuning attributes.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SessionDeployment extends EjbDeployment
{
  /**
   * Each entry, made by createIorSecurityConfig, can hold a transport config, an as-context and a
   * sas-context, each reachable through a getOrCreate accessor.
   */
  public ElementList getIorSecurityConfigs();
  public IorSecurityConfig createIorSecurityConfig();
  public String getPoolCacheTimeout();
  public void setPoolCacheTimeout(String value);
  public String getCallTimeout();
  public void setCallTimeout(String value);
  public String getCopyByValue();
  public void setCopyByValue(String value);
  public String getLocation();
  public void setLocation(String value);
  /**
   * Every tuning value is a string, numeric ones included, and this interface neither parses nor
   * checks them.
   */
  public String getMaxInstances();
  public void setMaxInstances(String value);
  public String getMinInstances();
  public void setMinInstances(String value);
  public String getMaxTxRetries();
  public void setMaxTxRetries(String value);
  public String getPersistenceFilename();
  public void setPersistenceFilename(String value);
  public String getTimeout();
  public void setTimeout(String value);
  public String getIdletime();
  public void setIdletime(String value);
  public String getMemoryThreshold();
  public void setMemoryThreshold(String value);
  public String getMaxInstancesThreshold();
  public void setMaxInstancesThreshold(String value);
  public String getResourceCheckInterval();
  public void setResourceCheckInterval(String value);
  public String getPassivateCount();
  public void setPassivateCount(String value);
  public String getWrapper();
  public void setWrapper(String value);
  public String getLocalWrapper();
  public void setLocalWrapper(String value);
}
