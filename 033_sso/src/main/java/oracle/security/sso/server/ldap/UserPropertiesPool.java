/*
 * Caches UserProperties by exact, case-sensitive LDAP login name in a Hashtable whose entry count
 * is capped from a size given in kilobytes. Once the cap is reached, puts are skipped even for
 * names already present, and nothing is evicted. Lookups of uncached or null names return null.
 */
package oracle.security.sso.server.ldap;

import java.util.Hashtable;

import oracle.security.sso.server.util.SSODebug;

public class UserPropertiesPool {
  
  private Hashtable userProps = new Hashtable();
  private int cacheSize = 0;
  private int maxPoolSize = 0;
  private static int USER_OBJECT_SIZE = 100; // bytes
   
  public UserPropertiesPool(int poolSize) {  
      // Number of users per Kbytes
      if (SSODebug.getCurrentDebugLevel() >= SSODebug.DEBUG)
          SSODebug.print(SSODebug.DEBUG, "Initializing the UserProperties " +
                         "pool object with the size of " + poolSize + " Kbytes ..." );
      if (userProps == null) {
          userProps = new Hashtable();
      }
      // Assumes about 100 bytes per entry: a poolSize of 50 gives 50 * 1000 / 100 = 500. A
      // poolSize above 2147483 overflows int in the multiplication.
      maxPoolSize = (poolSize * 1000)/ USER_OBJECT_SIZE ;
    }
 
    public void setProperties(String ldapLoginName, UserProperties userProperty) {
      // Null names are ignored without logging, which matches getProperties returning null for
      // them.
      if (ldapLoginName == null) { 
        return;
      }
      
      // The test uses <=, so with a limit of 500 a put still succeeds while size is 500, leaving
      // 501 entries.
      if (userProps.size() <= maxPoolSize ) {
        userProps.put(ldapLoginName, userProperty);
      } else {
          if (SSODebug.getCurrentDebugLevel() >= SSODebug.DEBUG)
              SSODebug.print(SSODebug.DEBUG, "UserProperties pool is " +
                          "maxed out. UserProperties object is not cached");
      }
    }

    
    public UserProperties getProperties(String ldapLoginName) {
        if (ldapLoginName == null) {
            return null;
        } else {
            return (UserProperties) userProps.get(ldapLoginName);
        }
    }
    
}
