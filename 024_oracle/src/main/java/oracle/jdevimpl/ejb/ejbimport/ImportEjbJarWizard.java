/*
 * Imports EJBs from an EJB jar through a five-page wizard whose third page is ImportJarPanel.
 * addPages seeds the launcher with the jar URL last used, read from DTCache, and doFinish stores
 * the newly chosen one before handing the namespace to the base class, which updates the project
 * source path and runs the import.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.net.JarUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class ImportEjbJarWizard extends AbstractImportEjbWizard
{
  private static final String WELCOME_KEY = "ImportEjbJarWizard.welcome";
  
  /**
   * Used both as the DTCache key and as the launcher key for the last jar URL.
   */
  public static final String LAST_EJB_JAR_FILE_URL_PREF = "ImportEjbJarWizard.lastEjbJarFileUrl";

  protected void addPages(GenericWizardLauncher launcher)
  {
    // Add first page to the wizard process.
    launcher.addWelcomePage( EJBArb.getString(866),
                             EJBArb.getString(867),
                             WELCOME_KEY,
                             "f1_ejb_jarimp_welcome_html");

    // Add the second page to the wizard process.
    launcher.addPage("oracle.jdevimpl.ejb.ejbimport.ImportProjectPanel",
                     "f1_ejb_import_project_html",
                     EJBArb.getString(850));
    
    // Add the third page to the wizard process.
    launcher.addPage("oracle.jdevimpl.ejb.ejbimport.ImportJarPanel",
                     "f1_ejb_import_jar_html",
                     EJBArb.getString(868));
  
    // Add the 4th page to the wizard process.
    launcher.addPage("oracle.jdevimpl.ejb.ejbimport.ImportBeansPanel",
                     "f1_ejb_import_beans_html",
                     EJBArb.getString(851));    

    // Add the final page to the wizard process.
    launcher.addFinishPage(EJBArb.getString(871), 
                           EJBArb.getString(872), 
                           EJBArb.getString(873), 
                           "f1_ejb_import_jar_finish_html"  );

    DTCache  dtcache = Ide.getDTCache();
    URL ejbJarUrl = dtcache.getURL(LAST_EJB_JAR_FILE_URL_PREF);
    // Nothing is put when no URL has been stored yet, so a first run leaves the key unset.
    if (ejbJarUrl != null) {
      launcher.put(LAST_EJB_JAR_FILE_URL_PREF, ejbJarUrl);
    }
        
  }    
   
  protected String getTitle()
  {
    return EJBArb.getString(865);
  }

    
  protected void doFinish(Namespace namespace) 
  {    
    URL _ejbJarUrl = (URL)namespace.get("_ejbModuleUrl");
    Ide.getSystem();
    DTCache  dtcache = Ide.getDTCache();
    // The value compared and stored is what JarUtil.getJarFileURL returns for the "_ejbModuleUrl"
    // entry, not that entry itself, and it is written only when it differs from the stored one.
    URL newEjbJarUrl = JarUtil.getJarFileURL(_ejbJarUrl);
    URL prevEjbJarUrl = dtcache.getURL(LAST_EJB_JAR_FILE_URL_PREF);
    if (ModelUtil.areDifferent(newEjbJarUrl, prevEjbJarUrl))
    {
      dtcache.putURL(LAST_EJB_JAR_FILE_URL_PREF, newEjbJarUrl);
    }
    
    // Saving comes first, so the preference is kept even if the import throws.
    super.doFinish(namespace);
  }
  
  public String getShortLabel() 
  {
    return EJBArb.getString(869);
  }


  public String getLongLabel()
  {
    return EJBArb.getString(870);
  }
  
  public Icon getIcon() 
  {
    return EJBArb.getIcon(167);
  }
  
  public String getImportWizardName(Context context) 
  {
    return EJBArb.getString(863);
  }
    
  public Icon getImportWizardIcon(Context context) 
  {
    return EJBArb.getIcon(167);
  }

  public String getImportWizardTooltipText(Context context) 
  {
    return EJBArb.getString(864);
  }
}
