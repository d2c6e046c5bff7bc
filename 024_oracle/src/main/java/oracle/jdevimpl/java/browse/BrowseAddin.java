package oracle.jdevimpl.java.browse;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;

/**
 * The Go To Class add in registers the Browse Symbol ... and the Browse JavaDoc actions
 * with the IDE.<p>
 *
 * This addin allows other extensions to register support for browsing with 
 * <code>registerSupport(Class, BrowseSupport)</code>.
 */
public final class BrowseAddin implements EditorListener, Addin {

  // For each code editor, the editor may opt to browse symbols themselves or 
  // delegate the implementation. This addin uses the following list to
  // determine the delegation support, if any.
  
  public static void registerSupport(Class nodeClass, BrowseSupport browseSupport)
  {
    
    // Null arguments are ignored, so a registration with either one missing has no effect.
    if (nodeClass == null || browseSupport == null) return;

    // nodeList and supportList are parallel lists, and this lock guards both. Index i in one must
    // always match index i in the other. Registering the same class again replaces its support and
    // keeps its slot.
    synchronized (nodeList) {
      int i = nodeList.indexOf(nodeClass);
      if (i == -1) {
        nodeList.add(nodeClass);
        supportList.add(browseSupport);
      }
      else {
        supportList.set(i, browseSupport);
      }
    }
    
  }

  static BrowseSupport getSupport(Class nodeClass)
  {
    BrowseSupport result = null;
    
    synchronized (nodeList) {
      // The lookup matches by class equality, so a subclass of a registered node class gets no
      // support.
      int i = nodeList.indexOf(nodeClass);
      if (i != -1) {
        result = (BrowseSupport)supportList.get(i);
      }
    } 
    return result;    
  }
  
  // **************************************************************************
  
  public void initialize()
  {                            
    // add the routing context menu listener
    ContextMenu menu = EditorManager.getEditorManager().getContextMenu();
    if (menu != null) {
      menu.addContextMenuListener(controller);
    }

    // register the default browse supports
    BrowseSupport javaSupport = JavaBrowseSupport2.getSingleton();
    
    // The class is loaded by name once and kept in a static field. Later calls reuse it.
    Class sourceNode = sourceNodeClass;
    if (sourceNode == null) {
      sourceNode = loadClass("oracle.jdeveloper.model.JavaSourceNode");
      sourceNodeClass = sourceNode;                     
    }
    registerSupport(sourceNode, javaSupport);

    Class classNode = classNodeClass;
    if (classNode == null) {
      classNode = loadClass("oracle.jdeveloper.model.JavaClassNode");
      classNodeClass = classNode;
    }
    registerSupport(classNode, javaSupport);
    
    // register as an editor listener, to associate the controller with a
    // code editor
    EditorManager.getEditorManager().addEditorListener(this);
   
  }  
  
  public void editorOpened(Editor editor)
  {
    if (editor instanceof CodeEditor) {
      CodeEditor codeEditor = (CodeEditor)editor;
      codeEditor.addHelpableProvider(controller);
    }
  }
  
  public void editorActivated(Editor editor) { }
  
  public void editorDeactivated(Editor editor) { }
  
  public void editorClosed(Editor editor)
  {
    if (editor instanceof CodeEditor) {
      CodeEditor codeEditor = (CodeEditor)editor;
      codeEditor.removeHelpableProvider(controller);
    }    
  }
  
  // **************************************************************************
  
  // used to track which classes we have support(s) for
  private static List nodeList = new ArrayList();
  /**
   * Parallel to nodeList: entry i is the support for the node class at index i.
   */
  private static List supportList = new ArrayList();
  
  private static Class sourceNodeClass;
  private static Class classNodeClass;
  
  private BrowseController controller = new BrowseController();
  
  // loads a class by name
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      // A missing class becomes an Error rather than a checked exception, so initialize fails
      // outright.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
