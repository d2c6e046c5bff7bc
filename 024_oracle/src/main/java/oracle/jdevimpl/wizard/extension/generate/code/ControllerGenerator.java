/*
 * Generates source code, through a parsed Java file model, for an IDE extension controller class.
 * generateClassHeader runs first. It adds a public static final int command-id field. When the
 * command is invoked from the main or context menu, it also adds the helper methods loadIcon and
 * createMenu_<command id>, and appends menu set-up statements to the existing initialize method.
 * generateMethod then fills the bodies of supervisor, handleEvent, update and checkCommands.
 * handleEvent and update look up the command-id field by name, so they need the header step to
 * have run on the same class. The private helpers build each new method with the file's
 * SourceFactory, add it to the class's method list, and then append statements to its block
 * through the inherited add* helpers.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import java.lang.reflect.Modifier;
import java.util.Iterator;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.config.DocumentExtensions;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.model.Model;

public final class ControllerGenerator extends BaseGenerator implements Generator
{

  /**
   * Fully qualified name of oracle.ide.controller.Controller, filled in by init() when the
   * constructor runs.
   */
  String CLASS_NAME;

  /**
   * Called only from the constructor, so CLASS_NAME is set before any generate call.
   */
  void init()
  {
    CLASS_NAME = oracle.ide.controller.Controller.class.getName();
  }

  /**
   * Always returns true. Everything is appended to the existing class body and to its initialize
   * method, so calling this twice on one class would add a second field and duplicate helper
   * methods.
   */
  public boolean generateClassHeader( JavaManager javaMgr, SourceFile file,
                                      SourceClass cls, Model model )
  {
    /**
     * We need to add one field which will represent the invocation action
     * constant which this action handler will handle:
     *
     * public static final int MY_FIRST_ACTION =
     *   Ide.findOrCreateCmdID( "com.my.actions.ActIdMyFirstAction" );
     */

    SourceClassBody classBlock = cls.getSourceBody();

    // Resource string 10 is placed as a line comment just before the field it introduces.
    String comment = ExtensionArb.getString( 10 );
    addLineComment( file, classBlock, comment );
    // Gives the generated field the modifiers public static final.
    int mods = Modifier.STATIC | Modifier.PUBLIC | Modifier.FINAL;
    // The qualified id becomes the string passed to findOrCreateCmdID, while getCommandId(model)
    // names the field. For example, field MY_FIRST_ACTION is initialised from
    // "com.my.actions.ActIdMyFirstAction".
    String cmdName = model.getQualifiedCommandId();
    String cmdText = "Ide.findOrCreateCmdID( \"" + cmdName + "\" );";
    addField( file, cls, "int", getCommandId( model ), mods, cmdText );

    // Toolbar-only invocation fails this test and gets neither helper method nor initialize code.
    // A context-menu-only command gets both helper methods but, unless the toolbar is also chosen,
    // no call in initialize.
    if( model.isInvokeFromMainMenu() || model.isInvokeFromContextMenu() )
    {
      // private Icon loadIcon(String iconName)

      _createLoadIconMethod( file, cls );

      // private JMenuItem createMenu_<<myCommand>>(
      //   String iconName,
      //   String menuLabel,
      //   int mnemonic)
      {
        // With command id MY_CMD, the helper is named createMenu_MY_CMD, and the calls built below
        // refer to it by this same string.
        String createMenuMethodName =
          "createMenu_" + getCommandId( model );

        _createCreateMenuItemMethod( file, cls,
                                     createMenuMethodName,
                                     model.getCommandId() );

        // Looks up the class's initialize method by name; the statements generated below are
        // appended to the end of its body.
        SourceMethod initMethod = cls.getSourceMethod( "initialize", null );
        SourceBlock initBlock = initMethod.getBlock();

        // Reached when the command is on the main menu, or on the context menu plus the toolbar.
        // In both cases a createMenu_ call is built from the main-menu icon and title.
        if( model.isInvokeFromMainMenu() || model.isInvokeFromToolbar() )
        {
          String filename =
            ExtensionUtil.getFileName( model.getMainMenuIcon() );

          String mainMenuTitle = model.getMainMenuTitle();
          int mainMenuMnemonic =
            StringUtils.getMnemonicKeyCode( mainMenuTitle );

          // The arguments are source text. The icon file name and the title are quoted as string
          // literals, and the title has its mnemonic stripped. The mnemonic's key code goes in as
          // a decimal int literal. For example, filename icon.gif gives the text "\"icon.gif\"".
          String createArgs[] =
            {
            "\"" + filename + "\"",
            "\"" + StringUtils.stripMnemonic( mainMenuTitle ) + "\"",
            Integer.toString( mainMenuMnemonic ) };

          // A null target makes the call unqualified, so the generated code calls the helper on
          // the controller itself.
          SourceExpression mcMenuItem =
            createMethodCall( file,
                              null,
                              createMenuMethodName,
                              createArgs );

          // Only this branch keeps the returned menu item. The other branch evaluates the call as
          // a bare statement and discards the result.
          if( model.isInvokeFromMainMenu() )
          {
            // Invoked from main menu.  Declare the menu item and add it to
            // the main menu.  Example:
            // JMenuItem mainMenuItem = createMenu_<<myCommand>>(...);

            addImport (file, "oracle.javatools.Environment") ;
            // The imports make the short names used in the generated statements (Environment,
            // MenuConstants, JMenu) resolve.
            addImport (file, "oracle.ide.MenuConstants") ;
            addImport (file, "oracle.ide.IdeMainWindow") ;
            addImport (file, "javax.swing.JMenu") ;
            addLocalVariableDeclaration( file, initBlock,
                "javax.swing.JMenuItem",
                "mainMenuItem",
                mcMenuItem );

            // The selected menu's code name is pasted in verbatim as the getJMenu argument, so it
            // must already be a valid Java expression.
            String envText = "Environment.getJMenu(" + model.
                             getSelectedMainMenuCodeName() + ")";
            addLocalVariableDeclaration(file, initBlock,
                "javax.swing.JMenu","mainMenu",envText);

            // JMenu mainMenu = Environment.getJMenu(MenuConstants.FILE_MENU);

            String addArgs[] =
            {
              "mainMenuItem","mainMenu",
                              model.getSelectedMainMenuCodeSectionName()
            };
            // This generates Ide.getMenubar().add(mainMenuItem, mainMenu, <section>). It must come
            // after both local declarations above, because it names those variables.
            addMethodCallStatement( file, initBlock,
                                    "Ide.getMenubar()",
                                    "add", addArgs );
            // Ide.getMenubar().add( mainMenuItem, mainMenu, <section> );
          }
          else
          {
            // only need to do a method call, ignoring the return value.
            addExpressionStatement( file, initBlock, mcMenuItem );
          }
        }
      }
    }
    // Returns true even when no menu code was added.
    return true;

  }

  /**
   * Returns false for any method name it does not handle, leaving that method body untouched;
   * returns true otherwise.
   */
  public boolean generateMethod( JavaManager javaMgr, SourceFile file,
                                 SourceClass cls, SourceMethod mthd,
                                 SourceTypeReference retType, String methodName,
                                 Model model )
  {
    SourceBlock block = mthd.getBlock();

    // The generated supervisor body just returns null.
    if( methodName.equals( "supervisor" ) )
    {
      // Appends return null; as the whole body.
      addReturn( file, block, "null" );
    }
    else if( methodName.equals( "handleEvent" ) )
    {
      /**
       * We need to add the following code to the "handleEvent" method:
       *
       * public boolean handleEvent(IdeAction action, Context context)
       * {
       *   final int cmdId = action.getCommandId();
       *   if( cmdId == MyActionClass.MY_VALUE )
       *   {
       *     // Invoke some method to perform the task.
       *     return true; // consumed
       *   }
       *   return false;
       * }
       */
      // Rename the parameters.
      String paramName1 = "action";
      // Renames the first two parameters so that the generated statements below can refer to them
      // as action and context.
      getMethodParameter( mthd, 0 ).setName( paramName1 );
      getMethodParameter( mthd, 1 ).setName( "context" );

      // The statement text has no semicolon; addExpressionStatement is handed it as an expression
      // statement.
      String declText =
        "final int cmdId = " + paramName1 + ".getCommandId()";
      addExpressionStatement( file, block, declText );
      String clsName = cls.getName();
      // Relies on generateClassHeader having added this field. If the field is absent, getField
      // would be called on a class without it.
      String fldName = cls.getField( getCommandId( model ) ).getName();
      SourceFactory factory = file.getFactory();

      SourceBlock cmdIfBlock = factory.createBlock();
      // For class MyController and field MY_CMD, this gives cmdId == MyController.MY_CMD.
      String condText =
        "cmdId == " + clsName + "." + fldName;
      addIfStatement( file, block, condText, cmdIfBlock );
      // If the extension type implements a wizard, the if block calls invoke(context, null).
      // Otherwise a separate execute method is generated and called with no arguments.
      if( model.getTypeDecoder().implementsWizard() )
      {
        addExpressionStatement( file, cmdIfBlock, "invoke(context, null)" );
      }
      else
      {
        // Create a method to invoke and call it within the "if" statement.
        SourceMethod execMethod = addExecuteMethod( file, cls, model );
        // A null target plus a null argument array produces an unqualified, argument-less call to
        // the new method.
        addMethodCallStatement( file, cmdIfBlock, null, execMethod.getName(),
                                (String []) null );
      }
      // Inside the if block, the generated code returns true after acting; the outer body falls
      // through to return false for any other command id.
      addReturn( file, cmdIfBlock, "true" );
      addReturn( file, block, "false" );
    }
    else if( methodName.equals( "update" ) )
    {
      // Rename the parameters.
      String paramName1 = "action";
      // The update body reuses the handleEvent pattern: read the command id, compare it with the
      // class field, and act only on a match.
      getMethodParameter( mthd, 0 ).setName( paramName1 );
      getMethodParameter( mthd, 1 ).setName( "context" );

      String declText =
        "final int cmdId = " + paramName1 + ".getCommandId()";
      addExpressionStatement( file, block, declText );
      String clsName = cls.getName();
      String fldName = cls.getField( getCommandId( model ) ).getName();

      SourceFactory factory = file.getFactory();
      SourceBlock cmdIfBlock = factory.createBlock();
      String condText =
        "cmdId == " + clsName + "." + fldName;
      addIfStatement( file, block, condText, cmdIfBlock );

      // Create method of test availability.
      String availMethodName = "is_" + getCommandId( model ) + "_Available";
      // Inserts is_<id>_Available directly after this update method in the class. For id MY_CMD,
      // the name is is_MY_CMD_Available.
      _createIsAvailableMethod( file, cls, mthd, availMethodName, model );

      // Builds the call is_MY_CMD_Available(context). It is nested as the single argument of
      // action.setEnabled(...), so the action is enabled exactly when the helper returns true.
      SourceExpression methodCall = createMethodCall( file,
        null, availMethodName, new String[] {"context"});
      SourceExpression actionUpdateCall =
        createMethodCall( file,
                          paramName1,
                          "setEnabled",
                          new SourceExpression[] { methodCall } );

      addExpressionStatement( file, cmdIfBlock, actionUpdateCall );
      addReturn( file, cmdIfBlock, "true" );
      addReturn( file, block, "false" );
    }
    else if( methodName.equals( "checkCommands" ) )
    {
      // Rename the parameters.
      getMethodParameter( mthd, 0 ).setName( "action" );
      // Renames the parameters to action and controller; the body only gets two resource-string
      // comments and no statements.
      getMethodParameter( mthd, 1 ).setName( "controller" );

      String cmt = ExtensionArb.getString( 11 );
      addLineComment( file, block, cmt );
      cmt = ExtensionArb.getString( 12 );
      addLineComment( file, block, cmt );
    }
    else
    {
      // add more method text (if any).
      return false;
    }

    // Reached by each of the four handled method names.
    return true;

  }

  /**
   * Appends code to deInitialize that removes _toolbarItem from the IDE toolbar. The generated
   * class must declare a field of that name.
   */
  private boolean toolbarDeInitializeMethod( JavaManager javaMgr,
                                             SourceFile file,
                                             SourceClass cls, Model model )
  {
    SourceMethod deInitMethod = cls.getSourceMethod( "deInitialize", null );
    SourceBlock deInitBlock = deInitMethod.getBlock();

    //+++ Remove _toolbarItem from toolbar
    addBlankLine( file, deInitBlock );
    addArbLineComment( file, deInitBlock, 27 );
    // Source text only; it is added as an expression statement after a blank line and resource
    // comment 27.
    String exprText = "Ide.getToolbar().remove(_toolbarItem)";
    addExpressionStatement( file, deInitBlock, exprText );

    return true;
  }

  /**
   * Appends the undo of initialize's menu set-up to deInitialize. It first detaches this
   * controller from the action found by command id, then removes the menu item from the same
   * selected main menu.
   */
  private boolean menuDeInitializeMethod( JavaManager javaMgr,
                                          SourceFile file,
                                          SourceClass cls, Model model )
  {
    //*** Add this to DeInitialize method of the Controllers Class
    //		  Ide.getMenubar().remove( Ide.getMenubar().getChildById( Environment.
    //			getJMenu(MenuConstants.EDIT_MENU), MY_ID ) ) ;

    SourceMethod deInitMethod = cls.getSourceMethod( "deInitialize", null );
    SourceBlock deInitBlock = deInitMethod.getBlock();

    //*** remove controller from action --
    // oracle.ide.IdeAction action = IdeAction.find(EXAMPLE_ID);
    // action.removeController (this);
    addBlankLine( file, deInitBlock );
    addArbLineComment( file, deInitBlock, 21 );
    // Uses the command-id field's declared name, which is the same string as getCommandId(model).
    String[] findArgs = new String[]
      { cls.getField( getCommandId( model ) ).getName() };

    SourceExpression actionMethod =
      createMethodCall( file, "IdeAction", "find", findArgs );
    String varActionName = "action";
    addLocalVariableDeclaration( file, deInitBlock,
                                 "oracle.ide.IdeAction",
                                 varActionName,
                                 actionMethod );
    addArbLineComment( file, deInitBlock, 22 );
    addMethodCallStatement( file, deInitBlock, varActionName,
                            "removeController", new String[]
                            { "this" } );

    //*** remove menu item--
    // java.awt.Component item =
    //   Ide.getMenubar().getChildById(
    //     Environment.getJMenu(MenuConstants.EDIT_MENU),
    //     MY_ID);
    // Ide.getMenubar().remove(
    //   item,
    //   Environment.getJMenu(MenuConstants.EDIT_MENU));
    addArbLineComment( file, deInitBlock, 23 );

    // Built once and pasted into both getChildById and remove, so both calls target the same menu.
    String getMenuText = "Environment.getJMenu(" + model.
                         getSelectedMainMenuCodeName() + ")";

    // The command id goes in as a bare identifier, which resolves to the generated field of the
    // same name.
    String[] getChildByIdArgs = new String[]
      { getMenuText, getCommandId( model ) };

    SourceExpression callExpr =
      createMethodCall( file, "Ide.getMenubar()", "getChildById", getChildByIdArgs );

    String varItemName = "item";
    // The declared local item is what the later remove call passes as its first argument.
    addLocalVariableDeclaration( file, deInitBlock,
                                 "java.awt.Component",
                                 varItemName,
                                 callExpr );

    addArbLineComment( file, deInitBlock, 24 );

    // The arguments are item and the menu expression, so the generated call is
    // Ide.getMenubar().remove(item, Environment.getJMenu(<menu>)).
    String[] removeArgs = new String[]
      { varItemName, getMenuText };

    addMethodCallStatement( file, deInitBlock, "Ide.getMenubar()",
                            "remove", removeArgs );

    return true;
  }

  /**
   * private boolean is_<myValue>_Available( Context context)
   * {
   *   if( context == null ) return false;
   *   Element element = context.getElement();
   *   if( element == null ) return false;
   *   if( element instanceof <DocClass> || ... ) return true;
   *   else return false;
   * }
   *
   * Without enabled classes the method simply returns true.
   */
  private boolean _createIsAvailableMethod( SourceFile file,
                                            SourceClass cls,
                                            SourceMethod oldMethod,
                                            String methodName, Model model )
  {
    // The body block is created empty and tied to the method first; statements are appended to it
    // after the method is in the class.
    SourceFactory factory = file.getFactory();
    SourceBlock methodBlock = factory.createBlock();

    SourceLocalVariable parameter1 =
      createLocalVariable( file, oracle.ide.Context.class.getName(), "context" );

    SourceFormalParameterList methodParameters =
      factory.createFormalParameterList();

    methodParameters.getSourceParameters().add( parameter1 );
    // The return type comes from factory.createType((byte) 0). The method takes a single Context
    // parameter named context and is made private.
    SourceMethod method = factory.createMethod( factory.createType(
      (byte) 0 ),
                                                methodName, methodParameters,
                                                null, methodBlock );
    method.setModifiers( Modifier.PRIVATE );

    // Places the new method right after oldMethod when it is present (index 3 puts it at 4).
    // Otherwise the method goes at the end of the list.
    int index = cls.getSourceMethods().indexOf( oldMethod );
    if( index == -1 )
      cls.getSourceMethods().add( method );
    else
      cls.getSourceMethods().add( index + 1, method );

    // A null iterator means no enabled document classes: the method only gets a resource comment
    // and return true.
    Iterator it = model.getEnabledClass();

    // Generates two null guards, one for context and one for its element, each returning false,
    // before the instanceof test can run.
    if( it != null )
    {
      SourceBlock ifCtxNullBlock = factory.createBlock();
      addIfStatement( file, methodBlock,
                      "context == null", ifCtxNullBlock );
      addReturn( file, ifCtxNullBlock, "false" );

      addImport( file, "oracle.ide.model.Element" );
      addLocalVariableDeclaration( file, methodBlock,
                                   "oracle.ide.model.Element",
                                   "element",
                                   "context.getElement()" );

      SourceBlock ifEleNullBlock = factory.createBlock();
      addIfStatement( file, methodBlock,
                      "element == null", ifEleNullBlock );
      addReturn( file, ifEleNullBlock, "false" );

      // Accumulates one instanceof test per enabled document class, joined by " || " plus a line
      // break.
      StringBuffer ifStmt = new StringBuffer();

      while( it.hasNext() )
      {
        DocumentExtensions.DocRecord record = (DocumentExtensions.DocRecord) it.
          next();
        Class clazz = record.getDocClass();

        // Each class is imported, so the test uses its simple name. For example, com.x.TextNode in
        // package com.x gives substring(6), which is TextNode.
        String className = clazz.getName();
        String packageName = clazz.getPackage().getName();
        addImport( file, className );
        // The separator is added only before the second and later tests, so there is no leading "
        // || ".
        if( ifStmt.length() > 0 ) ifStmt.append( " || \n" );
        ifStmt.append( "element instanceof " );
        // The simple name is appended only when the class has a non-empty package name.
        if( packageName.length() > 0 )
          ifStmt.append( className.substring( packageName.length() + 1 ) );

      } // while(...)

      SourceBlock ifClazzBlock = factory.createBlock();
      SourceBlock elseClazzBlock = factory.createBlock();

      // The combined condition gets an if/else that returns true on a match and false otherwise.
      addIfElseStatement( file, methodBlock, ifStmt.toString(),
                          ifClazzBlock, elseClazzBlock );

      addReturn( file, ifClazzBlock, "true" );
      addReturn( file, elseClazzBlock, "false" );

      return true;
    }
    // else - Context-sensitive menu - no documents exist for this
    //        context so simply return true.
    String commentStr = ExtensionArb.getString( 13 );

    // Reached only when getEnabledClass() returned null.
    addLineComment( file, methodBlock, commentStr );
    addReturn( file, methodBlock, "true" );

    return true;
  }

  /**
   * private JMenuItem createMenu_<<myCommand>>(
   *   String iconName,
   *   String menuLabel,
   *   int mnemonic)
   * {
   *   String cmdClass = null;
   *   String category = null;
   *   Icon icon = loadIcon(iconName);
   *   Object data = null;
   *   boolean enabled = true;
   *
   *   IdeAction action = null;
   *   action = IdeAction.get(
   *     cmdClass, menuLabel, category, new Integer(mnemonic), icon, data, enabled );
   *
   *   action.addController( this );
   *   JMenuItem menuItem = Ide.getMenubar().createMenuItem( action );
   *   return menuItem;
   * }
   */
  private boolean _createCreateMenuItemMethod( SourceFile file,
                                               SourceClass cls,
                                               String methodName,
                                               String commandId )
  {
    // Builds createMenu_<id>(String iconName, String menuLabel, int mnemonic) returning JMenuItem,
    // and appends it at the end of the class.
    SourceFactory factory = file.getFactory();
    SourceBlock methodBlock = factory.createBlock();

    SourceLocalVariable parameter1 =
      createLocalVariable( file,
                           String.class.getName(),
                           "iconName" );

    SourceLocalVariable parameter2 =
      createLocalVariable( file,
                           String.class.getName(),
                           "menuLabel" );

    SourceLocalVariable parameter3 =
      createLocalVariable( file,
                           "int",
                           "mnemonic" );

    SourceFormalParameterList methodParameters =
      factory.createFormalParameterList();

    methodParameters.getSourceParameters().add( parameter1 );
    methodParameters.getSourceParameters().add( parameter2 );
    methodParameters.getSourceParameters().add( parameter3 );

    // The JMenuItem type is given fully qualified here, and the matching import is added just
    // below.
    SourceMethod method = factory.createMethod( factory.createType( "javax.swing.JMenuItem" ),
                                                methodName, methodParameters,
                                                null, methodBlock );
    method.setModifiers( Modifier.PRIVATE );

    // The method joins the class before its body is filled; the later add* calls append to
    // methodBlock in the order they run.
    cls.getSourceMethods().add( method );

    addImport( file, "javax.swing.JMenuItem" );
    addImport( file, "oracle.ide.IdeAction" );
    {
      // Resource string 14 is formatted with the AbstractCommand class name as its argument.
      String comment = ExtensionArb.format( 14,
                                            "oracle.ide.addin.AbstractCommand" );
      addLineComment( file, methodBlock, comment );
    }

    addLocalVariableDeclaration( file, methodBlock,
                                 String.class.getName(),
                                 "cmdClass", "null" );
    addArbLineComment( file, methodBlock,
                       15 );

    addLocalVariableDeclaration( file, methodBlock,
                                 String.class.getName(),
                                 "category", "null" );
    addArbLineComment( file, methodBlock,
                       26 );

    addLocalVariableDeclaration( file, methodBlock,
                                 "javax.swing.Icon",
                                 "icon", "loadIcon(iconName)" );
    addArbLineComment( file, methodBlock,
                       16 );

    addLocalVariableDeclaration( file, methodBlock,
                                 Object.class.getName(),
                                 "data", "null" );
    addArbLineComment( file, methodBlock,
                       17 );

    addLocalVariableDeclaration( file, methodBlock,
                                 "boolean",
                                 "enabled", "true" );
    addBlankLine( file, methodBlock );

    // The (String) cast picks the overload that takes initializer text rather than a
    // SourceExpression; both overloads appear in this file.
    addLocalVariableDeclaration( file, methodBlock,
                                 "oracle.ide.IdeAction", "action",
                                 (String) null );
    addArbLineComment( file, methodBlock,
                       18 );

    {
      // IdeAction.get receives the mnemonic boxed as new Integer(mnemonic), along with the locals
      // declared above, in this order.
      String assignText =
        "action = IdeAction.get(cmdClass, menuLabel, category, " +
        "new Integer(mnemonic), icon, data, enabled)";

      addExpressionStatement( file, methodBlock, assignText );
    }
    addArbLineComment( file, methodBlock,
                       19 );

    addExpressionStatement( file, methodBlock, "action.addController(this)" );
    addArbLineComment( file, methodBlock, 25 );

    // Declares menuItem from Ide.getMenubar().createMenuItem(action), after addController, and
    // then returns it.
    addLocalVariableDeclaration( file, methodBlock,
                                 "javax.swing.JMenuItem", "menuItem",
                                 "Ide.getMenubar().createMenuItem(action)" );

    addReturn( file, methodBlock, "menuItem" );

    return true;
  }

  /**
   * Add method:
   *
   * private Icon loadIcon(String iconName)
   * {
   *
   *   URL url = getClass().getResource(iconName);
   *
   *   Icon icon = null;
   *
   *   if( url != null )
   *   {
   *     icon = new ImageIcon(url);
   *   }
   *   return icon;
   * }
   */
  private boolean _createLoadIconMethod( SourceFile file, SourceClass cls )
  {
    // Adds imports for URL, ImageIcon and Icon so the generated loadIcon body can use short names.
    addImport( file, "java.net.URL" );
    addImport( file, "javax.swing.ImageIcon" );
    addImport( file, "javax.swing.Icon" );

    SourceFactory factory = file.getFactory();
    SourceBlock methodBlock = factory.createBlock();

    SourceLocalVariable parameter1 =
      createLocalVariable( file,
                           String.class.getName(),
                           "iconName" );

    SourceFormalParameterList methodParameters =
      factory.createFormalParameterList();

    methodParameters.getSourceParameters().add( parameter1 );

    // create the method:
    SourceMethod method = factory.createMethod( factory.createType( "javax.swing.Icon" ),
                                                "loadIcon", methodParameters,
                                                null, methodBlock );
    method.setModifiers( Modifier.PRIVATE );

    // Appends loadIcon at the end of the class. createMenu_ methods call it by name.
    cls.getSourceMethods().add( method );

    addLocalVariableDeclaration( file, methodBlock,
                                 "java.net.URL",
                                 "url",
                                 "getClass().getResource(iconName)" );

    addLocalVariableDeclaration( file, methodBlock,
                                 "javax.swing.Icon", "icon",
                                 "null" );

    // If getResource finds no resource for iconName, url is null, the if is skipped, and loadIcon
    // returns null.
    SourceBlock cmdIfBlock = factory.createBlock();
    addIfStatement( file, methodBlock, "url != null", cmdIfBlock );

    {
      String assignText = "icon = new ImageIcon(url)";
      addExpressionStatement( file, cmdIfBlock, assignText );
    }

    // Returns icon, which is either the loaded image or the null it was declared with.
    addReturn( file, methodBlock, "icon" );

    return true;
  }

  /////////////////////////////////////////////////////////////////////////
  //
  //       Private behavior:
  //
  /////////////////////////////////////////////////////////////////////////

  private String getCommandId( Model model )
  {
    // Gives the field name, and the name part of generated helper methods, derived from the
    // model's command id.
    return model.getCommandId();
  }

  //---------------------------------------------------------------------------
  //  Constructor
  //---------------------------------------------------------------------------
  public ControllerGenerator()
  {
    // Sets CLASS_NAME before the instance is used.
    init();
  }
}
