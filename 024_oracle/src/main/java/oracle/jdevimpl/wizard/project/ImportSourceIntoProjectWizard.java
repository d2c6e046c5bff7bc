/*
 * Configures a copy-source-into-project dialog aimed at the java content set of the inherited
 * _addToProject. It supplies the labels, icon and help topic, and proposes that set's first
 * directory as the default target. validateData accepts any target. processData then registers the
 * chosen directory in the java content set when it is not already there, and only after that
 * delegates the copy itself to the superclass.
 */
package oracle.jdevimpl.wizard.project;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.wizard.project.AbstractCopySourceIntoProjectWizard;
import oracle.jdevimpl.resource.WizardsArb;

public final class ImportSourceIntoProjectWizard extends AbstractCopySourceIntoProjectWizard
{

    public ImportSourceIntoProjectWizard()
    {
    }

    public String getImportWizardName(Context context)
    {
        return WizardsArb.getString(434);
    }

    public Icon getImportWizardIcon(Context context)
    {
        return IdeIcons.getIcon(24);
    }

    public String getImportWizardTooltipText(Context context)
    {
        return WizardsArb.getString(434);
    }

    public String getHelpID()
    {
        // Shares the help topic of the copy-into-project dialog.
        return "f1_idedcopyintoproject_html";
    }

    public String getDialogHeaderTitle()
    {
        return WizardsArb.getString(439);
    }

    public String getDialogHeaderDescription()
    {
        return WizardsArb.getString(440);
    }

    public String getDialogTitle()
    {
        return WizardsArb.getString(434);
    }

    protected URL getDefaultCopyToURL()
    {
        // defaults to the first directory of the java content set
        ContentSet cs = ContentSet.getInstance(_addToProject, PathsConfiguration.JAVA_CONTENT_SET_KEY);
        // The result depends on the order of the set's URL path: whichever directory is listed
        // first becomes the default.
        return cs.getURLPath().getFirstEntry();
    }

    protected boolean validateData(URL copyToURL, ContentSet copyFromContentSet)
    {
        // Any target directory is accepted; processData adds it to the
        // java content set when needed.
        return true;
    }


    protected void processData(ContentSet copyFromContentSet, URL copyToURL, String rootSpec)
    {
        ContentSet javaContentSet = ContentSet.getInstance(_addToProject, PathsConfiguration.JAVA_CONTENT_SET_KEY);
        // The membership test keeps the same directory from being added to the content set a
        // second time on repeated imports.
        if (!isDirectoryInContentSet(copyToURL, javaContentSet)) 
        {
            addDirectoryURLToContentSet(copyToURL, javaContentSet);
        }
        // The content set is updated before the copy runs, so it already includes copyToURL when
        // super.processData executes.
        super.processData(copyFromContentSet, copyToURL, rootSpec);
    }

}
