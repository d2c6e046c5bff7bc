/*
 * Wizard that creates a tag file segment (.tagf) in a web project. initNamespace places a builder
 * model in the namespace under the file-builder key, and getContentSteps adds one file panel after
 * the inherited steps. On finish, an extra task finds or creates the project's web application
 * descriptor. The nested builder model is always project based, so segments are placed under
 * WEB-INF/tags below the HTML root, and they start with empty content.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import java.awt.Image;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JspTagFileFragmentWizard
    extends AbstractWebAppFileWizard
{
    /**
     * Passed to the launcher as the welcome page's save key; it differs from the tag file wizard's
     * key, so the two wizards keep separate welcome page settings.
     */
    private static final String WELCOME_PAGE_SAVE_KEY =
                                "JspTagFileFragmentWizard.WELCOME_PAGE_SAVE_KEY";

    public JspTagFileFragmentWizard()
    {
    }

    protected void getContentSteps(Namespace namespace, List steps)
    {
        // Inherited steps are added first, so the segment panel comes after them in the list.
        super.getContentSteps(namespace, steps);
        String stepName = JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_NEW_JSP_PANEL_TITLE);
        // The panel class is resolved by name the first time and then reused from the static field
        // by later runs of any instance.
        Class panelClass = newFileTraversablePanelClass;
        if (panelClass == null)
        {
            // A missing class surfaces as NoClassDefFoundError from loadClass rather than as a
            // checked exception.
            panelClass = loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.NewFileTraversablePanel");
            newFileTraversablePanelClass = panelClass;
        }

        steps.add(new TraversableCachingStep(stepName, panelClass,
                                             "f1_createjsptagsegmentsummary_html"));
    }

    protected void addWelcomePage(GenericWizardLauncher launcher)
    {
        launcher.addWelcomePage(JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_WELCOME_TEXT),
                                JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_WELCOME_DESCR),
                                WELCOME_PAGE_SAVE_KEY,
                                "f1_createjsptagsegmentwelcome_html");
    }

    protected void addFinishPage(GenericWizardLauncher launcher)
    {
        launcher.addFinishPage(JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT),
                               JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_DESC_TEXT),
                               JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_TITLE),
                               "f1_createjsptagsegmentfiledirname_html");
    }
    
    protected void initNamespace(Namespace namespace)
    {
        // The builder model needs the Context entry, so it is read only after the superclass has
        // initialised the namespace.
        super.initNamespace(namespace);
        Context context = (Context) namespace.get("Context");
        namespace.put("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY", 
                      new JspTagFileSegmentFileBuilderModel(context, 
                                                            namespace));
    }

    protected Image getLeftPanelImage()
    {
        return JspArb.getImage(JspArb.JSP_WIZARD_LEFT_PANEL_ICON);
    }

    protected List getFinishTasks(final Namespace namespace)
    {
        // The descriptor task is appended after the tasks the superclass returns.
        List taskList = super.getFinishTasks(namespace);
        taskList.add(new AbstractWebAppFileWizard.FinishTask("Configuring project.", 
                                  "Configuring web application descriptor.", 
                                  new Runnable()
            {
                public void run()
                {
                    // The anonymous task captures the final namespace and reads the Context from
                    // it only when the task runs.
                    createWebApp(namespace);
                }
            }));
        return taskList;
    }

    private void createWebApp(Namespace namespace)
    {
        Context context = (Context) namespace.get("Context");
        Project project = context.getProject();
        
        try
        {
            // Finds the project's web application descriptor node, or creates one, using the
            // web-app 2.4 schema URL.
            WebAppNode
                .findOrCreateIn(project, "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd", true, 
                    false);
        }
        catch (DeployException e)
        {
            // A failure is shown in an error dialog and not rethrown, so the remaining finish
            // steps are not aborted by it.
            ExceptionDialog.showExceptionDialog(context, e);
        }
    }

    protected String getTitle()
    {
        return JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_TITLE);
    }

    protected String[] getLibraries(Namespace namespace)
    {
        return new String[] { "JSP Runtime"};
    }

    protected String[] getTechnologyScopes(Namespace namespace)
    {
        return new String[] { "JSP", "HTML" };
    }

    public String getShortLabel()
    {
        return JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL);
    }

    public String getLongLabel()
    {
        return JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_ITEM_DESC);
    }

    public Icon getIcon()
    {
        return JspArb.getIcon(JspArb.JSP_SEGMENT_NODE_ICON);
    }

    public boolean isAvailable(Context context)
    {
        // Only available when the project's web application version is high enough
        if (context != null)
        {
            Object p = context.getProject();
            if (p instanceof Project)
            {
                Project project = (Project) p;
                // A null context, or a project that is not a Project, gives false; otherwise the
                // wizard is offered only when the version is at least 516.
                return WebAppUtils.getWebAppVersion(project) >= 516;
            }
        }
        return false;
    }

       /**
        * Static cache shared by every wizard instance and filled on first use by getContentSteps.
        */
       private static Class newFileTraversablePanelClass;
    
       private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked ClassNotFoundException into an Error that keeps only the message,
            // so callers need no handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
       private static final class JspTagFileSegmentFileBuilderModel
        extends AbstractJspTagFileBuilderModel
    {
        private JspTagFileSegmentFileBuilderModel(Context context, 
                                                  Namespace namespace)
        {
            // Uses the same .tagf extension as JspTagFragmentSourceNode.EXT and passes no equal
            // extensions.
            super(context, ".tagf", namespace, null);
        }

        public String getFileType()
        {
            return "JSP Tag File Segment";
        }

        public String getBuilderType()
        {
            return "JSP Tag File Segment";
        }

        protected String getBaseName()
        {
            return JspArb.getString(JspArb.TAG_FILE_SEGMENT_WIZARD_BASE_NAME);
        }

        protected final String getGeneratedSource(String ianaEncoding)
        {
            // A new segment is always empty, whatever encoding is passed in.
            return ""; 
        }

        /**
         * Because of this, the root is WEB-INF/tags under the HTML root, and the superclass source
         * model is used.
         */
        protected final boolean isProjectBased()
        {
            // file builder model for a tag file segment is always project based.
            return true;
        }
    }
}
