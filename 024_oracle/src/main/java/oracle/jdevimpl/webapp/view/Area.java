package oracle.jdevimpl.webapp.view;

import java.awt.Rectangle;
import java.awt.Shape;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * The representation of an "area" element in a "map" element.
 *
 */
public class Area {
  
  //--------------------------------------------------------------------------
  // Constructors
  //--------------------------------------------------------------------------  

  /**
   * Constructs the <code>Area</code> from doc node of it.
   */
  Area(ONode node) {
    m_Node = node;
  }
  
  //--------------------------------------------------------------------------
  // Public Methods
  //--------------------------------------------------------------------------  
  
  /**
   * Returns the corresponding area node.
   */
  public ONode getNode() {
    return m_Node;
  }
  
  /**
   * Returns true if <code>x</code> and <code>y</code> is in the area relative 
   * to the top-left corner of the map.
   * @param x horizontal distance of the point from the top-left corner of 
   * the map.
   * @param y vertical distance of the point from the top-left corner of 
   * the map.
   * @param mapWidth the available width of the map.
   * @param mapHeight the available height of the map.
   */
  public boolean contains(int x, int y, int mapWidth, int mapHeight) {
    AreaShape shape = getShape();
    if (shape != null) {
      return shape.contains(x, y, mapWidth, mapHeight);
    }
    // An area whose shape type is not recognised contains no point.
    return false;
  }
  
  /**
   * Returns the area's approximation as a java Shape class.
   * @param mapX horizontal distance from the top-left corner of the page.
   * @param mapY vertical distance from the top-left corner of the page.
   * @param mapWidth the available width of the map.
   * @param mapHeight the available height of the map.
   */
  public Shape getAbsoluteShape(int mapX, int mapY, int mapWidth, int mapHeight) {
    AreaShape shape = getShape();
    if (shape != null) {
      return shape.getAbsoluteShape(mapX, mapY, mapWidth, mapHeight);
    }
    // With no recognised shape the whole map rectangle is returned, the same as a "default" area,
    // even though contains() answers false for every point.
    return new Rectangle(mapX, mapY, mapWidth, mapHeight);
  }
  
  /**
   * Invalidates the area shape calculation so that it in the next usage a new
   * calculation would be performed.
   */
  public void invalidate() {
    // Call this after the node's "shape" or "coords" attributes change.
    m_Shape = null;
  }
  
  //--------------------------------------------------------------------------
  // Internal Methods
  //--------------------------------------------------------------------------
  
  /**
   * Calculates the shape from "shape", and "coords" attributeValues.
   */
  private AreaShape getShape() {
    // The shape is parsed once and cached, so edits to the "shape" or "coords" attributes are not
    // seen until invalidate() is called. A null result (an unknown shape type) is not cached, so
    // the factory runs again on each call.
    if (m_Shape == null) {
      String shapeType = getNode().getAttributeValue("shape");
      String coordinats = getNode().getAttributeValue("coords");
      m_Shape = AreaShapeFactory.createAreaShape(shapeType, coordinats);
    }
    return m_Shape;
  }
  
  //--------------------------------------------------------------------------
  // Internal Fields
  //--------------------------------------------------------------------------
  
  /**
   * The corresponding area node.
   */
  private final ONode    m_Node;
  
  /**
   * The corresponding area shape.
   */
  private AreaShape      m_Shape;
}
