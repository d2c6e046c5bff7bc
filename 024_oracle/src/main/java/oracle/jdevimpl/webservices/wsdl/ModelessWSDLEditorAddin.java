/*
 * Plugs the visual WSDL design editor into the IDE for WSDL artifact nodes. initialize wires
 * everything up in one pass: the explorer and palette item handler, XML document registration,
 * preferred-layout listening and editor registration, the WSDL, SOAP, HTTP, MIME and schema
 * metadata files, and the editor's context-menu controller. When a layout is first prepared for
 * this editor, onInitializeLayout turns on the palette and the inspector. The menu specification
 * for the Design tab is built lazily and then cached.
 */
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

/**
 * Registers the WSDL design editor with the IDE: explorer, editor
 * manager, layout preferences, metadata and the editor context menu.
 */

public class ModelessWSDLEditorAddin
  extends EditorAddin
  implements PreferredLayoutListener
{
  /**
   * Key under which the WSDL metadata provider is registered with the global metadata registry.
   */
  public static final String WSDL_METADATA_PROVIDER_ID = "WSDL_METADATA";
  private MenuSpec _menuSpec;
  private static final HelpInfo _HELP_INFO =
    new HelpInfo("f1_wsdleditor_html");
  private static final XMLHelpSupport _helpSupport =
    new XMLHelpSupport();

  public ModelessWSDLEditorAddin()
  {
  }

  public void initialize()
  {
    //register this file as a supported editor on the IDE Node
    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // The explorer for WSDL artifact nodes is the nested WSDLExplorer, paired with this editor
    // class under the Design label.
    explorerMgr.register(WSDLArtifactNode.class,
                         WSDLExplorer.class,
                         this.getEditorClass(),
                         "Design",
                         null );

    VisualEditorItemHandler.registerItemHandler(this.getEditorClass());

    //register this file as a supported metadata file, and pass required arguments
    DocumentInfo info = new DocumentInfo("Web Services Node", null);

    //Node icon
    info.setIcon(WSDLArtifactNode.class);

    // Registers WSDL artifact nodes as lazily loadable XML documents, with info (label and node
    // icon) as the fallback document info.
    XMLEditorAddin.register(WSDLArtifactNode.class, "xml", null,
                            /* markEmpty = */ false,
                            null,
                            /* lazyLoadable = */ true,
                            /* fallbackInfo = */ info);

    //Linking the editor to the ide by passing required arguments.
    EditorManager em = EditorManager.getEditorManager();
    // Layout listening and editor registration are skipped when no editor manager is available.
    if (em != null)
    {
      em.registerPreferredLayoutListener(WSDLArtifactNode.class,
                                         this.getEditorClass(),
                                         "Xml Editing",
                                         this);
      em.registerPreferredLayoutListener(WSDLArtifactNode.class,
                                         this.getEditorClass(),
                                         "Xml Editing",
                                         this);
      em.register(this, new Class[]{ WSDLArtifactNode.class });
    } // end if
    // Each URL is resolved as a class-path resource under metadata/ relative to this class's
    // package; getResource returns null for a file that is not found.
    registerMetadata(new URL[] { ModelessWSDLEditorAddin.class.
                                 getResource("metadata/wsdl_metadata.xml"),
                                 ModelessWSDLEditorAddin.class.
                                 getResource("metadata/soap_metadata.xml"),
                                 ModelessWSDLEditorAddin.class.
                                 getResource("metadata/soap12_metadata.xml"),
                                 ModelessWSDLEditorAddin.class.
                                 getResource("metadata/http_metadata.xml"),
                                 ModelessWSDLEditorAddin.class.
                                 getResource("metadata/mime_metadata.xml"),
                                 ModelessWSDLEditorAddin.class.
                                 getResource("metadata/XmlSchemaMetadata.xml") } );
    // add context menu to editor
    ContextMenu editorMenu = EditorManager.getEditorManager().getContextMenu();
    // Attaches a WSDLController to the shared editor context menu.
    XmlController.registerXmlController( new WSDLController(), editorMenu );
  }
 
  private void registerMetadata(URL[] metadataURLs)
  {
    
 //register metadata for WSDL and WSDL support in the IDE 
     try {     
       // A single registry collects every metadata file. After each file is added, a new provider
       // layered on the base metadata provider and reading this registry is registered under
       // WSDL_METADATA_PROVIDER_ID. The provider from the last pass is therefore built after all
       // files are in the registry.
       StandaloneMetadataFileRegistry registry = new StandaloneMetadataFileRegistry();
       
       for(int i = 0; i< metadataURLs.length; i++){
         StandaloneMetadataFile file = OracleStandaloneMetadataFactory.createStandaloneMetadataFile(metadataURLs[i]);
         registry.addStandaloneMetadataFile(file);
       	 StandaloneMetadataProvider provider = new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(), registry);
         MetadataRegistry.getInstance().registerMetadataProvider(WSDL_METADATA_PROVIDER_ID, provider);
	 }
     }catch (StandaloneMetadataFileException smfe){
       // A file that fails to load ends the loop, so the URLs after it are not added; the error is
       // only printed.
       smfe.printStackTrace();	
     }
  }

  public boolean isDuplicable()
  {
    return false;
  }

  public boolean isDefault()
  {
    return true;
  }

  public Class getEditorClass()
  {
    return ModelessWSDLEditor.class; // class to use for this editor
  }

  /**
   * Menu specification for the "Design" editor tab.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    // Created on the first call and reused afterwards; synchronized so that concurrent first calls
    // build only one MenuSpec.
    if (_menuSpec == null)
    {
      final String fullName = "&Design";
      // In "&Design" the ampersand marks D as the mnemonic, so the display name becomes "Design"
      // and the key code is the one for D.
      final String name = StringUtils.stripMnemonic(fullName);
      final Integer mnemonic =
        new Integer(StringUtils.getMnemonicKeyCode(fullName));

      _menuSpec = new MenuSpec(name, mnemonic, null);
    } // end if

    return _menuSpec;
  }


  /**
   * This sets up the IDE layout preferences for an editor window.
   */
  public void onInitializeLayout(PreferredLayoutEvent layoutEvent)
  {
    // Palette and inspector are both switched on, as the string "true", whenever a layout for this
    // editor is initialized.
    Layout layout = layoutEvent.getLayout();
    // show the palette
    layout.setProperty("Layout.ShowPalette",
                       Boolean.TRUE.toString());
    // show the inspector
    layout.setProperty("Layout.ShowInspector",
                       Boolean.TRUE.toString());
  }

  public void onPreferredLayoutActivate(PreferredLayoutEvent layoutEvent)
  {
    /* nothing to do - everything's handled in onInitializeLayout */
  }

  /**
   * Explorer class registered for WSDL artifact nodes in initialize; all of its behavior comes
   * from XmlExplorer.
   */
  public static class WSDLExplorer
    extends XmlExplorer
  {
    // no implementation required
  }

  /**
   * Gets the palette gui, and updates it so that the newest palettes are
   * added.
   */
  private void _updatePalette(Context c)
  {
    // Looks up the component-palette GUI of the node's XML context; a null context or a missing
    // GUI leaves the palette untouched.
    JDevPaletteGui gui =
      (JDevPaletteGui)_getGui(_getXmlContext(c),
                              XmlUsage.COMPONENT_PALETTE);
    if (gui != null)
    {
      gui.showPalettePages();
    } // end if
  }

  /**
   * Returns null when there is no XML context, instead of calling into it.
   */
  private static XmlGui _getGui(JDevXmlContext xmlContext,
                                XmlUsage usage)
  {
    XmlGui gui = null;

    if (xmlContext != null)
    {
      gui = xmlContext.getGui(usage);
    } // end if

    return gui;
  }

  private JDevXmlContext _getXmlContext(Context c)
  {
    // A null IDE context yields a null XML context, which _getGui then treats as having no GUI.
    if (c == null)
    {
      return null;
    } // end if
      return JDevXmlContext.getXmlContext(c);
  }
}
