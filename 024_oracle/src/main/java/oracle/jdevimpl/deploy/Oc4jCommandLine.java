/*
 * Deploys an EAR by running admin.jar as a separate Java process. Its command line is built from a
 * template filled with macros taken from a named connection descriptor. After a deploy that exits
 * 0, a listener reads META-INF/application.xml from the EAR and runs one bind command per web
 * module. It hands the deploy exit code back to the calling thread through a locked flag, which
 * that thread polls. A nonzero deploy code always ends in a DeployException. On success, the http
 * URL of each bound context root is logged, with the port asked from the server.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationIO;
import oracle.jdeveloper.xml.j2ee.ear.Module;
import oracle.jdeveloper.xml.j2ee.ear.Web;
import oracle.jdevimpl.deploy.common.JavaCommandLine;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * This tool wraps the OC4J admin.jar program.  It passes the oc4j URL,
 * username, and password from the specified connection descriptor on the
 * command line to the command.
 */
public class Oc4jCommandLine extends JavaCommandLine
{
    /**
     * Property keys under which a profile may store its own deploy and bind templates;
     * Oc4jRemoteDeployer reads them and passes the values in.
     */
    public static final String DEPLOY_CMD_LINE_KEY = "oc4j-admin.jar-cmd-line";
    public static final String BIND_WEB_APP_CMD_LINE_KEY = "oc4j-bindWebApp-cmd-line";

    /**
     * The ${...} placeholders are filled from the macros map that deployEar builds. The lines are
     * joined with newline characters.
     */
    public static final String DEFAULT_DEPLOY_CMD_LINE = 
        "${java} ${jvm.max.heap.size} -jar ${admin.jar}\n" + 
        "${oc4j.url} ${username} ${password}\n" + 
        "-deploy -file ${ear.file}\n" +
        "-deploymentName ${j2ee.app.name}";
    /**
     * The bind template has no heap-size placeholder; its values come from the map built in
     * bindWebApp.
     */
    public static final String DEFAULT_BIND_WEB_APP_CMD_LINE = 
        "${java} -jar ${admin.jar}\n" + 
        "${oc4j.url} ${username} ${password}\n" + 
        "-bindWebApp ${j2ee.app.name} ${j2ee.web.app.name}\n" + 
        "${oc4j.web.site} ${j2ee.context.root}";

    private final String _deployCmdLine;
    private final String _bindWebAppCmdLine;
    /**
     * Filled on the first getWebSiteName call and reused by every later call on this instance.
     */
    private String _webSiteName;
    
    Oc4jCommandLine(final Project project, final String deployCmdLine,
                    final String bindWebAppCmdLine, final PrintWriter log)
    {
        super(project, log);
        // Only null falls back to the default template; any other string, even an empty one, is
        // used as given.
        _deployCmdLine = 
            (deployCmdLine != null) ? deployCmdLine : DEFAULT_DEPLOY_CMD_LINE;
        _bindWebAppCmdLine = 
            (bindWebAppCmdLine != null) ? bindWebAppCmdLine : DEFAULT_BIND_WEB_APP_CMD_LINE;
    }

    public void deployEar(final URL earURL, final String j2eeAppName, final String connectionName)
        throws DeployException
    {
        checkJava();
        
        try {
            ConnectionDescriptor cd = getConnectionDescriptor(connectionName);
            String adminJarPath = getAdminJarPath(cd);
            
            // All four checks run before failing, so every missing value is logged in one pass.
            boolean hasErrors = false;
            
            final String oc4jURL = cd.getURL();
            if (!ModelUtil.hasLength(oc4jURL)) {
                logln(ToolsArb.format(ToolsArb.OC4J_WARNING_CONNECTION_HAS_NO_URL, connectionName));
                hasErrors = true;
            }
            
            final String oc4jUser = cd.getUsername();
            if (!ModelUtil.hasLength(oc4jUser)) {
                logln(ToolsArb.format(ToolsArb.OC4J_WARNING_CONNECTION_HAS_NO_USER, connectionName));
                hasErrors = true;
            }

            final String oc4jPass = cd.getPassword();
            if (!ModelUtil.hasLength(oc4jPass)) {
                logln(ToolsArb.format(ToolsArb.OC4J_WARNING_CONNECTION_HAS_NO_PASSWORD, connectionName));
                hasErrors = true;
            }

            if (!ModelUtil.hasLength(j2eeAppName)) {
                logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_NO_ENTERPRISE_APPLICATION_SPECIFIED));
                hasErrors = true;
            }

            if (hasErrors) {
                logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_UNABLE_TO_DEPLOY_TO_OC4J));
                throw new DeployException();
            }
            
            // These macros fill the deploy template; addToMacros adds the EAR and application name
            // entries.
            HashMap macros = new HashMap();
            addToMacros(macros, earURL, j2eeAppName);
            macros.put("admin.jar", adminJarPath);
            macros.put("oc4j.url", oc4jURL);
            macros.put("username", oc4jUser);
            macros.put("password", oc4jPass);

            final String title = ToolsArb.getString(ToolsArb.OC4J_ADMIN_TOOL_LOG_PAGE_NAME);
            
            final SimpleProcess sp = 
                createSimpleProcess(_deployCmdLine, macros, title, "password");
            
            logln(ToolsArb.getString(ToolsArb.OC4J_INVOKING_ADMIN_TOOL));
            // One-element arrays let the anonymous listener hand values back to this method.
            // bindFinished also serves as the lock for both arrays. realExitCode starts at -1, so
            // if the wait below is interrupted before the listener runs, the deploy counts as
            // failed.
            final boolean[] bindFinished = new boolean[1];
            final int[] realExitCode = {-1};

            // The list of all of the context roots found in the
            // application.xml file.
            final ArrayList contextRoots = new ArrayList();
            
            sp.setRunProcessListener(new RunProcessListener() {
                // The finally block sets the flag and exit code on every path, including the early
                // return after an IOException and an exception thrown by a bind. Without it, the
                // polling loop would never end.
                public void processFinished(int exitCode) {
                    try {
                        logln(ToolsArb.format(ToolsArb.OC4J_EXIT_STATUS_OF_ADMIN_TOOL, "-deploy", 
                            Integer.toString(exitCode)));
                        if (exitCode == 0) {
                            // Bind each web module's context root listed
                            // in the application.xml file.
                            URL ddURL = URLFactory.newJarURL(earURL, "META-INF/application.xml");
                            
                            Application app = null;
                            try {
                                ApplicationIO io = new ApplicationIO();
                                io.load(ddURL);
                                app = io.getApplication();
                            } catch (IOException ioe) {
                                logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_IO_EXCEPTION_CAUGHT_READING_APPLICATION_XML));
                                logln(ToolsArb.
                                      format(17, 
                                             ioe.getLocalizedMessage()));
                                logln(ToolsArb.
                                      getString(18));
                                // The deploy exit code is still 0 here, so deployEar goes on, but
                                // contextRoots stays empty and no URLs are logged.
                                return;
                            }
                            if (app != null) {

                                ElementList modules = app.getModules();
                                Iterator iter = modules.iterator();
                                while (iter.hasNext()) {
                                    Module module = (Module) iter.next();    
                                    Web web = module.getWeb();
                                    if (web != null) {
                                        String webURI = web.getWebUri();
                                        // Takes the module file name without its extension.
                                        // Example "web/foo.war": afterLastSlash=4, lastDot=7,
                                        // giving "foo". With "a.b/foo" the only dot lies before
                                        // the slash, so lastDot becomes the length and the name is
                                        // "foo".
                                        int afterLastSlash = webURI.lastIndexOf('/') + 1;
                                        int lastDot = webURI.lastIndexOf('.');
                                        if (lastDot < afterLastSlash) {
                                            lastDot = webURI.length();
                                        }
                                        String webAppName =                                       
                                            new String(webURI.toCharArray(), afterLastSlash, lastDot - afterLastSlash);
                                        String boundContextRoot = web.getContextRoot(true);
                                    
                                        // Do the remote binding
                                        bindWebApp(webAppName, boundContextRoot);
                                    }    
                                }
                            }
                        }
                    } finally {
                        // Unblock the main thread.
                        synchronized (bindFinished) {
                            bindFinished[0] = true;
                            realExitCode[0] = exitCode;
                        }
                    }
                }
                
                // Records the context root before running the bind. A nonzero bind status is only
                // logged and never fails the deployment.
                private void bindWebApp(String webAppName, String boundContextRoot) {
                    contextRoots.add(boundContextRoot);
                    
                    HashMap macros = new HashMap();
                    addToMacros(macros);
                    macros.put("admin.jar", adminJarPath);
                    macros.put("oc4j.url", oc4jURL);
                    macros.put("username", oc4jUser);
                    macros.put("password", oc4jPass);
                    macros.put("j2ee.app.name", j2eeAppName);
                    macros.put("j2ee.web.app.name", webAppName);
                    macros.put("oc4j.web.site", getWebSiteName(cd));
                    macros.put("j2ee.context.root", boundContextRoot);
                    
                    final String title = ToolsArb.getString(ToolsArb.OC4J_ADMIN_TOOL_LOG_PAGE_NAME);
                            
                    final SimpleProcess bindWebApp = 
                        createSimpleProcess(_bindWebAppCmdLine, macros, title, "password");
                    
                    // Blocks the listener until each bind ends, so modules are bound one after
                    // another in application.xml order.
                    final int bindStatus = bindWebApp.execAndWait();
                    logln(ToolsArb.format(ToolsArb.OC4J_EXIT_STATUS_OF_ADMIN_TOOL, "-bindWebApp", Integer.toString(bindStatus)));
                }
            });
            // After execAndWait the loop waits until the listener has set the flag, checking every
            // 100 ms. An interrupt ends the wait early.
            sp.execAndWait();
            
            while (!isSet(bindFinished)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    break;
                }
            }

            final int deployExitCode;
            // Reads the exit code under the same lock the listener used to write it.
            synchronized (bindFinished) {
                deployExitCode = realExitCode[0];
            }

            // Check the exit code of the deploy command
            Oc4jRemoteAdmin admin = 
                new Oc4jRemoteAdmin(oc4jURL, oc4jUser, oc4jPass);
            // On failure, if the server reports no version and the bundled admin.jar was used,
            // hints are logged that the jar version may not match. A RemoteException from that
            // check is ignored, and a DeployException is always thrown.
            if (deployExitCode != 0) {
                try {
                    if (admin.getServerVersion() == null &&
                        isDefaultOC4JAdminJar(adminJarPath)) {
                        logln(ToolsArb.format(ToolsArb.OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_1, connectionName)); 
                        logln(ToolsArb.getString(ToolsArb.OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_2)); 
                        logln(ToolsArb.getString(ToolsArb.OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_3));
                    }
                } catch (RemoteException re) {
                    // Do nothing, throw a DeployException
                }
                throw new DeployException();
            }            
            
            // URLs are logged only when some module was bound. If the port lookup fails, they are
            // still logged with a placeholder port, followed by a note.
            if (contextRoots.size() > 0) {
                int httpPort = -1;
                boolean caughtException = false;
                try {
                    httpPort = admin.getHttpPort(getWebSiteName(cd));
                } catch (Exception e) {
                    caughtException = true;
                }
                logAllContextRoots(oc4jURL, httpPort, contextRoots);
                if (caughtException) {
                    logln(ToolsArb.getString(ToolsArb.OC4J_NOTE_UNABLE_TO_DETERMINE_HTTP_PORT));   
                }                
            }
        } catch (DeployException de) {
            // Rethrown unchanged so it is not wrapped a second time; every other exception is
            // wrapped.
            throw de;
        } catch (Exception e) {
            throw new DeployException(e);
        }
    }
    
    /**
     * Reads the flag under its lock so this thread sees the listener thread's write.
     */
    private static boolean isSet(final boolean[] flag) {
        synchronized (flag) {
            return flag[0];
        }
    }

    private void logAllContextRoots(String ormiURL, int httpPort, ArrayList contextRoots) {
        int schemeSep = ormiURL.indexOf("://");
        String httpUrlPrefix = ormiURL.substring(schemeSep + 3);
        int lastColon = httpUrlPrefix.lastIndexOf(':');
        if (lastColon > 0) {
            httpUrlPrefix = httpUrlPrefix.substring(0, lastColon);
        }
        httpUrlPrefix = "http://" + httpUrlPrefix;
        if (httpUrlPrefix.endsWith("/")) {
            httpUrlPrefix = httpUrlPrefix.substring(0, httpUrlPrefix.length() - 1);
        }
        if (httpPort > 0) {
            httpUrlPrefix += ":" + httpPort;
        } else {
            httpUrlPrefix += ":????"; // Indicate bogus port
        }
        Iterator iter = contextRoots.iterator();
        logln(ToolsArb.getString(ToolsArb.OC4J_MESSAGE_ALL_CONTEXT_ROOTS));
        while (iter.hasNext()) {
            Object next = iter.next();
            if (next != null) {
                logln(httpUrlPrefix + next.toString());
            }
        }
    }

    /**
     * Uses the descriptor's TARGET_NODE property, or "http-web-site" when it is absent. The cached
     * value ignores any descriptor passed in later calls.
     */
    private String getWebSiteName(final ConnectionDescriptor cd) {
        if (_webSiteName == null) {
            _webSiteName = cd.getProperty("TARGET_NODE");
            if (_webSiteName == null) {
                _webSiteName = "http-web-site";
            }
        }
        return _webSiteName;
    }
    
    /**
     * When OC4J_HOME is set, admin.jar must exist in that directory, or the method logs and
     * throws. When it is null or empty, the jar bundled with the IDE is used and must exist.
     */
    private String getAdminJarPath(final ConnectionDescriptor cd)
        throws DeployException
    {              
        String adminJarDir = cd.getProperty("OC4J_HOME");
        
        if (ModelUtil.hasLength(adminJarDir)) {
            File userAdminJar = new File(adminJarDir, "admin.jar");
            if (!userAdminJar.exists()) {
                logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_UNABLE_TO_DEPLOY_TO_OC4J));
                logln(ToolsArb.format(ToolsArb.OC4J_WARNING_INCOMPLETE_OC4J_INSTALLATION, cd.getConnectionName(), 
                    adminJarDir));
                logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_PLEASE_VERIFY_CONNECTION_IS_CORRECT));
                throw new DeployException();
            }
            return userAdminJar.getAbsolutePath();
        }
        File defaultAdminJar = getOC4JAdminJar();
        if (defaultAdminJar == null || !defaultAdminJar.exists()) {
            logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_UNABLE_TO_DEPLOY_TO_OC4J));
            logln(ToolsArb.getString(ToolsArb.OC4J_WARNING_CANNOT_FIND_ADMIN_JAR));
            logln(ToolsArb.format(ToolsArb.OC4J_WARNING_PLEASE_VERIFY_JDEV_INSTALLATION, defaultAdminJar.getAbsolutePath()));
            throw new DeployException();
        }
        return defaultAdminJar.getAbsolutePath();
    }
    
    /**
     * Builds home/j2ee/home/admin.jar from the directory returned by Ide.getOracleHomeDirectory();
     * the file is not checked here.
     */
    private static File getOC4JAdminJar() {
        String adminJarPath = Ide.getOracleHomeDirectory() + File.separatorChar + 
            "j2ee" + File.separatorChar + 
            "home" + File.separatorChar + 
            "admin.jar";
        return new File(adminJarPath);
    }
    
    private static boolean isDefaultOC4JAdminJar(String adminJarPath) {
        // Compares absolute path strings exactly, so the same file spelled another way does not
        // match.
        return getOC4JAdminJar().getAbsolutePath().equals(adminJarPath);
    }
}
