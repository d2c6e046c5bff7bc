/*
 * Static helpers that link TopLink workbench projects to the IDE's project model. They read Java
 * class names out of a project's source nodes, copy a JDBC connection's settings and Oracle
 * version into a workbench database, and add libraries to the project on the event dispatch
 * thread. They also close editors for TopLink contexts, pick unique map names, and convert a
 * sessions XML path between absolute and relative to the project's first source path entry. The
 * only shared state is a lazily resolved JavaNode class used to search project children.
 */
package oracle.toplink.addin.utils;

import java.awt.EventQueue;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.db.AbstractDatabase;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.clients.toplink.CustomJavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.ui.view.MWUIManager;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWLoginInfo;
import oracle.toplink.workbench.tools.FileTools;

/**
 * This class refers to utilities for use with JDevelper or JDeveloper
 * related operations..
 *
 */
public class MWJDevUtils {

    public static final String META_INF = "META-INF";
    
    private MWJDevUtils() {}
    
    /**
     * Looks up the node's file through the project's Java manager and returns the raw name of its
     * primary class. A null input, a missing file or a missing primary class yields null; an
     * exception is passed to the exception handler and also yields null.
     */
    public static String getFullyQualifiedJavaClassNameFrom(JavaNode javaNode, Project jProject) {
        String name = null;
        if(javaNode != null && jProject != null) {
            try {
                URL documentUrl = javaNode.getURL();
                JavaFile javaFile = JavaManager.getJavaManager(jProject).getFile(documentUrl);
                
                if(javaFile != null) {
                    JavaClass jClass = javaFile.getPrimaryClass();
                    if(jClass != null) {
                        name = jClass.getRawName();
                    }
                }
            }catch(Exception e) {
                ExceptionHandler.getHandler().handleException(e);
            }
        }
        return name;
    }
    
    /**
     * Collects one entry per JavaNode child of the project, in the iterator's order; a node whose
     * class name can't be resolved adds a null entry rather than being skipped. A null project
     * throws.
     */
    public static Collection getJavaObjectNamesFromJProject(Project jProject) {
        Vector fqClassNames = new Vector();
        Class nodeClass = javaNodeClass;
        // The JavaNode class is resolved by name on the first call and kept in javaNodeClass for
        // later calls.
        if(nodeClass == null) {
            nodeClass = loadClass("oracle.jdeveloper.model.JavaNode");
            javaNodeClass = nodeClass;
        }
        Iterator allChildren = jProject.findChildren(nodeClass);
        while(allChildren.hasNext()) {
             fqClassNames.add(getFullyQualifiedJavaClassNameFrom((JavaNode) allChildren.next(), jProject));
        }
        
         return fqClassNames;
    }
    
    public static void updateDatabasePlatformInformation(AbstractDatabase jdevDatabase, MWDatabase mwDatabase) {
        mwDatabase.setPlatformName(getDefaultDatabasePlatformFor(jdevDatabase));
    }

    /**
     * Only Oracle databases are told apart by type code: 2 gives Oracle8i, 3 and 4 give Oracle9i,
     * 5 and 6 give Oracle10g, and any other code gives the generic Oracle name. Every other
     * database, null included, gives Other.
     */
    public static String getDefaultDatabasePlatformFor(AbstractDatabase jdevDatabase) {
        if (jdevDatabase instanceof OracleDatabase) {
            OracleDatabase database = (OracleDatabase) jdevDatabase;
            switch (database.getOracleDatabaseType()) {
                case 2:
                    return "Oracle8i";
                case 3:
                case 4:

                    //TODO: figure out if we should return oracle9i and oracle9ias specifically?
                    return "Oracle9i";
                case 5:
                case 6:
                    return "Oracle10g";
                default:
                    return "Oracle";
            }
        } else return "Other";
    }

    /**
     * Copies the connection's name, password, user, driver and JDBC URL into the project's login
     * info, creating the login info when it is absent; a null descriptor leaves the project
     * untouched. Each field is set only when it differs, so an unchanged value is not written
     * again.
     */
    public static void updateLoginInformationFromConnectionDescriptor(ConnectionDescriptor connectionDescriptor, MWProject project) {
        //Need to build up the connection information from JDevelper
        if (connectionDescriptor != null) {
            MWLoginInfo loginInfo = project.getDatabase().getLoginInfo();

            boolean loginInfoCreated = false;
            if (loginInfo == null) {
                loginInfo = new MWLoginInfo(project.getDatabase(), connectionDescriptor.getConnectionName());
                loginInfoCreated = true;
            }

            if (loginInfo.getName() == null || !loginInfo.getName().equals(connectionDescriptor.getConnectionName())) {
                loginInfo.setName(connectionDescriptor.getConnectionName());
            }

            if (loginInfo.getPassword() == null || !loginInfo.getPassword().equals(connectionDescriptor.getPassword())) {
                loginInfo.setPassword(connectionDescriptor.getPassword());
            }
            if (loginInfo.getUserName() == null || !loginInfo.getUserName().equals(connectionDescriptor.getUsername())) {
                loginInfo.setUserName(connectionDescriptor.getUsername());
            }
            if (loginInfo.getDriverClass() == null || !loginInfo.getDriverClass().equals(connectionDescriptor.getJdbcDriver())) {
                loginInfo.setDriverClass(connectionDescriptor.getJdbcDriver());
            }

            String driverUrl = null;
            try {
                // If the URL can't be built, a localized unknown-type message is stored as the URL
                // instead, so the login info always gets some value.
                driverUrl = CMUtils.getUrl("JDBC", connectionDescriptor);
            } catch (CMException exeception) {
                driverUrl = ConnectionArb.getString(ConnectionArb.CONN_EXPLORER_UNKNOWN_TYPE);
            }
            if (loginInfo.getUrl() == null || !loginInfo.getUrl().equals(driverUrl)) {
                loginInfo.setUrl(driverUrl);
            }
            // The password is marked to be saved in every case, even when nothing above changed.
            loginInfo.setSavePassword(true);
            
            //we only have to do this if we were the ones to create the new login info instance
            if (loginInfoCreated) {
                project.getDatabase().setLoginInfo(loginInfo);
            }
        }
    }

    
    /**
     * Returns the same META-INF/ location for every project.
     */
    public static String getDeploymentDescriptorDefaultPathLocation(Project jProject) {
        return META_INF + "/";
    }

    public static void closeEditor(TopLinkContext tlContext) {
        //Need to remove the whole thing from the window
        ArrayList editorsList = new ArrayList();
        
        // Copies the editors open on the context's node into a fresh list before handing them to
        // the editor manager to close.
        editorsList.addAll(MWUIManager.instance().getEditors(tlContext.getNode()));
        EditorManager.getEditorManager().closeEditors(editorsList);
    }

    public static void closeEditors(Collection tlCtxs) {
        closeEditors(tlCtxs.iterator());
    }

    /**
     * Each element must be a TopLinkContext; any other type throws a ClassCastException partway
     * through, after the earlier editors have already been closed.
     */
    public static void closeEditors(Iterator tlCtxs) {
        while (tlCtxs.hasNext()) {
           closeEditor((TopLinkContext) tlCtxs.next());
        }
    }
    
    //Need to use invokeAndWait here
    public static void updateJProjectLibraries(final Project jProject, final Object originator) {
        // The library update runs on the event dispatch thread: directly when already on it,
        // otherwise through invokeAndWait, so the caller blocks until it is done. If invokeAndWait
        // throws, for example when the caller is interrupted, the update is run on the calling
        // thread instead.
        if(EventQueue.isDispatchThread()) {
            EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink", "Oracle XML Parser v2"}, null);
        }else {
            try {
                EventQueue.invokeAndWait(new Runnable(){
                    public void run() {
                        EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink", "Oracle XML Parser v2"}, null);
                    }});
            }catch(Exception e) {
                EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink", "Oracle XML Parser v2"}, null);
            }
        }
    }
    
    /**
     * Uses the same thread handling as updateJProjectLibraries but adds only the TopLink Tools
     * library.
     */
    public static void updateJProjectWithTopLinkToolsLibraries(final Project jProject, final Object originator) {
        if(EventQueue.isDispatchThread()) {
            EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink Tools"}, null);
        }else {
            try {
                EventQueue.invokeAndWait(new Runnable(){
                    public void run() {
                        EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink Tools"}, null);
                    }});
            }catch(Exception e) {
                EngineUtils.updateProjectAndNotify(jProject, originator, new String[]{"TopLink Tools"}, null);
            }
        }
    
    }

    
    /**
     * Gathers the names of every workbench project in the IDE project's TopLink contexts and
     * returns tlMap followed by the smallest number from 1 up that is not taken. With tlMap1 and
     * tlMap2 in use it returns tlMap3; with only tlMap2 in use it returns tlMap1.
     */
    public static String generateUniqueDefaultTLMapName(Project project) {
        String baseName = "tlMap";
        Collection contexts = MWJDeveloperMediator.instance().getTopLinkProjectContexts(project);
        HashSet tlMapNames = new HashSet();
        Iterator contextsIter = contexts.iterator();
        while (contextsIter.hasNext()) {
            TopLinkProjectContext context = (TopLinkProjectContext) contextsIter.next();
            tlMapNames.add(context.getMwProject().getName());
           }
        int i = 1;
        while(tlMapNames.contains(baseName + i)) {
            ++i;
        }
        return baseName + i;
    }

    /**
     * The comparison is exact and case-sensitive, so tlmap1 counts as unique when tlMap1 exists;
     * with no contexts every name is unique.
     */
    public static boolean topLinkMapNameIsUnique(String name, Project project) {
        Collection contexts = MWJDeveloperMediator.instance().getTopLinkProjectContexts(project);
        Iterator contextsIter = contexts.iterator();
        while (contextsIter.hasNext()) {
            TopLinkProjectContext context = (TopLinkProjectContext) contextsIter.next();
            if(context.getMwProject().getName().equals(name)) {
                return false;
            }
         }
        return true;
    }
    
    
    /**
     * A class counts as on the source path when the Java manager finds its source and some entry
     * of the project's source path contains that source's URL; a class with no source gives false.
     */
    public static boolean isOnProjectSourcePath(String className, Project project) {
        SourceClass sourceClass = CustomJavaManager.getJavaManager(project).getSourceClass(className);
        URL entry = null;

        if (sourceClass != null) {
            entry = PathsConfiguration.getInstance(project).getProjectSourcePath().getLongestMatchingEntry(sourceClass.getURL());
        }

        return (entry != null);
    }
    
    /**
     * Relative paths are returned unchanged; absolute ones are made relative to the first entry of
     * the project source path, which acts as the base directory.
     */
    public static File convertSessionsXmlPathToRelative(Project jProject, File sessionsXmlPath) {
        if (!sessionsXmlPath.isAbsolute()) {
            return sessionsXmlPath;
        }

        // Make the path relative.
        URLPath sourcePathURL = PathsConfiguration.getInstance(jProject).getProjectSourcePath();
        File sourcePath = new File(sourcePathURL.getFirstEntry().getFile());
        return FileTools.convertToRelativeFile(sessionsXmlPath, sourcePath);
    }
    
    /**
     * The inverse of convertSessionsXmlPathToRelative: a relative path is resolved against the
     * same first source path entry, so both conversions share one base.
     */
    public static File convertSessionsXmlPathToAbsolute(Project jProject, File sessionsXmlPath) {
        if (sessionsXmlPath.isAbsolute()) {
            return sessionsXmlPath;
        }

        URLPath sourcePathURL = PathsConfiguration.getInstance(jProject).getProjectSourcePath();
        File sourcePath = new File(sourcePathURL.getFirstEntry().getFile());
        return FileTools.convertToAbsoluteFile(sessionsXmlPath, sourcePath);
    }

   /**
    * Cache for the JavaNode class used by getJavaObjectNamesFromJProject; it stays null until that
    * method first runs.
    */
   private static Class javaNodeClass;

   /**
    * Turns a missing class into a NoClassDefFoundError carrying the original message, so callers
    * need not handle the checked exception.
    */
   static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
