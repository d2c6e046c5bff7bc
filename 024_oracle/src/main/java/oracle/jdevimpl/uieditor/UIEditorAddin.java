/*
 * Registers the UI editor as the editor for Java source nodes and installs the services it needs:
 * URL stream handlers, an element recognizer, inspector bindings, saved options, an options panel,
 * model factories, layout assistants and key stroke contexts. All of this happens in one pass
 * through initialize, and the order matters where a later step reads what an earlier one set up.
 * Layout assistants are looked up first through UIManager and otherwise come from a static map
 * keyed by name that falls back to a BasicLayoutAssistant. The menu specification is built on
 * first request and kept per instance.
 */
package oracle.jdevimpl.uieditor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.keyboard.XMLKeyStrokeContext;
import oracle.ide.model.ElementFactory;
import oracle.ide.net.IdeURLStreamHandlerFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.cmt.CmtElementRecognizer;
import oracle.jdeveloper.cmt.CmtMultiObjectModel;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtURLStreamHandlerFactory;
import oracle.jdeveloper.cmt.InspectableSubcomponent;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdevimpl.uieditor.assistant.BasicLayoutAssistant;
import oracle.jdevimpl.uieditor.menucanvas.MenuFactory;
import oracle.jdevimpl.uieditor.orphancanvas.OrphanFactory;
import oracle.jdevimpl.uieditor.uicanvas.ComponentFactory;

/**
 * This class obtains and registers the core UI Editor services.
 */
public final class UIEditorAddin extends EditorAddin
{
  /**
   * Leaves menuSpec null so that getMenuSpecification builds it on its first call.
   */
  void initFields() 
   {
     menuSpec = null;
  }

  public UIEditorAddin() 
  {
   initFields();
  }


  public void initialize()
  {        
      IdeURLStreamHandlerFactory.addFactory(new CmtURLStreamHandlerFactory());

      ElementFactory.addRecognizer(new CmtElementRecognizer());

      EditorManager editorMgr = EditorManager.getEditorManager();
      ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();

      // Each manager is checked for null, and registration with that manager is skipped when it is
      // not available.
      if (editorMgr != null)
      {
        // Only JavaSourceNode is passed here, so this addin is offered as an editor for Java
        // source nodes alone.
        editorMgr.register(this, new Class[] { JavaSourceNode.class });
      }
      
      if (explorerMgr != null)
      {
        // Pairs the UIExplorer structure view with UIEditorImpl for Java source nodes. The title
        // comes from the bundle, and the icon id is resolved against the bundle instance passed
        // with it.
        explorerMgr.register(JavaSourceNode.class, UIExplorer.class,
                         UIEditorImpl.class, UIEditorArb.getString(UIEditorArb.STRUCTURE_MENU), 
			 UIEditorArb.getInstance(), UIEditorArb.EDITOR_ICON);
      }

      // Subcomponents are shown in the inspector through an InspectableSubcomponent wrapper, and
      // their properties through a CmtMultiObjectModel.
      InspectorFactory instance =  InspectorFactory.getInstance();
      instance.registerInspectable(CmtSubcomponent.class, InspectableSubcomponent.class);

      InspectorFactory propertyFactory = InspectorFactory.getInstance();
      propertyFactory.registerPropertyModel(CmtSubcomponent.class, CmtMultiObjectModel.class);

      ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");

      // Stores a fresh UIEditorOptions only when none exists, so options the user has already
      // saved are kept.
      if (!settings.hasData("UIEditorOptions"))
      {
          settings.putData("UIEditorOptions", new UIEditorOptions());
      }

      String title = UIEditorArb.getString(UIEditorArb.CONFIG_TITLE);

      // register the UI editor options panel
      ClientSetting.registerUI(new Navigable(title, UIEditorOptionsPanel.class));

      // register default orphan factory
      UIManager.setDefaultFactory(new OrphanFactory());

      // register component factory
      UIManager.registerFactory(new ComponentFactory());

      // register menu factory
      UIManager.registerFactory(new MenuFactory());

      // register null layout
      UIManager.registerLayoutManager("null", null, "oracle.jdevimpl.uieditor.assistant.NullLayoutAssistant");

      // register the JDK's assisted layouts (a split pane lays its children out itself: its
      // assistant is registered by the container's class)
      UIManager.registerLayoutManager("java.awt.FlowLayout", null, "oracle.jdevimpl.uieditor.assistant.FlowLayoutAssistant");
      UIManager.registerLayoutManager("java.awt.GridLayout", null, "oracle.jdevimpl.uieditor.assistant.GridLayoutAssistant");
      UIManager.registerLayoutManager("java.awt.CardLayout", null, "oracle.jdevimpl.uieditor.assistant.CardLayoutAssistant");
      UIManager.registerLayoutManager("javax.swing.JSplitPane", null, "oracle.jdevimpl.uieditor.assistant.SplitPaneLayoutAssistant");

      // init assisted layouts...
      getAssistedLayouts();

      // register key stroke contexts
      KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();

      // This runs after the component and menu factories are registered, so their contexts are
      // included. A factory that returns null contributes no context.
      Iterator factories = UIManager.getFactories();

      while (factories.hasNext())
      {
          ModelFactory factory = (ModelFactory)factories.next();

          XMLKeyStrokeContext context = factory.getKeyStrokeContext();

          if (context != null)
          {
              registry.addContext(context);
          }
      }

      // initialize the addin load set
      AddinManager.getAddinManager().initAddinLoadset(UI_EDITOR_ADDIN_PREFIX);
  }

  /**
   * Returning false keeps this editor from being the default one for the node types it handles.
   */
  public boolean isDefault()
  {
      return false;    
  }

  public Class getEditorClass()
  {
    return UIEditorImpl.class;
  }

  /**
   * Synchronized so that callers racing on the first call share one MenuSpec instead of each
   * building its own.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    if (menuSpec == null)
    {
        menuSpec = new MenuSpec(UIEditorArb.getString(UIEditorArb.EDITOR_MENU),
                                UIEditorArb.getInteger(UIEditorArb.EDITOR_MNEMONIC),
                                UIEditorArb.getInstance(),
                                UIEditorArb.EDITOR_ICON);
    }

    return menuSpec;
  }

  /**
   * Reports that this editor cannot be duplicated.
   */
  public boolean isDuplicable()
  {
    return false;
  }

 /**
  *  Returns all assisted layouts available for use by the UI editor.
  */
  public static List getAssistedLayouts()
  {
      return UIManager.getAssistedLayouts();
  }

  /**
   * Synchronized because NAME_TO_INSTANCE_MAP is a plain HashMap. A name registered with
   * UIManager, such as java.awt.GridLayout, gets UIManager's assistant. An unregistered name gets
   * a new BasicLayoutAssistant, which is cached, so a second call with the same name returns the
   * same instance.
   */
  public static synchronized LayoutAssistant getLayoutAssistant(String name)
  {
      // check if layout assistant defined through UIManager
      LayoutAssistant assistant = UIManager.getLayoutAssistant(name);

      if (assistant != null)
      {
          return assistant;
      }

      // Only names without a UIManager assistant are cached here. A name registered later with
      // UIManager still takes precedence, because UIManager is checked first.
      assistant = (LayoutAssistant)NAME_TO_INSTANCE_MAP.get(name);

      if (assistant == null)
      {
          assistant = new BasicLayoutAssistant();
          
          NAME_TO_INSTANCE_MAP.put(name, assistant);
      }
    
      return assistant;
  }

  /**
   * Delegates to UIManager, which keeps the mapping from a layout name to its library.
   */
  public static String getLibraryForLayout(String layout)
  {
      return UIManager.getLibraryForLayout(layout);
  }

  // global constants
  public static final String ORACLE_LAYOUT_PACKAGE = "oracle.jdeveloper.layout";

  // private constants
  private static final String UI_EDITOR_ADDIN_PREFIX = "UIEditor";  

  // private statics
  private static final HashMap NAME_TO_INSTANCE_MAP = new HashMap();

  // private vars
  private MenuSpec menuSpec;


}
