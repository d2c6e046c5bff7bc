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
 * Utils for jazn-data.xml, for associating jazn-data.xml with the jazn in OC4J.
 * 
 */
public final class JaznDataUtil  {
   public static final String REDIRECT_PREFIX = "->";
   /**
    * The lengths are used to strip the prefixes: 2 for "->" and 14 for "DataBase_User_", 16
    * together.
    */
   public static final int REDIRECT_PREFIX_LEN = REDIRECT_PREFIX.length();
   public static final String USER_PREFIX = "DataBase_User_";
   public static final int USER_PREFIX_LEN = USER_PREFIX.length();
   public static final String ENCRYPT_PREFIX = "{903}";
   public static final String JDEV_DB_REALM = "jazn.com";

   /**
    * Synchronize jazn-data.xml with a data-sources.xml file.
    * The synchronization consists of (1) removal of the existing
    * database user records, and
    * (2) addition of a user record for each data-source whose password is
    * an indirect user password.
    * @param   data           A jazn-data descriptor.  May be null.
    * @param   dataSources    A a data-sources descriptor.  May be null.
    */
   public static void syncWithConnectionManager(JaznData data,
         DataSources dataSources) {
      // sanity check
      if (data == null || dataSources == null)
         return;

      // Any exception is printed and swallowed. Existing users are only deleted once all data
      // sources have been read.
      try {
         // Obtain a handle on the users document
         Realm realm = FindRealm(data);
         Users users = realm.getOrCreateUsers();
         // Makes sure a roles element exists next to users. The returned object is not needed
         // here.
         realm.getOrCreateRoles();

         // Obtain reference to an actual list of users (JAZN user beans)
         ElementList elUsers = users.getUsers();

         // Loop over the data sources and possibly synchronize the jazn-data
         // file with it.

         ArrayList al = new ArrayList();
         BaseDataSource base = null;

         // Users are rebuilt from the data sources, so a data source whose password is no longer
         // indirect loses its user.
         for (Iterator iter = dataSources.getDataSources().iterator();
              iter.hasNext();) {
            // Get ds fixed up
            base=(BaseDataSource)iter.next();
            // get password
            int dstype = base.type();
            String sPass = "";
            // Type codes are single bits 1, 2, 4 and 8. Any other code leaves sPass empty, which
            // never matches the prefix.
            switch (dstype) {
               case 1 : // data-source
                  sPass = ((DataSource)base).getPassword();
                  break;
               case 2 : // native-data-source
                  sPass = ((NativeDataSource)base).getPassword();
                  break;
               case 4 : // managed-data-source
                  sPass = ((ManagedDataSource)base).getPassword();
                  break;
               case 8 : // connection-pool
                  sPass = ((ConnectionPool)(base))
                      .getConnectionFactory().getPassword();
                  break;
            }
            // Done dispatching
            if (sPass != null && sPass.startsWith(REDIRECT_PREFIX+USER_PREFIX)) {
               User u = users.createUser();
               // Only "->" is dropped, so the name keeps USER_PREFIX and the next sync deletes it
               // again. For example, "->DataBase_User_abc" gives the name "DataBase_User_abc" and
               // the credentials "{903}abc".
               u.setName(sPass.substring(REDIRECT_PREFIX_LEN));
               u.setCredentials(GetPasswordFromIndirectPassword(sPass));
               al.add(u);
            }
         }

         // Delete all users with USER_PREFIX so we can add back the
         // necessary users according to their data source.
         DeleteJdevUsers(users);
         for (Iterator iter = al.iterator(); iter.hasNext();)
            elUsers.add((User)iter.next());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Return or create the JDeveloper database realm, which is
    * hardwired to be JDEV_DB_REALM.  A newly created realm is added to the
    * list of realms.
    * @param realm        A particular instance of jazn-data.xml.  May be null.
    * @return a realm object for the JDev db realm, or null if realm is null.
    */
   static public Realm FindRealm(JaznData realm) {
      if (realm == null)
         return null;

      // First get or logically create the jazn-realm.
      JaznRealm jaznRealm = realm.getOrCreateJaznRealm();
      ElementList realms = jaznRealm.getRealms();
      Iterator it = realms.iterator();
      Realm jdevRealm = null;
      // The first realm named exactly JDEV_DB_REALM wins. If none matches, a new one is created
      // and appended, so this never returns null for a non-null argument.
      while (it.hasNext()) {
         jdevRealm = (Realm)it.next();
         if (jdevRealm.getName().equals(JDEV_DB_REALM))
            return jdevRealm;
      }

      // The Db realm does not exist yet.  Go create it.
      jdevRealm = jaznRealm.createRealm();
      jdevRealm.setName(JDEV_DB_REALM);
      realms.add(jdevRealm);

      return jdevRealm;
   }

   /**
    * Delete all references to jdeveloper-created database users from a
    * Users structure.
    * @param users A Users structure.  May be null, and OK if it has no
    *              contents.
    */
   static public void DeleteJdevUsers(Users users) {
      if (users == null)
         return;

      // Delete all users that have the USER_PREFIX at their start.
      ElementList elements = users.getUsers();
      User user;
      for (Iterator iter = elements.iterator(); iter.hasNext();) {
         user = (User)iter.next();
         // Matches by prefix only, so any user whose name starts with USER_PREFIX is removed.
         // Removal goes through the iterator so the loop can continue over the same list.
         if (user.getName().startsWith(USER_PREFIX))
            iter.remove();
      }
   }

   /**
    * Delete all references to jdeveloper-created database users from a Data
    * structure.
    * @param   realm       A jazn-data instance.  May be null.
    */
   static public void DeleteJdevUsers(JaznData realm) {
      if (realm == null)
         return;
      JaznRealm jazn = realm.getJaznRealm();
      if (jazn == null)
         return;

      Realm jdev_realm = null;

      // Obtain the jazn-data/jazn-realm/realm that represents the
      // JDeveloper Db realm.
      ElementList realms = jazn.getRealms();
      Iterator it = realms.iterator();
      while (it.hasNext()) {
         Realm candidate = (Realm)it.next();
         if (candidate.getName().equals(JDEV_DB_REALM)) {
            jdev_realm = candidate;
            break;
         }
      }
      // Unlike FindRealm, this never creates a jazn-realm or realm. With none present there is
      // nothing to delete.
      if (jdev_realm == null)
         return;

      // DeleteUsers
      Users users = jdev_realm.getUsers();
      DeleteJdevUsers(users);
   }

   /**
    * Get an indirect (encrypted) user password based on a password.  The
    * user password generated will look something like:
    * "`->DataBase_User_rtwm@69'
    * @param p The password. May be null, in which case null is returned.
    * @return An indirect password.  If p already represents an encrypted
    * user password, it is returned verbatim.
    */
   public static String GetIndirectPassword(String p) {
      String pass;
      // A value that already carries the full prefix is returned unchanged, so applying this twice
      // gives the same result.
      if (p == null || p.startsWith(REDIRECT_PREFIX+USER_PREFIX))
         return (p);
      pass=REDIRECT_PREFIX + USER_PREFIX + ChecksumHelper.encAsc(p);
      // The '+' to '-' and '/' to '_' swaps are undone by GetPasswordFromIndirectPassword.
      pass=pass.replaceAll("\\+", "-");
      pass=pass.replaceAll("/", "_");
      return (pass);
   }

   /**
    * Return a password string that represents the user's raw password, which
    * is version "{903}" of encryption.
    * @param indirectPassword  An indirect user password.
    * @return an encrypted user password.
    */
   public static String GetPasswordFromIndirectPassword(String indirectPassword)
   {
      // The swaps also rewrite the prefix itself ("->" becomes "+>"). This is harmless because the
      // next step cuts a fixed 16 characters regardless of their content. The input must be
      // non-null and at least 16 characters long, or the call throws.
      String p = indirectPassword.replaceAll("-","+");
      p = p.replaceAll("_","/");
      p = ENCRYPT_PREFIX+
	  p.substring(REDIRECT_PREFIX_LEN+
		USER_PREFIX_LEN);
      return p;
   }

   /**
    * Returns true at the first data source whose password carries the indirect user prefix. It
    * uses the same type dispatch as syncWithConnectionManager.
    */
   public static boolean HasDataSources(DataSources dataSources) {
      // null dataSources is regarded as having no data sources
      if (dataSources == null)
         return false;

      // Loop over the data sources and look for any with a REDIRECT_PREFIX+
      // USER_PREFIX in their passwords.
      BaseDataSource base = null;
      for (Iterator iter = dataSources.getDataSources().iterator();
           iter.hasNext();) {
            // Get ds fixed up
            base=(BaseDataSource)iter.next();
            // get password
            int dstype = base.type();
            String sPass = "";
            switch (dstype) {
               case 1 : // data-source
                  sPass = ((DataSource)base).getPassword();
                  break;
               case 2 : // native-data-source
                  sPass = ((NativeDataSource)base).getPassword();
                  break;
               case 4 : // managed-data-source
                  sPass = ((ManagedDataSource)base).getPassword();
                  break;
               case 8 : // connection-pool
                  sPass = ((ConnectionPool)(base))
                      .getConnectionFactory().getPassword();
                  break;
            }
         if (sPass != null && sPass.startsWith(REDIRECT_PREFIX+USER_PREFIX))
            return (true);
      }// end for

      // No matching cases found, so return false
      return (false);
   }
}
