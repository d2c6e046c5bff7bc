/*
 * Sets up shared editing support for the web page editors when the IDE loads this addin. On class
 * load, a system flag can register a test device class with two reference devices, plus a hook
 * that tags HTML and XHTML models with that class. Class load also always builds one layout
 * listener that opens the palette and inspector and forwards layout events to the JSP layout
 * listeners. The constructor creates the helper supports and an operation factory. initialize()
 * must run afterwards to start those helpers and register context menus, shortcut keys, editor
 * controllers and extensions, data transfer plugins, drop handling and a URL type converter.
 */
package oracle.jdevimpl.webapp.common.addins;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.bali.xml.grammar.util.SimpleTypeConverter;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.XmlController;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.net.URLFactory;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdeveloper.jsp.JspLayoutManager;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdevimpl.webapp.common.ContextMenuListenerManager;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferPluginFactoryRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.DocumentFragmentProvider2Registry;
import oracle.jdevimpl.webapp.common.datatransfer.OperationFactoryRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.TransferableContextFragmentProvider;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertFormatedTextOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertPreFormatedTextOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.InsertStringAsMarkupOperation;
import oracle.jdevimpl.webapp.common.datatransfer.operation.URLToNodeOperation;
import oracle.jdevimpl.webapp.controller.IdeController;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.ViewShowSupport;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.dnd.TransferableContextDropExtension;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtensionRegistry;
import oracle.jdevimpl.webapp.editor.html.toolbar.ToolbarIdeCommands;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.html.XHtmlSourceNode;

public final class CommonAddin implements Addin
{

  /** use this field to show/hide the device registry */
  private static boolean DEVICE_REGISTRY_TESTING_ENABLED = Boolean.getBoolean("test.devices");

  /**
   * Assigned in the static block, so it exists before any instance does; every caller of
   * getWebEditingLayoutListener gets this same single listener.
   */
  private static final PreferredLayoutListener _layoutListener;

  public static PreferredLayoutListener getWebEditingLayoutListener()
  {
      return _layoutListener;
  }

    /**
     * This is the name of the Web editing layout used by the page family addins.
     */
    public static final String WEB_EDITING_LAYOUT_BASE_NAME = "Web Editing";

  /**
   * The device registration runs only with the test flag, but the assignment of _layoutListener at
   * the end runs on every class load, as the final field requires.
   */
  static
  {
    if (DEVICE_REGISTRY_TESTING_ENABLED)
    {
      String deviceClassID = "Mozilla";
      // Properties of the device class: its display name, the resource bundle for its text, and an
      // icon key.
      HashMap deviceProps = new HashMap();
      deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_NAME,"Browser");
      deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE, new HtmlArb());
      deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY,
                      new Integer(28));

      // The class is added first, then each reference device, then that device's properties; each
      // call is keyed by the class ID and the device name.
      DeviceRegistry.getRegistry().addDeviceClass(deviceClassID, deviceProps);
      DeviceRegistry.getRegistry().addReferenceDevice(deviceClassID,"Mozilla 1.6");
      DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceClassID,
                                                          "Mozilla 1.6",
                                                          DeviceRegistry.KEY_DEVICE_USER_AGENT,
                                                          "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.6) Gecko/20040113 MultiZilla/1.6.4.0b");
      DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceClassID,
                                                          "Mozilla 1.6",
                                                          DeviceRegistry.KEY_DEVICE_STYLE_SHEET,
                                                          "body {background-color: yellow;}");

      // Besides a user agent and a style sheet, this second reference device also gets a fixed
      // size of 100 by 200.
      DeviceRegistry.getRegistry().addReferenceDevice(deviceClassID,"IE 6.0");
      DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceClassID,
                                                          "IE 6.0",
                                                          DeviceRegistry.KEY_DEVICE_USER_AGENT,
                                                          "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
      DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceClassID,
                                                                "IE 6.0",
                                                                DeviceRegistry.KEY_DEVICE_SIZE,
                                                                new Dimension(100, 200));
      DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceClassID,
                                                          "IE 6.0",
                                                          DeviceRegistry.KEY_DEVICE_STYLE_SHEET,
                                                          "body {background-color: blue;}");

      // Runs for each XmlContext set up after registration; only web app models whose IDE document
      // is exactly an HTML or XHTML source node get a device class.
      XmlContextSetupHook deviceCategoryHook = new XmlContextSetupHook()
      {
        public void setup(XmlContext context)
        {
          if (context.getModel() instanceof WebAppXmlModel)
          {
            WebAppXmlModel webAppModel = (WebAppXmlModel) context.getModel();
            if(testIfIneterested(webAppModel) == true)
            {
              webAppModel.getDocument().getDocumentElement();
              String deviceClass = determeneDeviceClass(webAppModel);
              webAppModel.setDeviceClass(deviceClass);
            }
            // else not applicable
          }
        }

        private boolean testIfIneterested(WebAppXmlModel webAppModel)
        {
          // Assumes the model's context is a JDevXmlContext; any other context type throws
          // ClassCastException at this cast.
          JDevXmlContext context = (JDevXmlContext) webAppModel.getContext();
          XMLSourceNode sourceNode = context.getIdeDocument();
          // This is an exact class comparison, not instanceof, so a subclass of either source node
          // type returns false.
          if (sourceNode.getClass() == HtmlSourceNode.class
              ||
              sourceNode.getClass() == XHtmlSourceNode.class)
          {
            return true;
          }
          else
          {
            return false;
          }
        }

        // Ignores the model and always returns "Browser", the same name given to the device class
        // above.
        private String determeneDeviceClass(WebAppXmlModel webAppModel)
        {
          return "Browser";
        }
      };

      // Without the test flag this hook is never registered, so it sets no device class in normal
      // runs.
      XmlContext.registerSetupHook(deviceCategoryHook);
    }

    _layoutListener = new PreferredLayoutListener()
      {
          public void onInitializeLayout(PreferredLayoutEvent e)
          {
              // show inspector and palette
              Layout layout = e.getLayout();
              // The properties are stored as the string "true", not as Boolean objects.
              layout.setProperty("Layout.ShowPalette", Boolean.TRUE.toString());
              layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());

              // Give any registered listeners a chance to modify the JSP layout as well
              PreferredLayoutListener listeners[] = 
                JspLayoutManager.getInstance().getPreferredLayoutListeners();
              // Each JSP layout listener runs inside its own try block, so an exception from one
              // is printed and the remaining listeners still run.
              for (int i=0; i<listeners.length; i++)
              {
                try
                {
                  listeners[i].onInitializeLayout(e);
                }
                catch (Exception ex)
                {
                  ex.printStackTrace();
                }                
              }
          }

          public void onPreferredLayoutActivate(PreferredLayoutEvent e)
          {
            // Give any registered listeners a chance to modify the JSP layout when it is re-activated as well.
            // that is, not just whenever it is first created (see above).
            PreferredLayoutListener listeners[] = 
              JspLayoutManager.getInstance().getPreferredLayoutListeners();
            // Uses the same per-listener isolation as onInitializeLayout. The palette and
            // inspector properties are not set here, so they apply only when a layout is first
            // created.
            for (int i=0; i<listeners.length; i++)
            {
              try
              {
                listeners[i].onPreferredLayoutActivate(e);
              }
              catch (Exception ex)
              {
                ex.printStackTrace();
              }
            }
          }
      };

  }

  /**
   * These helpers are created in the constructor and started in initialize(), which assumes every
   * field is already set.
   */
  private PreferenceSupport m_PreferenceSupport;
  private FindInExplorerSupport m_FindInExplorerSupport;
  private OpenReferencedFileSupport m_OpenReferencedFileSupport;
  private InsertHtmlJspSupport m_InsertHtmlJspSupport;
  private BindOrNavigateSupport m_BindOrNavigateSupport;
  /**
   * Built once per addin instance and registered for WebAppXmlModel in initialize().
   */
  private OperationFactory m_CommonOperationFactory;

  public CommonAddin()
  {
    initializeFields();
  }

  /**
   * Must run after construction. It starts each helper in a fixed order, then registers the shared
   * menus, keys, controllers and extensions with the global IDE registries.
   */
  public void initialize()
  {
    m_PreferenceSupport.initialize();
    m_FindInExplorerSupport.initialize();
    m_OpenReferencedFileSupport.initialize();
    m_InsertHtmlJspSupport.initialize();
    m_BindOrNavigateSupport.initialize();

    // register context menu providers
    {
      // The editor context menu and the explorer context menu both receive the same delegating
      // listener, scoped to the XmlSelectionElement class, which is loaded by name.
      ContextMenu contextMenu = EditorManager.getEditorManager().getContextMenu();
      ContextMenuListener contextMenuListener =
        ContextMenuListenerManager.getContextMenuListenerManager().getDelegatingContextMenuListener();
      contextMenu.addContextMenuListener(
        contextMenuListener,
        loadClass("oracle.bali.xml.gui.jdev.selection.XmlSelectionElement"));
    }

    {
      ContextMenu contextMenu = ExplorerManager.getExplorerManager().getContextMenu();
      ContextMenuListener contextMenuListener =
        ContextMenuListenerManager.getContextMenuListenerManager().getDelegatingContextMenuListener();
      contextMenu.addContextMenuListener(
        contextMenuListener,
          loadClass("oracle.bali.xml.gui.jdev.selection.XmlSelectionElement"));
    }

    // touch the actions in ToolbarIdeCommands so that they get loaded
    Object resetAction = ToolbarIdeCommands.boldAction;
    // Reading these static fields forces ToolbarIdeCommands to load and initialize; the values
    // themselves are discarded.
    resetAction = ToolbarIdeCommands.italicAction;
    resetAction = ToolbarIdeCommands.underlineAction;
    resetAction = ToolbarIdeCommands.refreshAction;
    
    // register shortcut keys
    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
    // The accelerator file is resolved as a resource through this class's loader; the path matches
    // EditorKeys.ACCELERATORS_FILE.
    ClassLoader cl = this.getClass().getClassLoader();
    registry.addAcceleratorDefinitionFile(cl,
      "oracle/jdevimpl/webapp/common/addins/accelerators.xml");

    LocatableSupport.init();

    ContextMenu editorMenu =
      EditorManager.getEditorManager().getContextMenu();

    // Register controllers for the individual editors
    XmlController.registerXmlController(new IdeController(WebAppEditor.WEBAPP_LAYOUT_EDITOR),
      editorMenu);
    // The layout editor and the head editor each get their own IdeController, and both are bound
    // to the editor context menu.
    XmlController.registerXmlController(new IdeController(WebAppEditor.WEBAPP_HEAD_EDITOR),
      editorMenu);

    // Extensions are passed as class-name strings. The first three use registerExtension and the
    // later ones use registerWebAppExtension, all against AbstractWebAppEditor.
    AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.editor.CommonCommandController",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.editor.SelectionScroller",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.editor.NavigationCommandController",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.editor.IdeCommandController",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.editor.DeviceIconEditorExtension",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.editor.ReferenceDeviceEditorExtension",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    ViewShowSupport.initialize();

    AbstractWebAppEditor.registerWebAppExtension(
      "oracle.jdevimpl.webapp.editor.dnd.DropHandlerExtension",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    AbstractWebAppEditor.registerWebAppExtension(
      "oracle.jdevimpl.webapp.editor.dnd.DragHandlerExtension",
      loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor"));

    // Two plugin factories are registered for WebAppXmlModel, each built reflectively from a named
    // plugin class; the string plugin is registered before the implicit fragment plugin.
    DataTransferPluginFactoryRegistry.registerDataTransferPluginFactory(
      loadClass("oracle.jdevimpl.webapp.common.WebAppXmlModel"),
      TransferUtils.createReflectivePluginFactory(
        loadClass("oracle.jdevimpl.webapp.common.datatransfer.StringDataTransferPlugin")));

    DataTransferPluginFactoryRegistry.registerDataTransferPluginFactory(
      loadClass("oracle.jdevimpl.webapp.common.WebAppXmlModel"),
      TransferUtils.createReflectivePluginFactory(
        loadClass("oracle.jdevimpl.webapp.common.datatransfer.ImplicitFragmentDataTransferPlugin")));

    DocumentFragmentProvider2Registry.registerDocumentFragmentProvider(
      loadClass("oracle.jdevimpl.webapp.common.WebAppXmlModel"),
      new TransferableContextFragmentProvider());

    XmlGuiDropExtensionRegistry.registerXmlGuiDropExtension(
      loadClass("oracle.jdevimpl.webapp.editor.XmlGuiEditor"),
      new TransferableContextDropExtension());

    // m_CommonOperationFactory is non-null here only because the constructor has already called
    // initializeFields.
    OperationFactoryRegistry.registerOperationFactory(
      loadClass("oracle.jdevimpl.webapp.common.WebAppXmlModel"),
      m_CommonOperationFactory);

    // Maps the "url" simple type in this namespace to java.net.URL values.
    JavaTypeManager.getInstance().registerSimpleTypeConverter(
      "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
      "url",
      new SimpleTypeConverter()
      {
        public Object convertToJavaType(String s, SimpleType simpleType)
          throws GrammarException
        {
          try
          {
            // Any exception from URLFactory.newURL is replaced by a GrammarException whose message
            // includes the input string.
            return URLFactory.newURL(s);
          }
          catch (Exception e)
          {
            throw new GrammarException("AnyUriSimpleTypeConverter: " + s +
              " cannot be converted to this type");
          }
        }

        public Class getJavaClass(SimpleType type)
        {
          // Loads java.net.URL on the first call and caches it in urlClass; later calls return the
          // cached class.
          return
            (urlClass != null) ?
              urlClass :
              (urlClass = loadClass("java.net.URL"));
        }

        private Class urlClass;
      }
    );
  }

  /**
   * Called from the constructor. Each call creates fresh helper objects and a new operation
   * factory, replacing any earlier ones.
   */
  void initializeFields()
  {
    m_PreferenceSupport = new PreferenceSupport();
    m_FindInExplorerSupport = new FindInExplorerSupport();
    m_OpenReferencedFileSupport = new OpenReferencedFileSupport();
    m_InsertHtmlJspSupport = new InsertHtmlJspSupport();
    m_BindOrNavigateSupport = new BindOrNavigateSupport();

    m_CommonOperationFactory = new OperationFactory()
    {
      // Ignores both the context and the transferable, so every call returns a new list of the
      // same four operations in this order.
      public List createRelevantOperations(
        XmlContext context, ExtendedTransferable extendedTransferable)
      {
        List result = new ArrayList();

        result.add(new InsertStringAsMarkupOperation());
        result.add(new InsertFormatedTextOperation());
        result.add(new InsertPreFormatedTextOperation());
        result.add(new URLToNodeOperation());

        return result;
      }
    };
  }

  /**
   * Class.forName uses this class's loader. The checked ClassNotFoundException becomes an
   * unchecked NoClassDefFoundError with the same message, so the registration calls need no try
   * blocks and a missing class fails at once.
   */
  static Class loadClass(String className)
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
}
