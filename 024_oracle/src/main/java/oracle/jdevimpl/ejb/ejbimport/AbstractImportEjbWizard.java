/*
 * Base for the EJB import wizards: invoke builds a GenericWizardLauncher titled by getTitle, lets
 * the subclass add pages and runs it. Only a finished run reaches doFinish, which takes the
 * launcher as a Namespace, puts the chosen source directory at the front of the project source
 * path when absent and runs an EjbImporter over the same namespace.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Wizard;
import oracle.ideri.importexport.ImportWizard;
import oracle.jdeveloper.ejb.EjbImporter;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public abstract class AbstractImportEjbWizard extends Wizard 
                                              implements ImportWizard
{
  public AbstractImportEjbWizard()
  {
    super();
  }


  public boolean isAvailable(Context context)
  {
    Project project = null;
    // True only for a non-null context whose project is non-null.
    return context != null && (project = context.getProject()) != null && project instanceof Project;
  }
  

  public boolean invoke(Context context)
  {
    GenericWizardLauncher launcher = new GenericWizardLauncher(context, getTitle());
    addPages(launcher);
    launcher.setShowStepNumber(true);
    // When runGenericWizard returns false, doFinish is skipped and false is returned.
    if (launcher.runGenericWizard())
    {
      doFinish(launcher);
      return true;
    }
    
    return false;
  }
  

  protected abstract void addPages(GenericWizardLauncher launcher);
  

  protected abstract String getTitle();
  

  protected void doFinish(Namespace namespace) 
  {
    URL projSourceDir = (URL) namespace.get("_projectSourceDir");
    Project project   = (Project) namespace.get("_project");
    URLPath projSourcePath = PathsConfiguration.getInstance(project).getProjectSourcePath();
  
    // put the source dir first on the project source path if it's missing
    if(!projSourcePath.contains(projSourceDir))
    {
      URL[] prevEntries = projSourcePath.getEntries();
      // With entries [a, b] the new path is [src, a, b], after which the project is marked dirty.
      URL[] newEntries = new URL[prevEntries.length+1];
      newEntries[0] = projSourceDir;
      System.arraycopy(prevEntries, 0, newEntries, 1, prevEntries.length);
      projSourcePath.setEntries(newEntries);
      PathsConfiguration.getInstance(project).setProjectSourcePath(projSourcePath);
      project.markDirty(true);
    }
  
    EjbImporter ejbImporter = new EjbImporter(namespace);
    
    // Show wait cursor before doing Ejb Imports.
    // reset in a finally block
    WaitCursor waitCursor = null;
    try 
    {
      waitCursor  = Ide.getWaitCursor();
      waitCursor.show();
      ejbImporter.importEjbs();
    } 
    finally 
    {
      // The null test covers a failure in Ide.getWaitCursor; the cursor is hidden even when
      // importEjbs throws, and the exception still propagates.
      if (waitCursor != null) 
        waitCursor.hide();
    }
  }
  
  public Icon getIcon() 
  {
    return EJBArb.getIcon(167);
  }
  
  // this method is from ImportWizard; the wizard is available
  // whenever there is an active workspace
  public boolean isAvailableAsImportWizard(Context context) 
  {
    return Ide.getActiveWorkspace() != null;
  }

  // this method is from ImportWizard
  public boolean invokeImportWizard(Context context, String[] params) 
  {
    // The legacy params are attached to the context before the normal invoke path runs.
    Wizard.setLegacyParams(context, params);
    return invoke(context);
  }

}
