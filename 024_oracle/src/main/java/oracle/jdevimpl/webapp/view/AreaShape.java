package oracle.jdevimpl.webapp.view;

import java.awt.Shape;

/**
 * The shape of an image-map area, laid over a map of a given place and size.
 */
interface AreaShape
{
  /**
   * True when the point (relative to the map) lies in the area.
   */
  public boolean contains(int x, int y, int mapWidth, int mapHeight);

  /**
   * The area as a shape placed on the map at mapX, mapY.
   */
  public Shape getAbsoluteShape(int mapX, int mapY, int mapWidth, int mapHeight);
}
