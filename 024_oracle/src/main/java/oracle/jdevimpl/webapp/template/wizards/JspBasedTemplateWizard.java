package oracle.jdevimpl.webapp.template.wizards;

import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.AbstractJspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.template.JspTemplateSourceNode;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jdevimpl.webapp.template.wizards.panels.ApplyTemplateSelectionPanel;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Creates a JSP page (or document) from a JSP template of the project: the template is chosen
 * first, then the new file; the file gets the template's text with the template-based comment
 * naming it, so that it follows the template's later changes. Subclasses add steps and work on
 * the new page (postProcessNode).
 */
public class JspBasedTemplateWizard extends AbstractJspWizard
{
  protected String getTitle()
  {
    return TemplateArb.getString(36);
  }

  public String getShortLabel()
  {
    return TemplateArb.getString(37);
  }

  public String getLongLabel()
  {
    return TemplateArb.getString(38);
  }

  public Icon getIcon()
  {
    return IdeIcons.getIcon(27);
  }

  public boolean isAvailable(Context context)
  {
    return super.isAvailable(context);
  }

  /** The template kind (JSP templates) and the new file's two builders (page and document), from the template. */
  public void initNamespace(Namespace namespace)
  {
    super.initNamespace(namespace);
    Context context = (Context) namespace.get("Context");
    namespace.put(ApplyTemplateWizard.TEMPLATE_CLASS_KEY, JspTemplateSourceNode.class);
    namespace.put(NewJspTraversablePanel.WIZARD_ID_KEY, getClass().getName());
    namespace.put(NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY,
                  new TemplateBasedFileBuilderModel(context, namespace, ".jsp", "JSP"));
    namespace.put(NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY,
                  new TemplateBasedFileBuilderModel(context, namespace, ".jspx", "JSP Document"));
  }

  /** After the inherited steps: the template, then the new file. */
  public void getContentSteps(Namespace namespace, List steps)
  {
    super.getContentSteps(namespace, steps);
    steps.add(new TraversableCachingStep(TemplateArb.getString(60), ApplyTemplateSelectionPanel.class,
                                         "f1_webapptemplateselecttemplate_html"));
    steps.add(new TraversableCachingStep(JspArb.getString(JspArb.UNTITLED), getNewTraversalPanelClass(),
                                         getTemplatePanelHelpId()));
  }

  /** The panel of the new file's name and kind. */
  protected Class getNewTraversalPanelClass()
  {
    return NewJspTraversablePanel.class;
  }

  protected void addWelcomePage(GenericWizardLauncher launcher)
  {
    launcher.addWelcomePage(TemplateArb.getString(39), TemplateArb.getString(40), null,
                            "f1_createjspfromtemplatewelcome_html");
  }

  protected void addFinishPage(GenericWizardLauncher launcher)
  {
    launcher.addFinishPage(TemplateArb.getString(41), TemplateArb.getString(42), null,
                           "f1_createjspfromtemplatefinish_html");
  }

  protected String getTemplatePanelHelpId()
  {
    return "f1_createjspfromtemplatefiledirname_html";
  }

  protected void saveSettings(Namespace namespace, DTCache dtCache)
  {
    super.saveSettings(namespace, dtCache);
  }

  /** Works on the page just made from templateNode; nothing more here. */
  protected void postProcessNode(Namespace ns, Project project, XMLSourceNode derivedNode,
                                 XMLSourceNode templateNode)
  {
  }

  /** The new file's text: the chosen template's, with the template-based comment first. */
  private static String generateFromTemplate(Namespace namespace)
  {
    XMLSourceNode template = (XMLSourceNode) namespace.get(ApplyTemplateSelectionPanel.SELECTED_TEMPLATE_KEY);
    Context context = (Context) namespace.get("Context");
    if (template == null || context == null || context.getProject() == null)
      return "";
    TextBuffer buffer = template.acquireTextBuffer();
    if (buffer == null)
      return "";
    String text;
    try
    {
      text = buffer.getString(0, buffer.getLength());
    }
    finally
    {
      template.releaseTextBuffer();
    }
    return TemplateGenerationWorker.generate(
      TemplateUtils.generateTemplateDataComment(context.getProject(), template), text,
      Collections.EMPTY_MAP, null);
  }

  /** Builds the new page from the chosen template, then hands it to postProcessNode. */
  private final class TemplateBasedFileBuilderModel extends AbstractJspFileBuilderModel
  {
    private final String _fileType;

    TemplateBasedFileBuilderModel(Context context, Namespace namespace, String extension, String fileType)
    {
      super(context, extension, namespace);
      _fileType = fileType;
    }

    public String getFileType()
    {
      return _fileType;
    }

    public String getBuilderType()
    {
      return _fileType + " File";
    }

    protected String getBaseName()
    {
      return JspArb.getString(JspArb.UNTITLED);
    }

    protected String getGeneratedSource(String encoding)
    {
      return generateFromTemplate(getNamespace());
    }

    protected void postProcessNode(TextNode node)
    {
      super.postProcessNode(node);
      Namespace ns = getNamespace();
      XMLSourceNode template = (XMLSourceNode) ns.get(ApplyTemplateSelectionPanel.SELECTED_TEMPLATE_KEY);
      if (node instanceof XMLSourceNode && template != null)
        JspBasedTemplateWizard.this.postProcessNode(ns, getContext().getProject(), (XMLSourceNode) node, template);
    }
  }
}
