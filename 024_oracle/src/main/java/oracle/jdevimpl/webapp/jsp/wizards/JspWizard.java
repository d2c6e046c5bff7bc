/*
 * Drives a multi-step wizard that creates a JSP page (.jsp) or JSP document (.jspx) and generates
 * its starting source text. initNamespace seeds a shared Namespace with the last-used choices from
 * the DTCache and with two file builder models. getContentSteps then adds four cached panel steps
 * that read and write those same Namespace keys, and saveSettings writes the choices back
 * afterwards. At generation time the builder models call the static source generators, which read
 * the error-page option, the selected tag libraries and the HTML options from that Namespace and
 * build the text in one StringBuffer. getFinishTasks places start and finish configuration notices
 * for this wizard's id around the superclass tasks.
 */
package oracle.jdevimpl.webapp.jsp.wizards;

import java.awt.Color;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.editor.html.toolbar.TransformationUtil;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanelModel;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.CopyableStringArray;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.NamespaceUtils;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.webapp.wizards.WizardListenerManager;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Wizard for creating JSPs.
 */
public class JspWizard extends AbstractJspWizard implements NestedWizard 
{

  /**
   * JSP wizard identifier
   */
  public static final String WIZARD_ID = "jsp";

  /**
   * Key for storing last jsp type preference
   */
  public static final String LAST_JSP_TYPE_PREF = 
    "JspWizard.LAST_JSP_TYPE_PREF";

  /**
   * Key for storing last jsp error page option 
   */
  public static final String LAST_ERROR_PAGE_OPTION_PREF =
    "JspWizard.LAST_ERROR_PAGE_OPTION_PREF";

  /**
   * Key for storing last jsp error page uri
   */
  public static final String LAST_ERROR_PAGE_PREF =
    "JspWizard.LAST_ERROR_PAGE_PREF";

  /**
   * Key for storing the last additional Tag Libraries selected. 
   */
  public static final String LAST_TAG_LIBRARIES =
    "JspWizard.LAST_TAG_LIBRARIES";

  /**
   * Adds the welcome page with localized text and description, the save key for the page, and the
   * help topic id shown for it.
   */
  protected void addWelcomePage(GenericWizardLauncher wiz){
    wiz.addWelcomePage(
      JspArb.getString(JspArb.JSP_WIZARD_WELCOME_TEXT),
      JspArb.getString(JspArb.JSP_WIZARD_WELCOME_DESCR),
      WELCOME_PAGE_SAVE_KEY,
      "f1_createjspwelcome_html");
  }
  
  /**
   * Adds the summary page with localized finish text, description and title, plus its help topic
   * id.
   */
  protected void addFinishPage(GenericWizardLauncher wiz)
  {
    wiz.addFinishPage(
      JspArb.getString(JspArb.JSP_WIZARD_FINISH_PANEL_FINISH_TEXT),
      JspArb.getString(JspArb.JSP_WIZARD_FINISH_PANEL_DESC_TEXT),
      JspArb.getString(JspArb.JSP_WIZARD_FINISH_PANEL_TITLE),
      "f1_createjspsummary_html");
  }

  /**
   * Decides whether this wizard is offered inside an enclosing wizard. It returns false when the
   * context has no project and true when the project's technology scope is empty. Otherwise it
   * returns true only if the registry knows a "JSP" technology id and the scope contains it. The
   * namespace must hold a Context under the key "Context".
   */
  public boolean nestedWizardParticipates(Namespace namespace) {
    boolean participates = false;
    
    Context context = (Context) namespace.get("Context");
    Project project = context.getProject();

    if (project != null) {
      oracle.ide.model.TechnologyScope projScope = 
        oracle.ide.model.TechnologyScopeConfiguration.
          getInstance(project).getTechnologyScope();

      // An empty scope counts as unrestricted, so the wizard takes part.
      if (projScope.isEmpty()) 
      {
        participates = true;
      }
      else {
        // getTechId can yield null when no such technology is registered; the null check then
        // leaves participates false.
        TechId techId = TechnologyRegistry.getInstance().getTechId("JSP");

        if ((techId != null) && (projScope.contains(techId))) {
          participates = true;
        }
      }
    }

    return participates;
  }
  
  public String getNestedWizardTitle() 
  {
    return JspArb.getString(JspArb.JSP_NESTED_WIZARD_TITLE);
  }

  /**
   * Key used for caching the cached steps.
   */
  private static String CACHED_STEPS_KEY = "JspWizard.STEPS_KEY";

  /** 
   * Key used for storing whether this page should be seen. 
   */
  private static final String WELCOME_PAGE_SAVE_KEY =
    "JspWizard.WELCOME_PAGE_SAVE_KEY";
  
  /**
   * Cached class for "oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel"
   */
  private static Class cachedNewJspTraversablePanelClass;

  /**
   * Cached class for "oracle.jdevimpl.webapp.jsp.wizards.panels.ErrorPageOptionsTraversablePanel"
   */
  private static Class cachedErrorPageOptionsTraversablePanelClass;

  /**
   * Cached class for "oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel"
   */
  private static Class cachedTagLibrariesTraversablePanelClass;

  /**
   * Cached class for "oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel"
   */
  private static Class cachedHtmlOptionsPanelClass;

  /**
   * Appends the superclass steps first, then four JSP steps in a fixed order: name and type, error
   * page options, tag libraries, HTML options. The step array is built once per namespace and
   * stored under CACHED_STEPS_KEY, so repeated calls during one run hand back the same step
   * objects. initNamespace removes that key, so each new run builds fresh steps.
   */
  public void getContentSteps(Namespace namespace, List steps) 
  {
    super.getContentSteps(namespace, steps);

    TraversableCachingStep[] cachedSteps = 
      (TraversableCachingStep[]) namespace.get(CACHED_STEPS_KEY);

    if (cachedSteps == null) 
    {
      final int STEPS = 4;
      TraversableCachingStep[] newCachedSteps = new TraversableCachingStep[STEPS]; 

      newCachedSteps[0] = 
         new TraversableCachingStep(JspArb.getString(JspArb.NEW_JSP_PANEL_TITLE),
                                    getNewTraversalPanelClass(),
                                    getNameOptionsHelpId());

      String errorPageStepTitle = JspArb.getString(JspArb.ERROR_PAGE_OPTIONS_PANEL_TITLE);
      // Each panel class is looked up by name on first use and kept in a static field shared by
      // every instance of the wizard; a failed lookup surfaces as NoClassDefFoundError from
      // loadClass.
      Class errorPageOptionsPanelClass = 
        cachedErrorPageOptionsTraversablePanelClass;

      if (errorPageOptionsPanelClass == null) 
      {
        errorPageOptionsPanelClass = 
          loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.ErrorPageOptionsTraversablePanel");

        cachedErrorPageOptionsTraversablePanelClass = errorPageOptionsPanelClass;   
      }

      newCachedSteps[1] = 
         new TraversableCachingStep(errorPageStepTitle,
                                    errorPageOptionsPanelClass,
                                    getErrorPageOptionsHelpId());

      String tagLibrariesStepTitle = JspArb.getString(JspArb.TAG_LIBRARIES_PANEL_TITLE);
      Class tagLibrariesPanelClass = 
        cachedTagLibrariesTraversablePanelClass;

      if (tagLibrariesPanelClass == null) 
      {
        tagLibrariesPanelClass = 
          loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.TagLibrariesTraversablePanel");

        cachedTagLibrariesTraversablePanelClass = tagLibrariesPanelClass;   
      }

      newCachedSteps[2] = 
        new TraversableCachingStep(tagLibrariesStepTitle,
                                   tagLibrariesPanelClass,
                                   getAddTaglibrariesOptionsHelpId());

      // The HTML options step reuses the HTML wizard's panel class and title, paired with a
      // JSP-specific help id.
      String htmlOptionsStepTitle = HtmlArb.getString(HtmlArb.NEW_HTML_PANEL_2_TITLE);
      Class htmlOptionsPanelClass =
        cachedHtmlOptionsPanelClass;

      if (htmlOptionsPanelClass == null) 
      {
        htmlOptionsPanelClass = 
          loadClass("oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel");

        cachedHtmlOptionsPanelClass = htmlOptionsPanelClass;   
      }

   
      newCachedSteps[3] =
        new TraversableCachingStep(htmlOptionsStepTitle,
                                   htmlOptionsPanelClass,
                                   getHtmlOptionsHelpId());

      cachedSteps = newCachedSteps;

      namespace.put(CACHED_STEPS_KEY, cachedSteps);
    }

    // Arrays.asList wraps the cached array, so every call adds the same four step objects to
    // steps.
    steps.addAll(Arrays.asList(cachedSteps));
 
  }
  
  /**
   * Prepares the Namespace for a new run. It clears the cached steps, sets constants for the
   * panels, and restores last-used choices from the DTCache, applying defaults where needed. It
   * then installs the page and document builder models. The keys written here are the ones read by
   * the panels, saveSettings and the source generators.
   */
  public void initNamespace(Namespace namespace) 
  {
    super.initNamespace(namespace);

    namespace.remove(CACHED_STEPS_KEY);
                      
    namespace.put("NewJspTraversablePanel.WIZARD_ID_KEY", WIZARD_ID);
    namespace.put("ErrorPageOptionsTraversablePanel.USE_ERROR_PAGE_PANEL_HELP_ID_KEY",
                  "f1_createjspuseerrorpage_html");
    // Each preference falls back to a default when absent: the type to "PAGE_TYPE" and the
    // error-page option to "DO_NOT_USE_ERROR_PAGE_OPTION". This way the generators, which call
    // equals on the option, find a non-null string.
    DTCache dtcache = Ide.getDTCache();
    String lastJspType = dtcache.getString(LAST_JSP_TYPE_PREF);
    if (lastJspType == null) {
      lastJspType = 
        "PAGE_TYPE";
    }
    namespace.put("NewJspTraversablePanel.TYPE_KEY",
                  lastJspType);
    String lastErrorPageOption =
      dtcache.getString(LAST_ERROR_PAGE_OPTION_PREF);
    if (lastErrorPageOption == null) {
      lastErrorPageOption = 
        "DO_NOT_USE_ERROR_PAGE_OPTION";
    }
    namespace.put("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY",
                  lastErrorPageOption);

    // setup the default settings for the HTML common panel
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.addModel(namespace);
    // Loads the stored HTML option defaults under WIZARD_ID; saveSettings saves them under the
    // same id, so the two must stay in step.
    hop.load(WIZARD_ID, dtcache);
  
    // The error page name if the last option was to use an Error Page
    namespace.put("UseErrorPageTraversablePanel.ERROR_PAGE_KEY", 
                  dtcache.getString(JspWizard.LAST_ERROR_PAGE_PREF));

    // The JspLibraries selected in the last invokation that had them saved
    CopyableStringArray tagLibraries = (CopyableStringArray) 
         dtcache.getData(JspWizard.LAST_TAG_LIBRARIES);

    // Stored tag libraries are copied in only when present, leaving the key unset otherwise.
    if (tagLibraries != null) {
      namespace.put("TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY",
                    tagLibraries.getStringArray());
    }
    
    URL defaultPageURL = null; 
    URL defaultDocumentURL = null; 
    // When the invocation supplies a default URL string, getDefaultWizardURLs fills two
    // one-element arrays, used as out parameters, with separate defaults for a page and for a
    // document; either may stay null.
    String defaultURLAsString = getParam(namespace, 
                                         AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY);

    if (defaultURLAsString != null) {
      URL[] pageUrlHolder = new URL[1];
      URL[] documentUrlHolder = new URL[1];

      JspWizardUtils.getDefaultWizardURLs(namespace,
                                          defaultURLAsString,
                                          pageUrlHolder,
                                          documentUrlHolder); 
      defaultPageURL = pageUrlHolder[0];
      defaultDocumentURL = documentUrlHolder[0];
    }

    // A page model and a document model are both created and stored under separate keys, sharing
    // the context and namespace. Each gets its own default URL, which is null when none was
    // supplied.
    Context context = 
      (Context) namespace.get("Context");

    namespace.put("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY",
                  new JspPageFileBuilderModel(context, namespace, defaultPageURL));
    namespace.put("NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY",
                  new JspDocumentFileBuilderModel(context, namespace, defaultDocumentURL));

  }

  /**
   * Takes the superclass task list and adds two tasks around it. The starting-configuration notice
   * is inserted at index 0, ahead of every inherited task, and the finished-configuration notice
   * is appended after them. Both notices carry WIZARD_ID.
   */
  public List getFinishTasks(Namespace namespace) {
    List taskList = super.getFinishTasks(namespace);
    
    // insert tasks to notify jsp configuration
    taskList.add(0, 
                 new FinishTask(null, 
                                null,
                                new Runnable() { 
                                  public void run() { 
                                    WizardListenerManager.getWizardNotificationManager().fireStartingConfiguration(WIZARD_ID);
                                  }
                                }
            )
    );

    taskList.add(new FinishTask(null, 
                                null,
                                new Runnable() { 
                                  public void run() { 
                                    WizardListenerManager.getWizardNotificationManager().fireFinishedConfiguration(WIZARD_ID);
                                  }
                                }
                 )
    );

    return taskList;
  }

  /**
   * Returns the superclass result unchanged, as does getTechnologyScopes below.
   */
  public String[] getLibraries(Namespace namespace) {
    return super.getLibraries(namespace);
  }
  
  public String[] getTechnologyScopes(Namespace namespace) {
    return super.getTechnologyScopes(namespace);
  }

  /**
   * Help topic ids for the four content steps, read by getContentSteps through these protected
   * methods so a subclass can return its own topics.
   */
  protected String getNameOptionsHelpId() {
    return "f1_createjspnameoptions_html";
  }

  protected String getErrorPageOptionsHelpId() {
    return "f1_createjsperrorpageoptions_html";
  }

  protected String getAddTaglibrariesOptionsHelpId() {
    return "f1_createjspaddtaglibrariesoptions_html";
  }

  protected String getHtmlOptionsHelpId() {
    return "f1_createjsphtmlpagecolors_html";
  }

  /**
   * Returns the panel class for the first step, loading it by name on the first call and caching
   * it in a static field; getContentSteps reaches it through this overridable method.
   */
  protected Class getNewTraversalPanelClass() 
  {
    Class c = cachedNewJspTraversablePanelClass;

    if (c == null) 
    {
      c = loadClass("oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel");
      cachedNewJspTraversablePanelClass = c;   
    }

    return c;
  }

  protected String getTitle() 
  {
    return JspArb.getString(JspArb.JSP_WIZARD_TITLE);
  }
  
  /**
   * Mirrors initNamespace by writing the chosen type, error-page option, HTML options and error
   * page back to the DTCache, so the next run starts from them. The error page value may be null
   * when none was chosen. HTML options are saved only when a model is registered in the namespace.
   */
  protected void saveSettings(Namespace namespace, DTCache dtcache) 
  {
    super.saveSettings(namespace, dtcache);
    dtcache.putString(LAST_JSP_TYPE_PREF, 
                      (String) namespace.get("NewJspTraversablePanel.TYPE_KEY"));
    dtcache.putString(LAST_ERROR_PAGE_OPTION_PREF, 
                      (String)
                      namespace.get("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY"));
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(namespace);

    if (hop != null) 
    {
      hop.save(WIZARD_ID, dtcache);
    }

    dtcache.putString(LAST_ERROR_PAGE_PREF, 
                      (String)
                      namespace.get("UseErrorPageTraversablePanel.ERROR_PAGE_KEY"));
  }

  public String getShortLabel() 
  {
    return "JSP";
  }

  public String getLongLabel() 
  {
    // The long label and the icon come from shared IDE resource tables by index.
    return GalleryArb.getString(195);
  }

  public Icon getIcon() 
  {
    return IdeIcons.getIcon(27);
  }

  /**
   * Builds the text of a new .jsp page in this order: an optional DOCTYPE, the page directive,
   * taglib directives, preHtmlCodeInjection, then the html head and body. Inside the body come
   * withinBodyCodeInjection and, for error pages, an error-reporting scriptlet.
   * postHtmlCodeInjection follows the closing html tag. The map gives prefix-to-URI pairs for
   * taglibs used by injected code, and null injection strings are skipped.
   */
  public static String getGeneratedJspPageSource(String ianaCharSet,
                                                 Namespace namespace,
                                                 Map codeInjectionPrefixToNamespaceMap,
                                                 String preHtmlCodeInjection, 
                                                 String withinBodyCodeInjection, 
                                                 String postHtmlCodeInjection) 
  {
    StringBuffer output = new StringBuffer(512);
    
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(namespace);

    // A DOCTYPE is written only when an HTML options model exists, it has a version, and
    // NamespaceUtils returns a declaration for that version.
    if (hop != null && hop.getHtmlVersion() != null) {
      String docType = NamespaceUtils.getDocType(hop != null ? hop.getHtmlVersion() : null);
      
      if (docType != null) {
        output.append(docType);
        output.append('\n');
      }
    }

    output.append("<%@ page");

    final String CONTENT_TYPE_PATTERN   = " contentType=\"text/html;charset={0}\"";
    // MessageFormat puts the charset in place of {0}; for "UTF-8" this appends
    // contentType="text/html;charset=UTF-8".
    String charsetTag = MessageFormat.format(CONTENT_TYPE_PATTERN, new String[] { ianaCharSet });
    output.append(charsetTag);

    String errorPageOption = 
      (String) namespace.get("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY");
    // There are three cases. CREATE_AS_ERROR_PAGE_OPTION marks the page as an error page and
    // imports the two writer classes that the body's scriptlet uses. USE_ERROR_PAGE_OPTION adds
    // errorPage only when a target page is set. Any other option adds no attribute.
    boolean isErrorPage =
      errorPageOption.equals("CREATE_AS_ERROR_PAGE_OPTION");

    if (isErrorPage) {
      output.append(" isErrorPage=\"true\"");
      output.append(" import=\"java.io.CharArrayWriter, java.io.PrintWriter\"");
    }
    else if  (errorPageOption.equals("USE_ERROR_PAGE_OPTION")) {

      String errorPage = (String) namespace.get("UseErrorPageTraversablePanel.ERROR_PAGE_KEY");

      if (errorPage != null) {
        output.append(" errorPage=\"");
        output.append(errorPage);
        output.append("\"");
      }
    }

    output.append("%>\n");

    // user specified code injection tags
    Iterator injectionPrefixes = codeInjectionPrefixToNamespaceMap.keySet().iterator();
    // Injected taglibs are written first, in the map's key order, so their prefixes and URIs take
    // precedence over the selected libraries'.
    while (injectionPrefixes.hasNext()) {
      String prefix = (String) injectionPrefixes.next();
      String uri = (String) codeInjectionPrefixToNamespaceMap.get(prefix);
      output.append("<%@ taglib uri = \"" + uri + "\" prefix=\"" + prefix + "\"%>\n");
    }


    JspLibrary[] tagLibraries = TagLibrariesTraversablePanel.getJspLibraries(namespace);

    if (tagLibraries != null) 
    {
      // ensure that no tag libraries with the same prefixes are created 
      HashSet usedPrefixs = new HashSet(codeInjectionPrefixToNamespaceMap.keySet());

      int sz = tagLibraries.length;

      // A selected library whose URI the injection map already declares is skipped entirely.
      // Otherwise a prefix that is already taken gets a numeric suffix. Example: with "c" and "c2"
      // both used, the loop tries "c2" and then "c3", and writes prefix="c3". The chosen prefix is
      // then recorded so later libraries avoid it too.
      for (int i = 0; i < sz; ++i) {
        JspLibrary jspLibrary = tagLibraries[i];

        String prefix = jspLibrary.getPrefix();
        String uri = jspLibrary.getURI();
   
        // check whether this namespace is already declared
        boolean namespaceUsed = codeInjectionPrefixToNamespaceMap.containsValue(uri);

        if (!namespaceUsed) {
          // It is not used yet
          if (usedPrefixs.contains(prefix)) {
            // find a unique prefix related to the "voted for" prefix 
            int tryCount = 1;
            String tryPrefix;

            // tryCount is incremented before use, so the first candidate is the prefix plus "2";
            // the loop stops at the first candidate not in usedPrefixs.
            do {
              ++tryCount;
              tryPrefix = prefix + Integer.toString(tryCount); 
            } while (usedPrefixs.contains(tryPrefix)); 

            prefix = tryPrefix;
          }

          output.append("<%@ taglib uri = \"" + uri + "\" prefix=\"" + prefix + "\"%>\n");
          usedPrefixs.add(prefix);
        }               
      }  
    }


    if (preHtmlCodeInjection != null) {
      output.append(preHtmlCodeInjection);
    }      
    
    output.append("<html>\n");
    output.append("  <head>\n");

    final String META_PATTERN = "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\"/>";  
    charsetTag = MessageFormat.format(META_PATTERN, new String[] { ianaCharSet });  
    output.append(charsetTag).append("\n");

    // title 
    String title = (hop != null ? hop.getTitle() : null);
    // The title comes from the options model, falling back to the HTML panel's namespace value. A
    // title that is empty after trimming becomes null, so no empty title element is written.
    if (title == null)
        title = HtmlOptionsPanel.getTitle(namespace);
    
    if (title != null) { 
        title = title.trim();               
        if (title.length() == 0)
            title = null;
    }

    if (title != null)
    {
      output.append("    <title>");
      output.append(title);
      output.append("</title>\n");
    }

    // Each style sheet path becomes its own link element, in array order; a null or empty array
    // writes none.
    String[] styleSheets = (hop != null ? hop.getStyleSheets() : null);
    if ( styleSheets != null && styleSheets.length > 0 )
    {
      int sz = styleSheets.length;
      for ( int i = 0; i < sz; ++i )
      {
        output.append("    <link type=\"text/css\" rel=\"stylesheet\" href=\"");
        output.append(styleSheets[i]);
        output.append("\"/>\n");
      }
    }

    Color bgColor = (hop != null ? hop.getBgColor() : null);
    Color linkColor = (hop != null ? hop.getLinkColor() : null);
    String bgImage = (hop != null ? hop.getBgImage() : null);

    // A style element is written only for a background color, a link color or a non-blank
    // background image. The body rule appears only when an image or background color is set, so a
    // link color alone yields just the a:link rule. Each color is written as # followed by the
    // red, green and blue parts, each passed through TransformationUtil.toHexString.
    if (bgColor != null || linkColor != null || (bgImage != null && bgImage.trim().length()>0)){

      output.append("    <style type=\"text/css\">\n");
    
      StringBuffer sBuffer = new StringBuffer();

      if (bgImage!=null && bgImage.trim().length()>0) {
        sBuffer.append("      background-image: url(\""+bgImage.toString()+"\"); \n");
      }

      if (bgColor != null) {
        sBuffer.append( "      background-color: #" + 
                        TransformationUtil.toHexString(bgColor.getRed()) +
                        TransformationUtil.toHexString(bgColor.getGreen()) +
                        TransformationUtil.toHexString(bgColor.getBlue()) +
                        "; \n"
                      );
      }

      if (sBuffer.length()>0) {
        output.append(  "      body {\n" +
                        sBuffer.toString() +
                        "}\n"
                     );
      }
      if (linkColor != null) {
        output.append("      a:link { color: #");
        output.append(TransformationUtil.toHexString(linkColor.getRed()));
        output.append(TransformationUtil.toHexString(linkColor.getGreen()));
        output.append(TransformationUtil.toHexString(linkColor.getBlue()));
        output.append("; }\n");
      }

      output.append("    </style>\n");
    }
    
    output.append("  </head>\n");
    output.append("  <body>\n");

    if (withinBodyCodeInjection != null) {
      output.append(withinBodyCodeInjection);
    }

    // For error pages the body prints the exception's message, then its stack trace. The trace is
    // captured in a CharArrayWriter through an auto-flushing PrintWriter. exception is the
    // implicit object JSP provides to pages marked isErrorPage.
    if (isErrorPage) {
      output.append("    An error occured:<br/>\n");
      output.append("    <pre>\n");
      output.append("    <%\n");
      output.append("      if (exception != null) \n"); 
      output.append("      { \n"); 
      output.append("        out.println(exception.getMessage());\n");  
      output.append("        CharArrayWriter charArrayWriter = new CharArrayWriter(); \n");
      output.append("        PrintWriter printWriter = new PrintWriter(charArrayWriter, true); \n");
      output.append("        exception.printStackTrace(printWriter); \n");
      output.append("        out.println(charArrayWriter.toString()); \n"); 
      output.append("      } \n");  
      output.append("    %>\n");
      output.append("    </pre>\n");
   }

    output.append("  </body>\n");
    output.append("</html>\n");

    // Post-HTML injection goes after the closing html tag, at the very end of the page.
    if (postHtmlCodeInjection != null) { 
      output.append(postHtmlCodeInjection);
    }

    return output.toString();
  }

  /**
   * Builds the text of a new .jspx XML document. It starts with an XML declaration, then collects
   * every namespace as an xmlns attribute. It picks a root layout from the project's web app
   * version, the HTML version and whether preHtmlCodeInjection is given. It then writes the
   * doctype output, the page directive element and the same head, body and error content as the
   * .jsp generator. jsp:root is closed at the end only when one was opened.
   */
  public static String getGeneratedJspDocumentSource(String ianaCharSet,
                                                     Namespace namespace,
                                                     Context context,
                                                     Map codeInjectionPrefixToNamespaceMap,
                                                     String preHtmlCodeInjection, 
                                                     String withinBodyCodeInjection, 
                                                     String postHtmlCodeInjection) 

  {
    String namespacesCodeInjection = null;
    StringBuffer output = new StringBuffer(512);
    Project project = context.getProject();
    int webAppVersion = WebAppUtils.getWebAppVersion(project);

    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(namespace);

    String htmlVersion = null;

    // An HTML version of "None" is treated as no version, so neither jsp:output nor a DOCTYPE is
    // written for it.
    if (hop != null) {
      htmlVersion = hop.getHtmlVersion();
 
      if (htmlVersion != null && htmlVersion.equals("None")) {
        htmlVersion = null;
      }
    }
    
    output.append("<?xml version='1.0' encoding='");
    output.append(ianaCharSet);
    output.append("'?>\n");

    // is2Dot4 is true when the project's web app version number is at least 516; it selects
    // jsp:output and allows the html-rooted layouts below.
    boolean is2Dot4 = (webAppVersion >= 516) ? true : false;

    // user specified code injection tags
    Iterator injectionPrefixes = codeInjectionPrefixToNamespaceMap.keySet().iterator();
    StringBuffer injectionNamespaceDeclarations = new StringBuffer();

    // Injected namespaces become attributes first: a map holding {"f" -> "u"} yields xmlns:f="u".
    while (injectionPrefixes.hasNext()) {
      String prefix = (String) injectionPrefixes.next();
      String uri = (String) codeInjectionPrefixToNamespaceMap.get(prefix);
      injectionNamespaceDeclarations.append(" xmlns:"+prefix+"=\""+uri+"\"");
    }
    
    // namespacesCodeInjection stays null when there are no injected or library namespaces, and the
    // root then carries only its fixed declarations.
    if (injectionNamespaceDeclarations.length()>0) {
      if (namespacesCodeInjection == null) {
        namespacesCodeInjection = injectionNamespaceDeclarations.toString();
      }
      else { // be defensive and concatenate new namespace declarations
        namespacesCodeInjection = namespacesCodeInjection + injectionNamespaceDeclarations.toString();
      }
    }

    JspLibrary[] tagLibraries = TagLibrariesTraversablePanel.getJspLibraries(namespace);

    // Uses the same prefix selection as the .jsp generator. Libraries whose URI the injection map
    // already declares are skipped, and a taken prefix gets the first free numeric suffix from 2
    // upward. If no library adds anything, an empty string is appended, which adds no attributes.
    if (tagLibraries != null) 
    {
      // ensure that no tag libraries with the same prefixes are created 
      HashSet usedPrefixs = new HashSet(codeInjectionPrefixToNamespaceMap.keySet());

      int sz = tagLibraries.length;
      StringBuffer namespaceDeclarations = new StringBuffer();

      for (int i = 0; i < sz; ++i) {
        JspLibrary jspLibrary = tagLibraries[i];

        String prefix = jspLibrary.getPrefix();
        String uri = jspLibrary.getURI();
   
        // check whether this namespace is already declared
        boolean namespaceUsed = codeInjectionPrefixToNamespaceMap.containsValue(uri);

        if (!namespaceUsed) {
          // It is not used yet
          if (usedPrefixs.contains(prefix)) {
            // find a unique prefix related to the "voted for" prefix 
            int tryCount = 1;
            String tryPrefix;

            do {
              ++tryCount;
              tryPrefix = prefix + Integer.toString(tryCount); 
            } while (usedPrefixs.contains(tryPrefix)); 

            prefix = tryPrefix;
          }

          namespaceDeclarations.append(" xmlns:"+prefix+"=\""+uri+"\"");
          usedPrefixs.add(prefix);
        }               
      } 
 
      if (namespacesCodeInjection == null) {
        namespacesCodeInjection = namespaceDeclarations.toString();
      }
      else { // be defensive and concatenate new namespace declarations
        namespacesCodeInjection = namespacesCodeInjection + namespaceDeclarations.toString();
      }
    }

    // jspRootGenerated says whether a closing jsp:root is appended at the end. generateHtml says
    // whether preHtmlCodeInjection and the html start tag are still to be written after the page
    // directive.
    boolean jspRootGenerated;
    boolean generateHtml;

    // There are three layouts. If is2Dot4 holds and there is no HTML version or an XML one, a
    // present preHtmlCodeInjection gets a jsp:root with an XHTML default namespace wrapped around
    // it, so it can come before html. Without that injection, html itself is the root and carries
    // the jsp and collected namespaces, with no jsp:root. Any other case opens a plain jsp:root
    // carrying the namespaces and writes html later.
    if (is2Dot4 && (htmlVersion == null || NamespaceUtils.isXml(htmlVersion))) {
  
      // Jsp 2.0 specific syntax - produces more succinct JSP.
      if (preHtmlCodeInjection != null) {
        output.append("<jsp:root xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:jsp=\"http://java.sun.com/JSP/Page\"");
        output.append(" version=\"");

        if (webAppVersion < 516)
          output.append("1.2");
        else
          output.append("2.0");

        output.append("\"");

        if (namespacesCodeInjection != null) {
          output.append(namespacesCodeInjection);
        }
       
        output.append(">\n");

        jspRootGenerated = true;

        // The injection sits between jsp:root and html here; generateHtml is set false, so it is
        // not written again below.
        output.append(preHtmlCodeInjection);

        output.append("<html>\n");
      }
      else {
        output.append("<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:jsp=\"http://java.sun.com/JSP/Page\"");
        if (namespacesCodeInjection != null) {
          output.append(namespacesCodeInjection);
        }
        output.append(">\n");

        jspRootGenerated = false;

      }

      // the html element has already been written above
     generateHtml = false;
    }
    else {
      // In this layout html becomes a child of jsp:root, written only after the doctype output and
      // the page directive.
      output.append("<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\"");
      output.append(" version=\"");

      if (webAppVersion < 516)
        output.append("1.2");
      else
        output.append("2.0");

      output.append("\"");
      
      if (namespacesCodeInjection!=null) {
        output.append(namespacesCodeInjection);
      }

      output.append(">\n");

      jspRootGenerated = true;
      generateHtml = true;
    }

    // Doctype output applies only when there is an HTML version. With is2Dot4, a jsp:output
    // element gives the root element and the system and public identifiers, and omits the XML
    // declaration for non-XML versions. Otherwise the XML declaration (XML versions only) and the
    // DOCTYPE are written as CDATA inside jsp:text, so they reach the output as literal text.
    if (htmlVersion != null) {
      if (is2Dot4) {
        output.append("<jsp:output ");
        output.append("omit-xml-declaration=\"");
        output.append(!NamespaceUtils.isXml(htmlVersion));
        output.append("\" ");
        output.append("doctype-root-element=\"");
        output.append(NamespaceUtils.getRootElement(htmlVersion));
        output.append("\" ");
        output.append("doctype-system=\"");
        output.append(NamespaceUtils.getSystenIdentifier(htmlVersion));
        output.append("\" ");
        output.append("doctype-public=\"");
        output.append(NamespaceUtils.getPublicIdentifier(htmlVersion));
        output.append("\" ");
        output.append("/>\n");
      }
      else {
        if (NamespaceUtils.isXml(htmlVersion)) {
          output.append("<jsp:text>\n");
          output.append("  <![CDATA[ <?xml version=\"1.0\" encoding=\"");
          output.append(ianaCharSet);
          output.append("\" ?> ]]>\n");
          output.append("</jsp:text>\n");
        }
        output.append("<jsp:text>\n");
        output.append("  <![CDATA[ <!DOCTYPE ");
        output.append(NamespaceUtils.getRootElement(htmlVersion));
        output.append(" PUBLIC \"");
        output.append(NamespaceUtils.getPublicIdentifier(htmlVersion));
        output.append("\" \"");
        output.append(NamespaceUtils.getSystenIdentifier(htmlVersion));
        output.append("\"> ]]>\n");
        output.append("</jsp:text>\n");
      }
    }

    // The page directive takes element form, with the same contentType and error-page attributes
    // as the .jsp generator; the namespace must hold an error-page option string.
    output.append("<jsp:directive.page");

    final String CONTENT_TYPE_PATTERN   = " contentType=\"text/html;charset={0}\"";
    String contentType = MessageFormat.format(CONTENT_TYPE_PATTERN, new String[] { ianaCharSet });      
    output.append(contentType);

    String errorPageOption = 
      (String) namespace.get("ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY");
    boolean isErrorPage =
      errorPageOption.equals("CREATE_AS_ERROR_PAGE_OPTION");

    if (isErrorPage) {
      output.append(" isErrorPage=\"true\"");

      output.append(" import=\"java.io.CharArrayWriter, java.io.PrintWriter\"");
    }
    else if  (errorPageOption.equals("USE_ERROR_PAGE_OPTION")) {

      String errorPage = (String) namespace.get("UseErrorPageTraversablePanel.ERROR_PAGE_KEY");

      if (errorPage != null) {
        output.append(" errorPage=\"");
        output.append(errorPage);
        output.append("\"");
      }
    }

    output.append("/>\n");

    // Only in the plain jsp:root layout are preHtmlCodeInjection and the html start tag still
    // pending at this point.
    if (generateHtml) {

      if (preHtmlCodeInjection != null) {
        output.append(preHtmlCodeInjection);
      }

      output.append("<html>\n");
    }

    output.append("  <head>\n");

    final String META_PATTERN = "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\"/>\n";
    String charsetTag = MessageFormat.format(META_PATTERN, new String[] { ianaCharSet });  
    output.append(charsetTag);
    

    // title 
    String title = (hop != null ? hop.getTitle() : null);
    // Uses the same title rule as the page generator: the model's title, then the panel's, and
    // none when blank after trimming.
    if (title == null)
        title = HtmlOptionsPanel.getTitle(namespace);
    
    if (title != null) { 
        title = title.trim();               
        if (title.length() == 0)
            title = null;
    }

    if (title != null)
    {
      output.append("    <title>");
      output.append(title);
      output.append("</title>\n");
    }

    String[] styleSheets = (hop != null ? hop.getStyleSheets() : null);
    
    if ( styleSheets != null && styleSheets.length > 0 )
    {
      int sz = styleSheets.length;
      for ( int i = 0; i < sz; ++i )
      {
        output.append("    <link type=\"text/css\" rel=\"stylesheet\" href=\"");
        output.append(styleSheets[i]);
        output.append("\"/>\n");
      }
    }

    Color bgColor = (hop != null ? hop.getBgColor() : null);
    Color linkColor = (hop != null ? hop.getLinkColor() : null);
    String bgImage = (hop != null ? hop.getBgImage() : null);

    // Uses the same style rules as the page generator; the body properties here are written
    // without leading indentation.
    if (bgColor != null || linkColor != null || (bgImage != null && bgImage.trim().length()>0)){
      output.append("    <style type=\"text/css\">\n");
    
      StringBuffer sBuffer = new StringBuffer();
      if (bgImage!=null && bgImage.trim().length()>0) {
        sBuffer.append("background-image: url(\""+bgImage.toString()+"\"); \n");
      }

      if (bgColor != null) {
        sBuffer.append( "background-color: #" + 
                        TransformationUtil.toHexString(bgColor.getRed()) +
                        TransformationUtil.toHexString(bgColor.getGreen()) +
                        TransformationUtil.toHexString(bgColor.getBlue()) +
                        "; \n"
                      );
      }

      if (sBuffer.length()>0) {
        output.append(  "      body {\n" +
                        sBuffer.toString() +
                        "}\n"
                     );
      }
      if (linkColor != null) {
        output.append(  "      a:link { color: #" +
                        TransformationUtil.toHexString(linkColor.getRed()) +
                        TransformationUtil.toHexString(linkColor.getGreen()) +
                        TransformationUtil.toHexString(linkColor.getBlue()) +
                        "; }\n"
                     );
      }
      output.append("    </style>\n");
    }

    output.append("  </head>\n");
    output.append("  <body>\n");

    if (withinBodyCodeInjection != null) {
      output.append(withinBodyCodeInjection);
    }

    // The error-reporting code is wrapped in jsp:scriptlet, the XML form of a scriptlet, because a
    // JSP document must be well-formed XML.
    if (isErrorPage) {
      output.append("    An error occured:<br/>\n");
      output.append("    <pre>\n");
      output.append("    <jsp:scriptlet>\n");
      output.append("      if (exception != null) \n"); 
      output.append("      { \n"); 
      output.append("        out.println(exception.getMessage());\n");  
      output.append("        CharArrayWriter charArrayWriter = new CharArrayWriter(); \n");
      output.append("        PrintWriter printWriter = new PrintWriter(charArrayWriter, true); \n");
      output.append("        exception.printStackTrace(printWriter); \n");
      output.append("        out.println(charArrayWriter.toString()); \n"); 
      output.append("      } \n");  
      output.append("    </jsp:scriptlet>\n");
      output.append("    </pre>\n");
    }

    output.append("  </body>\n");
    output.append("</html>\n");

    if (postHtmlCodeInjection != null) { 
        output.append(postHtmlCodeInjection);
    }

    // jsp:root is closed last, after postHtmlCodeInjection, so that injection stays inside the
    // root whenever one was opened.
    if (jspRootGenerated)
      output.append("</jsp:root>\n");

    return output.toString();
  }

  /**
   * Loads a class by name and rethrows a missing class as NoClassDefFoundError carrying the
   * original message. Being an Error, it needs no checked handling in callers such as
   * getContentSteps and getNewTraversalPanelClass.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Builder model for .jsp files. It supplies the extension, the type labels and the localized
   * untitled base name, and produces source through getGeneratedJspPageSource.
   */
  private static final class JspPageFileBuilderModel extends AbstractJspFileBuilderModel
  {
   private JspPageFileBuilderModel(Context ctx, Namespace namespace, URL defaultURL)
    {
      super(ctx,
            ".jsp",
            namespace, 
            defaultURL);
    }

    public String getFileType()
    {
      return "JSP";
    } 

    public String getBuilderType()
    {
      return "JSP File";
    } 

    protected String getBaseName()
    {
      return JspArb.getString(JspArb.UNTITLED);
    }

    protected String getGeneratedSource(String ianaCharSet)
    {
      // An empty prefix map and null injections mean only the selected libraries' taglib
      // directives and the standard skeleton appear.
      return JspWizard.getGeneratedJspPageSource(ianaCharSet, getNamespace(),  Collections.EMPTY_MAP, null, null, null);
    } 

  }

  /**
   * Builder model for .jspx files, like the page model except for its extension and labels and its
   * call to the document generator.
   */
  private static final class JspDocumentFileBuilderModel extends AbstractJspFileBuilderModel
  {
    private JspDocumentFileBuilderModel(Context ctx, Namespace namespace, URL defaultURL)
    {
      super(ctx,
            ".jspx",
            namespace, 
            defaultURL);
    }

    public String getFileType()
    {
      return "JSP Document";
    } 

    public String getBuilderType()
    {
      return "JSP Document File";
    } 

    protected String getBaseName()
    {
      return JspArb.getString(JspArb.UNTITLED);
    }

    protected String getGeneratedSource(String ianaCharSet)
    {
      // The context is passed on so the generator can read the project's web app version, which
      // picks the root layout and the jsp:root version.
      Context context = getContext();

      return JspWizard.getGeneratedJspDocumentSource(ianaCharSet, getNamespace(), context, Collections.EMPTY_MAP, null, null, null);
    }
  }

  
}
