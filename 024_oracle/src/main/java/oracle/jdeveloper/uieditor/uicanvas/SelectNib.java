package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.resource.UIEditorArb;

/**
 * A little component which is used by Selector class.
 *
 */
public final class SelectNib extends JPanel {

  // Nib types
  public static final int UNUSED = -1;

  /**
   * The four corners take 0 to 3 and the edges 4 to 7. adjustPositionForNib moves two endpoints
   * for a corner and one for an edge. CENTER, UNUSED and any other value match no case there, so
   * the rectangle is written back unchanged.
   */
  public static final int NORTH_WEST = 0;
  public static final int NORTH_EAST = 1;
  public static final int SOUTH_WEST = 2;
  public static final int SOUTH_EAST = 3;

  public static final int NORTH = 4;
  public static final int WEST = 5;
  public static final int EAST = 6;
  public static final int SOUTH = 7;
  public static final int CENTER = 8;

  /**
   * The same object serves as both size and preferred size, so direct sizing and layout managers
   * agree on 6 by 6.
   */
  private static final Dimension DEFAULT_SIZE = new Dimension(6, 6);

  /**
   * The current type for this nib. The assigned type does not
   * have any bearing on the behavior of the nib. The type allows decision
   * making in more general methods.
   * One exception to this is the method adjustPositionForNib. While it
   * can accept unique types it has special logic to handle the nib types
   * described above.
   */
  public int type;

  /**
   * The current use for this nib
   */
  public int use;
  /**
   * This controls whether this nib can be active in UIEditor.
   * Layout assistants can have nibs that should not be returned
   * using methods such as getNibAt(point)
   */
  public boolean selectable;
  /**
   * This is a special flag that is used when a nib is used with an area
   * that has no other nibs.  This is used for containers that have no bounds
   * to display but are provided a hotspot.
   */
  public boolean anchor;
  /**
   * The actual model node that is being interacted with when this
   * nib is in use.
   */
  public CmtModelNode target;

  /**
   * The top-left, in container frame space, for the rectangle that this nib
   * represents.
   */
  public Point rectangleLocation;
  /**
   * The top-left, in container frame space, of the parent that provided this
   * nib
   */
  public Point parentLocation;
  /**
   * The dimension of the rectangle that this nib represents
   */
  public Dimension rectangleDimension;

  /**
   * Store layout that this nib is using to display selection, allow
   * resize, etc.
   */
  private LayoutAssistant layoutAssistant;

  /**
   * Create the panel using the default contructor
   */
  public SelectNib() {
    // The defaults live in the public initialize method rather than here, so an existing nib can
    // be reset to the same state.
    initialize();
  }

  /**
   * Set up reasonable default values for a new nib. Once created some of these
   * may need to be adjusted to fit the rectangle that owns this nib.
   */
  public void initialize() {
    // We must be invisible to allow click through
    setVisible(false);
    // This goes through the overridden setBackground, which reads anchor, so anchor is cleared
    // first, giving a black fill with no border.
    this.anchor = false;
    setBackground(Color.black);

    setSize(DEFAULT_SIZE);
    setPreferredSize(DEFAULT_SIZE);

    setEnabled(false);

    // With type UNUSED, a resize without a layout assistant leaves the rectangle unchanged until a
    // real type is assigned.
    this.type = UNUSED;
    this.use = 0;

    this.selectable = true;
    this.target = null;

    // These stay null until set. getNibBounds and resizeAction dereference them, so they must be
    // assigned before either is called.
    this.rectangleLocation = null;
    this.parentLocation = null;
    this.rectangleDimension = null;

    this.layoutAssistant = null;
  }

  /**
   * This method will compute the current nib bounds within the container
   * frame. The algorithm will return a rectangle that will always have
   * positive width and height. A positive width and height duplicates
   * results seen with other APIs.
   * The rectangle being represented by the nib is accurate with both the nib
   * <code>rectangleLocation</code> and <code>rectangleDimension</code>.
   * However the <code>rectangleLocation</code> is in container frame space
   * and many of the other IDE APIs operate on UI model coordinate space.
   * In order to assist with this coordinate conversion this method can be
   * used. This method assumes the
   * <code>this.rectangleLocation</code> and <code>this.parentLocation</code>
   * are correctly set.
   * @return The rectangle bounds in UI model coordinate space
   */
  public Rectangle getNibBounds() {
    // Compute the top-left of the bounds rectangle within the parent
    int x = rectangleLocation.x - parentLocation.x;
    // Example: rectangleLocation (120, 80) with parentLocation (100, 50) gives a top-left of (20,
    // 30) within the parent.
    int y = rectangleLocation.y - parentLocation.y;

    // Assume we do not flip our width or height
    int w = rectangleDimension.width;
    int h = rectangleDimension.height;

    // The width has been flipped to a negative value so we have a new
    // starting location for x
    if (rectangleDimension.width < 0) {
      // Example: x 20 with width -15, from a drag past the opposite edge, becomes x 5 with width
      // 15, covering 5 to 20.
      x += rectangleDimension.width;
      w = -rectangleDimension.width;
    }

    // The height has been flipped to a negative value so we have a new
    // starting location for y
    if (rectangleDimension.height < 0) {
      // A zero width or height is not flipped and yields an empty rectangle.
      y += rectangleDimension.height;
      h = -rectangleDimension.height;
    }

    // A new rectangle is returned; the nib's own location and dimension are left as they are.
    return new Rectangle(x, y, w, h);
  }

  /**
   * This method receives a notification that a mouseDrag event has taken
   * place with respect to this nib
   * @param point a Point in UI Container frame coordinates
   * @param canvas the instance of the canvas this is being dragged over
   * @return A message string to display in the message area (usually describes
   * the new size).
   */
  public String resizeAction(Point point, UICanvas canvas) {
    // With an assistant, it computes the resize and the message, and this method does not touch
    // the nib's rectangle here.
    if (this.layoutAssistant != null) {
      return this.layoutAssistant.resizeAction(point,
                                               canvas.getSelectionEffects(),
                                               this);
    } else {
      // Without an assistant, rectangleLocation and rectangleDimension are changed in place, so
      // any holder of those same objects sees the new bounds. Width and height may go negative and
      // are reported signed.
      adjustPositionForNib(this.rectangleLocation,
                           this.rectangleDimension,
                           point,
                           this.type);
      // Update the visual feedback
      canvas.getBoxEffects().show(0, rectangleLocation, rectangleDimension,
                                  2);
      // build the string for the size of the resized component
      return
        UIEditorArb.format(UIEditorArb.RESIZE_SIZE,
                           new String[]{Integer.toString(this.rectangleDimension.width),
                                        Integer.toString(this.rectangleDimension.height)});

    }
  }

  /**
   * Set the layout assistant for this nib
   * @param layoutAssistant The layout assistant that is going to show this nib
   */
  public void setLayoutAssistant(LayoutAssistant layoutAssistant) {
    // Passing null makes resizeAction fall back to its built-in corner and edge handling.
    this.layoutAssistant = layoutAssistant;
  }

  /**
   * Return the layout assistant for this nib
   * @return the layout assistant
   */
  public LayoutAssistant getLayoutAssistant() {
    return layoutAssistant;
  }

  /**
   * Update the nib's rectangle location. This must be called if you want the
   * location of this rectangle to be in sync with the location where this
   * nib is drawn.
   * @param p The top-left to use in nib frame.
   */
  public void setRectangleLocation(Point p) {
    // The point is stored as given, not copied. resizeAction edits it in place, so the caller's
    // Point changes too.
    rectangleLocation = p;
  }

  /**
   * Return the nib's rectangle location.
   * @return The rectangle location in nib frame coordinates.
   */
  public Point getRectangleLocation() {
    return rectangleLocation;
  }

  /**
   * Update the nib's rectangle dimension.  This must be called if you want the
   * dimension of this rectangle to be in sync with the size where this
   * nib is drawn.
   * @param d The dimension to use
   */
  public void setRectangleDimension(Dimension d) {
    // The dimension is stored as given, not copied. resizeAction edits it in place, so the
    // caller's Dimension changes too.
    rectangleDimension = d;
  }

  /**
   * Return the nib's rectangle dimension.
   * @return The rectangle dimension as known to this nib.
   */
  public Dimension getRectangleDimension() {
    return rectangleDimension;
  }

  /**
   * Set whether this nib can be found using UI Editor APIs
   * @param selectable Set the nib to be selectable/not selectable using UI
   * Editor APIs.
   */
  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  /**
   * Get whether this nib can be found using UI Editor APIs
   * @return Return true if we can be found with UI APIs like getNibAt(point)
   */
  public boolean isSelectable() {
    return selectable;
  }

  /**
   * This is a customization for a JPanel to disallow color changing of the
   * border when the border is in use.
   * @param color Sets the background color of the nib, for anchors this is
   * the inner border color.
   * @see SelectNib#anchor
   */
  public void setBackground(Color color) {
    // anchor is read on every call, so it must be set before calling setBackground. Changing
    // anchor alone does not restyle the nib.
    if (anchor) {
      // Anchors show the color as a border around a white center
      setBorder(BorderFactory.createLineBorder(color, 2));
      // On the default 6 by 6 nib, a 2-pixel border leaves a 2 by 2 white centre.
      super.setBackground(Color.white);
    } else {
      // Set the border to null to protect it from changing with the color
      // feedback
      setBorder(null);
      // We need to properly reflect the correct color
      super.setBackground(color);
    }

    // Always repaint
    repaint();
  }

  /**
   * Easy-to-read text to describe this nib
   * @return String to describe this instance of nib
   */
  public String toString() {
    // A null target prints as "null".
    return "SelectNib" +
            "[type=" + type +
            ",target=" + target + "]";
  }

  /**
   * This method does the required work to change the x and y values of the left
   * corner and the width and height of the location and size of the rectangle
   * because of some change to the nib.
   * Simply take the nibType that is being manipulated and apply the
   * location point to the appropriate endpoints for that corner or
   * edge.
   * This algorithm does do these things:
   * <ul>
   * <li> Accept a target edge or corner draged to a new location
   * <li> Compute a new rectangle with a correct location and size for this
   * new adjusted edge or corner
   * </ul>
   * This algorithm does <b>NOT</b> do the follow:
   * <ul>
   * <li> Process interior shape points
   * <li> Process multiply selected rectangles.
   * </ul>
   * @param nibLocation Location of the rectangle, updated in place.
   * @param nibDimension Size of the rectangle, updated in place.
   * @param p Point to be used to set endpoints in the rectangle.
   * @param t Nib type to specify which corner is getting dragged.
   */
  public static void adjustPositionForNib(Point nibLocation,
                                   Dimension nibDimension,
                                   Point p,
                                   int t) {
    // For the calculations below, we have the start point (x1, y1)
    // and the end point (x2, y2) of the rectangle.
    int x1 = nibLocation.x;
    int y1 = nibLocation.y;
    // Example: location (10, 10) with size (30, 20) gives the end point (40, 30).
    int x2 = nibLocation.x + nibDimension.width;
    int y2 = nibLocation.y + nibDimension.height;

    // The nib is being changed
    switch(t) {
    // Example: dragging NORTH_WEST to (50, 5) on the rectangle above gives width 40 - 50 = -10 and
    // height 30 - 5 = 25. The negative width is the flip that getNibBounds normalises.
    case NORTH_WEST:
      x1 = p.x;
      y1 = p.y;
      break;
    case NORTH_EAST:
      x2 = p.x;
      y1 = p.y;
      break;
    case SOUTH_WEST:
      x1 = p.x;
      y2 = p.y;
      break;
    case SOUTH_EAST:
      x2 = p.x;
      y2 = p.y;
      break;
    // Edge nibs move one coordinate only; the other axis keeps both its endpoints.
    case NORTH:
      y1 = p.y;
      break;
    case SOUTH:
      y2 = p.y;
      break;
    case WEST:
      x1 = p.x;
      break;
    case EAST:
      x2 = p.x;
      break;
    }

    // Now apply the logic to adjust a rectangle to use the newly adjusted
    // endpoints indicating a new location by specifying a new start using
    // the adjusted x1, y1 pair
    nibLocation.x = x1;
    nibLocation.y = y1;
    // And adjusted size by specifying a new width and height using the
    // adjusted x2 and y2 coordinates
    nibDimension.width =  x2 - x1;
    // Nothing is clamped, so a drag past the opposite edge leaves a zero or negative size.
    nibDimension.height =  y2 - y1;
  }
}
