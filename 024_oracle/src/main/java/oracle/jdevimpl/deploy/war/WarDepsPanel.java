/*
 * Editor panel for the profiles and plain jars this WAR depends on. It reads and writes the
 * dependency array of the WarProfile that WarEditor keeps in the shared editor data, found through
 * WarEditor.getWarProfile.
 */
package oracle.jdevimpl.deploy.war;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.common.ProfileDepsPanel;
import oracle.jdevimpl.deploy.res.WarArb;

public class WarDepsPanel
    extends ProfileDepsPanel {

    public WarDepsPanel() {
        super(WarArb.getString(WarArb.WAR_DEPS_PANEL_PROMPT));
	setHelpID("f1_depwarejbdepend_html");
    }

    protected boolean isSelectableData(TraversableContext tc, Element elem) {
	// Includes are allowable for EJB or other WAR projects, or plain JARs.
	Object data = elem.getData();
	// An element is offered only if it holds an EJB profile, a WAR profile or a plain jar, and it
	// is not the profile being edited. This keeps a WAR from listing itself as a dependency.
	return (data instanceof EjbProfile ||
	        data instanceof WarProfile ||
	        isPlainJar(data)) &&
	       !isSelf(tc, elem);
    }

    protected ProfileDep[] getProfileDeps(TraversableContext tc) {
	WarProfile profile = WarEditor.getWarProfile(tc);
	return profile.getProfileDeps();
    }

    protected void setProfileDeps(TraversableContext tc,
				  ProfileDep[] profileDeps) {
	WarProfile profile = WarEditor.getWarProfile(tc);
	profile.setProfileDeps(profileDeps);
    }
}
