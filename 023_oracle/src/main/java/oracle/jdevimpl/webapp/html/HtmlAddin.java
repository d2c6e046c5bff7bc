/*
 * Registers HTML and XHTML editing support with the IDE at startup: default editor options, an
 * options panel, web-editing layouts, content factories, known document type IDs with their
 * bundled DTDs, editor registrations for .html, .htm and .xhtml, context-menu controllers,
 * data-transfer handlers and a nested wizard. initialize does this work and registers the instance
 * as an IDE listener, so addinsLoaded runs afterwards to make the HTML palette page the default
 * for every HTML extension and attach the metadata schema, then unregisters itself. The classes
 * involved are loaded by name through loadClass and cached in static fields that both methods
 * share.
 */
package oracle.jdevimpl.webapp.html;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeAdapter;
import oracle.ide.IdeEvent;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.palette.PaletteManager;
import oracle.ide.panels.Navigable;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.EditorOptions;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.common.ContextMenuListenerManager;
import oracle.jdevimpl.webapp.common.FormControlsFixerRegistry;
import oracle.jdevimpl.webapp.common.ImportDataCallbackRegistry;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferPluginFactoryRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.DocumentFragmentProvider2Registry;
import oracle.jdevimpl.webapp.common.datatransfer.Operation;
import oracle.jdevimpl.webapp.common.datatransfer.OperationFactoryRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.TableSelectionDocumentFragmentProvider;
import oracle.jdevimpl.webapp.common.datatransfer.TableTransferableProvider;
import oracle.jdevimpl.webapp.common.datatransfer.TransientStatusOperation;
import oracle.jdevimpl.webapp.editor.html.FormIdeController;
import oracle.jdevimpl.webapp.editor.html.MenuIdeController;
import oracle.jdevimpl.webapp.editor.html.table.TableIdeController;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;
import oracle.jdevimpl.webapp.metadata.annotations.HtmlResourceBundle;
import oracle.jdevimpl.webapp.model.content.ContentFactoryRegistry;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.html.HTMLContentFactory;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizardManager;

public class HtmlAddin extends IdeAdapter implements Addin {
  
  /**
   * Lazily filled class caches: each use site tests the field, calls loadClass on first use and
   * stores the result, so a class is resolved by name at most once per field.
   */
  private static Class metadataUtilsClass;
  private static Class editorOptionsPanelClass;
  private static Class codeEditorClass;
  private static Class xhtmlSourceNodeClass;
  private static Class htmlSourceNodeClass;
  /**
   * Used as the key for every data-transfer, import and form-fixer registration in initialize.
   */
  private static Class htmlXmlModelClass;
  private static Class tableDataTransferPluginClass;
  public HtmlAddin() { super(); }
  /**
   * Builds a new two-element array with the HTML node class first and the XHTML node class second,
   * loading and caching both on the first call; initialize and addinsLoaded both use it.
   */
  public static Class[] getHtmlSourceNodeClasses() {
    Class[] types =
    { htmlSourceNodeClass != null ? htmlSourceNodeClass :
      (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")),
      xhtmlSourceNodeClass != null ? xhtmlSourceNodeClass :
      (xhtmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.XHtmlSourceNode")) };
    return types;
  }

  /**
   * Runs the startup registrations in sequence; a missing class makes loadClass throw
   * NoClassDefFoundError, which ends initialization at that point.
   */
  public void initialize() {
    ClientSetting setting = ClientSetting.findOrCreate("oracle.j2ee");
    // Stores default options only when none exist, so options already saved under this key are
    // kept.
    if (!setting.hasData("WebappEditorOptions")) {
      setting.putData("WebappEditorOptions", new EditorOptions());
    }
    String navigableName = WebappArb.getString(WebappArb.EDITOR_PANEL_NAME);
    Class optionsPanelClass = editorOptionsPanelClass != null ? editorOptionsPanelClass : (editorOptionsPanelClass = loadClass("oracle.jdevimpl.webapp.EditorOptionsPanel"));
    new Navigable(navigableName, optionsPanelClass);

    Class[] types = getHtmlSourceNodeClasses();

    EditorManager editorManager = EditorManager.getEditorManager();
    PreferredLayoutListener layoutListener =
      CommonAddin.getWebEditingLayoutListener();

    // Without an editor manager the layout registration is skipped, but the rest of the setup
    // still runs.
    if (editorManager != null) {
      // Both source node classes get the same "Web Editing" layout listener for the code editor.
      for (int i = 0; i < types.length; i++) {
        editorManager.registerPreferredLayoutListener(types[i],
          codeEditorClass != null ? codeEditorClass :
          (codeEditorClass = loadClass("oracle.ide.ceditor.CodeEditor")),
          "Web Editing",
          layoutListener);
      }
    }
    // Separate factory instances serve the null key and the XHTML namespace key.
    ContentFactoryRegistry.registerContentFactory((String)null,
      new HTMLContentFactory());
    ContentFactoryRegistry.registerContentFactory("http://www.w3.org/1999/xhtml",
      new HTMLContentFactory());
    // register known document types
    NamespaceManager.getInstance().registerHtmlPublicID("-//IETF//DTD HTML 2.0//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD HTML 3.2 Final//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD HTML 4.01 Transitional//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD HTML 4.01//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD HTML 4.01 Frameset//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD XHTML 1.0 Transitional//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD XHTML 1.0 Strict//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD XHTML 1.0 Frameset//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD XHTML 1.1//EN");
    NamespaceManager.getInstance().registerHtmlPublicID("-//W3C//DTD XHTML 1.1 plus MathML 2.0 plus SVG 1.1//EN");

    // register dtd's
    try {
      // Mapping is two-step: each public ID maps to a W3C system URL, and the system IDs below map
      // those URLs to DTD resources bundled on the classpath.
      DtdRegistry.registerPublicId("-//W3C//DTD HTML 4.01//EN",
                                   "http://www.w3.org/TR/html4/strict.dtd");
      DtdRegistry.registerPublicId("-//W3C//DTD HTML 4.01 Transitional//EN",
                                   "http://www.w3.org/TR/html4/loose.dtd");
      DtdRegistry.registerPublicId("-//W3C//DTD HTML 4.01 Frameset//EN",
                                   "http://www.w3.org/TR/html4/frameset.dtd");
      
      DtdRegistry.registerPublicId("-//W3C//DTD XHTML 1.0 Strict//EN",
                                   "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd");
      DtdRegistry.registerPublicId("-//W3C//DTD XHTML 1.0 Transitional//EN",
                                   "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");
      DtdRegistry.registerPublicId("-//W3C//DTD XHTML 1.0 Frameset//EN",
                                   "http://www.w3.org/TR/xhtml1/DTD/xhtml1-frameset.dtd");
      
      DtdRegistry.registerPublicId("-//W3C//DTD XHTML 1.1//EN",
                                   "http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd");
      DtdRegistry.registerSystemId("http://www.w3.org/TR/html4/loose.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/loose.dtd");
      DtdRegistry.registerSystemId("http://www.w3.org/TR/html4/strict.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/strict.dtd");
      DtdRegistry.registerSystemId("http://www.w3.org/TR/html4/frameset.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/frameset.dtd");
      
      // The XHTML system IDs use the overload with two extra true flags, unlike the HTML 4.01 ones
      // above.
      DtdRegistry.registerSystemId("http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/xhtml1-transitional.dtd",
                                   true, true);
      DtdRegistry.registerSystemId("http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/xhtml1-strict.dtd",
                                   true, true);
      DtdRegistry.registerSystemId("http://www.w3.org/TR/xhtml1/DTD/xhtml1-frameset.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/xhtml1-frameset.dtd",
                                   true, true);
    
      DtdRegistry.registerSystemId("http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/xhtml11.dtd",
                                   true, true);
    }
    catch (DtdRegistry.DuplicateSystemIdException exc) {
      // All DTD registrations share this one try, so the first duplicate skips every later
      // registration in the block; initialization then continues below.
      exc.printStackTrace();
    }
    
    // XHTML nodes get a document-info entry with a localized label, while HTML nodes are
    // registered with the code editor as the HTML type.
    Recognizer
      .registerDocumentInfo(xhtmlSourceNodeClass != null ? xhtmlSourceNodeClass :
        (xhtmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.XHtmlSourceNode")),
        new DocumentInfo(WebappArb.getString(WebappArb.XHTML_LABEL), null));
    CodeEditor.registerNodeType(htmlSourceNodeClass != null ? htmlSourceNodeClass :
      (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")),
      CodeEditor.TYPE_HTML);
    // .html and .htm are registered with identical arguments on the HTML node class; .xhtml uses
    // the shorter overload on the XHTML node class.
    XMLEditorAddin.register(htmlSourceNodeClass != null ? htmlSourceNodeClass :
      (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")),
                            ".html", null, true, null, false, null, true, true, false);
    XMLEditorAddin.register(htmlSourceNodeClass != null ? htmlSourceNodeClass :
      (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")),
                            ".htm", null, true, null, false, null, true, true, false);
    XMLEditorAddin.register(xhtmlSourceNodeClass != null ? xhtmlSourceNodeClass :
      (xhtmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.XHtmlSourceNode")),
                            ".xhtml", null, true, null, true);
    
    // Table and form controllers set up their dynamic menu providers; all three controllers, the
    // menu one included, are then added as context-menu listeners.
    TableIdeController.getInstance().initializeDynamicMenuProvider();
    FormIdeController.getInstance().initializeDynamicMenuProvider();
    ContextMenuListenerManager.getContextMenuListenerManager()
      .addContextMenuListener(TableIdeController.getInstance());
    ContextMenuListenerManager.getContextMenuListenerManager()
      .addContextMenuListener(FormIdeController.getInstance());
    ContextMenuListenerManager.getContextMenuListenerManager()
      .addContextMenuListener(MenuIdeController.getInstance());

    // The data-transfer registrations below are all keyed by the HTML XML model class.
    OperationFactoryRegistry
      .registerOperationFactory(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
        new OperationFactory() {
          // Returns the shared immutable empty list for every context and transferable.
          public List
            createRelevantOperations(XmlContext context,
                            ExtendedTransferable transferable) {
            return Collections.EMPTY_LIST;
          }
        });
    ImportDataCallbackRegistry
      .registerImportDataCallback(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
        new HeadContentCallback());
    FormControlsFixerRegistry.
      getFormControlsFixerRegistry()
      .registerCallback(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
        new FormControlsCallback());

    // The table plugin factory is built reflectively from the plugin class.
    DataTransferPluginFactoryRegistry.registerDataTransferPluginFactory(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
      TransferUtils.createReflectivePluginFactory(tableDataTransferPluginClass != null ? tableDataTransferPluginClass :
        (tableDataTransferPluginClass = loadClass("oracle.jdevimpl.webapp.common.datatransfer.TableDataTransferPlugin"))));
    SelectionTransferableRegistry.registerSelectionTransferableProvider(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
      new TableTransferableProvider());
    DocumentFragmentProvider2Registry.registerDocumentFragmentProvider(htmlXmlModelClass != null ? htmlXmlModelClass :
      (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
      new TableSelectionDocumentFragmentProvider());

    // A second operation factory is registered for the same model class key.
    OperationFactoryRegistry
      .registerOperationFactory(htmlXmlModelClass != null ? htmlXmlModelClass :
        (htmlXmlModelClass = loadClass("oracle.jdevimpl.webapp.html.HtmlXmlModel")),
        new OperationFactory() {
          public List
            createRelevantOperations(XmlContext context,
                            ExtendedTransferable transferable) {
            // Each call returns a new immutable single-element list holding a fresh anonymous
            // operation.
            return Collections.singletonList(

              new TransientStatusOperation() {
              public void process() {
                  }
              });
              
          }
        });

    // Lets addinsLoaded run once the IDE reports that all add-ins are loaded; that method removes
    // the listener again.
    Ide.addIdeListener(this);

    // register nested wizards.
    NestedWizardManager.getNestedWizardManager().registerNestedWizard(new HtmlWizard());

  }
  /**
   * Reads the registered extensions for both HTML node classes twice: first for palette defaults,
   * then with matchIfEqual false for schema registration.
   */
  @Override
  public void addinsLoaded(IdeEvent event) {
    Class[] classes = getHtmlSourceNodeClasses();
    boolean matchIfEqual = true;
    // The cast fails with ClassCastException if the settings entry holds another type, and a
    // missing entry gives a NullPointerException.
    Set extensionSet = 
      ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options")).
        getNodeExtensions(classes, matchIfEqual);
    Iterator extensions = extensionSet.iterator();
    PaletteManager paletteMngr = PaletteManager.getPaletteManager();
    String defaultPageName = new HtmlResourceBundle().getString(HtmlResourceBundle.HTML_COMMON_DISPLAY_NAME_KEY);
    while(extensions.hasNext()) {
      String ext = (String)extensions.next();
      // Drops the first character before naming the palette page, so an extension such as ".html"
      // becomes "html".
      ext = ext.substring(1);
      // The default page name comes from the HTML resource bundle's common display name.
      paletteMngr.setPageAsDefault(ext, defaultPageName);
    }

    // Class.getResource resolves the relative name against the package of the metadata utilities
    // class, and returns null when the file is absent.
    URL schemaURL = 
      (metadataUtilsClass != null ? metadataUtilsClass :
        (metadataUtilsClass = loadClass("oracle.jdevimpl.webapp.metadata.MetadataUtils"))).getResource("WebAppMetadata.xsd");
    // Without the schema resource, the second extension query and all schema registrations are
    // skipped.
    if (schemaURL != null) {
      matchIfEqual = false;
      extensionSet = 
        ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options")).
          getNodeExtensions(classes, matchIfEqual);
      extensions = extensionSet.iterator();
      while(extensions.hasNext()) {
        String ext = (String)extensions.next();
        // Unlike the palette loop, the extension string is passed unchanged, without stripping its
        // first character.
        MetadataSchemaRegistry.getInstance().registerSchema(schemaURL, ext);
      }
    }
    
    // Removing the listener makes this a one-time step, so later add-in loaded events are ignored.
    Ide.removeIdeListener(this);
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError carrying the same message,
   * so callers inside field initializers and expressions need no try block.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
