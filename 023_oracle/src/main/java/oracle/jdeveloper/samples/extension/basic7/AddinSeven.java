package oracle.jdeveloper.samples.extension.basic7;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Addin that adds a "Generate Greeting" action which creates a Java
 * source file in the active project and generates its content.
 */
public final class AddinSeven implements Controller, Addin
{
  // Constants
  public static final int GREETING_CLASS_CMD_ID = Ide.findOrCreateCmdID("IdeMenu.GREETING_CLASS_CMD_ID");

  // the Generate Greeting IDEAction
  protected static IdeAction eiAction = null;
  
  // cached class objects, loaded lazily
  private static Class addinSevenClass;
  private static Class javaSourceNodeClass;
  

  /**
   * Only GREETING_CLASS_CMD_ID is acted on. A project element leads to file creation, content
   * generation and opening the editor. A missing element or a non-project element produces a
   * message for the log and status bar instead.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
   
    int cmdId = action.getCommandId();
    String msg = "";
    if (cmdId == GREETING_CLASS_CMD_ID)
      {
        // A null context yields a null element, which takes the "Context returned NULL" path.
        Element element = (context == null) ? null : context.getElement();
        if (element != null)          
          {
            // This uses instanceof, as enableCGInfo does, so a subclass of Project passes here too.
            if (element instanceof Project)
              {
                try
                {
                  // get the project the action was invoked on
                  Project jpr = (Project)element;
                  
                  JavaSourceNode jsn = null;
                  // interrogate the project and generate the 
                  // filename and package
                  String greetee = jpr.getShortLabel().replace(' ', '_').replace('.', '_');
                  // Example: short label "My Project.jpr" becomes greetee "My_Project_jpr" and
                  // class name "HelloMy_Project_jpr".
                  String className = "Hello".concat(greetee);
                  String packageName = JavaProject.getInstance(jpr).getDefaultPackage();
                  // get the first/only source path ( f:/blah/../src )
                  String srcPath = PathsConfiguration.getInstance(jpr).getSourcePath().toString();
                  String srcDir = "";
                  // here we could be in big trouble
                  // since we might be dealing with a path with /path1:/path2
                  // to be safe we parse out the first part of the path 
                  // and create a valid directory reference
                  if (srcPath.indexOf(File.pathSeparatorChar) > -1)
                    srcDir = srcPath.substring(0, srcPath.indexOf(File.pathSeparatorChar));
                  else
                    srcDir = srcPath ;                                    
                  // creating fully qualified path to directory 
                  // which will store are new file
                  URL dirURL = URLFactory.newDirURL(new File(srcDir+ File.separator + 
                                       packageName.replace('.', File.separatorChar))); 
                  
                  // add our .java file to the directory string
                  URL classURL = URLFactory.newURL(dirURL, className.concat(".java"));
                  if (classURL == null)
                    {
                      JOptionPane.showMessageDialog(null, "Cannot create URL for "+ className +".java", "Ooops", JOptionPane.OK_OPTION);
                      // This returns before the log and status bar are written, so the dialog is
                      // the only report.
                      return false;
                    }
                  
                  // get the JavaSourceNode class and create a new instance based
                  // on the URL (path to file) we passed.
                  // This new node is *not* in the Navigator yet.
                  Class c = javaSourceNodeClass;
                  // The class object is loaded on first use and cached in the static field for
                  // later invocations.
                  if (c == null)
                    {
                      // loadClass turns ClassNotFoundException into NoClassDefFoundError. That is
                      // an Error, so the catch (Exception) below does not handle it and it
                      // propagates out of handleEvent.
                      c = loadClass("oracle.jdeveloper.model.JavaSourceNode");
                      javaSourceNodeClass = c;
                    }
                  
                  // create a new node
                  jsn = (JavaSourceNode) NodeFactory.findOrCreate(c, classURL);
                                  
                  // add the node to the project
                  jpr.add(jsn, true);                  
                  // force the node to load its associated file
                  jsn.open();
                  
                  // we've created a new file and added it to our project
                  // now generate some content
                  boolean success = createContent(jsn, jpr);
                  if (!success)
                    {
                      JOptionPane.showMessageDialog(null, "Cannot create node content duhh", "Ooops", JOptionPane.OK_OPTION);
                      return false;
                    }                                                                        
                   
                  // open the new file in the default editor
                  EditorManager.getEditorManager().openDefaultEditorInFrame(jsn.getURL());                 
                }
                catch (Exception ex)
                {
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, ex.toString(), "Ooops", JOptionPane.OK_OPTION);
                  return false;                  
                }                             
              }
            else
              {
                msg = "Not a Project";
              }
          }
        else
          msg = "Context returned NULL";
        // The context class name is appended to whichever message was set above.
        if (context != null)
          msg += "\n\tInvocation Context class : " + context.getClass().getName();
      }
    
    if (msg != null)
      {
        logMessage(msg);
        Ide.getStatusBar().setText(msg); 
        return true;
      }
    else
      return false;
  }

  private final static boolean createContent(JavaSourceNode node, Project prj)
  {
    boolean ret = true;
    JavaManager javaMgr = JavaManager.getJavaManager(prj);
    SourceFile javaFile = javaMgr.getSourceFile(node.getURL());
    // There is no source model for the node's URL, so nothing is generated and the caller shows
    // its error dialog.
    if (javaFile == null)
      return false;    
    // Every edit below runs inside this transaction. It is committed only after the last member is
    // added; any exception aborts it and makes createContent return false.
    SourceTransaction st = javaFile.beginTransaction();
    try
     {
       SourceFactory factory = javaFile.getFactory();
       javaFile.setPackageName(JavaProject.getInstance(prj).getDefaultPackage());
       javaFile.getSourceImports().add(factory.createImportDeclaration("com.analytica.workflow.*"));
       // public class extending WorkflowCore
       SourceClass workClass = factory.createClass(Modifier.PUBLIC, oracle.ide.net.URLFileSystem.getName(node.getURL()));
       workClass.addSelf(javaFile);
       workClass.setModifiers(Modifier.PUBLIC);
       workClass.setSourceSuperclass(factory.createType("WorkflowCore"));
       
       // main method implementation ( i.e. main implementation starts here )
       // type code 9 is void
       SourceMethod mainMethod = factory.createMethod(factory.createType((byte) 9), "main", null, null, null);
       // Modifier.PUBLIC (1) | Modifier.STATIC (8) gives 9, a public static method.
       int modifier = Modifier.PUBLIC | Modifier.STATIC;
       mainMethod.setModifiers(modifier);
       mainMethod.addSelf(workClass);
       // create the (String[] args) block for the main method
       SourceFormalParameterList params = factory.createFormalParameterList();
       // The parameter list is attached to the method before the args parameter is added to it.
       params.addSelf(mainMethod);
       // with the param(s)       
       SourceLocalVariable param1 = factory.createLocalVariable(factory.createType("String[]"), "args");
       param1.addSelf(params);

       // primary code block and call to construct Work
       SourceBlock mainCodeBlock = factory.createBlock();
       // Statements appear in the body in the order of their addSelf calls: declaration,
       // assignment, addEventListener, start.
       mainMethod.setBlock(mainCodeBlock);       
       // local variable work of type Work
       factory.createLocalVariable(factory.createType("Work"), "work").addSelf(mainCodeBlock);
       // work = new Work("init");
       factory.createExpression("work = new Work(\"init\");").addSelf(mainCodeBlock);
       
       // call to work.addEventListener
       SourceMethodCallExpression ael = factory.createMethodCall(factory.createExpression("work"),
                                                                 "addEventListener",
                                                                 factory.createArgumentList(factory.createExpression("new EventListener(){public void eventReceived(WorkEvent wevt){ Event evt = wevt.getEvent(); }}"))
                                                                );
       ael.addSelf(mainCodeBlock);
       
       // call to work.start
       SourceMethodCallExpression start = factory.createMethodCall(factory.createExpression("work"), 
                                                                  "start",
                                                                   null);
       start.addSelf(mainCodeBlock);       
       
       // constructor implementations
       // no params constructor
       SourceBlock cmainblock = factory.createBlock();
       factory.createExpression("category = new WorkCategory(Basic.getCatList(Basic.GENERAL)[0]);").addSelf(cmainblock);
       // Constructors are added in this order: no-arg, String and WorkCategory. The String one
       // delegates through this(...) to a constructor taking a WorkUnit.
       SourceMethod constr = factory.createConstructor(null, null, cmainblock);
       constr.setModifiers(Modifier.PUBLIC);
       constr.addSelf(workClass);
       
       // String param constructor
       cmainblock = factory.createBlock();
       factory.createExpression("this(new WorkUnit(sWorkUnit));").addSelf(cmainblock);
       constr = factory.createConstructor(factory.createFormalParameterList(factory.createLocalVariable(factory.createType("String"), "sWorkUnit")), null, cmainblock);
       constr.setModifiers(Modifier.PUBLIC);
       constr.addSelf(workClass);
              
       // WorkCategory param constructor
       cmainblock = factory.createBlock();
       factory.createExpression("this.category = category;").addSelf(cmainblock);
       constr = factory.createConstructor(factory.createFormalParameterList(factory.createLocalVariable(factory.createType("WorkCategory"), "category")), null, cmainblock);
       constr.setModifiers(Modifier.PUBLIC);
       constr.addSelf(workClass);
       
       // WorkUnit initialization
       factory.createMethod(factory.createType((byte) 9), "init", null, null, factory.createBlock("WORKUNIT_NAME = \"Application\";")).addSelf(workClass); 
       
       // implementation of processWork
       // type code 0 is boolean
       SourceBlock blk = factory.createBlock();
       factory.createLocalVariable(factory.createType((byte) 0), "bStatus", factory.createExpression("true")).addSelf(blk);
       factory.createMethodCall(factory.createExpression("core"), "add", factory.createArgumentList(factory.createExpression("new WorkElement(name, sID)"))).addSelf(blk);                                         
       factory.createReturnStatement(factory.createExpression("bStatus")).addSelf(blk);
       SourceMethod method = factory.createMethod(factory.createType((byte) 0), "processWork", null, null, blk);
       method.setModifiers(Modifier.PUBLIC);
       method.addSelf(workClass);
              
       // The descriptor text labels this edit as one undoable unit.
       javaMgr.commitTransaction(st, new TransactionDescriptor("Generate file"));
     }
    catch (Exception e)
      {
        // Any failure after beginTransaction lands here, so a partial set of edits is never
        // committed.
        st.abort();
        ret = false;
      }
    return ret;
  }//createContent
  
  private final static void logMessage(String msg)
  {
    // The log window is shown first so the message written next is visible.
    LogManager.getLogManager().showLog();
    // write the message to the Log window
    LogManager.getLogManager().getMsgPage().log(msg + "\n");    
  }//logMessage
      
  /**
   * Returns false for a null context or a null element. Otherwise it returns true only when the
   * element is a Project or a subclass of it.
   */
  static boolean enableCGInfo(Context context)
  {
    // either the workspace, project, search result or 
    // error page in the Log window (Log.getLog.getErrPage())
    Element element = (context != null) ? context.getElement() : null;
    // make sure we have a project
    return ((element != null) && (element instanceof Project));
  }// enableCGInfo
  
  
  /**
   * Called to determine if the menu (and toolbar) item(s) should be enabled.
   *
   * @param ideAction the ide action
   * @param context the context
   * @return true if the action was handled by this controller
   */
  public boolean update(IdeAction ideAction, Context context)
  {
    boolean result = false;
    final int cmdId = ideAction.getCommandId();
    if (cmdId == GREETING_CLASS_CMD_ID)    
    {
      // The enabled state is recomputed from the current context on every update.
      ideAction.setEnabled(enableCGInfo(context));
      result = true;
    }
    // True only for our command id; other actions are left to their own controllers.
    return result;
  }// update

  /**
   * Build the menu item for the Generate Greeting action.
   */
  private static JMenuItem createTableInfoMenuItem(Controller ctrlr)
  {
   // The action is created once and shared. Later calls reuse it and only register the controller
   // and build a new menu item.
   if (eiAction == null)
      {
        Class c = addinSevenClass;
        if (c == null)
          {
            c = loadClass("oracle.jdeveloper.samples.extension.basic7.AddinSeven");
            addinSevenClass = c;
          }
        // The icon is looked up relative to the AddinSeven class's package.
        Icon mi = new ImageIcon(c.getResource("engine.gif"));
        eiAction = IdeAction.get(GREETING_CLASS_CMD_ID,
                                 null,
                                 "Generate Greeting",
                                 (String)null,
                                 new Integer(KeyEvent.VK_G),                          
                                 mi,
                                 null,
                                 true);
      }    
    // register the controller so that update() decides the enabled state
    eiAction.addController(ctrlr);
    // and the menu item
    return Ide.getMenubar().createMenuItem(eiAction);
  }//createTableInfoMenuItem
  
  public void initialize()
  {
    // install our menu listeners and its associated supplier(s) (action(s))
    final Controller ctrlr = this;

    // A null ContextMenu means the listener is attached to the whole workspace navigator.
    final NamedContextMenu[] cMenus = new NamedContextMenu[] 
                                                 {  
                                                   new NamedContextMenu("Table Navigator", null)
                                                 };
    for (int i = 0; i < cMenus.length; i++)
    {
      final NamedContextMenu nmcm = cMenus[i];
      final ContextMenu menu = nmcm.getMenu();
      final String menuName = nmcm.getName();
      
      final ctxMenuListener cml = new ctxMenuListener(ctrlr, menuName);
      if (menu == null)
      {
        Class nodeClass = null;
        // listen for node selections in whole navigator
        NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(cml, nodeClass);        
      }
      else
      {
        // listen for node selection in this specific menu
        // useful for adding menu cmd. to specific part of the Navigator
        menu.addContextMenuListener(cml);
      }
    }

    // The same shared action also backs this View menu entry.
    MenuManager.getJMenu("View").add(createTableInfoMenuItem(ctrlr));    
  }//initialize

  /**
   * Resolves a class by name. A missing class is rethrown as NoClassDefFoundError, an Error, so
   * callers' catch (Exception) blocks do not catch it.
   */
  static Class loadClass(String s)
  {
    try
      { return Class.forName(s); }
    catch(ClassNotFoundException e)
      { throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Context menu listener that adds the Generate Greeting menu item
   * when a project is selected in the navigator.
   */
  private final static class ctxMenuListener implements ContextMenuListener
  {
    private Controller ctrlr;
    private String clsName;

    /**
     * Clearing the cached item makes the next menuWillShow for a project build a fresh one.
     */
    void resetState()
    {
      miTableInfo = null;
    }

    ctxMenuListener(Controller controller, String className)
    {
      resetState();
      this.ctrlr = controller;
      this.clsName = className;
    }

    public void menuWillShow(ContextMenu popup)
    {
      // Without a popup or context nothing is added to the menu.
      final Context context = popup == null ? null : popup.getContext();
      if (context == null)
        return;

      // The separator is static, so one instance is shared by all listeners.
      if (miSeparator == null)
        miSeparator = new JSeparator();
      
        // add the Generate Greeting menu item for projects
        if (enableCGInfo(context))
        {
          // The menu item is built on the first project popup and reused on later ones.
          if (miTableInfo == null)
            miTableInfo = AddinSeven.createTableInfoMenuItem(ctrlr);
          popup.add(miTableInfo);
        }          
    }

    public void menuWillHide(ContextMenu popup)
    {
    }
    
    public boolean handleDefaultAction(Context context)
    {
      // The default action is never handled here.
      return false;
    }
    
    private static JSeparator miSeparator = null;
    private JMenuItem miTableInfo;
  }  
  
  /**
   * Private class for named context menu.
   */
  private final static class NamedContextMenu
  {
    /**
     * Pairs a display name with a menu; a null menu selects navigator-wide listening in
     * initialize.
     */
    NamedContextMenu(String nm, ContextMenu cm)
    {
      this.nm = nm;
      this.cm= cm;
    }

    String getName()
    {
      return nm;
    }

    ContextMenu getMenu()
    {
      return cm;
    }

    private String nm;
    private ContextMenu cm;
  }  
  
}
