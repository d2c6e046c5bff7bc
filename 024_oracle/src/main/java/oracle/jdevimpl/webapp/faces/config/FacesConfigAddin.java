/*
 * Registers IDE support for faces-config XML documents, all from initialize. It maps one node
 * class to its explorer, editor, document info, editor layouts and context menu, and to
 * recognizers keyed by root element namespace and by DTD public/system IDs. It also registers DTD
 * validation, a standalone metadata provider and an EL variable provider. Class objects are
 * resolved by name through loadClass on first use and cached in static fields, so every
 * registration refers to the same Class instance. As a PreferredLayoutListener it supplies a
 * lazily built menu spec and switches on the palette and inspector when a layout initializes.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.awt.Image;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Ide;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.util.MenuSpec;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.faces.el.ManagedBeanVariableProvider;

import org.w3c.dom.Element;

public class FacesConfigAddin extends EditorAddin implements PreferredLayoutListener {
  
  /**
   * Combined with the root element name "faces-config" so that XMLRecognizer maps namespaced
   * documents to the node class.
   */
  public static final String FACES_CONFIG_NAMESPACE = "http://java.sun.com/JSF/Configuration";
  /**
   * Key under which initialize registers the standalone metadata provider with MetadataRegistry.
   */
  public static final String FACES_CONFIG_METADATA_PROVIDER_ID = "FACES_CONFIG_METADATA";
  public static final boolean IS_FACES_1_1 = true;
  
  /**
   * Classpath resource path, resolved through ClassLoaderUtils.getResource in initialize.
   */
  private static final String _DTD_LOCATION_1_0 =
    "oracle/jdevimpl/webapp/faces/config/web-facesconfig_1_0.dtd";

  private static final String _DTD_LOCATION_1_1 =
    "oracle/jdevimpl/webapp/faces/config/web-facesconfig_1_1.dtd";

  private static final String _IMAGE_NAME = "facesconfig.gif";
  /**
   * Each public ID pairs with the system ID below it: the pair maps a doctype to the node class,
   * and DtdRegistry maps the public ID to the system ID.
   */
  public static final String PUBLIC_ID_1_0 =
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN";

  static final String SYSTEM_ID_1_0 =  "http://java.sun.com/dtd/web-facesconfig_1_0.dtd";

  public static final String PUBLIC_ID_1_1 =
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN";

  static final String SYSTEM_ID_1_1 =  "http://java.sun.com/dtd/web-facesconfig_1_1.dtd";


  public FacesConfigAddin() {
    super();
  }

  // Override initialize to register Navigator/Editor/Explorer
  public void initialize() {
    // Explorer, palette item handler and menu listener are created only when the IDE builds a UI;
    // the remaining registrations run in either mode.
    if (Ide.getIdeArgs().getCreateUI()) {
      _facesConfigMenuListener = new FacesConfigMenuListener();
      // register main navigator node and prefered explorer and editor
      ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
      // The explorer is the nested FacesConfigExplorer, the editor is the same class
      // getEditorClass returns, and the icon comes from the shared cache in _sGetIcon.
      explorerMgr.register(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass,
                                                      facesConfigExplorerClass == null ? facesConfigExplorerClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigAddin$FacesConfigExplorer") : facesConfigExplorerClass,
                           getEditorClass(),
                           getTranslatedString("STRUCTURE_PANE_TITLE"),
                           _sGetIcon());
      VisualEditorItemHandler.registerItemHandler(getEditorClass());
    }
    // register document info for this node
    DocumentInfo info = new DocumentInfo(getTranslatedString("FACES_CONFIG_DOC_INFO"), null);

    // Each ternary resolves the node class once and stores it in the static field, so later lines
    // reuse the cached Class.
    info.setIcon(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass);
    XMLEditorAddin.register(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass,
                            "xml",
                            null,
                            false,
                            null,
                            false,
                            info);

    // The same DocumentInfo object is handed to both XMLEditorAddin and Recognizer.
    Recognizer.registerDocumentInfo(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass, info);

    EditorManager em = EditorManager.getEditorManager();
    // Without an editor manager, neither preferred layout nor the editor registration happens.
    if (em != null) {
      // register pref layout to open visual editor
      em.registerPreferredLayoutListener(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass,
                                         facesConfigEditorClass == null ? facesConfigEditorClass = loadClass("oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor") : facesConfigEditorClass,
                                         getTranslatedString("XML_EDITING_LAYOUT"),
                                         this);

      // register pref layout to open code editor
      em.registerPreferredLayoutListener(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass,
                                         codeEditorClass == null ? codeEditorClass = loadClass("oracle.ide.ceditor.CodeEditor") : codeEditorClass,
                                         getTranslatedString("XML_EDITING_LAYOUT"),
                                         this);

      // register this editor with the editor manager
      Class [] types = new Class[] {facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass};
      // Associates this addin, as the editor provider, with the node type only.
      EditorManager.getEditorManager().register(this, types);
    }

    // Recognizes documents by namespace plus root element, separately from the doctype mappings
    // that follow.
    XMLRecognizer.mapNamespaceElemToClass(FACES_CONFIG_NAMESPACE,
                                          "faces-config",
                                          facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass);

    // for Faces 1.0
    XMLRecognizer.mapDoctypeToClass(PUBLIC_ID_1_0,
                                    SYSTEM_ID_1_0,
                                    facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass);

    // for Faces 1.1
    XMLRecognizer.mapDoctypeToClass(PUBLIC_ID_1_1,
                                    SYSTEM_ID_1_1,
                                    facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass);
    // register DTDs for XML validation for toolbox...
    URL dtdURL = ClassLoaderUtils.getResource(_DTD_LOCATION_1_0);
    // Syntax checking against the DTD is registered only when the resource is found; the
    // DtdRegistry calls below run regardless of this check.
    if (dtdURL != null) {
      CheckSyntaxController.registerForDTDValidation(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass, dtdURL);
    }

    // Any exception is printed and swallowed so the remaining registrations still run.
    try {
      DtdRegistry.registerSystemId(SYSTEM_ID_1_0 , dtdURL, true, true);
      DtdRegistry.registerPublicId(PUBLIC_ID_1_0, SYSTEM_ID_1_0 );
    }
    catch(Exception exc) {
      exc.printStackTrace();
    }
    // register DTDs for XML validation for toolbox...
    dtdURL = ClassLoaderUtils.getResource(_DTD_LOCATION_1_1);
    // Repeats the same resource lookup and registration pattern for the 1.1 DTD.
    if (dtdURL != null) {
      CheckSyntaxController.registerForDTDValidation(facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass, dtdURL);
    }

    try {
      DtdRegistry.registerSystemId(SYSTEM_ID_1_1 , dtdURL, true, true);
      DtdRegistry.registerPublicId(PUBLIC_ID_1_1, SYSTEM_ID_1_1);
    }
    catch(Exception exc) {
      exc.printStackTrace();
    }




    // create/register metdata file
    URL url = (facesConfigAddinClass == null ? facesConfigAddinClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigAddin") : facesConfigAddinClass).getResource("metadata/facesconfig_metadata.xml");
    // Loads the metadata file relative to this class's package; if it fails to parse, only the
    // provider registration is skipped.
    try {
      StandaloneMetadataFile file = OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url);
      StandaloneMetadataFileRegistry registry = new StandaloneMetadataFileRegistry();
      registry.addStandaloneMetadataFile(file);

      // The new provider layers the single-file registry on top of the base metadata provider.
      StandaloneMetadataProvider smp = new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),registry);
      MetadataRegistry.getInstance().registerMetadataProvider(FACES_CONFIG_METADATA_PROVIDER_ID,smp);
    } catch (StandaloneMetadataFileException smfe) {
      smfe.printStackTrace();
    }

    // register ELVariablePrvider
    ELManager.getELManager().registerVariableProvider(ManagedBeanVariableProvider.getVariableProvider());

    NavigatorManager wnm = NavigatorManager.getWorkspaceNavigatorManager();
    // The listener added here is the one created in the UI branch above.
    if (wnm != null) {
      wnm.addContextMenuListener(_facesConfigMenuListener, null);
    }
  }

  // EditorAddin Methods
  public boolean isDuplicable() {
    // Editors of this type are not duplicated.
    return false;
  }

  public float getEditorWeight(Element e) {
    // Constant weight of 10 whatever the element is.
    return 10.0f;
  }

  public boolean isDefault() {
    return true;
  }
    
  /**
   * Shares the cached editor class with initialize.
   */
  public Class getEditorClass() {
    return facesConfigEditorClass == null ? facesConfigEditorClass = loadClass("oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor") : facesConfigEditorClass;
  }
    
  // methods related to Preferred Layout Listener
  public synchronized MenuSpec getMenuSpecification() {
    // Synchronized so concurrent callers see one MenuSpec, built on first call from the translated
    // label: stripMnemonic gives the display text and getMnemonicKeyCode gives the mnemonic key.
    if (_menuSpec == null) {
      String fullName = getTranslatedString("FACES_CONFIG_EDITOR_MENU");
      String name = StringUtils.stripMnemonic(fullName);
      Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(fullName));
      _menuSpec = new MenuSpec(name, mnemonic, _sGetIcon());
    }
     
    return _menuSpec;
  }

  /**
   * Layout properties are stored as strings, so Boolean.TRUE.toString() stores "true".
   */
  public void onInitializeLayout(PreferredLayoutEvent e) {
    Layout layout = e.getLayout();
    layout.setProperty("Layout.ShowPalette", Boolean.TRUE.toString());
    layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());
  }
    
  /**
   * Nothing happens on activation; only layout initialization sets properties.
   */
  public void onPreferredLayoutActivate(PreferredLayoutEvent e) {}
  
  
  /**
   * Registered as the explorer for the node class in initialize.
   */
  public static class FacesConfigExplorer extends XmlExplorer  {
    // XmlExplorer does everything we need
  }

  
  // utility methods
  public static String getTranslatedString(String key) {
    // The bundle is looked up on every call; a missing bundle returns a fixed message instead of
    // throwing.
    ResourceBundle rb = null;
    try {
      rb = ResourceBundle.getBundle("oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle");
    }
    catch (MissingResourceException mre) {
      return "bundle not found oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle";
    }
    
    try {
      return rb.getString(key);
    }
    catch (MissingResourceException mre) {
      // A missing key is returned wrapped in markers, e.g. key "FOO" gives "## FOO ##", so callers
      // never get null or an exception.
      return "## " + key + " ##";
    }
  }
  
  /**
   * Lazily creates one shared icon from the image resource found relative to this class; this
   * check is not synchronized.
   */
  private static Icon _sGetIcon() {
    if (_ICON == null) {
      Image image = ImageUtils.getImageResource(facesConfigAddinClass == null ? facesConfigAddinClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigAddin") : facesConfigAddinClass, _IMAGE_NAME);
      _ICON = (Icon) new ImageIcon(image);
    }
    return _ICON;
  }

  /**
   * Built once by getMenuSpecification.
   */
  private MenuSpec _menuSpec;
  private static Icon _ICON;
  
  /**
   * Class caches filled on first use by the ternaries through loadClass.
   */
  private static Class facesConfigAddinClass;
  private static Class facesConfigEditorClass;
  private static Class facesConfigNodeClass;
  private static Class facesConfigExplorerClass;
  private static Class codeEditorClass;
    
  
  private FacesConfigMenuListener _facesConfigMenuListener;

  /**
   * Turns a checked ClassNotFoundException into NoClassDefFoundError, so callers need no try
   * block.
   */
  static Class loadClass(String pClsName) {
    try {
      return Class.forName(pClsName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
