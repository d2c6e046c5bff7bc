// Plain stand-in for the page view's layout engine: the computed style values of a block box.
package oracle.jdevimpl.webapp.view.box;

public class BlockBoxAttributes extends BoxAttributes
{
  public BlockBoxAttributes()
  {
    type = 2;
  }

  public byte _mBorderCollapse;
  public byte _mTextAlign;
  public byte _mClear;
  public String _mTextAlignString;
  public short _mBackgroundPositionX = -31111;
  public short _mBackgroundPositionY = -31111;
  public short _mHBorderSpacing = -31111;
  public short _mVBorderSpacing = -31111;
  public short _mTextIndent = -31111;
}
