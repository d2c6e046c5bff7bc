/*
 * Wizard that creates a JSP tag file, either in page syntax (.tag) or in XML document syntax
 * (.tagx), with one attribute directive for each row from the attributes panel. setTaglibNode must
 * be called before initNamespace. initNamespace then fixes, from where that TLD sits, whether the
 * file is project based or file based, and stores a page model and a document model for the name
 * panel. getFinishTasks copies the attribute rows into a field that the inner model's
 * getGeneratedSource reads, and it adds one finish task. That task registers the new file in the
 * given TLD, or, when no TLD was set, finds or creates a web application descriptor.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.tld.TagFile;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JspTagFileWizard
    extends AbstractWebAppFileWizard
{
    /**
     * Key in the IDE's DTCache under which the last chosen JSP type is stored, so it can be
     * restored.
     */
    public static final String LAST_JSP_TYPE_PREF = "JspTagFileWizard.LAST_JSP_TYPE_PREF"; //NOT18N
    /**
     * Tag library descriptor that receives the new tag file; null means no TLD update, and the
     * descriptor task runs instead.
     */
    private TaglibNode m_TaglibNode;
    /**
     * Fixed in initNamespace; it selects the builder model subclass and how updateTLD forms the
     * tag file path.
     */
    private boolean m_IsProjectBased;
    /**
     * Rows of String[] read by getGeneratedSource; it stays null until getFinishTasks runs, and
     * while null no attribute directives are written.
     */
    private List m_AttributeList;
    
    private static final String WELCOME_PAGE_SAVE_KEY = "JspTagFileWizard.WELCOME_PAGE_SAVE_KEY"; //NOT18N
    
    public JspTagFileWizard()
    {
        super();
    }

    /**
     * Takes effect only if called before initNamespace, because the project-based flag is derived
     * there.
     */
    public void setTaglibNode(TaglibNode taglibNode)
    {
        m_TaglibNode = taglibNode;
    }

    protected void getContentSteps(Namespace namespace, List steps)
    {
        // The name/options panel is added before the attributes panel, and that order sets the
        // page order after the inherited steps.
        super.getContentSteps(namespace, steps);
        String stepName = JspArb.getString(JspArb.TAG_FILE_WIZARD_NEW_JSP_PANEL_TITLE);
        Class panelClass = newJspTagFileTraversablePanelClass;
        if (panelClass == null)
        {
            panelClass = loadClass("oracle.jdevimpl.webapp.jsp.tag.NewJspTagFileTraversablePanel"); //NOT18N
            newJspTagFileTraversablePanelClass = panelClass;
        }

        steps.add(new TraversableCachingStep(stepName, panelClass,
                                             "f1_createjsptagnameoptions_html"));
                                             
        stepName = JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_TITLE);
        // Each panel class has its own static cache, filled on first use.
        panelClass = attributesTraversablePanelClass;
        if (panelClass == null)
        {
            panelClass = loadClass("oracle.jdevimpl.webapp.jsp.tag.AttributesTraversablePanel"); //NOT18N
            attributesTraversablePanelClass = panelClass;
        }

        steps.add(new TraversableCachingStep(stepName, panelClass,
                                             "f1_createjsptagfileattributes_html"));
    }

    protected void addWelcomePage(GenericWizardLauncher launcher)
    {
        launcher.addWelcomePage(JspArb.getString(JspArb.TAG_FILE_WIZARD_WELCOME_TEXT),
                                JspArb.getString(JspArb.TAG_FILE_WIZARD_WELCOME_DESCR),
                                WELCOME_PAGE_SAVE_KEY,
                                "f1_createjsptagfilewelcome_html");
    }

    protected void addFinishPage(GenericWizardLauncher launcher)
    {
        launcher.addFinishPage(JspArb.getString(JspArb.TAG_FILE_WIZARD_FINISH_PANEL_FINISH_TEXT),
                               JspArb.getString(JspArb.TAG_FILE_WIZARD_FINISH_PANEL_DESC_TEXT),
                               JspArb.getString(JspArb.TAG_FILE_WIZARD_FINISH_PANEL_TITLE),
                               "f1_createjsptagfilesummary_html");
    }

    protected void initNamespace(Namespace namespace)
    {
        super.initNamespace(namespace);
        Context context = (Context) namespace.get("Context");
        namespace.put("NewJspTraversablePanel.WIZARD_ID_KEY", "jsp-tag-file"); //NOT18N

        // Restore the last used JSP type, defaulting to a page
        DTCache dtc = Ide.getDTCache();
        // DTCache returns null when nothing was saved yet, so the first run defaults to the page
        // type; saveSettings writes the choice back.
        String defaultJspType = dtc.getString(LAST_JSP_TYPE_PREF);
        if (defaultJspType == null)
        {
            defaultJspType = "PAGE_TYPE";
        }
        namespace.put("NewJspTraversablePanel.TYPE_KEY", defaultJspType);

        // Project based unless a TLD was given and its parent folder is named META-INF. For
        // example, .../src/META-INF/my.tld gives file based, while .../WEB-INF/my.tld, or no TLD
        // at all, gives project based.
        m_IsProjectBased = (m_TaglibNode == null ||
                            !URLFileSystem.getName(URLFileSystem.getParent(m_TaglibNode.getURL())).equals("META-INF"));
                            
        // Each mode stores two models, the page one with .tag and the document one with .tagx, so
        // the panel can switch between them by type.
        if (m_IsProjectBased)
        {
            namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
                          new JspProjectBasedTagFileBuilderModel(context, namespace, true));
            namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
                          new JspProjectBasedTagFileBuilderModel(context, namespace, false));
        }
        else
        {
            namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
                          new JspFileBasedTagFileBuilderModel(context, namespace, true));
            namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
                          new JspFileBasedTagFileBuilderModel(context, namespace, false));        
        }
    }

    protected Image getLeftPanelImage()
    {
        return JspArb.getImage(JspArb.JSP_WIZARD_LEFT_PANEL_ICON);
    }

    protected List getFinishTasks(final Namespace namespace)
    {
        List taskList = super.getFinishTasks(namespace);
        // Captured here so the inner model can emit attribute directives; the cast assumes that
        // the key holds a List or nothing.
        m_AttributeList = (List)namespace.get("AttributesTraversablePanel.ATTRIBUTES_LIST_KEY");
        
        // Exactly one finish task is added: descriptor setup when no TLD was given, otherwise the
        // TLD update.
        if (m_TaglibNode == null)
        {
            taskList.add(new AbstractWebAppFileWizard.FinishTask("Configuring project.", 
                                                                 "Configuring web application descriptor.", 
                                                                 new Runnable()
            {
                public void run()
                {
                    createWebAppNode(namespace);
                }
            }));
        }
        else
        {
            taskList.add(new AbstractWebAppFileWizard.FinishTask("Configuring tag library descriptor.", 
                                                                 "Adding tag to the tag library desciptor.", 
                                                                 new Runnable()
            {
                public void run()
                {
                    updateTLD(namespace);
                }
            }));
        }
            
        return taskList;
    }

    protected void saveSettings(Namespace namespace, DTCache dtc)
    {
        super.saveSettings(namespace, dtc);
        // Stores the type selected in the panel so the next initNamespace starts with it.
        dtc.putString(LAST_JSP_TYPE_PREF,
                      (String) namespace.get("NewJspTraversablePanel.TYPE_KEY"));
    }

    private void createWebAppNode(Namespace namespace)
    {
        Context context = (Context) namespace.get("Context");
        Project project = context.getProject();
        
        try
        {
            // Same descriptor lookup or creation as the segment wizard; an IOException is shown in
            // a dialog and not rethrown.
            WebAppNode.findOrCreateIn(project, "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd", true,
                                      false);
        }
        catch (IOException e)
        {
            ExceptionDialog.showExceptionDialog(context, e);
        }
    }

    private void updateTLD(Namespace namespace)
    {
        Context context = (Context) namespace.get("Context");
        Project project = context.getProject();
        // Expected to be the model of the file being created, because its file name and URL become
        // the TLD entry.
        FileBuilderModel model = 
            (FileBuilderModel) namespace.get("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY");
        
        try
        {
            Taglib taglib = m_TaglibNode.getTaglib();
            // The entry is added to the taglib's list before it is filled in; nothing is saved
            // until commit.
            TagFile tagFile = taglib.createTagFile();
            taglib.getTagFiles().add(tagFile);
            tagFile.setName(model.getFileName());
            String path;
            if (m_IsProjectBased)
            {
                // Project based paths are relative to the HTML root. For example, a file at
                // <root>/WEB-INF/tags/foo.tag gives a spec such as WEB-INF/tags/foo.tag.
                path = URLFileSystem.toRelativeSpec(model.getURL(), 
                            J2eeSettings.getInstance(project).getHtmlRootDirectory());
            }
            else
            {
                // Two levels up from the TLD, so x/META-INF/my.tld gives x/. A file at
                // x/META-INF/tags/foo.tag then becomes /META-INF/tags/foo.tag once the slash is
                // added.
                URL folder = URLFileSystem.getParent(m_TaglibNode.getURL());
                folder = URLFileSystem.getParent(folder);
                path = URLFileSystem.toRelativeSpec(model.getURL(), folder);
                path = "/" + path;
            }
            tagFile.setPath(path);
            // Writes the changed descriptor; an IOException from any step above is shown in a
            // dialog and leaves the TLD uncommitted.
            m_TaglibNode.commit();
        }
        catch (IOException e)
        {
            ExceptionDialog.showExceptionDialog(context, e);
        }
    }

    protected String getTitle()
    {
        return JspArb.getString(JspArb.TAG_FILE_WIZARD_NEW_JSP_WIZARD_TITLE);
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
        return JspArb.getString(JspArb.TAG_FILE_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL);
    }

    public String getLongLabel()
    {
        return JspArb.getString(JspArb.TAG_FILE_WIZARD_ITEM_DESC);
    }

    public Icon getIcon()
    {
        return JspArb.getIcon(JspArb.JSP_TAG_FILE_NODE_ICON);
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
                // Same rule as in the segment wizard: false for a null context or a non-Project,
                // otherwise the version must be at least 516.
                return WebAppUtils.getWebAppVersion(project) >= 516;
            }
        }
        return false;
    }

    /**
     * Static caches shared by all instances and filled lazily by getContentSteps.
     */
    private static Class newJspTagFileTraversablePanelClass;
    private static Class attributesTraversablePanelClass;
    
    private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Variant whose root is WEB-INF/tags below the HTML root.
     */
    private final class JspProjectBasedTagFileBuilderModel
        extends JspTagFileBuilderModel
    {
        private JspProjectBasedTagFileBuilderModel(Context context,
                                           Namespace namespace,
                                           boolean forPage)
        {
            super(context, namespace, forPage);
        }

        protected boolean isProjectBased()
        {
            return true;
        }
    }

    /**
     * Variant used when the TLD sits in a META-INF folder; its root is META-INF/tags under the
     * first source path entry.
     */
    private final class JspFileBasedTagFileBuilderModel
        extends JspTagFileBuilderModel
    {
        private JspFileBasedTagFileBuilderModel(Context context,
                                           Namespace namespace,
                                           boolean forPage)
        {
            super(context, namespace, forPage);
        }
        
        protected boolean isProjectBased()
        {
            return false;
        }
    }
    
    /**
     * A non-static inner class, so getGeneratedSource can read the enclosing wizard's attribute
     * list.
     */
    private abstract class JspTagFileBuilderModel
       extends AbstractJspTagFileBuilderModel
    {
        /**
         * True for page syntax (.tag) and false for XML document syntax (.tagx); it drives every
         * branch in getGeneratedSource.
         */
        private final boolean m_IsPage;

       private JspTagFileBuilderModel(Context context,
                 Namespace namespace,
                 boolean forPage)
            {
                // The extension follows the syntax, and both extensions are listed as equal.
                super(context, forPage ? ".tag" : ".tagx", namespace, //NOT18N
                      new String[] { ".tag", ".tagx" }); //NOT18N
                m_IsPage = forPage;
            }

       public String getFileType()
        {
            return "JSP Tag File"; //NOT18N
        }

       public String getBuilderType()
        {
            return "JSP Tag File"; //NOT18N
        }

       protected String getBaseName()
        {
            return JspArb.getString(JspArb.TAG_FILE_WIZARD_BASE_NAME);
        }

       protected final String getGeneratedSource(String ianaCharSet)
        {
            StringBuffer source = new StringBuffer();
            // Document syntax starts with an XML declaration that carries the encoding, followed
            // by a jsp:root element of version 2.0.
            if (!m_IsPage)
            {
                source.append("<?xml version = '1.0' encoding = '"); //NOT18N
                source.append(ianaCharSet);
                source.append("'?>\n"); //NOT18N
                source.append("<jsp:root"); //NOT18N
                source.append(" xmlns:jsp=\"http://java.sun.com/JSP/Page\"");
                source.append(" version=\"2.0\">\n");
            }
            if (m_IsPage)
            {
                // MessageFormat fills {0}, so UTF-8 gives <%@ tag pageEncoding="UTF-8"%>.
                String directiveTag = "<%@ tag pageEncoding=\"{0}\"%>\n";
                source.append(MessageFormat.format(directiveTag, 
                                                   new String[] { ianaCharSet }));
            }
            if (m_AttributeList != null &&
                !m_AttributeList.isEmpty())
            {
                Iterator iterator = m_AttributeList.iterator();
                while (iterator.hasNext())
                {
                    // Row layout is name, required, fragment, rtexprvalue, type, description.
                    // Every element must be non-null, because each one is compared or measured
                    // below.
                    String[] attribute = (String[]) iterator.next();
                    if (m_IsPage)
                    {
                        source.append("<%@ attribute ");
                    }
                    else {
                        source.append("  <jsp:directive.attribute ");
                    }
                    source.append("name =\"");//NOT18N
                    source.append(attribute[0]);
                    source.append("\"");//NOT18N
                    String value = attribute[1];
                    // Any value other than "false" (case-insensitive) adds required="true";
                    // fragment follows the same rule.
                    if (!value.equalsIgnoreCase(Boolean.FALSE.toString()))
                    {
                        source.append(" required=\"true\"");//NOT18N
                    }
                    value = attribute[2];
                    if (!value.equalsIgnoreCase(Boolean.FALSE.toString()))
                    {
                        source.append(" fragment=\"true\"");//NOT18N
                    }
                    value = attribute[3];
                    // rtexprvalue is written only when the value is not "true". For example, the
                    // page row {"x","true","false","true","",""} gives <%@ attribute name ="x"
                    // required="true"%>.
                    if (!value.equalsIgnoreCase(Boolean.TRUE.toString()))
                    {
                        source.append(" rtexprvalue=\"false\"");//NOT18N
                    }
                    value = attribute[4];
                    // An empty type or description is left out; other values are copied without
                    // changes.
                    if (value.length() != 0)
                    {
                        source.append(" type=\"");//NOT18N                    
                        source.append(value);
                        source.append('"');
                    }
                    value = attribute[5];
                    if (value.length() != 0)
                    {
                        source.append(" description=\"");//NOT18N                    
                        source.append(value);
                        source.append('"');
                    }
                    // Each directive is closed in the syntax opened above it, as %> for pages and
                    // /> for documents.
                    if (m_IsPage)
                    {
                        source.append("%>\n");                    
                    }
                    else {
                        source.append("/>\n");
                    }
                }
            }
            // Closes the jsp:root element opened for document syntax.
            if (!m_IsPage)
            {
                source.append("</jsp:root>\n");
            }
            return source.toString();
        }
    }
}
