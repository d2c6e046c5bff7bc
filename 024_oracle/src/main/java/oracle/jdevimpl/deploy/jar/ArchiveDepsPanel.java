/*
 * Lets the user choose which other archive profiles the edited ArchiveProfile depends on. The
 * inherited panel filters candidates through isSelectableData, reads the current list with
 * getProfileDeps and writes the result back with setProfileDeps. Both of these work on the profile
 * that ArchiveEditor finds in the context.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.ProfileDepsPanel;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The Panel which is used for editing the ProfileDeps.
 */
public class ArchiveDepsPanel extends ProfileDepsPanel
{
  public ArchiveDepsPanel ()
  {
    super(JarArb.getString(JarArb.ARCHIVE_DEPS_PANEL_PROMPT));
    setHelpID("f1_dep_simparchprofdepend_html");
  }

  protected boolean isSelectableData (TraversableContext context, Element element)
  {
    Object data = element.getData();
    // Only plain jar profiles other than this one may be selected.
    return isPlainJar(data) &&
      !isSelf(context, element);
  }

  protected ProfileDep[] getProfileDeps (TraversableContext context)
  {
    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(context);
    return profile.getProfileDeps();
  }

  protected void setProfileDeps (TraversableContext context, ProfileDep[] profileDeps)
  {
    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(context);
    // The array is stored directly on the profile object, so the change is visible to the editor
    // that holds that profile.
    profile.setProfileDeps(profileDeps);
  }
}
