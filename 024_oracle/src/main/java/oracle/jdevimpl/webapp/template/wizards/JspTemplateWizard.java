/*
 * Defines the plain (non-JSF) JSP template wizard on top of JspWizard, supplying template labels,
 * an icon, welcome and finish pages, and "jjt" help topics. initNamespace registers two private
 * builder models under the page-model and document-model namespace keys, and the traversal panel
 * picks them up from there. Each model fixes its extension (".jjt" for pages, ".jxt" for
 * documents), its type labels, an "Untitled" base name and a "template" folder under the HTML
 * root. Each model builds its file body through JspWizard's static generator methods.
 * getNewTraversalPanelClass lazily loads the same template panel class that the JSF template
 * wizard uses.
 */
package oracle.jdevimpl.webapp.template.wizards;

import java.net.URL;
import java.util.Collections;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JspTemplateWizard extends JspWizard {
  /**
   * This class keeps its own panel-class cache, separate from the JSF template wizard's field, so
   * each wizard loads the panel class once for itself.
   */
  private static Class jspTemplateTraversablePanelClass;

  /*
   ***************************************************************************
   ***************  Abstract Methods inherited from JspWizard  ********
   ***************************************************************************
   */

  protected String getTitle() {
      return TemplateArb.getString(29);
  }

  public String getShortLabel() {
      return TemplateArb.getString(30);
  }

  public String getLongLabel() {
      return TemplateArb.getString(31);
  }

  public Icon getIcon() {
    // Uses the IDE's shared icon table, not a template-specific image.
    return IdeIcons.getIcon(27);
  }

  /*
   ***************************************************************************
   ***************  Special Purpose Hooks Inherited from JspWizard  ********
   ***************************************************************************
   */

    protected void addWelcomePage(GenericWizardLauncher wizardLauncher) {
        // Welcome text comes from TemplateArb keys 32 and 33; the JSF variant uses a different key
        // pair and "jxt" help IDs.
        wizardLauncher.addWelcomePage(TemplateArb.getString(32),
          TemplateArb.getString(33),
          null, "f1_createjjtwelcome_html");
    }

    protected void addFinishPage(GenericWizardLauncher wizardLauncher) {
        wizardLauncher.addFinishPage(TemplateArb.getString(34),
          TemplateArb.getString(35),
          null, "f1_createjjtsummary_html");
    }

    /**
     * super.initNamespace must run first, because the "Context" read below is expected to be in
     * the namespace already.
     */
    public void initNamespace(Namespace namespace) {
        super.initNamespace(namespace);
        // The cast assumes the "Context" entry holds an oracle.ide.Context; any other type would
        // throw ClassCastException.
        Context context = (Context)namespace.get("Context");
        namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
            new JspTemplatePageFileBuilderModel(context, namespace, null));
        namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
            new JspTemplateDocumentFileBuilderModel(context, namespace, null));
    }

  /*
   ***************************************************************************
   ***********************  Helper Methods (for panels)  *********************
   ***************************************************************************
   */

  protected String getNewWebAppPanelHelpID() { return "f1_createjjtwebappversion_html"; }
  /**
   * Help IDs here use the "jjt" prefix, and unlike the JSF template wizard this class adds no
   * auto-component-binding topic.
   */
  protected String getNameOptionsHelpId() { return "f1_createjjtnameoptions_html"; }
  protected String getErrorPageOptionsHelpId() { return "f1_createjjterrorpageoptions_html"; }
  protected String getAddTaglibrariesOptionsHelpId() { return "f1_createjjtaddtaglibrariesoptions_html"; }
  protected String getHtmlOptionsHelpId() { return "f1_createjjthtmlpagecolors_html"; }

  protected Class getNewTraversalPanelClass() {
    Class result = jspTemplateTraversablePanelClass;
    if (result == null) {
        // The class name is loaded reflectively, so renaming or moving the panel class breaks this
        // only at runtime, through loadClass's NoClassDefFoundError.
        result = loadClass("oracle.jdevimpl.webapp.template.wizards.panels.JspTemplateTraversablePanel");
        jspTemplateTraversablePanelClass = result;
    }
    return result;
  }

  static Class loadClass(String className) {
          try {
              return Class.forName(className);
          } catch (ClassNotFoundException e) {
              // Rethrowing as an Error lets callers of getNewTraversalPanelClass skip handling the
              // checked exception.
              throw new NoClassDefFoundError(e.getMessage());
          }
  }

  /**
   * The model used for the JSP template page file.
   */
  private static final class JspTemplatePageFileBuilderModel
                              extends AbstractJspFileBuilderModel {
      /**
       * The constructor is public, but the class is private, so code outside JspTemplateWizard
       * can't use it.
       */
      public JspTemplatePageFileBuilderModel(Context context, Namespace namespace,
                                             URL url) {
          // This AbstractJspFileBuilderModel constructor takes the extension second, ahead of the
          // namespace.
          super(context, ".jjt", namespace, url);
      }

     /**
      * Returns file type label.
      */
      public String getFileType() {
          // A fixed English label, unlike the base name, which is read from JspArb.
          return "JSP Template";
      }

     /**
      * Returns the builder type.
      */
      public String getBuilderType() {
          return "JSP Template File";
      }

     /**
      * Returns base file name, which is used for the newly generated
      * file.
      */
      protected String getBaseName() {
          // Every new file starts from the same localized "untitled" string.
          return JspArb.getString(JspArb.UNTITLED);
      }

     /**
      * Sets the source directory for the JSP Template page file to the
      * "template" folder under the HTML root directory.
      */
      protected void initializeSourceDir(Context context) {
          setDirectory(URLFactory.newDirURL(J2eeSettings.getInstance(getProject()).getHtmlRootDirectory(), "template"));
      }

      protected String getGeneratedSource(String fileEncoding) {
          // Builds the page body from the wizard's namespace settings; no extra values are passed
          // (an empty map), and the remaining three arguments are null.
          return JspWizard.getGeneratedJspPageSource(fileEncoding, getNamespace(),
                                                     Collections.EMPTY_MAP, null, null, null);
      }
  }

  /**
   * The model used for the JSP template document file.
   */
  private static final class JspTemplateDocumentFileBuilderModel
                              extends AbstractJspFileBuilderModel {
      public JspTemplateDocumentFileBuilderModel(Context context, Namespace namespace,
                                                 URL url) {
          // Documents use ".jxt", while pages (the page model above) use ".jjt".
          super(context, ".jxt", namespace, url);
      }

     /**
      * Returns file type label.
      */
      public String getFileType() {
          return "JSP Template Document";
      }

     /**
      * Returns the builder type.
      */
      public String getBuilderType() {
          return "JSP Template Document File";
      }

     /**
      * Returns base file name, which is used for the newly generated
      * file.
      */
      protected String getBaseName() {
          return JspArb.getString(JspArb.UNTITLED);
      }

     /**
      * Sets the source directory for the JSP Template document to the
      * "template" folder under the HTML root directory.
      */
      protected void initializeSourceDir(Context context) {
          setDirectory(URLFactory.newDirURL(J2eeSettings.getInstance(getProject()).getHtmlRootDirectory(), "template"));
      }

      protected String getGeneratedSource(String fileEncoding) {
          // Unlike the page version, the document generator also takes the IDE context, along with
          // the same empty map and three null arguments.
          return JspWizard.getGeneratedJspDocumentSource(fileEncoding, getNamespace(),
                                getContext(), Collections.EMPTY_MAP, null, null, null);
      }
  }

}
