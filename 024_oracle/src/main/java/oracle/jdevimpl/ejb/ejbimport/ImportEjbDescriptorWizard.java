/*
 * Imports EJBs from a deployment descriptor through a five-page wizard: welcome, project,
 * descriptor, beans and finish. addPages also seeds the launcher with the descriptor file and
 * source directory last used, read from DTCache under the same keys it uses in the launcher.
 * doFinish writes the chosen descriptor URL and source directory back to DTCache, where the next
 * addPages reads them, and then lets the base class update the source path and run the import.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class ImportEjbDescriptorWizard extends AbstractImportEjbWizard
{
  private static final String WELCOME_KEY = "ImportEjbDescriptorWizard.welcome";

  /**
   * Each key names both a DTCache entry and the launcher entry seeded from it.
   */
  public static final String LAST_EJB_DESC_FILE_URL_PREF = "ImportEjbDescriptorWizard.lastEjbDescriptorFileUrl";
  public static final String LAST_DESC_SOURCEDIR_URL_PREF = "ImportEjbDescriptorWizard.lastDescriptorSourceDirUrl";
  
  protected void addPages(GenericWizardLauncher launcher)
  {
    // Add first page to the wizard process.
    launcher.addWelcomePage( EJBArb.getString(855),
                             EJBArb.getString(856),
                             WELCOME_KEY,
                             "f1_ejb_descimp_welcome_html" );
    
    // Add the second page to the wizard process.
    launcher.addPage( "oracle.jdevimpl.ejb.ejbimport.ImportProjectPanel",
                      "f1_ejb_import_project_html",
                      EJBArb.getString(850) );
    
    // Add the third page to the wizard process.
    launcher.addPage( "oracle.jdevimpl.ejb.ejbimport.ImportDescriptorPanel",
                      "f1_ejb_import_desc_html",
                      EJBArb.getString(857) );
  
    // Add the 4th page to the wizard process.
    launcher.addPage( "oracle.jdevimpl.ejb.ejbimport.ImportBeansPanel",
                      "f1_ejb_import_beans_html",
                      EJBArb.getString(851) );

    // Add the final page to the wizard process.
    launcher.addFinishPage(EJBArb.getString(860), 
                           EJBArb.getString(861), 
                           EJBArb.getString(862), 
                           "f1_ejb_import_desc_finish_html"  );
    
    DTCache  dtcache = Ide.getDTCache();
    URL ejbDescriptorUrl = dtcache.getURL(LAST_EJB_DESC_FILE_URL_PREF);
    // Only non-null values are put, so on a first run these keys are absent from the launcher.
    if (ejbDescriptorUrl != null) {
      launcher.put(LAST_EJB_DESC_FILE_URL_PREF, ejbDescriptorUrl);
    }
    URL descSourceDirUrl = dtcache.getURL(LAST_DESC_SOURCEDIR_URL_PREF);
    if (descSourceDirUrl != null) {
      launcher.put(LAST_DESC_SOURCEDIR_URL_PREF, descSourceDirUrl);
    }
          
  }    
   
  protected String getTitle()
  {
    return EJBArb.getString(854);
  }

    
  protected void doFinish(Namespace namespace) 
  {    
    // If either value read from the namespace differs from its stored one, both are written, so
    // changing only the source directory also rewrites the descriptor entry with its current
    // value.
    URL ejbDescriptorUrl = (URL)namespace.get("_ejbModuleUrl");
    URL descSourceDirUrl = (URL)namespace.get("_descriptorSourceDir");
    Ide.getSystem();
    DTCache  dtcache = Ide.getDTCache();
    URL prevEjbDescriptorUrl = dtcache.getURL(LAST_EJB_DESC_FILE_URL_PREF);
    URL prevDescSourceDirUrl = dtcache.getURL(LAST_DESC_SOURCEDIR_URL_PREF);
    if (ModelUtil.areDifferent(ejbDescriptorUrl, prevEjbDescriptorUrl) ||
        ModelUtil.areDifferent(descSourceDirUrl, prevDescSourceDirUrl))
    {
      dtcache.putURL(LAST_EJB_DESC_FILE_URL_PREF, ejbDescriptorUrl);
      dtcache.putURL(LAST_DESC_SOURCEDIR_URL_PREF, descSourceDirUrl);
    }
    
    // The preferences are written before super.doFinish, so they are kept even if the import
    // throws.
    super.doFinish(namespace);
  }
  
  public String getShortLabel() 
  {
    return EJBArb.getString(858);
  }


  public String getLongLabel()
  {
    return EJBArb.getString(859);
  }
  
  public Icon getIcon() 
  {
    return EJBArb.getIcon(167);
  }
  
  public String getImportWizardName(Context context) 
  {
    return EJBArb.getString(852);
  }
    
  public Icon getImportWizardIcon(Context context) 
  {
    return EJBArb.getIcon(167);
  }

  public String getImportWizardTooltipText(Context context) 
  {
    return EJBArb.getString(853);
  }
}
