/*
 * Drives a wizard that creates a JSF page, either a .jsp page or a .jspx document, for a project.
 * initNamespace fills the shared Namespace with defaults read from the IDE's DTCache and with one
 * file builder model for each file kind. saveSettings writes the user's final choices back to
 * DTCache under the same LAST_ keys, so the next run starts from them. getContentSteps appends
 * four JSF-specific steps after the inherited ones and caches them in the namespace.
 * getFinishTasks brackets the inherited finish work with start and finish notifications. Each
 * builder model produces source wrapped in f:view with an empty h:form in the body, then hooks up
 * auto binding on the new node.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanelModel;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.AbstractJspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizardUtils;
import oracle.jdevimpl.webapp.jsp.wizards.panels.CopyableStringArray;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.webapp.wizards.WizardListenerManager;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class JsfJspWizard extends AbstractJspWizard implements NestedWizard {
  /**
   * Serves as the help-id value for the new-JSP panel, the key under which HTML options are loaded
   * and saved, and the id passed to both configuration notifications.
   */
  public static final String WIZARD_ID = "jsp-faces";

  /**
   * Each LAST_ key is read in initNamespace and written back in saveSettings, so the two methods
   * must stay in step whenever a key or its namespace entry changes.
   */
  public static final String LAST_JSP_TYPE_PREF =
    "JsfJspWizard.LAST_JSP_TYPE_PREF";

  public static final String LAST_ERROR_PAGE_OPTION_PREF =
    "JsfJspWizard.LAST_ERROR_PAGE_OPTION_PREF";
    
  public static final String LAST_ERROR_PAGE_PREF =
    "JsfJspWizard.LAST_ERROR_PAGE_PREF";

  public static final String LAST_AUTO_BINDING =
    "JsfJspWizard.LAST_AUTO_BINDING";

  public static final String LAST_TAG_LIBRARIES =
    "JsfJspWizard.LAST_TAG_LIBRARIES";

  public JsfJspWizard() {
    // With no FacesConfig, null is passed on both to the auto-binding panel's preferred-config
    // entry and to both builder models.
    this(null);
  }

  public JsfJspWizard(FacesConfig faces) {
    m_FacesConfig = faces;
  }

  /**
   * The welcome page is registered under WELCOME_PAGE_SAVE_KEY, together with its own help id.
   */
  protected void addWelcomePage(GenericWizardLauncher wiz) {
    wiz.addWelcomePage(JspArb.getString(JspArb.FACES_JSP_WIZARD_WELCOME_TEXT),
                       JspArb.getString(JspArb.FACES_JSP_WIZARD_WELCOME_DESCR),
                       WELCOME_PAGE_SAVE_KEY,
                       "f1_createjsfjspwelcome_html");
  }

  protected void addFinishPage(GenericWizardLauncher wiz) {
    wiz.addFinishPage(JspArb.getString(JspArb.FACES_JSP_WIZARD_FINISH_PANEL_FINISH_TEXT),
                      JspArb.getString(JspArb.FACES_JSP_WIZARD_FINISH_PANEL_DESC_TEXT),
                      JspArb.getString(JspArb.FACES_JSP_WIZARD_FINISH_PANEL_TITLE),
                      "f1_createjsfjspsummary_html");
  }

  /**
   * Expects a Context under "Context" in the namespace. Returns false when that context has no
   * project. When the JSF tech id is not registered, it returns false unless the project's scope
   * is empty.
   */
  public boolean nestedWizardParticipates(Namespace ns) {
    boolean participates = false;
    Context ctx = (Context)ns.get("Context");
    Project project = ctx.getProject();
    if (project != null) {
      TechnologyScope projScope = 
        TechnologyScopeConfiguration.getInstance(project).getTechnologyScope();

      // A project with no technologies in scope is treated as open to any wizard, so the JSF check
      // is skipped.
      if (projScope.isEmpty()) {
        participates = true;
      } else {
        TechId faceId =
            TechnologyRegistry.getInstance().getTechId("JSF");
        if (faceId != null && projScope.contains(faceId)) {
          participates = true;
        }
      }
    }
    return participates;
  }
  
  public String getNestedWizardTitle() {
    return JspArb.getString(JspArb.FACES_JSP_NESTED_WIZARD_TITLE);
  }
    
  /**
   * Removed in initNamespace, so each wizard run builds fresh step objects. Later calls in the
   * same run reuse the cached array.
   */
  private static String CACHED_STEPS_KEY = "JsfJspWizard.STEPS_KEY";

  /**
   * Optional preferred faces configuration. It is handed to the auto-binding panel and to both
   * builder models.
   */
  private FacesConfig m_FacesConfig;

  /**
   * The four steps are always added in this order, after the inherited steps: name and type,
   * component auto-binding, tag libraries, HTML options.
   */
  public void getContentSteps(Namespace ns, List stepList) {
    super.getContentSteps(ns, stepList);

    // restore the cached JSF-specific steps, or if they aren't cached,
    // create them and cache them
    TraversableCachingStep[] steps = (TraversableCachingStep[])
      ns.get(CACHED_STEPS_KEY);
    if (steps == null) {
      steps = new TraversableCachingStep[4];
      steps[0] =
          new TraversableCachingStep(JspArb.getString(JspArb.FACES_JSP_WIZARD_NEW_PANEL_TITLE),
                                     getNewTraversalPanelClass(),
                                     getNameOptionsHelpId());

      String stepTitle = JspArb.getString(JspArb.FACES_JSP_WIZARD_COMPONENT_BINDING_PANEL_TITLE);
      steps[1] =
          new TraversableCachingStep(stepTitle,
                                     oracle.jdevimpl.webapp.jsp.taglibraries.jsf.AutoBindingTraversablePanel.class,
                                     getAutoComponentBindingHelpId());

      stepTitle = JspArb.getString(JspArb.TAG_LIBRARIES_PANEL_TITLE);
      steps[2] =
          new TraversableCachingStep(stepTitle,
                                     TagLibrariesTraversablePanel.class,
                                     getAddTaglibrariesOptionsHelpId());

      stepTitle = HtmlArb.getString(HtmlArb.NEW_HTML_PANEL_2_TITLE);
      steps[3] =
          new TraversableCachingStep(stepTitle,
                                     HtmlOptionsPanel.class,
                                     getHtmlOptionsHelpId());

      ns.put(CACHED_STEPS_KEY, steps);
    }
    // Each call appends the same four cached instances, so a caller that invokes this twice on one
    // list gets them twice.
    stepList.addAll(Arrays.asList(steps));
  }

  public void initNamespace(Namespace ns) {
    super.initNamespace(ns);
    Context ctx = (Context)ns.get("Context");
    // Cleared after super.initNamespace, so steps cached by an earlier run in this namespace are
    // not reused.
    ns.remove(CACHED_STEPS_KEY);

    /////tell the wizard which help id to use
    ns.put("NewJspTraversablePanel.WIZARD_ID_KEY", WIZARD_ID);
    ns.put("ErrorPageOptionsTraversablePanel.USE_ERROR_PAGE_PANEL_HELP_ID_KEY",
           "f1_createjsfjspuseerrorpage_html");

    /////set up the defaults
    HtmlOptionsPanelModel hop;

    DTCache dta = Ide.getDTCache();

    String pft = dta.getString(LAST_JSP_TYPE_PREF);
    // With no saved preference, the type falls back to "PAGE_TYPE".
    if (pft == null) pft = "PAGE_TYPE";

    ns.put("NewJspTraversablePanel.TYPE_KEY", pft);

    String last = 
      dta.getString(LAST_ERROR_PAGE_OPTION_PREF);
    // With no saved preference, the error-page option falls back to
    // "DO_NOT_USE_ERROR_PAGE_OPTION".
    if (last == null) 
        last = "DO_NOT_USE_ERROR_PAGE_OPTION";

    ns.put("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY", last);

    // Registers the HTML options model in the namespace. saveSettings finds it again through
    // getModel.
    hop = HtmlOptionsPanelModel.addModel(ns);
    hop.load(WIZARD_ID, dta);

    String lastErrorPage = dta.getString(LAST_ERROR_PAGE_PREF);
    // Stored as read, so the entry is null when no error page was ever saved.
    ns.put("UseErrorPageTraversablePanel.ERROR_PAGE_KEY", lastErrorPage);
    
    // Defaults to false when the preference was never saved.
    ns.put("AutoBindingTraversablePanel.AUTO_BIND_KEY",
           Boolean.valueOf(dta.getBoolean(LAST_AUTO_BINDING, false)));

    ns.put("AutoBindingTraversablePanel.PREFERRED_FACES_CONFIG_KEY",
           m_FacesConfig);

    String coreLib=null;
    String htmlLib=null;
    String coreLibVersion=null;
    String htmlLibVersion=null;

    JspLibrary jslCore = 
      JSPTagUtils.getJspLibraryByURI("http://java.sun.com/jsf/core",
                                     ctx.getProject());
    JspLibrary jslHtml =  
      JSPTagUtils.getJspLibraryByURI("http://java.sun.com/jsf/html",
                                     ctx.getProject());
               
    coreLib = (jslCore==null) ? "JSF Core" : jslCore.getName();
    coreLibVersion = (jslCore==null) ? "1.0" : jslCore.getVersion();
    
    htmlLib = (jslHtml==null) ? "JSF HTML" : jslHtml.getName();
    htmlLibVersion = (jslHtml==null) ? "1.0" : jslHtml.getVersion();
    
    
    /////Defaults for Add TLDS
    // get any tag libraries from the dtcache
    CopyableStringArray cachedLibraries = (CopyableStringArray)dta.getData(LAST_TAG_LIBRARIES);
    // Saved libraries are offered only when a list was cached earlier. Otherwise the entry is left
    // unset.
    if (cachedLibraries != null)
    {
      // put the library URIs in the namespace
      ns.put("TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY",
             cachedLibraries.getStringArray());
    }
            
    // pass in the required tag libraries
    ns.put("TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY",
               new String[] {"http://java.sun.com/jsf/core","http://java.sun.com/jsf/html" });

    // Look for an associated default URL Name
    URL pageDefaultURL = null;
    URL documentDefaultURL = null;
    String defaultURLAsString = 
      getParam(ns, AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY);
    // Only runs when the wizard was invoked with a default URL. The one-element arrays act as out
    // parameters filled by getDefaultWizardURLs. Without the parameter, both URLs stay null.
    if (defaultURLAsString != null) 
    {
      URL[] pageDefaultURLHolder = new URL[1];
      URL[] documentDefaultURLHolder = new URL[1];
      JspWizardUtils.getDefaultWizardURLs(ns, 
                                          defaultURLAsString, 
                                          pageDefaultURLHolder,
                                          documentDefaultURLHolder);
      pageDefaultURL = pageDefaultURLHolder[0];
      documentDefaultURL = documentDefaultURLHolder[0];
    }      
    
    // Both builders are created up front, one for .jsp pages and one for .jspx documents, each
    // with its own default URL.
    ns.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
           new JsfJspPageFileBuilderModel(ctx, ns, m_FacesConfig, pageDefaultURL));
    ns.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
           new JsfJspDocumentFileBuilderModel(ctx, ns, m_FacesConfig, documentDefaultURL));
  }

  /**
   * The starting notification is inserted at index 0, ahead of every inherited task, and the
   * finished notification is appended last. The list returned by super must therefore be mutable.
   */
  public List getFinishTasks(Namespace ns) {
    List tasks = super.getFinishTasks(ns);

    tasks.add(0, 
              new AbstractWebAppFileWizard.FinishTask(null, null, new Runnable() {
        public void run() {
          WizardListenerManager.getWizardNotificationManager().fireStartingConfiguration(WIZARD_ID);
        }
      }));
    
    tasks.add(new AbstractWebAppFileWizard.FinishTask(null, null,
                      new Runnable() {
        public void run() {
          WizardListenerManager.getWizardNotificationManager().fireFinishedConfiguration(WIZARD_ID);
        }
      }));

    return tasks;
  }

  public String[] getLibraries(Namespace ns) {
    return super.getLibraries(ns);
  }

  /**
   * A fixed list, whatever the namespace holds.
   */
  public String[] getTechnologyScopes(Namespace ns) {
     return
       new String[] {
         "JSP",
         "HTML",
         "JSF"
       };
  }

  /**
   * These overrides point each panel at JSF-specific help topics in place of the inherited ones.
   */
  protected String getNameOptionsHelpId() {
    return "f1_createjsfjspnameoptions_html";
  }  
  
  protected String getErrorPageOptionsHelpId() {
    return "f1_createjsfjsperrorpageoptions_html";
  }

  protected String getAddTaglibrariesOptionsHelpId() {
    return "f1_createjsfjspaddtaglibrariesoptions_html";
  }

  protected String getHtmlOptionsHelpId() {
    return "f1_createjsfjsphtmlpagecolors_html";
  }

  protected String getAutoComponentBindingHelpId() {
    return "f1_createjsfjspautocomponentbinding_html";
  }

  protected Class getNewTraversalPanelClass()
  {
    return NewJspTraversablePanel.class;
  }

  protected String getNewWebAppPanelHelpID()
  {
    return "f1_createjsfjspwebappversion_html"; 
  }  

  protected String getTitle() {
    return JspArb.getString(JspArb.FACES_JSP_WIZARD_NEW_JSP_WIZARD_TITLE);
  }

  /**
   * Mirrors initNamespace. Each value the panels left in the namespace is stored under the
   * matching LAST_ key.
   */
  protected void saveSettings(Namespace ns, DTCache dta) {
    super.saveSettings(ns, dta);

    //// save the new JSP settings
    dta.putString(LAST_JSP_TYPE_PREF,
                  (String)ns.get("NewJspTraversablePanel.TYPE_KEY"));

    dta.putString(LAST_ERROR_PAGE_OPTION_PREF,
                  (String)ns.get("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY"));

    //// save the Html settings
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(ns);
    // The model is missing if initNamespace never ran on this namespace, and then the HTML options
    // are not saved.
    if (hop != null) hop.save(WIZARD_ID, dta);

    //////Save Tld Information

    String tagLibraries[] =
          (String[])ns.get("TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY");
    // When no tag-library list is in the namespace, the previously cached list is left untouched
    // and not cleared.
    if (tagLibraries != null)
    {
      CopyableStringArray c;
      c = new CopyableStringArray();
      c.setStringArray(tagLibraries);
      dta.putData(LAST_TAG_LIBRARIES, c);
    }    
    
    
    dta.putString(LAST_ERROR_PAGE_PREF,
                  (String)ns.get("UseErrorPageTraversablePanel.ERROR_PAGE_KEY"));

    dta.putBoolean(LAST_AUTO_BINDING,
                   (Boolean)ns.get("AutoBindingTraversablePanel.AUTO_BIND_KEY"));
  }


  public String getShortLabel() {
    return JspArb.getString(JspArb.FACES_JSP_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL);
  }

  public String getLongLabel() {
    return JspArb.getString(JspArb.FACES_JSP_ITEM_DESC);
  }

  public Icon getIcon() {
    return JspArb.getIcon(JspArb.JSF_NODE_ICON);
  }

  /**
   * Key under which the welcome page registered in addWelcomePage is saved.
   */
  private static final String WELCOME_PAGE_SAVE_KEY =
    "JsfJspWizard.WELCOME_PAGE_SAVE_KEY";

  /**
   * Shared base for the page and document builders. It fixes the file type, builder type and base
   * name, and adds auto binding after each node is created.
   */
  private abstract static class JsfJspFileBuilderModel
    extends AbstractJspFileBuilderModel {
    private final FacesConfig m_FacesConfig;
  
    public JsfJspFileBuilderModel(Context context,
                                  Namespace namespace,
                                  String extension,
                                  FacesConfig facesConfig,
                                  URL defaultURL) {
      super(context, extension, namespace, defaultURL);
      m_FacesConfig = facesConfig;
    }

    public final String getFileType() {
      return "JSP";
    }
  
    public final String getBuilderType() {
      return "JSP File";
    }
  
    protected final String getBaseName() {
      return JspArb.getString(JspArb.UNTITLED);
    }

    /**
     * Auto binding runs only after the superclass has processed the node. The node must be a
     * JspSourceNode for the cast. A BackingFileException is reported through reportError and not
     * rethrown, so the created file is kept.
     */
    protected final void postProcessNode(TextNode node) {
      super.postProcessNode(node);

      try {
        AutoBindingTraversablePanel.
          hookupAutoBindingIfNeeded(getNamespace(), (JspSourceNode)node);
      }
      catch (BackingFileException bfe) {
        reportError(bfe.getLocalizedMessage());
      }
    }
  }
  
  /**
   * Builds the .jsp variant. The constructor that takes an extension lets callers choose a
   * different one.
   */
  protected static class JsfJspPageFileBuilderModel
    extends JsfJspFileBuilderModel
  {
    public JsfJspPageFileBuilderModel(Context ctx,
                                      Namespace namespace,
                                      FacesConfig facesConfig,
                                      URL defaultURL) {
      this(ctx, namespace, ".jsp", facesConfig, defaultURL);
    }

    public JsfJspPageFileBuilderModel(Context ctx,
                                      Namespace namespace,
                                      String ext,
                                      FacesConfig facesConfig,
                                      URL defaultURL) {
      super(ctx, namespace, ext, facesConfig, defaultURL);
    }

    /**
     * Maps prefix h to the JSF HTML URI and f to the core URI, then injects text at three points.
     * The result has <f:view> before <html>, an empty <h:form> pair inside <body>, and </f:view>
     * after </html>.
     */
    protected String getGeneratedSource(String ianaCharSet) 
    {
      // prepare the code injection map
      HashMap codeInjectionPrefixToNamespaceMap = new HashMap();
      codeInjectionPrefixToNamespaceMap.put("h", "http://java.sun.com/jsf/html");
      codeInjectionPrefixToNamespaceMap.put("f", "http://java.sun.com/jsf/core");
      
      // prepare the pre <html> code injection
      String preHtmlCodeInjection = "<f:view>\n";      
      // prepare the within <body> code injection
      String withinBodyCodeInjection = "      <h:form>\n      </h:form>\n";
      // prepare the post </html> code injection
      String postHtmlCodeInjection = "</f:view>\n";
      
      // generate the JSP page source
      return JspWizard.getGeneratedJspPageSource(ianaCharSet, 
                                                 getNamespace(), 
                                                 codeInjectionPrefixToNamespaceMap,
                                                 preHtmlCodeInjection,
                                                 withinBodyCodeInjection, 
                                                 postHtmlCodeInjection);
    }
    
  }

  /**
   * Builds the .jspx variant. The constructor that takes an extension lets callers choose a
   * different one.
   */
  protected static class JsfJspDocumentFileBuilderModel
    extends JsfJspFileBuilderModel
  {
    public JsfJspDocumentFileBuilderModel(Context ctx,
                                          Namespace namespace,
                                          FacesConfig facesConfig,
                                          URL defaultURL) {
      super(ctx, namespace, ".jspx", facesConfig, defaultURL);
    }
    
    public JsfJspDocumentFileBuilderModel(Context ctx,
                                          Namespace namespace,
                                          String ext,
                                          FacesConfig facesConfig,
                                          URL defaultURL) {
      super(ctx, namespace, ext, facesConfig, defaultURL);
    }
    
    /**
     * Uses the same prefixes and injected text as the page builder. Unlike it, it calls the
     * document generator and passes the builder's Context as well.
     */
    protected String getGeneratedSource(String ianaCharSet) 
    {
      // prepare the code injection map
      HashMap codeInjectionPrefixToNamespaceMap = new HashMap();
      codeInjectionPrefixToNamespaceMap.put("h", "http://java.sun.com/jsf/html");
      codeInjectionPrefixToNamespaceMap.put("f", "http://java.sun.com/jsf/core");
      
      // prepare the pre <html> code injection
      String preHtmlCodeInjection = "<f:view>\n";  
      // prepare the within <body> code injection
      String withinBodyCodeInjection = "      <h:form>\n      </h:form>\n";
      // prepare the post </html> code injection
      String postHtmlCodeInjection = "</f:view>\n";
      
      // generate the JSP Document source
      return JspWizard.getGeneratedJspDocumentSource(ianaCharSet, 
          getNamespace(), 
          getContext(),
          codeInjectionPrefixToNamespaceMap,
          preHtmlCodeInjection,
          withinBodyCodeInjection, 
          postHtmlCodeInjection);
    }
    
  }
}
