package oracle.toplink.addin.persistence;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Hashtable;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.ObjectCopyingPolicy;
import oracle.toplink.sessions.UnitOfWork;
import oracle.toplink.tools.workbench.XMLProjectWriter;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.workbench.external.meta.javaparser.JDeveloperExternalClassRepositoryFactory;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabaseMetaAdapterException;
import oracle.toplink.workbench.model.db.MWJDeveloperDatabaseMetaAdapter;
import oracle.toplink.workbench.ui.WorkbenchSession;

/**
 * Handles persistence of projects in JDeveloper.
 */
public final class MWJDeveloperPersistence {

    /**
     * Projects seen as modified since their last save or saveAs, keyed by project instance; the
     * value is always TRUE.
     */
    private final Hashtable projectModifiedCache;

    /** project extension */
    public static final String MW_PROJECT_EXT = "mwp";

    /** TopLink specific directory name */
    public static final String DESCRIPTOR_FOLDER = "descriptor";

    /**
     * Default Constructor
     */
    public MWJDeveloperPersistence() {
        super();

        this.projectModifiedCache = new Hashtable();
    }

    /**
     * Closes the project by releasing it from the workbench session.
     */
    public void close(MWProject mwProject) throws PersistenceException {
        WorkbenchSession.instance().releaseProjectFromTopLink(mwProject);
    }

    /**
     * Deletes the folder that contains the deployment descriptors (XML files).
     */
    public void deleteDescriptorFolder(MWProject mwProject) throws PersistenceException {
        try {
            // The descriptor folder is resolved relative to the project's save directory and
            // deleted with everything in it.
            deleteDirectory(URLFactory.newDirURL(mwProject.getSaveDirectory().toURL(), DESCRIPTOR_FOLDER));
        } catch (Exception e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Deletes the project.
     */
    public void deleteProject(MWProject mwProject) throws PersistenceException {
        // Order: the project file, then the descriptor folder, then the root only if nothing else
        // is left in it. Any failure skips the remaining steps and is wrapped.
        try {
            // delete the project file
            URLFileSystem.delete(mwProject.getMWPLocation());

            // delete the descriptor folder
            this.deleteDescriptorFolder(mwProject);

            // delete the root folder if it is empty
            URL rootFolder = mwProject.getSaveDirectory().toURL();
            if (URLFileSystem.ls(rootFolder).length == 0) {
                URLFileSystem.delete(rootFolder);
            }
        } catch (Exception e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Recursive delete a directory.
     */
    private static void deleteDirectory(URL dir) {
        // A null listing skips the children, but deleting the directory itself is still attempted.
        URL[] files = URLFileSystem.list(dir);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                URL file = files[i];
                if (URLFileSystem.isDirectory(file)) {
                    deleteDirectory(file);
                } else {
                    URLFileSystem.delete(file);
                }
            }
        }

        // Children go first, so the directory is empty by the time it is deleted.
        URLFileSystem.delete(dir);
    }

    /**
     * Creates a MWProject.
     */
    public MWProject create(String projectName, URL folder, Project jdeveloperProject) throws PersistenceException {

        // project
        MWProject originalProject = new MWProject(projectName);

        // session
        DatabaseSession session = JDeveloperPersistenceTools.jdeveloperPersistenceInstance().buildSessionForDirectory(new File(folder.getFile()));

        // register the project with the session
        MWProject projectWorkingCopy = WorkbenchSession.instance().registerProject(originalProject, session);
        // the project lives in folder: its project file and descriptors are saved there
        projectWorkingCopy.setSaveDirectory(new File(folder.getFile()));

        // Ensure the project is saved
        WorkbenchSession.instance().saveProject(projectWorkingCopy);

        // database
        MWJDeveloperDatabaseMetaAdapter databaseMetaAdapter = new MWJDeveloperDatabaseMetaAdapter(projectWorkingCopy.getDatabase(), OfflineDBObjectProvider.getDBObjectProvider(jdeveloperProject));
        // Both adapters are attached to the registered working copy before finishProjectBuild, in
        // the same way as open().
        projectWorkingCopy.getDatabase().setDatabaseMetaAdapter(databaseMetaAdapter);

        // java class repository
        JDeveloperExternalClassRepositoryFactory classRepositoryFactory = new JDeveloperExternalClassRepositoryFactory(JavaManager.getJavaManager(jdeveloperProject));
        projectWorkingCopy.getRepository().setExternalClassRepositoryFactoryForJDevPlugIn(classRepositoryFactory);

        // finish the project build
        try {
            projectWorkingCopy.finishProjectBuild();
        } catch (Exception e) {
            throw new PersistenceException(e);
        }

        try {
            // The database is initialized after the build with an unpopulated table list. A
            // metadata failure is wrapped as a PersistenceException.
            databaseMetaAdapter.initializeDatabaseWithUnpopulatedTableList();
        } catch (MWDatabaseMetaAdapterException e) {
            throw new PersistenceException(e);
        }

        // mark the project as clean
        projectWorkingCopy.cleanBranch();

        // The copy was just marked clean, so a new project does not report as modified.
        return projectWorkingCopy;
    }

    /**
     * Indicates whether the MWProject was modifed.
     */
    public boolean isModified(MWProject mwProject) throws PersistenceException {

    	// Once a project is recorded here it stays modified until save or saveAs removes it, even
    	// if its branch becomes clean again.
    	if (projectModifiedCache.containsKey(mwProject)) {
    		return true;
    	}
    	
        boolean modified = !mwProject.isCleanBranch();

        if (modified) {
        	projectModifiedCache.put(mwProject, Boolean.TRUE);
        }
        
        return modified;
    }

    /**
     * Opens an existing project.
     */
    public MWProject open(URL projectFolderURL, Project jdeveloperProject) throws PersistenceException {

        /**************** Project **********************/
        File projectFile = new File(projectFolderURL.getFile());
        // The URL names the .mwp file itself. Its parent is the session directory, and its name
        // without the extension is the project name, e.g. "Emp.mwp" gives "Emp".
        File baseDirectory = projectFile.getParentFile();
        String projectName = projectFile.getName();

        DatabaseSession session = JDeveloperPersistenceTools.jdeveloperPersistenceInstance().buildSessionForDirectory(baseDirectory);

        // The file name must contain a '.'; otherwise lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String noExtensionProjectName = projectName.substring(0, projectName.lastIndexOf('.'));
        MWProject projectWorkingCopy = null;

        // read the project and register it with the session
        MWProject originalProject = WorkbenchSession.instance().getMWProjectNamed(noExtensionProjectName, session);
        // Edits go to the registered working copy, which is what is returned; the project read
        // from the session is not.
        projectWorkingCopy = WorkbenchSession.instance().registerProject(originalProject, session);

        // java repository
        JDeveloperExternalClassRepositoryFactory classRepositoryFactory = new JDeveloperExternalClassRepositoryFactory(JavaManager.getJavaManager(jdeveloperProject));
        projectWorkingCopy.getRepository().setExternalClassRepositoryFactoryForJDevPlugIn(classRepositoryFactory);

        // database metadata adapter
        MWJDeveloperDatabaseMetaAdapter databaseMetaAdapter = new MWJDeveloperDatabaseMetaAdapter(projectWorkingCopy.getDatabase(), OfflineDBObjectProvider.getDBObjectProvider(jdeveloperProject));
        projectWorkingCopy.getDatabase().setDatabaseMetaAdapter(databaseMetaAdapter);

        // update project references
        try {
            projectWorkingCopy.finishProjectBuild();
        } catch (Exception e) {
            throw new PersistenceException(e);
        }

        try {
            databaseMetaAdapter.initializeDatabaseWithUnpopulatedTableList();
        } catch (MWDatabaseMetaAdapterException e) {
            throw new PersistenceException(e);
        }

        // mark the project as clean
        projectWorkingCopy.cleanBranch();

        return projectWorkingCopy;
    }

    /**
     * Saves the MWProject.
     */
    public void save(MWProject mwProject) throws PersistenceException {
    	// The cache entry is dropped first so that isModified recomputes from the branch state
    	// afterwards.
    	projectModifiedCache.remove(mwProject);
        WorkbenchSession.instance().saveProject(mwProject);
        // The branch is cleaned after the write, so the saved project reports as unmodified.
        mwProject.cleanBranch();
    }

    /**
     * Saves the MWProject under a different name. Closes old one.
     */
    public MWProject saveAs(MWProject mwProject, Project jdeveloperProject, String newProjectName, URL newProjectFolder) throws PersistenceException {
    	// The old project leaves the cache before copying begins, even if saveAs then fails.
    	projectModifiedCache.remove(mwProject);
        try {
            DatabaseSession session = JDeveloperPersistenceTools.jdeveloperPersistenceInstance().buildSessionForDirectory(new File(newProjectFolder.getFile()));

            // copy
            ObjectCopyingPolicy copyPolicy = new ObjectCopyingPolicy();
            // Copies all parts and keeps primary keys. The copy is taken through the parent of the
            // old project's unit of work.
            copyPolicy.cascadeAllParts();
            copyPolicy.setShouldResetPrimaryKey(false);
            UnitOfWork uowForOldProject = WorkbenchSession.instance().getUnitOfWorkForProject(mwProject);
            MWProject projectCopy = (MWProject) uowForOldProject.getParent().copyObject(mwProject, copyPolicy);
            // The copy takes the new name and lives in the new folder: its project file and
            // descriptors are saved there.
            projectCopy.setName(newProjectName);
            projectCopy.setSaveDirectory(new File(newProjectFolder.getFile()));

            // register the copy with the new session
            MWProject projectCopyWorkingCopy = WorkbenchSession.instance().registerProject(projectCopy, session);

            // java repository
            JDeveloperExternalClassRepositoryFactory classRepositoryFactory = new JDeveloperExternalClassRepositoryFactory(JavaManager.getJavaManager(jdeveloperProject));
            projectCopyWorkingCopy.getRepository().setExternalClassRepositoryFactoryForJDevPlugIn(classRepositoryFactory);

            // database
            MWJDeveloperDatabaseMetaAdapter databaseMetaAdapter = new MWJDeveloperDatabaseMetaAdapter(projectCopyWorkingCopy.getDatabase(), OfflineDBObjectProvider.getDBObjectProvider(jdeveloperProject));
            projectCopyWorkingCopy.getDatabase().setDatabaseMetaAdapter(databaseMetaAdapter);

            // finish the project build
            try {
                projectCopyWorkingCopy.finishProjectBuild();
            } catch (Exception e) {
                throw new PersistenceException(e);
            }

            // save
            WorkbenchSession.instance().saveProject(projectCopyWorkingCopy);

            // close the old project
            this.close(mwProject);

            return projectCopyWorkingCopy;

        } catch (Exception e) {
            // Any failure, including a PersistenceException from the steps above, is rewrapped
            // with the new name. The old project is closed only if every step before close
            // succeeded.
            throw new PersistenceException(newProjectName, e);
        }
    }

    /**
     * Generates deployment XML given a MWProject and a file name.
     */
    public void generateDeploymentXML(MWProject mwProject, File descriptorFile, boolean useQualifiedSchemaNames) throws PersistenceException {

        // Preconditions:
        // Not modified => forces the MWProject to be not modified
        // Modified => nothing
        boolean isProjectDirty = mwProject.isDirtyBranch();

        // Convert
        JDeveloperMWProjectToRuntimeProjectConverter converter = new JDeveloperMWProjectToRuntimeProjectConverter(useQualifiedSchemaNames);
        // Conversion is run before the dirty check below, so its effect on the branch is visible
        // there.
        converter.setMWProject(mwProject);
        converter.convert();

        // Post conditions
        if (!isProjectDirty) {
            // cleanBranch runs whenever the project was clean before conversion, so it is clean
            // after it. A project that was already dirty is left as is.
            mwProject.cleanBranch();
        }

        // Write to disk
        if (!descriptorFile.toString().endsWith(".xml")) {
            // The suffix is appended when missing, e.g. "proj" becomes "proj.xml". The check is
            // case sensitive, so "proj.XML" becomes "proj.XML.xml".
            descriptorFile = new File(descriptorFile.toString() + ".xml");
        }

        Writer writer = null;
        try {
            // Written through the IDE file system with the IDE encoding; any failure is wrapped as
            // a PersistenceException.
            writer = new OutputStreamWriter(URLFileSystem.openOutputStream(descriptorFile.toURL()), Ide.getEnvironOptions().getEncoding());
            XMLProjectWriter.write(converter.getRuntimeProject(), writer);
            writer.close();
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
