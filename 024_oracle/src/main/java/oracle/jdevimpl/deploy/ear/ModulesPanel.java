/*
 * Lets the user pick which project elements the EAR profile includes as modules. isSelectableData
 * accepts EJB, WAR, client and connector profiles, plain jars, and JarNodes whose file ends in
 * .jar, .war or .rar. The chosen dependencies are read from and written to the EarProfile that
 * EarEditor.getEarProfile finds in the panel's context.
 */
package oracle.jdevimpl.deploy.ear;

import java.net.URL;

import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.common.ProfileDepsPanel;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.jar.JarNode;

/**
 * EAR Modules panel.
 */
public class ModulesPanel extends ProfileDepsPanel
{
   public ModulesPanel()
   {
      super(EarArb.getString(EarArb.MODULES_PANEL_PROMPT));

      setHelpID("f1_depearmodules_html");
   }


   protected boolean isSelectableData(TraversableContext tc, Element elem)
   {
      Object data = elem.getData();
      // Accepted if any one test holds; the tests run left to right, and isJ2eeArchive runs only
      // after the others fail.
      return (data instanceof EjbProfile)   ||
             (data instanceof WarProfile)   ||
             (data instanceof ClientProfile) ||
             (data instanceof ConnectorProfile) ||
             isPlainJar(data)               ||
             isJ2eeArchive(data);
   }


   protected ProfileDep[] getProfileDeps(TraversableContext tc)
   {
      EarProfile profile = EarEditor.getEarProfile(tc);
      // Reads the profile's current dependencies, so the panel shows what was last set on the
      // profile.
      return profile.getProfileDeps();
   }


   protected void setProfileDeps(TraversableContext tc, ProfileDep[] deps)
   {
      EarProfile profile = EarEditor.getEarProfile(tc);
      // Writes directly into the profile rather than staging the values in the Namespace.
      profile.setProfileDeps(deps);
   }


   private static boolean isJ2eeArchive(Object data)
   {
      if (data instanceof JarNode)
      {
         JarNode jarNode = (JarNode) data;
         URL jarFileURL  = jarNode.getURL();
         // The suffix includes the dot, so a URL ending in "lib/app.war" gives ".war" and passes,
         // while ".ear" fails.
         String ext = URLFileSystem.getSuffix(jarFileURL);
         return (".jar".equals(ext)   ||
                 ".war".equals(ext)   ||
                 ".rar".equals(ext));
      }

      // Data that is not a JarNode is never treated as an archive here.
      return false;
   }
}
