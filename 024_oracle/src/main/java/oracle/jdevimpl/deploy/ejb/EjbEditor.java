/*
 * Runs the modal dialog that edits an EJB deployment profile: General, archive options, file
 * groups, dependencies and platforms panels. scatterData fills the editor's Namespace with the
 * context, workspace, project, packaging settings and the archive data from ArchiveEditor.
 * gatherData hands the Namespace back to ArchiveEditor to update the profile. Panel classes are
 * loaded by name on first use and cached in static fields shared by all instances. getEjbProfile
 * and setEjbProfile read and replace the profile under one key, and EjbDepsPanel finds the profile
 * through getEjbProfile.
 */
package oracle.jdevimpl.deploy.ejb;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * EjbEditor
 */
public class EjbEditor extends ModalEditor
{
   /**
    * Shared by getDataKey, getEjbProfile and setEjbProfile, so all three use the same Namespace
    * entry.
    */
   private static final String EJB_PROFILE_DATA_KEY = "ejb-profile";

   /**
    * Held from construction; scatterData reads the workspace and project from it on each call.
    */
   private final Context _context;

   /**
    * Null until first needed, then reused by every EjbEditor instance.
    */
   private static Class ejbGeneralPanelClass;
   private static Class archiveOptionsPanelClass;
   private static Class ejbDepsPanelClass;

   public EjbEditor(EjbProfile profile, Context context)
   {
      super(profile, true, true);

      _context = context;
   }

   protected String getTitle()
   {
      return EjbArb.getString(EjbArb.EJB_PROFILE_DIALOG_TITLE);
   }

   protected Navigable[] getNavigables()
   {
      // Slots 0 to 4 hold General, archive options, file groups, dependencies and platforms, and
      // each is filled below.
      Navigable[] navigables = new Navigable[5];

      // EJB General panel
      String generalLabel = EjbArb.getString(EjbArb.EJB_PROFILE_NAV_GENERAL);
      // Lazy load: a null cache means this is the first request, so the class is loaded and stored
      // for later calls.
      Class generalClass = ejbGeneralPanelClass;
      if (generalClass == null)
      {
         generalClass = loadClass(
            "oracle.jdevimpl.deploy.ejb.EjbGeneralPanel");
         ejbGeneralPanelClass = generalClass;
      }
      navigables[0] = new Navigable(generalLabel, generalClass);

      // Archive Options panel
      String archiveLabel = EjbArb.getString(EjbArb.EJB_PROFILE_NAV_JAR_OPTIONS);
      Class archiveClass = archiveOptionsPanelClass;
      if (archiveClass == null)
      {
         archiveClass = loadClass(
            "oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel");
         archiveOptionsPanelClass = archiveClass;
      }
      navigables[1] = new Navigable(archiveLabel, archiveClass);

      // File Groups panel
      navigables[2] = new FileGroupsNavigable();

      // Dependencies panel
      String depsLabel = EjbArb.getString(EjbArb.EJB_PROFILE_NAV_PROFILE_DEPENDENCIES);
      Class depsClass = ejbDepsPanelClass;
      if (depsClass == null)
      {
         depsClass = loadClass("oracle.jdevimpl.deploy.ejb.EjbDepsPanel");
         ejbDepsPanelClass = depsClass;
      }
      navigables[3] = new Navigable(depsLabel, depsClass);

      // Platforms panel
      navigables[4] = PlatformPanel.getNavigable();

      return navigables;
   }

   protected String getDataKey()
   {
      return EJB_PROFILE_DATA_KEY;
   }

   protected void scatterData(Namespace ns)
   {
      CommonEditor.putContext(_context, ns);
      CommonEditor.putWorkspace(_context.getWorkspace(), ns);
      // Kept in a local because it is passed both to CommonEditor and to ArchiveEditor.
      Node project = _context.getProject();
      CommonEditor.putProject(project, ns);

      // The profile must already be in ns; if it is absent this is null and the next calls receive
      // null.
      EjbProfile profile = getEjbProfile(ns);
      J2eeProfileEditor.setJ2eePackaging(profile, ns);
      ArchiveEditor.scatterArchiveProfile(profile, project, ns);
   }

   protected void gatherData(Namespace ns)
   {
      EjbProfile profile = getEjbProfile(ns);
      // ArchiveEditor copies the edited values from ns back into the profile.
      ArchiveEditor.gatherArchiveProfile(profile, ns);
   }

   public static EjbProfile getEjbProfile(Namespace data)
   {
      return (EjbProfile) data.find(EJB_PROFILE_DATA_KEY);
   }

   public static void setEjbProfile(EjbProfile profile, Namespace data)
   {
      // Replaces whatever is stored under the key, so later getEjbProfile calls return this
      // profile.
      data.findAndReplace(EJB_PROFILE_DATA_KEY, profile);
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
         // Unchecked, so getNavigables needs no throws clause; the original message is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
