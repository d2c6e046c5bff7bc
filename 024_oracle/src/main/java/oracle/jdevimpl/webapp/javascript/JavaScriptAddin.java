/*
 * Registers JavaScript source support with the IDE when initialize runs. The .js extension is
 * mapped to the source node class, then the document info, historian, URL filter, URL-to-node
 * transformer and code editor are registered, with this object serving as both editor addin and
 * editor plugin factory. The node, historian and editor classes are looked up by name on first use
 * and cached in static fields shared by all instances.
 */
package oracle.jdevimpl.webapp.javascript;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.history.HistoryManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;

/**
 * EditorAddin registering the JavaScript node type, document info,
 * historian and code editor.
 */
public class JavaScriptAddin
  extends EditorAddin
  implements EditorPluginsFactory
{
  /**
   * Built lazily by getMenuSpecification and reused after that.
   */
  private MenuSpec m_mMenuSpec;

  /**
   * Each registration step reads the cached node class and loads it by name only if no earlier
   * step has done so.
   */
  public void initialize()
  {
    // MAP .js EXTENSION TO NODE TYPE AND REGISTER DOCUMENT INFO
    Recognizer.mapExtensionToClass(".js", sourceNodeClass != null ?
                                          sourceNodeClass :
                                          (sourceNodeClass =
                                            loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")));
    // The document info gets its label from the JavaScript resource bundle.
    Recognizer.registerDocumentInfo(sourceNodeClass != null ? 
                                    sourceNodeClass : 
                                    (sourceNodeClass =
                                     loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")), 
    new DocumentInfo(JavaScriptArb.getString(JavaScriptArb.JAVASCRIPT_LABEL), null));
    // REGISTER HISTORIAN
     registerHistorian();

    // Make a JavaScript files shortcut in the URL dialog.
    DialogUtil.addURLFilter(new DefaultURLFilter(JavaScriptArb.getString(JavaScriptArb.JAVASCRIPT_FILTER_NAME), ".js"));

    // Make a branded node from a JavaScript file.
    URLToNodeTransformerRegistry.registerURLToNodeTransformer(new JavaScriptFileURLToNodeTransformer());

    // REGISTER EDITOR
    EditorManager.getEditorManager().register(this, 
      new Class[] {sourceNodeClass != null ? sourceNodeClass : (sourceNodeClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode"))});
    // Ties the node type to the .js extension in the code editor, then registers this object as
    // the plugin factory whose createPlugins method supplies plugins.
    CodeEditor.registerNodeType( sourceNodeClass != null ? sourceNodeClass : (sourceNodeClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")), ".js" );
    CodeEditor.registerFactory( this );
  }


  // Implements EditorPluginsFactory method.
  public List createPlugins( Context ideContext )
  {
    ArrayList result = new ArrayList();
    // A null context is accepted and gives back the empty list.
    if ( ideContext != null )
    {
      Node node = ideContext.getNode();
      if (node instanceof JavaScriptSourceNode)
      {
      }
    }
    return result;
  }

  public Class getEditorClass()
  {
    // Resolved by name on the first call and cached; if the class is missing, loadClass raises
    // NoClassDefFoundError.
    return codeEditorClass != null ? codeEditorClass : (codeEditorClass = loadClass("oracle.ide.ceditor.CodeEditor"));
  }

  public boolean isDefault()
  {
    return false;
  }

  // Returns the menu specification of the JavaScript editor, created on first use.
  public MenuSpec getMenuSpecification()
  {
    if ( m_mMenuSpec == null )
    {
      // The name and mnemonic are read from the JavaScript resource bundle, and the bundle itself
      // is also passed in.
      m_mMenuSpec = new MenuSpec(JavaScriptArb.getString(JavaScriptArb.JAVASCRIPT_MENU_NAME),
                                 JavaScriptArb.getInteger(JavaScriptArb.JAVASCRIPT_MENU_MNEMONIC),
                                 JavaScriptArb.getInstance(),
                                 2);
    }
    return m_mMenuSpec;
  }

  /**
   * Registers historian for JavaScript source node.
   *
   */
  protected void registerHistorian()
  {
    HistoryManager mgr = HistoryManager.getHistoryManager();
    // When no history manager is available, the historian registration is skipped.
    if (mgr != null)
    {
      try
      {
        // Registers the text node historian for the JavaScript source node class. Any exception is
        // printed, and initialize continues with the remaining registrations.
        mgr.registerHistorian(
        textNodeHistorianClass != null ? textNodeHistorianClass : (textNodeHistorianClass =
           loadClass("oracle.ide.model.TextNodeHistorian")),
        sourceNodeClass != null ? sourceNodeClass : (sourceNodeClass =
           loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")));
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
    }
  }
  /**
   * These class caches start as null and are filled on first need; being static, they are shared
   * by every instance.
   */
  private static Class textNodeHistorianClass;
  private static Class sourceNodeClass;
  private static Class codeEditorClass;
  /**
   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError with the same
   * message, so callers need no checked-exception handling.
   */
  static Class loadClass(String s)
  { try {return Class.forName(s);} catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

}
