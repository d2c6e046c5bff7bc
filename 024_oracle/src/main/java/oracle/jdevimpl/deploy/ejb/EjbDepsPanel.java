/*
 * Dependencies panel for an EJB profile. It offers EJB profiles and plain jars as choices,
 * excluding any element for which isSelf is true. It reads and writes the dependency array on the
 * EjbProfile that EjbEditor.getEjbProfile finds in the panel's context.
 */
package oracle.jdevimpl.deploy.ejb;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdevimpl.deploy.common.ProfileDepsPanel;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * EJB module Dependencies panel.
 */
public class EjbDepsPanel extends ProfileDepsPanel
{
   public EjbDepsPanel()
   {
      super(EjbArb.getString(EjbArb.EJB_DEPS_PANEL_PROMPT));

      setHelpID("f1_dep_ejbprofdepend_html");
   }


   protected boolean isSelectableData(TraversableContext tc, Element elem)
   {
      Object data = elem.getData();

      // isSelf is checked only for elements that already passed the type test.
      return  ((data instanceof EjbProfile) || isPlainJar(data)) &&
              !isSelf(tc, elem);
   }


   protected ProfileDep[] getProfileDeps(TraversableContext tc)
   {
      EjbProfile profile = EjbEditor.getEjbProfile(tc);
      return profile.getProfileDeps();
   }


   protected void setProfileDeps(TraversableContext tc, ProfileDep[] deps)
   {
      EjbProfile profile = EjbEditor.getEjbProfile(tc);
      // Writes directly into the profile rather than staging the values in the Namespace.
      profile.setProfileDeps(deps);
   }
}
