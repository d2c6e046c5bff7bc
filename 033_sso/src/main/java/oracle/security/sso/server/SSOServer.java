/*
 * Brings the sign-on server up in a fixed order: database first, then the in-memory LDAP
 * directory, then Jetty. Every step reads the one settings set that the constructor merges.
 * Between the directory and web steps, start writes the directory's host and its actual listening
 * port into wwsec_oid_preference$, which needs the schema to exist and the directory to be
 * listening. stop copes with a start that failed partway. The port getters read the live
 * listeners, so they are valid only after start.
 */
package oracle.security.sso.server;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.servlet.DispatcherType;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The start of the single-sign-on server: makes sure its PostgreSQL database holds the schema
 * (sso/sso-schema.sql, seeded by sso/sso-seed.sql), starts the in-memory directory seeded from
 * sso/directory.ldif and points the database's directory preferences at it, then runs the web
 * application (sso/webapp/WEB-INF/web.xml) under /sso in Jetty, and the older release's URLs
 * (sso/legacy/WEB-INF/web.xml) at the root. Settings: sso/sso-server.properties,
 * each overridden by a system property of the same name.
 */
public class SSOServer
{
    /**
     * Filled once by the constructor and only read afterwards; setting gives null for a name that
     * no source defines.
     */
    private final Properties settings;
    private InMemoryDirectoryServer directory;
    private Server jetty;

    public SSOServer(Properties overrides) throws Exception
    {
        settings = new Properties();
        // Without the bundled file the stream is null and Properties.load throws
        // NullPointerException, so that file is required.
        try (InputStream in = SSOServer.class.getResourceAsStream("/sso/sso-server.properties"))
        {
            settings.load(in);
        }
        // Only sso.* names are copied, so unrelated JVM properties never enter the settings;
        // -Dsso.http.port=0, for example, replaces the file's port.
        for (String name : System.getProperties().stringPropertyNames())
        {
            if (name.startsWith("sso."))
            {
                settings.setProperty(name, System.getProperty(name));
            }
        }
        settings.putAll(overrides);
    }

    public static void main(String[] args) throws Exception
    {
        SSOServer server = new SSOServer(new Properties());
        server.start();
        System.out.println("SSO server: http://localhost:" + server.getHttpPort() + "/sso/auth, directory ldap://localhost:"
                           + server.getLdapPort());
        // Blocks until Jetty stops; the shutdown hook set in startWeb stops it when the JVM exits.
        server.jetty.join();
    }

    public String setting(String name)
    {
        return settings.getProperty(name);
    }

    public void start() throws Exception
    {
        // The preference update below needs the tables that the schema script creates, and
        // getLdapPort needs the directory that startDirectory makes, so these steps cannot swap
        // places.
        prepareDatabase();
        startDirectory();
        try (Connection c = connect(setting("sso.db.name"), setting("sso.db.user"), setting("sso.db.password"));
             PreparedStatement ps = c.prepareStatement("update wwsec_oid_preference$ set value = ? where name = ?"))
        {
            ps.setString(1, setting("sso.ldap.host"));
            ps.setString(2, "ldap_host");
            // An update that matches no row changes nothing and raises no error, so the rows named
            // ldap_host and ldap_port must already exist for the directory to be recorded.
            ps.executeUpdate();
            // The port actually bound is recorded, so a configured port of 0 still stores a usable
            // number.
            ps.setString(1, String.valueOf(getLdapPort()));
            ps.setString(2, "ldap_port");
            ps.executeUpdate();
        }
        startWeb();
    }

    public void stop() throws Exception
    {
        if (jetty != null)
        {
            jetty.stop();
        }
        if (directory != null)
        {
            directory.shutDown(true);
        }
    }

    public int getHttpPort()
    {
        // Reads the bound port of the one connector that new Server(port) creates, so with
        // sso.http.port 0 it reports the port chosen at start.
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public int getLdapPort()
    {
        return directory.getListenPort();
    }

    public InMemoryDirectoryServer getDirectory()
    {
        return directory;
    }

    /** A connection to the server's database as its schema owner. */
    public Connection connectDatabase() throws SQLException
    {
        return connect(setting("sso.db.name"), setting("sso.db.user"), setting("sso.db.password"));
    }

    private Connection connect(String db, String user, String password) throws SQLException
    {
        try
        {
            Class.forName("org.postgresql.Driver");
        }
        catch (ClassNotFoundException e)
        {
            throw new SQLException(e);
        }
        return DriverManager.getConnection("jdbc:postgresql://" + setting("sso.db.host") + ":" + setting("sso.db.port")
                                           + "/" + db, user, password);
    }

    /** Creates the schema owner and the database when absent, then the schema when its tables are absent. */
    private void prepareDatabase() throws Exception
    {
        String db = setting("sso.db.name");
        String user = setting("sso.db.user");
        try (Connection admin = connect("postgres", setting("sso.db.admin.user"), setting("sso.db.admin.password")))
        {
            if (!exists(admin, "select 1 from pg_roles where rolname = ?", user))
            {
                admin.createStatement().execute("create role \"" + user + "\" login password '"
                                                + setting("sso.db.password").replace("'", "''") + "'");
            }
            if (!exists(admin, "select 1 from pg_database where datname = ?", db))
            {
                admin.createStatement().execute("create database \"" + db + "\" owner \"" + user + "\"");
            }
        }
        try (Connection c = connectDatabase())
        {
            // to_regclass gives null for an unknown name, so a row comes back only when this one
            // table exists. That table alone decides whether both scripts run, so a schema lacking
            // other tables is not completed.
            if (!exists(c, "select 1 where to_regclass(?) is not null", "wwsso_papp_configuration_inf_t"))
            {
                c.createStatement().execute(resourceText("/sso/sso-schema.sql"));
                // The seed runs only together with the schema, so its rows are loaded once, on the
                // first start against a database without that table.
                c.createStatement().execute(resourceText("/sso/sso-seed.sql"));
            }
        }
    }

    private static boolean exists(Connection c, String sql, String value) throws SQLException
    {
        try (PreparedStatement ps = c.prepareStatement(sql))
        {
            ps.setString(1, value);
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next();
            }
        }
    }

    private static String resourceText(String name) throws Exception
    {
        try (InputStream in = SSOServer.class.getResourceAsStream(name))
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void startDirectory() throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("cn=OracleContext", "dc=com");
        // the entries carry the directory's own orcl* attributes and classes: no schema checking
        config.setSchema(null);
        // A port of 0 lets the listener pick a free port, which getLdapPort then reports.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default",
                                  Integer.parseInt(setting("sso.ldap.port"))));
        directory = new InMemoryDirectoryServer(config);
        try (InputStream in = SSOServer.class.getResourceAsStream("/sso/directory.ldif"))
        {
            // true clears existing entries first, so the directory holds exactly the LDIF's
            // content; entries outside the two base DNs make the import fail.
            directory.importFromLDIF(true, new LDIFReader(in));
        }
        directory.startListening();
    }

    private void startWeb() throws Exception
    {
        // the policy goes to a directory of its own, and its (relative) debug file next to it
        File policyDir = Files.createTempDirectory("sso-conf").toFile();
        String policy = resourceText("/sso/conf/policy.properties");
        // Each debugFile line that follows a newline gets the directory as a prefix, with
        // separators turned into slashes: in /tmp/sso-conf1, debugFile=sso.log becomes
        // debugFile=/tmp/sso-conf1/sso.log. A debugFile on the file's first line stays unchanged.
        Files.writeString(new File(policyDir, "policy.properties").toPath(),
                          policy.replace("\ndebugFile=", "\ndebugFile=" + policyDir.getPath().replace(File.separatorChar, '/') + "/"));
        // Host, port and database joined by colons, for example dbhost:5432:sso.
        String dbConnURL = setting("sso.db.host") + ":" + setting("sso.db.port") + ":" + setting("sso.db.name");
        WebAppContext webapp = new WebAppContext()
        {
            // web.xml has been read: its servlets take their settings before they start
            protected void startWebapp() throws Exception
            {
                for (ServletHolder h : getServletHandler().getServlets())
                {
                    // Only parameters that web.xml already declares are replaced, so web.xml
                    // decides which servlets get the policy directory and the database settings.
                    if (h.getInitParameter("PolicyFileDir") != null)
                    {
                        h.setInitParameter("PolicyFileDir", policyDir.getPath());
                    }
                    if (h.getInitParameter("DBConnURL") != null)
                    {
                        h.setInitParameter("DBConnURL", dbConnURL);
                        h.setInitParameter("SSOSchemaName", setting("sso.db.user"));
                        h.setInitParameter("SSOSchemaPwd", setting("sso.db.password"));
                    }
                }
                super.startWebapp();
            }
        };
        webapp.setContextPath("/sso");
        // the web application's files: sso/webapp of every part on the class path (its pages come with 037)
        List<Resource> bases = new ArrayList<>();
        for (Enumeration<URL> e = SSOServer.class.getClassLoader().getResources("sso/webapp"); e.hasMoreElements();)
        {
            bases.add(Resource.newResource(e.nextElement()));
        }
        webapp.setBaseResource(new ResourceCollection(bases.toArray(new Resource[0])));
        // pages are JSPs (Jasper, started by its container initializer)
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
        // Classes come from the server's class path first, so FrontServerFilter and the
        // application's servlets share one AuthUtil class and its static configuration.
        webapp.setParentLoaderPriority(true);
        // the front web server's plug-in sets the signed-on user for the server's user pages
        for (String path : new String[] { "/ealogin", "/eappslist", "/pages/*" })
        {
            // REQUEST only, so forwards and includes inside the application do not run the filter
            // again.
            webapp.addFilter(FrontServerFilter.class, path, EnumSet.of(DispatcherType.REQUEST));
        }
        WebAppContext legacy = new WebAppContext();
        // ContextHandlerCollection picks the longest matching context path, so /sso goes to webapp
        // and everything else comes here.
        legacy.setContextPath("/");
        legacy.setBaseResource(Resource.newClassPathResource("/sso/legacy"));
        legacy.setParentLoaderPriority(true);
        jetty = new Server(Integer.parseInt(setting("sso.http.port")));
        // Annotation scanning runs before JettyWebXmlConfiguration for every context of this
        // server, which is how container initializers such as Jasper's are found.
        Configuration.ClassList.setServerDefault(jetty).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                                                                  "org.eclipse.jetty.annotations.AnnotationConfiguration");
        jetty.setHandler(new ContextHandlerCollection(webapp, legacy));
        jetty.setStopAtShutdown(true);
        jetty.start();
    }
}
