/*
 * Describes the CSS level 2 revision 1 property set as static property objects, and exposes it
 * through one metadata instance built when the class initialises. Longhands are SimpleProperty
 * objects or subclasses that hold a CSS name, a boolean flag, an initial value, a type constant
 * and allowed keywords. Shorthands hold arrays of longhands, so each shorthand field follows every
 * field it lists. The constructor registers pseudo-classes and pseudo-elements, creates display
 * groups and keeps their int ids, then calls initProperties to register the properties with the
 * CSSMetadata base and initPropertiesInfos to tag each one with a group. Groups must exist before
 * initPropertiesInfos reads their ids.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.CSSConstants;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.FourValueShorthandProperty;
import oracle.jdevimpl.webapp.model.css.PropertyImpl;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;

/**
 * The V_ keyword constants used below are reached by simple name through the inherited types, that
 * is CSSMetadata or the two implemented interfaces. Static fields are initialised from top to
 * bottom when the class loads, and every dependency between fields in this class relies on that
 * order.
 */
public class CSS2rv1 extends CSSMetadata implements KeywordConstants, CSSConstants
{
  /**
   * Returns a fixed label that does not depend on the namespace URI given to the constructor. An
   * instance built through the protected constructor with a different URI still reports this same
   * name.
   */
  public String getName()
  {
    return "CSS Level 2 revision 1";
  }
  
  /**
   * Most SimpleProperty fields here pass five arguments in the same order: the CSS name, a boolean
   * flag, the initial value, a SimpleProperty.T_ constant or null, and an array of allowed keyword
   * values or null. Here the initial value none is also the only listed keyword, next to the T_URI
   * constant.
   */
  public static final SimpleProperty BACKGROUND_IMAGE = 
      new SimpleProperty("background-image",
                  false,
                  V_NONE,
                  SimpleProperty.T_URI,
                  new KeywordValue[] {
                        V_NONE
                  });
  /**
   * Keyword-only properties such as this one pass null in the type slot. Their initial value,
   * repeat here, is also one of the listed keywords.
   */
  public static final SimpleProperty BACKGROUND_REPEAT =
      new SimpleProperty("background-repeat",
                  false,
                  V_REPEAT,
                  null,
                  new KeywordValue[] {
                        V_NO_REPEAT, V_REPEAT, V_REPEAT_X, V_REPEAT_Y
                  });
  /**
   * Same keyword-only shape as the repeat property. This field is later given COLOR_BG_GROUP and a
   * true second flag in initPropertiesInfos.
   */
  public static final SimpleProperty BACKGROUND_ATTACHMENT =
      new SimpleProperty("background-attachment",
                  false,
                  V_SCROLL,
                  null,
                  new KeywordValue[] {
                        V_SCROLL, V_FIXED
                  });
  /**
   * Combines T_COLOR with the transparent keyword, which is also the initial value. BACKGROUND
   * lists this field first among its components.
   */
  public static final SimpleProperty BACKGROUND_COLOR =
      new SimpleProperty("background-color",
                  false,
                  V_TRANSPARENT,
                  SimpleProperty.T_COLOR,
                  new KeywordValue[] {
                        V_TRANSPARENT
                  });
  /**
   * BgPositionProperty gets only a name and the flag, so its initial value, type and keywords are
   * decided inside that class. The field is typed as SimpleProperty, so code that uses this field
   * sees only SimpleProperty members.
   */
  public static final SimpleProperty BACKGROUND_POSITION =
      new BgPositionProperty("background-position",
                  false);
    
  /**
   * The four border-width fields differ only by name, and each one gets its own keyword array.
   * They are declared top, bottom, right, left, but BORDER_WIDTH lists them top, right, bottom,
   * left. Only the shorthand's array order counts, and each field just needs to come before that
   * shorthand.
   */
  public static final SimpleProperty BORDER_TOP_WIDTH = 
      new SimpleProperty("border-top-width",
                  false,
                  V_MEDIUM,
                  SimpleProperty.T_LENGTH,
                  new KeywordValue[] {
                        V_THIN, V_MEDIUM, V_THICK
                  });
  /**
   * Same thin, medium and thick keywords and medium initial value as the top width.
   */
  public static final SimpleProperty BORDER_BOTTOM_WIDTH =
      new SimpleProperty("border-bottom-width",
                  false,
                  V_MEDIUM,
                  SimpleProperty.T_LENGTH,
                  new KeywordValue[] {
                        V_THIN, V_MEDIUM, V_THICK
                  });
  public static final SimpleProperty BORDER_RIGHT_WIDTH = 
      new SimpleProperty("border-right-width",
                  false,
                  V_MEDIUM,
                  SimpleProperty.T_LENGTH,
                  new KeywordValue[] {
                        V_THIN, V_MEDIUM, V_THICK
                  });
  public static final SimpleProperty BORDER_LEFT_WIDTH =
      new SimpleProperty("border-left-width",
                  false,
                  V_MEDIUM,
                  SimpleProperty.T_LENGTH,
                  new KeywordValue[] {
                        V_THIN, V_MEDIUM, V_THICK
                  });
  
  /**
   * The four border-colour fields pass null as the initial value, as COLOR and TEXT_ALIGN also do,
   * instead of a keyword or primitive value. The trailing comma after the one keyword is legal
   * Java and still gives a one-element array.
   */
  public static final SimpleProperty BORDER_TOP_COLOR =
      new SimpleProperty("border-top-color",
                  false,
                  null,
                  SimpleProperty.T_COLOR,
                  new KeywordValue[] {
                        V_TRANSPARENT,
                  });
  /**
   * Same null initial value and single transparent keyword as the top colour.
   */
  public static final SimpleProperty BORDER_RIGHT_COLOR =
      new SimpleProperty("border-right-color",
                  false,
                  null,
                  SimpleProperty.T_COLOR,
                  new KeywordValue[] {
                        V_TRANSPARENT,
                  });
  public static final SimpleProperty BORDER_BOTTOM_COLOR =
      new SimpleProperty("border-bottom-color",
                  false,
                  null,
                  SimpleProperty.T_COLOR,
                  new KeywordValue[] {
                        V_TRANSPARENT,
                  });
  public static final SimpleProperty BORDER_LEFT_COLOR =
      new SimpleProperty("border-left-color",
                  false,
                  null,
                  SimpleProperty.T_COLOR,
                  new KeywordValue[] {
                        V_TRANSPARENT,
                  });
  
  /**
   * These ten style keywords are repeated in all four border-style fields and again in
   * OUTLINE_STYLE. Each field builds its own array, so editing one list leaves the others
   * unchanged.
   */
  public static final SimpleProperty BORDER_TOP_STYLE =
      new SimpleProperty("border-top-style",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                        V_INSET, V_OUTSET, V_DASHED, V_SOLID
                    });
  public static final SimpleProperty BORDER_RIGHT_STYLE =
      new SimpleProperty("border-right-style",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                        V_INSET, V_OUTSET, V_DASHED, V_SOLID
                    });
  public static final SimpleProperty BORDER_BOTTOM_STYLE =
      new SimpleProperty("border-bottom-style",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[]{
                        V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                        V_INSET, V_OUTSET, V_DASHED, V_SOLID
                    });
  public static final SimpleProperty BORDER_LEFT_STYLE = 
      new SimpleProperty("border-left-style",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                        V_INSET, V_OUTSET, V_DASHED, V_SOLID
                    });
  
  /**
   * Keyword-only, with the initial value collapse. It is filed under BOX_GROUP in
   * initPropertiesInfos, not TABLES_GROUP.
   */
  public static final SimpleProperty BORDER_COLLAPSE =
      new SimpleProperty("border-collapse",
                  true,
                  V_COLLAPSE,
                  null,
                  new KeywordValue[] {
                        V_COLLAPSE, V_SEPARATE
                  });
  /**
   * Like the background-position field, BorderSpacingProperty receives only a name and the flag,
   * and the rest of its definition lives in that class.
   */
  public static final SimpleProperty BORDER_SPACING =
      new BorderSpacingProperty("border-spacing",
                  true);
    
  /**
   * The boolean after the name is true here and for the colour, font, text, list, white-space,
   * visibility and table properties. It is false for background, box, position and outline
   * properties. This matches the inherited column of CSS 2.1 for every property declared in this
   * class. The initial value is null while a T_STRING type and keywords are both given.
   */
  public static final SimpleProperty TEXT_ALIGN =
      new SimpleProperty("text-align",
                  true,
                  null,
                  SimpleProperty.T_STRING,
                  new KeywordValue[] {
                        V_LEFT, V_RIGHT, V_CENTER, V_JUSTIFY, V_AUTO
                  });
  /**
   * TextDecorationProperty takes the name, the flag, the initial value none and the five keywords,
   * but no type slot, so any typed value handling belongs to that class.
   */
  public static final SimpleProperty TEXT_DECORATION =
      new TextDecorationProperty("text-decoration",
                  false,
                  V_NONE,
                  new KeywordValue[] {
                        V_NONE, V_UNDERLINE, V_OVERLINE, V_LINE_THROUGH, V_BLINK  
                  });
  /**
   * The initial value is an OCSSPrimitiveValue built from 0.0 and the short 9, the same short used
   * by MIN_HEIGHT and MIN_WIDTH. The margins and paddings build their zero with 5 instead, so the
   * zero initial values here are not all built the same way. A null keyword array leaves only the
   * type slot for values.
   */
  public static final SimpleProperty TEXT_INDENT =
      new SimpleProperty("text-indent",
                  true,
                  new OCSSPrimitiveValue(0.0F, (short) 9),
                  SimpleProperty.T_LENGTH_PERC,
                  null);
  public static final SimpleProperty TEXT_TRANSFORM =
      new SimpleProperty("text-transform",
                  true,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_CAPITALIZE, V_UPPERCASE, V_LOWERCASE, V_NONE  
                  });
  /**
   * The offset properties bottom, left, right and top each allow V_STATIC_POSITION beside auto,
   * with auto as the initial value, and they all use T_LENGTH_PERC.
   */
  public static final SimpleProperty BOTTOM =
      new SimpleProperty("bottom",
                  false,
                  V_AUTO,
                  SimpleProperty.T_LENGTH_PERC,
                  new KeywordValue[] {
                        V_AUTO, 
                        V_STATIC_POSITION  
                  });
  
  /**
   * Allows left and right beside top and bottom. The initial value is top, and the field is filed
   * under TABLES_GROUP.
   */
  public static final SimpleProperty CAPTION_SIDE =
      new SimpleProperty("caption-side",
                  true,
                  V_TOP,
                  null,
                  new KeywordValue[] {
                        V_TOP, V_BOTTOM, V_LEFT, V_RIGHT
                  });
  /**
   * Keyword-only, with the initial value none. It is grouped with BOX_GROUP in
   * initPropertiesInfos, like FLOAT.
   */
  public static final SimpleProperty CLEAR =
      new SimpleProperty("clear",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_BOTH, V_NONE, V_LEFT, V_RIGHT  
                  });
  /**
   * This is the only field here that uses T_RECT. The keyword auto is both the initial value and
   * the only alternative.
   */
  public static final SimpleProperty CLIP =
      new SimpleProperty("clip",
                  false,
                  V_AUTO,
                  SimpleProperty.T_RECT,
                  new KeywordValue[] {V_AUTO});
  /**
   * Both the initial value and the keyword array are null, so the T_COLOR constant is the only
   * value information this field carries.
   */
  public static final SimpleProperty COLOR = 
      new SimpleProperty("color",
                  true,
                  null,
                  SimpleProperty.T_COLOR,
                  null);
  /**
   * ContentProperty is declared with its own type, not SimpleProperty, and its constructor takes
   * the name, a null, and the boolean last. QUOTES uses the same argument order.
   */
  public static final ContentProperty CONTENT = 
      new ContentProperty("content",
                  null,
                  false);
  /**
   * CursorProperty adds a short, 20, between the initial value and the keyword list, and passes no
   * T_ constant. What that short means is settled inside CursorProperty.
   */
  public static final SimpleProperty CURSOR =
      new CursorProperty("cursor",
                  true,
                  V_AUTO,
                  (short) 20,
                  new KeywordValue[] {
                        V_AUTO, V_CROSSHAIR, V_DEFAULT, V_POINTER, V_MOVE, V_E_RESIZE,
                        V_NE_RESIZE, V_NW_RESIZE, V_W_RESIZE, V_S_RESIZE, V_SE_RESIZE,
                        V_SW_RESIZE, V_N_RESIZE, V_TEXT, V_WAIT, V_HELP, V_PROGRESS
                    });
  /**
   * Keyword-only, with ltr as the initial value. It is filed under VISUAL_GROUP with unicode-bidi.
   */
  public static final SimpleProperty DIRECTION =
      new SimpleProperty("direction",
                  true,
                  V_LTR,
                  null,
                  new KeywordValue[] {
                        V_LTR, V_RTL
                  });
  /**
   * The initial value is inline, and none is listed last. The table display values are listed
   * separately, one keyword each.
   */
  public static final SimpleProperty DISPLAY =
      new SimpleProperty("display",
                  false,
                  V_INLINE,
                  null,
                  new KeywordValue[] {
                        V_INLINE, V_BLOCK, V_LIST_ITEM, V_RUN_IN, V_INLINE_BLOCK,
                        V_TABLE, V_INLINE_TABLE, V_TABLE_ROW_GROUP, V_TABLE_HEADER_GROUP,
                        V_TABLE_FOOTER_GROUP, V_TABLE_ROW, V_TABLE_COLUMN_GROUP,
                        V_TABLE_COLUMN, V_TABLE_CELL, V_TABLE_CAPTION, V_NONE  
                  });
  /**
   * Keyword-only, with show as the initial value. It is grouped with TABLES_GROUP alongside
   * caption-side and table-layout.
   */
  public static final SimpleProperty EMPTY_CELLS =
      new SimpleProperty("empty-cells",
                  true,
                  V_SHOW,
                  null,
                  new KeywordValue[] {
                        V_SHOW, V_HIDE
                  });
  /**
   * Keyword-only, with none as the initial value and left and right as the other values. It is
   * filed under BOX_GROUP.
   */
  public static final SimpleProperty FLOAT =
      new SimpleProperty("float",
                  false,
                  V_NONE,
                  null,
                  new KeywordValue[] {
                        V_NONE, V_LEFT, V_RIGHT  
                  });
  /**
   * Font longhands like this one are later passed in FONT's component array, so they must stay
   * declared above FONT.
   */
  public static final SimpleProperty FONT_STYLE =
      new SimpleProperty("font-style",
                  true,
                  V_NORMAL,
                  null,
                  new KeywordValue[] {
                        V_NORMAL, V_ITALIC, V_OBLIQUE  
                  });
  /**
   * Keyword-only, with normal and small-caps as the values. It is the only font longhand whose
   * second setExtraInfo argument is true.
   */
  public static final SimpleProperty FONT_VARIANT =
      new SimpleProperty("font-variant",
                  true,
                  V_NORMAL,
                  null,
                  new KeywordValue[] {
                        V_NORMAL, V_SMALL_CAPS  
                  });
  /**
   * The numeric weights 100 to 900 are listed as keyword constants, and the type slot is null, so
   * no numeric type is declared for this property.
   */
  public static final SimpleProperty FONT_WEIGHT =
      new SimpleProperty("font-weight",
                  true,
                  V_NORMAL,
                  null,
                  new KeywordValue[] {
                        V_NORMAL, V_BOLD, V_BOLDER, V_LIGHTER, V_100, V_200, V_300,
                        V_400, V_500, V_600, V_700, V_800, V_900
                  });
  /**
   * The initial value is an OCSSPrimitiveValue built from 100 and the short 2, which differs from
   * the zero values used elsewhere. Size keywords such as larger and smaller sit next to
   * T_LENGTH_PERC.
   */
  public static final SimpleProperty FONT_SIZE =
      new SimpleProperty("font-size",
                  true,
                  new OCSSPrimitiveValue(100, (short) 2),
                  SimpleProperty.T_LENGTH_PERC,
                  new KeywordValue[] {
                        V_XX_SMALL, V_X_SMALL, V_SMALL, V_MEDIUM, V_XX_LARGE, V_X_LARGE,
                        V_LARGE, V_LARGER, V_SMALLER
                  });
  /**
   * This is the only field here that uses T_LENGTH_NUM_PERC. The keyword normal is the initial
   * value and the only keyword.
   */
  public static final SimpleProperty LINE_HEIGHT =
      new SimpleProperty("line-height",
                  true,
                  V_NORMAL,
                  SimpleProperty.T_LENGTH_NUM_PERC,
                  new KeywordValue[] {
                      V_NORMAL
                  });
  /**
   * FontFamilyProperty gets the name, the flag and a null third argument, and no keyword list.
   */
  public static final FontFamilyProperty FONT_FAMILY =
      new FontFamilyProperty("font-family",
                  true,
                  null);
  /**
   * FontProperty receives system-font keywords and the components style, variant, weight, size,
   * line-height and family, in that order. A static initialiser cannot name a later static field
   * by simple name, so every component must be declared above this field.
   */
  public static final FontProperty FONT =
      new FontProperty("font",
                  true,
                  new KeywordValue[] {
                        V_CAPTION, V_ICON, V_MENU, V_MESSAGE_BOX, V_SMALL_CAPTION, V_STATUS_BAR
                      },
                  new PropertyImpl[] {FONT_STYLE, FONT_VARIANT, FONT_WEIGHT, FONT_SIZE, LINE_HEIGHT, FONT_FAMILY});
  /**
   * HEIGHT is filed under VISUAL_GROUP in initPropertiesInfos, while WIDTH goes to BOX_GROUP, so
   * editors grouping by these ids show them apart.
   */
  public static final SimpleProperty HEIGHT =
      new SimpleProperty("height",
                  false,
                  V_AUTO,
                  SimpleProperty.T_LENGTH_PERC,
                  new KeywordValue[] {
                        V_AUTO  
                  });
  /**
   * Same offset shape as bottom, with auto and static-position as keywords and auto as the initial
   * value.
   */
  public static final SimpleProperty LEFT =
      new SimpleProperty("left",
                  false,
                  V_AUTO,
                  SimpleProperty.T_LENGTH_PERC,
                  new KeywordValue[] {
                        V_AUTO, V_STATIC_POSITION  
                  });
  /**
   * Uses T_LENGTH without percentages, with normal as the initial value and the only keyword, like
   * WORD_SPACING.
   */
  public static final SimpleProperty LETTER_SPACING =
      new SimpleProperty("letter-spacing",
                  true,
                  V_NORMAL,
                  SimpleProperty.T_LENGTH,
                  new KeywordValue[] {
                        V_NORMAL  
                  });
  /**
   * A URI property with none as both the initial value and the keyword, matching BACKGROUND_IMAGE
   * in shape but with the flag set to true.
   */
  public static final SimpleProperty LIST_STYLE_IMAGE =
      new SimpleProperty("list-style-image",
                  true,
                  V_NONE,
                  SimpleProperty.T_URI,
                  new KeywordValue[] {
                        V_NONE
                  });
  public static final SimpleProperty LIST_STYLE_POSITION =
      new SimpleProperty("list-style-position",
                  true,
                  V_OUTSIDE,
                  null,
                  new KeywordValue[] {
                        V_OUTSIDE, V_INSIDE  
                  });
    /**
     * A private array that holds the list-style-type keywords. It must be declared before
     * LIST_STYLE_TYPE because that field's initialiser reads it by simple name, and static fields
     * are set in textual order. No other field here uses it.
     */
    private static final KeywordValue _listTypes[] = new KeywordValue[] {
        V_DISC, V_CIRCLE, V_SQUARE, V_DECIMAL, V_DECIMAL_LEADING_ZERO, V_LOWER_ROMAN, 
        V_UPPER_ROMAN, V_LOWER_GREEK, V_LOWER_ALPHA, V_LOWER_LATIN, V_UPPER_ALPHA, 
        V_UPPER_LATIN, V_HEBREW, V_ARMENIAN, V_GEORGIAN, V_CJK_IDEOGRAPHIC, 
        V_HIRAGANA, V_KATAKANA, V_HIRAGANA_IROHA, V_KATAKANA_IROHA, V_NONE
    };
    /**
     * The initial value is disc, and the allowed keywords come from the private array above, which
     * includes none.
     */
    public static final SimpleProperty LIST_STYLE_TYPE =
        new SimpleProperty("list-style-type",
                  true,
                  V_DISC,
                  null,
                  _listTypes);
    
    /**
     * Each margin builds its own zero OCSSPrimitiveValue with the short 5, so the four fields
     * share no initial-value object. Auto is their only keyword.
     */
    public static final SimpleProperty MARGIN_TOP =
        new SimpleProperty("margin-top", 
                    false, 
                    new OCSSPrimitiveValue(0.0f, (short) 5),
                    SimpleProperty.T_LENGTH_PERC,
                    new KeywordValue[] {V_AUTO});
    
    /**
     * Same zero initial value and auto keyword as the top margin.
     */
    public static final SimpleProperty MARGIN_RIGHT = new SimpleProperty ("margin-right",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO});
    
    public static final SimpleProperty MARGIN_BOTTOM = new SimpleProperty ("margin-bottom",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO});
    
    public static final SimpleProperty MARGIN_LEFT = new SimpleProperty ("margin-left",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO});

    /**
     * Uses T_LENGTH with auto as both the initial value and the keyword. It is filed under
     * GENERATE_GROUP next to CONTENT.
     */
    public static final SimpleProperty MARKER_OFFSET = new SimpleProperty ("marker-offset",
                                                 false,
                                                 V_AUTO,
                                                 SimpleProperty.T_LENGTH,
                                                 new KeywordValue[] {V_AUTO});
    
    /**
     * Keyword-only, with crop, cross and none as the values. It is filed under COLOR_BG_GROUP in
     * initPropertiesInfos.
     */
    public static final SimpleProperty MARKS = new SimpleProperty ("marks",
                                                 false,
                                                 V_NONE,
                                                 null,
                                                 new KeywordValue[] {V_CROP, V_CROSS, V_NONE});
  
    /**
     * The max dimension properties use none as both the initial value and the keyword, plus
     * T_LENGTH_PERC.
     */
    public static final SimpleProperty MAX_HEIGHT = new SimpleProperty ("max-height",
                                                 false,
                                                 V_NONE,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_NONE});
    
    public static final SimpleProperty MAX_WIDTH = new SimpleProperty ("max-width",
                                                 false,
                                                 V_NONE,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_NONE});
    
    /**
     * The min dimension properties start at a zero built with the short 9 and have no keyword
     * array. This differs from the max pair, which has none.
     */
    public static final SimpleProperty MIN_HEIGHT = new SimpleProperty("min-height",
                                                  false,
                                                  new OCSSPrimitiveValue(0.0f, (short) 9),
                                                  SimpleProperty.T_LENGTH_PERC,
                                                  null);
    
    public static final SimpleProperty MIN_WIDTH = new SimpleProperty ("min-width",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 9),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 null);
    
    /**
     * The keyword invert is both the initial value and the only alternative to a T_COLOR value.
     */
    public static final SimpleProperty OUTLINE_COLOR = new SimpleProperty("outline-color",
                                                 false,
                                                 V_INVERT,
                                                 SimpleProperty.T_COLOR,
                                                 new KeywordValue[] {V_INVERT});
    
    /**
     * Repeats the ten border-style keywords in a separate array, with none as the initial value.
     */
    public static final SimpleProperty OUTLINE_STYLE = new SimpleProperty("outline-style",
                                                 false,
                                                 V_NONE,
                                                 null,
                                                 new KeywordValue[] {
                                                     V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                                                     V_INSET, V_OUTSET, V_DASHED, V_SOLID});
    
    /**
     * Same keywords and initial value medium as the border widths, and uses T_LENGTH only.
     */
    public static final SimpleProperty OUTLINE_WIDTH = new SimpleProperty("outline-width",
                                                 false,
                                                 V_MEDIUM,
                                                 SimpleProperty.T_LENGTH,
                                                 new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});
    
    /**
     * Keyword-only, with visible as the initial value. It is filed under PAGE_GROUP, with the
     * page-break properties.
     */
    public static final SimpleProperty OVERFLOW = new SimpleProperty("overflow",
                                                 false,
                                                 V_VISIBLE,
                                                 null,
                                                 new KeywordValue[] {V_VISIBLE, V_HIDDEN, V_SCROLL, V_AUTO});
    
    /**
     * The paddings start at the same zero built with the short 5 as the margins, but they pass a
     * null keyword array, so auto is not among their keywords.
     */
    public static final SimpleProperty PADDING_TOP = new SimpleProperty("padding-top",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 null);
    
    public static final SimpleProperty PADDING_RIGHT = new SimpleProperty ("padding-right",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 null);
    
    public static final SimpleProperty PADDING_BOTTOM = new SimpleProperty ("padding-bottom",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 null);
    public static final SimpleProperty PADDING_LEFT = new SimpleProperty ("padding-left",
                                                 false,
                                                 new OCSSPrimitiveValue(0.0f, (short) 5),
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 null);

    /**
     * The after and before page-break fields share the same five keywords in separate arrays,
     * while page-break-inside allows only auto and avoid and has its flag set to true.
     */
    public static final SimpleProperty PAGE_BREAK_AFTER = new SimpleProperty("page-break-after",
                                               false,
                                               V_AUTO,
                                               null,
                                               new KeywordValue[] {
                                                   V_AUTO, V_ALWAYS, V_AVOID, V_RIGHT, V_LEFT});
    
    public static final SimpleProperty PAGE_BREAK_BEFORE = new SimpleProperty("page-break-before",
                                               false,
                                               V_AUTO,
                                               null,
                                               new KeywordValue[] {
                                                   V_AUTO, V_ALWAYS, V_AVOID, V_RIGHT, V_LEFT});

    public static final SimpleProperty PAGE_BREAK_INSIDE = new SimpleProperty("page-break-inside",
                                               true,
                                               V_AUTO,
                                               null, 
                                               new KeywordValue[] {V_AUTO, V_AVOID});
    
    /**
     * Keyword-only, with static as the initial value. It is grouped under VISUAL_GROUP with the
     * offset properties.
     */
    public static final SimpleProperty POSITION = new SimpleProperty ("position",
                                                 false,
                                                 V_STATIC,
                                                 null,
                                                 new KeywordValue[] {V_STATIC, V_RELATIVE, V_ABSOLUTE, V_FIXED});
    
    /**
     * QuotesProperty follows the ContentProperty argument order of name, null, then the boolean.
     * The field is still typed as SimpleProperty.
     */
    public static final SimpleProperty QUOTES = new QuotesProperty ("quotes",
                                                 null,
                                                 true);

    public static final SimpleProperty RIGHT = new SimpleProperty ("right",
                                                 false,
                                                 V_AUTO,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO, V_STATIC_POSITION});

    public static final SimpleProperty TABLE_LAYOUT = new SimpleProperty ("table-layout",
                                                 false,
                                                 V_AUTO,
                                                 null,
                                                 new KeywordValue[] {V_AUTO, V_FIXED});
    
    public static final SimpleProperty TOP = new SimpleProperty ("top",
                                                 false,
                                                 V_AUTO,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO, V_STATIC_POSITION});
    
    /**
     * Keyword-only, with normal as the initial value, and filed under VISUAL_GROUP.
     */
    public static final SimpleProperty UNICODE_BIDI = new SimpleProperty("unicode-bidi",
                                                 false,
                                                 V_NORMAL,
                                                 null,
                                                 new KeywordValue[] {V_NORMAL, V_EMBED, V_BIDI_OVERRIDE});

    /**
     * Mixes T_LENGTH_PERC with positional keywords, with baseline as the initial value. Its second
     * setExtraInfo argument is false.
     */
    public static final SimpleProperty VERTICAL_ALIGN = new SimpleProperty("vertical-align",
                                                 false,
                                                 V_BASELINE,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {
                                                     V_BASELINE, V_SUB, V_SUPER, V_TOP, V_TEXT_TOP, V_TEXT_BOTTOM,
                                                     V_MIDDLE, V_BOTTOM});
    
    /**
     * Includes collapse beside visible and hidden. The flag is true and the initial value is
     * visible.
     */
    public static final SimpleProperty VISIBILITY = new SimpleProperty("visibility",
                                                 true,
                                                 V_VISIBLE,
                                                 null,
                                                 new KeywordValue[] {V_VISIBLE, V_HIDDEN, V_COLLAPSE});
    
    public static final SimpleProperty WHITE_SPACE = new SimpleProperty("white-space",
                                                 true,
                                                 V_NORMAL,
                                                 null,
                                                 new KeywordValue[] {V_NORMAL, V_PRE, V_NOWRAP});
    
    /**
     * Same auto-only shape as HEIGHT, but filed under BOX_GROUP in initPropertiesInfos.
     */
    public static final SimpleProperty WIDTH = new SimpleProperty("width",
                                                 false,
                                                 V_AUTO,
                                                 SimpleProperty.T_LENGTH_PERC,
                                                 new KeywordValue[] {V_AUTO});

    /**
     * Same shape as LETTER_SPACING: T_LENGTH, with normal as both the initial value and the
     * keyword.
     */
    public static final SimpleProperty WORD_SPACING = new SimpleProperty("word-spacing",
                                                 true,
                                                 V_NORMAL,
                                                 SimpleProperty.T_LENGTH,
                                                 new KeywordValue[] {V_NORMAL});
    
    /**
     * This is the only field here that uses T_INTEGER, with auto as both the initial value and the
     * keyword.
     */
    public static final SimpleProperty Z_INDEX = new SimpleProperty("z-index",
                                                 false,
                                                 V_AUTO,
                                                 SimpleProperty.T_INTEGER,
                                                 new KeywordValue[] {V_AUTO});

    /**
     * ShorthandProperty takes the name, the flag and its component longhands, here color, image,
     * repeat, attachment and position in that order. Every component must already be assigned when
     * this line runs, or the array would be rejected at compile time.
     */
    public static final ShorthandProperty BACKGROUND = new ShorthandProperty("background",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BACKGROUND_COLOR, BACKGROUND_IMAGE, BACKGROUND_REPEAT, 
                                                     BACKGROUND_ATTACHMENT, BACKGROUND_POSITION});
    
    /**
     * FourValueShorthandProperty takes its four components in top, right, bottom, left order,
     * which is the clockwise order CSS uses for four-value shorthands. It also takes a final
     * keyword array that is null here.
     */
    public static final ShorthandProperty BORDER_WIDTH = new FourValueShorthandProperty("border-width",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_TOP_WIDTH, BORDER_RIGHT_WIDTH, BORDER_BOTTOM_WIDTH, 
                                                     BORDER_LEFT_WIDTH}, 
                                                    null);
    
    /**
     * This is the only four-value shorthand here that passes a keyword array, holding the single
     * value transparent.
     */
    public static final ShorthandProperty BORDER_COLOR = new FourValueShorthandProperty("border-color",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_TOP_COLOR, BORDER_RIGHT_COLOR, BORDER_BOTTOM_COLOR, 
                                                     BORDER_LEFT_COLOR},
                                                 new KeywordValue[] {V_TRANSPARENT});
    
    /**
     * Lists the four border-style longhands top, right, bottom, left, with no extra keywords.
     */
    public static final ShorthandProperty BORDER_STYLE = new FourValueShorthandProperty("border-style",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_TOP_STYLE, BORDER_RIGHT_STYLE, BORDER_BOTTOM_STYLE, 
                                                     BORDER_LEFT_STYLE}, 
                                                 null);
    
    /**
     * The per-side border shorthands list style, colour, width, in that order, each using only
     * that side's longhands. This differs from the width, style, colour order that BORDER uses.
     */
    public static final ShorthandProperty BORDER_TOP = new ShorthandProperty("border-top",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_TOP_STYLE, BORDER_TOP_COLOR, BORDER_TOP_WIDTH});
    
    public static final ShorthandProperty BORDER_RIGHT = new ShorthandProperty("border-right",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_RIGHT_STYLE, BORDER_RIGHT_COLOR, BORDER_RIGHT_WIDTH});
    
    public static final ShorthandProperty BORDER_LEFT = new ShorthandProperty("border-left",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_LEFT_STYLE, BORDER_LEFT_COLOR, BORDER_LEFT_WIDTH});
    
    public static final ShorthandProperty BORDER_BOTTOM = new ShorthandProperty("border-bottom",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_BOTTOM_STYLE, BORDER_BOTTOM_COLOR, BORDER_BOTTOM_WIDTH});
    
    /**
     * The components here are the three four-value shorthands, not longhands, so BORDER nests
     * shorthands inside a shorthand. It must stay declared after BORDER_WIDTH, BORDER_STYLE and
     * BORDER_COLOR.
     */
    public static final ShorthandProperty BORDER = new ShorthandProperty("border",
                                                 false,
                                                 new PropertyImpl[] {
                                                     BORDER_WIDTH, BORDER_STYLE, BORDER_COLOR});
    
    /**
     * The flag is true, like the three list-style longhands it combines, listed type, position,
     * image.
     */
    public static final ShorthandProperty LIST_STYLE = new ShorthandProperty("list-style",
                                                 true,
                                                 new PropertyImpl[] {
                                                     LIST_STYLE_TYPE, LIST_STYLE_POSITION, LIST_STYLE_IMAGE});
    
    /**
     * Lists the margins top, right, bottom, left for the four-value expansion, with no extra
     * keywords.
     */
    public static final ShorthandProperty MARGIN = new FourValueShorthandProperty("margin",
                                                 false,
                                                 new PropertyImpl[] {
                                                     MARGIN_TOP, MARGIN_RIGHT, MARGIN_BOTTOM, MARGIN_LEFT
                                                 },
                                                 null);
    
    /**
     * Combines the outline longhands in style, width, colour order, with a plain
     * ShorthandProperty, not a four-value one.
     */
    public static final ShorthandProperty OUTLINE = new ShorthandProperty("outline", 
                                                 false,
                                                 new PropertyImpl[] {
                                                     OUTLINE_STYLE, OUTLINE_WIDTH, OUTLINE_COLOR});
    
    /**
     * Last property field; the INSTANCE field follows it. INSTANCE runs the constructor during
     * class initialisation, so every property field above is already assigned when initProperties
     * reads them. A property field moved below INSTANCE would still be null when registered.
     */
    public static final ShorthandProperty PADDING = new FourValueShorthandProperty("padding",
                                                 false,
                                                 new PropertyImpl[] {
                                                     PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM, PADDING_LEFT},
                                                 null);

    //the singleton instance
    public static final CSSMetadata INSTANCE = new CSS2rv1();
    
    /**
     * Receives the namespace URI for CSSMetadata and then fills the metadata in a fixed order:
     * pseudo-classes, pseudo-elements, groups, properties, then property infos. Being protected,
     * it can be reached from subclasses or from this package with a different URI. Every such
     * instance reuses the same static property objects.
     */
    protected CSS2rv1(String namespaceURI)
    {
        super(namespaceURI);
        //pseudo classes
        findOrCreatePseudoClass("first-child");
        findOrCreatePseudoClass("link");
        findOrCreatePseudoClass("visited");
        findOrCreatePseudoClass("active");
        findOrCreatePseudoClass("hover");
        findOrCreatePseudoClass("focus");
        // The functional pseudo-class is registered under the literal text with its parentheses
        // and argument, unlike the plain names above.
        findOrCreatePseudoClass("lang(c)");
        
        //pseudo elements definitions
        findOrCreatePseudoElement("first-line");
        // The four pseudo-elements are registered after the pseudo-classes, each by its bare name.
        findOrCreatePseudoElement("first-letter");
        findOrCreatePseudoElement("before");
        findOrCreatePseudoElement("after");
        
        //declare groups
        BOX_GROUP = addGroup("Box");
        // Each addGroup call returns an int that is stored in a blank final field, and Java
        // requires each to be assigned exactly once here. The labels are passed verbatim, so the
        // text an editor shows comes from these strings as written.
        COLOR_BG_GROUP = addGroup("Color And Background");
        CLASSSIFICATION_GROUP = addGroup("Classsification");
        FONT_GROUP = addGroup("Font");
        GENERATE_GROUP = addGroup("Generate");
        PAGE_GROUP = addGroup("Page");
        TABLES_GROUP = addGroup("Tables");
        TEXT_GROUP = addGroup("Text");
        // The two init calls below are protected and overridable. Java would run an override from
        // a subclass before that subclass's own field initialisers.
        VISUAL_GROUP = addGroup("Visual");
        
        //initialize all properties
        initProperties();
        
        //initialize groups, categories and descriptions of all properties
        initPropertiesInfos();
    }
    
    /**
     * Group ids returned by addGroup in the constructor and read only in initPropertiesInfos.
     * Nothing here depends on their numeric values.
     */
    private final int BOX_GROUP, COLOR_BG_GROUP, CLASSSIFICATION_GROUP, FONT_GROUP, GENERATE_GROUP,
    PAGE_GROUP, TABLES_GROUP, TEXT_GROUP, VISUAL_GROUP; 
    
    /**
     * The private no-arg constructor supplies this class's fixed namespace string, and it is what
     * the INSTANCE initialiser calls.
     */
    private CSS2rv1() { this("http://www.w3.org/CSS2rv1"); }
    
    /**
     * Registers every property constant declared above, in alphabetical order of the constant
     * names, with each shorthand and its longhands registered separately. Calling the base method
     * first puts whatever CSSMetadata registers ahead of these.
     */
    protected void initProperties() {
        super.initProperties();
        registerProperty (BACKGROUND);
        registerProperty(BACKGROUND_ATTACHMENT);
        registerProperty(BACKGROUND_COLOR);
        registerProperty(BACKGROUND_IMAGE);
        registerProperty(BACKGROUND_POSITION);
        registerProperty(BACKGROUND_REPEAT);
        registerProperty(BORDER);
        registerProperty(BORDER_BOTTOM);
        registerProperty(BORDER_BOTTOM_COLOR);
        registerProperty(BORDER_BOTTOM_STYLE);
        registerProperty(BORDER_BOTTOM_WIDTH);
        registerProperty(BORDER_COLLAPSE);
        registerProperty(BORDER_COLOR);
        registerProperty(BORDER_LEFT);
        registerProperty(BORDER_LEFT_COLOR);
        registerProperty(BORDER_LEFT_STYLE);
        registerProperty(BORDER_LEFT_WIDTH);
        registerProperty(BORDER_RIGHT);
        registerProperty(BORDER_RIGHT_COLOR);
        registerProperty(BORDER_RIGHT_STYLE);
        registerProperty(BORDER_RIGHT_WIDTH);
        registerProperty(BORDER_SPACING);
        registerProperty(BORDER_STYLE);
        registerProperty (BORDER_TOP);
        registerProperty(BORDER_TOP_COLOR);
        registerProperty(BORDER_TOP_STYLE);
        registerProperty(BORDER_TOP_WIDTH);
        registerProperty(BORDER_WIDTH);
        registerProperty(BOTTOM);
        registerProperty(CAPTION_SIDE);
        registerProperty(CLEAR);
        registerProperty(CLIP);
        registerProperty(COLOR);
        registerProperty(CONTENT);
        registerProperty(CURSOR);
        registerProperty(DIRECTION);
        registerProperty(DISPLAY);
        registerProperty(EMPTY_CELLS);
        registerProperty(FLOAT);
        registerProperty(FONT);
        registerProperty(FONT_FAMILY);
        registerProperty(FONT_SIZE);
        registerProperty(FONT_STYLE);
        registerProperty(FONT_VARIANT);
        registerProperty(FONT_WEIGHT);
        registerProperty(HEIGHT);
        registerProperty(LEFT);
        registerProperty(LETTER_SPACING);
        registerProperty(LINE_HEIGHT);
        registerProperty(LIST_STYLE);
        registerProperty(LIST_STYLE_IMAGE);
        registerProperty(LIST_STYLE_POSITION);
        registerProperty(LIST_STYLE_TYPE);
        registerProperty(MARGIN);
        registerProperty(MARGIN_BOTTOM);
        registerProperty(MARGIN_LEFT);
        registerProperty(MARGIN_RIGHT);
        registerProperty(MARGIN_TOP);
        registerProperty(MARKER_OFFSET);
        registerProperty(MARKS);
        registerProperty(MAX_HEIGHT);
        registerProperty(MAX_WIDTH);
        registerProperty(MIN_HEIGHT);
        registerProperty(MIN_WIDTH);
        registerProperty(OUTLINE);
        registerProperty(OUTLINE_COLOR);
        registerProperty(OUTLINE_STYLE);
        registerProperty(OUTLINE_WIDTH);
        registerProperty(OVERFLOW);
        registerProperty(PADDING);
        registerProperty(PADDING_BOTTOM);
        registerProperty(PADDING_LEFT);
        registerProperty(PADDING_RIGHT);
        registerProperty(PADDING_TOP);
        registerProperty(PAGE_BREAK_AFTER);
        registerProperty(PAGE_BREAK_BEFORE);
        registerProperty(PAGE_BREAK_INSIDE);
        registerProperty(POSITION);
        registerProperty(QUOTES);
        registerProperty(RIGHT);
        registerProperty(TABLE_LAYOUT);
        registerProperty(TEXT_ALIGN);
        registerProperty(TEXT_DECORATION);
        registerProperty(TEXT_INDENT);
        registerProperty(TEXT_TRANSFORM);
        registerProperty(TOP);
        registerProperty(UNICODE_BIDI);
        registerProperty(VERTICAL_ALIGN);
        registerProperty(VISIBILITY);
        registerProperty(WHITE_SPACE);
        registerProperty(WIDTH);
        registerProperty(WORD_SPACING);
        registerProperty(Z_INDEX);
    }
    
     
    /**
     * Method to assign group and category info to all properties 
     */
    protected void initPropertiesInfos() {
        // Each call passes the property's group id, a boolean, false, and the property's own name.
        // The third argument is false and the fourth is getName() in every call here. Running the
        // base method first lets CSSMetadata set up its own infos before these.
        super.initPropertiesInfos();
        // The second argument is true for most properties. It is false for some: background
        // colour, image and repeat, BORDER_COLOR, BORDER_STYLE, BORDER_WIDTH, COLOR, font family,
        // size, style and weight, HEIGHT, list image and type, MARGIN, PADDING, the outline
        // longhands, TEXT_ALIGN, TEXT_DECORATION and VERTICAL_ALIGN.
        BACKGROUND.setExtraInfo(COLOR_BG_GROUP, true, false, BACKGROUND.getName());
        BACKGROUND_ATTACHMENT.setExtraInfo(COLOR_BG_GROUP, true, false, BACKGROUND_ATTACHMENT.getName());
        BACKGROUND_COLOR.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_COLOR.getName());
        BACKGROUND_IMAGE.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_IMAGE.getName());
        BACKGROUND_POSITION.setExtraInfo(COLOR_BG_GROUP, true, false, BACKGROUND_POSITION.getName());
        BACKGROUND_REPEAT.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_REPEAT.getName());
        // The border shorthands and longhands all go to BOX_GROUP, including BORDER_COLLAPSE and
        // BORDER_SPACING, together with the margins and paddings.
        BORDER.setExtraInfo(BOX_GROUP, true, false, BORDER.getName());
        BORDER_BOTTOM.setExtraInfo(BOX_GROUP, true, false, BORDER_BOTTOM.getName());
        BORDER_BOTTOM_COLOR.setExtraInfo(BOX_GROUP, true, false, BORDER_BOTTOM_COLOR.getName());
        BORDER_BOTTOM_STYLE.setExtraInfo(BOX_GROUP, true, false, BORDER_BOTTOM_STYLE.getName());
        BORDER_BOTTOM_WIDTH.setExtraInfo(BOX_GROUP, true, false, BORDER_BOTTOM_WIDTH.getName());
        BORDER_COLLAPSE.setExtraInfo(BOX_GROUP, true, false, BORDER_COLLAPSE.getName());
        BORDER_COLOR.setExtraInfo(BOX_GROUP, false, false, BORDER_COLOR.getName());
        BORDER_LEFT.setExtraInfo(BOX_GROUP, true, false, BORDER_LEFT.getName());
        BORDER_LEFT_COLOR.setExtraInfo(BOX_GROUP, true, false, BORDER_LEFT_COLOR.getName());
        BORDER_LEFT_STYLE.setExtraInfo(BOX_GROUP, true, false, BORDER_LEFT_STYLE.getName());
        BORDER_LEFT_WIDTH.setExtraInfo(BOX_GROUP, true, false, BORDER_LEFT_WIDTH.getName());
        BORDER_RIGHT.setExtraInfo(BOX_GROUP, true, false, BORDER_RIGHT.getName());
        BORDER_RIGHT_COLOR.setExtraInfo(BOX_GROUP, true, false, BORDER_RIGHT_COLOR.getName());
        BORDER_RIGHT_STYLE.setExtraInfo(BOX_GROUP, true, false, BORDER_RIGHT_STYLE.getName());
        BORDER_RIGHT_WIDTH.setExtraInfo(BOX_GROUP, true, false, BORDER_RIGHT_WIDTH.getName());
        BORDER_SPACING.setExtraInfo(BOX_GROUP, true, false, BORDER_SPACING.getName());
        BORDER_STYLE.setExtraInfo(BOX_GROUP, false, false, BORDER_STYLE.getName());
        BORDER_TOP.setExtraInfo(BOX_GROUP, true, false, BORDER_TOP.getName());
        BORDER_TOP_COLOR.setExtraInfo(BOX_GROUP, true, false, BORDER_TOP_COLOR.getName());
        BORDER_TOP_STYLE.setExtraInfo(BOX_GROUP, true, false, BORDER_TOP_STYLE.getName());
        BORDER_TOP_WIDTH.setExtraInfo(BOX_GROUP, true, false, BORDER_TOP_WIDTH.getName());
        BORDER_WIDTH.setExtraInfo(BOX_GROUP, false, false, BORDER_WIDTH.getName());
        // The offset properties bottom, left, right and top go to VISUAL_GROUP, together with
        // POSITION and the min and max dimensions.
        BOTTOM.setExtraInfo(VISUAL_GROUP, true, false, BOTTOM.getName());
        CAPTION_SIDE.setExtraInfo(TABLES_GROUP, true, false, CAPTION_SIDE.getName());
        CLEAR.setExtraInfo(BOX_GROUP, true, false, CLEAR.getName());
        // CLIP shares COLOR_BG_GROUP with the background properties, and so does MARKS below.
        CLIP.setExtraInfo(COLOR_BG_GROUP, true, false, CLIP.getName());
        COLOR.setExtraInfo(COLOR_BG_GROUP, false, false, COLOR.getName());
        // CONTENT and MARKER_OFFSET are the only members of GENERATE_GROUP.
        CONTENT.setExtraInfo(GENERATE_GROUP, true, false, CONTENT.getName());
        CURSOR.setExtraInfo(VISUAL_GROUP, true, false, CURSOR.getName());
        DIRECTION.setExtraInfo(VISUAL_GROUP, true, false, DIRECTION.getName());
        // DISPLAY is filed under the classification group with the list-style properties and
        // WHITE_SPACE.
        DISPLAY.setExtraInfo(CLASSSIFICATION_GROUP, true, false, DISPLAY.getName());
        EMPTY_CELLS.setExtraInfo(TABLES_GROUP, true, false, EMPTY_CELLS.getName());
        FLOAT.setExtraInfo(BOX_GROUP, true, false, FLOAT.getName());
        FONT.setExtraInfo(FONT_GROUP, true, false, FONT.getName());
        FONT_FAMILY.setExtraInfo(FONT_GROUP, false, false, FONT_FAMILY.getName());
        FONT_SIZE.setExtraInfo(FONT_GROUP, false, false, FONT_SIZE.getName());
        FONT_STYLE.setExtraInfo(FONT_GROUP, false, false, FONT_STYLE.getName());
        FONT_VARIANT.setExtraInfo(FONT_GROUP, true, false, FONT_VARIANT.getName());
        FONT_WEIGHT.setExtraInfo(FONT_GROUP, false, false, FONT_WEIGHT.getName());
        // HEIGHT goes to VISUAL_GROUP with the min and max dimensions, while WIDTH is placed in
        // BOX_GROUP further down.
        HEIGHT.setExtraInfo(VISUAL_GROUP, false, false, HEIGHT.getName());
        LEFT.setExtraInfo(VISUAL_GROUP, true, false, LEFT.getName());
        LETTER_SPACING.setExtraInfo(TEXT_GROUP, true, false, LETTER_SPACING.getName());
        LINE_HEIGHT.setExtraInfo(TEXT_GROUP, true, false, LINE_HEIGHT.getName());
        LIST_STYLE.setExtraInfo(CLASSSIFICATION_GROUP, true, false, LIST_STYLE.getName());
        LIST_STYLE_IMAGE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, LIST_STYLE_IMAGE.getName());
        LIST_STYLE_POSITION.setExtraInfo(CLASSSIFICATION_GROUP, true, false, LIST_STYLE_POSITION.getName());
        LIST_STYLE_TYPE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, LIST_STYLE_TYPE.getName());
        MARGIN.setExtraInfo(BOX_GROUP, false, false, MARGIN.getName());
        MARGIN_BOTTOM.setExtraInfo(BOX_GROUP, true, false, MARGIN_BOTTOM.getName());
        MARGIN_LEFT.setExtraInfo(BOX_GROUP, true, false, MARGIN_LEFT.getName());
        MARGIN_RIGHT.setExtraInfo(BOX_GROUP, true, false, MARGIN_RIGHT.getName());
        MARGIN_TOP.setExtraInfo(BOX_GROUP, true, false, MARGIN_TOP.getName());
        MARKER_OFFSET.setExtraInfo(GENERATE_GROUP, true, false, MARKER_OFFSET.getName());
        MARKS.setExtraInfo(COLOR_BG_GROUP, true, false, MARKS.getName());
        MAX_HEIGHT.setExtraInfo(VISUAL_GROUP, true, false, MAX_HEIGHT.getName());
        MAX_WIDTH.setExtraInfo(VISUAL_GROUP, true, false, MAX_WIDTH.getName());
        MIN_HEIGHT.setExtraInfo(VISUAL_GROUP, true, false, MIN_HEIGHT.getName());
        MIN_WIDTH.setExtraInfo(VISUAL_GROUP, true, false, MIN_WIDTH.getName());
        OUTLINE.setExtraInfo(VISUAL_GROUP, true, false, OUTLINE.getName());
        OUTLINE_COLOR.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_COLOR.getName());
        OUTLINE_STYLE.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_STYLE.getName());
        OUTLINE_WIDTH.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_WIDTH.getName());
        // OVERFLOW shares PAGE_GROUP with the three page-break properties.
        OVERFLOW.setExtraInfo(PAGE_GROUP, true, false, OVERFLOW.getName());
        PADDING.setExtraInfo(BOX_GROUP, false, false, PADDING.getName());
        PADDING_BOTTOM.setExtraInfo(BOX_GROUP, true, false, PADDING_BOTTOM.getName());
        PADDING_LEFT.setExtraInfo(BOX_GROUP, true, false, PADDING_LEFT.getName());
        PADDING_RIGHT.setExtraInfo(BOX_GROUP, true, false, PADDING_RIGHT.getName());
        PADDING_TOP.setExtraInfo(BOX_GROUP, true, false, PADDING_TOP.getName());
        PAGE_BREAK_AFTER.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_AFTER.getName());
        PAGE_BREAK_BEFORE.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_BEFORE.getName());
        PAGE_BREAK_INSIDE.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_INSIDE.getName());
        POSITION.setExtraInfo(VISUAL_GROUP, true, false, POSITION.getName());
        // QUOTES is placed in VISUAL_GROUP, not GENERATE_GROUP where CONTENT sits.
        QUOTES.setExtraInfo(VISUAL_GROUP, true, false, QUOTES.getName());
        RIGHT.setExtraInfo(VISUAL_GROUP, true, false, RIGHT.getName());
        // CAPTION_SIDE, EMPTY_CELLS and TABLE_LAYOUT are the only members of TABLES_GROUP.
        TABLE_LAYOUT.setExtraInfo(TABLES_GROUP, true, false, TABLE_LAYOUT.getName());
        TEXT_ALIGN.setExtraInfo(TEXT_GROUP, false, false, TEXT_ALIGN.getName());
        TEXT_DECORATION.setExtraInfo(TEXT_GROUP, false, false, TEXT_DECORATION.getName());
        TEXT_INDENT.setExtraInfo(TEXT_GROUP, true, false, TEXT_INDENT.getName());
        TEXT_TRANSFORM.setExtraInfo(TEXT_GROUP, true, false, TEXT_TRANSFORM.getName());
        TOP.setExtraInfo(VISUAL_GROUP, true, false, TOP.getName());
        UNICODE_BIDI.setExtraInfo(VISUAL_GROUP, true, false, UNICODE_BIDI.getName());
        VERTICAL_ALIGN.setExtraInfo(VISUAL_GROUP, false, false, VERTICAL_ALIGN.getName());
        VISIBILITY.setExtraInfo(VISUAL_GROUP, true, false, VISIBILITY.getName());
        WHITE_SPACE.setExtraInfo(CLASSSIFICATION_GROUP, true, false, WHITE_SPACE.getName());
        WIDTH.setExtraInfo(BOX_GROUP, true, false, WIDTH.getName());
        WORD_SPACING.setExtraInfo(TEXT_GROUP, true, false, WORD_SPACING.getName());
        // After this call every group created in the constructor has at least one property
        // assigned to it.
        Z_INDEX.setExtraInfo(VISUAL_GROUP, true, false, Z_INDEX.getName());
    }
}
