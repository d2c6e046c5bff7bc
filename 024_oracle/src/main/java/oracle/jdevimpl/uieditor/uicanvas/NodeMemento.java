/*
 * Builds a tree that mirrors how the GUI subcomponents of a component source are placed inside one
 * another by the calls in its init method. getType sorts each subcomponent's class into a kind
 * code by loading it and testing it against AWT and Swing classes that are resolved once, when
 * NodeMemento is initialized. buildHierarchy first makes a node for every subcomponent whose kind
 * is known. It then walks the init method's calls: setLayout records a layout, and add, addTab and
 * addSeparator attach the added node under its container's node. getRootContainers then returns
 * the nodes that start each tree, and CmtException failures are logged back to the component
 * source.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtException;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtMethodSource;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtValue;

/**
 * One tree node per placed subcomponent; children are appended in the order their add calls appear
 * in the init method.
 */
public final class NodeMemento extends DefaultMutableTreeNode {

  /**
   * Kind codes held in type: menu kinds and inline separators are negative, UNKNOWN_TYPE is zero,
   * and component kinds are positive.
   */
  public static final int INLINE_SEPARATOR_TYPE  = -6; // an addSeparator() call
  public static final int CHECK_ITEM_TYPE        = -5; // a CheckboxMenuItem
  public static final int MENU_TYPE              = -4; // a Menu
  public static final int MENU_ITEM_TYPE         = -3; // a MenuItem
  public static final int MENUBAR_TYPE           = -2; // a MenuBar
  public static final int POPUP_MENU_TYPE        = -1; // a PopupMenu
  public static final int UNKNOWN_TYPE           = 0;  // something unknown
  public static final int SEPARATOR_TYPE         = 1;  // a JSeparator
  public static final int COMPONENT_TYPE         = 2;  // a normal component
  public static final int CONTAINER_TYPE         = 3;  // a container
  public static final int WINDOW_TYPE            = 4;  // a window


  // Classes used to identify the kind of a subcomponent
  public static final Class menuComponentClass;
  public static final Class componentClass;
  public static final Class containerClass;
  public static final Class windowClass;
  public static final Class dialogClass;
  public static final Class awtMenuBarClass;
  public static final Class awtMenuClass;
  public static final Class awtCheckboxItemClass;
  public static final Class awtMenuItemClass;
  public static final Class awtPopupMenuClass;
  public static final Class swingMenuBarClass;
  public static final Class swingMenuClass;
  public static final Class swingCheckboxItemClass;
  public static final Class swingMenuItemClass;
  public static final Class swingPopupMenuClass;
  public static final Class swingSeparatorClass;

  protected static final String SETLAYOUT_METHOD_NAME = "setLayout";
  protected static final String ADD_METHOD_NAME = "add";
  protected static final String ADDTAB_METHOD_NAME     = "addTab";
  protected static final String ADD_SEPARATOR_NAME = "addSeparator";

  /**
   * Null only on INLINE_SEPARATOR_TYPE nodes made by buildHierarchy; toString prints the separator
   * label in that case.
   */
  public CmtSubcomponent      subcomponent; // could be null for inline separator
  public int type;
  /**
   * The first add, addTab or addSeparator call that placed this node under a container; null marks
   * a node never added, which getRootContainers treats as a root.
   */
  NodeAddCall addCall;
  /**
   * The single argument of the last setLayout call whose receiver is this node's subcomponent; a
   * later setLayout overwrites an earlier one.
   */
  CmtSubcomponent layout;


  private static Class menuComponentClassCache;
  private static Class componentClassCache;
  private static Class containerClassCache;
  private static Class windowClassCache;
  private static Class dialogClassCache;
  private static Class awtMenuBarClassCache;
  private static Class awtMenuClassCache;
  private static Class awtCheckboxItemClassCache;
  private static Class awtMenuItemClassCache;
  private static Class awtPopupMenuClassCache;
  private static Class swingMenuBarClassCache;
  private static Class swingMenuClassCache;
  private static Class swingCheckboxItemClassCache;
  private static Class swingMenuItemClassCache;
  private static Class swingPopupMenuClassCache;
  private static Class swingSeparatorClassCache;
  static {
    // Each class is loaded through classForName, which turns a missing class into
    // NoClassDefFoundError, so class initialization fails rather than leaving a class field null.
    menuComponentClass = (menuComponentClassCache != null) ? menuComponentClassCache
      : (menuComponentClassCache = NodeMemento.classForName("java.awt.MenuComponent"));
    componentClass = (componentClassCache != null) ? componentClassCache
      : (componentClassCache = NodeMemento.classForName("java.awt.Component"));
    containerClass = (containerClassCache != null) ? containerClassCache
      : (containerClassCache = NodeMemento.classForName("java.awt.Container"));
    windowClass = (windowClassCache != null) ? windowClassCache
      : (windowClassCache = NodeMemento.classForName("java.awt.Window"));
    dialogClass = (dialogClassCache != null) ? dialogClassCache
      : (dialogClassCache = NodeMemento.classForName("java.awt.Dialog"));
    awtMenuBarClass = (awtMenuBarClassCache != null) ? awtMenuBarClassCache
      : (awtMenuBarClassCache = NodeMemento.classForName("java.awt.MenuBar"));
    awtMenuClass = (awtMenuClassCache != null) ? awtMenuClassCache
      : (awtMenuClassCache = NodeMemento.classForName("java.awt.Menu"));
    awtCheckboxItemClass = (awtCheckboxItemClassCache != null) ? awtCheckboxItemClassCache
      : (awtCheckboxItemClassCache = NodeMemento.classForName("java.awt.CheckboxMenuItem"));
    awtMenuItemClass = (awtMenuItemClassCache != null) ? awtMenuItemClassCache
      : (awtMenuItemClassCache = NodeMemento.classForName("java.awt.MenuItem"));
    awtPopupMenuClass = (awtPopupMenuClassCache != null) ? awtPopupMenuClassCache
      : (awtPopupMenuClassCache = NodeMemento.classForName("java.awt.PopupMenu"));
    swingMenuBarClass = (swingMenuBarClassCache != null) ? swingMenuBarClassCache
      : (swingMenuBarClassCache = NodeMemento.classForName("javax.swing.JMenuBar"));
    swingMenuClass = (swingMenuClassCache != null) ? swingMenuClassCache
      : (swingMenuClassCache = NodeMemento.classForName("javax.swing.JMenu"));
    swingCheckboxItemClass = (swingCheckboxItemClassCache != null) ? swingCheckboxItemClassCache
      : (swingCheckboxItemClassCache = NodeMemento.classForName("javax.swing.JCheckBoxMenuItem"));
    swingMenuItemClass = (swingMenuItemClassCache != null) ? swingMenuItemClassCache
      : (swingMenuItemClassCache = NodeMemento.classForName("javax.swing.JMenuItem"));
    swingPopupMenuClass = (swingPopupMenuClassCache != null) ? swingPopupMenuClassCache
      : (swingPopupMenuClassCache = NodeMemento.classForName("javax.swing.JPopupMenu"));
    swingSeparatorClass = (swingSeparatorClassCache != null) ? swingSeparatorClassCache
      : (swingSeparatorClassCache = NodeMemento.classForName("javax.swing.JSeparator"));
  }

  /**
   * addCall and layout start out null; only buildHierarchy fills them in.
   */
  NodeMemento (CmtSubcomponent sc, int type) {
    super();
    this.subcomponent = sc;
    this.type = type;
    this.addCall = null;
    this.layout = null;
  }
  
  /**
   * For a subcomponent named panel1 of CONTAINER_TYPE with no layout and no add call, this gives
   * "[panel1 3]"; the layout type and the add call's value text are appended only when they are
   * set.
   */
  public String toString () {
	  StringBuffer sb = new StringBuffer ("[");
	  sb.append ( subcomponent != null ? subcomponent.getName() :
		  Res.getString (Res.SEPARATOR));
	  sb.append (" " + this.type);
	  if (layout != null)
		  sb.append(" " + layout.getComponent().getType());
	  if (addCall != null)
		  sb.append(" " + addCall.getValueText());
	  sb.append ("]");
	  return (sb.toString());
  }

    /**
     * Walks scs in array order, skipping subcomponents that have no node because their kind was
     * unknown, and returns an iterator over a fresh list of the roots.
     */
    static Iterator getRootContainers (CmtSubcomponent[] scs, HashMap nodes)
    {
        ArrayList array = new ArrayList (scs.length);
        
        for (int i = 0; i < scs.length; i++)
        {
            NodeMemento node = (NodeMemento) nodes.get (scs[i]);
            if (node == null)
                continue; // not a component - not in hierarchy

            // A MenuBar or PopupMenu stays a root even when an add call placed it, so it is listed
            // both as a child and as a root.
            if ((node.addCall == null)
                 || (node.type == MENUBAR_TYPE) || (node.type == POPUP_MENU_TYPE))
            {
                // Either this node has no "add" call, in which case this
                // must be a root container, or it's a MenuBar or PopupMenu,
                // which can be roots too.
                array.add (node);
            }
        }
        return (array.iterator());
    }

  /**
   * Loads the class through the project's packages and maps it to a kind code. Every Swing
   * JComponent is a Container, so the menu and separator tests must come before the container
   * test; JCheckBoxMenuItem and JMenu both extend JMenuItem, so they are tested before it. For
   * example, javax.swing.JPanel fails every menu and separator test, passes containerClass and
   * gives CONTAINER_TYPE.
   */
  public static int getType (String className, CmtComponents source) {
    try {
      Class clazz = source.getPackages().loadClass( className, false );
      // A null result from the loader counts as an unloadable class.
      if (clazz == null) {
    	  return UNKNOWN_TYPE; // could not load the class
      }
      else if (componentClass.isAssignableFrom(clazz)) {
        if (swingMenuBarClass.isAssignableFrom(clazz)) {
          return(MENUBAR_TYPE);
        }
        else if (swingMenuClass.isAssignableFrom(clazz)) {
          return(MENU_TYPE);
        }
        else if (swingCheckboxItemClass.isAssignableFrom(clazz)) {
          return(CHECK_ITEM_TYPE);
        }
        else if (swingMenuItemClass.isAssignableFrom(clazz)) {
          return(MENU_ITEM_TYPE);
        }
        else if (swingPopupMenuClass.isAssignableFrom(clazz)) {
          return(POPUP_MENU_TYPE);
        }
        else if (swingSeparatorClass.isAssignableFrom(clazz)) {
          return(SEPARATOR_TYPE);
        }
        else if (containerClass.isAssignableFrom(clazz)) {
          return(CONTAINER_TYPE);
        }
        else {
          return(COMPONENT_TYPE);
        }
      }
      else if (menuComponentClass.isAssignableFrom(clazz)) {
        if (awtMenuBarClass.isAssignableFrom(clazz)) {
          return(MENUBAR_TYPE);
        }
        else if (awtMenuClass.isAssignableFrom(clazz) && !awtPopupMenuClass.isAssignableFrom(clazz)) {
          return(MENU_TYPE);
        }
        else if (awtCheckboxItemClass.isAssignableFrom(clazz)) {
          return(CHECK_ITEM_TYPE);
        }
        else if (awtMenuItemClass.isAssignableFrom(clazz)) {
          return(MENU_ITEM_TYPE);
        }
        else if (awtPopupMenuClass.isAssignableFrom(clazz)) {
          return(POPUP_MENU_TYPE);
        }
        else {
          return(UNKNOWN_TYPE);
        }
      }
      else {
          // TODO: Is a non-component Container possible?
          return (UNKNOWN_TYPE);
      }
    }
    catch (ClassNotFoundException ignore) { }
    // Reached only when loading throws ClassNotFoundException.
    return(NodeMemento.UNKNOWN_TYPE);
  }

  /**
   * Gives UNKNOWN_TYPE for a null subcomponent or one with no live class. Otherwise it uses the
   * class-name lookup and then refines CONTAINER_TYPE: a component that reports it is not a
   * container becomes COMPONENT_TYPE, and a Window subclass such as a frame or dialog becomes
   * WINDOW_TYPE.
   */
  public static int getType (CmtSubcomponent sc, CmtComponents source) {
      JavaClass jotClazz =
              (sc != null) ? sc.getLiveClass() : null;
      
      int type = (jotClazz != null)
                  ? getType( jotClazz.getQualifiedName(), source )
                  : UNKNOWN_TYPE;

      if( type == CONTAINER_TYPE )
      {
          // try and differentiate between CONTAINER_TYPE and WINDOW_TYPE
          try
          {
            Class clazz =
                    source.getPackages().loadClass( jotClazz.getQualifiedName(), false );
                      
            // If reloading the class throws, the catch below keeps CONTAINER_TYPE.
            if( sc.getComponent().isContainer() == false )
            {
                type = COMPONENT_TYPE;
            }
            else
            {
                type = (windowClass.isAssignableFrom( clazz )) ? 
                          WINDOW_TYPE : CONTAINER_TYPE;
            }
          }
          catch( Exception ignom ) { }
      } 
      
      return( type );
  }

  /**
   * Two passes: every node must exist before the init calls are walked, because each call looks up
   * both its container and its containee in nodes. A subcomponent of unknown kind gets no node, so
   * calls that involve it are dropped.
   */
  public static Iterator buildHierarchy(CmtComponents manager,
                                  CmtComponentSource outerComp) {
    HashMap nodes = new HashMap();
    CmtSubcomponent scs[] = outerComp.getSubcomponents();
    try {
      for (int i = 0; i < scs.length; i++) {
          int type = NodeMemento.getType( scs[i], manager );
          if (type != NodeMemento.UNKNOWN_TYPE) {
            NodeMemento memento = new NodeMemento(scs[i],type);
            nodes.put(scs[i],memento);
          }
      }

      CmtMethodSource method = outerComp.getInitMethod();
      if (method != null) {
        // Calls are handled in the order this list gives them, which sets both the child order and
        // which add call wins for a containee.
        List calls = method.getMethodCalls (null, null, true);
        for (int callCount = 0, callLen = calls.size(); callCount < callLen; callCount++) {
          CmtMethodCall call = (CmtMethodCall)calls.get(callCount);
          String name = call.getMethodName();
          // Only a setLayout call with one argument and a receiver that has a node records a
          // layout; continue keeps setLayout out of the add handling below.
          if (name.equals(SETLAYOUT_METHOD_NAME)) {
            CmtSubcomponent container = call.getSubcomponent();
            if (container != null) {
              CmtValue[] args = call.getArguments();
              if (args.length == 1) {
                CmtSubcomponent containee = args[0].getSubcomponent();
                NodeMemento memento = (NodeMemento)nodes.get(container);
                if (memento != null) {
                    memento.layout = containee;
                }
              }
            }
            continue;
          }
          
          // method is "add" or "addTab" or "addSeparator"
          // and object receiving add call is container
          if (name.equals (ADD_METHOD_NAME))
          {
              CmtSubcomponent sub = call.getSubcomponent();
              CmtComponent comp = (sub != null) ? sub.getComponent() : null;
              if ((comp != null) && !comp.isContainer())
              {
                  continue;
              }
              // add to container
          }
          else if (!name.equals(ADDTAB_METHOD_NAME) && !name.equals(ADD_SEPARATOR_NAME))
          {
              // just a random subcomponent method call
              continue;
          }
          {
              try
              {
                  // NodeAddCall works out the container and containee from the call; a
                  // CmtException from it is logged below and the walk goes on to the next call.
                  NodeAddCall addCall = new NodeAddCall (call, outerComp, manager);
                  
                  // ensure component exists as a container
                  NodeMemento containerMemento = (NodeMemento)nodes.get(addCall.getContainer());
                  // A call whose container has no node is ignored.
                  if (containerMemento != null)
                  {
                      // Since the Object given to an add call is type Object,
                      // only add the Memento as a child node if it's a Component
                      NodeMemento containeeMemento = (NodeMemento)nodes.get(addCall.getContainee());
                      if (containeeMemento != null)
                      {
                          // Only the first add for a containee is kept, so each node has one
                          // parent; DefaultMutableTreeNode.add would otherwise move the node away
                          // from its earlier parent.
                          if (containeeMemento.addCall == null)
                          {
                              containeeMemento.addCall = addCall;
                              containerMemento.add (containeeMemento);
                          }
                      }
                      else if (call.getMethodName().equals (ADD_SEPARATOR_NAME))
                      {
                          // Doesn't have a corresponding node, which happens
                          // only for a call to addSeparator. For that case,
                          // create a Node to hold the call.
                          containeeMemento = new NodeMemento (null, INLINE_SEPARATOR_TYPE);
                          containeeMemento.addCall = addCall;
                          containerMemento.add (containeeMemento);
                      }
                  }
              }
              catch (CmtException ce)
              {
                  // The log message points at the call's source range, or at 0 to 0 when the call
                  // has no parsed expression.
                  SourceMethodCallExpression jCall =
                          (call != null) ? call.getJotMethodCall() : null;
                  
                  outerComp.logMessage (
                          ce.getLocalizedMessage(),
                          (jCall != null) ? jCall.getStartOffset() : 0,
                          (jCall != null) ? jCall.getEndOffset()   : 0,
                          2);
              }
              catch (Exception ex) { }
          }
        }
      }
    }
    catch (Exception ignore) { }

    return (getRootContainers (scs, nodes));
  }

  /**
   * Makes a standalone node with no children, add call or layout; its type may be UNKNOWN_TYPE.
   */
  public static NodeMemento buildMemento(CmtComponents mgr, CmtSubcomponent sub) {
    return new NodeMemento(sub,getType(sub,mgr));
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, because the AWT and Swing classes
   * asked for are expected to always load.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Must not happen!  Treat as an assertion error.
      NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
      throw error;
    }
  }

}
