package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.Container;
import java.awt.LayoutManager;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.config.ClientSetting;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdevimpl.uieditor.UIEditorAddin;

/**
 * A node of the UI designer's model: stands for one component of the designed user interface;
 * its children are the components added to it.
 */
public class ModelNode extends DefaultMutableTreeNode implements CmtModelNode
{
  final Model model;
  final CmtSubcomponent subcomponent;
  /** The subcomponent the container's layout is set to (setLayout(aField)), or null. */
  private CmtSubcomponent layout;
  /** The state of the container's layout property, or null. */
  CmtPropertyState realLayoutState;
  /** The layout property as the designer edits it (a layout type chosen), made when first asked for. */
  private LayoutPropertyState layoutState;

  public ModelNode(Model model, CmtSubcomponent subcomponent)
  {
    this.model = model;
    this.subcomponent = subcomponent;
    this.realLayoutState = (subcomponent != null) ? subcomponent.getPropertyState("layout") : null;
  }

  /** The node of a memento's tree, for the model. */
  public static ModelNode build(Model model, NodeMemento memento)
  {
    return new ModelNode(model, memento);
  }

  /** A node for the memento and, below it, one for each of the memento's children that stands for a subcomponent. */
  ModelNode(Model model, NodeMemento memento)
  {
    this(model, memento.subcomponent);
    this.layout = memento.layout;
    for (Iterator i = Collections.list(memento.children()).iterator(); i.hasNext(); )
    {
      NodeMemento child = (NodeMemento) i.next();
      if (child.subcomponent != null)
        add(new ModelNode(model, child));
    }
  }

  /** The component this node stands for in the running (live) user interface. */
  public Object getLiveComponent()
  {
    return (subcomponent != null) ? subcomponent.getLiveInstance() : null;
  }

  /** The subcomponent the container's layout is set to, or null when it is set to a new value or not at all. */
  public CmtSubcomponent getLayout()
  {
    return layout;
  }

  /** The layout manager the live container has, or null. */
  public Object getLiveLayout()
  {
    Object live = getLiveComponent();
    return (live instanceof Container) ? ((Container) live).getLayout() : null;
  }

  /** The assistant of the live container's layout (by its class name, "null" for none); null for no container. */
  public LayoutAssistant getLayoutAssistant()
  {
    Object live = getLiveComponent();
    if (!(live instanceof Container))
      return null;
    LayoutManager lm = ((Container) live).getLayout();
    return UIEditorAddin.getLayoutAssistant((lm != null) ? lm.getClass().getName() : "null");
  }

  /**
   * Sets the container's layout to a new one of the class named: a field of it ("gridLayout1"),
   * of the scope the designer's options give, set by setLayout in the init method and in the
   * live container; "null" sets no layout manager; null drops the setting (the default layout).
   */
  public void setLayoutType(String type)
  {
    if (realLayoutState == null)
      return;
    if (type == null)
    {
      realLayoutState.reset();
      layout = null;
      return;
    }
    if (type.equals("null"))
    {
      realLayoutState.setValueSource("null");
      Object live = getLiveComponent();
      if (live instanceof Container)
      {
        ((Container) live).setLayout(null);
        ((Container) live).validate();
      }
      layout = null;
      return;
    }
    CmtComponentSource source = model.getComponentSource();
    String simple = type.substring(type.lastIndexOf('.') + 1);
    String base = Character.toLowerCase(simple.charAt(0)) + simple.substring(1);
    int n = 1;
    while (source.getSubcomponent(base + n) != null)
      n++;
    UIEditorOptions options = (UIEditorOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData("UIEditorOptions");
    CmtSubcomponent sub = source.addSubcomponent(type, base + n, "new " + type + "()",
                                                 (options != null) ? options.getDefaultMemberScope() : 3);
    realLayoutState.setValueSource(sub.getName());
    Object live = getLiveComponent();
    if (live instanceof Container && sub.getLiveInstance() instanceof LayoutManager)
    {
      ((Container) live).setLayout((LayoutManager) sub.getLiveInstance());
      ((Container) live).validate();
    }
    layout = sub;
  }

  /** The state of the named property; the layout's is the designer's own (a container's layout type). */
  public CmtPropertyState getPropertyState(String name)
  {
    if ("layout".equals(name) && realLayoutState != null)
    {
      if (layoutState == null)
        layoutState = new LayoutPropertyState(this);
      return layoutState;
    }
    return (subcomponent != null) ? subcomponent.getPropertyState(name) : null;
  }

  public CmtSubcomponent getSubcomponent()
  {
    return subcomponent;
  }

  public String getName()
  {
    return (subcomponent != null) ? subcomponent.getName() : null;
  }

  public Iterator getChildren()
  {
    return Collections.list(children()).iterator();
  }

  public CmtModel getCmtModel()
  {
    return model;
  }

  /** A node may hold children when its component is a container (as its bean info tells). */
  public boolean getAllowsChildren()
  {
    return subcomponent != null && subcomponent.getComponent() != null && subcomponent.getComponent().isContainer();
  }

  public String toString()
  {
    return getName();
  }
}
