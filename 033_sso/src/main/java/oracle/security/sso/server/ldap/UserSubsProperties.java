/*
 * Keeps the nickname, DN and GUID of a user and of its subscriber together as six strings. The
 * constructor sets them once, and the getters return them unchanged.
 */
package oracle.security.sso.server.ldap;

// Class to store the user and subscriber object properties
//
public class UserSubsProperties {
  private String m_usrNickName = null;
  private String m_usrDN       = null;
  private String m_usrGUID     = null;
  private String m_subNickname = null;
  private String m_subDN       = null;
  private String m_subGUID     = null;

  /**
   * Arguments come as the user triple, then the subscriber triple. All six are plain Strings, so
   * swapping two still compiles, and a null is stored as given.
   */
  public UserSubsProperties(String usrNickname, String usrDN, String usrGUID,
                            String subNickname, String subDN, String subGUID) {
    m_usrNickName = usrNickname;
    m_usrDN = usrDN;
    m_usrGUID = usrGUID;
    m_subNickname = subNickname;
    m_subDN = subDN;
    m_subGUID = subGUID;
  }

  public String getUserNickname() { 
    return m_usrNickName; 
  }

  public String getUserDN() { 
    return m_usrDN; 
  }

  public String getUserGUID() { 
    return m_usrGUID; 
  }

  public String getSubscriberNickname() { 
    return m_subNickname; 
  }

  public String getSubscriberDN() { 
    return m_subDN; 
  }

  public String getSubscriberGUID() { 
    return m_subGUID; 
  }

}
