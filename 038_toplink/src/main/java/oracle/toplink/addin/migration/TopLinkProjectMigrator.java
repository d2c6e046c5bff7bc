package oracle.toplink.addin.migration;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * The TopLinkProjectMigrator class extends NodeMigratorHelper. It moves the
 * TopLink mappings, sessions and library settings of projects being migrated.
 */
public class TopLinkProjectMigrator extends NodeMigratorHelper {

    // ----------------------------------------------------
    // CLASS VARIABLES
    // ----------------------------------------------------
    /** The Constant OLD_TL_MAP_NAME. */
    public static final String OLD_TL_MAP_NAME = "toplink_mappings";

    // ================================================================
    // PUBLIC CLASS METHODS
    // ================================================================
    /**
     * Registers the TopLinkProjectMigrator (adds it as a helper
     * to the ProjectMigrator).
     */
    public static void register() {

        // A new helper instance is made on each call. If no migrator is registered under
        // ProjectMigrator.MIGRATOR_NAME, the helper is dropped without notice and migrate is never
        // invoked.
        TopLinkProjectMigrator migrator = new TopLinkProjectMigrator();
        NodeMigrator jprMigrator = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);

        if (jprMigrator != null) {
            jprMigrator.addHelper(migrator);
        }

    }

    // ================================================================
    // PUBLIC INSTANCE METHODS
    // ================================================================
    /**
     * Migrates the TopLink settings of every pending project whose version
     * contains "905" or "1012".
     */
    public void migrate(MigrationInfo[] infos, TraversableContext context) {
        // Only projects still marked MIGRATION_PENDING are changed; other nodes and statuses pass
        // through untouched. The version test is a substring match, so "9051", "9052" and any
        // version containing "1012" all qualify.
        for (int i = 0; i < infos.length; i++) {
            Node node = infos[i].getNode();
            if (infos[i].getMigrationStatus() == MigrationInfo.MIGRATION_PENDING) {
                if (node instanceof Project) {
                    Project jProject = (Project) node;
                    if (infos[i].getVersion().indexOf("905") != -1
                            || infos[i].getVersion().indexOf("1012") != -1) {

                        migrateTopLinkMappings(jProject);
                        migrateTopLinkSessions(jProject);
                        migrateTopLinkLibrary(jProject);

                        // A version of exactly "9051" or "9052", or one containing "1012", counts
                        // as 1012 compatible. For example, "9050" selects the flat META-INF/
                        // directory instead.
                        boolean is1012Comp = infos[i].getVersion().equals("9051") || infos[i].getVersion().equals("9052") ||
                                    infos[i].getVersion().indexOf("1012") != -1;
                        // This runs after the three moves, so the map and files they put in place
                        // are already present when the TopLink projects are opened.
                        updateTopLinkMap(jProject, is1012Comp);

                    }
                }
            }
        }
    }

    /**
     * Adds the "TopLink" library, if the project references it, to the
     * project's exported libraries.
     * @param jProject JDeveloper project
     */
    private void migrateTopLinkLibrary(Project jProject) {
        // Only the first library named exactly "TopLink" is used, and the match is case-sensitive.
        // index is read only when hasTLLib is true.
        JProjectLibraries libraries = JProjectLibraries.getInstance(jProject);
        JLibrary[] libs = libraries.getLibraries();
        boolean hasTLLib = false;
        int index = 0;

        //See if we have a reference to TopLink library
        for (int i = 0; i < libs.length && !hasTLLib; i++) {
            JLibrary lib = libs[i];
            if (lib.getName().equals("TopLink")) {
                hasTLLib = true;
                index = i;
            }
        }
        if (hasTLLib) {
            JLibrary[] exportLibs = libraries.getExports();
            // Arrays.asList is fixed-size, so calling add on it would throw
            // UnsupportedOperationException; hence the copy into an ArrayList.
            List exportList = Arrays.asList(exportLibs);
            ArrayList newExportList = new ArrayList(exportList);
            newExportList.add(libs[index]);
            JLibrary[] newExportLibs = (JLibrary[]) newExportList.toArray(new JLibrary[newExportList.size()]);
            libraries.setExports(newExportLibs);
        }
    }

    /**
     * Migrate the TopLink sessions xml files into the project settings.
     * @param jProject JDeveloper Project Node
     */
    private void migrateTopLinkSessions(Project jProject) {
        // Each source path is searched on its own. A path is recorded only when exactly one
        // sessions.xml is found below it. With none or several, nothing is added for that path.
        // The settings are created the first time they are needed.
        URLPath sourcePaths = PathsConfiguration.getInstance(jProject).getProjectSourcePath();
        Iterator iter = sourcePaths.asList().iterator();
        while (iter.hasNext()) {
            URL sourcePath = (URL) iter.next();
            Collection sessionsXmlFileInfos = findSessionsNodesRecursive(sourcePath);
            if (sessionsXmlFileInfos.size() == 1) {
                TopLinkProjectSettings tlSettings = TopLinkProjectSettings.getInstance(jProject);
                if (tlSettings == null) {
                    tlSettings = TopLinkProjectSettings.createTopLinkSettings(jProject);
                }
                URLFileSystem.FileInfo sessionsXmlFileInfo = (URLFileSystem.FileInfo) sessionsXmlFileInfos.iterator().next();
                // This stores the URL's path string, for example "/work/app/src/sessions.xml", not
                // the URL itself.
                tlSettings.addTopLinkSessionsLocation(sessionsXmlFileInfo.getURL().getPath());
            }
        }
    }

    /**
     * Migrate all the TopLink MWP's and descriptor files into the TopLinkProjectSettings.
     * @param jProject JDeveloper Project Node.
     */
    private boolean migrateTopLinkMappings(Project jProject) {
        // Only the project directory itself is listed, not its subdirectories. It picks up
        // toplink_mappings.mwp and any directory named descriptor. When neither is present,
        // nothing changes and the method returns false.
        URL projDir = URLFileSystem.getParent(jProject.getURL());
        URLFileSystem.FileInfo[] tlFiles = URLFileSystem.ls(projDir, new TLMURLFileFilter());
        boolean tlFilesFound = false;
        if (tlFiles.length > 0) {
            tlFilesFound = true;
            TopLinkProjectSettings tlSettings = TopLinkProjectSettings.getInstance(jProject);
            if (tlSettings == null) {
                tlSettings = TopLinkProjectSettings.createTopLinkSettings(jProject);
            }
            tlSettings.getContentSet().getURLPath().getFirstEntry();

            // The old .mwp file and descriptor files are moved into the parent directory of the
            // map created here.
            URL newMWPLocation = tlSettings.createTopLinkMap(OLD_TL_MAP_NAME);
            URL newMWPDir = URLFileSystem.getParent(newMWPLocation);

            for (int k = 0; k < tlFiles.length; k++) {
                URLFileSystem.FileInfo file = tlFiles[k];
                if (file.isDirectory()) {
                    moveDescDir(file.getURL(), newMWPDir);
                } else {
                    moveMWP(file.getURL(), newMWPDir);
                }
            }
            return tlFilesFound;
        }
        return tlFilesFound;
    }

    /**
     * Update the TopLink Map paths based on the version we are migrating from. The
     * deployment descriptor becomes
     * META-INF/<PROJECT_NAME>/toplink-deployment-descriptor.xml for 1012 compatible
     * versions and META-INF/toplink-deployment-descriptor.xml otherwise.
     *
     * @param jProject JDeveloper Project Node.
     */
    private void updateTopLinkMap(Project jProject, boolean is1012) {

        // A PersistenceException from one TopLink project is ignored and the loop moves on, so one
        // failed save does not stop the others.
        MWJDeveloperMediator mediator = MWJDeveloperMediator.instance();
        Collection ctxs = mediator.openTopLinkProjects(jProject);
        Iterator ctxIter = ctxs.iterator();
        while (ctxIter.hasNext()) {
            try {
                TopLinkProjectContext tlCtx = (TopLinkProjectContext) ctxIter.next();
                MWProject mwp = tlCtx.getMwProject();
                MWJDevUtils.getDeploymentDescriptorDefaultPathLocation(jProject);
                mwp.getName();
                String jProjectName = jProject.getShortLabel();
                // This drops the last four characters, so "Sales.jpr" gives "Sales". A label
                // shorter than four characters throws StringIndexOutOfBoundsException. For a 1012
                // compatible project the descriptor becomes
                // META-INF/Sales/toplink-deployment-descriptor.xml.
                jProjectName = jProjectName.substring(0, jProjectName.length() - 4);//removing .jpr
                if (is1012 == true) {
                    mwp.setProjectDeploymentXmlDirectory("META-INF/" + jProjectName + "/");
                } else {
                    mwp.setProjectDeploymentXmlDirectory("META-INF/");
                }
                mwp.setProjectDeploymentXmlFileName("toplink-deployment-descriptor.xml");
                mediator.saveTopLinkProject(tlCtx);

            } catch (PersistenceException e) {
            }
        }
        try {
            // Closing happens after the loop and outside its try, so every opened project is
            // closed even when saves failed.
            mediator.closeTopLinkProjects(jProject);
        } catch (PersistenceException e) {
        }
    }

    /**
     * Helper method to move a mwp file into the given directory.
     *
     * @param mwpFile Old mwp file URL
     * @param newPath Location to move to
     */
    private void moveMWP(URL mwpFile, URL newPath) {
        // The target is built by appending the file name to the directory path, so newPath's path
        // must end with a separator. A failed copy keeps the source in place. A read-only source
        // stays in place too, so the file ends up copied rather than moved.
        URL newMWPUrl = URLFactory.newFileURL(newPath.getPath() + URLFileSystem.getFileName(mwpFile));
        try {
            URLFileSystem.copy(mwpFile, newMWPUrl);
        } catch (IOException e) {
            return;
        }
        if (!URLFileSystem.isReadOnly(mwpFile)) {
            URLFileSystem.delete(mwpFile);
        }
    }

    /**
     * Helper method to move the xml files of a TopLink descriptor/ directory into a
     * descriptor/ directory below the given location.
     *
     * @param oldDescDir The old location of the descriptor/ directory
     * @param newPath The new location to move to
     */
    private void moveDescDir(URL oldDescDir, URL newPath) {
        // Only .xml files directly inside oldDescDir are moved; subdirectories, other files and
        // files whose copy failed remain. The old directory is removed only when nothing is left
        // in it and it is writable.
        URL descDir = URLFactory.newDirURL(newPath, "descriptor");
        URLFileSystem.mkdir(descDir);

        URLFileSystem.FileInfo[] descFiles = URLFileSystem.ls(oldDescDir, new DescFileFilter());

        for (int i = 0; i < descFiles.length; i++) {
            URLFileSystem.FileInfo file = descFiles[i];
            try {
                URLFileSystem.copy(file.getURL(), URLFactory.newFileURL(descDir.getPath() + URLFileSystem.getFileName(file.getURL())));
            } catch (IOException e) {
                continue;
            }
            if (!URLFileSystem.isReadOnly(file.getURL())) {
                URLFileSystem.delete(file.getURL());
            }
        }
        if (URLFileSystem.ls(oldDescDir).length == 0) {
            if (!URLFileSystem.isReadOnly(oldDescDir)) {
                URLFileSystem.delete(oldDescDir);
            }
        }
    }

    /**
     * Will search recursively for all files that are named "sessions.xml" within the sourcePath passed in.
     * The search descends into every subdirectory of the path passed in.
     * @param sourcePath Directory to start the recursive search.
     * @return Collection of FileInfo Objects representing the paths to the files.
     */
    private Collection findSessionsNodesRecursive(URL sourcePath) {
        // A null listing is treated as empty. Every subdirectory is searched, so the result
        // gathers matches from the whole tree below sourcePath.
        URLFileSystem.FileInfo[] sessionInfos = URLFileSystem.ls(sourcePath, new SessionsXmlURLFileFilter());
        Collection fileInfos = null;
        if (sessionInfos != null) {
            fileInfos = CollectionTools.collection(sessionInfos);
        } else {
            fileInfos = new ArrayList();
        }
        URLFileSystem.FileInfo[] directories = URLFileSystem.ls(sourcePath, new DirectoryFileFilter());
        if (directories != null) {
            for (int i = 0; i < directories.length; i++) {
                fileInfos.addAll(findSessionsNodesRecursive(directories[i].getURL()));
            }
        } else {
            return fileInfos;
        }
        return fileInfos;
    }

    // ================================================================
    // INNER CLASSES
    // ================================================================

    /**
     * Filter for toplink_mappings.mwp and descriptor directories.
     */
    private class TLMURLFileFilter implements URLFilter {

        public boolean accept(URL url) {

            // Both names are matched exactly and case-sensitively.
            if ((OLD_TL_MAP_NAME + ".mwp").equals(URLFileSystem.getFileName(url)) ||
                        (URLFileSystem.isDirectory(url) && "descriptor".equals(URLFileSystem.getFileName(url)))) {
                return true;
            }
            return false;
        }
    }

    /**
     * Filter for sessions.xml
     */
    private class SessionsXmlURLFileFilter implements URLFilter {
        public boolean accept(URL url) {
            // The comparison ignores case, so Sessions.xml and SESSIONS.XML also match.
            return "sessions.xml".equals(URLFileSystem.getFileName(url).toLowerCase());
        }
    }

    /**
     * Filter for xml files that are not directories.
     */
    private class DescFileFilter implements URLFilter {

        public boolean accept(URL url) {
            // The ".xml" suffix check is case-sensitive, so a file ending in .XML is not moved.
            if (!URLFileSystem.isDirectory(url) && URLFileSystem.getFileName(url).endsWith(".xml")) {
                return true;
            }
            return false;
        }
    }

    /**
     * Filter for directories only.
     */
    private class DirectoryFileFilter implements URLFilter {
        public boolean accept(URL url) {
            return URLFileSystem.isDirectory(url);
        }
    }
}
