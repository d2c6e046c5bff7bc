/*
 * Defines the wizard for a JSP fragment file. It keeps the inherited web application step, adds
 * one panel for the new file, and places in the Namespace a builder model that creates a .jspf
 * file with empty content. The welcome page, the finish page and the new-file step each carry
 * their own help id.
 */
package oracle.jdevimpl.webapp.jsp.wizards;

import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JspFragmentWizard extends AbstractJspWizard {
    private static final String WELCOME_PAGE_SAVE_KEY =
        "JspFragmentWizard.WELCOME_PAGE_SAVE_KEY";


    public JspFragmentWizard() {
    }

    protected void addWelcomePage(GenericWizardLauncher launcher) {
        launcher.addWelcomePage(JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_WELCOME_TEXT),
                                JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_WELCOME_DESCR),
                                WELCOME_PAGE_SAVE_KEY,
                                "f1_createjspsegmentwelcome_html");
    }

    protected void addFinishPage(GenericWizardLauncher launcher) {
      launcher.addFinishPage(JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT),
                             JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_DESC_TEXT),
                             JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_TITLE),
                             "f1_createjspsegmentsummary_html");
    }

    /**
     * A new step object is built on every call; unlike ADFRegionWizard, nothing is cached in the
     * Namespace. Only the panel class is loaded once and reused.
     */
    public void getContentSteps(Namespace namespace, List steps) {
      super.getContentSteps(namespace, steps);

      ////////////////////////////////////////////////////////////////
      // Content wizard steps.
      ////////////////////////////////////////////////////////////////

      steps.add(new TraversableCachingStep(JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_NEW_JSP_PANEL_TITLE),
                                           newFileTraversablePanelClass ==
                                           null? (newFileTraversablePanelClass =
                                                  loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.NewFileTraversablePanel")):newFileTraversablePanelClass,
                                           "f1_createjspsegmentfiledirname_html"));
    }

    /**
     * Unlike ADFRegionWizard, this wizard has a single builder model, stored under the generic
     * file builder key rather than one key per file kind.
     */
    public void initNamespace(Namespace namespace) {
      super.initNamespace(namespace);

      Context context = (Context) namespace.get("Context");
      
       namespace.put("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY",
                     new JspFragmentFileBuilderModel(context, namespace));

     
    }

  protected String getTitle() {
    return JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_NEW_JSP_WIZARD_TITLE);
  }

  /**
   * This is the short label which will be seen by users.
   */
  public String getShortLabel() {
    // Uses the same gallery string index as ADFRegionWizard.getShortLabel.
    return GalleryArb.getString(196);
  }

  /**
   * This is a longer label describing this wizard which will be displayed in
   * lists etc.
   */
  public String getLongLabel() {
    return GalleryArb.getString(197);
  }

  public Icon getIcon() {
    return JspArb.getIcon(JspArb.JSP_SEGMENT_NODE_ICON);
  }

    /**
     * Builds the generated JSP fragment file.
     */
    private static final class JspFragmentFileBuilderModel extends AbstractJspFileBuilderModel {
        /**
         * Only the .jspf extension is passed; there is no list of accepted extensions as in the
         * ADF region models.
         */
        private JspFragmentFileBuilderModel(Context ctx,
                                                  Namespace namespace) {
            super(ctx, ".jspf", namespace);
        } // End of constructor

        public String getFileType() {
            return "JSP Fragment";
        }
        
        public String getBuilderType() {
          return "JSP Fragment File"; // TODO: Localize?
        }

        /**
         * New files take their base name from the localized UNTITLED string.
         */
        protected String getBaseName() {
          return JspArb.getString(JspArb.UNTITLED);
        }
        
        /**
         * The fragment starts empty. No directive or encoding is written, so ianaCharSet goes
         * unused.
         */
        protected final String getGeneratedSource(String ianaCharSet) {
            return "";
        }
    } // End of inner class JspFragmentFileBuilderModel.



    /**
     * Loaded on first use by getContentSteps and shared by all instances.
     */
    private static Class newFileTraversablePanelClass;
    
    /**
     * Loads a class by name, reporting a missing class as a
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
          
      }
      catch (ClassNotFoundException e) {
        // Turning the checked exception into an Error lets the ternary in getContentSteps call
        // this without a try block.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }


}
