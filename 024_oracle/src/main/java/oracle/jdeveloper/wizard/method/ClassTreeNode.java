/*
 * Tree node for one class in a method-selection tree. The root stands for the class being edited,
 * and its children are nodes for superclasses and super-interfaces, each holding MethodTreeNode
 * leaves for methods that can be overridden. loadChildren on the root builds the whole tree once:
 * it walks the superclass chain and then all interfaces, fills each ancestor node eagerly, and
 * keeps that node only if it lists any method. A method is listed only if it is not final, private
 * or static, is not declared again by the root or by a class between the root and it, and is
 * visible from the root's package. Selection lives in the method leaves, and class nodes derive
 * theirs from their children.
 */
package oracle.jdeveloper.wizard.method;

import java.awt.EventQueue;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.tree.TreeMouseClickHandler;

class ClassTreeNode extends DefaultMutableTreeNode
  implements TreeMouseClickHandler{

  // Signatures of abstract methods already listed, so each is shown once
  private static List           collectedAbstractMethods = new ArrayList();
  /**
   * Set once children are attached, so loadChildren builds them only once; ancestor nodes get it
   * set directly when built.
   */
  private boolean               childrenLoaded;
  private JavaClass             cls;
  /**
   * The class nearer the root in the override chain, which can differ from the Swing tree parent;
   * it shadows the inherited field. It is null only for the root, which changes toString and
   * getChildren.
   */
  private ClassTreeNode         parent;
  private MethodsTreeModel      mdl;
  private List                  childNodes;

  /** Creates new ClassTreeNode */
  ClassTreeNode(JavaClass javaClass, ClassTreeNode parent, MethodsTreeModel mdl) {
    this.cls    = javaClass;
    this.parent = parent;
    this.mdl    = mdl;
    setAllowsChildren(true);
  }

  public void setModel(MethodsTreeModel mdl) {
    this.mdl = mdl;
  }

  public JavaClass getJavaClass() {
    return cls;
  }

  public boolean isInterface() {
    return cls.isInterface();
  }

  /**
   * Matches by name and erased parameter types, so foo(List<String>) matches foo(List). An
   * exception while reading this class's methods is swallowed, and the search then goes on up the
   * parent chain.
   */
  public boolean containsMatchingMethod(JavaMethod matchMethod) {
    boolean found = false;
    JavaMethod foundMethod = null;

    try {
      Collection methods = cls.getDeclaredMethods(matchMethod.getName());
      String matchName = getErasureTypeName(matchMethod);
      for (Iterator t = methods.iterator(); t.hasNext(); ) {
        JavaMethod m = (JavaMethod)t.next();
        String n = getErasureTypeName(m);
        if (matchName.equals(n)) {
          foundMethod = m;
          break;
        }
      }
    }
    catch (Exception ex) {
    }
    return foundMethod != null || (parent != null ? parent.containsMatchingMethod(matchMethod) : false);
  }

  /**
   * Builds the key as the name followed by a comma and an erased qualified type for each
   * parameter, e.g. put,java.lang.Object,java.util.List. An unresolved parameter adds only its
   * comma, and a null erasure adds java.lang.Object.
   */
  private String getErasureTypeName(JavaMethod method)
  {
      Collection parameters = method.getParameters();
      String signature;
      if(!parameters.isEmpty())
      {
          StringBuffer buffer = new StringBuffer(method.getName());
          for(Iterator t = parameters.iterator(); t.hasNext();)
          {
              buffer.append(',');
              JavaVariable parameter = (JavaVariable)t.next();
              JavaType parameterType = parameter.getResolvedType();
              if(parameterType == null)
                  continue;
              JavaClass erasure = parameterType.getTypeErasure();
              if(erasure == null)
                  buffer.append("java.lang.Object");
              else
              {
                  String erasureName = erasure.getQualifiedName();
                  buffer.append(erasureName);
              }
          }

          signature = buffer.toString();
      } else
      {

          signature = method.getName();
      }
      return signature;
  }

  public String toString() {
    String result = null;
    // The root shows a fixed text from Res; ancestor nodes show their qualified class name.
    if (parent == null)
      result = Res.getString(7);
    else
      result = cls.getQualifiedName();
    return result;
  }

  public String getPackage() {
    return cls.getPackageName();
  }

  public TreePath getExpansionPath() {
    return new TreePath(getPath());
  }

  /**
   * The user object is the display text rather than the JavaClass.
   */
  public Object getUserObject() {
    return toString();
  }

  /**
   * Pushes the flag down to every method leaf beneath this node, recursing through nested class
   * nodes.
   */
  public void setSelected(boolean sel) {
    for (Enumeration nodes = children(); nodes.hasMoreElements(); ) {
      Object child = nodes.nextElement();
      if (child instanceof ClassTreeNode) {
        ((ClassTreeNode)child).setSelected(sel);
        continue;
      }
      MethodTreeNode mnode = (MethodTreeNode)child;
      mnode.setSelected(sel);
    }
  }

  /**
   * A nested class node counts only when all of its own children are selected.
   */
  public int getSelectedChildCount() {
    int selected = 0;
    for (Enumeration nodes = children(); nodes.hasMoreElements(); ) {
      Object child = nodes.nextElement();
      if (child instanceof ClassTreeNode) {
        if (((ClassTreeNode)child).isSelected()) {
          selected++;
        }
        continue;
      }
      MethodTreeNode mnode = (MethodTreeNode)child;
      if (mnode.isSelected()) {
        selected++;
      }
    }
    return selected;
  }

  /**
   * True when every child is selected; a node without children counts as selected, since 0 equals
   * 0.
   */
  public boolean isSelected() {
    return getChildCount() == getSelectedChildCount();
  }

  public void handleMouseClick() {
    setSelected(!isSelected());
  }

  public boolean isChildrenLoaded() {
    return childrenLoaded;
  }

  public void loadChildren(DefaultTreeModel mdl) {
    if (!childrenLoaded) {
      // The list is static, so it is cleared here to keep abstract methods from an earlier build
      // from hiding methods in this one.
      collectedAbstractMethods.clear();
      List children = getChildren();
      for (Iterator iter = children.iterator(); iter.hasNext(); ) {
        MutableTreeNode node = (MutableTreeNode)iter.next();
        add(node);
      }
      childrenLoaded = true;
      // Notifies the Swing model that this subtree changed, so the new children appear.
      mdl.reload(this);
    }
  }

  public List getChildNodes() {
    if(childNodes == null)
      childNodes = new ArrayList();
    return childNodes;
  }

  private List getChildren() {
    List result = new ArrayList();
    if (parent == null) {
      ClassTreeNode node = this;
      JavaType superType = cls.getSuperclass();
      while (superType != null) {
        JavaClass superCls = superType.getTypeErasure();
        if(superCls != null)
        {
          // Each superclass node takes the previous one as its parent, so containsMatchingMethod
          // checks every class between it and the root.
          node = new ClassTreeNode(superCls, node, mdl);
          List children = node.getChildren();
          // An ancestor with no listable method is left out of the tree but stays in the parent
          // chain.
          if (children.size() != 0) {
            node.addChildren(children);
            node.setChildNodes(children);
            node.childrenLoaded = true;
            result.add(node);
          }
          superType = superCls.getSuperclass();
          continue;
        }
        else
        {
          // A superclass whose erasure cannot be resolved ends the walk, and its name is shown in
          // an error dialog. The dialog runs on the event thread, and a caller on another thread
          // waits for it.
          final String msg = Res.format(18,superType.getName());
          Runnable runner = new Runnable() {
            public void run() {
              MessageDialog.error(Ide.getMainWindow(),msg,Res.getString(16),null);
            }
          };
          if (EventQueue.isDispatchThread()) {
            runner.run();
          }
          else {
            try {
              SwingUtilities.invokeAndWait(runner);
            }
            catch(Exception ex) {
            }
          }
        }
       break;
      }
      // Interfaces take the last superclass node as parent, so a method that any class in the
      // chain declares is skipped.
      addInterfaces(cls, node, result);
    }
    else {
      for (Iterator mthds = cls.getDeclaredMethods().iterator(); mthds.hasNext(); ) {
        JavaMethod method = (JavaMethod)mthds.next();
        int mods = method.getModifiers();
        // Final, private and static methods cannot be overridden, so they are never listed.
        if (Modifier.isFinal(mods) || Modifier.isPrivate(mods) || Modifier.isStatic(mods)) {
          continue;
        }
        // A package-private method counts only when this class is in the root's package.
        if (!parent.containsMatchingMethod(method) &&
          (Modifier.isProtected(mods) || Modifier.isPublic(mods) ||
          getPackage().equals(((ClassTreeNode)mdl.getRoot()).getPackage()))) {
          // An abstract method reached through several types is listed only the first time, keyed
          // by getMethodSignature.
          if (Modifier.isAbstract(mods)) {
            String methodName = getMethodSignature(method);
            if (collectedAbstractMethods.contains(methodName))
              continue;
            else
              collectedAbstractMethods.add(methodName);
          }
          MethodTreeNode node = new MethodTreeNode(method, this, mdl);
          if (!result.contains(node)) {
            result.add(node);
          }
        }
      }
      // Sorts by MethodTreeNode.compareTo, which compares display signatures ignoring case.
      Collections.sort(result);
    }
    return result;
  }

  /**
   * Joins the return type name, the method name and the parameter type names with no separators;
   * null parameter types are skipped.
   */
  private String getMethodSignature(JavaMethod method) {
    StringBuffer sb = new StringBuffer(100);
    sb.append(method.getReturnType().getName());
    sb.append(method.getName());
    JavaType[] params = method.getParameterTypes();
		for(int i = 0;i < params.length; i++) {
			if(params[i] != null)  {
			  sb.append(params[i].getName());
      }
		}
    return sb.toString();
  }

  /**
   * Recursively adds the super interfaces
   */
  private void addInterfaces(JavaClass cls, ClassTreeNode parent, List result) {
    // Visits each direct interface, recurses into its super-interfaces, then recurses up the
    // superclass, so interfaces of every superclass are reached too.
    if (cls == null)
      return;
    for (Iterator interfaces = cls.getInterfaces().iterator(); interfaces.hasNext(); ) {
      JavaType superInterface = (JavaType)interfaces.next();
      JavaClass superCls = superInterface.getTypeErasure();
      if (superCls != null) {
        ClassTreeNode node = new ClassTreeNode(superCls, parent, mdl);
        List children = node.getChildren();
        if (children.size() != 0) {
          node.addChildren(children);
          node.setChildNodes(children);
          node.childrenLoaded = true;
          result.add(node);
        }
      }
      // This call also runs when the erasure is null; the null check at the top ends that branch.
      addInterfaces(superCls,parent,result);
    }
    JavaType superType = cls.getSuperclass();
    if(superType != null)
    {
      JavaClass supercls = superType.getTypeErasure();
      addInterfaces(supercls, parent, result);
    }
  }

  private void addChildren(List methods) {
    for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
      MutableTreeNode mnode = (MutableTreeNode)iter.next();
      add(mnode);
    }
  }

  private void setChildNodes(List childNodes) {
    this.childNodes = childNodes;
  }



}
