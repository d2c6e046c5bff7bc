package oracle.jdeveloper.xml.oc4j.jazn;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.ds.BaseDataSource;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionPool;
import oracle.jdeveloper.xml.oc4j.ds.DataSource;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.ManagedDataSource;
import oracle.jdeveloper.xml.oc4j.ds.NativeDataSource;
import oracle.security.jazn.spi.xml.ChecksumHelper;

/**
 * Utilities for keeping JAZN users in sync with data source passwords.
 */
public final class JaznDataUtil
{
  /**
   * the redirect prefix
   */
  public static final String REDIRECT_PREFIX = "->";
  /**
   * 2 for "->".
   */
  public static final int REDIRECT_PREFIX_LEN = REDIRECT_PREFIX.length();

  /**
   * the user name prefix
   */
  public static final String USER_PREFIX = "DataBase_User_";
  /**
   * 14 for "DataBase_User_".
   */
  public static final int USER_PREFIX_LEN = USER_PREFIX.length();

  /**
   * the encrypt prefix
   */
  public static final String ENCRYPT_PREFIX = "{903}";

  public static final String JDEV_DB_REALM = "jazn.com";

  /**
   * This method syncs JAZN users with the user names and passwords stored in the data sources
   */
  public static void syncWithConnectionManager( JaznData data, DataSources ds )
  {
    if (data == null || ds == null)
    {
      return;
    }

    try
    {
      Realm JAZNRealm = FindRealm(data);
      Users users = JAZNRealm.getOrCreateUsers();
      JAZNRealm.getOrCreateRoles();

      // Existing prefixed users are removed before re-adding, so repeated syncs never create
      // duplicates.
      DeleteJdevUsers( users );

      ElementList elUsers = users.getUsers();
      Iterator                   dsIter = ds.getDataSources().iterator();
      new ArrayList();

      while ( dsIter.hasNext() )
      {
        BaseDataSource baseDataSource = (BaseDataSource) dsIter.next();
        int dsType = baseDataSource.type();
        String sPass = "";

        // Any other type leaves the empty string, which fails the prefix test, so that data source
        // is skipped.
        switch (dsType)
        {
          case 1:
            sPass = ((DataSource)baseDataSource).getPassword();
            break;
          case 2:
            sPass = ((NativeDataSource) baseDataSource).getPassword();
            break;
          case 4:
            sPass = ((ManagedDataSource) baseDataSource).getPassword();
            break;
          case 8:
            sPass = ((ConnectionPool) baseDataSource).getConnectionFactory().getPassword();
            break;
        }

        if ( sPass == null )
          continue;

        // Only indirect passwords produce users; plain passwords are ignored.
        if ( sPass.startsWith(REDIRECT_PREFIX + USER_PREFIX) )
        {
          User u = (User) users.createUser();
          // Only "->" is stripped, so the name keeps USER_PREFIX and DeleteJdevUsers removes it on
          // the next sync.
          u.setName(sPass.substring(REDIRECT_PREFIX_LEN));
          u.setCredentials(GetPasswordFromIndirectPassword(sPass));
          elUsers.add(u);
        }
      }
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   * This method finds the realm in the Data, or creates one if not found
   */
  public static Realm FindRealm(JaznData data)
  {
    if (data == null)
      return null;

    JaznRealm jaznrealm = data.getOrCreateJaznRealm();
    ElementList el = jaznrealm.getRealms();
    Iterator i = el.iterator();
    while (i.hasNext())
    {
      Realm x = (Realm) i.next();
      // Returns the first realm with this name; if none exists, a new one is created and appended
      // to the data.
      if (x.getName().equals(JDEV_DB_REALM))
      {
        return x;
      }
    }
    Realm x = jaznrealm.createRealm();
    x.setName(JDEV_DB_REALM);
    el.add(x);
    return x;
  }

  /**
   * This method deletes jdev users from the users element
   * @param users Users
   */
  public static void DeleteJdevUsers(Users users)
  {
    if ( users == null )
      return;

    ElementList el = (ElementList) users.getUsers();
    Iterator                   i = el.iterator();

    while (i.hasNext())
    {
      User u = (User) i.next();
      if (u.getName().startsWith(USER_PREFIX))
      {
        i.remove();
      }
    }
  }

  /**
   * This method translates a password to an indirect password ->DataBase_User_...
   */
  public static String GetIndirectPassword(String password)
  {
    // Null or already indirect input is returned unchanged, so repeated calls never add the prefix
    // twice.
    if ( password == null ||
        password.startsWith(REDIRECT_PREFIX + USER_PREFIX) )
    {
      return password;
    }

    String indirectPassword = REDIRECT_PREFIX + USER_PREFIX +
                              ChecksumHelper.encAsc(password);

    // The indirect form contains no '+' or '/'; GetPasswordFromIndirectPassword reverses both
    // replacements.
    indirectPassword = indirectPassword.replaceAll("\\+", "-");
    indirectPassword = indirectPassword.replaceAll("/",   "_");

    return indirectPassword;
  }

  /**
   * This method translates an indirect password ->DataBase_User_... to an encrypted password {903}...
   */
  public static String GetPasswordFromIndirectPassword(String indirectPassword)
  {
    // The replacements also change characters in the prefix, but each swaps one character for one,
    // so the prefix length is unchanged. Example: "->DataBase_User_ab-c" becomes
    // "+>DataBase/User/ab+c"; dropping 16 characters and adding the prefix gives "{903}ab+c". A
    // null input throws here.
    String password = indirectPassword.replaceAll("-", "+");
    password = password.replaceAll("_",   "/");

    password =  ENCRYPT_PREFIX +
      password.substring( REDIRECT_PREFIX_LEN + USER_PREFIX_LEN );

    return password;
  }
}
