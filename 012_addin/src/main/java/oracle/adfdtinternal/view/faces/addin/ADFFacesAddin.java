package oracle.adfdtinternal.view.faces.addin;

import java.net.URL;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;
import oracle.jdevimpl.webapp.common.FormControlsFixerRegistry;
import oracle.jdevimpl.webapp.common.ImportDataCallbackRegistry;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;

/**
 * This class controls the lifecycle of the integration pack.
 *
 */
public class ADFFacesAddin implements Addin
{
  // path to the library folder, relative to the <oracle_home>
  public static final String LIB_DIR = "jlib/";

  // resource path of the Metadata.xml files for each library
  private static final String _METADATA_LOCATION =
    "oracle/adfdtinternal/view/faces/metadata/";

  /**
   * Called when the ADF Faces extension gets initialized. We do all our work
   * here so that when an extension is loaded, the libraries will get hooked
   * up, all initialized, etc.
   */
  public void initialize()
  {
    //register the configuration task for the ADF Faces namespace
    NamespaceTaskManager.registerConfigurationTaskForNamespace("http://xmlns.oracle.com/adf/faces",
                                                              new ADFConfigurationTask());
    
    //add an xml model setup hook for model listeners that are namespace specific
    XmlContext.registerSetupHook(new ADFFacesXmlContextListener());
        
    // hook up the adf faces tag libraries
    JspLibraryManager libraryManager = JspLibraryManager.getInstance();

    // Each tag library is registered in its own try block, so one failing does not stop the other
    // or the rest of initialize. If construction throws, the field stays null and shutdown skips
    // it.
    try
    {  

      // A jar-entry path: af.tld under META-INF inside adf-faces-impl.jar in the jlib folder of
      // the Oracle home.
      String libPath = Ide.getOracleHomeDirectory() + LIB_DIR
                               + "adf-faces-impl.jar" + "!"
                               + "/META-INF"
                               + "/af.tld";

      // Uses the same URI as the namespace the configuration task is registered for above.
      _adfFacesLibrary = new JspLibrary(libPath,
          "http://xmlns.oracle.com/adf/faces",
          "ADF Faces Components",
          "ADF Faces Runtime;ADF Common Runtime");
      _adfFacesLibrary.setTechnologyScope("JSF");
      _adfFacesLibrary.setJspVersion("1.2");
      _adfFacesLibrary.setPrefix("af");
      _adfFacesLibrary.setRunInEditor(true);

      libraryManager.addLibrary(_adfFacesLibrary);

      JspLibraryManager.registerKnownLibraryAnnotations(_adfFacesLibrary.getURI(),
                     _getMetadataFileFromExtension("ADFFacesMetadata.xml"));


    }  
    catch (Exception e)
    {
      // don't fail if the library can't be registered
    }

    try
    {
      String libPath = Ide.getOracleHomeDirectory() + LIB_DIR
                               + "adf-faces-impl.jar" + "!"
                               + "/META-INF"
                               + "/afh.tld";

      _adfHtmlFacesLibrary = new JspLibrary(libPath,
          "http://xmlns.oracle.com/adf/faces/html",
          "ADF Faces HTML",
          "ADF Faces Runtime;ADF Common Runtime");
      _adfHtmlFacesLibrary.setTechnologyScope("JSF");
      _adfHtmlFacesLibrary.setJspVersion("1.2");
      _adfHtmlFacesLibrary.setPrefix("afh");
      _adfHtmlFacesLibrary.setRunInEditor(true);

      libraryManager.addLibrary(_adfHtmlFacesLibrary);

      JspLibraryManager.registerKnownLibraryAnnotations(_adfHtmlFacesLibrary.getURI(),
                     _getMetadataFileFromExtension("ADFFacesHTMLMetadata.xml"));

    }
    catch (Exception e)
    {
      // don't fail if the library can't be registered
    }

    //register design time classes
    DesignTimeEngine designTimeEngine = DesignTimeEngine.getInstance();
    // Cached in a static field so later calls reuse the class. loadClass throws
    // NoClassDefFoundError, which the catch blocks here do not trap, so a missing class aborts the
    // rest of initialize.
    Class designTimeConfiguratorClass = _designTimeConfiguratorClass;
    if (designTimeConfiguratorClass == null)
    {
      designTimeConfiguratorClass = loadClass(
                   "oracle.adfdtinternal.view.faces.renderer.ADFFacesDesignTimeConfigurator");
      _designTimeConfiguratorClass = designTimeConfiguratorClass;            
    }

    // The configurator is registered by class name, not by instance.
    designTimeEngine.addConfigurator(designTimeConfiguratorClass.getName());

    // register the transformer for image urls
    URLToNodeTransformerRegistry.
      registerURLToNodeTransformer(new ADFImageToNodeTransformer());

    // Hook up the head content and form controls callbacks for JSP models
    Class jspXmlModelClass = _jspXmlModelClass;
    if (jspXmlModelClass == null)
    {
        jspXmlModelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel");
        _jspXmlModelClass = jspXmlModelClass;
    }
    
    // Both JSP callbacks are keyed on the JspXmlModel class, which is loaded by name.
    ImportDataCallbackRegistry.registerImportDataCallback(jspXmlModelClass,
                                                      new ADFFacesHeadContentCallback());
    
    FormControlsFixerRegistry.getFormControlsFixerRegistry().
        registerCallback(jspXmlModelClass, new ADFFacesFormControlsCallback());
    
    // register the ADF Faces config UI
    Class facesConfigNodeClass = _facesConfigNodeClass;
    if (facesConfigNodeClass == null)
    {
      facesConfigNodeClass = loadClass("oracle.adfdtinternal.view.faces.addin.config.ADFFacesConfigNode");
      _facesConfigNodeClass = facesConfigNodeClass;    
    }
    
    // Files whose root is adf-faces-config in this namespace are recognized as ADFFacesConfigNode.
    XMLRecognizer.mapNamespaceElemToClass("http://xmlns.oracle.com/adf/view/faces/config",
                                        "adf-faces-config",
                                        facesConfigNodeClass);


    // register the metadata provider for the ADF Faces config structure editor
    Class addinClass = _addinClass;
    if (addinClass==null ){
        addinClass=loadClass("oracle.adfdtinternal.view.faces.addin.ADFFacesAddin");
        _addinClass=addinClass;
    }
    // Resolved relative to this class's package, giving
    // oracle/adfdtinternal/view/faces/addin/config/adffacesconfig_metadata.xml.
    URL url = addinClass.getResource("config/adffacesconfig_metadata.xml");
    try
    {

        StandaloneMetadataFile metadata =
        OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url);
        StandaloneMetadataFileRegistry metadataFileRegistry =
        new StandaloneMetadataFileRegistry();
        metadataFileRegistry.addStandaloneMetadataFile(metadata);

        // Wraps the base provider so the standalone metadata is layered over it.
        StandaloneMetadataProvider standaloneMetadataProvider =
            new StandaloneMetadataProvider(
                MetadataRegistry.getInstance().getBaseMetadataProvider(),
                metadataFileRegistry );

        MetadataRegistry.getInstance().registerMetadataProvider("ADFFacesConfigNode.METADATA_ID",standaloneMetadataProvider);
    }
    catch (StandaloneMetadataFileException e)
    {
        // A metadata failure is only printed; the addin stays loaded without the config structure
        // editor metadata.
        e.printStackTrace();
    }


    
  }

  /**
   * Called when the IDE is shutting down or the extension is being
   * unloaded. We remove the adf faces libraries.
   */
  public void shutdown()
  {
    // unhook the adf faces tag libraries
    JspLibraryManager libraryManager = JspLibraryManager.getInstance();

    // shutdown removes only the tag libraries. Nulling the fields makes a second call do nothing.
    if (_adfFacesLibrary != null)
    {
      libraryManager.removeLibrary(_adfFacesLibrary);
      _adfFacesLibrary = null;
    }

    if (_adfHtmlFacesLibrary != null)
    {
      libraryManager.removeLibrary(_adfHtmlFacesLibrary);
      _adfHtmlFacesLibrary = null;
    }
  }

  /**
   * @return true
   */
  public boolean canShutdown()
  {
    return true;
  }

  private URL _getJLibUrl(String fileName)
  {
    return _getOracleHomeUrl(LIB_DIR + fileName);
  }

  private URL _getOracleHomeUrl(String path)
  {
    return URLFactory.newURL(Ide.getOracleHomeDirectory() + "/" + path);
  }


  private URL _getMetadataFileFromExtension(String fileName)
   {
     // For example, "ADFFacesMetadata.xml" resolves to
     // oracle/adfdtinternal/view/faces/metadata/ADFFacesMetadata.xml.
     return ClassLoaderUtils.getResource(_METADATA_LOCATION + fileName);
   }

   /**
    * Loads a class by name, rethrowing a missing class as a
    * NoClassDefFoundError.
    * @param strClassname the fully qualified class name
    * @return the loaded class
    */
   static Class loadClass( final String strClassname )
   {
     try {
         // Class.forName uses the class loader of this class.
         return Class.forName( strClassname );
     }
     catch( final ClassNotFoundException lExc )
     {
       // Turning the checked exception into an Error means callers need no throws clause, and
       // catch (Exception) blocks do not catch it.
       throw new NoClassDefFoundError( lExc.getMessage() );
     }
   }

  private JspLibrary _adfFacesLibrary;
  private JspLibrary _adfHtmlFacesLibrary;

  /**
   * Static caches shared by all instances and kept across shutdown.
   */
  private static Class _designTimeConfiguratorClass;
  private static Class _jspXmlModelClass;
  private static Class _facesConfigNodeClass;
  private static Class _addinClass;
  
  
}
