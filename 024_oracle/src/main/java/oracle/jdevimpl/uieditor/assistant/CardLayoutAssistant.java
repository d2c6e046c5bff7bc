/*
 * Handles design-time editing of containers laid out with a CardLayout, where each child's
 * constraint is a card name string held in its "<Bconstraints>" property. Adding a child names its
 * card after the node and places it after the existing children. Moving a child confines it to the
 * container's full inner area. Removing or raising a child brings a card to the front through
 * CardLayout.show. A single CardExplorer instance, created on first use, serves every assistant as
 * the constraints editor.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;
import oracle.jdevimpl.propertyeditor.StringEditor;

/**
 * <p>Adapter for all components that are drawn in cards. It provides functionality to reflect if a card is hidden or
 * visible.</p>
 *
 */
public final class CardLayoutAssistant
  extends BasicLayoutAssistant
{
  /**
   * Shared by all instances; created lazily inside the class-level lock of getExplorer.
   */
  private static Explorer EXPLORER;

  public String getConstraintsType()
  {
    return "java.lang.String";
  }


  public PropertyEditor getPropertyEditor()
  {
    return new StringEditor();

  }

  public Explorer getConstraintsEditor(Context context)
  {
    Explorer explorer = this.getExplorer();
    // Because the explorer is shared, each request rebinds it to the latest context, and earlier
    // callers holding the same reference see that change too.
    explorer.setContext(context);
    return explorer;
  }

  /** lazy initialize explorer */
  private static synchronized Explorer getExplorer()
  {
    if (EXPLORER == null)
    {
      EXPLORER = new CardExplorer();
    }
    return EXPLORER;
  }

  private String getConstraints(CmtModelNode child)
  {
    // A null at any step of the chain yields null; a non-null value is assumed to be a String card
    // name.
    CmtSubcomponent sub = (child != null) ? child.getSubcomponent() : null;
    CmtPropertyState state = (sub != null) ? sub.getPropertyState("<Bconstraints>") : null;
    return (state != null) ? (String) state.getValue() : null;
  }

  private void setConstraints(CmtModelNode child, String name)
  {
    try
    {
      // If the child, its subcomponent or its property state is missing, the dereference throws
      // and the catch below discards it, so the call then has no effect.
      CmtSubcomponent sub = (child != null) ? child.getSubcomponent() : null;
      CmtPropertyState state = (sub != null) ? sub.getPropertyState("<Bconstraints>") : null;
      state.setValue(name);
    }
    catch (Exception ex)
    {
      //ignore Exception
    }
  }


  public void prepareAddComponent(CmtModelNode node, CmtModelNode tonode, Point loc, Point offs, Dimension size)
  {
    Container comp = tonode.getSubcomponent().getAsContainer();
    // The card name defaults to the node's own name, and the z position equals the current child
    // count, e.g. 3 for a container that already holds 3 components, placing the new card last.
    setConstraints(node, node.getName());
    changeZ(node, tonode, comp.getComponents().length);

    // remove bounds before we handle the location/size parameters
    removeBoundsSetting(node);
  }

  /**
   * called to constrain node within parent
   */
  public String constrainMove(CmtModelNode node, CmtModelNode tonode, Point mloc, Point moffs, Point loc, Dimension size)
  {
    Container cont = tonode.getSubcomponent().getAsContainer();
    Dimension containerSize = cont.getSize();
    Insets ins = cont.getInsets();

    // The card is confined to the container minus its insets, e.g. a 400x300 container with insets
    // of 10 on every side gives location (10,10) and size 380x280.
    loc.x = ins.left;
    loc.y = ins.top;
    size.width = containerSize.width - ins.left - ins.right;
    size.height = containerSize.height - ins.top - ins.bottom;

    int newZ = calcBestZ(node, tonode, loc, size, null);

    return tonode + " z: " + newZ;
  }

  public String prepareMouseMoveStatus(CmtModelNode node, CmtModelNode tonode, Point loc)
  {
    return (node == null) ? tonode.toString() : node + ": " + getConstraints(node);
  }


  public void prepareResizeComponent(CmtModelNode node, SelectionEffects effects, SelectNib nib)
  {
  }

  /**
   * gives feedback about the dimension that componentnode will have
   */
  public String prepareResizeStatus(CmtModelNode node, Point loc, Dimension size)
  {
    // Resizing feedback is a fixed resource string, whatever the node, location or size.
    return Res.getString(41);
  }

  /**
   * show the first remaining child of the parent that has a card name
   */
  public void cleanupRemovedComponent(CmtModelNode up)
  {
    // Only the first child with a live Component and a non-null card name is shown. The parent's
    // layout must be a CardLayout, because the cast below throws otherwise.
    Iterator i = up.getChildren();
    while (i.hasNext())
    {
      CmtModelNode child = (CmtModelNode) i.next();
      CmtSubcomponent sub = child.getSubcomponent();
      Object obj = (sub != null) ? sub.getLiveInstance() : null;
      if (obj instanceof Component)
      {
        String constraint = getConstraints(child);
        if (constraint != null)
        {
          Container container = up.getSubcomponent().getAsContainer();
          LayoutManager layout = container.getLayout();
          ((CardLayout) layout).show(container, constraint);
          break;
        }
      }
    }
  }

  public void raiseChildToView(CmtModelNode parent, CmtModelNode child)
  {
    String constraint = getConstraints(child);
    // Does nothing if there is no parent or the child has no card name.
    if (parent != null && constraint != null)
    {
      Container cont = parent.getSubcomponent().getAsContainer();
      LayoutManager layout = cont.getLayout();

      ((CardLayout) layout).show(cont, constraint);
    }
  }

  public void layoutChanged(CmtModelNode up)
  {
    try
    {
      // Makes every child with a live Component visible again, since CardLayout keeps all but the
      // current card hidden; any exception along the way is ignored.
      ArrayList children = sortedNodes(up);
      for (int i = 0; i < children.size(); i++)
      {
        CmtModelNode child = (CmtModelNode) children.get(i);
        CmtSubcomponent sub = child.getSubcomponent();
        Object obj = (sub != null) ? sub.getLiveInstance() : null;
        if (obj instanceof Component)
          ((Component) obj).setVisible(true);
      }
    }
    catch (Exception ex)
    {
      // ignore
    }
  }
}
