/*
 * Leaf for one method in the method-selection tree. It keeps its own selected flag and reports
 * each change to the shared MethodsTreeModel, so the model's selection follows both single clicks
 * and bulk selection from ClassTreeNode. Nodes sort by a cached display signature, which is also
 * the order ClassTreeNode gives its children.
 */
package oracle.jdeveloper.wizard.method;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.jdeveloper.tree.TreeMouseClickHandler;

class MethodTreeNode extends DefaultMutableTreeNode
  implements Comparable, TreeMouseClickHandler {

  private int             mods;
  private boolean         selected;
  private JavaMethod      mthd;
  private ClassTreeNode   parent;
  private MethodsTreeModel model;
  /**
   * Cache of getSignature, built on the first call and never reset.
   */
  private String          nodeText;

  MethodTreeNode(JavaMethod mthd, ClassTreeNode parent, MethodsTreeModel mdl) {
    this.mthd   = mthd;
    this.parent = parent;
    this.model  = mdl;
    this.mods   = mthd.getModifiers();
    setAllowsChildren(false);
  }

  public String toString() {
    return mthd.getName();
  }

  public JavaMethod getJavaMethod() {
    return mthd;
  }

  /**
   * Example: put(String,java.util.List) : Object. java.lang types keep their simple names and
   * other types are qualified. An unresolved parameter uses its simplified written name, and a
   * null return type reads Unknown Type.
   */
  public String getSignature() {
    if (nodeText == null) {
      StringBuffer buffer = new StringBuffer(mthd.getName());

      Collection parameters = mthd.getParameters();
      if(!parameters.isEmpty())
      {
          char delimiter = '(';
          for(Iterator i = parameters.iterator(); i.hasNext();)
          {
              buffer.append(delimiter);
              JavaVariable parameter = (JavaVariable)i.next();
              JavaType type = parameter.getResolvedType();
              if(type == null)
              {
                  UnresolvedType unresolved = parameter.getUnresolvedType();
                  buffer.append(unresolved.getSimplifiedName());
              } else
              if(type.getPackageName().equals("java.lang"))
                  buffer.append(type.getName());
              else
                  buffer.append(type.getQualifiedName());
              delimiter = ',';
          }

          buffer.append(')');
      } else
      {
          buffer.append("()");
      }
      JavaType returnType = mthd.getReturnType();
      buffer.append(" : ");
      if(returnType != null)
      {
          if(returnType.getPackageName().equals("java.lang"))
              buffer.append(returnType.getName());
          else
              buffer.append(returnType.getTypeErasure().getQualifiedName());
      } else
      {
          buffer.append("Unknown Type");
      }
      nodeText = buffer.toString();
    }
    return nodeText;
  }

  public int compareTo(Object object) {
    MethodTreeNode item2 = (MethodTreeNode)object;
    String name1 = getSignature();
    String name2 = item2.getSignature();
    // The comparison ignores case, so foo() and Foo() compare equal.
    return name1.compareToIgnoreCase(name2);
  }

  /**
   * Unlike ClassTreeNode, the user object here is the JavaMethod itself rather than text.
   */
  public Object getUserObject() {
    return mthd;
  }

  public String getToolTipText() {
    return mthd.toString();
  }

  public void handleMouseClick() {
    setSelected(!isSelected());
  }

  public void setSelected(boolean sel) {
    // The model is told only on a real change, so a repeated setSelected(true) adds the node once.
    if (selected != sel) {
      selected = sel;
      if (sel) {
        model.addSelectedNode(this);
      }
      else {
        model.removeSelectedNode(this);
      }
    }
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isAbstract() {
    return Modifier.isAbstract(mods);
  }

  public int getModifier() {
    return mods;
  }
}
