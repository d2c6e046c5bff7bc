package oracle.jdevimpl.wizard.project;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.component.NewFilePanel;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.ComponentArb;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * A generic NewProjectPanel that prompts for the name and location of
 * a new project file.
 */
public class NewProjectPanel extends NewFilePanel
{
    private Workspace _wksp;

    /**
     * Create a new "blank" project panel.
     */
    public NewProjectPanel()
    {
        // The extension is hidden, but the file name set in setContext still ends in ".jpr".
        setFileExtension(".jpr");
        setFileType(WizardsArb.getString(WizardsArb.PROJECT_FILE_TYPE));
        setFilePrompt(ComponentArb.getString(22));
        setShowExtension(false);
    }
    
    /**
     * Prompt for and return a URL representing a project - uses the default
     * context workspace.
     * @param ctx the current context.
     */
    public static URL getProjectURL(Context ctx)
    {
        // Each call uses a fresh panel, so setContext runs before the dialog opens.
        NewProjectPanel panel = new NewProjectPanel();
        panel.setContext(ctx);
        HelpSystem.getHelpSystem().registerTopic(panel,HELP_TOPIC);
        return panel.runDialog(WizardsArb.getString(WizardsArb.NEW_PROJECT_TITLE));
    }

    /**
     * Prompt for and return a URL representing a project.
     * @param runnable passed on to the dialog.
     * @return a URL representing the project and not yet set up.
     */
    public URL getProjectURL(Runnable runnable)
    {
        HelpSystem.getHelpSystem().registerTopic(this,HELP_TOPIC);
        return runDialog(WizardsArb.getString(WizardsArb.NEW_PROJECT_TITLE), runnable);
    }
    
    /**
     * Set the context.
     * @param ctx the context.
     */
    public void setContext(Context ctx)
    {
        // ctx must have a workspace, because its URL is read right away.
        _wksp = ctx.getWorkspace();
        DefaultNameGenerator nameGen = new DefaultNameGenerator(Project.getDefaultName(), null, 1);
        URL wkspURL = _wksp.getURL();
        URL dirURL = URLFileSystem.getParent(wkspURL);
        // A unique directory next to the workspace file, e.g. for a workspace at /work/app.jws the
        // project directory is placed under /work.
        URL projDir = URLFactory.newUniqueURL(dirURL, nameGen);

        if (!URLFileSystem.isDirectoryPath(projDir))
        {
            // A URL that is not a directory path is rebuilt as a directory URL with the same
            // parent and name.
            projDir = URLFactory.newDirURL(URLFileSystem.getParent(projDir), URLFileSystem.getFileName(projDir));
        }
        setDirectoryURL(projDir);
        String name = URLFileSystem.getFileName(projDir);
        // The project file is named after its directory: a directory Foo gets Foo.jpr.
        setFileName(name+".jpr");
    }
    
    private static final String HELP_TOPIC = "f1_idednewproject_html";

    
}
