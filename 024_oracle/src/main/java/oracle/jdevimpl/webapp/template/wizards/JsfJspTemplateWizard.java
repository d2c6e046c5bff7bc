/*
 * Defines the JSF flavour of the JSP template wizard, reusing the JSF JSP wizard flow but swapping
 * in template text, help topics and output files. The launcher calls addWelcomePage and
 * addFinishPage to frame the pages, while initNamespace places two nested builder models into the
 * shared Namespace under the keys the JSP traversal panel reads. The page model writes ".jjt"
 * files and the document model writes ".jxt" files. Both models set their directory to a
 * "template" folder under the project's HTML root. getNewTraversalPanelClass loads the template
 * panel by name and caches it for later calls.
 */
package oracle.jdevimpl.webapp.template.wizards;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfJspWizard;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JsfJspTemplateWizard extends JsfJspWizard {
  /**
   * Cache for the panel Class, shared by every instance of this wizard; it stays null until the
   * first getNewTraversalPanelClass call.
   */
  private static Class jspTemplateTraversablePanelClass;

    protected void addWelcomePage(GenericWizardLauncher wizardLauncher) {
        // Title and description come from TemplateArb resource keys, no third value is given, and
        // the help ID points at the "jxt" welcome topic.
        wizardLauncher.addWelcomePage(TemplateArb.getString(54), 
                TemplateArb.getString(55),
                null, "f1_createjxtwelcome_html");
    }

    protected void addFinishPage(GenericWizardLauncher wizardLauncher) {
        wizardLauncher.addFinishPage(TemplateArb.getString(56),
        TemplateArb.getString(57),
        null, "f1_createjxtsummary_html");
    }

    /**
     * Runs after super.initNamespace, so the "Context" entry set up earlier can be read and handed
     * to both builder models.
     */
    public void initNamespace(Namespace namespace) {
      super.initNamespace(namespace);
      // The Context pulled out here goes unchanged into both models; each model also gets the same
      // namespace and a null URL.
      Context context = (Context)namespace.get("Context");
      namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
                    new JsfJspTemplatePageFileBuilderModel(context, namespace, null));
      namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
                    new JsfJspTemplateDocumentFileBuilderModel(context, namespace, null));
    }
    
    /*
     ***************************************************************************
     ***********************  Helper Methods (for panels)  *********************
     ***************************************************************************
     */

  protected String getNewWebAppPanelHelpID() { return "f1_createjxtwebappversion_html"; }
  /**
   * These overrides send the inherited panels to "jxt" help topics; getAutoComponentBindingHelpId
   * exists here because this wizard extends the JSF wizard.
   */
  protected String getNameOptionsHelpId() { return "f1_createjxtnameoptions_html"; }
  protected String getErrorPageOptionsHelpId() { return "f1_createjxterrorpageoptions_html"; }
  protected String getAddTaglibrariesOptionsHelpId() { return "f1_createjxtaddtaglibrariesoptions_html"; }
  protected String getHtmlOptionsHelpId() { return "f1_createjxthtmlpagecolors_html"; }
  protected String getAutoComponentBindingHelpId() { return "f1_createjxtautocomponentbinding_html"; }

    /*
     ***************************************************************************
     ***************  Abstract Methods inherited from JspWizard  ********
     ***************************************************************************
     */

    protected String getTitle() {
        return TemplateArb.getString(43);
    }

    public String getShortLabel() {
        return TemplateArb.getString(44);
    }

    public String getLongLabel() {
        return TemplateArb.getString(45);
    }

  protected Class getNewTraversalPanelClass() {
    // The Class is loaded once and then reused; later calls skip the lookup because the cached
    // field is no longer null.
    Class result = jspTemplateTraversablePanelClass;
    if (result == null) {
        result = loadClass("oracle.jdevimpl.webapp.template.wizards.panels.JspTemplateTraversablePanel");
        jspTemplateTraversablePanelClass = result;
    }
    return result;
  }

  static Class loadClass(String className) {
          try {
              // Looks the class up by its full name through Class.forName.
              return Class.forName(className);
          } catch (ClassNotFoundException e) {
              // Turns the checked ClassNotFoundException into an Error that keeps the message, so
              // a missing panel class fails hard instead of returning null.
              throw new NoClassDefFoundError(e.getMessage());
          }
  }

    /**
     * The model used for the JSP template page file.
     */
    protected static class JsfJspTemplatePageFileBuilderModel extends JsfJspPageFileBuilderModel {

        /**
         * The constructor is private, so only the enclosing wizard (in initNamespace) can create
         * this model.
         */
        private JsfJspTemplatePageFileBuilderModel(Context context,
                                               Namespace namespace,
                                               URL url) {
            // ".jjt" is the extension for the template page file; the fourth argument is passed as
            // null.
            super(context, namespace, ".jjt", null, url);
        }

        /**
          * Sets the source directory for the JSP Template page
          * file to the "template" folder under the HTML root directory.
          */
        protected void initializeSourceDir(Context context) {
            setDirectory(URLFactory.newDirURL(J2eeSettings.getInstance(getProject()).getHtmlRootDirectory(), "template"));
        }
    }

    /**
     * The model used for the JSP template document file.
     */
    protected static class JsfJspTemplateDocumentFileBuilderModel extends JsfJspDocumentFileBuilderModel {

        private JsfJspTemplateDocumentFileBuilderModel(Context context,
                                               Namespace namespace,
                                               URL url) {
            // ".jxt" is the extension for the template document file; as with the page model, the
            // fourth argument is null.
            super(context, namespace, ".jxt", null, url);
        }

        /**
          * Sets the source directory for the JSP Template document
          * file to the "template" folder under the HTML root directory.
          */
        protected void initializeSourceDir(Context context) {
            setDirectory(URLFactory.newDirURL(J2eeSettings.getInstance(getProject()).getHtmlRootDirectory(), "template"));
        }
    }
}
