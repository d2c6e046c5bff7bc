/*
 * Holds one subscriber's name, DN and GUID, plus an optional model id, the name of the attribute
 * used for user nicknames, and the Subscriber handle. Every value is set in a constructor and read
 * back unchanged through getters. SubscriberPropertiesPool caches these objects by subscriber
 * name, and UserRepositoryInterface.getSubscriber uses this type as its return type.
 */
package oracle.security.sso.server.ldap;

import oracle.ldap.util.Subscriber;

public class SubscriberProperties {
  private String       m_name = null;
  private String       m_dn = null;
  private String       m_guid = null;
  private String[]     m_search_bases = null;
  private String       m_user_nick_name_attr = null;
  private Subscriber   m_subsHandle = null;
  private String       m_wwc_sub_model_id = null;

  /**
   * Sets only name, DN, GUID and handle, so objects built here return null from getWWCSubModelId
   * and getUserNickNameAttributeName.
   */
  private SubscriberProperties(
    String             sub_name,  // subscriber name
    String             sub_dn,  // subscriber DN
    String             sub_guid,  // subscriber GUID
    Subscriber         subsHandle
  )
  {
    m_name = sub_name;
    m_dn = sub_dn;
    m_guid = sub_guid;
    m_subsHandle = subsHandle;
  }

  /**
   * Stores each argument as given, with no checks, so a null argument is passed straight back by
   * the matching getter.
   */
  public SubscriberProperties(
    String             sub_name,  // subscriber name
    String             sub_dn,  // subscriber DN
    String             sub_guid,  // subscriber GUID
    String             wwcModelID,
    String             usrNicknameAttr,
    Subscriber         subsHandle
  )
  {
    m_name = sub_name;
    m_dn = sub_dn;
    m_guid = sub_guid;
    m_wwc_sub_model_id = wwcModelID;
    m_user_nick_name_attr = usrNicknameAttr;
    m_subsHandle = subsHandle;
  }


  // ------------------------------------------------------------------
  // public APIs
  // ------------------------------------------------------------------

  public String getName() { 
    return m_name; 
  }

  public String getDn() { 
    return m_dn; 
  }

  public String getWWCSubModelId() { 
    return m_wwc_sub_model_id; 
  }

  public String getGuid() { 
    return m_guid; 
  }

  public String getUserNickNameAttributeName() {
    return m_user_nick_name_attr;
  }

  public String[] getSearchBases() {
    return m_search_bases;
  }

  public Subscriber getSubsHandle() {
    return m_subsHandle;
  }

}
