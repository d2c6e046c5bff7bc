// Plain stand-in for the page view's layout engine: a block box (no layout of its own).
package oracle.jdevimpl.webapp.view.box;

public class BlockBox extends Box
{
  public BlockBox()
  {
    super(new BlockBoxAttributes(), null);
  }

  public BlockBoxAttributes getBlockBoxAttributes()
  {
    return (BlockBoxAttributes) _mBoxAttributes;
  }
}
