/*
 * Wraps one user's login name, nickname and User handle. The DN and GUID are not stored but are
 * read from the handle on each call. A UtilException from the handle is logged only when debugging
 * is on and is turned into a null return, so callers must treat a null DN or GUID as unavailable.
 */
package oracle.security.sso.server.ldap;

import oracle.ldap.util.User;
import oracle.ldap.util.UtilException;
import oracle.security.sso.server.util.SSODebug;

public class UserProperties {
  
  private static String CLASS_NAME = "UserProperties";
  
  private String loginName = null;
  private User   userHandle = null;
  private String nickName = null;

  public UserProperties(String loginName,
                        User   userHandle,
                        String nickName) {
      this.userHandle = userHandle;
      this.loginName = loginName;
      this.nickName = nickName;
  }
  
  public String getLoginName() {
    return loginName;
  }
  
  public String getNickName() {
      return nickName;
  }
  
  public String getDn() {
      String dn = null;
      
      try {
          // userHandle must be non-null, since a null handle throws a NullPointerException here
          // that the catch does not handle; getGuid has the same rule.
          dn = userHandle.getDN();
      } catch (UtilException e) {
          if (SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + ":Could not retrieve user DN", e);
      }
      return dn;
  }
  
  public String getGuid() {
      String guid = null;
      
      try {
          guid = userHandle.getGUID();
      } catch (UtilException e) {
          if (SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + ":Could not retrieve user GUID", e);
      }
      return guid;
  }

  public User getUserHandle() {
      return userHandle;
  }
  
  
  
}
