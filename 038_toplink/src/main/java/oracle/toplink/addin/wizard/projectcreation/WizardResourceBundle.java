/*
 * English strings for the TopLink-enabled project wizard: gallery labels, the title bar, welcome
 * and summary page texts, and help ids. They sit under the keys TopLinkEnabledProjectWizard reads
 * through Resources.
 */
package oracle.toplink.addin.wizard.projectcreation;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TopLink-enabled project wizard.
 */
public final class WizardResourceBundle extends ListResourceBundle { 
	
    /**
     * Filled by the constructor, before ListResourceBundle first calls getContents to build its
     * lookup map.
     */
    private Object[][] contents;

    void initContents() {

        // Keys ending in .helpId hold help topic identifiers rather than display text.
        // gallery.longLabel takes one argument, a line separator, at each {0}.
        contents = new Object[][] {
            { "gallery.shortLabel", "TopLink Project" }, 
            { "gallery.longLabel", "Launches the Create a TopLink-Enabled Project wizard, which allows you to create an empty TopLink project.{0}{0}To enable this option, you must select an application workspace in the Application Navigator." }, 
            { "gallery.toolTipText", "TopLink Project" }, 
            { "titlebar.name", "Create a TopLink-Enabled Project" }, 
            { "welcomePage", "Create a TopLink-Enabled Project Wizard" }, 
            { "welcomePage.description", "This wizard allows you to quickly create an empty TopLink-enabled project." }, 
            { "welcomePage.helpId", "wizard.toplinkCreate.welcome" }, 
            { "locationPage.helpId", "wizard.toplinkCreate.location" }, 
			{ "locationPage.title", "TopLink Project" }, 
            { "summaryPage.title", "You have completed the TopLink Project wizard." }, 
            { "summaryPage.description", "Click Finish to create the new TopLink-Enabled project." }, 
            { "summaryPage.helpId", "wizard.toplinkCreate.summary" }
        };
    }
    
    public Object[][] getContents() {
        return contents;
    }
    
    public WizardResourceBundle() {
        initContents();
    }
}
