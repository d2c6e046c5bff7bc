// Stand-in for the IDE's layout library constraint (oracle.jdeveloper.layout.XYConstraints): a component's place in an XYLayout; -1 for a width or height takes the preferred one.
package oracle.jdeveloper.layout;

public class XYConstraints implements Cloneable, java.io.Serializable
{
  int x;
  int y;
  int width;
  int height;

  public XYConstraints()
  {
    this(0, 0, 0, 0);
  }

  public XYConstraints(int x, int y, int width, int height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX()
  {
    return x;
  }

  public int getY()
  {
    return y;
  }

  public int getWidth()
  {
    return width;
  }

  public int getHeight()
  {
    return height;
  }
}
