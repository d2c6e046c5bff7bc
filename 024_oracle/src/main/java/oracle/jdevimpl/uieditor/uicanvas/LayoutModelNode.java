/*
 * A leaf tree node that stands in the model tree for the layout manager of a container ModelNode.
 * It keeps only a reference to that ModelNode and derives its model, its subcomponent (the
 * ModelNode's layout subcomponent), its labels and its URL from it on each call. The short label,
 * long label, name and tool tip all come from toString. The node reports no children, and canAdd
 * and canRemove return false.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

/** Leaf node standing for the layout manager of a container ModelNode.
 *  Its subcomponent is the layout subcomponent of that ModelNode.
 */
public final class LayoutModelNode
  extends DefaultMutableTreeNode
  implements CmtModelNode
{
  //============================================================
  //Constants, variables/fields

  private static final Icon LAYOUT_ICON = Res.getIcon(Res.LAYOUT_ICON);

  /** ModelNode that has this layout manager as its property.
   */
  private ModelNode modelNode;

  //============================================================
  //Initialization
  public LayoutModelNode(ModelNode modelNode)
  {
    // Every other method reads through this reference, so it must not be null when they run;
    // setCmtModel is the only way to replace it.
    this.modelNode = modelNode;
  }

  public CmtModel getCmtModel()
  {
    return this.modelNode.getCmtModel();
  }

  public boolean getAllowsChildren()
  {
    return false;
  }

  /** Replaces the owning ModelNode with the given model.
   */
  public void setCmtModel(CmtModel model)
  {
    // The cast means only a ModelNode can be passed; any other CmtModel throws ClassCastException.
    this.modelNode = (ModelNode)model;
  }

  /** @return the layout subcomponent
   */
  public CmtSubcomponent getSubcomponent()
  {
    return this.modelNode.getLayout();
  }

  public void release()
  {
  }

  public String toString()
  {
    // Label precedence: the name of the layout subcomponent, then the class of the live value held
    // by realLayoutState, then "<null>" when there is no state or no value.
    if (getSubcomponent() != null)
      return getSubcomponent().getName();

    Object value = this.modelNode.realLayoutState != null?
                    this.modelNode.realLayoutState.getValue(): null;
    if (value == null)
      return "<null>";

    String text = value.getClass().getName();
    // Keeps the simple class name: java.awt.BorderLayout gives BorderLayout and the label
    // <BorderLayout>. A name without a dot stays whole, because lastIndexOf returns -1 and the
    // substring starts at 0.
    text = text.substring(text.lastIndexOf('.') + 1);
    return '<' + text + '>';
  }

  public String getShortLabel()
  {
    return toString();
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getName()
  {
    return toString();
  }

  public Icon getIcon()
  {
    return LAYOUT_ICON;
  }

  public Object getData()
  {
    return getSubcomponent();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public boolean mayHaveChildren()
  {
    return getAllowsChildren();
  }

  public Iterator getChildren()
  {
    return null;
  }

  public Attributes getAttributes()
  {
    return DefaultAttributes.EMPTY_ATTRIBUTES;
  }

  public boolean canAdd(Element element)
  {
    return false;
  }

  public boolean add(Element element)
  {
    add((MutableTreeNode)element);
    return true;
  }

  public boolean canRemove(Element element)
  {
    return false;
  }

  public boolean remove(Element element)
  {
    remove((MutableTreeNode)element);
    return true;
  }

  public boolean containsChild(Element child)
  {
    return false;
  }

  public int size()
  {
    return 0;
  }

  public void removeAll()
  {
    ;
  }

  /** Builds a jdev.cmt URL from the source file's path, adding the
   *  component name as the query.
   */
  public URL getURL()
  {
    if (getSubcomponent() == null)
      return null;

    CmtComponent comp = getSubcomponent().getOuterComponent();
    SourceFile jFile = comp != null? (SourceFile)comp.getFile(): null;
    URL url = jFile != null? jFile.getURL(): null;

    // For a source path /src/a/Frame1.java and a subcomponent named borderLayout1, this gives a
    // jdev.cmt URL with that path and the query name=borderLayout1. The result is null when the
    // outer component, its file or the file's URL is missing.
    return url != null? URLFactory.newURL("jdev.cmt", null, null, -1, url.getPath(), "name=" + getSubcomponent().getName(), null): null;
  }

  public void setURL(URL url)
  {
    ;
  }

  public boolean isComponent()
  {
    return false;
  }

  public boolean isContainer()
  {
    return false;
  }

  /** A layout node has no layout of its own.
   */
  public CmtSubcomponent getLayout()
  {
    return null;
  }

  public LayoutAssistant getLayoutAssistant()
  {
    return null;
  }

  public void adjustPosition(boolean reversed)
  {
    ;
  }
}
