/*
 * Builds the ADF region wizard. It seeds a shared Namespace with remembered choices and two file
 * builder models, lists the panels to show, and generates the starting text of the new file.
 * initNamespace reads the last JSP type and tag libraries from the DTCache, the panels work on
 * that same Namespace, and saveSettings writes the choices back. Each builder model, .jsp page or
 * .jspx document, reads the chosen tag libraries from the Namespace only when the source is
 * generated. Two static hooks, each settable once, let another component see every created node
 * and append template text to page output.
 */
package oracle.jdevimpl.webapp.jsp.wizards;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.resource.GalleryArb;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.CopyableStringArray;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class ADFRegionWizard extends AbstractJspWizard {
    public static final String WIZARD_ID = "adf-region";
    /**
     * DTCache key for the JSP type chosen in the last run; saveSettings writes it and
     * initNamespace reads it.
     */
    public static final String LAST_JSP_TYPE_PREF = "ADFRegionWizard.LAST_JSP_TYPE_PREF";
    /**
     * DTCache key for the last chosen tag library names, stored wrapped in a CopyableStringArray.
     */
    public static final String LAST_TAG_LIBRARIES =
        "ADFRegionWizard.LAST_TAG_LIBRARIES";
    // Provides callback hooks if other systems want information about the wizard
    // results...
    public static abstract class WizardCallback {
        /**
         * The default does nothing. Both builder models call it after a node is created and pass
         * the wizard's Namespace, so a handler can read the user's choices.
         */
        public void nodeCreatedHandler(Namespace namespace,
                                       JspSourceNode node) {
        }
    }

    /**
     * Hook for appending text after the generated taglib directives of a .jsp page; the .jspx
     * document generator does not call it.
     */
    public abstract static class WizardConfigurator {
        protected abstract void writeAdditionalTemplateText(StringBuffer output);
    }
    /**
     * Registration is static and happens once: a second call throws IllegalStateException, and
     * nothing in this class clears the field, so one handler serves every instance of this wizard.
     */
    public static void registerWizardCallback(WizardCallback wizardCallback) {
        if (m_WizardCallback != null) {
            throw new IllegalStateException("There can only be one! (tm)");
        }
        m_WizardCallback = wizardCallback;
    }
    /**
     * Follows the same once-only rule as registerWizardCallback; the configurator is shared by all
     * instances.
     */
    public static void registerWizardConfigurator(WizardConfigurator wizConfig) {
      if (m_wizardConfigurator != null) {
          throw new IllegalStateException("There can only be one! (tm)");
      }
      m_wizardConfigurator = wizConfig;
    }

    /**
     * The welcome title wraps getTitle() between a localized prefix and suffix, and the
     * description wraps getShortLabel() the same way; no help id is passed.
     */
    protected void addWelcomePage(GenericWizardLauncher launcher) {
        launcher.addWelcomePage(JspArb.getString(JspArb.ADF_REGION_WIZARD_WELCOME_TEXT_PREFIX) +
                                getTitle() +
                                JspArb.getString(JspArb.ADF_REGION_WIZARD_WELCOME_TEXT_SUFFIX),
    
                                JspArb.getString(JspArb.ADF_REGION_WIZARD_WELCOME_DESCR_PREFIX) +
                                getShortLabel() +
                                JspArb.getString(JspArb.ADF_REGION_WIZARD_WELCOME_DESCR_SUFFIX),
                                                 WELCOME_PAGE_SAVE_KEY,
                                                 null);
    }

    protected void addFinishPage(GenericWizardLauncher launcher) {
        launcher.addFinishPage(getFinishTitleText(), getFinishDescText(),
                               getFinishPanelTitle(), null);
    }

    /**
     * Empty hook where a subclass can add launcher pages.
     */
    protected void addAdditionalSetupPages(Context ctx,
                                           GenericWizardLauncher launcher) {
    }

    /**
     * Empty hook that getContentSteps calls between the inherited steps and the three cached ones,
     * so any subclass steps appear before the new JSP panel.
     */
    protected void getAdditionalContentSteps(Namespace namespace, List steps) {
    }
    
    /**
     * Tag libraries are stored only when the Namespace holds an array. A run that never set them
     * leaves the previously saved list in place.
     */
    protected void saveSettings(Namespace namespace, DTCache dtcache) {
        super.saveSettings(namespace, dtcache);
        dtcache.putString(LAST_JSP_TYPE_PREF, 
            (String) namespace.get("NewJspTraversablePanel.TYPE_KEY"));
        String[] tagLibraries = 
            (String[]) namespace.get("TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY");
        if (tagLibraries != null) {
            CopyableStringArray c = new CopyableStringArray();
            c.setStringArray(tagLibraries);
            dtcache.putData(LAST_TAG_LIBRARIES, c); 
        }
        
    }

    public void getContentSteps(Namespace namespace, List steps) {
        super.getContentSteps(namespace, steps);

        ////////////////////////////////////////////////////////////////
        // Content wizard steps.
        ////////////////////////////////////////////////////////////////
        getAdditionalContentSteps(namespace, steps);

        // Steps are built once per Namespace and kept under CACHED_STEPS_KEY, so a repeated call
        // adds the same step instances rather than new ones. The order is new JSP, error page
        // options, tag libraries.
        TraversableCachingStep[] cachedSteps =
            (TraversableCachingStep[]) namespace.get(CACHED_STEPS_KEY);

        if (cachedSteps == null) {
            cachedSteps = new TraversableCachingStep[3];

            // Each panel class is loaded by name on first use and kept in a static field, so later
            // wizards skip the lookup.
            cachedSteps[0] = new TraversableCachingStep(JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_NEW_JSP_PANEL_TITLE),
                                                                           newJspTraversablePanelClass == null? (newJspTraversablePanelClass = loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel")):newJspTraversablePanelClass, null);
            cachedSteps[1] =
                    new TraversableCachingStep(JspArb.getString(JspArb.ERROR_PAGE_OPTIONS_PANEL_TITLE),
                                               errorPageOptionsTraversablePanelClass ==
                                               null? (errorPageOptionsTraversablePanelClass =
                                               loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.ErrorPageOptionsTraversablePanel")):errorPageOptionsTraversablePanelClass,
                                               null);
            // Only this step of the three gets a help id.
            cachedSteps[2] =
                    new TraversableCachingStep(JspArb.getString(JspArb.TAG_LIBRARIES_PANEL_TITLE),
                                               tagLibrariesTraversablePanelClass ==
                                               null? (tagLibrariesTraversablePanelClass =
                                               loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel")):tagLibrariesTraversablePanelClass,
                                               "f1_createjspaddtaglibrariesoptions_html");
            namespace.put(CACHED_STEPS_KEY, cachedSteps);
        }

        steps.addAll(Arrays.asList(cachedSteps));
    }
     // Wizard Title methods
    protected String getFinishTitleText() {
        return JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT);
    }

    protected String getFinishDescText() {
        return JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_DESC_TEXT);
    }

    protected String getFinishPanelTitle() {
        return JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_FINISH_PANEL_TITLE);
    }
    
     /**
      * Seeds the Namespace before the panels open: the wizard id, the last JSP type, a builder
      * model for each of the two file kinds, and the last tag libraries when any were saved.
      */
     public void initNamespace(Namespace namespace) {
        super.initNamespace(namespace);
        
        Context context = (Context) namespace.get("Context");

        namespace.put("NewJspTraversablePanel.WIZARD_ID_KEY", WIZARD_ID);      

        DTCache dtcache = Ide.getDTCache();


        String lastJspType = dtcache.getString(LAST_JSP_TYPE_PREF);
        // With no saved preference, as on first use, the type defaults to PAGE_TYPE.
        if (lastJspType == null) {
          lastJspType = "PAGE_TYPE";
        }
        namespace.put("NewJspTraversablePanel.TYPE_KEY", lastJspType);


        namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
                      new ADFRegionPageFileBuilderModel(context, namespace));

        namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
                      new ADFRegionDocumentFileBuilderModel(context, namespace));

        CopyableStringArray tagLibraries = 
            (CopyableStringArray) dtcache.getData(LAST_TAG_LIBRARIES);
        // With nothing cached, the tag library key is left unset in the Namespace.
        if (tagLibraries != null) {
            namespace.put("TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY",
                          tagLibraries.getStringArray());
        }

      }
    
    protected String getTitle() {
        return JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_NEW_JSP_WIZARD_TITLE);
    }

    public String getShortLabel() {
        return GalleryArb.getString(196);
    }

    public String getLongLabel() {
        return GalleryArb.getString(197);
    }

    public Icon getIcon() {
        return JspArb.getIcon(JspArb.JSP_SEGMENT_NODE_ICON);
    }
    
    
    /**
     * Builds a .jsp page by default; the extension array it passes lists both .jsp and .jspx.
     */
    private static final class ADFRegionPageFileBuilderModel
            extends AbstractJspFileBuilderModel {
        private ADFRegionPageFileBuilderModel(Context ctx,
                                                Namespace namespace) {
            super(ctx, ".jsp", namespace, null, new String[] {".jsp", ".jspx"});
        } // End of constructor

        public String getFileType() {
            return "ADF Region"; // TODO: Localize...Not sure where this appears?
        }
        
        public String getBuilderType() {
            return "ADF Region File"; // TODO: Localize...
        }

        protected String getBaseName() {
            return "region";
        }
        
        /**
         * The callback is skipped when none is registered. The cast assumes the created node is a
         * JspSourceNode and throws ClassCastException otherwise.
         */
        protected void postProcessNode(TextNode node) {
            super.postProcessNode(node);
            if (m_WizardCallback != null) {
                m_WizardCallback.nodeCreatedHandler(getNamespace(), (JspSourceNode)node);
            }
            
        }

        /**
         * Reads the Namespace at generation time, so tag libraries chosen after this model was
         * constructed are included.
         */
        protected final String getGeneratedSource(String ianaCharSet) {
            return getGeneratedJspPageSource(ianaCharSet, getNamespace());
        }
    } // End of inner class ADFRegionPageFileBuilderModel.
    
    /**
     * Same as the page model except for the .jspx default extension and the XML document source,
     * which also needs the Context to find the project.
     */
    private static final class ADFRegionDocumentFileBuilderModel
      extends AbstractJspFileBuilderModel {
      private ADFRegionDocumentFileBuilderModel(Context ctx,
                                                  Namespace namespace) {
          super(ctx, ".jspx", namespace,null, new String[]{".jsp", ".jspx"});
      } // End of constructor

      public String getFileType() {
          return "ADF Region"; // TODO: Localize...Not sure where this appears?
      }
      
      public String getBuilderType() {
          return "ADF Region File"; // TODO: Localize..
      }

      protected String getBaseName() {
          return "region";
      }
      
      protected void postProcessNode(TextNode node) {
          super.postProcessNode(node);
          if (m_WizardCallback != null) {
              m_WizardCallback.nodeCreatedHandler(getNamespace(), (JspSourceNode)node);
          }
          
      }

      protected final String getGeneratedSource(String ianaCharSet) {
          return getGeneratedJspDocumentSource(ianaCharSet, getNamespace(),
                                               getContext());
      }
    } // End of inner class ADFRegionDocumentFileBuilderModel.

    private static final String WELCOME_PAGE_SAVE_KEY =
        "ADFRegionWizard.WELCOME_PAGE_SAVE_KEY";

    /**
     * Output is a page directive with the content type, then one taglib directive per chosen
     * library, then any configurator text. With charset UTF-8 the first line is <%@ page
     * contentType="text/html;charset=UTF-8"%>.
     */
    private static String getGeneratedJspPageSource(String ianaCharSet,
                                                    Namespace namespace) {
        StringBuffer output = new StringBuffer(512);
        output.append("<%@ page");

        String charsetTag =
            MessageFormat.format(" contentType=\"text/html;charset={0}\"", new String[] { ianaCharSet });
        output.append(charsetTag);

        output.append("%>\n");

        JspLibrary[] tagLibraries =
            TagLibrariesTraversablePanel.getJspLibraries(namespace);
        // A null library array writes no taglib directives at all.
        if (tagLibraries != null) {
            HashSet usedPrefixs = new HashSet();

            for (int i = 0; i < tagLibraries.length; i++) {
                JspLibrary jspLibrary = tagLibraries[i];
                String prefix = jspLibrary.getPrefix();
                String uri = jspLibrary.getURI();

                // If we've used the prefix before (e.g., "f"), try to make
                // a unique one based on that prefix (e.g., "f3")
                if (usedPrefixs.contains(prefix)) {
                    // The first suffix tried is 2. For prefixes f, f, f the loop yields f, then
                    // f2, then f3, because f2 is already in the set by then.
                    int tryCount = 1;
                    String tryPrefix;
                    do {
                        tryCount++;
                        tryPrefix =
                                prefix + Integer.toString(tryCount);
                    } while (usedPrefixs.contains(tryPrefix));
                    prefix = tryPrefix;
                }

                output.append("<%@ taglib uri = " + "\"" + uri + "\"" +
                              " prefix=" + "\"" + prefix + "\"%>\n");

                // Recording the final prefix rather than the original means generated names such
                // as f2 also count as taken.
                usedPrefixs.add(prefix);
            }
        }
      // Runs after the directives, so configurator text always follows them.
      writeAdditionalTemplateText(output);
        return output.toString();
    }
  
  /**
   * Does nothing when no configurator is registered.
   */
  protected static void writeAdditionalTemplateText(StringBuffer output) {
    if (m_wizardConfigurator != null) {
      m_wizardConfigurator.writeAdditionalTemplateText(output);
    }
  }

    /**
     * Produces an XML prolog with the given encoding and an empty jsp:root. The root's start tag
     * carries one xmlns declaration per library, with duplicate prefixes renamed as in the page
     * version.
     */
    private static String getGeneratedJspDocumentSource(String ianaCharSet,
                                                        Namespace namespace,
                                                        Context context) {
        String namespacesCodeInjection = null;

        StringBuffer output = new StringBuffer(512);

        Project project = context.getProject();
        // This number decides the jsp:root version attribute written below.
        int webAppVersion = WebAppUtils.getWebAppVersion(project);


        output.append("<?xml version='1.0' encoding='");
        output.append(ianaCharSet);
        output.append("'?>\n");
        JspLibrary[] tagLibraries =
            TagLibrariesTraversablePanel.getJspLibraries(namespace);
        if (tagLibraries != null) {
            HashSet usedPrefixs = new HashSet();
            StringBuffer namespaceDeclarations = new StringBuffer();

            for (int i = 0; i < tagLibraries.length; i++) {
                JspLibrary jspLibrary = tagLibraries[i];
                String prefix = jspLibrary.getPrefix();
                String uri = jspLibrary.getURI();

                // If we've used the prefix before (e.g., "mt"), try to
                // make a unique one based on that prefix (e.g., "mt3")
                if (usedPrefixs.contains(prefix)) {
                    // As in the page version, the first duplicate gets suffix 2: mt, mt, mt gives
                    // mt, mt2, mt3.
                    int tryCount = 1;
                    String tryPrefix;
                    do {
                        tryCount++;
                        tryPrefix =
                                prefix + Integer.toString(tryCount);
                    } while (usedPrefixs.contains(tryPrefix));
                    prefix = tryPrefix;
                }

                namespaceDeclarations.append(" xmlns:" + prefix + "=" + "\"" +
                                             uri + "\"");

                usedPrefixs.add(prefix);
            }

            if (namespacesCodeInjection == null) {
                namespacesCodeInjection = namespaceDeclarations.toString();
            } else {
                namespacesCodeInjection =
                        namespacesCodeInjection + namespaceDeclarations.toString();
            }
        }


        // Projects below 516 get JSP version 1.2 and all others get 2.0; for example, 515 writes
        // version="1.2".
        output.append("<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"");
        // 516 is the web app version id of Servlet 2.4
        if (webAppVersion < 516) {
            output.append("1.2");
        } else {
            output.append("2.0");
        }
        output.append("\"");

        if (namespacesCodeInjection != null) {
            output.append(namespacesCodeInjection);
        }
        output.append(">\n");

        // The root is closed at once, so the new document has no body content.
        output.append("</jsp:root>\n");

        return output.toString();
    }

    /**
     * Lazily loaded panel classes shared by all instances; getContentSteps fills them.
     */
    private static Class newJspTraversablePanelClass;
    private static Class errorPageOptionsTraversablePanelClass;
    private static Class tagLibrariesTraversablePanelClass;
    /**
     * Set only through the register methods and read by the builder models and
     * writeAdditionalTemplateText.
     */
    private static WizardCallback m_WizardCallback;
    private static WizardConfigurator m_wizardConfigurator;
    /**
     * Namespace key under which getContentSteps keeps its step array.
     */
    private static String CACHED_STEPS_KEY = "JspWizard.STEPS_KEY";


    /**
     * Loads a class by name, reporting a missing class as a
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception in an Error lets loadClass be called inside the
            // field-assigning ternary expressions without try blocks.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
