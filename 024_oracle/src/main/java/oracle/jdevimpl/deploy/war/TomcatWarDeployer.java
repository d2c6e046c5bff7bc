/*
 * Adds the active workspace's META-INF directory tree to the WAR during the platform step of
 * WarDeployer.deploy, which runs after the web.xml check and before the shared content steps.
 */
package oracle.jdevimpl.deploy.war;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdevimpl.deploy.DeployShell;

public class TomcatWarDeployer extends WarDeployer {

    public TomcatWarDeployer(Project project, WarProfile profile) {
	super(project, profile);
    }

    protected void preparePlatformSpecifics(DeployShell dsh)
	throws DeployException {

	ApplicationContent ac =
	    ApplicationContent.getInstance(Ide.getActiveWorkspace());
	URL metaInfURL = ac.getMetaInfURL();
	URL[] dirs = { metaInfURL };
	// The target prefix becomes WEB-INF/classes/META-INF/, and the entries go into the same lazily
	// created builder that writeWarFile later writes out.
	getJarUtil(dsh).addDirectoryTrees(dirs, getJarClassesDir() + "META-INF/");
    }
}
