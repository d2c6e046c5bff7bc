/*
 * Checks how JaznDataUtil fills a realm in a jazn-data model from a data-sources model.
 * GetIndirectPassword turns a password into an indirect one and leaves an already indirect one as
 * it is. A managed and a native data source are saved and read back through DataSourcesIO. Then
 * syncWithConnectionManager adds a user, for the one source whose password is indirect, to the
 * realm FindRealm finds. A repeated sync keeps one user, and a connection pool placed ahead of the
 * managed source leaves the count unchanged.
 */
package oracle.jdeveloper.xml.oc4j.jazn;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesIO;
import oracle.jdeveloper.xml.oc4j.ds.ManagedDataSource;
import oracle.jdeveloper.xml.oc4j.ds.NativeDataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The security realm of an application (jazn-data.xml) kept in step with its data sources
 * (data-sources.xml): a data source whose password points to a realm user gets that user.
 */
class JaznDataUtilTest
{
  @TempDir
  Path dir;

  @Test
  void dataSourceUsersAreSyncedIntoTheRealm() throws Exception
  {
    // The indirect form begins with the "->DataBase_User_" prefix checked below, and a second call
    // returns it unchanged, so callers can pass values that may already be indirect.
    String indirect = JaznDataUtil.GetIndirectPassword("tiger");
    assertTrue(indirect.startsWith("->DataBase_User_"), indirect);
    assertEquals(indirect, JaznDataUtil.GetIndirectPassword(indirect), "applied twice, no change");

    DataSourcesIO dsIO = new DataSourcesIO();
    DataSources dataSources = (DataSources) dsIO.create(null);
    ManagedDataSource managed = dataSources.createManagedDataSource();
    managed.setJndiName("jdbc/hrDS");
    // Only this source has an indirect password; the native one below keeps a plain password and
    // gets no realm user.
    managed.setPassword(indirect);
    dataSources.getDataSources().add(managed);
    NativeDataSource plain = dataSources.createNativeDataSource();
    plain.setJndiName("jdbc/plainDS");
    plain.setPassword("secret");
    dataSources.getDataSources().add(plain);

    // written and read back (the 10.1 schema puts the elements in its namespace)
    File dsFile = dir.resolve("data-sources.xml").toFile();
    dsIO.save(dsFile.toURI().toURL());
    assertTrue(Files.readString(dsFile.toPath()).contains(DataSourcesIO.SCHEMA_LOCATION_10_1));
    DataSources read = (DataSources) new DataSourcesIO().load(dsFile.toURI().toURL());
    List all = read.getDataSources();
    assertEquals(2, all.size());
    assertTrue(all.get(0) instanceof ManagedDataSource);
    // True while the managed source is present; at the end, with only the native source left, it
    // is false.
    assertTrue(JaznDataUtil.HasDataSources(read));

    JaznData jazn = (JaznData) new JaznDataIO().create(null);
    // Before this sync the jazn-data document is new and empty; afterwards FindRealm returns a
    // realm named JDEV_DB_REALM.
    JaznDataUtil.syncWithConnectionManager(jazn, read);
    Realm realm = JaznDataUtil.FindRealm(jazn);
    assertEquals(JaznDataUtil.JDEV_DB_REALM, realm.getName());
    List users = realm.getUsers().getUsers();
    assertEquals(1, users.size(), "only the data source with an indirect password has a user");
    User user = (User) users.get(0);
    // Worked example: the user name is the indirect password without its first two characters, the
    // "->", so "->DataBase_User_..." gives "DataBase_User_...".
    assertEquals(indirect.substring(2), user.getName());
    // The credentials are what GetPasswordFromIndirectPassword returns for the same string, and
    // they start with ENCRYPT_PREFIX.
    assertEquals(JaznDataUtil.GetPasswordFromIndirectPassword(indirect), user.getCredentials());
    assertTrue(user.getCredentials().startsWith(JaznDataUtil.ENCRYPT_PREFIX));

    // a second sync replaces the users it made instead of adding them again
    JaznDataUtil.syncWithConnectionManager(jazn, read);
    assertEquals(1, realm.getUsers().getUsers().size());

    read.getDataSources().remove(0);
    assertFalse(JaznDataUtil.HasDataSources(read));
  }

  @Test
  void aDataSourceThatCannotBeReadLeavesTheRealmsUsers() throws Exception
  {
    DataSources dataSources = (DataSources) new DataSourcesIO().create(null);
    ManagedDataSource managed = dataSources.createManagedDataSource();
    managed.setJndiName("jdbc/hrDS");
    managed.setPassword(JaznDataUtil.GetIndirectPassword("tiger"));
    dataSources.getDataSources().add(managed);
    JaznData jazn = (JaznData) new JaznDataIO().create(null);
    JaznDataUtil.syncWithConnectionManager(jazn, dataSources);
    assertEquals(1, JaznDataUtil.FindRealm(jazn).getUsers().getUsers().size());

    // a connection pool without its connection factory has no password to read
    dataSources.getDataSources().add(0, dataSources.createConnectionPool());
    // The pool goes in at index 0, ahead of the managed source; after this sync the realm still
    // holds the one user it had.
    JaznDataUtil.syncWithConnectionManager(jazn, dataSources);
    assertEquals(1, JaznDataUtil.FindRealm(jazn).getUsers().getUsers().size());
  }
}
