package oracle.jdevimpl.webservices.wsdl;

import java.net.URL;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.addin.help.XMLHelpSupport;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.XmlController;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.DocumentInfo;
import oracle.ide.util.MenuSpec;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;

public class ModelessWSDLEditorAddin extends EditorAddin implements PreferredLayoutListener {
  public static final String WSDL_METADATA_PROVIDER_ID = "WSDL_METADATA";
  private MenuSpec _menuSpec;
  private static final HelpInfo _HELP_INFO = new HelpInfo("f1_wsdleditor_html");
  private static final XMLHelpSupport _helpSupport = new XMLHelpSupport();

  public void initialize() {
    // Register explorer
    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // The explorer is tied to this editor and appears under the "Design" name, matching the menu
    // label below.
    explorerMgr.register(WSDLArtifactNode.class, WSDLExplorer.class, getEditorClass(), "Design", null);

    // Register editor
    VisualEditorItemHandler.registerItemHandler(getEditorClass());
    
    // For palette and inspector use, tweak XmlEditorAddin
    DocumentInfo info = new DocumentInfo("Web Services Node",null);
    info.setIcon(WSDLArtifactNode.class);
    // Registers the node type with the XML editor addin so the palette and inspector work for WSDL
    // nodes.
    XMLEditorAddin.register(WSDLArtifactNode.class, "xml", null, false,
                            null, true, info);

    // Register as provider for WSDLArtifactNode objects
    EditorManager em = EditorManager.getEditorManager();
    if (em != null) {

      em.registerPreferredLayoutListener(WSDLArtifactNode.class,
                                         getEditorClass(),
                                         "Xml Editing", this);
      em.registerPreferredLayoutListener(WSDLArtifactNode.class,
                      getEditorClass(),
                      "Xml Editing", this);

      // Makes this addin the editor for WSDLArtifactNode.
      em.register(this, new Class[]{WSDLArtifactNode.class});
    }

    // Register wsdl metadata
    URL[] metadata = new URL[]{
      ModelessWSDLEditorAddin.class.getResource("metadata/wsdl_metadata.xml"),
      ModelessWSDLEditorAddin.class.getResource("metadata/soap_metadata.xml"),
      ModelessWSDLEditorAddin.class.getResource("metadata/soap12_metadata.xml"),
      ModelessWSDLEditorAddin.class.getResource("metadata/http_metadata.xml"),
      ModelessWSDLEditorAddin.class.getResource("metadata/mime_metadata.xml"),
      ModelessWSDLEditorAddin.class.getResource("/oracle/jdevimpl/xml/schema/XmlSchemaMetadata.xml")
    };
    // Metadata for WSDL and its SOAP, SOAP 1.2, HTTP and MIME bindings, plus XML Schema, all under
    // WSDL_METADATA_PROVIDER_ID.
    registerMetadata(metadata);

    // Register controllers
    ContextMenu editorMenu = EditorManager.getEditorManager().getContextMenu();
    XmlController.registerXmlController(new WSDLController(), editorMenu);
  }

  private void registerMetadata(URL[] url) {
    try {
      StandaloneMetadataFileRegistry registry =
        new StandaloneMetadataFileRegistry();
      for (int i = 0; i < url.length; i++) {
        StandaloneMetadataFile file =
          OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url[i]);
        registry.addStandaloneMetadataFile(file);

        // All providers wrap the same registry, which grows each pass, so the provider registered
        // last under this id covers every file added.
        StandaloneMetadataProvider provider =
          new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),
                                         registry);
        MetadataRegistry.getInstance().registerMetadataProvider(WSDL_METADATA_PROVIDER_ID, provider);

      }
    }
    catch (StandaloneMetadataFileException smfe) {
      // A file that fails to load ends the loop, so no later file in the array is added.
      smfe.printStackTrace();
    }

  }

  public boolean isDuplicable() { return false; }
  public boolean isDefault() { return true; }
  public Class getEditorClass() { return ModelessWSDLEditor.class; }

  /**
   * Synchronized so only one MenuSpec is ever built and cached.
   */
  public synchronized MenuSpec getMenuSpecification() {
    if (_menuSpec == null) {
      // The & marks the mnemonic: "&Design" gives the label "Design" with D as its mnemonic key.
      String fullName = "&Design";
      String name = StringUtils.stripMnemonic(fullName);
      Integer mnemonic =
        new Integer(StringUtils.getMnemonicKeyCode(fullName));
      _menuSpec = new MenuSpec(name, mnemonic, null);
    }

    return _menuSpec;
  }

  /**
   * New layouts for this editor start with the palette and inspector shown.
   */
  public void onInitializeLayout(PreferredLayoutEvent e) {
    Layout layout = e.getLayout();
    layout.setProperty("Layout.ShowPalette", Boolean.TRUE.toString());
    layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());
  }

  public void onPreferredLayoutActivate(PreferredLayoutEvent e) 
  {
  }


  public static class WSDLExplorer extends XmlExplorer {
  }

// Refresh the gui component in the palette
  private void _updatePalette(Context c) {
    JDevXmlContext xctxt = _getXmlContext(c);
    JDevPaletteGui gui =
      (JDevPaletteGui)_getGui(xctxt, XmlUsage.COMPONENT_PALETTE);

    if (gui != null) {
      gui.showPalettePages();
    }
  }

  private static XmlGui _getGui(JDevXmlContext xmlContext,
                                XmlUsage usage) {
    XmlGui gui = null;

    if (xmlContext != null) {
      gui = xmlContext.getGui(usage);
    }

    return gui;
  }

  private JDevXmlContext _getXmlContext(Context c) {
    // A null context yields null, and _getGui then returns null, so _updatePalette does nothing.
    if (c == null) {
      return null;
    }

    return JDevXmlContext.getXmlContext(c);
  }


}
