package oracle.jdevimpl.webapp.view;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.StringTokenizer;

//--------------------------------------------------------------------------
// Factory Class
//--------------------------------------------------------------------------
/**
 * A factory class to create areas from attribute values.
 *
 */
class AreaShapeFactory {
  
  /**
   * Creates a shape of the specified type and coordinates.
   * Supports the following shpes:
   * <ul>
   *   <li>"circle"
   *   <li>"rect"
   *   <li>"poly"
   *   <li>"default"
   * </ul>
   */
  public static AreaShape createAreaShape(String shape, String coordinates) {
    // A missing "shape" attribute is treated as "rect", so an area given only coords still works.
    if (shape == null) {
      shape = "rect";
    }
    // Type names match ignoring case. Any other type returns null, which Area treats as hitting
    // nothing.
    if ("default".equalsIgnoreCase(shape)) {
      // A single shared instance is used because DefaultShape holds no state.
      return m_DefaultShape;
    } else if ("circle".equalsIgnoreCase(shape)) {
      return new CircularShape(coordinates);
    } else if ("rect".equalsIgnoreCase(shape)) {
      return new RectangularShape(coordinates);
    } else if ("poly".equalsIgnoreCase(shape)) {
      return new PolygonalShape(coordinates);
    }
    return null;
  }
  
  //--------------------------------------------------------------------------
  // Constructors 
  //--------------------------------------------------------------------------
  private AreaShapeFactory () {
  }
  
  //--------------------------------------------------------------------------
  // Shape Classes
  //--------------------------------------------------------------------------
  
  /**
   * The default area shape class. The area of this area shape is the whole available
   * area of the map. 
   */
  private static class DefaultShape implements AreaShape  {
    
    /**
     * Returns true for any given point.
     */
    public boolean contains(int x, int y, int mapWidth, int mapHeight) {
      return true;
    }
    
    /**
     * Returns the rectangular area of the map, starting at <code>mapX</code> and 
     * <code>mapY</code> with the width of <code>mapWidth</code> and the height of 
     * <code>mapHeight</code>.
     */
    public Shape getAbsoluteShape(int mapX, int mapY, int mapWidth, int mapHeight) {
      return new Rectangle(mapX, mapY, mapWidth, mapHeight);
    }
  }
  
  /**
   * The base class of all ordinary shapes which is basically implemented in a
   * way to calculate the ordinary shapes on the fly and using the constant 
   * coordinates to calculate the area concrete shapes.
   */
  private abstract static class AbstractShape implements AreaShape {
    
    /**
     * Constructs the shape from the <code>coords</code>.
     */
    AbstractShape(String coords) {
      m_Coords = coords;
    }
    
    /**
     * @see AreaShape#contains(int, int, int, int)
     */
    public boolean contains(int x, int y, int mapWidth, int mapHeight) {
      Shape shapeForCoordinates = calculateRegion(mapWidth, mapHeight);
      if (shapeForCoordinates != null) {
        return shapeForCoordinates.contains(x, y);
      }
      return false;
    }
    
    /**
     * @see AreaShape#getAbsoluteShape(int, int, int, int)
     */
    public Shape getAbsoluteShape(int mapX, int mapY, int mapWidth, int mapHeight) {
      // The region is built relative to the map, moved by the map origin, then clipped to the map
      // rectangle. An area lying wholly outside the map yields null rather than an empty shape.
      AffineTransform translate = AffineTransform.getTranslateInstance(mapX, mapY);
      Shape shapeForCoordinates = calculateRegion(mapWidth, mapHeight);
      if (shapeForCoordinates != null) {
        shapeForCoordinates = translate.createTransformedShape(shapeForCoordinates);
        java.awt.geom.Area mapBounds = new java.awt.geom.Area(new Rectangle(mapX, mapY, mapWidth, mapHeight));
        java.awt.geom.Area shapeArea = new java.awt.geom.Area(shapeForCoordinates);
        shapeArea.intersect(mapBounds);
        return shapeArea.isEmpty() ? null : shapeArea;
      }
      return null;
    }
    
    /**
     * Calculates the shape by using the string coordinates and givenWidth and givenHeight.
     */
    protected Shape calculateRegion(int mapWidth, int mapHeight) {
      // Coordinates are parsed only once. Percentages are resolved against the map size on every
      // call, so a resized map needs no re-parse.
      if (m_CoordLenghts == null) {
        m_CoordLenghts = AreaShapeFactory.parseCoordinates(m_Coords);
      }
      return createShape(m_CoordLenghts, mapWidth, mapHeight);
    }
    
    /**
     * Creates the shape from the lengths and given width and height.
     */
    protected abstract Shape createShape(Length[] lengths, int mapWidth, int mapHeight);
    
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------
    /**
     * The original coordinate text from the shape.
     */
    private final String                 m_Coords;
    
    /**
     * The parsed lengths of the shape coordinates.
     */
    private Length [] m_CoordLenghts;      
  };
  
  /**
   * The <code>AreaShape</code> implementation of circular areas.
   */
  private static class CircularShape extends AbstractShape {
    
    /**
     * Constructs a new circular shape.
     */
    CircularShape(String coords) {
      super(coords);
    }

    /**
     * Always returns null; no shape is calculated for circular areas.
     */
    protected Shape createShape(Length[] coords, int mapWidth, int mapHeight) {
      if (coords.length == 3) {
      }
      return null;
    }
  };
  
  /**
   * A <code>AreaShape</code> implementation for rectangular shapes.
   */
  private static class RectangularShape extends AbstractShape {
    
    /**
     * Constructs a new rectangular shape.
     */
    RectangularShape(String coords) {
      super(coords);
    }
    
    /**
     * @see AbstractShape#createShape(Length[], int, int)
     */
    protected Shape createShape(Length[] lengths, int availableWidth, int availableHeight) {
      // Exactly four lengths are needed: left, top, right, bottom. Any other count yields null. X
      // values scale by the width and y values by the height, using integer division, so 25% of
      // 203 gives 50. Width is right - left, so a right edge left of the left edge gives a
      // negative width, which Rectangle treats as empty.
      if (lengths.length == 4) {
        int left = lengths[0].value;
        if (lengths[0].percentage) {
          left = left * availableWidth / 100;
        }
        int top  = lengths[1].value;
        if (lengths[1].percentage) {
          top = top * availableHeight / 100;
        }
        int right = lengths[2].value;
        if (lengths[2].percentage) {
          right = right * availableWidth / 100;
        }
        int bottom = lengths[3].value;
        if (lengths[3].percentage) {
          bottom = bottom * availableHeight / 100;
        }
        return new Rectangle(left, top, right - left, bottom - top);
      }
      return null;
    }
  };
  
  /**
   * A <code>AreaShape</code> implementation for polygonal shapes.
   */
  private static class PolygonalShape extends AbstractShape {
    
    /**
     * Constructs a new polygonal shape.
     */
    PolygonalShape(String coords) {
      super(coords);
    }
    
    /**
     * @see AbstractShape#createShape(Length[], int, int)
     */
    protected Shape createShape(Length[] lengths, int availableWidth, int availableHeight) {
      // At least two x,y pairs are needed and the count must be even. Each even index is an x, and
      // the index after it is its y.
      if (lengths.length > 3 && (lengths.length % 2) == 0) {
        Polygon poly = new Polygon();
        for (int cnt = 0; cnt < lengths.length; cnt +=2) {
          int x = lengths[cnt].value;
          if (lengths[cnt].percentage) {
            x = x * availableWidth / 100;
          }
          int y = lengths[cnt + 1].value;
          if (lengths[cnt + 1].percentage) {
            y = y * availableHeight / 100;
          }
          poly.addPoint(x, y);
        }
        return poly;
      }
      return null;
    }
  };
  
  /**
   * The representation of a length value. It could be in fact a regular pixel length
   * number or a percentage of the available area (of the map element)
   */
  private static class Length {
    
    /**
     * Whether its a percent of the available lenght.
     */
    boolean percentage;
    
    /**
     * Its value.
     */
    int     value;
  };
  
  //--------------------------------------------------------------------------
  // Internal Methods
  //--------------------------------------------------------------------------
  
  /**
   * Parses the coordinate array from the given text.
   */
  private static Length[] parseCoordinates(String coordText) {
    // Null or empty text gives no lengths, so every shape except "default" then produces a null
    // region.
    if (coordText == null || "".equals(coordText)) {
      return new Length[0];
    }
    // Tokens are split on commas only and trimmed. "10 20" inside one token fails to parse. Empty
    // tokens such as the gap in "1,,2" are skipped by StringTokenizer. A trailing "%" marks a
    // percentage: "50%" gives value 50 with percentage true.
    StringTokenizer parser = new StringTokenizer(coordText, ",");
    ArrayList components = new ArrayList();
    while (parser.hasMoreTokens()) {
      String token = parser.nextToken().trim();
      boolean percentage = false;
      if (token.endsWith("%")) {
        percentage = true;
        token = token.substring(0, token.length() - 1);
      }
      try {
        int intLength = Integer.parseInt(token);
        Length length = new Length();
        length.value = intLength;
        length.percentage = percentage;
        components.add(length);
      } catch (NumberFormatException exc) {
        // One unparsable token discards every coordinate, not just that token.
        return new Length[0];
      }
    }
    return (Length[]) components.toArray(new Length[components.size()]);
  }
 
  //--------------------------------------------------------------------------
  // Fields
  //--------------------------------------------------------------------------
  
  /**
   * The default area shape class.
   */
  private static AreaShape m_DefaultShape = new DefaultShape();
}
