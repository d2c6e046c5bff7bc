package oracle.jdevimpl.deploy;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.deploy.common.Interdependency;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;

/**
 * DeployUtil is a grab-bag of public utility methods.
 */
public final class DeployUtil
{
    private static final String GALLERY_FOLDER_JNDI_NAME =
        "deploy/gallery-folder";

    private DeployUtil()
    {
    }

    /**
     * Return an internal list used to keep track of the deployment gallery
     * folder items.
     *
     * @return Internal List.
     */
    public static List getGalleryList()
    {
        // The list is shared through a JNDI name: the first caller binds a new list, later callers
        // get that same instance.
        InitialContext ic = Names.newInitialContext();
        List    children = (List) Names.lookup(ic, GALLERY_FOLDER_JNDI_NAME);
        if (children == null)
        {
            children = new ArrayList(10);
            Names.bind(ic, GALLERY_FOLDER_JNDI_NAME, children);
        }

        return children;
    }

    /**
     * Returns <code>selectedURL</code> re-based on the deploy output
     * directory (if any).
     */
    public static URL getDeployPathURL(URL projectURL, URL selectedURL)
    {
        // Only the file name is kept, e.g. an output dir of /proj/deploy/ and a selected URL
        // /proj/src/app.jar give /proj/deploy/app.jar.
        URL deployDirURL = Deployment.getDeployOutputDir(projectURL);
        if (deployDirURL != null)
        {
            // re-base the node URL
            String fileName =
                URLFileSystem.getFileName(selectedURL);
            return URLFactory.newURL(deployDirURL, fileName);
        }
        // With no deploy output directory the selected URL is returned unchanged.
        return selectedURL;
    }

    /**
     * Return an array of {@link ProfileDep}s extracted the specified
     * <code>project</code> and <code>profile</code>.
     *
     * @param project
     * @param profile
     * @return the profile dependencies of the project and the profile
     */
    public static ProfileDep[] getProfileDeps(
        Project project, Interdependency profile)
    {
        // Project dependencies come first, followed by those of the profile.
        ArrayList deps = new ArrayList();

        // get the profileDep list from the project
        ProfileDepIterator iter = new ProfileDepIterator(project);
        while (iter.hasNext())
            deps.add(iter.next());

        // With a null profile, or a profile without dependencies, only the project's are returned.
        if (profile != null)
        {
            // now extract the dependency spec. property
            ProfileDep[] profileDeps = profile.getProfileDeps();
            if (profileDeps != null)
                deps.addAll(Arrays.asList(profileDeps));
        }

        // and make an array
        return (ProfileDep[]) deps.toArray(new ProfileDep[deps.size()]);
    }

    /**
     * Return <code>true</code> if JAR files should be updated and
     * re-written, possibly erasing manual edits, before deployment.
     */
    public static boolean isForceJarRewrite()
    {
        DeploymentOptions opts = Deployment.getDeploymentOptions();
        // False when no deployment options are available.
        return opts != null ? opts.isForceJarRewrite() : false;
    }
}
