/*
 * Looks up subscribers and users in an LDAP directory through a shared pool of JNDI contexts,
 * authenticates users by password or voice PIN, changes passwords, matches client certificates and
 * checks membership in an administrators group. initialize must run first, because it builds the
 * static context pool and the user-properties cache that every other static method reads.
 * Subscriber and user lookups are cached in static pools, so callers such as changeUserPwd and
 * getUserInfoByNickname resolve the subscriber, then the user within it, then act on the user
 * handle. Each directory operation borrows a context, retries at most once after a communication
 * or limit error, discards broken contexts as stale and returns healthy ones in a finally block.
 * When the directory rejects a password, authenticate and changeUserPwd fall back to a database
 * function that migrates the password on demand.
 */
package oracle.security.sso.server.ldap;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.ldap.InitialLdapContext;

import oracle.ldap.util.CommunicationErrorException;
import oracle.ldap.util.Group;
import oracle.ldap.util.ModPropertySet;
import oracle.ldap.util.PasswordPolicyException;
import oracle.ldap.util.Property;
import oracle.ldap.util.PropertySet;
import oracle.ldap.util.PropertySetCollection;
import oracle.ldap.util.RootOracleContext;
import oracle.ldap.util.Subscriber;
import oracle.ldap.util.User;
import oracle.ldap.util.Util;
import oracle.ldap.util.UtilException;
import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.util.DBConnectionPool;
import oracle.security.sso.server.util.DBException;
import oracle.security.sso.server.util.DBUtil;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/**
 * All directory work happens in static methods that share the static pools declared below, so
 * every caller in the process sees the same cached subscribers, cached users and pooled
 * connections.
 */
public class OIDUserRepository implements  UserRepositoryInterface {

   /**
    * Prefix put in front of some log messages so they can be traced to this class.
    */
   private static String CLASS_NAME = "OIDUserRepository: ";

   /**
    * Name that callers use for the default subscriber; getSubscriberProperties and isAdministrator
    * turn it into the directory's default-subscriber lookup instead of searching for a subscriber
    * with this name.
    */
   private static String DEFAULT_COMPANY = oracle.security.sso.util.SSOUtil.DEFAULT_COMPANY;

   /**
    * Caches SubscriberProperties by subscriber name; the default subscriber is stored under a null
    * key because getSubscriberProperties maps DEFAULT_COMPANY to null before both the lookup and
    * the store.
    */
   private static SubscriberPropertiesPool subPool = new SubscriberPropertiesPool();

   /**
    * UserPropertiesPool - caches UserProperties objects keyed by subscriber guid and user name
    */
    private static UserPropertiesPool userPropertiesPool = null;
 
   /**
    * pool of directory contexts. it is thru this that we get OID connections
    */
   private static DirContextPool m_dir_ctx_pool = null;

   private static int OID_MIN_POOL_SIZE = 5;

   private static int OID_MAX_POOL_SIZE = 25;

   /**
    * Public aliases of the Util identity types, for callers that pass userType to
    * getUserProperties without depending on Util directly.
    */
   public static final int OID_USER = Util.IDTYPE_SIMPLE;

   public static final int WINDOWS_USER = Util.IDTYPE_WINDOWS;

   public static final int WINDOWS_KERBE_USER = Util.IDTYPE_KERB_PRINCIPAL;

   /**
    * Directory attribute read by validateUserCertificate; each value is compared byte by byte with
    * the certificate the client presented.
    */
   public static final String USER_CERTIFICATE_ATTRIBUTE = "usercertificate";

   /**
    * GUID attribute read for subscribers in getSubscriberProperties and for both users and
    * subscribers in getUserInfoByDN.
    */
   public static final String ORCL_GUID_ATTRIBUTE        = "orclguid";

   /** 
    * Company nickname attribute
    */
   public static final String ORCL_SUBS_NICKNAME_ATTRIBUTE = "orclsubscribernicknameattribute";

   private static final String NULL_STR = "";

   /**
    * Relative DN of the SSO administrators group; isAdministrator appends a comma and the
    * subscriber DN to it, and initialize replaces it when given a non-null value.
    */
   private static String     m_ssoAdminGrpDN     = SSOUtil.SSO_ADMIN_DN_PREFIX;

   private static String USER_NICKNAME_ATTR = null;

   //
   //  Initialize the OID user repository.
   //
   public static void initialize (String OIDServerHost,            //master server host name.
                                  int OIDServerPort,               //OID master port number
                                  String SSOAppDN,                 //SSO Server DN to use for connecting
                                                                   // to OID
                                  String SSOPasswd,                //Password for the SSO Server DN
                                                                   // to be used for OID connection
                                  String webDirURL,                //webdir URL
                                  int numOIDConnection,              //Min no. of connections in the OID cache pool
                                  int maxOIDConn,                    //Max no. of connections in the OID cache pool
                                  int minOIDConn,                     
                                  int OIDUserPropPoolSize,         //User property pool size
                                  String SSOAdminGrpDN)            //SSO Administrators group DN
{
   // A null group DN keeps the default prefix from SSOUtil, so the group is still located relative
   // to each subscriber.
   if (SSOAdminGrpDN != null) m_ssoAdminGrpDN = SSOAdminGrpDN;

   try
   {
      if (SSODebug.dbgMsg) 
      {
       SSODebug.print (SSODebug.DEBUG, " Initializing OID connection objects ...");
      }

      if (SSODebug.dbgMsg) 
      {
       SSODebug.print (SSODebug.DEBUG, " Setting max number of connections to " +
                                    maxOIDConn+ " in the OID cache pool");

       SSODebug.print (SSODebug.DEBUG, " Setting minimum number of connections to " +
                                     numOIDConnection+ " in the OID cache pool");
      }

      // Builds the shared context pool with the JDK's LDAP context factory; the SSO application DN
      // and password given here are the identity the pooled contexts use, and changeUserPwd reads
      // them back from the pool to rebind a context after binding it as an end user.
      // numOIDConnection, maxOIDConn and minOIDConn are passed in that order.
      m_dir_ctx_pool = new DirContextPool
                      ("com.sun.jndi.ldap.LdapCtxFactory",
                       OIDServerHost,
                       OIDServerPort,
                       SSOAppDN,
                       SSOPasswd,
                       webDirURL, 
                       numOIDConnection,                   
                       maxOIDConn,
                       minOIDConn,
                       false);

      // Created only after the context pool was built; if the pool constructor throws, this line
      // is skipped and both static pools keep their previous values, which are null on a first
      // call.
      userPropertiesPool = new UserPropertiesPool(OIDUserPropPoolSize);

    if (SSODebug.dbgMsg) 
    {
      SSODebug.print (SSODebug.DEBUG, " Initializing OID connection objects ... Done");
    }
   }
   catch (NamingException e)
   {
    // Exceptions are logged and not rethrown, so initialize returns normally even when no pool was
    // built, and callers cannot tell from the call itself whether setup worked.
    SSODebug.print (SSODebug.ERROR, " Naming Exception while creating LDAP connection pool: ",e);
    SSODebug.print (SSODebug.ERROR, " Check the OID server, " + OIDServerHost + ":" + OIDServerPort+ " availability ");
   }
   catch (Exception e)
   {
       SSODebug.print (SSODebug.ERROR, " Exception while creating OID connections: ",e);
   }
} 

public UserProperties getUser(String userName, SubscriberProperties subsProperties)
{
            return null;
}

public SubscriberProperties getSubscriber (String subsName)
{
    return null;
}

/**
 * Returns cached subscriber properties or, on a cache miss, reads the subscriber's DN, GUID and
 * user-nickname attribute name from the directory, wraps them with the Subscriber handle and
 * caches the result. Failures surface as DirectoryException with a message key:
 * internal_server_try_later_err or internal_server_try_again_err after a second connection or
 * limit error, sub_not_found_err or unexp_err otherwise.
 */
public static SubscriberProperties getSubscriberProperties(String subscriberName)
                                                    throws DirectoryException
{
    String                    l_dn                    = null;
    SubscriberProperties      l_subsProps             = null;
    SubscriberProperties      l_subs_props             = null;
    InitialLdapContext dir_ctx = null;
    RootOracleContext            rootContext             = null;

    l_subs_props = null;
    if (SSODebug.dbgMsg)
    {
        SSODebug.print (SSODebug.DEBUG, " Getting subscriber properties from cache ");
    }

    //if subscriberName is "default" then pass null.
    if (subscriberName != null && subscriberName.equals(DEFAULT_COMPANY))
    {
         // DEFAULT_COMPANY and null share the cache slot keyed by null, and both load the
         // directory's default subscriber. An empty string is not mapped here: it also loads the
         // default subscriber below, but it is cached under the key "" and its instName stays "".
         subscriberName = null; 
    }

    // A cache hit returns without borrowing a connection, so after the first load of a subscriber
    // later calls do no directory work for it.
    l_subsProps = subPool.getProperties(subscriberName);
    if (l_subsProps != null)
    {
        if (SSODebug.dbgMsg)
        {
           SSODebug.print(SSODebug.DEBUG, "Returning  subscriber object from cache");
        }
        return l_subsProps;
    }

    if (SSODebug.dbgMsg)
    {
        SSODebug.print (SSODebug.DEBUG, " Getting subscriber properties from OID ");
    }

    String guid = null;

    int attempts = 0; // number of retries

    boolean tryAgain = true;

    // At most two passes: attempts starts at 0 and grows only on communication or limit errors,
    // and the second such error throws instead of looping. Example: a CommunicationException on
    // pass one sets attempts to 1 and the loop runs again with a fresh context; another on pass
    // two sets it to 2 and throws internal_server_try_later_err.
    while (tryAgain && attempts < 2)
    {
        try
        {
            // A context is borrowed on each pass; the finally block returns it unless a catch has
            // already discarded it as stale and set dir_ctx to null.
            dir_ctx = m_dir_ctx_pool.getConnection();
            if (SSODebug.dbgMsg)
            {
              SSODebug.print(SSODebug.DEBUG, "Before new RootOracleContext ");
            }
            rootContext = new RootOracleContext (dir_ctx);
            if (SSODebug.dbgMsg)
            {
              SSODebug.print(SSODebug.DEBUG, "After new RootOracleContext ");
            }
            long startTime = 0;
            Subscriber l_subs;

            if (SSODebug.perfMsg)
            {
              startTime = System.currentTimeMillis ();
            }

            // Null or empty name selects the default subscriber through IDTYPE_DEFAULT with no
            // name; any other name is searched as a simple identifier.
            if (subscriberName == null ||
                  subscriberName.equals (""))
            {
              if (SSODebug.dbgMsg)
              {
                SSODebug.print (SSODebug.DEBUG, "creating default subscriber");
              }
              l_subs = rootContext.getSubscriber (dir_ctx,
                                                  Util.IDTYPE_DEFAULT,
                                                  null,
                                                  null);
              if (SSODebug.dbgMsg)
              {
                SSODebug.print (SSODebug.DEBUG, "done creating subscriber");
              }
            }
            else
            {
               if (SSODebug.dbgMsg)
               {
                SSODebug.print (SSODebug.DEBUG, "creating non null subscriber");
               }
                l_subs = rootContext.getSubscriber (dir_ctx,
                                                    Util.IDTYPE_SIMPLE,
                                                    subscriberName,
                                                    null);
               if (SSODebug.dbgMsg)
               {                                                   
                 SSODebug.print (SSODebug.DEBUG, "done creating subscriber");
               }
            }
            if (SSODebug.dbgMsg)
            {
              SSODebug.print (SSODebug.DEBUG, "before l_subs.getDN");
            }
            // The DN is read through the same borrowed context and stored in the properties that
            // this method caches.
            l_dn = l_subs.getDN(dir_ctx);
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Subscriber DN: " + l_dn);
            }

            // Only orclguid is requested, so the loop below expects every returned property to
            // carry that name.
            String[] attrNames = new String[1];
            attrNames[0] = ORCL_GUID_ATTRIBUTE;

            //Obtain guids
            PropertySetCollection props = l_subs.getProperties(dir_ctx,
                                                                             attrNames);
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Subscriber properties retrieved for " + l_dn);
            }

            // Walks every value of every property set; guid ends as the last value seen, so when
            // several values come back the last one wins, and when none come back guid stays null.
            // A property with any other name aborts with a DirectoryException saying the GUID
            // could not be read.
            for (int i = 0; i < props.size(); i++)
            {
                PropertySet pset = props.getPropertySet(i);
                for (int j = 0; j < pset.size(); j++)
                {
                    Property property = pset.getProperty(j);
                    if (!property.getName().equals(attrNames[0]))
                    {
                       throw new DirectoryException ("Can not get GUID attribute");
                    }
                    for (int k = 0; k < property.size(); k++)
                    {
                      guid = (String)property.getValue(k);
                      if (SSODebug.dbgMsg)
                      {
                        SSODebug.print(SSODebug.DEBUG, "Subscriber property guid : " + guid);
                      }
                    }
                }
            }
            //Obtain user nick name attribute
            PropertySetCollection l_userNickNameAttrCol = l_subs.getProperties(dir_ctx,
                                                                               3,
                                                                               null);
            // Reads, from the first property set, the first value of orclcommonnicknameattribute,
            // which names the attribute that holds user nicknames for this subscriber;
            // getUserProperties later asks each user entry for exactly that attribute.
            String l_userNickNameAttr = 
                   (String)l_userNickNameAttrCol.getPropertySet(0).getProperty("orclcommonnicknameattribute").getValue(0);
            if (SSODebug.infoMsg)
            {
              SSODebug.print (SSODebug.INFO, "User nickname attribute: "+l_userNickNameAttr);
            }

            if (SSODebug.perfMsg)
            {
                long endTime = System.currentTimeMillis() - startTime;
                SSODebug.logPerfMesg ("OID API - RootOracleContext.getSubscriber() took: " +
                                     endTime + " ms");
            }

            String instName = "";
            if (SSODebug.dbgMsg)
            {
                SSODebug.print (SSODebug.DEBUG, "before equals");
            }
            // Gives the default subscriber the readable name DEFAULT_COMPANY inside the cached
            // object while its cache key stays null; a named subscriber keeps the name as the
            // caller passed it.
            if (subscriberName == null)
            {
                if (SSODebug.dbgMsg)
                {
                    SSODebug.print (SSODebug.DEBUG, "subscriber is default subs");
                }
                instName = DEFAULT_COMPANY;
            }
            else
            {
               if (SSODebug.dbgMsg)
               {
                  SSODebug.print (SSODebug.DEBUG, "subscriber: " + subscriberName);
               }
               instName = subscriberName;
            }

            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, " Creating Subscriber Object ");
               SSODebug.print(SSODebug.DEBUG, " l_nickname: " + instName);
               SSODebug.print(SSODebug.DEBUG, " l_dn " + l_dn);
               SSODebug.print(SSODebug.DEBUG, " l_guid " + guid);
            }

            // Passes subscriberName as it now stands, so the default subscriber reaches DBUtil as
            // null rather than as DEFAULT_COMPANY.
            String wwSubModid = DBUtil.getWWCSubModelId( subscriberName);
            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, " l_wwc_ subscriber_id " + wwSubModid);
            }
            // Keeping the Subscriber handle inside the properties lets getUserProperties search
            // for users without locating the subscriber again.
            l_subs_props = new SubscriberProperties(instName, 
                                                    l_dn, 
                                                    guid, 
                                                    wwSubModid,
                                                    l_userNickNameAttr,
                                                    l_subs);

            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, " Creating Subscriber Object done ... " + instName);
            }

            // Stored under the same possibly-null key used for the lookup above, so the next call
            // with that name or with DEFAULT_COMPANY hits the cache.
            subPool.setProperties (subscriberName, l_subs_props);
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, " Added the entry in the pool ");
            }

            // exit loop
            tryAgain = false;
        }
        catch (CommunicationException e)
        {
            SSODebug.print (SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
            // The broken context is handed back as stale instead of being returned for reuse;
            // setting dir_ctx to null keeps the finally block from freeing it a second time.
            m_dir_ctx_pool.freeStaleContext(dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }
        }
        catch (UtilException e)
        {
            // The library wraps connection failures in UtilException; checkCommException separates
            // those, which are retried, from real lookup failures, which end at once with
            // sub_not_found_err.
            if (checkCommException(e))
            {
                SSODebug.print (SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
                m_dir_ctx_pool.freeStaleContext(dir_ctx);
                dir_ctx = null;
                attempts++;
                if (attempts > 1)
                {
                    throw new DirectoryException("internal_server_try_later_err");
                }
            }
            else
            {
                SSODebug.print(SSODebug.ERROR, " Could not get attributes for subscriber, " + subscriberName, e);
                throw new DirectoryException("sub_not_found_err");
            }
        }
        catch (javax.naming.LimitExceededException e)
        {
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
            }
            // A limit error counts as an attempt but the context is not discarded, so the finally
            // block returns it to the pool and the next pass borrows again.
            attempts++;
            if (attempts > 1)
                throw new DirectoryException ("internal_server_try_again_err");
        }
        catch(Exception e)
        {
            // Any other exception ends the loop immediately with unexp_err; it is not retried.
            SSODebug.print(SSODebug.ERROR, "Could not get attributes for subscriber, " + subscriberName+e.toString());
            throw new DirectoryException ("unexp_err");
        }
        finally
        {
            // Runs after every pass, successful or not, so a context borrowed on pass one is back
            // in the pool before pass two borrows another.
            if (dir_ctx != null)
            {
                m_dir_ctx_pool.free(dir_ctx);
                dir_ctx = null;
            }
        }
    }//end while
    if (SSODebug.dbgMsg)
    {
        SSODebug.print(SSODebug.DEBUG, " Returning Subscriber Object ");
    }
    // Non-null on every normal exit: the loop ends only after l_subs_props has been assigned, or
    // by throwing.
    return l_subs_props;
  }

  /**
   * Looks up a user inside an already resolved subscriber, using the user cache keyed by
   * subscriber GUID and user name. subProperties must not be null, because its GUID builds the
   * cache key and its Subscriber handle performs the search.
   */
  public static UserProperties getUserProperties(SubscriberProperties subProperties, String userName, int userType)
                                                throws DirectoryException 
  {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, "entry: getUserProperties ");
      }
      UserProperties userProperties = null;
      // Example: subscriber GUID G1 and user jdoe give the key G1~jdoe, so the same user name
      // under another subscriber gets its own entry. userType is not part of the key, so a cached
      // entry is returned whatever identity type the caller asks for.
      String userPoolKey = subProperties.getGuid() + "~" + userName;
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, "userPoolKey: " + userPoolKey);
      }

      userProperties = userPropertiesPool.getProperties(userPoolKey);
      if ( userProperties != null )
      {
        if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, " returning user properties from pool ");
        }
        return userProperties;
      }

      if (SSODebug.dbgMsg)
      {
        SSODebug.print (SSODebug.DEBUG, CLASS_NAME + " userName: "+userName+
                                        " userType = "+userType);
      }

      // Reuses the Subscriber handle cached in the subscriber properties; each call below also
      // receives the context borrowed for the current pass.
      Subscriber subHandle = subProperties.getSubsHandle();

      User user = null;
      int attempts = 0; // number of retries
      boolean tryAgain = true;
      InitialLdapContext dir_ctx = null;
      userProperties = null;
      long perfStartTime = 0L;
      while (tryAgain && attempts < 2)
      {
        try
        {
          String[] attrNames = new String[1];
          // Asks the directory only for the subscriber's user-nickname attribute, whose name
          // getSubscriberProperties read earlier.
          attrNames[0] = subProperties.getUserNickNameAttributeName();

          dir_ctx = m_dir_ctx_pool.getConnection(); 

          if (SSODebug.dbgMsg)
          {
            SSODebug.print(SSODebug.DEBUG, "before getUser()");
          }
          if (SSODebug.perfMsg)
          {  
           perfStartTime = System.currentTimeMillis ();
          }
          // The policy manager's auto-registration setting picks the lookup: a plain search that
          // reads the user's nickname, or a search that may return a user object the log calls
          // phantom.
          if (!AuthUtil.polManager.isAutoRegEnabled())
          {
            if (SSODebug.dbgMsg)
            {
              SSODebug.print(SSODebug.DEBUG, "###auto registration not enabled");
            }
            user = subHandle.getUser( dir_ctx, 
                                      userType,
                                      userName,         
                                      attrNames);
           // Reads the nickname attribute on the found user; the first value of the first property
           // set becomes the nickname stored in UserProperties.
           PropertySetCollection l_pscUser = user.getProperties (dir_ctx,
                                                                 attrNames,
                                                                 true);
           PropertySet l_psUser = l_pscUser.getPropertySet(0);
           Property l_aucAtt = l_psUser.getProperty(subProperties.getUserNickNameAttributeName ());
           String l_userNickName = (String)l_aucAtt.getValue(0);
           if (SSODebug.perfMsg)
           {
           long endtTime = System.currentTimeMillis() - perfStartTime;
           SSODebug.logPerfMesg ("OID API - subscriber.getUser() took: " +
                                 endtTime + " ms");
           }

           if (SSODebug.dbgMsg)
           {
            SSODebug.print(SSODebug.DEBUG, "after getUser()");
            SSODebug.print(SSODebug.DEBUG, "after get dn. userdn:"+user.getDN());
            SSODebug.print(SSODebug.DEBUG, "after getGUID. userGUID:"+user.getGUID());
            SSODebug.print(SSODebug.DEBUG, "user nickname value:"+l_userNickName);
           }  
           userProperties=new UserProperties (userName, user, l_userNickName);
           // Only this branch stores the result in the cache; the auto-registration branch builds
           // a fresh UserProperties on every call.
           userPropertiesPool.setProperties (userPoolKey, userProperties);

           if (SSODebug.dbgMsg)
           {
            SSODebug.print(SSODebug.DEBUG, "after setProperties. before return");
           }
          }
          else
          {
            if (SSODebug.dbgMsg)
            {
              SSODebug.print(SSODebug.DEBUG, "###auto registration IS enabled");
            }
            
            // The auto-registration lookup reads no attributes afterwards, because the log marks
            // the returned user as one on which no operations should be called; the login name
            // itself is stored as the nickname.
            user = subHandle.getUser( dir_ctx, 
                                      userType,
                                      userName,         
                                      null,
                                      attrNames,
                                      true);

            if (SSODebug.dbgMsg)
            {            
            SSODebug.print(SSODebug.DEBUG, "user is phantom!! do not call any operations on it");
            }
            userProperties=new UserProperties (userName, user, userName);
          } 
            // Reached by both branches, so either way a single successful pass ends the loop.
            tryAgain = false;
        }
        catch (CommunicationException e)
        {
            SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
            m_dir_ctx_pool.freeStaleContext(dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }
        }
        catch (UtilException e)
        {
            if (checkCommException(e))
            {
                // Same stale-context handling as for a direct CommunicationException: discard,
                // count an attempt, retry once, then throw.
                SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
                m_dir_ctx_pool.freeStaleContext(dir_ctx);
                dir_ctx = null;
                attempts++;
                if (attempts > 1)
                {
                    throw new DirectoryException("internal_server_try_later_err");
                }
            }
            else
            {
                // A UtilException not caused by a lost connection means the user could not be
                // read, and it ends the lookup with auth_fail_exception.
                SSODebug.print(SSODebug.ERROR, "Could not get attributes for user, " + userName, e);
                throw new DirectoryException ("auth_fail_exception");
            }
        }
        catch (javax.naming.LimitExceededException e)
        {
            if (SSODebug.dbgMsg)
            {
              SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
            }
            attempts++;
            if (attempts > 1)
            {
               throw new DirectoryException ("internal_server_try_again_err");
            }
        }
        catch(Exception e)
        {
            SSODebug.print(SSODebug.ERROR, "can not get attributes for user, " + userName, e);
            throw new DirectoryException ("unexp_err");
        }
        finally
        {
            if (dir_ctx != null)
            {
                m_dir_ctx_pool.free(dir_ctx);
                dir_ctx = null;
            }

        }
      } //end while
      // On a normal exit this holds the properties built in the last pass; the loop cannot end
      // without assigning them or throwing.
      return userProperties;
}

  /**
   * Returns the user properties object for the given user name within the
   * given subscriber.
   *
   * @param user_Name     User name used to login
   * @param subNickName   Nickname of the subscriber (ie company) that the user should belong to
   * @param userType      Identity type of the user name (for example OID_USER or WINDOWS_USER)
   * @return the user properties, or null if no user object was returned
   * @exception DirectoryException when user could not be retrieved
   */
  public static UserProperties getUserProperties(String user_Name,
                                                 String subNickName,
                                                 int userType)
                                                 throws DirectoryException
  {
      SubscriberProperties subProperties = null;
      UserProperties userProperties = null;
      try
      {
        subProperties = null;
        // Resolves the subscriber through its cache first; the name may be DEFAULT_COMPANY or null
        // for the default subscriber.
        subProperties = getSubscriberProperties(subNickName);
        if (subProperties == null)
        {
            if (SSODebug.dbgMsg)
            {
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Subscriber: " + subNickName + "not found") ;
            }
        }
        userProperties = null;
        if (SSODebug.dbgMsg)
        {
         SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Get User properties");
        }
        // Uses the two-argument lookup above, which consults the user cache before the directory.
        userProperties = getUserProperties(subProperties, user_Name, userType);
        if (userProperties != null)
       {
          return userProperties;
       }
       if (SSODebug.dbgMsg)
       {
          SSODebug.print( SSODebug.DEBUG,CLASS_NAME + "User object not returned for user: " + user_Name);
       }
       return null;
       }
       catch(Exception e)
       {
          // Every failure from either lookup, including the retry-exhaustion errors, is rethrown
          // as user_not_found_err, so the specific message keys from the inner calls do not reach
          // the caller of this overload.
          SSODebug.print(SSODebug.ERROR, CLASS_NAME + "Exception while getting user properties", e);
          throw new DirectoryException ("user_not_found_err");
       }
  }

  /**
   * Calls a stored database function through a pooled JDBC connection to migrate a user's password
   * on demand and returns the VARCHAR it produces. authenticate and changeUserPwd compare the
   * result with SUCCESS or PASSWORDPOLICYERROR values; any failure here leaves the default result
   * ERROR, which both callers treat as a failed login or a wrong old password.
   */
  private static String onDemandPasswordMig(String username,
                                            String subscriber,
                                            String currentPwd,
                                            String newPwd)
  {
        CallableStatement l_func = null;
        Connection dbconn = null;

        String l_value = "ERROR"; //default value

	if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG,"in onDemandPasswordMig");
          SSODebug.print(SSODebug.DEBUG,"username: " +username);
          SSODebug.print(SSODebug.DEBUG,"realm: " + subscriber);
        }
        try
        {
          // A failure to get a database connection is logged and does not end the method; the call
          // below then fails and the method returns ERROR.
          dbconn = DBConnectionPool.getConnection();
          SSODebug.print(SSODebug.DEBUG, "got DB connection OK");
        }
        catch (DBException e1)
        {
          SSODebug.print(SSODebug.ERROR, "In class, " + CLASS_NAME +
                               ": Could not get the DB connection");
        }

        try
        {
         // Anonymous PL/SQL block: placeholder 1 receives the function result and placeholders 2
         // to 5 carry user name, subscriber name, current password and new password, in that
         // order.
         l_func = dbconn.prepareCall("begin ?:=  wwsso_ls_private.on_demand_password_mig_10g(?, ?, ?, ?); end;");
         l_func.registerOutParameter(1, java.sql.Types.VARCHAR);
         l_func.setString(2, username);
         l_func.setString(3, subscriber);
         l_func.setString(4, currentPwd);
	 
	 // A null new password is sent as an empty string; authenticate passes null here, while
	 // changeUserPwd passes the password the user asked for.
	 if (newPwd == null)
	    { newPwd = ""; } // change null to empty string          

         l_func.setString(5, newPwd);
         SSODebug.print(SSODebug.DEBUG, "before execute call");
	 l_func.execute();

         // The result must be read before the statement is closed on the next line.
         String value = l_func.getString(1);
	 l_func.close();
         l_func = null;

	 SSODebug.print(SSODebug.DEBUG, "after execute. l_value:"+value);
         l_value = value;

         // On success the connection is closed here, since the catch blocks close it only on
         // failure.
         if (dbconn != null)
            dbconn.close();
        }
        catch(SQLException e)
        {
          if (SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "SQL Exception received: " + e);
					    
          // handle connection errors, if present
          if (DBConnectionPool.processConnectionError(e) != true) 
	     {
              try 
	      {
                 if (l_func != null)
                    l_func.close();		 
	      }
	      catch(Exception e1) {SSODebug.print(SSODebug.DEBUG, "exception while closing l_func");}
              try { dbconn.close();} catch(Exception e1) 
	      {SSODebug.print(SSODebug.DEBUG, "exception while closing dbconn");}
           }
        }
        catch(Exception e)
        {
         // Any other failure prints the stack trace, closes whatever was opened and returns the
         // default ERROR.
         e.printStackTrace ();
         try 
	 { 
	   if (l_func != null)
	      l_func.close(); 
            	   
	   if (dbconn != null)
              dbconn.close(); 
	 }
	 catch(Exception e1)
         {SSODebug.print(SSODebug.DEBUG, "unknown exception in onDemandPasswordMig");}
        }
	return l_value;
   }

  /**
   *  Authenticates an end user against OID.
   *
   *  @param userProperties user to authenticate
   *  @param subProperties  subscriber the user belongs to
   *  @param password       user's password or voice PIN
   *  @param credType       credential type used for authentication
   *  @param authzMode      auth mode flag; "AUTHONLY" skips on-demand password migration
   *  @return 1 if the authentication succeeded
   *  @throws DirectoryException
   */
    public static int authenticate(UserProperties userProperties, SubscriberProperties subProperties,
      String password, String credType, String authzMode) throws DirectoryException, AuthenticationException, UnexpectedDirException, AcctLockoutException, PasswdWarnException, PasswdExpiredException, PasswdForceChangeException, PasswdGraceLoginException
   {
     if (SSODebug.dbgMsg)
     {
       SSODebug.print(SSODebug.DEBUG, "Entry: Authenticate user");
     }
    // Set to 1 only on success; every failure path below throws, so 1 is the only value this
    // method returns.
    int       retVal     = 0;

    // Null or empty passwords are refused before any connection is borrowed; this throw is outside
    // the retry loop and reaches the caller as it stands.
    if ( ( password == null ) || ( password.equals("") ) )
    {
       if (SSODebug.dbgMsg)
       {
          SSODebug.print(SSODebug.DEBUG, "password is null");
       }
       throw new AuthenticationException("null password error");
    }
    InitialLdapContext dir_ctx = null;

    int attempts = 0; // number of retries

    boolean tryAgain = true;

    while ( tryAgain && attempts < 2)
    {
      try
      {
        if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, "OK, ready to authenticate user");
        }
	if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, "before getconnection");
        }
        dir_ctx = m_dir_ctx_pool.getConnection();

	if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, "after getconnection");
        }

	// The User handle built during the user lookup is reused; each call below receives the context
	// borrowed for this pass.
	User user = userProperties.getUserHandle();
        
	if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, "after getUserHandle");
	}

        if (SSODebug.dbgMsg)
        {
         SSODebug.print(SSODebug.DEBUG,"before authenticate user");
        }
        // credType must not be null, because equals is called on it; the voice-PIN type checks
        // against a verifier attribute, any other value against the ordinary password.
        if (credType.equals (SSOUtil.CRED_TYPE_VOICEPIN))
        {
          if (SSODebug.dbgMsg)
          {
            SSODebug.print(SSODebug.DEBUG, "Authenticating using voice PIN");
          }
          if (SSODebug.dbgMsg)
          {
            SSODebug.print(SSODebug.DEBUG,"auth mode flag: " + authzMode);
          }
          // The name of the attribute holding the PIN verifier comes from the subscriber and
          // depends on authzMode, so the same PIN may be checked against different attributes for
          // different modes.
          String PwdVerifierAttr = subProperties.getSubsHandle().getPwdVerifierAttributeName (dir_ctx, authzMode);
	  if (SSODebug.dbgMsg)
          {
            SSODebug.print(SSODebug.DEBUG, "Authenticating against OID using voice PIN Attribute:"+
                                                    PwdVerifierAttr + " password: " +
                                                     "" + "***"); //hide password!!
          }

          if ( (password == null)||
              (password.equals("")))
	  {
            if (SSODebug.dbgMsg)
	    {
               SSODebug.print(SSODebug.DEBUG, "error: null password");
	    }
            throw new AuthenticationException("auth_fail_exception");
          }
	  long perfStartTime = 0L;
	  if (SSODebug.perfMsg)
          {
            perfStartTime = System.currentTimeMillis ();
          }
          // If this call returns, control reaches retVal = 1 below; if it throws, the catch blocks
          // decide between retrying, migrating the password or reporting a specific error.
          user.authenticateUser (dir_ctx,
                                 PwdVerifierAttr,
                                 password);
          if (SSODebug.perfMsg)
          {
	  long endTime = System.currentTimeMillis () - perfStartTime;
          SSODebug.logPerfMesg ("OID API - user.authenticateUser() spent: " + endTime + " ms");
          }
          if (SSODebug.dbgMsg)
	  {
            SSODebug.print(SSODebug.DEBUG, "auth with voice pin seems ok");
	  }
        }
        else
        {
          if ( (password == null)||
    	      (password.equals("")))
          {
            if (SSODebug.dbgMsg)
            {  SSODebug.print(SSODebug.DEBUG, "error: null password");
	    }
            throw new AuthenticationException("auth_fail_exception");
          }
          if (SSODebug.dbgMsg)
	  {
            SSODebug.print(SSODebug.DEBUG, "Authenticating against OID using username/password");
	  }
	  long perfStartTime = 0L;
          if (SSODebug.perfMsg)
          {
            perfStartTime = System.currentTimeMillis ();
          }
          // Password logins use the library's standard password credential type rather than a
          // subscriber-specific attribute.
          user.authenticateUser (dir_ctx,
                               User.CREDTYPE_PASSWD,
                               password);
          if (SSODebug.perfMsg)
          {
           long endTime = System.currentTimeMillis () - perfStartTime;
           SSODebug.logPerfMesg ("OID API - user.authenticateUser() spent: " + endTime + " ms");
          }
        }

	if (SSODebug.dbgMsg)
        {
         SSODebug.print(SSODebug.DEBUG, "after authenticate user");
         SSODebug.print(SSODebug.DEBUG, "Authentication successful!!");
        }

	// Success ends the loop; the finally block still returns the context to the pool.
	retVal = 1;  // 1= Successful Authentication
          tryAgain=false;
      } //end try

      catch (CommunicationException e)
      {
        SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
        // Discarding the context and retrying once lets a login succeed after a pooled connection
        // has gone stale.
        m_dir_ctx_pool.freeStaleContext(dir_ctx);
        dir_ctx = null;
        attempts++;
        if (attempts > 1)
        {
            throw new DirectoryException("internal_server_try_later_err");
        }
      } //end CommunicationException
      catch (UtilException e)
      {
        if (SSODebug.dbgMsg)
	{
         SSODebug.print(SSODebug.DEBUG, "OID UtilException", e);
        }

	// The communication check comes first, so a wrapped connection failure is retried before the
	// type-specific mapping below can turn it into an error for the user.
	if (checkCommException(e))
        {
            SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
            m_dir_ctx_pool.freeStaleContext (dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }
	}
        else if(e instanceof oracle.ldap.util.AuthFailureException)
            {
             if (SSODebug.dbgMsg)
              {
               SSODebug.print(SSODebug.DEBUG, "Util exception:AuthFailureException");
              }
	     // The migration function receives the user's nickname from the directory and the
	     // subscriber's name, not the login name the user typed.
	     String userNickName = userProperties.getNickName();
             String subscriber = subProperties.getName();
             // A null authzMode is treated as empty so equals cannot fail; only AUTHONLY skips
             // migration, which lets changeUserPwd run the migration itself with the new password.
             authzMode = ((authzMode == null) ? "" : authzMode);
  	     if (!(authzMode.equals ("AUTHONLY")))
  	     {
                	// Passes null as the new password, which onDemandPasswordMig sends as an empty
                	// string, so only the current password is checked and migrated.
                	String  migret = onDemandPasswordMig(userNickName, subscriber, password, null);
	         	// A successful migration counts as a successful login even though the directory
	         	// bind failed; the loop ends and the context is returned in the finally block.
	         	if (migret.equals("SUCCESS"))
                	{
        			 if (SSODebug.dbgMsg)
        			 {
        				 SSODebug.print(SSODebug.DEBUG, "On DEMAND MIGRATION SUCCESS!!");
        			 }
        			 retVal = 1;
	        		 tryAgain  = false;	//No more tries. break from loop
        		 }
        		 else if (migret.startsWith("PASSWORDPOLICYERROR") )
        		 {
                	if (SSODebug.dbgMsg)
                	{
               	 	 SSODebug.print(SSODebug.DEBUG, "PASSWORD POLICY ERROR!!");
                	}
                	// Any result starting with PASSWORDPOLICYERROR, for example
                	// PASSWORDPOLICYERRORMINLEN, is reported here as a forced password change,
                	// while changeUserPwd maps each suffix to its own message key.
                	throw new PasswdForceChangeException("pwd_force_change_err");
         		}
          		else
          		{
                		if (SSODebug.dbgMsg)
                		{
                   		SSODebug.print(SSODebug.DEBUG, "Unexpected error!!");
                		}
                		// ERROR and any other unrecognised result mean the password did not match,
                		// so the login fails.
                		throw new AuthenticationException("auth_fail_exception");
           		}
	     }
  	     else
	     {
  		SSODebug.print(SSODebug.DEBUG, "no on-demand. simply auth failed");
        	throw new AuthenticationException("auth_fail_exception");
	     }
          } //AuthFailureException ends
          else if (e instanceof oracle.ldap.util.AccountDisabledException)
          {
             // From here each UtilException subclass maps to its own exception type, which
             // changeUserPwd tells apart; disabled accounts and null passwords both become a plain
             // auth_fail_exception.
             SSODebug.print(SSODebug.ERROR, "USER ACCOUNT DISABLED EXCEPTION");
             throw new AuthenticationException("auth_fail_exception");
          }
          else if (e instanceof oracle.ldap.util.AccountLockedException)
          {
             if (SSODebug.dbgMsg)
              {
                  SSODebug.print(SSODebug.DEBUG, "USER ACCOUNT LOCKED");
              }
              throw new AcctLockoutException("acct_lock_err");
         }
         else if (e instanceof oracle.ldap.util.GraceLoginException)
         {
             if (SSODebug.dbgMsg)
              {
                  SSODebug.print(SSODebug.DEBUG, "Grace login period exception");
              }
              throw new PasswdGraceLoginException("pwd_grace_login_err");
         }
         else if (e instanceof oracle.ldap.util.MustChangeException)
         {
              if (SSODebug.dbgMsg)
              {
                  SSODebug.print(SSODebug.DEBUG, "Force change password exception", e);
              }
              throw new PasswdForceChangeException("pwd_force_change_err");
         }
         else if ( e instanceof oracle.ldap.util.PasswordExpiredException)
         {
              if (SSODebug.dbgMsg)
              {
                 SSODebug.print(SSODebug.DEBUG, "Password expired exception");
              }
             throw new PasswdExpiredException("pwd_exp_err");
         }
         else if ( e instanceof oracle.ldap.util.PasswordExpiredWarningException)
         {
              if (SSODebug.dbgMsg)
              {
                 SSODebug.print(SSODebug.DEBUG, "Password expired warning exception");
              }
              throw new PasswdWarnException("pwd_expiry_warn_err");
        }
        else if (e instanceof oracle.ldap.util.PasswordNullException)
        {
             if (SSODebug.dbgMsg)
             {
                 SSODebug.print(SSODebug.DEBUG, "Null password exception");
             }
             throw new AuthenticationException("auth_fail_exception");
        }
	    else if (e.isNamingException())
	    {
             SSODebug.print(SSODebug.ERROR, "It's a naming exception");
  		// The switch has only a default case, so every LDAP error code ends as
  		// UnexpectedDirException; the code and the wrapped naming exception are only logged.
  		int errNum = e.getLDAPErrorCode();
                SSODebug.print(SSODebug.ERROR, "OIDAPIERROR: !!"+errNum, e);
		SSODebug.print(SSODebug.ERROR, "Naming error string !!"+e.returnNamingException().toString());
	 	switch(errNum)
                {
	          default:
                      throw new UnexpectedDirException("unexpected_exception");
	        }
           }
           else
           {
	    if (SSODebug.dbgMsg)
	    {
               SSODebug.print(SSODebug.DEBUG, "Unexpected OID error", e);
	    }
            throw new UnexpectedDirException("unexpected_exception");
           }
          }
          catch (javax.naming.LimitExceededException e)
          {
            if (SSODebug.dbgMsg)
             SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
              // A limit error counts an attempt without discarding the context, which the finally
              // block returns before the next pass.
              attempts++;
              if (attempts > 1)
              {
                throw new DirectoryException ("internal_server_try_again_err");
              }
          }

          catch(Exception e)
          {
             // Any other exception ends authentication at once with UnexpectedDirException and no
             // retry.
             SSODebug.print(SSODebug.ERROR, "Unknown OID exception. Internal error", e);
	     throw new UnexpectedDirException("unexpected_exception");
          }
          finally
          {
            if (dir_ctx != null)
            {
                m_dir_ctx_pool.free(dir_ctx);
                dir_ctx = null;
            }
          }
     }//end while

    return retVal;
  }

  /**
   * Changes a user's password after checking the old one, resolving the user by simple name within
   * the given subscriber. When the directory rejects the old password it tries on-demand migration
   * with the new password instead. Returns normally on success; every failure becomes a
   * DirectoryException whose message is a key such as old_pwd_error or pwd_minlength_err.
   */
  public static void changeUserPwd(String userName, String subscriber,
      String oldPwd, String newPwd)
      throws DirectoryException
  {
     if (SSODebug.infoMsg)
     {
       SSODebug.print(SSODebug.INFO, "Entry: changeUserPwd ");
       SSODebug.print(SSODebug.INFO, "Parameters passed in are: "+
                                "username= " +userName+ " subscriber= "+subscriber);
     }

    int attempts = 0;
    boolean tryAgain = true;
    // Set when authenticate reports that the password must be changed; it makes the update run on
    // a context bound as the user, and the finally block then rebinds that context as the SSO
    // application.
    boolean forceChangePasswdFlag = false;

    InitialLdapContext dir_ctx = null;

    UserProperties userProperties      = null;

    SubscriberProperties subProperties      = null;

    User user = null;

    try
    {
     // getUserProperties below resolves the same subscriber again through the cache, so the
     // directory is read for it at most once.
     subProperties = getSubscriberProperties(subscriber);
     userProperties = getUserProperties(userName, subscriber, Util.IDTYPE_SIMPLE);
     user = userProperties.getUserHandle();
     if (SSODebug.dbgMsg)
     {
       SSODebug.print(SSODebug.DEBUG, "after getUserHandle. User DN: "+user.getDN());
     }
    }
    catch(DirectoryException e)
    {
      SSODebug.print(SSODebug.ERROR, "LDAP exception while changing the password: "+e.getMessage(),e);
      // Any DirectoryException from either lookup, including user_not_found_err, is reported as
      // internal_server_try_later_err.
      throw new DirectoryException("internal_server_try_later_err");
    }
    catch(Exception e)
    {
      SSODebug.print(SSODebug.ERROR, "LDAP exception while changing the password: "+e.getMessage(),e);
      throw new DirectoryException("pwd_unexpected_err");
    }

    try
    {
       // AUTHONLY stops authenticate from migrating with an empty new password on a failed bind;
       // the catch below runs the migration with both passwords instead.
       authenticate(userProperties, subProperties, oldPwd,
           oracle.security.sso.util.SSOUtil.CRED_TYPE_USERPASSWD,
           "AUTHONLY");
    }
    catch (AuthenticationException e)
    {
      SSODebug.print(SSODebug.DEBUG, "%%%%%%%%In change user password. auth failed");

  
      String	nickName = userProperties.getNickName();
      String subscr = subProperties.getName();
      // Migration with the real new password; SUCCESS ends the method without any directory
      // update.
      String  migret = onDemandPasswordMig(nickName, subscr, oldPwd, newPwd);

      if (migret.equals("SUCCESS"))
      {
          if (SSODebug.dbgMsg)
          {  SSODebug.print(SSODebug.DEBUG, "ON DEMAND MIGRATION SUCESS!!");
          }
          return;
      }
      else if (migret.equals("PASSWORDPOLICYERRORMINLEN") )
      {
                    // Exact result strings map to message keys: MINLEN to pwd_minlength_err,
                    // NONNUMERIC to pwd_achar_err, INHISTORY to pwd_inhistory_err; every other
                    // result, ERROR included, becomes old_pwd_error.
                    throw new DirectoryException("pwd_minlength_err");
      }
      else if (migret.equals("PASSWORDPOLICYERRORNONNUMERIC") )
      {
                    throw new DirectoryException("pwd_achar_err");
      }
      else if (migret.equals("PASSWORDPOLICYERRORINHISTORY") )
      {
                    throw new DirectoryException("pwd_inhistory_err");
      }
      else
      {
                    throw new DirectoryException("old_pwd_error");
      }
     }
     catch(UnexpectedDirException e)
     {
        if (SSODebug.dbgMsg)
	{
           SSODebug.print(SSODebug.DEBUG, "UnexpectedDirException");
	}
        // An unexpected directory error while checking the old password stops the change with
        // pwd_unexpected_err.
        throw new DirectoryException("pwd_unexpected_err");
     }
     catch (AcctLockoutException e)
     {
        if (SSODebug.dbgMsg)
	{
            SSODebug.print(SSODebug.DEBUG, "USER ACCOUNT LOCKED");
	}
        // A locked account is reported with the same key authenticate used, acct_lock_err.
        throw new DirectoryException("acct_lock_err");
     }
     catch (PasswdGraceLoginException e)
     {
       if (SSODebug.dbgMsg)
       {
         // A grace login still means the old password is right, so the exception is only logged
         // and the change goes ahead as for a normal login.
         SSODebug.print(SSODebug.DEBUG, "Grace login exception thrown", e);
       }
     }
     catch (PasswdForceChangeException e)
     {
          if (SSODebug.dbgMsg)
          {
               SSODebug.print(SSODebug.DEBUG, "Force change password exception thrown", e);
               SSODebug.print(SSODebug.DEBUG, "setting forceChangePasswdFlag to TRUE");
          }
	  // the password is then changed while bound as the user with the old password
		 forceChangePasswdFlag=true;
     }
    catch (PasswdExpiredException e)
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, "Password expired exception");
      }
      // An expired password stops the change with pwd_exp_err; no update is attempted.
      throw new DirectoryException("pwd_exp_err");

    }
    catch (PasswdWarnException e)
    {
      if (SSODebug.dbgMsg)
      {
        // An expiry warning also means the old password is right, so the change goes ahead.
        SSODebug.print(SSODebug.DEBUG, "Password expired warning exception");
      }
    }
    catch(DirectoryException e)
    {
          // Reached when authenticate ran out of retries on connection or limit errors.
          SSODebug.print(SSODebug.ERROR, "LDAP exception while changing the password: "+e.getMessage(),e);
          throw new DirectoryException("internal_server_try_later_err");
    }
    catch(Exception e)
    {
          SSODebug.print(SSODebug.ERROR, "Change Password failed", e);
          throw new DirectoryException("pwd_unexpected_err");
    }
    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, "before changing the password");
    }
    // Declared outside the retry loop and rebuilt at each attempt, so a retry sends the old and new
    // password entries only once.
    ModPropertySet props = new ModPropertySet();
	       
    // Same two-pass rule as the lookups: a second connection or limit error throws instead of
    // looping.
    while (tryAgain && attempts < 2)
    {
	try{
		if (SSODebug.dbgMsg)
	        {
		 SSODebug.print(SSODebug.DEBUG, "Deleting the old password.");
	    	}
		BasicAttribute oldPwdAttr = new BasicAttribute("userPassword", oldPwd);
      
		props = new ModPropertySet();
		// Each entry carries an operation code, the attribute name and one value: the old password
		// first, then the new one, both on userPassword.
		props.addProperty(6, "userPassword", oldPwd);
      		if (SSODebug.dbgMsg)
	        {
		 SSODebug.print(SSODebug.DEBUG, "Adding the new password.");
	    	}	      

		BasicAttribute newPwdAttr = new BasicAttribute("userPassword", newPwd);    

		props.addProperty(5, "userPassword", newPwd);

    		// The context is borrowed only after the modification set is built, and a fresh one is
    		// borrowed on each pass.
    		dir_ctx = m_dir_ctx_pool.getConnection(); 
    		
	        if (SSODebug.dbgMsg)
	        {
		 SSODebug.print(SSODebug.DEBUG, "Modifying password for user DN: "+user.getDN());
	    	}
	        // Rebind if force password change
		if(forceChangePasswdFlag == true) 
		{

			if (SSODebug.dbgMsg)
			{
			 SSODebug.print(SSODebug.DEBUG,"Force Change password TRUE" );
			}
			if (SSODebug.dbgMsg)
	        	{
			 SSODebug.print(SSODebug.DEBUG, "Modifying password for user DN: "+user.getDN());
		    	}

                 // Replaces principal and credentials in the pooled context's environment with the
                 // user's DN and old password; reconnect(null) then opens the connection again
                 // with that environment, so the update below runs as the user rather than as the
                 // SSO application.
                 dir_ctx.addToEnvironment (Context.SECURITY_PRINCIPAL, user.getDN());

		if (SSODebug.dbgMsg)
		{
		  SSODebug.print(SSODebug.DEBUG, "after adding Context.SECURITY_PRINCIPAL");
		}

		 dir_ctx.addToEnvironment (Context.SECURITY_CREDENTIALS, oldPwd);

		if (SSODebug.dbgMsg)
		{
		  SSODebug.print(SSODebug.DEBUG, "after adding old password as cred");
		}
                 dir_ctx.reconnect(null);

	        if (SSODebug.dbgMsg)
	        {
		  SSODebug.print (SSODebug.DEBUG, "after dir_ctx.reconnect as user");
		}
		}

		if (SSODebug.dbgMsg)
	        {
		 SSODebug.print(SSODebug.DEBUG, "before user.setProperties");
	    	}
	        // Applies both entries in one modification on the current context, bound as the user
	        // only in the forced-change case.
	        user.setProperties(dir_ctx,props);
	        if (SSODebug.dbgMsg)
	        {
		 SSODebug.print(SSODebug.DEBUG, "after user.setProperties");
	    	}

	        if (SSODebug.dbgMsg)
		{
	         SSODebug.print(SSODebug.DEBUG, "Change password successful");
		}

            tryAgain = false;
        }      
	catch (CommunicationException e)
        {
    	    SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
            m_dir_ctx_pool.freeStaleContext(dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }
     	 }
         catch (UtilException e)
         {
	    // Lost connections are retried once as elsewhere; the remaining branches map each
	    // password-policy failure from the directory to its own message key.
	    if (checkCommException(e))
            {
            SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
            m_dir_ctx_pool.freeStaleContext(dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }  
         }
	 else if (e instanceof oracle.ldap.util.PasswordNullException)
         {
            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, "Password Null exception: "+e);
            }
            // A null new password rejected by the directory becomes null_new_pwd_err.
            throw new DirectoryException("null_new_pwd_err");
         }
         else if (e instanceof oracle.ldap.util.PasswordInHistoryException)
         {
            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, "Password In History exception: "+e);
            }
            throw new DirectoryException("pwd_inhistory_err");
         }
         else if (e instanceof oracle.ldap.util.NumericCharacterException)
         {
            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, "Numeric character exception: "+e);
            }  
            throw new DirectoryException("pwd_achar_err");
         }
         else if (e instanceof oracle.ldap.util.IllegalValueException)
         {
            if (SSODebug.dbgMsg)
            {
               SSODebug.print(SSODebug.DEBUG, "Password illeglal value exception: "+e);
            }
            throw new DirectoryException("pwd_illegal_value");
	 }
         else if (e instanceof oracle.ldap.util.MinimumLengthException)
	 {
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Password minimum length exception: "+e);
            }
            throw new DirectoryException("pwd_minlength_err");
         }
	 else if (e instanceof PasswordPolicyException)
         {
            if (SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Password policy exception: "+e);
            }
            // The general policy exception is tested after the specific policy types, so those
            // keep their own keys and only other rule violations become pwd_rule_err.
            throw new DirectoryException("pwd_rule_err");
         }
         else
         {
         // Any other directory error logs its LDAP error code and wrapped naming exception and
         // ends the change with pwd_hng_err.
         int errNum = e.getLDAPErrorCode();
         SSODebug.print(SSODebug.ERROR, "Naming error string !!"+e.returnNamingException().toString());

         SSODebug.print(SSODebug.ERROR, "LDAP exception while changing the user password. LDAP error code = "
                                           +errNum, e);
         throw new DirectoryException("pwd_hng_err");
         }
      }
      catch (javax.naming.LimitExceededException e)
      {
	if (SSODebug.dbgMsg)
        {
         SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
        }
        attempts++;
        if (attempts > 1)
        {
              throw new DirectoryException ("internal_server_try_again_err");

        }
      } // end catch(LimitExceededException)

      catch(Exception e)
      {
          SSODebug.print(SSODebug.ERROR, "Change Password failed", e);
          throw new DirectoryException("pwd_unexpected_err");
      }
      finally
      {
        // A context rebound as the user must not go back to the pool in that state, or the next
        // borrower would work as that user; it is first bound again as the SSO application.
        if (dir_ctx != null)
        {
          if(forceChangePasswdFlag == true)
          {
            //rebind as SSO Server after reconnect with old password
            try
	    {
              SSODebug.print(SSODebug.DEBUG,"Force Change Password scenario - rebind as SSO Server");
  
              // The SSO application DN and password come from the pool, the same values initialize
              // gave it, so the context regains the identity the pool created it with.
              dir_ctx.addToEnvironment (Context.SECURITY_PRINCIPAL, m_dir_ctx_pool.getSSOAppDN());

              dir_ctx.addToEnvironment (Context.SECURITY_CREDENTIALS, m_dir_ctx_pool.getSSOPasswd());	  

	      if (SSODebug.dbgMsg)
	      {
		  SSODebug.print(SSODebug.DEBUG, "before reconnect");
	      }

              dir_ctx.reconnect(null);
	
	      if (SSODebug.dbgMsg)
	      {
		 SSODebug.print(SSODebug.DEBUG, "after reconnect");
	      }
	    }
	    catch(Exception e)
	    {
               SSODebug.print(SSODebug.ERROR, "Unexpected exception during Reconnect as SSO");
	       // If the rebind fails, the context is discarded as stale and this exception replaces
	       // any exception already on its way out of the try block.
	       m_dir_ctx_pool.freeStaleContext (dir_ctx);
               dir_ctx = null;
               throw new DirectoryException("internal_server_try_later_err");
	     }
          }
          // Only a context bound as the SSO application reaches this line; on a retry after a
          // stale context dir_ctx is null and nothing is freed here.
          m_dir_ctx_pool.free (dir_ctx);
          dir_ctx = null;
        }
   }
   }
  }

  /**
   * Tells whether the given exception is caused by a lost OID connection.
   *
   * @param e UtilException
   */
  private static boolean checkCommException(UtilException e)
  {
    // A connection loss arrives either as the library's CommunicationErrorException or as a
    // UtilException wrapping a JNDI CommunicationException; both count, anything else returns
    // false.
    if (e instanceof CommunicationErrorException)
    {
      return true;
    }
    else if ((e.isNamingException()) &&
             (e.returnNamingException() instanceof CommunicationException))
       {
        return true;
       } 
       return false;
     }

     /**
      * Returns true when any value of the user's usercertificate attribute equals userCertificate
      * byte for byte, false when none does or when userCertificate is null. Failures to read the
      * entry throw DirectoryException, after one retry for connection or limit errors.
      */
     public static boolean validateUserCertificate(String     userDN,
						    byte[]     userCertificate)
             throws DirectoryException
  {
    InitialLdapContext dir_ctx       = null;
    String[]           attrName      = new String[1] ;
    Attributes         attrs         = null;
    Attribute          userCert      = null;
    byte []            clientCert;
    NamingEnumeration  namingEnum;
    boolean            foundCert     = false;
    int                attempts      = 0;
    boolean            tryAgain      = true;
   
    long perfStartTime = 0L;
    long perfEndTime = 0L;
    
    if (SSODebug.dbgMsg) 
    {
       SSODebug.print(SSODebug.DEBUG, "Entry: validateUserCertificate");
    }

    if (SSODebug.perfMsg)
    {
       perfStartTime = System.currentTimeMillis();
    } 

    while ( tryAgain && attempts < 2)
    {
      try
      {
         dir_ctx = m_dir_ctx_pool.getConnection();

          // Retrieve user's certificate from OID
	 attrName[0] = USER_CERTIFICATE_ATTRIBUTE;

	 // Reads only the certificate attribute of the entry at userDN, using the SSO application's
	 // bound context.
	 attrs = dir_ctx.getAttributes(userDN, attrName) ;
         userCert = attrs.get(USER_CERTIFICATE_ATTRIBUTE) ;

         // The context goes back to the pool right after the read, so the comparison loop holds no
         // connection; setting dir_ctx to null keeps the finally block from freeing it twice.
         m_dir_ctx_pool.free (dir_ctx);
         dir_ctx = null;	
	
	
	 // If the entry has no certificate attribute, attrs.get returns null and this line throws,
	 // which the generic catch reports as unexp_err.
	 namingEnum = (NamingEnumeration)((userCert).getAll()) ;

	 // Loop through all entries and see if you can find a match with user's
	 // browser certificate.
	 while (namingEnum.hasMore () && !foundCert) 
	 {
	   // Each value is cast to a byte array; a value of any other type throws ClassCastException,
	   // which is also reported as unexp_err.
	   clientCert = (byte[])namingEnum.next() ;

	   if (SSODebug.dbgMsg) 
	   {
	      SSODebug.print(SSODebug.DEBUG, "User's browser certificate length:" +
					((userCertificate == null) ? "none" : String.valueOf(userCertificate.length)));
	      SSODebug.print(SSODebug.DEBUG, "User's directory certificate length:" +
					clientCert.length);
	   }
 
	   // Arrays of different lengths never match. Example: two 3-byte arrays that differ at index
	   // 1 pass the length test, the loop clears the flag at i = 1 and stops, and the next stored
	   // certificate is tried.
	   boolean bCalMatched = (userCertificate != null) &&
	                         (clientCert.length == userCertificate.length);

	   for (int i = 0; bCalMatched && i < clientCert.length; i++) 
	   {
	     if (clientCert[i] != userCertificate[i])
             {
		bCalMatched = false;
		break;
	     }
	   }	
		
	   if(bCalMatched) 
	   {
	     foundCert = true;   
	   }
	} // end while

	// Set after all values were checked or a match ended the scan early, so the certificate lookup
	// is never repeated once it has succeeded.
	tryAgain=false;
      }
      catch (CommunicationException ce)
      {
        SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", ce);
        m_dir_ctx_pool.freeStaleContext(dir_ctx);
        dir_ctx = null;
        attempts++;
        if (attempts > 1)
        {
           throw new DirectoryException("internal_server_try_later_err");
        }
      }
      catch (javax.naming.LimitExceededException e)
      {
         if (SSODebug.dbgMsg)
         {
         SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
         }
         attempts++;
         if (attempts > 1)
         {
              throw new DirectoryException ("internal_server_try_again_err");

         }
       } //end catch (LimitExceededException)

       catch(Exception e)
       {
               SSODebug.print(SSODebug.ERROR, "Could not get certificate attribute for user, "+
                                     userDN+e.toString());
               throw new DirectoryException ("unexp_err");
       }
     finally
     {  
       if (dir_ctx != null)
       {
         m_dir_ctx_pool.free(dir_ctx);
         dir_ctx = null;
        }
     }
   }

   if (SSODebug.perfMsg)
   {
     perfEndTime = System.currentTimeMillis() - perfStartTime;
     SSODebug.logPerfMesg ("The validateUserCertificate api took: " + perfEndTime + " ms");
   }
   return foundCert;
  }  
   
  /**
   * Resolves a subscriber and a user by nickname through the caches, optionally requires the
   * presented certificate to match one stored on the user's entry, and returns names, DNs and
   * GUIDs of both. Exceptions from the lookups and the certificate check pass to the caller
   * unchanged.
   */
  public static UserSubsProperties getUserInfoByNickname (String subscriberNickName,
							  String userNickName,
                                                          byte[] userCertificate, 
                                                          boolean certCheckEnabled)
						  throws Exception
  {
    long perfStartTime = 0L;
    long perfEndTime = 0L;

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, "Entry: getUserInfoByNickname");
    }
    if (SSODebug.perfMsg)
    {
      perfStartTime = System.currentTimeMillis();
    }
    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG,"Getting subscriber properties");
    }
    SubscriberProperties    subProperties = getSubscriberProperties(subscriberNickName);

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG,"Getting user properties");
    }
    // Calls the two-argument lookup directly, so its own message keys reach the caller instead of
    // the single user_not_found_err of the three-argument overload.
    UserProperties          userProperties = getUserProperties(subProperties,
                                                               userNickName,
                                                               Util.IDTYPE_SIMPLE);

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG,"Getting user DN");
    }
    String userDN = userProperties.getDn();

    // Validate user's certificate only if flag is set to true.    
    if (certCheckEnabled)
    {
       if (SSODebug.dbgMsg) 
       {
        SSODebug.print(SSODebug.DEBUG, "Validating user certificate...");
       }
      
       // The certificate is checked against the DN of the user just resolved; a mismatch or a
       // missing client certificate ends the call with cert_auth_err.
       if( !validateUserCertificate(userDN, 
                                    userCertificate))
       {
             throw new DirectoryException("cert_auth_err");
       }
    }
    else
    {
        if (SSODebug.dbgMsg)
	{
	   SSODebug.print(SSODebug.DEBUG, "Certificate check disabled.");
	}
    }

      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, "Constructing user and subscriber information");
      }

      // Built only from the cached property objects, so no further directory read happens here.
      UserSubsProperties retVal = new UserSubsProperties (userProperties.getNickName(),
                                                          userProperties.getDn(), 
                                                          userProperties.getGuid(),
                                                          subProperties.getName(), 
                                                          subProperties.getDn(), 
                                                          subProperties.getGuid());
      if (SSODebug.perfMsg)
      {                                                    
        perfEndTime = System.currentTimeMillis() - perfStartTime;
        SSODebug.logPerfMesg ("The getUserInfoByNickname api took: " + perfEndTime + " ms");
      }
    return retVal;
  }
    
  /**
   * Resolves a user from a DN, optionally requiring a certificate match first, and reads nicknames
   * and GUIDs for the user and the subscriber that contains it. Unlike getUserInfoByNickname it
   * reads everything directly from the directory and neither reads nor fills the subscriber and
   * user caches.
   */
  public static UserSubsProperties getUserInfoByDN (String userDN,
						    byte[] userCertificate,
                     				    boolean checkCertificate)
						    throws Exception
  {
    InitialLdapContext dir_ctx           = null;
    String                    l_nickname             = null;

    String                    userNickName = null;
    String			subscriberNickName = null;
    String			userGuid = null;
    String			subscriberGuid = null;
    UserSubsProperties          retVal = null;
    long                      perfStartTime           = 0;
    long                      perfEndTime             = 0;

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, "Entering getUserInfoByDN");
    }

    if (SSODebug.perfMsg)
    {
      perfStartTime = System.currentTimeMillis();
    }

    // Validate user's certification when flag is set to true.
    if (checkCertificate)
    {
       if (SSODebug.dbgMsg) 
       {
        SSODebug.print(SSODebug.DEBUG, "Validating user certificate...");
       }

      // The certificate is checked before any other lookup, so a mismatch fails without locating
      // the user or the subscriber.
      if( !validateUserCertificate(userDN,
                                    userCertificate))
       {
	     if (SSODebug.dbgMsg)
	     {
	       SSODebug.print(SSODebug.DEBUG, "Certificate match failed.");
	     }
             throw new DirectoryException("cert_auth_err");
        }
	else
	{
	     if (SSODebug.dbgMsg)
	     {
               SSODebug.print(SSODebug.DEBUG, "Certificate matched.");
	     }
	}
    }
    else
    {
	if (SSODebug.dbgMsg)
        {
	   SSODebug.print(SSODebug.DEBUG, "Certificate check with the OID is disabled");
	}
    }

    // verify the user exists in OID
    // get user's nick name, subscriber's nick name and guid.

    boolean tryAgain = true;
    int attempts = 0;

    while (tryAgain && attempts < 2)
    {
      try
      {
         dir_ctx = m_dir_ctx_pool.getConnection();
	 l_nickname = "";
        
         if (SSODebug.dbgMsg) 
         {
           SSODebug.print(SSODebug.DEBUG, "Creating user object by dn: "+userDN);
         }
         // Locates the user by DN; the empty string passed as the simple-name argument means only
         // the DN identifies the entry.
         User user = new User(dir_ctx,
                             Util.IDTYPE_DN,
                             userDN,
                             Util.IDTYPE_SIMPLE,
                             l_nickname,
                             true); 


         // The subscriber is found from the user's entry rather than given by the caller, so the
         // result always describes the subscriber that contains this user.
         String subscriberDN = user.locateSubscriber(dir_ctx);
         if (SSODebug.dbgMsg)
         {
           SSODebug.print(SSODebug.DEBUG, "Subscriber DN: "+subscriberDN);
         }
         
         Subscriber subscriber = new Subscriber(dir_ctx,
                                                Util.IDTYPE_DN,
                                                subscriberDN,
                                                true);
        //phase - I
	if (SSODebug.dbgMsg)
        {
           SSODebug.print(SSODebug.DEBUG, "Getting subscriber nickname and guid");
        }

        RootOracleContext rootContext = new RootOracleContext (dir_ctx);
        if (SSODebug.dbgMsg)
        {
          SSODebug.print (SSODebug.DEBUG, "Getting subscriber common properties");
        }

        String[] attrNames = new String[1];
        //Obtain subscriber nick name attribute
        attrNames[0] = ORCL_SUBS_NICKNAME_ATTRIBUTE;

        // Nicknames are found through two levels: the root's common properties name the attribute
        // that holds subscriber nicknames, and that attribute is then read on this subscriber
        // together with its GUID.
        PropertySetCollection props = rootContext.getCommonProperties(dir_ctx,
                                                                      attrNames);
        if (SSODebug.dbgMsg)
        {
          SSODebug.print (SSODebug.DEBUG, "Getting subscriber nickname attribute");
        }
        String nickNameAttr = (String)props.getPropertySet(0).getProperty(attrNames[0]).getValue(0);
        if (SSODebug.dbgMsg)
        {
	  SSODebug.print (SSODebug.DEBUG, "Subscriber nickname attribute is "+nickNameAttr);	
        }

        if (SSODebug.dbgMsg)
        {
          SSODebug.print (SSODebug.DEBUG, "Getting subscriber's propertyset");
        }
        attrNames = new String[2];
        attrNames[0] =  nickNameAttr ; //attribute in which the nickname of regn is stored
        
        attrNames[1] =	ORCL_GUID_ATTRIBUTE ;
        PropertySetCollection propColl = subscriber.getProperties(dir_ctx, attrNames, true);

        if (SSODebug.dbgMsg)
        {
          SSODebug.print (SSODebug.DEBUG, "Getting subscriber nickname...");
        }
        // First value of the first property set for each attribute; a missing attribute throws
        // here and is reported through the catches below.
        subscriberNickName = (String)propColl.getPropertySet(0).getProperty(attrNames[0]).getValue(0);
        if (SSODebug.dbgMsg)
        {
          SSODebug.print (SSODebug.DEBUG, "Getting subscriber GUID...");
        }
        subscriberGuid = (String)propColl.getPropertySet(0).getProperty(attrNames[1]).getValue(0);


        if(SSODebug.dbgMsg)
	{
          SSODebug.print(SSODebug.DEBUG,"Getting subscriber nickname: " + subscriberNickName + ", GUID: " + subscriberGuid);
        }

        //phase - II
        if (SSODebug.dbgMsg)
        {
             SSODebug.print (SSODebug.DEBUG, "Getting subscriber propertyset for nickname attribute");
        }
        // Same request getSubscriberProperties makes, read here directly from the subscriber to
        // learn which attribute holds user nicknames.
        PropertySetCollection l_userNickNameAttrCol = subscriber.getProperties (dir_ctx,
									        3,
									        null);

        if (SSODebug.dbgMsg)
      	{
            SSODebug.print (SSODebug.DEBUG, "Getting user naming attribute");
	}

        String userNickNameAttribute = (String)l_userNickNameAttrCol.getPropertySet(0).getProperty("orclcommonnicknameattribute").getValue(0);
        if (SSODebug.dbgMsg)
        {
            SSODebug.print (SSODebug.DEBUG, "User nickname attribute for the subscriber " +
				 subscriberNickName + " is " + userNickNameAttribute);
	}
       
        if (SSODebug.dbgMsg)
	{
          SSODebug.print (SSODebug.DEBUG, "Getting user's propertyset");
	}

	  attrNames = new String[2];
	  attrNames[0] = userNickNameAttribute ;  //attribute in which the nickname of user is stored
	  attrNames[1] = ORCL_GUID_ATTRIBUTE ;

	  // The user entry is asked for the subscriber-specific nickname attribute and its GUID in one
	  // request.
	  PropertySetCollection propCollUser = user.getProperties (dir_ctx,
								   attrNames,
								   true);

         if (SSODebug.dbgMsg)
         {
           SSODebug.print (SSODebug.DEBUG, "Getting user nickname");
         }
         userNickName = (String)propCollUser.getPropertySet(0).getProperty(attrNames[0]).getValue(0);
	//guid
         if (SSODebug.dbgMsg)
         {
           SSODebug.print (SSODebug.DEBUG, "Getting user GUID");
         }
         userGuid = (String)propCollUser.getPropertySet(0).getProperty(attrNames[1]).getValue(0);
         if(SSODebug.dbgMsg)
	 {
            SSODebug.print(SSODebug.DEBUG,"User nickname "+userNickName+" and guid "+userGuid);
         }

         retVal = new  UserSubsProperties (userNickName,
					   userDN,
					   userGuid,
					   subscriberNickName,
					   subscriberDN,
					   subscriberGuid);

        // Set only after retVal is built, so a normal exit from the loop always returns a value.
        tryAgain = false;
      } //end try
      catch (CommunicationException e)
      {
        SSODebug.print(SSODebug.ERROR, "Communication Exception received. Cleaning up the stale connection ", e);
        m_dir_ctx_pool.freeStaleContext (dir_ctx);
        dir_ctx = null;
        attempts++;
        if (attempts > 1)
        {
                throw new DirectoryException("internal_server_try_later_err");
        }
      }
      catch (UtilException e)
      {
	if (checkCommException(e))
        {
            SSODebug.print(SSODebug.ERROR, "Communication Exception received.  " +
                                       "Cleaning up the stale connection ", e);
            m_dir_ctx_pool.freeStaleContext(dir_ctx);
            dir_ctx = null;
            attempts++;
            if (attempts > 1)
            {
                throw new DirectoryException("internal_server_try_later_err");
            }
        }
        else
        {
            // Any non-communication library error here becomes cert_auth_err, whether or not
            // certificate checking was enabled.
            SSODebug.print(SSODebug.ERROR, " Certificate authentication failed. user, " + userDN, e);
            throw new DirectoryException("cert_auth_err");
        }
      }
      catch (javax.naming.LimitExceededException e)
      {
        if (SSODebug.dbgMsg)
	{
            SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
	}
        attempts++;
        if (attempts > 1)
        {
                throw new DirectoryException ("internal_server_try_again_err");
        }
        }
        catch(Exception e)
        {
           SSODebug.print(SSODebug.ERROR, "Could not get certificate attribute for user, "+
                                     userDN, e);
            throw new DirectoryException ("unexp_err");
        }
        finally
        {
          if (dir_ctx != null)
          {
            m_dir_ctx_pool.free(dir_ctx);
            dir_ctx = null;
          }
        }
    } //end while

    if (SSODebug.perfMsg)
    {
      perfEndTime = System.currentTimeMillis() - perfStartTime;
      SSODebug.logPerfMesg ("The getUserInfoByDN api took: " + perfEndTime + " ms");
    }
    if (retVal != null)
    {
      return retVal;
    }
    else
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, "ERROR: Returning null user object from getUserInfoByDN");
      }
      return null;
    }
  }

  /**
   * Returns true when the user is a member of the SSO administrators group under the given
   * subscriber, false when the user is not a member. No exception leaves this method, so any
   * failure also yields false.
   */
  public static boolean isAdministrator(String     userName,
                                        String subsNickname)
  {
        boolean                          isAdmin                 = false;
        InitialLdapContext dir_ctx                 = null;
        //in case of no subscriber specified, pass default subscriber
        String  subNickName = subsNickname;
        Group                            wwGroup                 = null;

        boolean tryAgain   = true;
        int     attempts   = 0;

        while (tryAgain && attempts < 2)
        {
           try
           {
	    //no name is mentioned then pass default name
            int userType = Util.IDTYPE_SIMPLE;
            // Null or DEFAULT_COMPANY selects the default subscriber with an empty name and
            // IDTYPE_DEFAULT; the result is the same on each pass.
            if (subsNickname == null || subsNickname.equals(DEFAULT_COMPANY))
            {
              subNickName = "";
              userType = Util.IDTYPE_DEFAULT;
            }

    	    dir_ctx = m_dir_ctx_pool.getConnection();
            // Each lookup receives the borrowed context, and the user is searched by simple name
            // under the subscriber's DN, so a user from another subscriber is not found.
            Subscriber l_subscriber = new Subscriber(dir_ctx, userType, subNickName, true);
            String subscriberDn = l_subscriber.getDN(dir_ctx);
            User admin = new User(dir_ctx,
                                  Util.IDTYPE_SIMPLE,
                                  userName,
                                  Util.IDTYPE_DN,
				  subscriberDn,
                                  true);
              // Example: a group prefix cn=p and subscriber DN dc=s give the group DN cn=p,dc=s,
              // so each subscriber has its own administrators group.
              wwGroup = new Group(Util.IDTYPE_DN,m_ssoAdminGrpDN + "," +subscriberDn);
  	      // The last argument of isMember is passed as true; its result is the value this method
  	      // returns.
  	      isAdmin = wwGroup.isMember(dir_ctx, admin, true);
	      tryAgain = false;
              // The context is returned inside the try on success; the finally block then sees
              // null and does nothing.
              m_dir_ctx_pool.free (dir_ctx);
              dir_ctx = null;
           }
           catch (CommunicationException e)
           {
                   // Unlike the other methods, these catches never throw: a second failure simply
                   // ends the loop and isAdmin stays false. Example: two CommunicationExceptions
                   // in a row raise attempts to 2, the loop exits and the method returns false.
                   attempts++;
                   SSODebug.print(SSODebug.ERROR, "Communication Exception received.Cleaning up the stale connection ", e);
              	   m_dir_ctx_pool.freeStaleContext (dir_ctx);
                   dir_ctx = null;
           }
           catch (UtilException e)
           {
               // Every UtilException counts an attempt, but only communication failures discard
               // the context; other ones leave it for the finally block to return before the
               // single retry.
               attempts++;
               if (checkCommException(e))
               {
                   SSODebug.print(SSODebug.ERROR, "Communication Exception received.  Cleaning up the stale connection ", e);
                   m_dir_ctx_pool.freeStaleContext(dir_ctx);
                   dir_ctx= null;
	       }
	   }
           catch(javax.naming.LimitExceededException e)
           {
	     if (SSODebug.dbgMsg)
	     { 
                     SSODebug.print(SSODebug.DEBUG, e.getMessage(), e);
	     }
                     attempts++;
           }

           catch (Exception e)
           {
		  if (SSODebug.dbgMsg)
		  { 

                    SSODebug.print (SSODebug.DEBUG, "Error in getting role", e);
		  }
		  // Any other exception stops at once without a retry, leaving isAdmin false.
		  tryAgain   = false;
            }
	    finally
            {
                if (dir_ctx!= null)
                {
                        m_dir_ctx_pool.free (dir_ctx);
		        dir_ctx = null;
                }
            }
      }
      // False unless a pass reached isMember and it answered true.
      return isAdmin;
  }
}
