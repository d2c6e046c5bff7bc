/*
 * Builds the web page creation wizard on top of AbstractWebAppFileWizard, with a welcome page, the
 * inherited content steps, one step for choosing the page type, and a finish page. Finish tasks,
 * libraries and technology scopes are not computed here: each is taken from a NestedWizard stored
 * in the wizard's Namespace, so that object must be in the Namespace before any of those three
 * methods is called.
 */
package oracle.jdevimpl.webapp.wizards.delegating;

import java.util.List;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class DelegatingPageWizard
  extends AbstractWebAppFileWizard
{
    public DelegatingPageWizard()
    {
        super();
    }

    protected void addWelcomePage(GenericWizardLauncher generic) 
    {
        generic.addWelcomePage(WebappArb.getString(WebappArb.PAGE_WIZARD_WELCOME_TEXT),
                               WebappArb.getString(WebappArb.PAGE_WIZARD_WELCOME_DESCR),
                               WELCOME_PAGE_SAVE_KEY,
                               "f1_createwebpagewelcome_html");
    }

    /**
     * The inherited steps go into the list first, so the choose-type step is always appended after
     * them.
     */
    protected void getContentSteps(Namespace ns, List stepList) 
    {
        super.getContentSteps(ns, stepList);
        String title = WebappArb.getString(WebappArb.PAGE_WIZARD_CHOOSE_TYPE_TITLE);
        // Resolve the panel class lazily and cache it for later calls.
        Class c = delegatingTraversablePanelClass;
        if (c == null) 
          {
            c = classForName("oracle.jdevimpl.webapp.wizards.delegating.DelegatingTraversablePanel");
            delegatingTraversablePanelClass = c;
          }
        // The step gets the panel class rather than an instance, together with the title and the
        // help topic id.
        TraversableCachingStep step = new TraversableCachingStep(title, c, "f1_createwebpagetitle_html");
        stepList.add(step);
    }

    protected void addFinishPage(GenericWizardLauncher generic) 
    {
        generic.addFinishPage(WebappArb.getString(WebappArb.PAGE_WIZARD_FINISH_PANEL_FINISH_TEXT),                              
                              WebappArb.getString(WebappArb.PAGE_WIZARD_FINISH_PANEL_DESC_TEXT),                              
                              WebappArb.getString(WebappArb.PAGE_WIZARD_FINISH_PANEL_TITLE),                              
                              "f1_createwebpagesummary_html");
    }

    /**
     * Reads the NestedWizard from the Namespace key that the choose-type step fills in; if nothing
     * is stored there, the call on the null result throws NullPointerException.
     */
    protected List getFinishTasks(Namespace ns)
    {
        NestedWizard subWizard = (NestedWizard)ns.get("DelegatingTraversablePanel.DELEGATING_PAGE_SUB_WIZARD_KEY");
        return subWizard.getFinishTasks(ns);
    }

    protected String[] getLibraries(Namespace ns)
    {
        NestedWizard subWizard = (NestedWizard)ns.get("DelegatingTraversablePanel.DELEGATING_PAGE_SUB_WIZARD_KEY");
        return subWizard.getLibraries(ns);
    }
    
    protected String[] getTechnologyScopes(Namespace ns)
    {
        NestedWizard subWizard = (NestedWizard)ns.get("DelegatingTraversablePanel.DELEGATING_PAGE_SUB_WIZARD_KEY");
        return subWizard.getTechnologyScopes(ns);
    }
        
    protected String getTitle() 
    {
        return WebappArb.getString(WebappArb.PAGE_WIZARD_TITLE); 
    }

    public String getShortLabel() 
    {
        return WebappArb.getString(WebappArb.PAGE_WIZARD_SHORT_LABEL);
    }
    
    public String getLongLabel() 
    {
        return GalleryArb.getString(195);
    }
    
    public Icon getIcon()
    {
        return IdeIcons.getIcon(27);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which callers need not
     * declare or catch, and keeps the original message.
     */
    static Class classForName(String name)
    {
        try
          {
            return Class.forName(name);
          }
        catch(ClassNotFoundException cnfe)
          {
            throw new NoClassDefFoundError(cnfe.getMessage());
          }
    }

    static private final String WELCOME_PAGE_SAVE_KEY = "DelegatingPageWizard.WELCOME_PAGE_SAVE_KEY";
    /**
     * Null until the first getContentSteps call resolves it, after which it is shared by all
     * instances.
     */
    private static Class delegatingTraversablePanelClass;
}
