/*
 * Runs the modal dialog that edits an EAR deployment profile, supplying its title, five panel
 * entries and the key that identifies the profile in the editor's Namespace. scatterData fills
 * that Namespace with the IDE context, workspace, project, packaging settings, archive options and
 * file groups for the panels to read. gatherData copies only the archive options back into the
 * profile. Panel classes are loaded by name on first use and kept in static fields shared by every
 * instance. Other code, such as ModulesPanel, finds the profile through getEarProfile.
 */
package oracle.jdevimpl.deploy.ear;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * EAR Deployment Profile editor.
 */
public class EarEditor extends ModalEditor
{
   /**
    * Shared by getDataKey and getEarProfile, so both always refer to the same Namespace entry.
    */
   private static final String EAR_PROFILE_DATA_KEY = "ear-profile";

   /**
    * Held from construction; every scatterData call reads the workspace and project from it.
    */
   private final Context _context;

   /**
    * Cached panel classes, null until the first getNavigables call that needs each one, then
    * reused by all later editors.
    */
   private static Class archiveOptionsPanelClass;
   private static Class generalPanelClass;
   private static Class modulesPanelClass;


   public EarEditor(EarProfile profile, Context context)
   {
      super(profile, true, true);

      _context = context;
   }


   protected String getTitle()
   {
      return EarArb.getString(EarArb.EAR_PROFILE_SETTINGS);
   }


   protected Navigable[] getNavigables()
   {
      String optionsLabel = EarArb.getString(EarArb.NAV_EAR_OPTIONS);
      // Cached lookup: on the first call the field is null, so the class is loaded and stored, and
      // later calls skip loadClass.
      Class optionsPanelClass = archiveOptionsPanelClass;
      if (optionsPanelClass == null)
      {
         optionsPanelClass = loadClass(
            "oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel");
         archiveOptionsPanelClass = optionsPanelClass;
      }
      // Built here but placed at index 2 below, so the array order, not the order of construction,
      // decides the order of the returned entries.
      Navigable earOptionsNav = new Navigable(optionsLabel, optionsPanelClass);
      earOptionsNav.setHelpID("f1_depearopt_html");

      // Slots 0 to 4 hold General, Modules, options, file groups and platforms, and each one is
      // filled below.
      Navigable[] navigables = new Navigable[5];

      // EAR General panel
      String generalLabel = EarArb.getString(EarArb.NAV_GENERAL);
      Class generalClass = generalPanelClass;
      if (generalClass == null)
      {
         generalClass = loadClass(
            "oracle.jdevimpl.deploy.ear.EarGeneralPanel");
         generalPanelClass = generalClass;
      }
      navigables[0] = new Navigable(generalLabel, generalClass);

      // Modules panel
      String modulesLabel = EarArb.getString(EarArb.NAV_APPLICATION_ASSEMBLY);
      Class modulesClass = modulesPanelClass;
      if (modulesClass == null)
      {
         modulesClass = loadClass(
             "oracle.jdevimpl.deploy.ear.ModulesPanel");
         modulesPanelClass = modulesClass;
      }
      navigables[1] = new Navigable(modulesLabel, modulesClass);

      navigables[2] = earOptionsNav;

      // File Groups panel
      navigables[3] = new FileGroupsNavigable();

      // Platforms panel
      navigables[4] = PlatformPanel.getNavigable();

      return navigables;
   }


   protected String getDataKey()
   {
      return EAR_PROFILE_DATA_KEY;
   }


   protected void scatterData(Namespace ns)
   {
      // Context, workspace and project go into the Namespace alongside the profile data so that
      // panels can read them.
      CommonEditor.putContext(_context, ns);
      CommonEditor.putWorkspace(_context.getWorkspace(), ns);
      CommonEditor.putProject(_context.getProject(), ns);

      // The profile must already be in ns under EAR_PROFILE_DATA_KEY; if it is absent this is null
      // and the next line throws NullPointerException.
      EarProfile profile = getEarProfile(ns);
      J2eeProfileEditor.setJ2eePackaging(profile, ns);
      ArchiveEditor.setArchiveOptions(profile.getArchiveOptions(), ns);
      FileGroupsEditor.setFileGroups(profile.getFileGroups(), ns);
   }


   protected void gatherData(Namespace ns)
   {
      EarProfile profile = getEarProfile(ns);
      // Module dependencies are written straight to the profile by ModulesPanel.setProfileDeps, so
      // only archive options are copied back here.
      profile.setArchiveOptions(ArchiveEditor.getArchiveOptions(ns));
   }


   /**
    * Returns null when nothing is stored under the key, and throws ClassCastException if the entry
    * is not an EarProfile.
    */
   public static EarProfile getEarProfile(Namespace data)
   {
      return (EarProfile) data.find(EAR_PROFILE_DATA_KEY);
   }


   /**
    * Loads a panel class by name, turning a missing class into a
    * NoClassDefFoundError.
    */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // An Error is unchecked, so getNavigables needs no throws clause; the original message is
         // kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
