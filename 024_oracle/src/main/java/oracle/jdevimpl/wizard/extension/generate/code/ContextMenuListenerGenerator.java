/*
 * Generates the members of a context-menu listener class. generateClassHeader adds a private
 * static menu item with a lazy getter, then registers the listener in the class's existing
 * initialize method once for each selected context menu. generateMethod fills in the bodies of
 * poppingUp, poppingDown and handleDefaultAction and declines any other method. The constructor
 * loads the ContextMenuListener class by name, caches it in a static field and records its name.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import java.util.Iterator;

import oracle.bali.share.nls.StringUtils;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.model.Model;

public final class ContextMenuListenerGenerator extends GeneratorUtils 
                                                     implements Generator {
  
    /**
     * Set by the constructor through initClassName to the loaded listener class's fully qualified
     * name.
     */
    private String CLASS_NAME; 
    /**
     * Shared by all instances, so once it is filled later constructions skip the class lookup.
     */
    private static Class cachedContextMenuListenerClass;
    
    /**
     * If the class cannot be found, loadClass throws NoClassDefFoundError and construction fails.
     */
    void initClassName() {
      Class c = cachedContextMenuListenerClass;
      if (c == null) {
        c = loadClass("oracle.ide.controller.ContextMenuListener");
        cachedContextMenuListenerClass = c;
      }
      CLASS_NAME = c.getName();
    }
  
    public boolean generateClassHeader(JavaManager mgr, SourceFile file, 
                                       SourceClass cls, final Model model) {
    
        // Each element is a string key that the model uses to look up both the import and the
        // listener-manager expression.
        Iterator it = model.getContextMenuIndexes().iterator();
        
        if (it == null)
            return true;
        
        addImport(file, "oracle.ide.ContextMenu");
        // The getter and its field are added once per header call, however many menus are
        // selected; only the file name of the icon URL is used.
        _createBuildMenuItemMethod(file, cls, model.getMainMenuTitle(), 
                                   ExtensionUtil.getFileName(model.getMainMenuIcon()),
                                   model.getCommandId());
                                   
        // Each selected menu adds one more addContextMenuListener call to initialize.
        while (it.hasNext()) 
        {    
            String menu = (String)it.next();
            _addContextMenuRegistration(file, cls, model, menu);
        }
        
        return true;  
    }
  
    /**
     * Returns true after adding code for poppingUp, poppingDown or handleDefaultAction, and false
     * for any other method name.
     */
    public boolean generateMethod(JavaManager mgr, SourceFile file, 
                                  SourceClass cls, SourceMethod mthd,
                                  SourceTypeReference retType, 
                                  String methodName, Model model) {
      SourceBlock block = mthd.getBlock();

      if (methodName.equals("poppingUp")) 
      {
      
        // The first parameter is renamed to popup so that the generated
        // popup.add(getContextMenuItem()) refers to it.
        SourceVariable variable = getMethodParameter(mthd, 0);
        variable.setName("popup");
        String cmt = ExtensionArb.getString(7);
        addLineComment(file, block, cmt);  
      
        String[] args = { "getContextMenuItem()" };
        addMethodCallStatement(file, block, "popup", "add", args);  
    
      } 
      else if (methodName.equals("poppingDown")) 
      {
        // Only the parameter is renamed; no statements are added.
        SourceVariable variable = getMethodParameter(mthd, 0);
        variable.setName("popup"); 
      } 
      else if (methodName.equals("handleDefaultAction")) 
      {
        SourceVariable variable = getMethodParameter(mthd, 0);
        variable.setName("context");
        String cmt = ExtensionArb.getString(8);
        addLineComment(file, block, cmt);
        // The generated handler returns false.
        addReturn(file, block, "false");
      } 
      else 
      {
        return false;
      }

      return true;
    }

    private boolean _createBuildMenuItemMethod(SourceFile  file,               
                                               SourceClass cls,                                              
                                               String contextMenuTitle,
                                               String contextMenuIcon,
                                               String commandId) {
    
        // private static field holding the lazily created menu item
        addField(file, cls, "javax.swing.JMenuItem", "contextMenuItem", 10, "null");
        
        SourceFactory factory = file.getFactory();
        SourceBlock methodBlock = factory.createBlock();    
        SourceTypeReference methodType = factory.createType("javax.swing.JMenuItem");
        SourceMethod method = factory.createMethod(methodType, "getContextMenuItem",
                                                   null, null, methodBlock);
        method.setModifiers(2);
        cls.getSourceMethods().add(method);
        
        SourceBlock ifBlock = factory.createBlock();
        // The generated getter reads: if (contextMenuItem == null) contextMenuItem =
        // createMenu_<id>(...); return contextMenuItem; so the item is built on first use and then
        // reused.
        addIfStatement(file, methodBlock, "contextMenuItem == null", ifBlock);
          
        // For command id "MY_CMD", the generated call is to createMenu_MY_CMD, made with a null
        // target.
        String createMenuMethodName = new StringBuffer().append("createMenu_").append(commandId).toString(); 
        // The arguments are the icon file name as a quoted literal, the title with its mnemonic
        // marker stripped as a quoted literal, and the mnemonic key code as an integer literal;
        // icon "a.gif" becomes the source text "a.gif" with quotes.
        String[] args = { new StringBuffer().append("\"").append(contextMenuIcon).append("\"").toString(),
                          new StringBuffer().append("\"").append(StringUtils.stripMnemonic(contextMenuTitle)).append("\"").toString(),
                          Integer.toString(StringUtils.getMnemonicKeyCode(contextMenuTitle))
                        };
     
        SourceExpression callExpr = createMethodCall(file, null, createMenuMethodName, args);
        addAssignStatement(file, ifBlock, "contextMenuItem", callExpr);
               
       addReturn(file, methodBlock, "contextMenuItem");
       
       return true;
    }
    
    private boolean _addContextMenuRegistration(SourceFile file, 
                                               SourceClass cls,
                                               final Model model,
                                               String menuContextIndex) 
    {
                        
        // The class must already declare initialize; otherwise initMethod is null and the next
        // line throws NullPointerException.
        SourceMethod initMethod = cls.getSourceMethod("initialize", null);        
        SourceBlock initBlock = initMethod.getBlock();        
        addImport(file, model.getSelectedContextMenuImport(menuContextIndex));
          
        String cMenu = model.getSelectedContextMenuListenerName(menuContextIndex);
        String args[];
        // Only these two navigator-manager expressions get an extra null argument, giving for
        // example NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this,
        // null); every other expression is passed just this.
        if ( "NavigatorManager.getWorkspaceNavigatorManager()".equals(cMenu) || 
           "NavigatorManager.getApplicationNavigatorManager()".equals(cMenu) )     
             args = new String[] { "this", "null" };
        else
            args = new String[] { "this" };
     
        addMethodCallStatement(file, initBlock, cMenu,"addContextMenuListener", args); 
                
        return true;
    }
    public ContextMenuListenerGenerator() {
      super();
      // Resolves the listener class when the generator is built, so a missing class fails here
      // rather than during generation.
      initClassName();
    }
  /**
   * Converts ClassNotFoundException into an unchecked NoClassDefFoundError carrying the same
   * message.
   */
  static Class loadClass(String className) {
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
