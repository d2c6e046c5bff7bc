/*
 * Plugs Struts support into the IDE. initialize registers six Struts tag libraries with
 * JspLibraryManager, each with annotations and a schema read from resources beside this class, and
 * each with the same version, JSP version and technology scope. It then registers a form controls
 * callback for the JSP XML model, names this class as a design-time configurator, listens for the
 * Struts technology being added to a project and adds tag completion. configure later maps seven
 * Struts namespaces to the action and generic renderer classes. Classes are loaded by name on
 * first use and cached in static fields; a class that cannot be found raises NoClassDefFoundError.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts;

import java.util.Iterator;

import oracle.ide.Addin;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.tags.insight.TagInsightManager;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdevimpl.web.struts.StrutsController;
import oracle.jdevimpl.webapp.common.FormControlsFixerRegistry;
import oracle.jdevimpl.webapp.design.DesignTimeConfigurator;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProvider;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProviderFactory;

/**
 * Add-in for configurating the currently available STRUTS tags for use
 */
public class StrutsAddin implements DesignTimeConfigurator, Addin
{
  /**
   * Metadata key of the img element in the Struts HTML namespace, resolved once in the static
   * initializer when the class loads.
   */
  static final Object strutsImgMetadataElementKey;

  public StrutsAddin()
  {
    super();
  }

  /**
   * Registers the Struts tag libraries, the form controls callback, the
   * design-time configurator and the Struts technology listener.
   */
  public void initialize()
  {
    // Used both to find the annotation and schema resources, resolved relative to this class's
    // package, and to name the configurator.
    Class thisClass = this.getClass();

    // Add the STRUTS tag libraries to the JSP library manager.
    String strutsLibrary = "Struts Runtime";

    // Each library pairs a TLD location inside struts.jar, its namespace URI, a display name and
    // the shared library name.
    JspLibrary strutsBeanTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-bean.tld", "http://jakarta.apache.org/struts/tags-bean", "Struts Bean", strutsLibrary);
    strutsBeanTagLibrary.setPrefix("bean");
    // Annotations and schema are keyed by the same URI as the library; Class.getResource returns
    // null when a resource is absent, and the call is made either way.
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-bean",
                                                      thisClass.getResource("StrutsBeanAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-bean",
                                                 thisClass.getResource("struts_bean.xsd"));

    JspLibrary strutsHtmlTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-html.tld", "http://jakarta.apache.org/struts/tags-html", "Struts HTML", strutsLibrary);
    strutsHtmlTagLibrary.setPrefix("html");
    // Only the HTML library is marked to run in the editor.
    strutsHtmlTagLibrary.setRunInEditor(true);
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-html",
                                                      thisClass.getResource("StrutsHtmlAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-html",
                                                 thisClass.getResource("struts_html.xsd"));

    JspLibrary strutsLogicTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-logic.tld", "http://jakarta.apache.org/struts/tags-logic", "Struts Logic", strutsLibrary);
    strutsLogicTagLibrary.setPrefix("logic");
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-logic",
                                                      thisClass.getResource("StrutsLogicAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-logic",
                                                 thisClass.getResource("struts_logic.xsd"));

    JspLibrary strutsTemplateTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-template.tld", "http://jakarta.apache.org/struts/tags-template", "Struts Templates", strutsLibrary);
    strutsTemplateTagLibrary.setPrefix("template");
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-template",
                                                      thisClass.getResource("StrutsTemplateAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-template",
                                                 thisClass.getResource("struts_template.xsd"));

    JspLibrary strutsTilesTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-tiles.tld", "http://jakarta.apache.org/struts/tags-tiles", "Struts Tiles", strutsLibrary);
    strutsTilesTagLibrary.setPrefix("tiles");
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-tiles",
                                                      thisClass.getResource("StrutsTilesAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-tiles",
                                                 thisClass.getResource("struts_tiles.xsd"));

    JspLibrary strutsNestedTagLibrary = new JspLibrary("@oracle.home@/jakarta-struts/lib/struts.jar!/META-INF/tlds/struts-nested.tld", "http://jakarta.apache.org/struts/tags-nested", "Struts Nested", strutsLibrary);
    strutsNestedTagLibrary.setPrefix("nested");
    JspLibraryManager.registerKnownLibraryAnnotations("http://jakarta.apache.org/struts/tags-nested",
                                                      thisClass.getResource("StrutsNestedAnnotations.xml"));
    JspLibraryManager.registerKnownLibrarySchema("http://jakarta.apache.org/struts/tags-nested",
                                                 thisClass.getResource("struts_nested.xsd"));

    // Kept in a field because the technology listener reads it after initialize returns.
    m_Libraries = new JspLibrary[]{
      strutsBeanTagLibrary,
      strutsHtmlTagLibrary,
      strutsLogicTagLibrary,
      strutsTemplateTagLibrary,
      strutsTilesTagLibrary,
      strutsNestedTagLibrary};
      
    // One shared manager instance receives all six libraries.
    JspLibraryManager jspLibraryManager = JspLibraryManager.getInstance();
    // Every library gets version 1.0, JSP version 1.1 and the Struts scope before it is added; the
    // listener later looks libraries up by this name and version.
    for(int i=0; i<m_Libraries.length; i++)
    {
      m_Libraries[i].setVersion("1.0");
      m_Libraries[i].setJspVersion("1.1");
      m_Libraries[i].setTechnologyScope("Struts");
      jspLibraryManager.addLibrary(m_Libraries[i]);
    }
    
    FormControlsFixerRegistry formControlsFixerRegistry
      = FormControlsFixerRegistry.getFormControlsFixerRegistry();
    // The model class is named as a string, loaded reflectively on the first call and cached in a
    // static field for later calls.
    Class jspXmlModelClass = cachedJspXmlModelClass;
    if (jspXmlModelClass == null)
      cachedJspXmlModelClass = jspXmlModelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel");
    // The callback is keyed by the JSP XML model class.
    formControlsFixerRegistry.registerCallback(jspXmlModelClass,
                                               new StrutsFormControlsCallback());
    // The engine is given this class's name, not this instance.
    DesignTimeEngine.getInstance().addConfigurator(thisClass.getName());
    
    JProjectTechnologyAdapter projectTechnologyAdapter
      = new JProjectTechnologyAdapter() 
          {
            // Runs when Struts is added to a project, and adds the tag libraries to the project
            // only if it has no Struts config node child.
            public void technologyAdded(JProjectTechnologyEvent event)
            {
              Project project = event.getProject();
              // auto add the taglibs if there is no struts config node:
              Class strutsConfigNodeClass = cachedStrutsConfigNodeClass;
              if (strutsConfigNodeClass == null)
                cachedStrutsConfigNodeClass
                  = strutsConfigNodeClass
                      = loadClass("oracle.jdevimpl.web.struts.StrutsConfigNode");
              // A null iterator and an empty one both count as no config node.
              Iterator kids = project.findChildren(strutsConfigNodeClass);
              if (kids != null && kids.hasNext())
                return;
              for(int i=0; i<m_Libraries.length; i++)
              {
                // Libraries are found by the name and version set above; a library the lookup
                // cannot find for this project is skipped.
                JspLibrary jspLibrary = TldUtils.findLibrary(m_Libraries[i].getName(),
                                                  m_Libraries[i].getVersion(), 
                                                  project);     
                if (jspLibrary != null)
                  JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
              }
            }
            
            // Works like the outer loadClass, with its own cache field in this anonymous class.
            private static Class loadClass(String className)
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
            private static Class cachedStrutsConfigNodeClass;
          };
    // The listener is registered under the same Struts key used as the libraries' technology
    // scope.
    JProjectTechnologyNotifier.registerTechnologyListener("Struts",
                                                          projectTechnologyAdapter);
    // tag completion of the Struts tags' action, key, bundle and forward names
    TagInsightManager.getInstance().addTagController(new StrutsController());
  }


  /**
   * Called with a design-time document context. Loading the renderer classes before taking their
   * names means a missing class fails here with NoClassDefFoundError rather than registering a
   * name that cannot be loaded.
   */
  public void configure(DesignTimeDocumentContext docContext)
  {
    Class actionRendererClass = cachedStrutsActionRendererClass;
    if (actionRendererClass == null)
      cachedStrutsActionRendererClass = actionRendererClass
        = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.struts.StrutsActionRenderer");
    String strutsActionRendererClassName = actionRendererClass.getName();
    
    Class genericRendererClass = cachedStrutsGenericRendererClass;
    if (genericRendererClass == null)
      cachedStrutsGenericRendererClass = genericRendererClass
        = loadClass("oracle.jdevimpl.webapp.jsp.taglibraries.struts.StrutsGenericRenderer");
    String strutsGenericRendererClassName = genericRendererClass.getName();

    // The action renderer is registered for seven namespaces, one more than the libraries above,
    // the extra one being the html-1.0 URI.
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-bean",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-logic",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-template",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-tiles",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-nested",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-html-1.0",
                       strutsActionRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-html",
                       strutsActionRendererClassName);

    // The generic renderer is then registered for the same seven namespaces, so each gets both
    // class names, action renderer first.
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-bean",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-logic",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-template",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-tiles",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-nested",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-html-1.0",
                       strutsGenericRendererClassName);
    docContext.addRenderer("http://jakarta.apache.org/struts/tags-html",
                       strutsGenericRendererClassName);
  }
  
  /**
   * Turns the checked ClassNotFoundException into an Error carrying the same message, so callers
   * need no throws clause.
   */
  private static Class loadClass(String className)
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
   * Filled on first use and never cleared.
   */
  private static Class cachedStrutsActionRendererClass;
  private static Class cachedStrutsGenericRendererClass;
  private static Class cachedJspXmlModelClass;

  // Private Instance Variables

  private JspLibrary[] m_Libraries;
  /**
   * Runs once when the class is loaded, before any instance's initialize; an exception thrown here
   * fails initialization of the whole class.
   */
  static
  {
    MetadataKeyProvider provider = MetadataKeyProviderFactory.getKeyProvider("http://jakarta.apache.org/struts/tags-html");
    strutsImgMetadataElementKey = provider.getMetadataElementKey(
                                                        "http://jakarta.apache.org/struts/tags-html", 
                                                        "img");
  }
}
