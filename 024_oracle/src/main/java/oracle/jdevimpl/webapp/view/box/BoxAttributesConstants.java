/*
 * Holds shared defaults and markers for box attributes: default colors, the three keyword border
 * widths, a line-height factor, negative short marker values, attribute-kind bit flags and an
 * error-image marker. getBorderWidth turns a border-width keyword into its short width through a
 * table filled once when the class loads.
 */
package oracle.jdevimpl.webapp.view.box;

import java.awt.Color;
import java.util.HashMap;

import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;

public class BoxAttributesConstants {
  public static final Color COLOR = Color.black;
  public static final Color BG_COLOR = Color.black;
  public static final Color TRANSPARENT = new Color(0,0,0,0);
  public static final short THIN = 2;
  public static final short MEDIUM = 4;
  public static final short THICK = 6;

  /**
   * A capacity of 3 with load factor 1 holds the three keyword entries without a resize.
   */
  private static final HashMap _mBorderWidths = new HashMap(3,1);
  static{
    _mBorderWidths.put(KeywordConstants.V_THIN, new Short(THIN));
    _mBorderWidths.put(KeywordConstants.V_MEDIUM, new Short(MEDIUM));
    _mBorderWidths.put(KeywordConstants.V_THICK, new Short(THICK));
  }

  /**
   * A null key or any keyword other than thin, medium or thick gives 0. For example, V_MEDIUM
   * gives 4.
   */
  public static short getBorderWidth(KeywordValue key){
    if(key == null)return 0;
    Short width = (Short)_mBorderWidths.get(key);
    return (width==null)? 0:width.shortValue();
  }

  /**
   * Line height used when the value of line-height is 'normal'.
   */
  public static final float NORMAL_LINE_HEIGHT = 1.0f;

  static final short INVALID = (short)-31111;
  public static final short AUTO = (short)-32222;
  public static final short NONE = (short)-31111;
  public static final short PCT_VALUE = (short)-32333;

  static final byte COMMON_ATTR = 0x1;
  static final byte BLOCK_ATTR = 0x2;
  public static final Object ERROR_IMAGE = "ERROR";
}
