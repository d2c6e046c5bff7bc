/*
 * Extends the session-creation action so that a new session is tied to the workbench project
 * context and gets its login filled from that project's database login info. Without a context,
 * the session points at a deployment XML file instead. createNewSession lets the superclass build
 * the session, then calls updateLoginInformation. That method adds a missing login and copies the
 * user name, driver, platform class, password, and a connection URL. The URL is looked up in the
 * IDE connection manager by the login info's name.
 */
package oracle.toplink.addin.ui.action.session;

import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.tsceditor.model.session.Login;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWLoginInfo;

public class NewSessionAction 
    extends oracle.toplink.tsceditor.ui.action.session.NewSessionAction 
{

    /**
     * Returns null when no descriptor is registered under the login info's name or when any
     * exception is thrown; callers treat null as no URL.
     */
    private static String retrieveConnectionURL(MWLoginInfo loginInfo) {
        try {
            ConnectionManager cm = ConnectionManager.getInstance();
            ConnectionDescriptor cd = cm.getConnectionDescriptor(loginInfo.getName());
            if (cd == null) {
                return null;
            }
            // Asks for the JDBC form of the descriptor's URL.
            return CMUtils.getUrl("JDBC", cd );
        }
        catch(CMException cme ) {
            // the connection manager failed; no URL is available
            return null;
        }    
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Public and static, so it can be applied to a session that was built elsewhere. Login values
     * are copied only when both a context and shouldCreateLogin are present.
     */
    public static void updateLoginInformation(Session newSession, boolean shouldCreateLogin, TopLinkProjectContext context){
       if (shouldCreateLogin){
            Login tlLogin = newSession.getLogin();
            // An existing login is kept; a new one is created and attached only when none exists.
            if (tlLogin == null) {
                newSession.setLogin(newSession.createLogin());
                tlLogin = newSession.getLogin();
            }
        }        
        if (context != null) {
            newSession.setProjectType("session.topLinkProjectContext");
            newSession.setTopLinkProjectContext(context);
            if (shouldCreateLogin) {
                // A null loginInfo leaves the login untouched.
                MWProject project = context.getMwProject();
                MWLoginInfo loginInfo = project.getDatabase().getLoginInfo();
                if (loginInfo != null) {
                    updateLoginInformationImp(newSession.getLogin(), loginInfo);
                }
            }
        } 
        else {
            // Without a context, no login values are copied even if shouldCreateLogin is true; the
            // session is just pointed at DeploymentDescriptor.xml.
            newSession.setProjectType("project-xml");
            newSession.setProjectXML("DeploymentDescriptor.xml");
        }
    }
    
    /**
     * For each value that SwingUtility.isEmptyString does not reject, both the value and its
     * use-flag are set. For an empty or null value, the login keeps whatever it already held.
     * Example: a user name with an empty driver class sets only the username and its flag.
     */
    private static void updateLoginInformationImp(Login tlLogin,MWLoginInfo loginInfo) {
        String userName = loginInfo.getUserName();
        String password = loginInfo.getPassword();
        String dirverClass = loginInfo.getDriverClass();
        String platformClass = loginInfo.getDatabase().getToplinkPlatformClassName();
        String connectionUrl = retrieveConnectionURL(loginInfo);
        if (!SwingUtility.isEmptyString(connectionUrl)) {
            tlLogin.setUseConnectionURL(true);
            // When a URL is used, the data source is cleared, leaving the URL as the connection
            // source.
            tlLogin.setDataSource(null);
            tlLogin.setConnectionURL(connectionUrl);
        }
        if (!SwingUtility.isEmptyString(userName)) {
            tlLogin.setUseUsername(true);
            tlLogin.setUsername(userName);
        }
        if (!SwingUtility.isEmptyString(dirverClass)) {
            tlLogin.setUseDriverClass(true);
            tlLogin.setDriverClass(dirverClass);
        }
        if (!SwingUtility.isEmptyString(platformClass)) {
            tlLogin.setUsePlatformClass(true);
            tlLogin.setPlatformClass(platformClass);
        }
        if (!SwingUtility.isEmptyString(password)) {
            tlLogin.setUseEncryptedPassword(true);
            tlLogin.setEncryptedPassword(password);
        }
    }
    
    /**
     * The update runs after the superclass has built the session, so the non-empty project values
     * overwrite what the new login already holds.
     */
    public Session createNewSession(
        TopLinkConfiguration topLinkConfiguration, 
        String sessionName,
        boolean shouldCreateLogin, 
        final TopLinkProjectContext context){
        Session newSession = super.createNewSession(topLinkConfiguration, sessionName, shouldCreateLogin, context);
        updateLoginInformation(newSession, shouldCreateLogin, context);
        return newSession;
    }
    
}
