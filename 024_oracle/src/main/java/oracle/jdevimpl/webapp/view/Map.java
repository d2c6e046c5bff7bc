package oracle.jdevimpl.webapp.view;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * An image map of the page: the areas of a map element, in the element's order.
 */
public class Map
{
  public Map(ONode mapNode)
  {
    int count = mapNode.mayHaveChildren() ? mapNode.getChildCount() : 0;
    for (int i = 0; i < count; i++)
    {
      ONode child = mapNode.getChildAt(i);
      if (HtmlMetadataKeys.AREA_EL.equals(MetadataUtils.getContentMetadataKey(child)))
        _mAreas.add(new Area(child));
    }
  }

  /**
   * The first area holding the point of an image of the given size; null where none does.
   */
  public Area getArea(int x, int y, int mapWidth, int mapHeight)
  {
    for (Area area : _mAreas)
    {
      if (area.contains(x, y, mapWidth, mapHeight))
        return area;
    }
    return null;
  }

  /**
   * The area of the given area element; null where it is not one of this map's.
   */
  public Area getArea(ONode node)
  {
    for (Area area : _mAreas)
    {
      if (area.getNode() == node)
        return area;
    }
    return null;
  }

  private final List<Area> _mAreas = new ArrayList<Area>();
}
