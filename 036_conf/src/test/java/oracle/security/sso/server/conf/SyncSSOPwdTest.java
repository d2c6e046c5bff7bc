/*
 * Tests SyncSSOPwd by running it as a child JVM between two directories that both register one
 * PostgreSQL database. Setup drops that database and creates or resets the four orasso_* login
 * roles to the password old, plus a SYS role with createrole. It starts the master server and
 * loads its registration with distinct master passwords. It then builds a replica in-memory
 * directory from the server's base LDIF and loads the same registration with every password set to
 * old. A test hands both directories' arguments and the SYS password to run. It then checks the
 * replica's entries, logins to the database with the new passwords, the preferences table, and the
 * tool's output and exit value.
 */
package oracle.security.sso.server.conf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldif.LDIFChangeRecord;
import com.unboundid.ldif.LDIFReader;
import com.unboundid.ldif.LDIFRecord;

import oracle.security.sso.server.SSOServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * SyncSSOPwd from the master node (the single-sign-on server's directory and database) to a
 * replica directory (a second in-memory directory registering the same database). The tool ends
 * its JVM, so it runs as its own process, as from its command line.
 */
class SyncSSOPwdTest
{
    private static final String ADMIN = "cn=orcladmin,cn=Users,dc=example,dc=com";
    /**
     * Parent DN of the OrclResourceName entries, each of which keeps one schema's password in
     * orclpasswordattribute.
     */
    private static final String SCHEMAS = "orclReferenceName=ssodb,cn=IAS Infrastructure Databases,cn=IAS,cn=Products,cn=OracleContext";
    private static SSOServer master;
    private static InMemoryDirectoryServer replica;

    @BeforeAll
    static void start() throws Exception
    {
        Properties p = new Properties();
        p.setProperty("sso.http.port", "0");
        p.setProperty("sso.ldap.port", "0");
        p.setProperty("sso.db.name", "sso_test036");
        master = new SSOServer(p);
        Class.forName("org.postgresql.Driver");
        // PostgreSQL roles belong to the whole cluster, so they are set up over the postgres
        // connection and are not removed by the database drop.
        try (Connection admin = adminConnection())
        {
            admin.createStatement().execute("drop database if exists sso_test036");
            // the replica database's administrator and the schemas whose passwords are synchronized
            for (String role : new String[] { "orasso_ds", "orasso_pa", "orasso_public", "orasso_ps" })
            {
                // createRole alters a role that already exists, so repeated runs put each schema
                // password back to old.
                createRole(admin, role, "login password 'old'");
            }
            // The tool's last argument, syspw, is this role's password; createrole lets it change
            // the other roles' passwords.
            createRole(admin, "SYS", "login createrole password 'syspw'");
        }
        master.start();
        // Master passwords differ from the replica's old and from each other, so a value found on
        // the replica shows which master entry it came from; orasso keeps the server's real
        // database password.
        load(master.getDirectory(), Map.of("orasso", master.setting("sso.db.password"), "orasso_ds", "ds1",
                                           "orasso_pa", "pa1", "orasso_public", "pub1", "orasso_ps", "ps1"));

        // The replica serves the same two base DNs; a null schema turns off schema checking for
        // whatever the LDIF files add.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("cn=OracleContext", "dc=com");
        config.setSchema(null);
        // Port 0; the tests read the real port back through getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default", 0));
        replica = new InMemoryDirectoryServer(config);
        try (InputStream in = SSOServer.class.getResourceAsStream("/sso/directory.ldif"))
        {
            // true clears the replica before loading the base directory content bundled beside
            // SSOServer.
            replica.importFromLDIF(true, new LDIFReader(in));
        }
        // Every replica password starts as old, so anything else found after a run was written by
        // the tool.
        load(replica, Map.of("orasso", "old", "orasso_ds", "old", "orasso_pa", "old", "orasso_public", "old", "orasso_ps", "old"));
        // Listening starts only once both loads are done.
        replica.startListening();
    }

    private static Connection adminConnection() throws SQLException
    {
        return DriverManager.getConnection("jdbc:postgresql://" + master.setting("sso.db.host") + ":" + master.setting("sso.db.port")
                                           + "/postgres", master.setting("sso.db.admin.user"), master.setting("sso.db.admin.password"));
    }

    /**
     * Looks the name up in pg_roles to choose between alter and create. The name is double-quoted
     * so PostgreSQL keeps its case, which keeps SYS upper case.
     */
    private static void createRole(Connection admin, String role, String options) throws SQLException
    {
        PreparedStatement ps = admin.prepareStatement("select 1 from pg_roles where rolname = ?");
        ps.setString(1, role);
        // options is appended as given, e.g. "login password 'old'" for the schema roles.
        admin.createStatement().execute((ps.executeQuery().next() ? "alter role \"" : "create role \"") + role + "\" " + options);
    }

    /** The database registration with the given schema passwords. */
    private static void load(InMemoryDirectoryServer dir, Map<String, String> passwords) throws Exception
    {
        String ldif = new String(SyncSSOPwdTest.class.getResourceAsStream("/ssodb-registration.ldif").readAllBytes(), StandardCharsets.UTF_8)
            .replace("%host%", master.setting("sso.db.host")).replace("%port%", master.setting("sso.db.port"))
            .replace("%sid%", master.setting("sso.db.name"));
        for (Map.Entry<String, String> e : passwords.entrySet())
        {
            ldif = ldif.replace("%" + e.getKey() + "%", e.getValue());
        }
        LDIFReader r = new LDIFReader(new ByteArrayInputStream(ldif.getBytes(StandardCharsets.UTF_8)));
        // Plain entries are added; change records such as modifications are applied to the
        // directory, so the LDIF may alter entries the base content already holds.
        for (LDIFRecord rec; (rec = r.readLDIFRecord()) != null;)
        {
            if (rec instanceof Entry)
            {
                dir.add((Entry) rec);
            }
            else
            {
                ((LDIFChangeRecord) rec).processChange(dir);
            }
        }
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Null when setup failed before the replica was built.
        if (replica != null)
        {
            replica.shutDown(true);
        }
        master.stop();
    }

    /**
     * Reads the master's database, which the replica also registers, so settings the tool writes
     * for the replica land here.
     */
    private static String preference(String name) throws Exception
    {
        try (Connection c = master.connectDatabase();
             PreparedStatement ps = c.prepareStatement("select value from wwsec_oid_preference$ where name = ?"))
        {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static Process run(String... args) throws Exception
    {
        // Four slots before the arguments: the java launcher of the running JVM, -cp, this JVM's
        // class path, and the tool's main class.
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = SyncSSOPwd.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        // Standard error is merged into standard output so one stream holds all the tool's
        // messages.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // waitFor returns false on timeout, so a tool still running after 60 seconds fails the
        // test.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return p;
    }

    @Test
    void copiesTheSchemaPasswordsAndTheDirectorySettingsToTheReplica() throws Exception
    {
        // Arguments are the master's host, port, bind DN, password and N, the same five for the
        // replica, then the SYS password.
        Process p = run("localhost", String.valueOf(master.getLdapPort()), ADMIN, "Welcome1", "N",
                        "localhost", String.valueOf(replica.getListenPort()), ADMIN, "Welcome1", "N", "syspw");
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(out);

        // the replica directory holds the master's passwords
        assertEquals("pa1", replica.getEntry("OrclResourceName=orasso_pa," + SCHEMAS).getAttributeValue("orclpasswordattribute"));
        assertEquals("ps1", replica.getEntry("OrclResourceName=orasso_ps," + SCHEMAS).getAttributeValue("orclpasswordattribute"));
        // the replica database's schemas log on with them (alter user ... identified by, as SYS)
        assertTrue(out.contains("Modification of orasso_pa password in RMS db successful."), out);
        // A successful login as orasso_pa with pa1 proves the database password changed; the
        // connection is closed at once.
        DriverManager.getConnection("jdbc:postgresql://" + master.setting("sso.db.host") + ":" + master.setting("sso.db.port")
                                    + "/" + master.setting("sso.db.name"), "orasso_pa", "pa1").close();
        // the replica's server preferences point at the replica directory
        assertEquals(String.valueOf(replica.getListenPort()), preference("ldap_port"));
        assertEquals("ssoserverpw", preference("app_pwd"));
        // the last step compiles a PL/SQL procedure, which PostgreSQL does not take: the tool stops there
        assertTrue(out.contains("sync_ssopapp_token") || out.contains("token configuration"), out);
        assertNotEquals(0, p.exitValue());
    }

    @Test
    void aWrongAdministratorPasswordStopsBeforeAnyChange() throws Exception
    {
        Process p = run("localhost", String.valueOf(master.getLdapPort()), ADMIN, "wrong", "N",
                        "localhost", String.valueOf(replica.getListenPort()), ADMIN, "Welcome1", "N", "syspw");
        // A wrong master password ends the tool with exit value 1, and the replica's orasso_ds
        // entry still holds old.
        assertEquals(1, p.exitValue());
        assertEquals("old", replica.getEntry("OrclResourceName=orasso_ds," + SCHEMAS).getAttributeValue("orclpasswordattribute"));
    }
}
