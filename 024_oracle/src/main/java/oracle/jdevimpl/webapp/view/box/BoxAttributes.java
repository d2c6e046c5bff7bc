// Plain stand-in for the page view's layout engine: the computed style values of a box, cached by BoxAttrHelper.
package oracle.jdevimpl.webapp.view.box;

import java.awt.Color;
import java.awt.Font;

import oracle.jdevimpl.webapp.model.css.CSSValues;

/**
 * Computed style values kept in public fields that callers read and write directly. The
 * length-like shorts, and the two containing-block ints, start at -31111. The colours, font,
 * strings and byte flags start at the Java defaults of null, 0 and false.
 */
public class BoxAttributes
{
  /** The colour used where a box names none. */
  public static final Color COLOR = Color.black;

  /** 2 for a block box's attributes (BlockBoxAttributes). */
  public byte type = 1;

  public CSSValues _mCSSValues;
  public Color _mColor;
  public Color _mBackgroundColor;
  public Color _mBorderTopColor;
  public Color _mBorderRightColor;
  public Color _mBorderBottomColor;
  public Color _mBorderLeftColor;
  public Color _mOutlineColor;
  public String _mBackgroundImage;
  public Object _mBackgroundImageObject;
  public Font _mFont;
  public boolean _mOutlineColorGet;
  public boolean _mOutlineInverted;
  public byte _mElementState;
  public byte _mBackgroundRepeat;
  public byte _mWhiteSpace;
  public byte _mListStylePosition;
  public byte _mVerticalAlign;
  public byte _mFloat;
  public byte _mTextDecoration;
  public byte _mBackgroundAttachment;
  public byte _mMarginPadingPctFlag;
  public byte _mMinMaxPctFlag;
  public byte _mPositionPctFlags;
  public short _mBorderTopStyle;
  public short _mBorderBottomStyle;
  public short _mBorderLeftStyle;
  public short _mBorderRightStyle;
  public short _mListStyleType;
  public short _mOutlineStyle;
  public short _mVisibility;
  /**
   * These two are ints while the other lengths are shorts, so only these can hold values outside
   * -32768 to 32767.
   */
  public int _mContainingBlockWidth = -31111;
  public int _mContainingBlockHeight = -31111;
  public short _mWidth = -31111;
  public short _mHeight = -31111;
  public short _mBorderTopWidth = -31111;
  public short _mBorderRightWidth = -31111;
  public short _mBorderBottomWidth = -31111;
  public short _mBorderLeftWidth = -31111;
  public short _mTop = -31111;
  public short _mBottom = -31111;
  public short _mLeft = -31111;
  public short _mRight = -31111;
  public short _mZIndex = -31111;
  public short _mLineHeight = -31111;
  public short _mMarginTop = -31111;
  public short _mMarginRight = -31111;
  public short _mMarginBottom = -31111;
  public short _mMarginLeft = -31111;
  public short _mPaddingTop = -31111;
  public short _mPaddingRight = -31111;
  public short _mPaddingBottom = -31111;
  public short _mPaddingLeft = -31111;
  public short _mMaxWidth = -31111;
  public short _mMaxHeight = -31111;
  public short _mMinWidth = -31111;
  public short _mMinHeight = -31111;
  public short _mMarkerOffset = -31111;
  public short _mVerticalAlignValue = -31111;
  public short _mOutlineWidth = -31111;

  /**
   * Every instance returns the one shared CSS2_PROPERTIES object. A change to that object is
   * therefore seen by all boxes.
   */
  public UsedCssProperties getUsedCssProperties()
  {
    return UsedCssProperties.CSS2_PROPERTIES;
  }

  /**
   * Does nothing here, so no field is recomputed when this is called.
   */
  public void updatePaintingFlags()
  {
  }
}
