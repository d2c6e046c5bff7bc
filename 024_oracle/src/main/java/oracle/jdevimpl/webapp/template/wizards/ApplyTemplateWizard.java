/*
 * Runs a wizard that applies a chosen template to an open XML document. The constructor keeps the
 * context, the document, the context's view and a class. addPages stores the document and class in
 * the launcher, then adds a welcome page, a template selection panel, a regions panel and a finish
 * page. doFinish reads the context, a region map and the selected template node from the wizard
 * namespace. It applies the template to the current document through TemplateGenerationWorker, and
 * activates the document when the view is a WebAppEditor.
 */
package oracle.jdevimpl.webapp.template.wizards;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.util.Namespace;
import oracle.ide.view.View;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.w3c.dom.Document;

public class ApplyTemplateWizard extends AbstractWebAppWizard {

  /**
   * The launcher keys under which addPages stores the document and class.
   */
  public static final String TEMPLATE_DOCUMENT_KEY = "Template.Document";
  public static final String TEMPLATE_CLASS_KEY = "Template.Class";

  private Context _context;
  private Document _doc;
  private View _view;
  private Class _class;
  private static Class applyTemplateSelectionPanelClass;
  private static Class applyTemplateRegionsPanelClass;

  public ApplyTemplateWizard(Context context, Document doc, Class clazz) {
    _context = context;
    _doc = doc;
    // The view is captured at construction; doFinish checks it, not the view current at finish
    // time.
    _view = context.getView();
    _class = clazz;
  }


  public boolean invokeWizard() {
    return invoke(_context);
  }


  /**
   * The two values must be stored before the pages are added.
   */
  protected void addPages(GenericWizardLauncher launcher) {
    launcher.put(TEMPLATE_DOCUMENT_KEY, _doc);
    launcher.put(TEMPLATE_CLASS_KEY, _class);
    addPagesImpl(launcher);
  }

  protected void addPagesImpl(GenericWizardLauncher launcher) {
    launcher.addWelcomePage(TemplateArb.getString(62), TemplateArb.
                            getString(63),
                            null, "f1_webapptemplatewelcome_html");
    // Panel classes are resolved by name once and cached in static fields; only their names are
    // passed to the launcher.
    Class selectionPanelClass = applyTemplateSelectionPanelClass;
    if (selectionPanelClass == null) {
      selectionPanelClass = loadClass("oracle.jdevimpl.webapp.template.wizards.panels.ApplyTemplateSelectionPanel");
      applyTemplateSelectionPanelClass = selectionPanelClass;
    }            
    launcher.addPage(selectionPanelClass.getName(),
                     "f1_webapptemplateselecttemplate_html",
                     TemplateArb.getString(60));
    Class regionsPanelClass = applyTemplateRegionsPanelClass;
    if (regionsPanelClass == null) {
      regionsPanelClass = loadClass("oracle.jdevimpl.webapp.template.wizards.panels.ApplyTemplateRegionsPanel");
      applyTemplateRegionsPanelClass = regionsPanelClass;
    }                
    launcher.addPage(regionsPanelClass.getName(),
                     "f1_webapptemplateselectregions_html",
                     TemplateArb.getString(61));
    launcher.addFinishPage(TemplateArb.getString(64), TemplateArb.
                           getString(65),
                           null, "f1_webapptemplatefinish_html");
  }

  protected String getTitle() {
    return TemplateArb.getString(58);
  }


  /**
   * The namespace must hold "Context", "Er2NewErMap" and "WebApp.Template.SelectedTemplate",
   * filled by the wizard panels.
   */
  protected void doFinish(Namespace namespace) {
    Context context = (Context) namespace.get("Context");
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

    // The cast requires a HashMap; any other Map implementation throws ClassCastException.
    Map ermap = (HashMap) namespace.get("Er2NewErMap");
    TemplateGenerationWorker worker = new TemplateGenerationWorker();

    XMLSourceNode curNode = xmlContext.getIdeDocument();
    XMLSourceNode templateNode =
      (XMLSourceNode) namespace.get("WebApp.Template.SelectedTemplate");

    // The template is applied to the document of the finish-time context, not to the document
    // passed to the constructor.
    worker.applyFromTemplate(context, templateNode, curNode, ermap);
    
    //  Show the document if its view is a WebAppEditor 
    if (_view instanceof WebAppEditor) {
      DocumentInfoManager documentInfoManager =
        DocumentInfoManager.getDocumentInfoManager();
      DocumentInfo dInfo = documentInfoManager.findDocumentInfo(curNode);
      dInfo.activate();
    }
  }


  /**
   * The short label, the long label and the title all come from one resource string.
   */
  public String getShortLabel() {
    return getTitle();
  }


  public String getLongLabel() {
    return getShortLabel();
  }

  public Icon getIcon() {
    return null;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError.
   */
  static Class loadClass(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }    
}
