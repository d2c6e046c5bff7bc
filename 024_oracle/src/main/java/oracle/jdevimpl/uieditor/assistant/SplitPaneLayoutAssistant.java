package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JSplitPane;

import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.InnerAssistant;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;

/**
 * This is an assistant which helps to build a JSplitPane construct
 */
public final class SplitPaneLayoutAssistant extends BasicLayoutAssistant implements InnerAssistant
{
  /**
   * These values index both EDGES and EDGE_FIELDS. Subtracting an edge from 3 gives its opposite:
   * TOP 0 pairs with BOTTOM 3, and LEFT 1 with RIGHT 2.
   */
  private static final int TOP    = 0;
  private static final int LEFT   = 1;
  private static final int RIGHT  = 2;
  private static final int BOTTOM = 3;
  static final             String[] EDGES = new String[] { "top", "left", "right", "bottom" };
  /**
   * Java source expressions written into the model as the constraint's value source.
   */
  private static final     String[] EDGE_FIELDS = new String[] { "javax.swing.JSplitPane.TOP",
                                                              "javax.swing.JSplitPane.LEFT",
                                                              "javax.swing.JSplitPane.RIGHT",
                                                              "javax.swing.JSplitPane.BOTTOM" };

  //
  // LayoutAssistant interface
  //

  /**
   * Indicate the name of the constraints type in canvas.xml.
   *
   * @return the constraints type.
   */
  public String getConstraintsType()
  {
    return "java.lang.String";
  }

  /**
   * Return a PropertyEditor instance for editing this constraints type.
   *
   * @return a PropertyEditor.
   */
  public PropertyEditor getPropertyEditor()
  {
    return new SplitPaneConstraintsEditor();
  }

  /**
   * Called just before add is performed on a container with this assistant as the inner layout.
   *
   * @param node the node being added to the container.
   * @param toNode the container being added to.
   * @param location the position of the the new component.
   * @param offset the offset within the new component of position.
   * @param size recommended size for the new component (for insets, padding etc)
   */
  public void prepareAddComponent(CmtModelNode node, CmtModelNode toNode, Point location, Point offset, Dimension size)
  {
    // Order matters: the edge is chosen against the current children before setToEdge rearranges
    // them.
    int i = findBest(node, toNode, location, null);   
    setToEdge(node, toNode, i);  
    removeBoundsSetting(node);
  }

  /**
   * Return a description of the prepare add.
   *
   * This is designed to be used for a status message so it is quite terse.
   *
   * @param node a new node that is ready for adding.
   * @param toNode the new parent for the node.
   * @param location the position to add the node at.
   * @param size recommended size for the new component (for insets, padding etc)
   * @return a ready for adding message.
   */
  public String prepareAddStatus(CmtModelNode node, CmtModelNode toNode, Point location, Dimension size)
  {
    int i = findBest(node, toNode, location, null);
    return toNode+": "+getConstraintsString(i);
  }

  /**
   * Return a description of the current position.
   *
   * This is designed to be used for a status message so it is quite terse.
   *
   * @param node the parent of the position.
   * @param toNode the parent of the position.
   * @param location the position to explain.
   * @return a position message.
   */
  public String prepareMouseMoveStatus(CmtModelNode node, CmtModelNode toNode, Point location)  
  {
    if (node == null) return toNode.toString();
    return node+": "+getConstraintsString(getConstraints(node));
  }

  /**
   * Return a description of the requested resize of component.
   *
   * This is designed to be used for a status message so it is quite terse.
   *
   * @param node the canvyas node being resized.
   * @param position the new position.
   * @param size the new size.
   * @return a resize message.
   */
  public String prepareResizeStatus(CmtModelNode node, Point position, Dimension size)  
  {
    // The message is fixed whatever the arguments, and prepareResizeComponent below does nothing.
    return Res.getString(Res.BORDER_RESIZE);
  }

  /**
   * Prepare to start resizing a component.
   *
   * @param node the canvyas node being resized.
   * @param info details of the actual size and location for the resize
   * @param nib the nib facilitating the resize.
   */
  public void prepareResizeComponent(CmtModelNode node, SelectionEffects info, SelectNib nib)
  {
  }
  
  /**
   * Returns -1 when the node, its subcomponent, its constraints property or a recognised value is
   * missing. A property value that is not a String fails the cast.
   */
  private static int getConstraints(CmtModelNode node)
  {
    CmtSubcomponent com = node != null ? node.getSubcomponent() : null;
    CmtPropertyState pro = com != null ? com.getPropertyState("<Bconstraints>") : null;
    return getConstraintsInt(pro != null ? (String)pro.getValue() : null);
  }

  /**
   * Unlike getConstraints, this requires the subcomponent and the property to exist. An
   * out-of-range value sets a null source.
   */
  private static void setConstraints(CmtModelNode node, int value)
  {
    CmtSubcomponent com = node.getSubcomponent();
    CmtPropertyState pro = com.getPropertyState("<Bconstraints>");
    pro.setValueSource(getConstraintsSource(value));
  }

  /**
   * Out-of-range values, including -1 for no constraint, give null, which the status messages
   * print as "null".
   */
  public static String getConstraintsString(int value)
  {
    if (value < 0 || value >= EDGES.length) return null;
    return EDGES[value];
  }

  public static String getConstraintsSource(int value)
  {
    if (value < 0 || value >= EDGES.length) return null;
    return EDGE_FIELDS[value];
  }

  /**
   * The literals must follow EDGES order. Anything else, including null, gives -1.
   */
  public static int getConstraintsInt(String value)  
  {
    if (value != null) {
      if ("top".equals(value)) return TOP;
      if ("left".equals(value)) return LEFT;
      if ("right".equals(value)) return RIGHT;
      if ("bottom".equals(value)) return BOTTOM;
    }
    return -1;
  }

  /**
   * With exactly one Component child, returns the edge opposite that child's constraint, so a new
   * component takes the free side. Two or more such children, or one whose constraint is unknown
   * (3 - -1 = 4), fall through to the geometric test.
   */
  private static int findBest(CmtModelNode node, CmtModelNode toNode, Point location, Dimension size)
  { 
    int i = -1;    
    Iterator iter = toNode.getChildren();    
    while (iter.hasNext()) {       
      CmtModelNode n = (CmtModelNode)iter.next();
      CmtSubcomponent com = n.getSubcomponent();
      Object ob = com != null ? com.getLiveInstance() : null;
      if (!(ob instanceof Component)) continue;
      if (n == node) { i = -1; break; }
      if (i != -1) { i = -1; break; }
      i = (3-getConstraints(n));            
    }
    if (i > -1 && i < 4) return i;
    Container c = toNode.getSubcomponent().getAsContainer();
    Dimension s = c.getSize();
    Insets in = c.getInsets();
    s.width -= (in.left+in.right);
    s.height -= (in.top+in.bottom);
    int x = location != null ? location.x : 0;
    int y = location != null ? location.y : 0;
    // When a size is given, the test point is the component's centre rather than its corner.
    if (size != null) {
      x += (size.width/2);
      y += (size.height/2);
    }    
    int diffx = (s.width/2)+in.left-x;
    int diffy = (s.height/2)+in.top-y;    
    int nx = diffx > 0 ? diffx : -diffx;
    int ny = diffy > 0 ? diffy : -diffy;
    // Compares the offsets from the content centre as fractions of width and height, with ties
    // going to LEFT or RIGHT. For example, with content 200x100 and point (150,10), diffx is -50
    // and diffy is 40. Since 0.4 > 0.25 and diffy is positive, the result is TOP. A zero width or
    // height gives Infinity or NaN in float arithmetic rather than an exception.
    if (((float)ny/s.height) > ((float)nx/s.width)) {
      i = ny==diffy ? TOP : BOTTOM;
    } else {
      i =  nx==diffx ? LEFT : RIGHT;
    }
    return i;    
  }
  
  /**
   * Return a description of the requested moving of a child of this container.
   *
   * The implementation should determine where the component should be moved to
   * in the layout based on the mouse and new layout positions, but the actual
   * move of the component should not be performed at this time.  All the new
   * coordinates are specified as parameters.  These can be re-assigned to the
   * new required values in order to give a visual feedback.  This will affect
   * how sg navigator draws the moving component.
   *
   * This is designed to be used for a status message so it is quite terse.
   *
   * @param n the canvas node being moved (the child of the new parent)
   * @param toNode the canvas node being moved to (the parent)
   * @param mousePos the position of the mouse relative to the toNode, or null.
   * @param mouseOffset the offset of the mouse within the movingNode, or null.
   * @param newPos the position of the top left corner of the movingNode, relative to the toNode.
   * @param newSize the size that the movingNode will have in the toNode's layout.
   * @return a move message.
   */
  public String constrainMove(CmtModelNode n, CmtModelNode toNode, Point mousePos, Point mouseOffset, Point newPos, Dimension newSize)
  {
    Container c = toNode.getSubcomponent().getAsContainer();
    Insets i = c.getInsets();
    Dimension size = c.getSize();
    CmtSubcomponent com = n.getSubcomponent();
    // The moving node's live instance must be a Component.
    Component com2 = (Component)com.getLiveInstance();
    Dimension ds = com2.getPreferredSize();
    // findBest always returns 0-3 here, so one branch below always sets newPos and newSize.
    int constraint = findBest(n,toNode,mousePos,ds);
    size.width -= (i.left+i.right);
    size.height -= (i.top+i.bottom);    
    // newPos and newSize are outputs covering the chosen half of the content area. Halves round
    // down, so an odd extent leaves a one-pixel gap. For example, a content height of 201 puts
    // BOTTOM at top + 101 with height 100.
    if (constraint == TOP) {
      newPos.x = i.left;
      newPos.y = i.top;
      newSize.width = size.width;
      newSize.height = (int)(size.height/2F);           
    } else if (constraint == BOTTOM) {
      int h = size.height;
      newSize.width = size.width;
      newSize.height = (int)(h/2F);
      newPos.x = i.left;
      newPos.y = i.top+h-newSize.height;      
    } else if (constraint == LEFT) {                             
      newPos.x = i.left;
      newPos.y = i.top;
      newSize.width = (int)(size.width/2F);
      newSize.height = size.height;                  
    } else if (constraint == RIGHT) {                  
      int w = size.width;
      newSize.width = (int)(w/2F);
      newSize.height = size.height;
      newPos.x = i.left+w-newSize.width;
      newPos.y = i.top;                  
    }
    return toNode.getName()+": "+getConstraintsString(constraint);
  }

  /**
   * Move the specified made nodes into the corrcet position
   *
   * This is used by both the add and move methods.
   *
   */
  
  public static void setToEdge(CmtModelNode n, CmtModelNode toNode, int constraint)
  {
    // toNode's container must be a JSplitPane, or the cast throws.
    JSplitPane pane = (JSplitPane)toNode.getSubcomponent().getAsContainer();
    // 0 and 1 are JSplitPane.VERTICAL_SPLIT and HORIZONTAL_SPLIT, so TOP and BOTTOM stack the
    // children vertically.
    Integer i = new Integer(constraint==TOP||constraint==BOTTOM ? 0 : 1);
    // A failure to set the orientation is ignored, and the children are still rearranged.
    try { 
      CmtSubcomponent com = toNode.getSubcomponent();
      CmtPropertyState ps = com.getPropertyState("orientation");
      ps.setValue(i);
    } catch (Exception e) { }
    Iterator iter = toNode.getChildren();
    ArrayList a = new ArrayList();
    int ii = 3-constraint;
    while (iter.hasNext()) {
      CmtModelNode n2 = (CmtModelNode)iter.next();
      CmtSubcomponent com = n2.getSubcomponent();
      Object ob = com != null ? com.getLiveInstance() : null;
      if (n2 != n && (ob instanceof Component)) a.add(n2);
    }
    int count = a.size();
    switch (count) {
      case 0: 
        break;
      // A single sibling moves to the edge opposite the new one.
      case 1: 
        CmtModelNode n2 = (CmtModelNode)a.get(0);
        setConstraints(n2,ii);
        break;
      default:
        
        // ii2 is the edge two steps on: TOP maps to RIGHT, LEFT to BOTTOM, and the reverse.
        int ii2 = constraint < 2 ? constraint+2 : constraint-2;
        CmtModelNode n5 = null;
        // Scans from the end. A sibling already on the opposite edge stays there and ends the
        // search. Otherwise the lowest-index sibling on edge ii2 is moved to the opposite edge and
        // kept.
        for (int im=count-1; im>=0; im--) {
          n2 = (CmtModelNode)a.get(im);
          int ic2 = getConstraints(n2);
          if (ic2 == ii) {
            a.remove(im);
            n5 = null;
            break;
          } else if (ic2 == ii2) {
            n5 = n2;
          }
        }
        if (n5 != null) {
          setConstraints(n5,ii);
          a.remove(n5);
        }
        // Every other remaining sibling is moved out to the model root, leaving the pane with n
        // and at most one partner.
        iter = a.iterator();
        if (iter != null) {
          while (iter.hasNext()) {
            n2 = (CmtModelNode)iter.next();
            CmtModel model = n2.getCmtModel();          
            CmtModelNode n3 = model.getRoot();
            model.move(n2,null,n3,null);
          }
        }
        break;
    }
    // n's constraint is set last, after every sibling has been moved off its edge.
    setConstraints(n,constraint);    
    pane.invalidate();
    pane.repaint();    
  }  

  /**
   * Edits one child's constraints string and holds a single listener.
   */
  final class SplitPaneConstraintsEditor implements PropertyEditor
  {
    private PropertyChangeListener listener;
    private String value;

    public SplitPaneConstraintsEditor()
    {
    }

    /**
     * Fires a change even when the value is unchanged. A value that is not a String throws
     * ClassCastException.
     */
    public void setValue(Object object)
    {
      Object oldValue = value;
      value = (String)object;
      fire(oldValue, value);
    }

    public Object getValue()
    {
      return value;
    }

    public boolean isPaintable()
    {
      return false;
    }

    public void paintValue(Graphics gfx, Rectangle box)
    {
    }

    public String getAsText()
    {
      return value;
    }

    /**
     * Returns null when the value is unset or not one of EDGES.
     */
    public String getJavaInitializationString()
    {
      return getConstraintsSource(getConstraintsInt(value));
    }

    /**
     * Accepts only the exact, case-sensitive EDGES values. Null or anything else throws.
     */
    public void setAsText(String text) throws IllegalArgumentException
    {
      if (text != null)
      {
        String[] tags = getTags();
        for (int i = 0; i < tags.length; i++)
        {
          if (text.equals(tags[i]))
          {
            setValue(text);
            return;
          }
        }
      }
      throw new IllegalArgumentException(text);
    }

    public String[] getTags()
    {
      return EDGES;
    }

    public Component getCustomEditor()
    {
      return null;
    }

    public boolean supportsCustomEditor()
    {
      return false;
    }

    private void fire(Object oldValue, Object newValue)
    {
      if (listener != null)
      {
        listener.propertyChange(new PropertyChangeEvent(this, "<Bconstraints>", oldValue, newValue));
      }
    }

    /**
     * Adding replaces the previous listener, and removing clears it whatever listener is passed.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      this.listener = listener;
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
      this.listener = null;
    }

  }

}
