package oracle.jdevimpl.wizard.project;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Creates a project through the location, paths and libraries pages, then offers the application
 * builder for it.
 */
public class NewApplicationProjectWizard extends Wizard
{
    /**
     * Create a new instance of the application project wizard.
     */
    public NewApplicationProjectWizard()
    {
    }

    public String getShortLabel() 
    {
        return GalleryArb.getString(34);
    }

    private String getTitle()
    {
        return WizardsArb.getString(6);
    }
    
    public String  getLongLabel()
    {
        return GalleryArb.getString(35);
    }
     
    public boolean isAvailable(Context context)
    {
        return (context != null && context.getWorkspace() != null);
    }

    public Icon getIcon() 
    {
        if (_icon == null)
        {
            // Loaded on first use and then cached in _icon.
            _icon = WizardsArb.getIcon(12);
        }
        return _icon;
    }

    private Icon _icon;
 
    /**
     * Invoke the wizard.
     * @return boolean - true if project created, false otherwise
     * @param context Context
     */
    
    public boolean invoke(Context context)
    {
        boolean result = false;
 
        // create the wizard
        ProjectWizardLauncher launcher = new ProjectWizardLauncher(context, getTitle());

        // welcome page
        launcher.addWelcomePage(WizardsArb.getString(13), 
                                WizardsArb.getString(14), 
                                "oracle.jdevimpl.wizard.project.NewApplicationProjectWizard",
                                "f1_idewnewapplicationwelcome_html");

        // setup the project location panel.
        launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel", "f1_idewnewapplicationlocation_html");

        // setup the project paths panel 
        launcher.addPage("oracle.jdevimpl.wizard.project.ProjectPathsPanel", "f1_idewnewapplicationpaths_html");
        
         // setup the project libraries panel 
        launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLibrariesPanel", "f1_idewnewapplicationlibraries_html");
                
        // finish page.
        launcher.addFinishPage(WizardsArb.getString(15), WizardsArb.getString(16),
                               null, "f1_idewnewprojwsourcesummary_html");
        launcher.setShowStepNumber(true);

        // invoke the app wiz
        Project proj = launcher.runWizard();

        // if they hit finish
        if (proj != null)
        {
            result = true;

            // Limit the new project's technology scope to the Java/UI technologies.
            TechnologyScope scope = TechnologyScopeConfiguration.getInstance(proj).getTechnologyScope();  
            // The scope's technology keys become exactly these three.
            scope.setTechnologyKeys(new String[] { "Swing/AWT", "JavaBeans", "Java" });
            // The changed scope is stored back into the configuration explicitly.
            TechnologyScopeConfiguration.getInstance(proj).setTechnologyScope(scope);

            // then launch the application builder wizard for the new project.
            Context ctx = new Context(context);
            ctx.setProject(proj);
            WizardManager wizMgr = WizardManager.getInstance();
            Wizard appWiz = wizMgr.getWizard("oracle.jdeveloper.builder.application.ApplicationBuilder");
            // If the builder wizard is not registered, the project is still created and result
            // stays true.
            if(appWiz != null)
            {
                wizMgr.invokeSecondaryWizard(appWiz, ctx, null, null);
            }
        }
        // result reflects only the project's creation, not the outcome of the builder wizard.
        return result;
    }
}
