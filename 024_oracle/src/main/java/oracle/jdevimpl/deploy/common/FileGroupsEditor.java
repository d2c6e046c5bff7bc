/*
 * Stores and retrieves deployment file-group objects on a Namespace under two string keys. It also
 * turns a file group into a URLPath of the locations that group contributes for a project. The
 * whole set of groups lives under one key, and a single current group lives under another. Every
 * typed group accessor reads and writes that same single-group slot and differs only in its cast.
 * Packaging groups resolve each contributor by its type against project settings and dependencies.
 * Library groups resolve project and selected libraries, through the project's JDK version, into
 * class-path entries, and the helpers append into the caller's list or path.
 */
package oracle.jdevimpl.deploy.common;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.LibraryFileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.jar.JarPackaging;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryDefinition;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

/**
 * Static methods to get and set various kinds of FileGroups-related objects
 * on Namespaces.
 */
public class FileGroupsEditor
{
    /**
     * Key under which the whole FileGroups collection is kept in a Namespace; it is separate from
     * the single-group key below.
     */
    private static final String FILE_GROUPS_KEY = "file-groups";
    
    /**
     * Returns the given Namespace's FileGroups.
     * @param data The Namespace.
     * @return The FileGroups. 
     */
    public static FileGroups getFileGroups(Namespace data)
    {
        // The cast throws ClassCastException if the value stored under this key is not a
        // FileGroups.
        return (FileGroups)data.find(FILE_GROUPS_KEY);
    }
    
    /**
     * Sets the given Namespace's FileGroups.
     * @param fileGroups The new FileGroups.
     * @param data The Namespace.
     */
    public static void setFileGroups(FileGroups fileGroups, Namespace data)
    {
        data.findAndReplace(FILE_GROUPS_KEY, fileGroups);
    }
    
    /**
     * Package-visible so the navigator and panel in this package use the same key. All five typed
     * get and set pairs below share it and differ only in their casts, so asking for a kind other
     * than the one stored throws ClassCastException.
     */
    static final String FILE_GROUP_KEY = "file-group";
    
    /**
     * Returns the given Namespace's FileGroup.
     * @param data The Namespace.
     * @return The FileGroup. 
     */
    public static FileGroup getFileGroup(Namespace data)
    {
        return (FileGroup)data.find(FILE_GROUP_KEY);
    }
    
    /**
     * Sets the given Namespace's FileGroup.
     * @param fileGroup The new FileGroup.
     * @param data The Namespace.
     */
    public static void setFileGroup(FileGroup fileGroup, Namespace data)
    {
        data.findAndReplace(FILE_GROUP_KEY, fileGroup);
    }
    
    /**
     * Returns the given Namespace's PackagingFileGroup.
     * @param data The Namespace.
     * @return The PackagingFileGroup. 
     */
    public static PackagingFileGroup getPackagingFileGroup(Namespace data)
    {
        return (PackagingFileGroup)data.find(FILE_GROUP_KEY);
    }
    
    /**
     * Sets the given Namespace's PackagingFileGroup.
     * @param packagingFileGroup The new PackagingFileGroup.
     * @param data The Namespace.
     */
    public static void setPackagingFileGroup(
        PackagingFileGroup packagingFileGroup, 
        Namespace data)
    {
        data.findAndReplace(FILE_GROUP_KEY, packagingFileGroup);
    }
    
    /**
     * Returns the given Namespace's ProjectFileGroup.
     * @param data The Namespace.
     * @return The ProjectFileGroup. 
     */
    public static ProjectFileGroup getProjectFileGroup(Namespace data)
    {
        return (ProjectFileGroup)data.find(FILE_GROUP_KEY);
    }
    
    /**
     * Sets the given Namespace's ProjectFileGroup.
     * @param projectFileGroup The new ProjectFileGroup.
     * @param data The Namespace.
     */
    public static void setProjectFileGroup(
        ProjectFileGroup projectFileGroup, 
        Namespace data)
    {
        data.findAndReplace(FILE_GROUP_KEY, projectFileGroup);
    }
    
    /**
     * Returns the given Namespace's LibraryFileGroup.
     * @param data The Namespace.
     * @return The LibraryFileGroup. 
     */
    public static LibraryFileGroup getLibraryFileGroup(Namespace data)
    {
        return (LibraryFileGroup)data.find(FILE_GROUP_KEY);
    }
    
    /**
     * Sets the given Namespace's LibraryFileGroup.
     * @param libraryFileGroup The new LibraryFileGroup.
     * @param data The Namespace.
     */
    public static void setLibraryFileGroup(
        LibraryFileGroup libraryFileGroup, 
        Namespace data)
    {
        data.findAndReplace(FILE_GROUP_KEY, libraryFileGroup);
    }
    
    /**
     * Returns the given PackagingFileGroup's complete contributor path, in the
     * context of the given project.
     * @param group The PackagingFileGroup.
     * @param project The project.
     * @return The complete contributor path.
     */
    public static URLPath getContribPath(
        PackagingFileGroup group, 
        Project project)
    {
        // Entries are appended in contributor-array order, so the result keeps that order.
        URLPath contribPath = new URLPath();
        
        Contributor[] contributors = group.getContributors();
        // A group with no contributor array yields an empty path rather than null.
        if (contributors == null)
        {
            return contribPath;
        }
        
        int n = contributors.length;
        for (int i = 0; i < n; i++)
        {
            Contributor contrib = contributors[i];
            // Null slots in the array are skipped.
            if (contrib == null)
            {
                continue;
            }
            
            // Each case either takes the contributor's own location or derives a location from the
            // project; any type outside 1 to 8 adds nothing.
            switch (contrib.getType())
            {
                // Types 1 and 4 are handled identically, both using the URL stored on the
                // contributor.
                case 1:
                    contribPath.add(contrib.getLocation());
                    break;
                case 2:
                    // Types 2, 3, 5 and 6 ignore the contributor's location and read a path from
                    // the project's settings, so the result follows the project's current
                    // configuration.
                    contribPath.add(
                        JavaProject.getInstance(project).getOutputDirectory());
                    break;
                case 3:
                    contribPath.add(
                        JProjectPaths
                            .getInstance(project).getAdditionalClassPath());
                    break;
                case 4:
                    contribPath.add(contrib.getLocation());
                    break;
                case 5:
                    contribPath.add(
                        J2eeSettings
                            .getInstance(project).getHtmlRootDirectory());
                    break;
                case 6:
                    contribPath.add(
                        PathsConfiguration
                            .getInstance(project).getProjectSourcePath());
                    break;
                case 7:
                    // Appends one entry per dependency found by walking the project's
                    // dependencies.
                    addProjectDependencies(contribPath, project);
                    break;
                case 8:
                    addProfileDependencies(contribPath, project, null);
                    break;
                default:
                    break;
            }
        }
        
        return contribPath;
    }
    
    /**
     * Returns the given LibraryFileGroup's complete contributor path, in the
     * context of the given project.
     * @param group The LibraryFileGroup.
     * @param project The project.
     * @return The complete contributor path.
     */
    public static URLPath getContribPath(
        LibraryFileGroup group, 
        Project project)
    {
        // Collects libraries in order: first the project libraries flagged as deployed by default,
        // then the group's explicitly selected ones. The list is not checked for repeats, so a
        // library in both sets contributes its entries twice.
        ArrayList deployedLibs = new ArrayList();
        JProjectLibraries projectLibs = JProjectLibraries.getInstance(project);
        // The JDK version selects which definition of each library is used in the loop below.
        VersionNumber jdkVer = projectLibs.getJdkVersionNumber();
        JLibrary[] projectLibraries = projectLibs.getLibraries();
        
        if (projectLibraries != null)
        {
            for (int i = 0; i < projectLibraries.length; i++)
            {
                JLibrary lib = projectLibraries[i];
                if (lib == null)
                {
                    continue;
                }
                
                // Boolean.TRUE.equals treats a null flag as false.
                if (Boolean.TRUE.equals(lib.getDeployedByDefault()))
                {
                    deployedLibs.add(lib);
                }
            }
        }
        
        getDeployedLibraries(
            project,
            group.getSelectedLibraries(),
            deployedLibs);
        
        URLPath contribPath = new URLPath();
        Iterator iter = deployedLibs.iterator();
        // Chosen once for the whole group: in selection mode 0 every class-path entry goes through
        // JarUtil.getJarFileURL, and in any other mode entries are added unchanged.
        boolean asFiles = group.getSelectionMode() == 0;
        
        while (iter.hasNext())
        {
            JLibrary lib = (JLibrary)iter.next();
            // Libraries without a definition for the project's JDK version, or with no class path
            // or no entries, are skipped without error.
            JLibraryDefinition libDef = lib.getLibraryDefinition(jdkVer);
            if (libDef == null)
            {
                continue;
            }
            
            URLPath cp = libDef.getClassPath();
            if (cp == null)
            {
                continue;
            }
            
            URL[] entries = cp.getEntries();
            if (entries == null)
            {
                continue;
            }
            
            int n = entries.length;
            for (int i = 0; i < n; i++)
            {
                URL entry = entries[i];
                URL contrib;
                if (asFiles)
                {
                    contrib = JarUtil.getJarFileURL(entry);
                }
                else
                {
                    contrib = entry;
                }
                
                contribPath.add(contrib);
            }
        }
        
        return contribPath;
    }
    
    /**
     * Resolves each selected library name and appends the matches to deployedLibs, which the
     * caller owns; a null name array adds nothing.
     */
    private static void getDeployedLibraries(
        Project project,
        Object[] libNames,
        ArrayList deployedLibs)
    {
        if (libNames == null)
        {
            return;
        }
        
        LibraryList projectLibList = 
            JProjectLibraries.getInstance(project).getProjectLibraryList();

        
        int n = libNames.length;
        for (int i = 0; i < n; i++)
        {
            Object libName = libNames[i];
            // The global library manager is asked first and the project's own library list only
            // when that returns null, so a global library shadows a project library with the same
            // name.
            JLibrary lib = JLibraryManager.findLibrary(libName);
            if (lib == null)
            {
                lib = projectLibList.findLibrary(libName);
            }
            
            // Names found in neither place are dropped without error.
            if (lib != null)
            {
                deployedLibs.add(lib);
            }
        }
    }
    
    /**
     * Walks the project's dependencies with DependencyIterator; each step calls next() before
     * querying the current item.
     */
    private static void addProjectDependencies(
        URLPath contribPath, 
        Project jProject)
    {
        DependencyIterator iter = new DependencyIterator(jProject);
        while (iter.hasNext())
        {
            iter.next();
            
            // Workspace-owned dependencies contribute their project's output directory. Other
            // dependencies contribute their archive profile's jar URL, passed through
            // URLFactory.newJarURL with a null second argument.
            if (iter.isOwnerWorkspace())
            {
                Project project = iter.getProject();
                if (project != null)
                {
                    contribPath.add(
                        JavaProject.getInstance(project).getOutputDirectory());
                }
            }
            else
            {
                XMLDataNode profileNode = iter.getProfile();
                if (profileNode != null)
                {
                    Object profileObj = profileNode.getData();
                    // Profile nodes whose data is not an ArchiveProfile add nothing, and neither
                    // do null projects or null profile nodes.
                    if (profileObj instanceof ArchiveProfile)
                    {
                        ArchiveProfile profile = (ArchiveProfile)profileObj;
                        contribPath.add(URLFactory.newJarURL(profile.getJarURL(), null));
                    }
                }
            }
        }
    }
    
    private static void addProfileDependencies(
        URLPath contribPath, 
        Project project, 
        JarPackaging profile)
    {
    }

}
