/*
 * WebLogic variant of the WAR build. In the platform step it logs a check message and has
 * WeblogicWebAppNode find or create the project's WebLogic web descriptor for the profile,
 * reporting to the deploy log.
 */
package oracle.jdevimpl.deploy.war;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.res.WarArb;

public class WlWarDeployer extends WarDeployer {

    public WlWarDeployer(Project project, WarProfile profile) {
	super(project, profile);
    }

    protected void preparePlatformSpecifics(DeployShell dsh)
	throws DeployException {

	try {
            dsh.getLog().println(WarArb.getString(WarArb.WL_WAR_CHECKING_WEBLOGIC_XML_FOR_COMPLETENESS));
            WeblogicWebAppNode.findOrCreateIn(getProject(), getProfile(),
                dsh.getLog(), true, false);
	} catch (DeployException e) {
	    throw e;
	} catch (Exception e) {
	    throw new DeployException(e);
	}
    }
}
