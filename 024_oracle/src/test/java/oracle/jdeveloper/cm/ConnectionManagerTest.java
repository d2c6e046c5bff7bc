/*
 * Exercises the connection manager's list of named connection descriptors. The tests define, test,
 * export and import a connection, check how bad passwords, unknown types and missing URLs fail,
 * and check case-insensitive names with their listener events, unique names, password stripping
 * and store file reading. All but one test use a manager from getPrivateInstance. The
 * DatabaseFactory test uses the shared getInstance and removes its descriptor in finally. Live
 * connections go to the PostgreSQL database that TestDb describes, and store files go under the
 * temp directory.
 */
package oracle.jdeveloper.cm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.jdeveloper.cm.ds.db.DatabaseFactory;

class ConnectionManagerTest
{
    /**
     * JUnit fills this with a new temporary directory for each test method, so store files never
     * carry over between tests.
     */
    @TempDir
    Path dir;

    /** Job: define a connection, test it, export it to a file and import it into another list. */
    @Test
    void defineTestExportAndImportAConnection() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        String ideFile = dir.resolve("IDEConnections.xml").toString();
        // The true flag lets a store file that does not exist read as an empty list; storeFiles
        // shows that false makes the same read throw.
        DefaultConnectionStore store = new DefaultConnectionStore(ideFile, true);
        cm.setConnectionStore(store);
        cm.putConnectionDescriptor("pg", TestDb.descriptor("pg"));

        ConnectionWrapper cw = cm.getConnection("pg");
        // testPresentation opens the JDBC presentation and getPresentation hands back the
        // java.sql.Connection, so the query answering 42 proves the link is live.
        cw.testPresentation("JDBC");
        Connection conn = (Connection) cw.getPresentation("JDBC");
        try (ResultSet rs = conn.createStatement().executeQuery("SELECT 41 + 1"))
        {
            assertTrue(rs.next());
            assertEquals(42, rs.getInt(1));
        }

        // export as the import/export wizard does: selected descriptors to the store's writer
        String exported = dir.resolve("export.xml").toString();
        ((WritableConnectionStore) cm.getConnectionStore())
            .write(exported, new ArrayList(Arrays.asList(cm.getConnectionDescriptor("pg"))), false);

        // import: the file read through a private manager, then copied into the main list
        ConnectionManager importer = ConnectionManager.getPrivateInstance();
        // A second private manager reads the exported file, and a third receives the copy, as the
        // wizard's import does.
        importer.setConnectionStore(new DefaultConnectionStore(exported, true));
        ConnectionManager target = ConnectionManager.getPrivateInstance();
        ConnectionDescriptor imported = importer.getConnectionDescriptor("pg");
        // Putting the copy under its own connection name leaves the target with exactly one name,
        // "pg", and its URL must survive the write and read.
        target.putConnectionDescriptor(imported.getConnectionName(), imported);
        assertEquals(Arrays.asList("pg"), Arrays.asList(target.getConnectionNames()));
        assertEquals(TestDb.url(), target.getConnectionDescriptor("pg").getURL());
        target.getConnection("pg").testPresentation("JDBC");
        // Closes the connection opened through the first manager.
        cm.closeConnection("pg");
    }

    /** Job: a wrong password is reported as the driver's error, wrapped. */
    @Test
    void badPasswordIsReported() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        ConnectionDescriptor d = TestDb.descriptor("bad");
        d.put("password", "not-the-password");
        cm.putConnectionDescriptor("bad", d);
        // The driver's SQLException comes back wrapped in a CMException, and the message carries
        // the driver's text, which mentions the password.
        CMException e = assertThrows(CMException.class, () -> cm.getConnection("bad").testPresentation("JDBC"));
        assertTrue(e.isWrapper());
        assertInstanceOf(SQLException.class, e.unwrap());
        assertTrue(e.getMessage().contains("password"), e.getMessage());
    }

    /** The database layer reaches named connections through the shared manager; failures come back as CMException. */
    @Test
    void databaseFactoryWrapsConnectionFailures() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        ConnectionDescriptor d = TestDb.descriptor("h17bad");
        d.put("password", "wrong");
        cm.putConnectionDescriptor("h17bad", d);
        try
        {
            // A failed connect inside createDatabase is wrapped the same way, while an unknown
            // name makes getConnection return null instead of throwing.
            CMException e = assertThrows(CMException.class, () -> DatabaseFactory.createDatabase("h17bad"));
            assertInstanceOf(SQLException.class, e.unwrap());
            assertNull(DatabaseFactory.getConnection("no-such-connection"));
        }
        finally
        {
            // Removed from the shared manager even on failure, so later tests never meet this
            // descriptor.
            cm.removeConnectionDescriptor("h17bad");
        }
    }

    /**
     * Traces the event order: put gives "added Conn"; getConnection("conn") opens it ("opened
     * Conn"); putting a second descriptor under "conn" first closes the open connection, then
     * reports "modified" with the old descriptor as source and the new one as data (jdbc:a ->
     * jdbc:b). Removing "CONN" reports the new descriptor's name, "conn".
     */
    @Test
    void namesAreCaseInsensitiveAndChangesAreAnnounced() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        List<String> events = new ArrayList<>();
        cm.addConnectionListener(new ConnectionListener()
        {
            public void connectionAdded(ConnectionEvent e) { events.add("added " + name(e.getSource())); }
            public void connectionRemoved(ConnectionEvent e) { events.add("removed " + name(e.getSource())); }
            public void connectionModified(ConnectionEvent e)
            {
                events.add("modified " + ((ConnectionDescriptor) e.getSource()).getURL() + " -> "
                           + ((ConnectionDescriptor) e.getData()).getURL());
            }
            public void connectionOpened(ConnectionEvent e) { events.add("opened " + name(e.getSource())); }
            public void connectionClosed(ConnectionEvent e) { events.add("closed " + name(e.getSource())); }
            private String name(Object o) { return ((ConnectionDescriptor) o).getConnectionName(); }
        });
        ConnectionDescriptor first = new ConnectionDescriptor("Conn", "JDBC");
        first.put("URL", "jdbc:a");
        cm.putConnectionDescriptor("Conn", first);
        // The same object is found under "CONN", so lookup ignores case.
        assertSame(first, cm.getConnectionDescriptor("CONN"));
        cm.getConnection("conn");

        ConnectionDescriptor second = new ConnectionDescriptor("conn", "JDBC");
        second.put("URL", "jdbc:b");
        cm.putConnectionDescriptor("conn", second);
        cm.removeConnectionDescriptor("CONN");
        assertEquals(Arrays.asList("added Conn", "opened Conn", "closed Conn", "modified jdbc:a -> jdbc:b",
                                   "removed conn"), events);
        assertEquals(0, cm.getConnectionNames().length);
    }

    @Test
    void uniqueDescriptorSkipsNamesInUse()
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        cm.putConnectionDescriptor("Connection1", new ConnectionDescriptor("Connection1", "JDBC"));
        cm.putConnectionDescriptor("connection2", new ConnectionDescriptor("connection2", "JDBC"));
        // "Connection1" and "connection2" are both taken despite the different case, so the first
        // free numbered name is Connection3.
        assertEquals("Connection3", cm.getUniqueConnectionDescriptor("Connection").getConnectionName());
    }

    @Test
    void unknownNamesAndTypes() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        // An unknown name yields null, an unknown type fails at getConnection itself, and a JDBC
        // descriptor without a URL fails only when tested.
        assertNull(cm.getConnection("none"));
        cm.putConnectionDescriptor("x", new ConnectionDescriptor("x", "NoSuchType"));
        assertThrows(CMException.class, () -> cm.getConnection("x"));
        cm.putConnectionDescriptor("y", new ConnectionDescriptor("y", "JDBC"));
        CMException e = assertThrows(CMException.class, () -> cm.getConnection("y").testPresentation("JDBC"));
        assertFalse(e.isWrapper(), "a missing URL is the manager's own message");
    }

    /** The IDE store keeps passwords; a project's copy is written without them. */
    @Test
    void deployToFileStripsPasswordsOnRequest() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("ide.xml").toString(), true));
        cm.putConnectionDescriptor("pg", TestDb.descriptor("pg"));
        String kept = dir.resolve("ide.xml").toString();
        String stripped = dir.resolve("classes/connections.xml").toString();
        // The false flag keeps passwords and true drops them. The classes directory does not exist
        // beforehand, so the read below succeeds only if deployToFile creates it.
        cm.deployToFile(kept, false);
        cm.deployToFile(stripped, true);
        // Read back with the false flag, so a file that had not been written would throw instead
        // of reading empty.
        ConnectionDescriptor withPw = (ConnectionDescriptor) new DefaultConnectionStore(kept, false).read().get(0);
        ConnectionDescriptor withoutPw = (ConnectionDescriptor) new DefaultConnectionStore(stripped, false).read().get(0);
        assertEquals(TestDb.get("password"), withPw.getPassword());
        assertNull(withoutPw.getPassword());
        assertEquals("pg", withoutPw.getConnectionName());
    }

    @Test
    void storeFiles() throws Exception
    {
        String missing = dir.resolve("missing.xml").toString();
        assertTrue(new DefaultConnectionStore(missing, true).read().isEmpty());
        assertThrows(CMException.class, () -> new DefaultConnectionStore(missing, false).read());
        Files.writeString(dir.resolve("broken.xml"), "<connections><connection");
        // Truncated XML makes the read throw a CMException that wraps the parser's error.
        CMException e = assertThrows(CMException.class,
                                     () -> new DefaultConnectionStore(dir.resolve("broken.xml").toString(), true).read());
        assertTrue(e.isWrapper());
        // an unreadable store leaves the manager's list empty
        ConnectionManager cm = ConnectionManager.getPrivateInstance();
        cm.putConnectionDescriptor("old", new ConnectionDescriptor("old", "JDBC"));
        // Setting an unreadable store replaces the list, so "old" is gone and no names remain.
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("broken.xml").toString(), true));
        assertEquals(0, cm.getConnectionNames().length);
        // Reading a missing file with the true flag did not create it.
        assertFalse(new File(missing).exists());
    }
}
