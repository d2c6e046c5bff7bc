/*
 * Offers a gallery entry that runs a four-page project wizard (welcome, project location, TopLink
 * map location, finish) and turns the resulting project into a TopLink project. The map page's
 * choices are read back from the launcher by key and passed to TopLinkMapFactory. The project's
 * technology scope is then set to TopLink and the project is saved. All labels, titles and help
 * ids come from the shared Resources bundle.
 */
package oracle.toplink.addin.wizard.projectcreation;

import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.wizard.project.ProjectWizardLauncher;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;

/**
 * Wizard that creates a TopLink-enabled or blank (empty) project.
 */
public class TopLinkEnabledProjectWizard extends Wizard {  
    
    /**
     * Return the title for the wizard.
     *
     * @return  The wizard title.
     */
    private String getTitle() {
        return Resources.getResourceBundle().getString("titlebar.name");
    }
    
    /**
     * Indicate that this wizard requires an application in the Application Navigator.
     *
     * @param   context The context from the navigator.
     * @return  Result of whether the wizard is available or not.
     */
    public boolean isAvailable(Context context) {
        // Without a workspace in the context there is nowhere to add the new project, so the
        // wizard reports itself unavailable.
        return (context.getWorkspace() != null);
    }

    /**
     * Invoke the wizard.
     *
     * @param   context The context from the navigator.
     * @return  Whether a project was created.
     */
    public boolean invoke(Context context) {
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        
        ProjectWizardLauncher launcher = new ProjectWizardLauncher(context, getTitle());
        launcher.addWelcomePage(
            resourceBundle.getString("welcomePage"),
            resourceBundle.getDescription("welcomePage"), 
            "oracle.jdevimpl.wizard.project.ProjFromSource",
            resourceBundle.getString("welcomePage.helpId")
        );
        
        // Both location pages use the locationPage.helpId key, so they open the same help topic.
        launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel",
                         resourceBundle.getString("locationPage.helpId"));

        launcher.addPage("oracle.toplink.addin.wizard.mapcreation.TopLinkMapLocationTraversablePanel",
            resourceBundle.getString("locationPage.helpId"));

        launcher.addFinishPage(
            resourceBundle.getTitle("summaryPage"), 
            resourceBundle.getDescription("summaryPage"), 
            null,
            resourceBundle.getString("summaryPage.helpId")
        );
        
        launcher.setShowStepNumber(true);
        
        // A null result is treated as no project created, and invoke returns false.
        Project project = launcher.runWizard();

        if (project != null) { 
            // Create the TopLink map.
            WaitCursor waitCursor = null; 
            waitCursor = oracle.ide.Ide.getWaitCursor();
            waitCursor.show();
            
            // The three names are read from the launcher's shared values by key and passed to the
            // factory unchanged.
            String tlMapName = (String)launcher.get("tlMapName");
            String deploymentConnectionName = (String)launcher.get("deploymentConnectionName");
            String platformName = (String)launcher.get("deploymentPlatformName");
            
            try {
					// Create TopLink map instance.
                TopLinkMapFactory factory = new TopLinkMapFactory();
	 				factory.create(project, tlMapName, deploymentConnectionName, platformName);
            } catch (Exception e) { 
                // A failure here is only reported. The flow goes on, so the project still gets the
                // TopLink scope and is saved, just without a map.
                ExceptionHandler.getHandler().handleException(e);
            } finally { 
                if (waitCursor != null) { 
                  waitCursor.hide();
                }
            }
                /*
                 * Set-up the new technology scope with the TopLink key.
                 */
                TechnologyScope techScope = new TechnologyScope();
                // The scope holds the single key TopLink and is installed as the project's scope
                // through its TechnologyScopeConfiguration.
                techScope.setTechnologyKeys(new String[] { "TopLink" });
                TechnologyScopeConfiguration.getInstance(project).setTechnologyScope(techScope);
            try {
            // Saving comes after the scope change so the scope is persisted. An IOException is
            // reported rather than propagated.
            project.save(); 
            } catch (IOException ioe) { 
                ExceptionHandler.getHandler().handleException(ioe);
            }
            // Returns true whenever a project was returned, even if map creation or saving failed
            // above.
            return true;
        }

        return false;
    }
    
    public String getShortLabel() {
        return Resources.getResourceBundle().getString("gallery.shortLabel");
    }

    public String getLongLabel() {
        // Utility.NEW_LINE fills each {0}, so the doubled {0}{0} in the text gives a blank line
        // between its two paragraphs.
        return Resources.getResourceBundle().getString("gallery.longLabel", Utility.NEW_LINE);
    }

    public Icon getIcon() {
        return IconLibrary.getIconLibrary().getIcon("project");
    }

    public String getToolTipText() {
        return Resources.getResourceBundle().getToolTipText("gallery");
    }
}
