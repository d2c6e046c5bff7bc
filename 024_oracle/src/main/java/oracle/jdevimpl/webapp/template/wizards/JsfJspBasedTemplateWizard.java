/*
 * Extends the JSP template wizard with JSF component auto-binding. initNamespace seeds the
 * auto-bind flag from the last saved choice, defaulting to true. getContentSteps appends a binding
 * panel step, and saveSettings writes the flag back. postProcessNode strips the template's
 * auto-binding node from the new page and hooks up binding before the base processing runs.
 */
package oracle.jdevimpl.webapp.template.wizards;

import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.AutoBindingTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JsfJspBasedTemplateWizard extends JspBasedTemplateWizard { 
    /**
     * Cached binding panel class, loaded by name on the first getContentSteps call.
     */
    private static Class autoBindingTraversablePanelClass;
	
	protected String getTitle() {
    return TemplateArb.getString(46);
  }
  
  public String getShortLabel() {
    return TemplateArb.getString(47);
  }

  public String getLongLabel() {
    return TemplateArb.getString(48);
  }

  /**
   * Adds no condition of its own to the base availability check.
   */
  public boolean isAvailable(Context context) {
    return super.isAvailable(context);
  }
	  
  /**
   * Must run before the binding panel reads "AutoBindingTraversablePanel.AUTO_BIND_KEY"; with no
   * saved choice the flag is true.
   */
  public void initNamespace(Namespace namespace) {
    super.initNamespace(namespace);
    DTCache dtCache = Ide.getDTCache();
    namespace.put("AutoBindingTraversablePanel.AUTO_BIND_KEY", 
      Boolean.valueOf(dtCache.getBoolean("JsfJspWizard.LAST_AUTO_BINDING", true)));
  }	
  
  /**
   * The binding step is added after all of the base wizard's steps.
   */
  public void getContentSteps(Namespace namespace, List steps) {
    super.getContentSteps(namespace, steps);
    String panelDisplayName = JspArb.getString(JspArb.FACES_JSP_WIZARD_COMPONENT_BINDING_PANEL_TITLE);
    Class panelClass = autoBindingTraversablePanelClass;
    if (panelClass == null) {
      panelClass = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.AutoBindingTraversablePanel");
      autoBindingTraversablePanelClass = panelClass;
    }                
    steps.add(new TraversableCachingStep(panelDisplayName, 
                                         panelClass, 
                                         "f1_createjsfjspautocomponentbinding_html"));    
  }

  protected void addWelcomePage(GenericWizardLauncher launcher) {
    launcher.addWelcomePage(TemplateArb.getString(50), TemplateArb.getString(51),
                            null, "f1_createpagefromjxtwelcome_html");
  }
  
  protected void addFinishPage(GenericWizardLauncher launcher) {
    launcher.addFinishPage(TemplateArb.getString(52), TemplateArb.getString(53),
                           null, "f1_createpagefromjxtfinish_html");
  }
  
  protected String getTemplatePanelHelpId() {
    return "f1_createpagefromjxtfiledirname_html";  
  }    
	
  /**
   * Stores the flag the panel left in the namespace, so the next run starts from the last choice.
   */
  protected void saveSettings(Namespace namespace, DTCache dtCache)  {
    super.saveSettings(namespace, dtCache);
    dtCache.putBoolean("JsfJspWizard.LAST_AUTO_BINDING", 
      (Boolean)namespace.get("AutoBindingTraversablePanel.AUTO_BIND_KEY"));
  }
  
  protected void postProcessNode(Namespace ns, Project project, XMLSourceNode derivedNode, XMLSourceNode templateNode) {
    // The derived node must be a JspSourceNode, or the cast throws ClassCastException.
    JspSourceNode jspSourceNode = (JspSourceNode)derivedNode;
    JDevXmlContext xmlContext = jspSourceNode.getXmlContext(project);
    
    // Whack the auto binding node from the template first...
    TemplateUtils.removeAutoBindingNode(xmlContext);
    
    // The auto-binding node is removed before binding is hooked up, so the new page does not keep
    // the template's binding.
    try {    
      AutoBindingTraversablePanel.hookupAutoBindingIfNeeded(ns, jspSourceNode);
    } catch (BackingFileException ex) {
      // A backing file failure is shown in an error dialog and is not rethrown.
      MessageDialog.error(Ide.getMainWindow(), ex.getMessage(), getTitle(), null);
    }    
    // The base processing runs even if hooking up the binding failed.
    super.postProcessNode(ns, project, derivedNode, templateNode);    
  }

  /**
   * Turns a missing class into NoClassDefFoundError.
   */
  static Class loadClass(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }    
}
