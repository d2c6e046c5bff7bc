/*
 * Tests reading and writing a sessions file through SessionDocument, its node tree of
 * configuration, session, login and connection pool nodes, and the TopLinkConfiguration model
 * built over that tree. Each test writes XML into a temporary directory, opens it with read,
 * changes nodes or model objects, saves, and opens the file again to check what was written.
 * Changes made through the model show up in the saved file, as the tests check. Flags use the
 * shared TriStateBoolean constants, compared by identity.
 */
package oracle.toplink.tsceditor.model.xml.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.toplink.tsceditor.model.session.Login;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.utility.TriStateBoolean;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The sessions editor's file layer: a sessions.xml is read into its configuration node, a
 * session with a login and a connection pool is added, and the file written back holds it.
 */
public class SessionDocumentTest {

    /**
     * One database session with a login, plus a broker that names it. Several tests splice
     * elements in with String.replace, so the fragments they replace must stay in this text
     * exactly as written.
     */
    private static final String SESSIONS_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<toplink-configuration>\n"
        + "  <session>\n"
        + "    <name>default</name>\n"
        + "    <project-xml>META-INF/toplink-deployment-descriptor.xml</project-xml>\n"
        + "    <session-type><database-session/></session-type>\n"
        + "    <login>\n"
        + "      <platform-class>oracle.toplink.platform.database.PostgreSQLPlatform</platform-class>\n"
        + "      <user-name>scott</user-name>\n"
        + "      <driver-class>org.postgresql.Driver</driver-class>\n"
        + "      <connection-url>jdbc:postgresql://localhost/toplink</connection-url>\n"
        + "      <uses-native-sequencing>true</uses-native-sequencing>\n"
        + "    </login>\n"
        + "    <enable-logging>false</enable-logging>\n"
        + "  </session>\n"
        + "  <session-broker>\n"
        + "    <name>broker</name>\n"
        + "    <session-name>default</session-name>\n"
        + "  </session-broker>\n"
        + "</toplink-configuration>\n";

    @TempDir
    Path dir;

    /**
     * A document is tied to its URL; read must run before getTopLinkConfiguration gives a tree,
     * and after a failed read that tree is null.
     */
    private SessionDocument open(File file) throws Exception {
        SessionDocument document = new SessionDocument(file.toURI().toURL());
        document.read();
        return document;
    }

    @Test
    public void readAddSessionWithLoginAndPoolAndWriteBack() throws Exception {
        File file = dir.resolve("sessions.xml").toFile();
        Files.write(file.toPath(), SESSIONS_XML.getBytes(StandardCharsets.UTF_8));

        SessionDocument document = open(file);
        TopLinkConfigurationNode configuration = document.getTopLinkConfiguration();
        // The broker is not counted among the sessions: the file yields one session and one broker
        // name.
        assertEquals(1, configuration.getSessions().size());
        assertEquals("broker", configuration.getSessionBrokerNames().iterator().next());

        // No session type is set here, yet after saving and reading back the session has a server
        // session type.
        SessionNode session = new SessionNode();
        session.setName("server");
        session.setProjectClass("acme.EmployeeProject");
        LoginNode login = new LoginNode();
        login.setUsername("app");
        login.setDriverClass("org.postgresql.Driver");
        login.setConnectionURL("jdbc:postgresql://localhost/app");
        // Numbers are BigInteger and are compared with equals on reread, while the tri-state flags
        // are compared with assertSame.
        login.setSequencePreallocationSize(new BigInteger("50"));
        login.shouldBindAllParameters(TriStateBoolean.TRUE);
        session.setLogin(login);
        ConnectionPoolNode pool = new ConnectionPoolNode();
        pool.setName("reports");
        pool.setMinConnections(new BigInteger("2"));
        pool.setMaxConnections(new BigInteger("8"));
        pool.isReadConnectionPool(TriStateBoolean.TRUE);
        session.addConnectionPool(pool);
        // Added after the existing session, so it reads back at index 1 while default stays at
        // index 0.
        configuration.addSession(session);
        document.save();

        TopLinkConfigurationNode reread = open(file).getTopLinkConfiguration();
        assertEquals(2, reread.getSessions().size());
        assertEquals("default", ((SessionNode) reread.getSessions().get(0)).getName());
        assertEquals("org.postgresql.Driver",
                     ((SessionNode) reread.getSessions().get(0)).getLogin().getDriverClass());
        SessionNode server = (SessionNode) reread.getSessions().get(1);
        assertEquals("server", server.getName());
        assertEquals("acme.EmployeeProject", server.getProjectClass());
        assertNotNull(server.getSessionType().getServerSession());
        assertEquals("jdbc:postgresql://localhost/app", server.getLogin().getConnectionURL());
        assertEquals(new BigInteger("50"), server.getLogin().getSequencePreallocationSize());
        assertSame(TriStateBoolean.TRUE, server.getLogin().shouldBindAllParameters());
        assertEquals(1, server.getConnectionPools().size());
        ConnectionPoolNode rereadPool = (ConnectionPoolNode) server.getConnectionPools().get(0);
        assertEquals("reports", rereadPool.getName());
        assertEquals(new BigInteger("8"), rereadPool.getMaxConnections());
        assertSame(TriStateBoolean.TRUE, rereadPool.isReadConnectionPool());
        // The broker from the original file survives the save untouched.
        assertEquals(1, reread.getSessionBrokers().size());
    }

    @Test
    public void aPoolsLoginAndNameAreNotTakenForTheSessions() throws Exception {
        File file = dir.resolve("pools.xml").toFile();
        // The pool's name and login come before the session's own name. The reader keeps them in
        // the pool, leaving the session named s1 with no login of its own.
        Files.write(file.toPath(), ("<toplink-configuration><session>"
            + "<connection-pool><name>pool</name><login><user-name>poolUser</user-name></login></connection-pool>"
            + "<name>s1</name></session></toplink-configuration>").getBytes(StandardCharsets.UTF_8));

        SessionNode session = (SessionNode) open(file).getTopLinkConfiguration().getSessions().get(0);
        assertEquals("s1", session.getName());
        assertNull(session.getLogin());
        ConnectionPoolNode pool = (ConnectionPoolNode) session.getConnectionPools().get(0);
        assertEquals("poolUser", pool.getLogin().getUsername());
        // no session-type element: neither kind, which the editor marks as needing a choice
        assertNull(session.getSessionType().getServerSession());
        assertNull(session.getSessionType().getDatabaseSession());
    }

    @Test
    public void flagsReadAsTheSharedConstantsAndUnsetOnesAreNotWritten() throws Exception {
        File file = dir.resolve("flags.xml").toFile();
        Files.write(file.toPath(), SESSIONS_XML.getBytes(StandardCharsets.UTF_8));
        SessionDocument document = open(file);
        SessionNode session = (SessionNode) document.getTopLinkConfiguration().getSessions().get(0);

        // The file's true and false values come back as the TRUE and FALSE constants;
        // should-trim-strings, which is absent, comes back as UNDEFINED.
        assertSame(TriStateBoolean.TRUE, session.getLogin().usesNativeSequencing());
        assertSame(TriStateBoolean.FALSE, session.isLoggingEnabled());
        assertSame(TriStateBoolean.UNDEFINED, session.getLogin().shouldTrimStrings());

        // Setting null clears the flag, so the saved file has no enable-logging element and still
        // no should-trim-strings element, while the flag that is set is written as before.
        session.setLoggingEnabled(null);
        document.save();
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(written.contains("enable-logging"));
        assertFalse(written.contains("should-trim-strings"));
        assertTrue(written.contains("<uses-native-sequencing>true</uses-native-sequencing>"));
    }

    /**
     * Wraps the document's node tree in the model and calls updateModelObject before returning it,
     * so the sessions looked up below come from the nodes.
     */
    private TopLinkConfiguration model(SessionDocument document) {
        TopLinkConfiguration configuration = new TopLinkConfiguration(document.getTopLinkConfiguration());
        configuration.updateModelObject();
        return configuration;
    }

    private File write(String name, String xml) throws Exception {
        File file = dir.resolve(name).toFile();
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void aNonJtsLoginSwitchedToADataSourceNoLongerWritesItsUrl() throws Exception {
        // Inserts a non-JTS connection URL into the default login, just before
        // uses-native-sequencing.
        File file = write("nonjts.xml", SESSIONS_XML.replace("<uses-native-sequencing>",
            "<non-jts-connection-url>jdbc:postgresql://localhost/batch</non-jts-connection-url><uses-native-sequencing>"));
        SessionDocument document = open(file);
        Login login = model(document).getSession("default").getLogin();

        // Switches the login to a non-JTS data source named jdbc/BatchDS. The reread login has
        // that name and no longer has the URL.
        login.setUseNonJTSDataSource(true);
        login.setNonJTSDataSource("jdbc/BatchDS");
        document.save();

        LoginNode reread = ((SessionNode) open(file).getTopLinkConfiguration().getSessions().get(0)).getLogin();
        assertEquals("jdbc/BatchDS", reread.getNonJTSDatasource());
        assertNull(reread.getNonJTSConnectionURL());
    }

    @Test
    public void aBrokerCopiedIntoAnotherConfigurationTakesThatConfigurationsSessions() throws Exception {
        // The broker names default and reports, but the file defines only a session named default.
        String xml = SESSIONS_XML.replace("<session-name>default</session-name>",
            "<session-name>default</session-name><session-name>reports</session-name>");
        TopLinkConfiguration source = model(open(write("source.xml", xml)));
        TopLinkConfiguration target = model(open(write("target.xml", xml)));

        // copy(target) resolves the broker's session names in the target, so default becomes the
        // target's own session object, which is checked with assertSame.
        SessionBroker copy = source.getSessionBroker("broker").copy(target);

        assertSame(target.getSession("default"), copy.getSession("default"));
        // "reports" is no session of either file: the copy marks it as missing
        assertNull(copy.getSession("reports").getParent());
        // The unresolved name has no parent, and the copy reports itself as needy.
        assertTrue(copy.isNeedy());
    }

    @Test
    public void aChangedPasswordIsWrittenInsteadOfThePlainOneRead() throws Exception {
        // Adds a plain password element after the user name.
        File file = write("password.xml", SESSIONS_XML.replace(
            "<user-name>scott</user-name>", "<user-name>scott</user-name><password>tiger</password>"));
        SessionDocument document = open(file);
        Login login = model(document).getSession("default").getLogin();

        // After saving, the password read from the file no longer appears anywhere in it, and the
        // reread model returns the value set here.
        login.setEncryptedPassword("lion");
        document.save();

        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(written.contains("tiger"));
        assertEquals("lion", model(open(file)).getSession("default").getLogin().getEncryptedPassword());
    }

    @Test
    public void aMissingFileIsReportedNotParsed() throws Exception {
        // A URL to a file that is never written.
        URL missing = dir.resolve("none.xml").toUri().toURL();
        SessionDocument document = new SessionDocument(missing);
        // read throws PersistenceException instead of parsing, and no configuration node is left
        // behind.
        assertThrows(PersistenceException.class, document::read);
        assertNull(document.getTopLinkConfiguration());
    }
}
