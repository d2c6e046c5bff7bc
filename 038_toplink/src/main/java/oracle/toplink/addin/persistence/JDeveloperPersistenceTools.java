/*
 * Builds and logs in TopLink database sessions over a directory of XML files, using the JDeveloper
 * accessor and a separate file policy for the .mwp project file. A lazily created singleton holds
 * one project definition, built once by buildProject and reused for every directory. buildSession
 * attaches a fresh login to that shared project on each call, so the project's login reflects the
 * most recent call. Classes are loaded by name on first use and cached in static fields.
 */
package oracle.toplink.addin.persistence;

import java.io.File;
import java.util.Map;

import oracle.toplink.publicinterface.Session;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.DatasourceLogin;
import oracle.toplink.sessions.Project;
import oracle.toplink.workbench.persistence.MWAccessor;
import oracle.toplink.workbench.persistence.PersistenceTools;
import oracle.toplink.xml.XMLDescriptor;
import oracle.toplink.xml.XMLFileAccessorFilePolicy;
import oracle.toplink.xml.XMLFileLogin;

/**
 * JDeveloper extension for PersistenceTools.  Builds sessions whose
 * logins use the MWJDevAccessor.
 */
public class JDeveloperPersistenceTools extends PersistenceTools {
    private static JDeveloperPersistenceTools INSTANCE;
    private Project fullSessionProject;


    /**
     * Private constructor for singleton pattern.
     */
    private JDeveloperPersistenceTools() {
        super();
    }

    public static PersistenceTools instance() {
        if (INSTANCE == null) {
            INSTANCE = new JDeveloperPersistenceTools();
        }
        return INSTANCE;
    }

    public static JDeveloperPersistenceTools jdeveloperPersistenceInstance() {
        // The cast holds because instance only ever creates this class.
        return (JDeveloperPersistenceTools) instance();
    }

    protected DatabaseSession buildSession(Project project, File directory) {
        DatasourceLogin login = buildLogin(directory);
        // The login must be set on the project before createDatabaseSession, which builds the
        // session from the project.
        project.setLogin(login);
        login.setCacheTransactionIsolation(4);
        DatabaseSession session = project.createDatabaseSession();
        session.setSessionLog(buildSessionLog());
        // overide the filepolicy for .mwp files
        MWAccessor jdevAccessor = (MWAccessor) ((Session) session).getAccessor();
        Map descriptors = project.getDescriptors();
        // The root element name of the MWProject descriptor keys the .mwp policy, so records under
        // that root are handled by it instead of the default policy.
        String mwpElementName = ((XMLDescriptor) descriptors.get((mwProjectClass != null)?mwProjectClass:(mwProjectClass = loadClass("oracle.toplink.workbench.model.MWProject")))).getRootElementName();
        XMLFileAccessorFilePolicy mwpPolicy = new MWJDeveloperXMLFilePolicy(directory, ".mwp");
        jdevAccessor.addFilePolicy(mwpElementName, mwpPolicy);

        session.setShouldLogMessages(false);
        // Message logging is turned off before login, so the login itself emits no messages.
        session.login();
        return session;
    }

    public DatabaseSession buildSessionForDirectory(File directory) {
        return buildSession(getFullSessionProject(), directory);
    }

    private Project getFullSessionProject() {
        if (fullSessionProject == null) {
            fullSessionProject = buildProject();
        }
        return fullSessionProject;
    }

    protected DatasourceLogin buildLogin(File directory) {
        XMLFileLogin dsLogin = (XMLFileLogin) super.buildLogin(directory);
        // Replaces the accessor class chosen by the superclass login.
        dsLogin.setAccessorClass((mwjDevAccessorClass != null)?mwjDevAccessorClass:(mwjDevAccessorClass = loadClass("oracle.toplink.addin.persistence.MWJDevAccessor")));
        return dsLogin;
    }

    @SuppressWarnings("unchecked")
    private static Class mwjDevAccessorClass;

    @SuppressWarnings("unchecked")
    private static Class mwProjectClass;

    @SuppressWarnings("unchecked")
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
