/*
 * Drives the creation of a new HTML file. It decides whether it takes part as a nested wizard,
 * supplies two content steps, and prepares the namespace that those steps and the file builder
 * share. initNamespace runs first: it clears any cached steps, registers the options model and
 * loads it from the DTCache, and stores an HtmlFileBuilderModel under a fixed key. getContentSteps
 * then builds the steps once per namespace, saveSettings writes the options model back, and the
 * builder's getDefaultTags turns the chosen options into the starting text of the file.
 */
package oracle.jdevimpl.webapp.html.wizards;

import java.awt.Color;
import java.net.URL;
import java.text.MessageFormat;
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
import oracle.ide.net.URLFactory;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.editor.html.toolbar.TransformationUtil;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanelModel;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;
import oracle.jdevimpl.webapp.util.NamespaceUtils;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileBuilderModel;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileWizard;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Wizard for creating new HTML pages.
 */
public class HtmlWizard extends AbstractWebAppFileWizard implements NestedWizard
{

  /**
   * Returns true if the context has a project whose technology scope
   * is empty or contains HTML.
   *
   */
  public boolean nestedWizardParticipates(
    Namespace ns)
  {
    // Example: with no project the result is false, and an empty technology scope gives true.
    // Otherwise the result is true only if the registry knows an HTML TechId and the scope
    // contains it.
    boolean participates = false;
    Context context = (Context) ns.get("Context");
    Project project = context.getProject();
    if (project != null)
    {
      TechnologyScope projScope = TechnologyScopeConfiguration.getInstance(
                                    project).getTechnologyScope();
      if (projScope.isEmpty())
        participates = true;
      else
      {
        TechId techId = TechnologyRegistry.getInstance().getTechId("HTML");

        if ((techId != null) && projScope.contains(techId))
          participates = true;
      }
    }

    return participates;
  }

  /**
   * Returns the title shown for this wizard when it is nested
   * within another wizard.
   *
   */
  public String getNestedWizardTitle()
  {
    return HtmlArb.getString(HtmlArb.HTML_NEST_WIZARD_TITLE);
  }

  public void getContentSteps(Namespace ns, List steps)
  {
    super.getContentSteps(ns, steps);

    // The step array is stored in the namespace, so every later call for the same namespace adds
    // the same step objects instead of new ones.
    TraversableCachingStep[] cachedSteps = (TraversableCachingStep[]) ns.get(CACHED_STEPS_KEY);
    if (cachedSteps == null)
    {
      // Panel classes are resolved by name the first time and kept in static fields. A class that
      // cannot be found surfaces as NoClassDefFoundError from class$.
      cachedSteps = new TraversableCachingStep[]
                    {

      new TraversableCachingStep(HtmlArb.getString(HtmlArb.NEW_HTML_PANEL_1_TITLE),
                                 newHtmlTraversablePanel1Class != null ? newHtmlTraversablePanel1Class : (newHtmlTraversablePanel1Class = class$("oracle.jdevimpl.webapp.html.wizards.panels.NewHtmlTraversablePanel1")),
                                 getTraversablePanelHelpId())
                      ,

      new TraversableCachingStep(HtmlArb.getString(HtmlArb.NEW_HTML_PANEL_2_TITLE),
                                 htmlOptionsPanelClass != null ? htmlOptionsPanelClass : (htmlOptionsPanelClass = class$("oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel")),
                                 getOptionsPanelHelpId())
      };

      ns.put(CACHED_STEPS_KEY, cachedSteps);
    }

    for (int i = 0; i < cachedSteps.length; i++)
    {
      steps.add(cachedSteps[i]);
    }
  }

  public void initNamespace(Namespace ns)
  {
    super.initNamespace(ns);

    // Removing the key makes the next getContentSteps build fresh steps for this run rather than
    // reuse ones left in the namespace.
    ns.remove(CACHED_STEPS_KEY);

    Context context = (Context)ns.get("Context");

    // The options model is added and filled from the DTCache before the builder is created, since
    // getDefaultTags and saveSettings later fetch it from the namespace with getModel.
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.addModel(ns);

    DTCache dtcache = Ide.getDTCache();
    hop.load(null, dtcache);

    URL defaultURL = null;
    // The default URL comes from the invoke parameter only when one was given; otherwise null is
    // passed to the builder.
    String defaultURLAsString = getParam(ns, DEFAULT_URL_INVOKE_PARAM_KEY);
    if (defaultURLAsString != null)
    {
      defaultURL = URLFactory.newURL(defaultURLAsString);
    }

    HtmlFileBuilderModel builder = getHtmlFileBuilderModel(context,
                                                           defaultURL,
                                                           ns);

    // The builder is published under a fixed string key so that code sharing the namespace can
    // find it.
    ns.put("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY", builder);
  }

  public List getFinishTasks(Namespace ns)
  {
    return super.getFinishTasks(ns);
  }

  public String[] getLibraries(Namespace ns)
  {
    return super.getLibraries(ns);
  }

  public String[] getTechnologyScopes(Namespace ns)
  {
    // Matches the HTML TechId checked in nestedWizardParticipates.
    return new String[]{"HTML"};
  }

  protected String getTitle()
  {
    return HtmlArb.getString(HtmlArb.HTML_WIZARD_TITLE);
  }

  public Icon getIcon()
  {
    return IdeIcons.getIcon(28);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(186);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(187);
  }

  protected String getTraversablePanelHelpId()
  {
    return "f1_createhtmlfiledirname_html";
  }
  protected String getOptionsPanelHelpId()
  {
    return "f1_createhtmlhtmloptions_html";
  }

  protected void addWelcomePage(GenericWizardLauncher wizard)
  {
    wizard.addWelcomePage(HtmlArb.getString(HtmlArb.HTML_WIZARD_WELCOME_TEXT),
                          HtmlArb.getString(HtmlArb.HTML_WIZARD_WELCOME_DESCR),
                          "html_wizard",
                          "f1_createhtmlwelcome_html");
  }

  protected void addFinishPage(GenericWizardLauncher wizard)
  {
    wizard.addFinishPage(HtmlArb.getString(HtmlArb.HTML_WIZARD_FINISH_TEXT),
                         HtmlArb.getString(HtmlArb.HTML_WIZARD_FINISH_DESCR),
                         null,
                         "f1_createhtmlfinish_html");
  }

  /**
   * Subclasses can override this to supply a different builder; initNamespace calls it once per
   * namespace setup.
   */
  protected HtmlFileBuilderModel getHtmlFileBuilderModel(Context context,
                                                         URL defaultURL,
                                                         Namespace ns)
  {
    return new HtmlFileBuilderModel(context, defaultURL, ns);
  }

  protected void saveSettings(Namespace ns, DTCache dtcache)
  {
    // Relies on initNamespace having added the model. It pairs with the load call there, writing
    // to the same DTCache with a null first argument.
    HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(ns);
    hop.save(null, dtcache);
  }

  static Class class$(String className)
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
   * Namespace key under which getContentSteps caches its step array and which initNamespace
   * clears.
   */
  private static String CACHED_STEPS_KEY = "HtmlWizard.STEPS_KEY";

  /**
   * Lazily filled by getContentSteps and shared by all instances.
   */
  private static Class newHtmlTraversablePanel1Class;
  private static Class htmlOptionsPanelClass;

  /**
   * File builder model for new HTML files
   */

  public class HtmlFileBuilderModel extends AbstractWebAppFileBuilderModel
  {

    public HtmlFileBuilderModel(Context ctx,
                                URL defaultURL,
                                Namespace ns)
    {
      this(ctx, ".html", defaultURL, ns);
    }
    public HtmlFileBuilderModel(Context ctx,
                                String extension,
                                URL defaultURL,
                                Namespace ns)
    {
      super(ctx, extension, defaultURL, ns);
    }

    public String getFileType()
    {
      return "HTML";
    }

    public String getBuilderType()
    {
      return "HTML File";
    }

    protected String getBaseName()
    {
       return "untitled";
    }

    protected String getDefaultTags(TextNode node, String ianaCharSet)
    {
      Namespace ns = getNamespace();

      // Without a namespace there is no options model to read, so no default text is produced.
      if (ns == null)
      {
        return null;
      }

      StringBuffer output = new StringBuffer(512);

      // Populate from panel

      HtmlOptionsPanelModel hop = HtmlOptionsPanelModel.getModel(ns);

     String _version = hop.getHtmlVersion();
     String _title  = hop.getTitle();
     // A null title from the options model falls back to the one HtmlOptionsPanel derives from the
     // namespace. A title that is empty after trimming leaves out the title element altogether.
     if (_title == null)
       _title = HtmlOptionsPanel.getTitle(ns);

     String[] _styleSheets = hop.getStyleSheets();
     String _bgImage = hop.getBgImage();
     Color _bgColor = hop.getBgColor();
     Color _linkColor = hop.getLinkColor();

      // A doctype line appears only when a version is set and NamespaceUtils maps it to a non-null
      // doctype.
      if (_version != null)
      {
        String docType = NamespaceUtils.getDocType(_version);
        if (docType != null)
          output.append(docType + "\n");
      }
      output.append("<html>\n");
      output.append("  <head>\n");
      // The IANA charset argument is substituted into the {0} placeholder of the meta tag.
      String charsetTag = MessageFormat.
          format("    <meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\">",
                 new Object[] {ianaCharSet});

      output.append(charsetTag).append("</meta>\n");

      if(_title != null && _title.trim().length() > 0){
        output.append("    <title>" + _title + "</title>\n");
      }

      // Each style sheet becomes one link element, in array order; a null or empty array emits
      // none.
      if (_styleSheets != null && _styleSheets.length > 0){

        int sz = _styleSheets.length;
        for (int i = 0; i < sz; i++){
        
          String sheet = _styleSheets[i];
          output.append("     "+"<link type=\"text/css\" rel=\"stylesheet\" href=\"" + sheet+ "\"/> \n");

        }


      }

      // Example: with only a link color set, the style element is still written. sBuffer stays
      // empty, so no body rule appears and only the a:link rule is added.
      if (_bgColor != null || _linkColor != null || (_bgImage != null && _bgImage.trim().length() > 0)){ 
        output.append("    <style type=\"text/css\">\n");
        StringBuffer sBuffer = new StringBuffer();
        if(_bgImage != null && _bgImage.trim().length() > 0){
          sBuffer.append("      background-image: url(\"" + _bgImage + "\"); \n");
        }
        if(_bgColor != null){
          // Each channel goes through TransformationUtil.toHexString in red, green, blue order
          // after the # sign.
          sBuffer.append("      background-color: #" +
                         TransformationUtil.toHexString(_bgColor.getRed()) +
                         TransformationUtil.toHexString(_bgColor.getGreen()) +
                         TransformationUtil.toHexString(_bgColor.getBlue()) +
                         "; \n");

        }
        if ( sBuffer.length() > 0){
          output.append("      body {\n" + sBuffer.toString() + "}\n");

        }

        if (_linkColor != null)  {
          output.append("      a:link { color: #" +
                         TransformationUtil.toHexString(_linkColor.getRed()) +
                         TransformationUtil.toHexString(_linkColor.getGreen()) +
                         TransformationUtil.toHexString(_linkColor.getBlue()) +
                         "; }\n");


        }

        output.append("    </style>\n");

      }
      output.append("  </head>\n");
      // The body is always left empty, and the result is the whole document as one string.
      output.append("  <body>\n");
      output.append("  </body>\n");
      output.append("</html>");

      return output.toString();
    }
  }

}
