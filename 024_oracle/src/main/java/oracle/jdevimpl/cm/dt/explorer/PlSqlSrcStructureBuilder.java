/*
 * Turns a PL/SQL text node into a tree of explorer elements. updateTree acquires the node's text
 * buffer and parses it under a read lock, then passes the parse root to build. build either
 * refills the errors folder or rebuilds one folder per top-level unit under the single root
 * created with the builder. Declarations are mapped by tree kind to function, variable and type
 * leaves, and nested subprograms recurse through their own declarations. Icons are static caches
 * filled on first use and shared by every builder.
 */
package oracle.jdevimpl.cm.dt.explorer;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.plsql.PlsqlParser;
import oracle.javatools.parser.plsql.data.PlsqlAdt;
import oracle.javatools.parser.plsql.data.PlsqlAdtBody;
import oracle.javatools.parser.plsql.data.PlsqlBlock;
import oracle.javatools.parser.plsql.data.PlsqlError;
import oracle.javatools.parser.plsql.data.PlsqlName;
import oracle.javatools.parser.plsql.data.PlsqlNode;
import oracle.javatools.parser.plsql.data.PlsqlPkg;
import oracle.javatools.parser.plsql.data.PlsqlRoot;
import oracle.javatools.parser.plsql.data.PlsqlSubprg;
import oracle.javatools.parser.plsql.data.PlsqlType;
import oracle.javatools.parser.plsql.data.PlsqlTypedef;
import oracle.javatools.parser.plsql.data.PlsqlVariable;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.jdevimpl.java.JavaArb;

/**
 * Works with PlsqlParser to parse the given TextNode and interpret the
 * results as a tree structure of explorer elements.
 */
public final class PlSqlSrcStructureBuilder
{
  /**
   * Each call makes a new builder whose root element starts empty.
   */
  public static PlSqlSrcStructureBuilder createInstance(Context context)
  {
    return new PlSqlSrcStructureBuilder(context);
  }

  /**
   * The finally block releases the read lock even when the parser throws.
   */
  private static PlsqlRoot parse(TextBuffer buffer)
  {
    buffer.readLock();
    try
    {
      return PlsqlParser.parsePlsql(buffer);
    }
    finally
    {
      buffer.readUnlock();
    }
  }
  
  /**
   * The root is labelled with the file name taken from the node's URL, so the context must hold a
   * node here.
   */
  private void createRootElement() {
    Node node = context.getNode();
    String filename = URLFileSystem.getFileName(node.getURL());
    rootElement = new PlSqlRootElement(filename,context);
  }
  private PlSqlSrcStructureBuilder(Context context)
  {
    this.context = context;
    createRootElement();
  }

  public Element getRootElement()
  {
    return rootElement;
  }
  
  /**
   * Only TopLevelFolderElement children are kept, which leaves out the plain errors folder. The
   * result is an empty array when there are no units.
   */
  public Element[] getTopLevelElements()
  {
    ArrayList    classList = new ArrayList();
    Iterator     iterator = rootElement.getChildren();
    Element      child;
    Element[]    classElements;
    
    while (iterator.hasNext())
    {
      child=(Element) iterator.next();
      if (child instanceof PlSqlRootElement.TopLevelFolderElement)
        classList.add(child);
    }
    
    int numClasses = classList.size();
    classElements  = (Element[]) classList.toArray(new Element[numClasses]);
    
    return classElements;
  }
  
  /**
   * The context node must be a TextNode. Any exception from parsing or building is printed and
   * swallowed, and the buffer is always released in finally. Profiler events are recorded only
   * when their flags were on at class load.
   */
  public void updateTree() {
    Node node = context.getNode();
    TextNode textNode = (TextNode)node;
    TextBuffer textBuffer = textNode.acquireTextBuffer();
    int hEvent = -1;
    if (PROF_UPDATE_ENABLED)
      hEvent = ProfilerAPI.startEvent( PROF_UPDATE, "Updating explorer tree");
    try
    {
      int hParseEvent = -1;
      if (PROF_PARSE_ENABLED)
        hParseEvent = ProfilerAPI.startEvent( PROF_PARSE,"Parsing buffer");
      PlsqlRoot root = PlSqlSrcStructureBuilder.parse(textBuffer);
      if (PROF_PARSE_ENABLED)
        ProfilerAPI.endEvent(hParseEvent);
      // When the parse returns null, the tree is left as it was.
      if (root != null)
      {
        // save quiet and build with quiet switched off.
        boolean quiet = rootElement.getQuiet();
        // With quiet off, the adds and sweeps inside build notify listeners.
        rootElement.setQuiet(false);
        build(root);
        // restore the saved quiet state.
        rootElement.setQuiet(quiet);
      }
    }
    catch (Exception e)
    {
      System.err.println("Exception thrown while building structure");
      e.printStackTrace();
      return;
    }
    finally
    {
      if (PROF_UPDATE_ENABLED)
        ProfilerAPI.endEvent(hEvent);
      if (textNode != null)
        textNode.releaseTextBuffer();
    }
  }

  /**
   * With parse errors only the errors folder is rebuilt and the rest of the tree stays as it was;
   * without errors every unit is rebuilt in the same root, and the errors folder and units no longer
   * in the text are swept from it. Kinds not listed below add nothing.
   */
  private void build(PlsqlRoot root) 
  {
    PlsqlError[] errors = root.getErrors();
    if (errors.length != 0)
    {
      // The first call creates the errors folder and adds it to the root.
      FolderElement errorsFolder = rootElement.getErrorsFolder();
      errorsFolder.removeAllChildren();
      fillInErrors(errors, errorsFolder);
    }
    else
    {
      // The root shown stays; only the folders re-marked below survive the sweep after the loop.
      rootElement.clearAllMarks();
      // The unit's index i becomes its folder order, so folders follow the text: the third unit
      // gets order 102.
      PlsqlNode[] nodes = root.getUnits();
      FolderElement folder;
      for(int i = 0; i < nodes.length; i++)
      {
        PlsqlNode node = nodes[i];
        switch (node.getTreeKind())
        {
          // The function element is inserted at index 0 of a folder named after the subprogram.
          case 17:
            PlsqlSubprg fun = (PlsqlSubprg)node;
            folder  = rootElement.getFolder(fun.getName().toString(), i);
            PlSqlFunctionElement element  = PlSqlFunctionElement.createElement(fun,context);
            fillInFunction(fun,element);
            folder.addChild(0,element);
            break;
          
          case 18:
            PlsqlPkg pkg = (PlsqlPkg)node;
            folder  = rootElement.getFolder(pkg.getName().toString(), i);
            fillInPackage(pkg,folder);
            break;

          case 19:
            PlsqlAdt adt = (PlsqlAdt)node;
            folder  = rootElement.getFolder(adt.getName().toString(), i);
            fillInADT(adt,folder);
            break;

          case 22:
            PlsqlAdtBody adtBody = (PlsqlAdtBody)node;
            folder  = rootElement.getFolder(adtBody.getName().toString(), i);
            fillInADTBody(adtBody,folder);
            break;

        }
      }
      rootElement.sweep();
    }
  }

  /**
   * The leaf's position is the symbol's start offset in the text.
   */
  private BaseElement createLeafElement(PlsqlNode symbol,String label,String tooltipPrefix,Icon icon) 
  {
    return new BaseElement(label, tooltipPrefix, icon, context,symbol.getStartOffset(), -1);
  }
  /**
   * Both the label and the offset come from the name node.
   */
  private BaseElement createLeafElement(PlsqlName name,String tooltipPrefix,Icon icon) 
  {
    return createLeafElement(name, name.toString(), tooltipPrefix,icon);
  }

  private void fillInErrors(PlsqlError[] errors,FolderElement folder) 
  {
    // Quiet stays on while the folder is refilled, so single adds raise no events, and the saved
    // state is restored afterwards. Null entries are skipped but still use up their index, which
    // leaves gaps in the order.
    boolean quiet = folder.getQuiet();
    folder.setQuiet(true);
    folder.removeAllChildren();
    for (int i = 0; i < errors.length; i++)
    {
      PlsqlError error = errors[i];
      if (error != null)
        folder.addChild(i,createLeafElement(error,error.getErrorMessage(),"Error: ", getErrorIcon()));
    }
    folder.setQuiet(quiet);
  }

  /**
   * A null return type marks a procedure. For example, label "calc" with return type NUMBER gives
   * "Function: calc : NUMBER".
   */
  private static String generateFunctionTooltip(PlsqlSubprg symbol) 
  {
    PlsqlType retType = symbol.getReturnType();
    String    label   = PlSqlFunctionElement.getFunctionLabel(symbol);
    FastStringBuffer   tooltip = new FastStringBuffer();
    
    if (retType == null)
    {
      tooltip.append("Procedure: ");
      tooltip.append(label);
    }
    else
    {
      tooltip.append("Function: ");
      tooltip.append(label);
      tooltip.append(" : ");
      tooltip.append(retType.getTypeName());
    }
    return tooltip.toString();
  }
  
  private BaseElement createVariable(PlsqlVariable symbol) 
  {
    return createLeafElement(symbol.getName(),"Variable: ", getVariableIcon());
  }
  private BaseElement createTypeDef(PlsqlTypedef symbol) 
  {
    return createLeafElement(symbol.getName(),"Type: ", getTypeIcon());
  }

  /**
   * Marks are cleared before the refill, so the sweep drops declarations that are no longer
   * produced.
   */
  private void fillInPackage(PlsqlPkg symbol, FolderElement folder)
  {
    folder.clearAllMarks();
    folder.setTooltip(new StringBuffer().append("Package: ").append(folder.getShortLabel()).toString());
    fillInCodeBlock(symbol,folder); 
    folder.sweep();
  }

  /**
   * An object type's tree comes from its components, not from block declarations.
   */
  private void fillInADT(PlsqlAdt symbol, FolderElement folder)
  {
    folder.clearAllMarks();
    folder.setTooltip(new StringBuffer().append("Type: ").append(folder.getShortLabel()).toString());
    PlsqlNode[] nodes = symbol.getComponents();
    fillInDeclarations(nodes, folder);
    folder.sweep();
  }
  
  private void fillInADTBody(PlsqlAdtBody symbol, FolderElement folder)
  {
    folder.clearAllMarks();
    folder.setTooltip(new StringBuffer().append("Type Body: ").append(folder.getShortLabel()).toString());
    PlsqlNode[] nodes = symbol.getComponents();
    fillInDeclarations(nodes, folder);
    folder.sweep();
  }
  
  /**
   * The start offset is moved to the name, so the element points at the subprogram's name.
   */
  private void fillInFunction(PlsqlSubprg symbol,PlSqlFunctionElement function) 
  {
    function.setTooltip(generateFunctionTooltip(symbol));
    PlsqlName name = symbol.getName();
    function.setStartOffset(name.getStartOffset());
    fillInCodeBlock(symbol, function);
  }

  private void fillInCodeBlock(PlsqlBlock symbol, FolderElement folder) 
  {
    PlsqlNode[] decls = symbol.getDeclarations();
    fillInDeclarations(decls, folder);
  }

  /**
   * Order uses count rather than i, so skipped nodes leave no gaps: declarations [variable,
   * unknown, variable] get orders 0 and 1.
   */
  private void fillInDeclarations(PlsqlNode[] decls, FolderElement folder) 
  {
    BaseElement elem;
    int count = 0;
    for (int i = 0; i < decls.length; i++)
    {
      PlsqlNode decl = decls[i];
      elem = processChildNode(decl);
      if (elem != null) 
        folder.addChild(count++, elem);
    }
  }

  /**
   * Returns null for kinds not listed here. Subprogram kinds recurse through fillInFunction into
   * their own declarations.
   */
  private BaseElement processChildNode(PlsqlNode decl) 
  {
    BaseElement elem = null;
    
    switch(decl.getTreeKind())
    {
      
      case 17: 
      case 20: 
      case 23:
        PlsqlSubprg func = (PlsqlSubprg)decl;
        PlSqlFunctionElement funcElem = PlSqlFunctionElement.createElement(func,context);
        fillInFunction(func,funcElem);
        elem = funcElem;
        break;
      
      case 7:
      case 21:
        PlsqlVariable var = (PlsqlVariable)decl;
        elem = createVariable(var);
        break;
      
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        PlsqlTypedef type = (PlsqlTypedef)decl;
        elem = createTypeDef(type);
        break;
    }
    return elem;
  }

  
  /* INSTANCE VARIABLES */
  private PlSqlRootElement rootElement;

  /**
   * Handed to every element this builder creates.
   */
  private Context context;
  
  /**
   * Each icon getter loads its icon on the first call and returns the cached one afterwards.
   */
  private static Icon errorIcon = null;
  public static Icon getErrorIcon()
  {
    if (errorIcon == null)
    {
      errorIcon = JavaArb.getIcon(27);
    }
    return errorIcon;
  }

  private static Icon errorFolderIcon = null;
  public static Icon getErrorFolderIcon()
  {
    if (errorFolderIcon == null)
    {
      errorFolderIcon = JavaArb.getIcon(28);
    }
    return errorFolderIcon;
  }

  private static Icon fileIcon = null;
  public static Icon getFileIcon()
  {
    if (fileIcon == null)
    {
      fileIcon = ModelArb.getIcon(16);
    }
    return fileIcon;
  }

  private static Icon packageIcon = null;
  public static Icon getPackageIcon()
  {
    if (packageIcon == null)
    {
      packageIcon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);
    }
    return packageIcon;
  }

  private static Icon varIcon = null;
  public static Icon getVariableIcon()
  {
    if (varIcon == null)
    {
      varIcon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
    }
    return varIcon;
  }

  private static Icon typeIcon = null;
  /**
   * Types get the same field icon as variables, but through a separate cache.
   */
  public static Icon getTypeIcon()
  {
    if (typeIcon == null)
    {
      typeIcon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
    }
    return typeIcon;
  }

  private static Icon methodIcon = null;
  /**
   * Event ids checked once, when the class is loaded, to set the flags below.
   */
  private static final int PROF_UPDATE = 2000;
  private static final int PROF_PARSE = 2001;
  public static Icon getMethodIcon()
  {
    if (methodIcon == null)
    {
      methodIcon = JavaIcons.getIcon(JavaIcons.METHOD_ICON);
    }
    return methodIcon;
  }


  /**
   * Static final, so a change to the profiler's state after class load does not affect these
   * flags.
   */
  private static final boolean PROF_UPDATE_ENABLED  = ProfilerAPI.isActive && ProfilerAPI.isEventActive(PROF_UPDATE);
  private static final boolean PROF_PARSE_ENABLED  = ProfilerAPI.isActive && ProfilerAPI.isEventActive(PROF_PARSE);


}
