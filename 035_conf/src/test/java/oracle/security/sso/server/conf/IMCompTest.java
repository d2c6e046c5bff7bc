/*
 * Tests IMComp's directory and database configuration for the 10g and 902 releases against one
 * shared SSOServer. Setup drops the test database, starts the server, then imports a registration
 * LDIF whose placeholders carry the server's database host, port and name. Each test writes an
 * ias.properties into its own temporary oracle home and calls init with command-line style
 * arguments. It then calls the release's config method, then cleanUp, and checks directory
 * entries, wwsec_oid_preference$ rows or the log file. The server lives for the whole class, so
 * directory changes from one test stay visible to the next.
 */
package oracle.security.sso.server.conf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldif.LDIFReader;

import oracle.security.sso.server.SSOServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** IMComp against the single-sign-on server's in-memory directory and its database. */
class IMCompTest
{
    /**
     * Bind DN handed to IMComp with -D; every call pairs it with the password Welcome1.
     */
    private static final String ADMIN = "cn=orcladmin,cn=Users,dc=example,dc=com";
    private static SSOServer server;

    /**
     * JUnit gives each test a fresh directory, so an ias.properties written by one test never
     * reaches another.
     */
    @TempDir
    Path oracleHome;

    @BeforeAll
    static void start() throws Exception
    {
        Properties p = new Properties();
        // Port 0 leaves the choice of port open; the tests read the real LDAP port back through
        // getLdapPort instead of assuming one.
        p.setProperty("sso.http.port", "0");
        p.setProperty("sso.ldap.port", "0");
        p.setProperty("sso.db.name", "sso_test035");
        server = new SSOServer(p);
        Class.forName("org.postgresql.Driver");
        // The drop runs over a connection to the postgres maintenance database, since PostgreSQL
        // cannot drop the database a session is connected to; doing it before start keeps rows
        // from an earlier run out of the checks.
        try (Connection admin = DriverManager.getConnection("jdbc:postgresql://" + server.setting("sso.db.host") + ":"
                 + server.setting("sso.db.port") + "/postgres", server.setting("sso.db.admin.user"), server.setting("sso.db.admin.password")))
        {
            admin.createStatement().execute("drop database if exists sso_test035");
        }
        server.start();
        // The resource holds %host%, %port% and %sid% placeholders; filling them makes the
        // directory's database registration name this run's database, with the database name as
        // the sid.
        String ldif = new String(IMCompTest.class.getResourceAsStream("/ssodb-registration.ldif").readAllBytes(), StandardCharsets.UTF_8)
            .replace("%host%", server.setting("sso.db.host")).replace("%port%", server.setting("sso.db.port"))
            .replace("%sid%", server.setting("sso.db.name"));
        // With the clear flag false, the LDIF's entries join the data already in the server's
        // directory rather than replacing it.
        server.getDirectory().importFromLDIF(false, new LDIFReader(new ByteArrayInputStream(ldif.getBytes(StandardCharsets.UTF_8))));
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
    }

    /**
     * The key the properties file must use depends on the release: -10g reads
     * InfrastructureDBCommonName and -902 reads ColocatedDBCommonName, both mapped here to the
     * registered name ssodb. The sso directory is created because the tool's log is expected under
     * sso/log. init must return 0, so a failed setup fails the test here rather than later.
     */
    private IMComp tool(String version, String dbNameKey) throws Exception
    {
        Files.createDirectories(oracleHome.resolve("config"));
        Files.createDirectories(oracleHome.resolve("sso"));
        Files.writeString(oracleHome.resolve("config").resolve("ias.properties"), dbNameKey + "=ssodb\n");
        IMComp c = new IMComp();
        assertEquals(0, c.init(new String[] { version, "-h", "localhost", "-p", String.valueOf(server.getLdapPort()),
                                              "-D", ADMIN, "-w", "Welcome1", "-oh", oracleHome.toString() }));
        return c;
    }

    /**
     * Reads one preference on a fresh database connection and returns null when no row has that
     * name.
     */
    private static String preference(String name) throws Exception
    {
        try (Connection c = server.connectDatabase();
             PreparedStatement ps = c.prepareStatement("select value from wwsec_oid_preference$ where name = ?"))
        {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void tenGSetsTheAccessRulesAndRegistersTheDatabaseConnectInfo() throws Exception
    {
        IMComp c = tool("-10g", "InfrastructureDBCommonName");
        assertEquals(0, c.configIM10g());
        c.cleanUp();

        Entry proxy = server.getDirectory().getEntry("cn=UserProxyPrivilege,cn=Groups,cn=OracleContext");
        // The proxy privilege entry must end with exactly two entry-level ACIs, the first granting
        // the iASAdmins group.
        assertEquals(2, proxy.getAttributeValues("orclentrylevelaci").length);
        assertTrue(proxy.getAttributeValues("orclentrylevelaci")[0].contains("cn=iASAdmins,cn=Groups,cn=OracleContext"));
        Entry db = server.getDirectory().getEntry("orclReferenceName=ssodb,cn=IAS Infrastructure Databases,cn=IAS,cn=Products,cn=OracleContext");
        assertTrue(db.getAttributeValues("orclentrylevelaci")[0].contains("cn=IAS Instances"));

        // The database connect info registered in the directory must have been copied into the
        // preferences table: host, port, and the database name as db_sid.
        assertEquals(server.setting("sso.db.host"), preference("db_host"));
        assertEquals(server.setting("sso.db.port"), preference("db_port"));
        assertEquals(server.setting("sso.db.name"), preference("db_sid"));
        assertTrue(new File(oracleHome.toFile(), "sso/log/IMComp.log").length() > 0);
    }

    @Test
    void nineOTwoPointsTheServerEntryAtTheDatabase() throws Exception
    {
        IMComp c = tool("-902", "ColocatedDBCommonName");
        assertEquals(0, c.configIM902());
        c.cleanUp();
        Entry sso = server.getDirectory().getEntry("orclApplicationCommonName=ORASSO_SSOSERVER,cn=SSO,cn=Products,cn=OracleContext");
        // Both sides are parsed as DNs so differences in case or spacing inside the seealso value
        // do not fail the comparison.
        assertEquals(new DN("orclReferenceName=ssodb,cn=OracleContext"), new DN(sso.getAttributeValue("seealso")));
    }

    @Test
    void aDatabaseTheDirectoryDoesNotKnowFails() throws Exception
    {
        Files.createDirectories(oracleHome.resolve("config"));
        Files.createDirectories(oracleHome.resolve("sso"));
        // otherdb has no registration in the directory, so init still succeeds but the 10g
        // configuration returns 1.
        Files.writeString(oracleHome.resolve("config").resolve("ias.properties"), "InfrastructureDBCommonName=otherdb\n");
        IMComp c = new IMComp();
        assertEquals(0, c.init(new String[] { "-10g", "-h", "localhost", "-p", String.valueOf(server.getLdapPort()),
                                              "-D", ADMIN, "-w", "Welcome1", "-oh", oracleHome.toString() }));
        assertEquals(1, c.configIM10g());
        c.cleanUp();

        IMComp noKey = new IMComp();
        // Only the 902 key is present while -10g is asked for, so the failure comes from init
        // itself, which shows the key is read at init time.
        Files.writeString(oracleHome.resolve("config").resolve("ias.properties"), "ColocatedDBCommonName=ssodb\n");
        assertEquals(1, noKey.init(new String[] { "-10g", "-h", "localhost", "-p", String.valueOf(server.getLdapPort()),
                                                  "-D", ADMIN, "-w", "Welcome1", "-oh", oracleHome.toString() }));
    }
}
