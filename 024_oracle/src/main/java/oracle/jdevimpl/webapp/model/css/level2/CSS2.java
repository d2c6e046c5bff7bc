/*
 * Builds the catalog of CSS level 2 property descriptors and the metadata object that registers
 * them. Class initialization runs in textual order. It creates four pseudo-elements first, then
 * one descriptor per property. SimpleProperty carries an initial value, a value type and allowed
 * keywords; ShorthandProperty and FourValueShorthandProperty group descriptors declared above
 * them; specialized subtypes handle richer grammars. The last static field, INSTANCE, runs the
 * constructor, which registers pseudo-classes and pseudo-elements, creates the display groups,
 * then calls initProperties and initPropertiesInfos. Each of those two runs the superclass version
 * first and then adds the CSS2 entries, and the second reads the group ids the constructor has
 * just stored.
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

import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * Its static fields are read by the constructor of INSTANCE, so the class depends on Java's
 * textual static initialization order: any field used in another initializer or in the constructor
 * must be declared above INSTANCE. A simple-name forward reference inside a static initializer
 * does not compile, which also fixes the order among descriptors. The V_ keyword constants are not
 * declared here and there are no static imports, so they resolve through the superclass or the two
 * implemented interfaces.
 */
public class CSS2 extends CSSMetadata implements KeywordConstants, CSSConstants
{
  // Pseudo-elements; created first because the constructor of INSTANCE looks them up.
  public static final CSSMetadata.PseudoElement FIRST_LINE =
    CSSMetadata.PseudoElement.findOrCreatePseudoElement("first-line");
  /**
   * Like FIRST_LINE above, this object comes from the static factory on CSSMetadata.PseudoElement
   * with a fixed name. The constructor later hands that name back through getName, so the string
   * written here is the one the metadata instance registers.
   */
  public static final CSSMetadata.PseudoElement FIRST_LETTER =
    CSSMetadata.PseudoElement.findOrCreatePseudoElement("first-letter");
  /**
   * BEFORE and AFTER are the pseudo-elements named in the CONTENT section comment further down.
   * Their names are registered again in the constructor, in the order before, after, first-line,
   * first-letter, which differs from the declaration order here.
   */
  public static final CSSMetadata.PseudoElement BEFORE = CSSMetadata.PseudoElement.findOrCreatePseudoElement("before");
  public static final CSSMetadata.PseudoElement AFTER = CSSMetadata.PseudoElement.findOrCreatePseudoElement("after");

  /**
   * Background properties.
   *
   * Property name   Initial value     applies to               inherited
   * ------------- -------------   -----------            ------------
   * background-color  transparent     all elements             no
   * background-image  none          all elements            no
   * background-repeat repeat          all elements             no
   * background-attachment scroll        all elements           no
   * background-position 0% 0%         block elements, replaced    no
   * background        --            all elements           no
   */
  //background-color : 	transparent | <color> | inherit
  public static final SimpleProperty BACKGROUND_COLOR = new SimpleProperty("background-color",
                                                                           false, V_TRANSPARENT,
                                                                           SimpleProperty.T_COLOR,
                                                                           new KeywordValue[] {V_TRANSPARENT});

  //background-image : 	<uri> | none | inherit
  public static final SimpleProperty BACKGROUND_IMAGE = new SimpleProperty("background-image",
                                                                 false, V_NONE,
                                                                 SimpleProperty.T_URI,
                                                                 new KeywordValue[] {V_NONE});
  //background-repeat : 	repeat | repeat-x | repeat-y | no-repeat | inherit
  public static final SimpleProperty BACKGROUND_REPEAT = new SimpleProperty("background-repeat",
                                                                false, V_REPEAT,
                                                                null,
                                                                new KeywordValue[] {V_NO_REPEAT, V_REPEAT, V_REPEAT_X, V_REPEAT_Y});

  //background-attachment : 	scroll | fixed | inherit
  public static final SimpleProperty BACKGROUND_ATTACHMENT =
    new SimpleProperty("background-attachment", false, V_SCROLL, null,
                       new KeywordValue[] {V_SCROLL, V_FIXED});

  //background-position : 	[ [ <percentage> | <length> ]{1,2} | [top | center | bottom] || [left | center | right] ] | inherit
  public static final SimpleProperty BACKGROUND_POSITION = new BgPositionProperty("background-position",
                                                                                  false);

  /**
   * Box properties: every generated box has a padding, a border surrounding
   * the padding and a margin outside of the border.
   *
   * Property name   Initial value        applies to        inherited
   * ------------- -------------   -----------          ------------
   * The properties for the other sides follow the same forms.
   * border-top-width    medium                all elements      no
   * margin-top          0                   all elements      no
   * padding-top         0                   all elements      no
   */
  public static final SimpleProperty BORDER_TOP_WIDTH =
    new SimpleProperty("border-top-width",
                       false, V_MEDIUM, SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});
  /**
   * The four border-width sides share one shape: initial value V_MEDIUM, the T_LENGTH value type,
   * and the thin, medium and thick keywords. Each side builds its own keyword array, so editing
   * one side's list leaves the other three unchanged. The BORDER_WIDTH shorthand below must keep
   * all four sides in its array.
   */
  public static final SimpleProperty BORDER_BOTTOM_WIDTH =
    new SimpleProperty("border-bottom-width",
                       false, V_MEDIUM, SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});
  public static final SimpleProperty BORDER_RIGHT_WIDTH =
    new SimpleProperty("border-right-width", false, V_MEDIUM,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});
  public static final SimpleProperty BORDER_LEFT_WIDTH =
    new SimpleProperty("border-left-width", false, V_MEDIUM,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});

  //border-top-color : 	<color>
  public static final SimpleProperty BORDER_TOP_COLOR = new SimpleProperty("border-top-color",
                                                                           false, null,
                                                                           SimpleProperty.T_COLOR,
                                                                           new KeywordValue[] {V_TRANSPARENT});
  /**
   * The side colors pass null as the initial value, unlike the width and style sides, which pass
   * V_MEDIUM and V_NONE. Beside the T_COLOR value type they list V_TRANSPARENT as their only
   * keyword. The BORDER_COLOR shorthand also adds V_TRANSPARENT at its own level.
   */
  public static final SimpleProperty BORDER_RIGHT_COLOR = new SimpleProperty("border-right-color",
                                                                             false, null,
                                                                             SimpleProperty.T_COLOR,
                                                                             new KeywordValue[] {V_TRANSPARENT});
  public static final SimpleProperty BORDER_BOTTOM_COLOR =
    new SimpleProperty("border-bottom-color",
                       false, null, SimpleProperty.T_COLOR,
                       new KeywordValue[] {V_TRANSPARENT});
  public static final SimpleProperty BORDER_LEFT_COLOR = new SimpleProperty("border-left-color",
                                                                            false, null,
                                                                            SimpleProperty.T_COLOR,
                                                                            new KeywordValue[] {V_TRANSPARENT});

  //border-top-style : 	<border-style>
  public static final SimpleProperty BORDER_TOP_STYLE =
    new SimpleProperty("border-top-style",
                       false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                       V_INSET, V_OUTSET, V_DASHED, V_SOLID});
  /**
   * With a null value type, the ten border-style keywords are the only values listed for each
   * side. The same ten keywords appear in OUTLINE_STYLE, but each field holds its own array, so
   * adding a style means editing all five places.
   */
  public static final SimpleProperty BORDER_RIGHT_STYLE =
    new SimpleProperty("border-right-style",
                       false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                       V_INSET, V_OUTSET, V_DASHED, V_SOLID});
  public static final SimpleProperty BORDER_BOTTOM_STYLE =
    new SimpleProperty("border-bottom-style",
                       false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                       V_INSET, V_OUTSET, V_DASHED, V_SOLID});
  public static final SimpleProperty BORDER_LEFT_STYLE =
    new SimpleProperty("border-left-style",
                       false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                       V_INSET, V_OUTSET, V_DASHED, V_SOLID});

  //To know which border style to use in the case of a conflict.
  public static final SimpleProperty BORDER_COLLAPSE =
    new SimpleProperty("border-collapse",
                       true, V_COLLAPSE, null,
                       new KeywordValue[] {V_COLLAPSE, V_SEPARATE});

  //Individual cells have borders drawn around them.In the separated borders model, separate borders are drawn around each cell,
  //and there may be space between the cells
  public static final SimpleProperty BORDER_SPACING =
    new BorderSpacingProperty("border-spacing", true);

  /**
   * FourValueShorthandProperty gets its parts in the clockwise top, right, bottom, left order of
   * CSS four-value shorthands. It also takes an optional keyword array: border-color passes
   * V_TRANSPARENT, while border-style, border-width, margin and padding pass null. Under the CSS
   * rule, "border-color red blue" sets top and bottom to red and right and left to blue, and that
   * mapping relies on this array order.
   */
  public static final ShorthandProperty BORDER_COLOR =
    new FourValueShorthandProperty("border-color",
                                   false,
                                   new PropertyImpl[] {BORDER_TOP_COLOR, BORDER_RIGHT_COLOR, BORDER_BOTTOM_COLOR,
                                   BORDER_LEFT_COLOR}, new KeywordValue[] {V_TRANSPARENT});
  /**
   * Reuses the four style longhands declared above. They must stay above this line, because a
   * simple-name forward reference in a static initializer is a compile error.
   */
  public static final ShorthandProperty BORDER_STYLE =
    new FourValueShorthandProperty("border-style", false,
                                   new PropertyImpl[] {BORDER_TOP_STYLE, BORDER_RIGHT_STYLE, BORDER_BOTTOM_STYLE,
                                   BORDER_LEFT_STYLE}, null);
  /**
   * The component array lists the side widths top, right, bottom, left. Its keyword array is null,
   * so V_THIN, V_MEDIUM and V_THICK are passed only to the four longhands in this class.
   */
  public static final ShorthandProperty BORDER_WIDTH =
    new FourValueShorthandProperty("border-width", false,
                                   new PropertyImpl[] {BORDER_TOP_WIDTH, BORDER_RIGHT_WIDTH, BORDER_BOTTOM_WIDTH,
                                   BORDER_LEFT_WIDTH}, null);

  /**
   * The per-side border shorthands list their parts as style, color, width, while the BORDER
   * shorthand at the end of this group lists width, style, color. Each ShorthandProperty receives
   * the array exactly as written, so reordering an array changes what that shorthand is given.
   */
  public static final ShorthandProperty BORDER_TOP =
    new ShorthandProperty("border-top", false,
                          new PropertyImpl[] {BORDER_TOP_STYLE, BORDER_TOP_COLOR, BORDER_TOP_WIDTH});
  /**
   * The trailing comma after BORDER_RIGHT_WIDTH is legal in a Java array initializer and adds no
   * element. The array still holds three entries, like the other three sides.
   */
  public static final ShorthandProperty BORDER_RIGHT =
    new ShorthandProperty("border-right", false,
                          new PropertyImpl[] {BORDER_RIGHT_STYLE, BORDER_RIGHT_COLOR, BORDER_RIGHT_WIDTH,});
  public static final ShorthandProperty BORDER_LEFT =
    new ShorthandProperty("border-left", false,
                          new PropertyImpl[] {BORDER_LEFT_STYLE, BORDER_LEFT_COLOR, BORDER_LEFT_WIDTH});
  public static final ShorthandProperty BORDER_BOTTOM =
    new ShorthandProperty("border-bottom", false,
                          new PropertyImpl[] {BORDER_BOTTOM_STYLE, BORDER_BOTTOM_COLOR, BORDER_BOTTOM_WIDTH});
  /**
   * Nests shorthands inside a shorthand. Its parts are BORDER_WIDTH, BORDER_STYLE and
   * BORDER_COLOR, each a four-side shorthand, so the twelve side longhands sit two levels below
   * it. The array accepts them because both shorthand classes are PropertyImpl subtypes, which the
   * compiler checks here.
   */
  public static final ShorthandProperty BORDER =
    new ShorthandProperty("border", false,
                          new PropertyImpl[] {BORDER_WIDTH, BORDER_STYLE, BORDER_COLOR});

  /**
   * Groups the five background longhands in the order color, image, repeat, attachment, position.
   * BACKGROUND_POSITION is a BgPositionProperty, which the PropertyImpl array takes like the plain
   * SimpleProperty parts. The background longhands all pass false as their second argument,
   * matching the "no" in the inherited column of the table above.
   */
  public static final ShorthandProperty BACKGROUND =
    new ShorthandProperty("background", false,
                          new PropertyImpl[] {BACKGROUND_COLOR, BACKGROUND_IMAGE, BACKGROUND_REPEAT,
                          BACKGROUND_ATTACHMENT, BACKGROUND_POSITION});

  //All horizontal margin properties can be set to 'auto'.
  //Margin property : contains <margin-width>{1,4}
  public static final SimpleProperty MARGIN_TOP =
    new SimpleProperty("margin-top", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, new KeywordValue[] {V_AUTO});
  /**
   * The margin sides start at a zero-pixel OCSSPrimitiveValue, take lengths and percentages
   * through T_LENGTH_PERC, and list V_AUTO as their one keyword. Each side creates its own zero
   * value object, so no value instance is shared between sides.
   */
  public static final SimpleProperty MARGIN_RIGHT =
    new SimpleProperty("margin-right", false, new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, new KeywordValue[] {V_AUTO});
  public static final SimpleProperty MARGIN_BOTTOM =
    new SimpleProperty("margin-bottom", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, new KeywordValue[] {V_AUTO});
  public static final SimpleProperty MARGIN_LEFT =
    new SimpleProperty("margin-left", false, new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, new KeywordValue[] {V_AUTO});
  /**
   * Margin passes null keywords to the four-value shorthand, so unlike border-color nothing is
   * added at the shorthand level. V_AUTO is listed only on the four side longhands. Under the CSS
   * rule, "margin 0 auto" sets top and bottom to 0 and right and left to auto.
   */
  public static final ShorthandProperty MARGIN =
    new FourValueShorthandProperty("margin", false,
                                   new PropertyImpl[] {MARGIN_TOP, MARGIN_RIGHT, MARGIN_BOTTOM, MARGIN_LEFT}, null);

  //Padding property : contains <padding-width>{1,4}
  public static final SimpleProperty PADDING_TOP =
    new SimpleProperty("padding-top", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, null);
  /**
   * The padding sides match the margin sides, with a zero-pixel initial value and T_LENGTH_PERC,
   * except that their keyword array is null, so no keyword such as auto is listed for padding.
   */
  public static final SimpleProperty PADDING_RIGHT =
    new SimpleProperty("padding-right", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, null);
  public static final SimpleProperty PADDING_BOTTOM =
    new SimpleProperty("padding-bottom", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, null);
  public static final SimpleProperty PADDING_LEFT =
    new SimpleProperty("padding-left", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PX),
                       SimpleProperty.T_LENGTH_PERC, null);
  public static final ShorthandProperty PADDING =
    new FourValueShorthandProperty("padding", false,
                                   new PropertyImpl[] {PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM, PADDING_LEFT},
                                   null);

  //outline-color : 	<color> | invert | inherit
  public static final SimpleProperty OUTLINE_COLOR =
    new SimpleProperty("outline-color",
                       false, V_INVERT,
                       SimpleProperty.T_COLOR,
                       new KeywordValue[] {V_INVERT});

  //outline-style : 	<border-style>
  public static final SimpleProperty OUTLINE_STYLE =
    new SimpleProperty("outline-style",
                       false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_HIDDEN, V_DOTTED, V_DOUBLE, V_GROOVE, V_RIDGE,
                       V_INSET, V_OUTSET, V_DASHED, V_SOLID});

  //outline-width : 	<border-width>
  public static final SimpleProperty OUTLINE_WIDTH =
    new SimpleProperty("outline-width",
                       false, V_MEDIUM,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_THIN, V_MEDIUM, V_THICK});

  /**
   * The outline shorthand groups style, width and color in that order. Unlike border it has no
   * per-side longhands. Its color part starts at V_INVERT, where the border side colors start at
   * null.
   */
  public static final ShorthandProperty OUTLINE =
    new ShorthandProperty("outline", false,
                          new PropertyImpl[] {OUTLINE_STYLE, OUTLINE_WIDTH, OUTLINE_COLOR});

  /** BOX start
   *
   * These properties specify the component boxes of a document tree and their layout.
   * They let authors specify:
   * where to break text flow with the clear property,
   * what boxes should be generated with the display property,
   * the size and position of generated boxes,
   * how content that overflows a box is handled, and whether the box is visible.
   */

  //width : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty WIDTH =
    new SimpleProperty("width", false, V_AUTO, SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_AUTO});
  //height : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty HEIGHT =
    new SimpleProperty("height", false, V_AUTO,
                       SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_AUTO});
  //min-width : 	<length> | <percentage> | inherit
  public static final SimpleProperty MIN_WIDTH =
    new SimpleProperty("min-width", false, new OCSSPrimitiveValue(0,
                                                                  CSSPrimitiveValue.CSS_PT),
                       SimpleProperty.T_LENGTH_PERC, null);
  //max-width : 	<length> | <percentage> | none | inherit
  public static final SimpleProperty MAX_WIDTH =
    new SimpleProperty("max-width", false,
                       V_NONE, SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_NONE});

  //min-height : 	<length> | <percentage> | inherit
  public static final SimpleProperty MIN_HEIGHT =
    new SimpleProperty("min-height", false,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PT),
                       SimpleProperty.T_LENGTH_PERC, null);
  //max-height : 	<length> | <percentage> | none | inherit
  public static final SimpleProperty MAX_HEIGHT =
    new SimpleProperty("max-height", false,
                       V_NONE, SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_NONE});

  //line-height : 	normal | <number> | <length> | <percentage> | inherit
  public static final SimpleProperty LINE_HEIGHT =
    new SimpleProperty("line-height", true, V_NORMAL,
                       SimpleProperty.T_LENGTH_NUM_PERC,
                       new KeywordValue[] {V_NORMAL});

  //float : 	left | right | none | inherit
  public static final SimpleProperty FLOAT =
    new SimpleProperty("float", false, V_NONE, null,
                       new KeywordValue[] {V_NONE, V_LEFT, V_RIGHT});

  //clear : 	none | left | right | both | inherit
  public static final SimpleProperty CLEAR =
    new SimpleProperty("clear", false, V_NONE, null,
                       new KeywordValue[] {V_BOTH, V_NONE, V_LEFT, V_RIGHT});

  //position : 	static | relative | absolute | fixed | inherit
  //if the position is absolute or fixed => the display is block
  public static final SimpleProperty POSITION =
    new SimpleProperty("position", false, V_STATIC, null,
                       new KeywordValue[] {V_STATIC, V_RELATIVE, V_ABSOLUTE, V_FIXED});

  //top : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty TOP = new SimpleProperty("top", false,
                                                              V_AUTO, SimpleProperty.T_LENGTH_PERC,
                                                              new KeywordValue[] {V_AUTO, V_STATIC_POSITION});
  //left : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty LEFT = new SimpleProperty("left", false,
                                                               V_AUTO, SimpleProperty.T_LENGTH_PERC,
                                                               new KeywordValue[] {V_AUTO, V_STATIC_POSITION});

  //right : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty RIGHT = new SimpleProperty("right", false,
                                                                V_AUTO, SimpleProperty.T_LENGTH_PERC,
                                                                new KeywordValue[] {V_AUTO, V_STATIC_POSITION});

  //bottom : 	<length> | <percentage> | auto | inherit
  public static final SimpleProperty BOTTOM =
    new SimpleProperty("bottom", false, V_AUTO,
                       SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_AUTO, V_STATIC_POSITION});

  //overflow : 	visible | hidden | scroll | auto | inherit
  public static final SimpleProperty OVERFLOW =
    new SimpleProperty("overflow", false, V_VISIBLE, null,
                       new KeywordValue[] {V_VISIBLE, V_HIDDEN, V_SCROLL, V_AUTO});

  //z-index : 	auto | <integer> | inherit
  public static final SimpleProperty Z_INDEX =
    new SimpleProperty("z-index", false, V_AUTO,
                       SimpleProperty.T_INTEGER,
                       new KeywordValue[] {V_AUTO});

  //clip : 	<shape> | auto | inherit
  public static final SimpleProperty CLIP =
    new SimpleProperty("clip", false, V_AUTO,
                       SimpleProperty.T_RECT,
                       new KeywordValue[] {V_AUTO});

  //visibility : 	visible | hidden | collapse | inherit
  public static final SimpleProperty VISIBILITY =
    new SimpleProperty("visibility", true, V_VISIBLE,
                       null,
                       new KeywordValue[] {V_VISIBLE, V_HIDDEN, V_COLLAPSE});

  //cursor : 	[ [<uri> ,]* [ auto | crosshair | default | pointer | move | ... ] ] | inherit
  public static final SimpleProperty CURSOR =
    new CursorProperty("cursor", true, V_AUTO, CSSPrimitiveValue.CSS_URI,
                       new KeywordValue[] {V_AUTO, V_CROSSHAIR, V_DEFAULT, V_POINTER, V_MOVE, V_E_RESIZE,
                       V_NE_RESIZE, V_NW_RESIZE, V_W_RESIZE, V_S_RESIZE, V_SE_RESIZE, V_SW_RESIZE,
                       V_N_RESIZE, V_TEXT, V_WAIT, V_HELP, V_COPY, V_ALIAS, V_CONTEXT_MENU, V_CELL,
                       V_GRAB, V_GRABBING, V_SPINNING, V_COUNT_UP, V_COUNT_DOWN, V_COUNT_UP_DOWN,
                       V_HAND});

  /** BOX end  **/

  /** CONTENT start
   *
   * Generated content can be used to insert text before or after an element
   * through the :before and :after pseudo-elements.
   *
   *content : 	normal | none | [ <string> | <uri> | <counter> | attr(<identifier>) | open-quote | close-quote | no-open-quote | no-close-quote ]+ | inherit
   */
  public static final ContentProperty CONTENT = new ContentProperty("content", null, false);

  //list-style-image : 	<uri> | none | inherit
  public static final SimpleProperty LIST_STYLE_IMAGE =
    new SimpleProperty("list-style-image", true, V_NONE,
                       SimpleProperty.T_URI,
                       new KeywordValue[] {V_NONE});

  //list-style-position : 	inside | outside | inherit
  public static final SimpleProperty LIST_STYLE_POSITION =
    new SimpleProperty("list-style-position", true, V_OUTSIDE,
                       null,
                       new KeywordValue[] {V_OUTSIDE, V_INSIDE});

  //list-style-type : 	disc | circle | square | decimal | ... | none | inherit
  private static final KeywordValue[] _listTypes =
    {V_DISC, V_CIRCLE, V_SQUARE, V_DECIMAL, V_DECIMAL_LEADING_ZERO, V_LOWER_ROMAN, V_UPPER_ROMAN,
     V_LOWER_GREEK, V_LOWER_ALPHA, V_LOWER_LATIN, V_UPPER_ALPHA, V_UPPER_LATIN, V_HEBREW, V_ARMENIAN,
     V_GEORGIAN, V_CJK_IDEOGRAPHIC, V_HIRAGANA, V_KATAKANA, V_HIRAGANA_IROHA, V_KATAKANA_IROHA, V_NONE};
  /**
   * Takes the 21-keyword _listTypes array declared just above. That array must stay above this
   * line, because reading it from below by simple name would be an illegal forward reference. The
   * initial value V_DISC is the array's first element, and V_NONE is its last.
   */
  public static final SimpleProperty LIST_STYLE_TYPE =
    new SimpleProperty("list-style-type", true, V_DISC, null, _listTypes);

  //list-style : 	[ <list-style-type> || <list-style-position> || <list-style-image> ] | inherit
  public static final ShorthandProperty LIST_STYLE =
    new ShorthandProperty("list-style", true,
                          new PropertyImpl[] {LIST_STYLE_TYPE, LIST_STYLE_POSITION, LIST_STYLE_IMAGE});

  //marker-offset : 	<length> | auto | inherit
  public static final SimpleProperty MARKER_OFFSET =
    new SimpleProperty("marker-offset", false, V_AUTO,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_AUTO});

  //marks : 	[ crop || cross ] | none
  public static final SimpleProperty MARKS = new SimpleProperty("marks", false, V_NONE, null,
                                                                new KeywordValue[] {V_CROP, V_CROSS, V_NONE});
  /**
   * QUOTES, like CONTENT earlier, uses a constructor whose arguments come as name, null, then the
   * boolean. That differs from the SimpleProperty order of name, boolean, initial value, type and
   * keywords, so lines cannot be copied between the two forms unchanged. The field type shows that
   * QuotesProperty is a SimpleProperty subtype.
   */
  public static final SimpleProperty QUOTES = new QuotesProperty("quotes", null, true);

  /** CONTENT end  **/

  /** FONT start
   * When these properties are inherited from parent elements,
   * they inherit the computed value and not the value specified in the style sheet.
   */
  //The 'direction' and 'unicode-bidi' properties are used for
  //bi-directional text in HTML and associated formatting languages such as CSS.

  //direction : 	ltr | rtl | inherit
  public static final SimpleProperty DIRECTION =
    new SimpleProperty("direction", true, V_LTR,
                       null,
                       new KeywordValue[] {V_LTR, V_RTL});

  //unicode-bidi : 	normal | embed | bidi-override | inherit
  public static final SimpleProperty UNICODE_BIDI =
    new SimpleProperty("unicode-bidi", false, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_EMBED, V_BIDI_OVERRIDE});

  //letter-spacing : 	normal | <length> | inherit
  public static final SimpleProperty LETTER_SPACING =
    new SimpleProperty("letter-spacing", true, V_NORMAL,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_NORMAL});

  //word-spacing : 	normal | <length> | inherit
  public static final SimpleProperty WORD_SPACING =
    new SimpleProperty("word-spacing", true, V_NORMAL,
                       SimpleProperty.T_LENGTH,
                       new KeywordValue[] {V_NORMAL});

  //vertical-align : 	baseline | sub | super | top | text-top | middle | bottom | text-bottom | <percentage>|<length> | inherit
  public static final SimpleProperty VERTICAL_ALIGN =
    new SimpleProperty("vertical-align", false, V_BASELINE,
                       SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_BASELINE, V_SUB, V_SUPER, V_TOP, V_TEXT_TOP, V_TEXT_BOTTOM,
                       V_MIDDLE, V_BOTTOM});

  //text-decoration : 	none | [ underline || overline || line-through || blink ] | inherit
  // one or more of underline, overline, line-through and blink may be combined
  public static final SimpleProperty TEXT_DECORATION =
    new TextDecorationProperty("text-decoration", false, V_NONE,
                               new KeywordValue[] {V_NONE, V_UNDERLINE, V_OVERLINE, V_LINE_THROUGH, V_BLINK});

  //text-transform : 	capitalize | uppercase | lowercase | none | inherit
  public static final SimpleProperty TEXT_TRANSFORM =
    new SimpleProperty("text-transform", true, V_NONE, null,
                       new KeywordValue[] {V_CAPITALIZE, V_UPPERCASE, V_LOWERCASE, V_NONE});

  //text-align : 	left | right | center | justify | <string> | inherit
  public static final SimpleProperty TEXT_ALIGN =
    new SimpleProperty("text-align", true, null,
                       SimpleProperty.T_STRING,
                       new KeywordValue[] {V_LEFT, V_RIGHT, V_CENTER, V_JUSTIFY, V_AUTO});

  //text-indent : 	<length> | <percentage> | inherit
  public static final SimpleProperty TEXT_INDENT =
    new SimpleProperty("text-indent", true,
                       new OCSSPrimitiveValue(0, CSSPrimitiveValue.CSS_PT), SimpleProperty.T_LENGTH_PERC, null);

  //text-shadow : 	none | [<color>? && <length>{2,3} ,]*  [<color>? && <length>{2,3}]
  public static final SimpleProperty TEXT_SHADOW =
    new SimpleProperty("text-shadow", false, V_NONE, null, null);

  //white-space : 	normal | pre | nowrap | inherit
  public static final SimpleProperty WHITE_SPACE =
    new SimpleProperty("white-space", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_PRE, V_NOWRAP});

  //font-size : 	<absolute-size> | <relative-size> | <length>	<percentage> | inherit
  public static final SimpleProperty FONT_SIZE =
    new SimpleProperty("font-size", true,
                       new OCSSPrimitiveValue(100, CSSPrimitiveValue.CSS_PERCENTAGE),
                       SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_XX_SMALL, V_X_SMALL, V_SMALL, V_MEDIUM, V_XX_LARGE, V_X_LARGE, V_LARGE,
                       V_LARGER, V_SMALLER});

  //font-family : 	[[ <family-name> | <generic-family> ] [, <family-name>| <generic-family>]* ]| inherit
  public static final FontFamilyProperty FONT_FAMILY =
    new FontFamilyProperty("font-family", true, null);

  //font-style : 	normal | italic | oblique | inherit
  public static final SimpleProperty FONT_STYLE = new SimpleProperty("font-style", true, V_NORMAL, null,
                                                                     new KeywordValue[] {V_NORMAL, V_ITALIC, V_OBLIQUE});

  //font-variant : 	normal | small-caps | inherit
  public static final SimpleProperty FONT_VARIANT =
    new SimpleProperty("font-variant", true,
                       V_NORMAL, null, new KeywordValue[] {V_NORMAL, V_SMALL_CAPS});

  //font-weight : 	normal | bold | bolder | lighter | 100 | 200 | 300 | 400 | 500 | 600 | 700 | 800 | 900 | inherit
  public static final SimpleProperty FONT_WEIGHT =
    new SimpleProperty("font-weight", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_BOLD, V_BOLDER, V_LIGHTER, V_100, V_200, V_300, V_400,
                       V_500, V_600, V_700, V_800, V_900});

  //font-stretch : 	normal | wider | narrower | ultra-condensed | extra-condensed | condensed | semi-condensed | semi-expanded | expanded | extra-expanded | ultra-expanded | inherit
  public static final SimpleProperty FONT_STRETCH =
    new SimpleProperty("font-stretch", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_WIDER, V_NARROWER, V_ULTRA_CONDENSED,
                       V_EXTRA_CONDENSED, V_CONDENSED, V_SEMI_CONDENSED, V_SEMI_EXPANDED, V_EXPANDED,
                       V_EXTRA_EXPANDED, V_ULTRA_EXPANDED});

  //Preserve the legibility of text set in fonts which lack an 'x-height' (and therefore legibility) when substituted.
  //font-size-adjust : 	<number> | none | inherit
  public static final SimpleProperty FONT_SIZE_ADJUST =
    new SimpleProperty("font-size-adjust", true, V_NONE,
                       SimpleProperty.T_NUMBER,
                       new KeywordValue[] {V_NONE});

  //The font shorthand property syntax:
  //font : 	[ <font-style> || <font-variant> || <font-weight> ]? <font-size> [ / <line-height> ]? <font-family> | caption | icon | menu | message-box | small-caption | status-bar | inherit
  public static final FontProperty FONT =
    new FontProperty("font", true,
                     new KeywordValue[] {V_CAPTION, V_ICON, V_MENU, V_MESSAGE_BOX, V_SMALL_CAPTION, V_STATUS_BAR},
                     new PropertyImpl[] {FONT_STYLE, FONT_VARIANT, FONT_WEIGHT, FONT_SIZE, LINE_HEIGHT, FONT_FAMILY});

  /** FONT end  **/

  /** COLOR start
   *  These properties are used to set the foreground color of text.
   * Property        | value                      | Applies to              | Inherited
   *color            | <color> | inherit          | all elements            | yes
   */

  //color : 	<color> | inherit
  public static final SimpleProperty COLOR =
    new SimpleProperty("color", true,
                       null, SimpleProperty.T_COLOR,
                       null);

  /** COLOR end  **/

  /** TABLES start
   * Tables can require a different layout model than other elements.
   * These properties describe how to place the caption, how the table is laid out
   * and how empty cells are shown.
   */
  //caption-side : 	top | bottom | left | right | inherit

  //The caption-side property is inherited, which means that the
  //caption's contents will be displayed with the inherited direction.
  public static final SimpleProperty CAPTION_SIDE =
    new SimpleProperty("caption-side", true, V_TOP, null,
                       new KeywordValue[] {V_TOP, V_BOTTOM, V_LEFT, V_RIGHT});
  /**
   * table-layout passes false as its second argument, while caption-side and empty-cells pass
   * true. This matches the inherited column of CSS2, where table-layout alone of the three is not
   * inherited.
   */
  public static final SimpleProperty TABLE_LAYOUT =
    new SimpleProperty("table-layout", false, V_AUTO, null,
                       new KeywordValue[] {V_AUTO, V_FIXED});

  //Show/hide border and backgrounds on empty cells.
  public static final SimpleProperty EMPTY_CELLS =
    new SimpleProperty("empty-cells", true, V_SHOW, null,
                       new KeywordValue[] {V_SHOW, V_HIDE});

  /** TABLES end  **/

  /** CLASSIFICATION start
   */
  //display : 	inline | block | list-item | run-in | compact | marker | table | inline-table | table-row-group | table-header- 	group | table-footer-group | table-row | table-column-group | table-column | table-cell | table-caption | none | inherit
  public static final SimpleProperty DISPLAY =
    new SimpleProperty("display", false, V_INLINE, null,
                       new KeywordValue[] {V_INLINE, V_BLOCK, V_LIST_ITEM, V_RUN_IN,
                       V_COMPACT, V_MARKER, V_TABLE, V_INLINE_TABLE, V_TABLE_ROW_GROUP,
                       V_TABLE_HEADER_GROUP, V_TABLE_FOOTER_GROUP, V_TABLE_ROW, V_TABLE_COLUMN_GROUP,
                       V_TABLE_COLUMN, V_TABLE_CELL, V_TABLE_CAPTION, V_NONE, V_EXTERNAL});

  /** CLASSIFICATION end  **/

  /** PAGES start
   * Properties that apply to paged media.
   */

  //page : 	<identifier> | auto
  public static final SimpleProperty PAGE =
    new SimpleProperty("page", true, V_AUTO,
                       SimpleProperty.T_IDENT,
                       new KeywordValue[] {V_AUTO});

  //page-break-before : 	auto | always | avoid | left | right | inherit
  public static final SimpleProperty PAGE_BREAK_BEFORE =
    new SimpleProperty("page-break-before", false, V_AUTO,
                       null,
                       new KeywordValue[] {V_AUTO, V_ALWAYS, V_AVOID, V_RIGHT, V_LEFT});

  //page-break-after : 	auto | always | avoid | left | right | inherit
  public static final SimpleProperty PAGE_BREAK_AFTER =
    new SimpleProperty("page-break-after", false, V_AUTO, null,
                       new KeywordValue[] {V_AUTO, V_ALWAYS, V_AVOID, V_RIGHT, V_LEFT});

  //page-break-inside : 	avoid | auto | inherit
  public static final SimpleProperty PAGE_BREAK_INSIDE =
    new SimpleProperty("page-break-inside", true, V_AUTO, null,
                       new KeywordValue[] {V_AUTO, V_AVOID});

  //size : 	<length>{1,2} | auto | portrait | landscape | inherit
  public static final SimpleProperty SIZE =
    new SimpleProperty("size", false, V_AUTO, null,
                       new KeywordValue[] {V_AUTO, V_PORTRAIT, V_LANDSCAPE});

  //number of widow lines
  //widows : 	<integer> | inherit
  public static final SimpleProperty WIDOWS =
    new SimpleProperty("widows", true,
                       new OCSSPrimitiveValue(2,CSSPrimitiveValue.CSS_NUMBER),
                       SimpleProperty.T_INTEGER, null);

  //number of orphan lines
  //orphans : 	<integer> | inherit
  public static final SimpleProperty ORPHANS =
    new SimpleProperty("orphans", true,
                       new OCSSPrimitiveValue(2,CSSPrimitiveValue.CSS_NUMBER),
                       SimpleProperty.T_INTEGER, null);

  /** PAGES end  **/

  /** AURAL start
   * Properties for aural rendering.
   */
  //angle in degrees
  public static final SimpleProperty AZIMUTH =
    new SimpleProperty("azimuth", true, V_CENTER,
                       SimpleProperty.T_ANGLE,
                       new KeywordValue[] {V_LEFT_SIDE, V_FAR_LEFT, V_LEFT, V_CENTER_LEFT, V_CENTER, V_CENTER_RIGHT, V_RIGHT_SIDE, V_FAR_RIGHT, V_RIGHT, V_BEHIND, V_LEFTWARDS, V_RIGHTWARDS});
  //<uri> | 'none'
  public static final SimpleProperty CUE_AFTER =
    new SimpleProperty("cue-after", false, V_NONE,
                       SimpleProperty.T_URI,
                       new KeywordValue[] {V_NONE});
  //<uri> | 'none'
  public static final SimpleProperty CUE_BEFORE =
    new SimpleProperty("cue-before", false, V_NONE,
                       SimpleProperty.T_URI,
                       new KeywordValue[] {V_NONE});

  /**
   * The cue shorthand lists before then after, the reverse of the order in which its two longhands
   * are declared. Both longhands start at V_NONE and take T_URI values. Under CSS, "cue url(a)
   * url(b)" gives a to cue-before and b to cue-after, which is why before comes first here.
   */
  public static final ShorthandProperty CUE =
    new ShorthandProperty("cue", false,
                          new PropertyImpl[] {CUE_BEFORE, CUE_AFTER});
  //angle in degrees
  public static final SimpleProperty ELEVATION =
    new SimpleProperty("elevation", true, V_LEVEL, SimpleProperty.T_ANGLE,
                       new KeywordValue[] {V_BELOW, V_LEVEL, V_ABOVE, V_HIGHER, V_LOWER});
  //<time> | <percentage>
  public static final SimpleProperty PAUSE_AFTER =
    new SimpleProperty("pause-after", false, null,
                       SimpleProperty.T_TIME_PERC, null);
  //<time> | <percentage>
  public static final SimpleProperty PAUSE_BEFORE =
    new SimpleProperty("pause-before", false, null,
                       SimpleProperty.T_TIME_PERC, null);

  /**
   * The pause shorthand pairs PAUSE_BEFORE and PAUSE_AFTER. Both have a null initial value and
   * take only T_TIME_PERC values, with no keyword array.
   */
  public static final ShorthandProperty PAUSE =
    new ShorthandProperty("pause", false,
                          new PropertyImpl[] {PAUSE_BEFORE, PAUSE_AFTER});
  //Value : <frequency>
  public static final SimpleProperty PITCH =
    new SimpleProperty("pitch", true, V_MEDIUM, SimpleProperty.T_FREQ,
                       new KeywordValue[] {V_X_LOW, V_LOW, V_MEDIUM, V_HIGH, V_X_HIGH});
  //Value : <number>
  public static final SimpleProperty PITCH_RANGE =
    new SimpleProperty("pitch-range", true,
                       new OCSSPrimitiveValue(50,CSSPrimitiveValue.CSS_NUMBER),
                       SimpleProperty.T_NUMBER, null);
  //Value : <uri> | 'none' | 'auto'
  public static final SimpleProperty PLAY_DURING =
    new SimpleProperty("play-during", false, V_AUTO, SimpleProperty.T_URI,
                       new KeywordValue[] {V_NONE, V_AUTO});
  //value: <number>
  public static final SimpleProperty RICHNESS =
    new SimpleProperty("richness", true,
                       new OCSSPrimitiveValue(50,CSSPrimitiveValue.CSS_NUMBER),
                       SimpleProperty.T_NUMBER, null);
  //Value: 'normal' | 'none' | 'spell-out'
  public static final SimpleProperty SPEAK =
    new SimpleProperty("speak", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_NONE, V_SPELL_OUT});
  //Value: once | always
  public static final SimpleProperty SPEAK_HEADER =
    new SimpleProperty("speak-header", true, V_ONCE, null,
                       new KeywordValue[] {V_ONCE, V_ALWAYS});
  //value: 'digits' | 'continuous'
  public static final SimpleProperty SPEAK_NUMERAL =
    new SimpleProperty("speak-numeral", true, V_CONTINUOUS, null, new KeywordValue[] {V_DIGITS, V_CONTINUOUS});
  //value: 'code' | 'none'
  public static final SimpleProperty SPEAK_PUNCTUATION =
    new SimpleProperty("speak-punctuation", true, V_NONE, null, new KeywordValue[] {V_CODE, V_NONE});
  //Value: <number>
  public static final SimpleProperty SPEECH_RATE =
    new SimpleProperty("speech-rate", true, V_MEDIUM,
                       SimpleProperty.T_NUMBER,
                       new KeywordValue[] {V_X_SLOW, V_SLOW, V_MEDIUM, V_FAST, V_X_FAST, V_FASTER, V_SLOWER});
  //Value: <number>
  public static final SimpleProperty STRESS =
    new SimpleProperty("stress", true,
                       new OCSSPrimitiveValue(50,CSSPrimitiveValue.CSS_NUMBER),
                       SimpleProperty.T_NUMBER, null);
  //value: <family-name>
  public static final SimpleProperty VOICE_FAMILY =
    new SimpleProperty("voice-family", true, null, SimpleProperty.T_STRING, null);
  //value: <number> | <percentage> | 'silent' | 'x-soft' | 'soft' |  'medium' | 'loud' | 'x-loud'
  public static final SimpleProperty VOLUME =
    new SimpleProperty("volume", true, V_MEDIUM,
                       SimpleProperty.T_NUMBER,
                       new KeywordValue[] {V_SILENT, V_X_SOFT, V_SOFT, V_MEDIUM, V_LOUD, V_X_LOUD});
  /** AURAL end  **/

  // Must stay after all properties: the constructor registers them.
  public static final CSSMetadata INSTANCE = new CSS2();

  /**
   * Returns the display name of this CSS level.
   */
  public String getName()
  {
    // The label is fixed text and does not depend on the identifier string passed to the
    // superclass constructor.
    return "CSS Level 2";
  }

  /**
   * INSTANCE is created through this constructor, and its steps run in a fixed order: superclass
   * setup, pseudo-class and pseudo-element registration, group creation, then initProperties and
   * initPropertiesInfos. The ten group ids are blank final instance fields, so Java requires each
   * to be assigned exactly once here. They are assigned before initPropertiesInfos reads them; a
   * method reading one earlier would see 0.
   */
  protected CSS2()
  {
    // The super call must be the first statement. It hands the superclass a fixed identifier
    // string for this CSS level.
    super("http://www.w3.org/CSS2");

    // register pseudo-classes
    findOrCreatePseudoClass("first-child");
    // Pseudo-classes are registered by name only, through the inherited finder. Each string is
    // passed exactly as written, including the parenthesized lang entry.
    findOrCreatePseudoClass("link");
    findOrCreatePseudoClass("visited");
    findOrCreatePseudoClass("active");
    findOrCreatePseudoClass("hover");
    findOrCreatePseudoClass("focus");
    findOrCreatePseudoClass("lang(c)");

    // register pseudo-elements
    findOrCreatePseudoElement(BEFORE.getName());
    // As with BEFORE on the line above, the names come from the static pseudo-element objects at
    // the top of the class. Those statics are already set when INSTANCE is built, because they
    // precede it in textual order; declared after INSTANCE, the getName calls here would throw a
    // NullPointerException.
    findOrCreatePseudoElement(AFTER.getName());
    findOrCreatePseudoElement(FIRST_LINE.getName());
    findOrCreatePseudoElement(FIRST_LETTER.getName());

    // addGroup returns an int id for each display group. The ids are kept in the final fields at
    // the bottom of the class and become the first argument of every setExtraInfo call in
    // initPropertiesInfos. The strings passed here are used exactly as written.
    AURAL_GROUP = addGroup("Aural");
    BOX_GROUP = addGroup("Box");
    COLOR_BG_GROUP = addGroup("Color And Background");
    CLASSSIFICATION_GROUP = addGroup("Classsification");
    FONT_GROUP = addGroup("Font");
    GENERATE_GROUP = addGroup("Generate");
    PAGE_GROUP = addGroup("Page");
    TABLES_GROUP = addGroup("Tables");
    TEXT_GROUP = addGroup("Text");
    VISUAL_GROUP = addGroup("Visual");

    // Properties are registered before any extra info is set, so by the time initPropertiesInfos
    // runs, every descriptor it touches has already been passed to registerProperty.
    initProperties();
    // Runs last because it reads the ten group ids assigned just above.
    initPropertiesInfos();
  }

  /**
   * Registers the CSS2 descriptors after the base set added by super.initProperties. It runs from
   * the constructor while INSTANCE is still being built, but every static descriptor exists by
   * then, because INSTANCE is the last static field to initialize.
   */
  protected void initProperties()
  {
    // init base properties
    super.initProperties();

    // CSS2 additions.
    registerProperty(BACKGROUND);
    // Shorthands and their longhands are registered alike: BACKGROUND on the line above and each
    // of its five parts here. The parts of a shorthand therefore appear as separate registered
    // entries, not only inside their shorthand.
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
    registerProperty(BORDER_TOP);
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
    // COUNTER_INCREMENT and COUNTER_RESET are not declared in this class. As unqualified names
    // they resolve to members inherited from the superclass or the implemented interfaces.
    registerProperty(COUNTER_INCREMENT);
    registerProperty(COUNTER_RESET);
    registerProperty(CURSOR);
    registerProperty(DIRECTION);
    registerProperty(DISPLAY);
    registerProperty(EMPTY_CELLS);
    registerProperty(FLOAT);
    // FONT and all six descriptors inside it are registered. FONT_FAMILY, FONT_SIZE, FONT_STYLE,
    // FONT_VARIANT and FONT_WEIGHT follow here, and LINE_HEIGHT comes further down in the list.
    registerProperty(FONT);
    registerProperty(FONT_FAMILY);
    registerProperty(FONT_SIZE);
    registerProperty(FONT_SIZE_ADJUST);
    registerProperty(FONT_STRETCH);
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
    registerProperty(ORPHANS);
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
    registerProperty(PAGE);
    registerProperty(PAGE_BREAK_AFTER);
    registerProperty(PAGE_BREAK_BEFORE);
    registerProperty(PAGE_BREAK_INSIDE);
    registerProperty(POSITION);
    registerProperty(QUOTES);
    registerProperty(RIGHT);
    registerProperty(SIZE);
    registerProperty(TABLE_LAYOUT);
    registerProperty(TEXT_ALIGN);
    registerProperty(TEXT_DECORATION);
    registerProperty(TEXT_INDENT);
    registerProperty(TEXT_SHADOW);
    registerProperty(TEXT_TRANSFORM);
    registerProperty(TOP);
    registerProperty(UNICODE_BIDI);
    registerProperty(VERTICAL_ALIGN);
    registerProperty(VISIBILITY);
    registerProperty(WHITE_SPACE);
    registerProperty(WIDOWS);
    registerProperty(WIDTH);
    registerProperty(WORD_SPACING);
    registerProperty(Z_INDEX);

    // The aural descriptors follow as their own block. CUE and PAUSE are each registered after
    // their before and after longhands.
    registerProperty(AZIMUTH);
    registerProperty(CUE_AFTER);
    registerProperty(CUE_BEFORE);
    registerProperty(CUE);
    registerProperty(ELEVATION);
    registerProperty(PAUSE_AFTER);
    registerProperty(PAUSE_BEFORE);
    registerProperty(PAUSE);
    registerProperty(PITCH);
    registerProperty(PITCH_RANGE);
    registerProperty(PLAY_DURING);
    registerProperty(RICHNESS);
    registerProperty(SPEAK);
    registerProperty(SPEAK_HEADER);
    registerProperty(SPEAK_NUMERAL);
    registerProperty(SPEAK_PUNCTUATION);
    registerProperty(SPEECH_RATE);
    registerProperty(STRESS);
    registerProperty(VOICE_FAMILY);
    registerProperty(VOLUME);
  }

  /**
   * We overwrite this method for CSS2 properties.
   */
  protected void initPropertiesInfos()
  {
    // init base properties
    super.initPropertiesInfos();

    // CSS2 additions.
    BACKGROUND.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND.getName());
    // Each call passes a group id, two booleans and the descriptor's own name from getName. The
    // second boolean is false in every call in this method, while the first varies per property;
    // for example, it is false for BACKGROUND and its five longhands. Base entries are handled
    // first by super.initPropertiesInfos, so these calls follow them.
    BACKGROUND_ATTACHMENT.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_ATTACHMENT.getName());
    BACKGROUND_COLOR.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_COLOR.getName());
    BACKGROUND_IMAGE.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_IMAGE.getName());
    BACKGROUND_POSITION.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_POSITION.getName());
    BACKGROUND_REPEAT.setExtraInfo(COLOR_BG_GROUP, false, false, BACKGROUND_REPEAT.getName());
    // The first boolean is mixed within the box block. BORDER, BORDER_BOTTOM, BORDER_COLOR,
    // BORDER_STYLE and BORDER_WIDTH pass false, while BORDER_LEFT, BORDER_RIGHT, BORDER_TOP,
    // BORDER_COLLAPSE, BORDER_SPACING and all twelve side longhands pass true.
    BORDER.setExtraInfo(BOX_GROUP, false, false, BORDER.getName());
    BORDER_BOTTOM.setExtraInfo(BOX_GROUP, false, false, BORDER_BOTTOM.getName());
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
    // Groups are chosen per call here, not by the section in which a field is declared above.
    // BOTTOM, LEFT, RIGHT and TOP go to VISUAL_GROUP, CLEAR and FLOAT to BOX_GROUP, and CLIP and
    // MARKS to COLOR_BG_GROUP.
    BOTTOM.setExtraInfo(VISUAL_GROUP, true, false, BOTTOM.getName());
    CAPTION_SIDE.setExtraInfo(TABLES_GROUP, true, false, CAPTION_SIDE.getName());
    CLEAR.setExtraInfo(BOX_GROUP, true, false, CLEAR.getName());
    CLIP.setExtraInfo(COLOR_BG_GROUP, true, false, CLIP.getName());
    COLOR.setExtraInfo(COLOR_BG_GROUP, true, false, COLOR.getName());
    CONTENT.setExtraInfo(GENERATE_GROUP, true, false, CONTENT.getName());
    COUNTER_INCREMENT.setExtraInfo(GENERATE_GROUP, true, false, COUNTER_INCREMENT.getName());
    COUNTER_RESET.setExtraInfo(GENERATE_GROUP, true, false, COUNTER_RESET.getName());
    CURSOR.setExtraInfo(VISUAL_GROUP, true, false, CURSOR.getName());
    DIRECTION.setExtraInfo(VISUAL_GROUP, true, false, DIRECTION.getName());
    // DISPLAY, LIST_STYLE and its parts, and WHITE_SPACE all go to CLASSSIFICATION_GROUP. Only
    // DISPLAY and LIST_STYLE_POSITION among them pass true as the first boolean.
    DISPLAY.setExtraInfo(CLASSSIFICATION_GROUP, true, false, DISPLAY.getName());
    EMPTY_CELLS.setExtraInfo(TABLES_GROUP, true, false, EMPTY_CELLS.getName());
    FLOAT.setExtraInfo(BOX_GROUP, true, false, FLOAT.getName());
    // In the font block, FONT and its family, size, style, variant and weight parts pass false.
    // FONT_SIZE_ADJUST and FONT_STRETCH pass true.
    FONT.setExtraInfo(FONT_GROUP, false, false, FONT.getName());
    FONT_FAMILY.setExtraInfo(FONT_GROUP, false, false, FONT_FAMILY.getName());
    FONT_SIZE.setExtraInfo(FONT_GROUP, false, false, FONT_SIZE.getName());
    FONT_SIZE_ADJUST.setExtraInfo(FONT_GROUP, true, false, FONT_SIZE_ADJUST.getName());
    FONT_STRETCH.setExtraInfo(FONT_GROUP, true, false, FONT_STRETCH.getName());
    FONT_STYLE.setExtraInfo(FONT_GROUP, false, false, FONT_STYLE.getName());
    FONT_VARIANT.setExtraInfo(FONT_GROUP, false, false, FONT_VARIANT.getName());
    FONT_WEIGHT.setExtraInfo(FONT_GROUP, false, false, FONT_WEIGHT.getName());
    // HEIGHT goes to VISUAL_GROUP with false, while WIDTH, further down, goes to BOX_GROUP with
    // false. The four min and max sizes all go to VISUAL_GROUP with true.
    HEIGHT.setExtraInfo(VISUAL_GROUP, false, false, HEIGHT.getName());
    LEFT.setExtraInfo(VISUAL_GROUP, true, false, LEFT.getName());
    LETTER_SPACING.setExtraInfo(TEXT_GROUP, true, false, LETTER_SPACING.getName());
    // LINE_HEIGHT is filed under TEXT_GROUP even though it is also a part of the FONT shorthand,
    // which sits in FONT_GROUP.
    LINE_HEIGHT.setExtraInfo(TEXT_GROUP, false, false, LINE_HEIGHT.getName());
    LIST_STYLE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, LIST_STYLE.getName());
    LIST_STYLE_IMAGE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, LIST_STYLE_IMAGE.getName());
    LIST_STYLE_POSITION.setExtraInfo(CLASSSIFICATION_GROUP, true, false, LIST_STYLE_POSITION.getName());
    LIST_STYLE_TYPE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, LIST_STYLE_TYPE.getName());
    // Margin and padding follow one pattern: the shorthand passes false and each of its four sides
    // passes true, all under BOX_GROUP.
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
    ORPHANS.setExtraInfo(PAGE_GROUP, true, false, ORPHANS.getName());
    // The outline shorthand and its three parts all go to VISUAL_GROUP with false, unlike the
    // border longhands, which pass true.
    OUTLINE.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE.getName());
    OUTLINE_COLOR.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_COLOR.getName());
    OUTLINE_STYLE.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_STYLE.getName());
    OUTLINE_WIDTH.setExtraInfo(VISUAL_GROUP, false, false, OUTLINE_WIDTH.getName());
    // OVERFLOW is filed under PAGE_GROUP, alongside ORPHANS, PAGE, the three page-break
    // properties, SIZE and WIDOWS.
    OVERFLOW.setExtraInfo(PAGE_GROUP, true, false, OVERFLOW.getName());
    PADDING.setExtraInfo(BOX_GROUP, false, false, PADDING.getName());
    PADDING_BOTTOM.setExtraInfo(BOX_GROUP, true, false, PADDING_BOTTOM.getName());
    PADDING_LEFT.setExtraInfo(BOX_GROUP, true, false, PADDING_LEFT.getName());
    PADDING_RIGHT.setExtraInfo(BOX_GROUP, true, false, PADDING_RIGHT.getName());
    PADDING_TOP.setExtraInfo(BOX_GROUP, true, false, PADDING_TOP.getName());
    PAGE.setExtraInfo(PAGE_GROUP, true, false, PAGE.getName());
    PAGE_BREAK_AFTER.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_AFTER.getName());
    PAGE_BREAK_BEFORE.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_BEFORE.getName());
    PAGE_BREAK_INSIDE.setExtraInfo(PAGE_GROUP, true, false, PAGE_BREAK_INSIDE.getName());
    POSITION.setExtraInfo(VISUAL_GROUP, true, false, POSITION.getName());
    // QUOTES goes to VISUAL_GROUP, while CONTENT, MARKER_OFFSET and the two counter properties go
    // to GENERATE_GROUP.
    QUOTES.setExtraInfo(VISUAL_GROUP, true, false, QUOTES.getName());
    RIGHT.setExtraInfo(VISUAL_GROUP, true, false, RIGHT.getName());
    SIZE.setExtraInfo(PAGE_GROUP, true, false, SIZE.getName());
    TABLE_LAYOUT.setExtraInfo(TABLES_GROUP, true, false, TABLE_LAYOUT.getName());
    // In the text block, TEXT_ALIGN, TEXT_DECORATION, TEXT_INDENT and TEXT_TRANSFORM pass false.
    // TEXT_SHADOW, LETTER_SPACING and WORD_SPACING pass true.
    TEXT_ALIGN.setExtraInfo(TEXT_GROUP, false, false, TEXT_ALIGN.getName());
    TEXT_DECORATION.setExtraInfo(TEXT_GROUP, false, false, TEXT_DECORATION.getName());
    TEXT_INDENT.setExtraInfo(TEXT_GROUP, false, false, TEXT_INDENT.getName());
    TEXT_SHADOW.setExtraInfo(TEXT_GROUP, true, false, TEXT_SHADOW.getName());
    TEXT_TRANSFORM.setExtraInfo(TEXT_GROUP, false, false, TEXT_TRANSFORM.getName());
    TOP.setExtraInfo(VISUAL_GROUP, true, false, TOP.getName());
    UNICODE_BIDI.setExtraInfo(VISUAL_GROUP, true, false, UNICODE_BIDI.getName());
    VERTICAL_ALIGN.setExtraInfo(VISUAL_GROUP, false, false, VERTICAL_ALIGN.getName());
    VISIBILITY.setExtraInfo(VISUAL_GROUP, true, false, VISIBILITY.getName());
    WHITE_SPACE.setExtraInfo(CLASSSIFICATION_GROUP, false, false, WHITE_SPACE.getName());
    WIDOWS.setExtraInfo(PAGE_GROUP, true, false, WIDOWS.getName());
    WIDTH.setExtraInfo(BOX_GROUP, false, false, WIDTH.getName());
    WORD_SPACING.setExtraInfo(TEXT_GROUP, true, false, WORD_SPACING.getName());
    Z_INDEX.setExtraInfo(VISUAL_GROUP, true, false, Z_INDEX.getName());

    // Each aural descriptor, the CUE and PAUSE shorthands included, goes to AURAL_GROUP with true
    // as the first boolean.
    AZIMUTH.setExtraInfo(AURAL_GROUP, true, false, AZIMUTH.getName());
    CUE_AFTER.setExtraInfo(AURAL_GROUP, true, false, CUE_AFTER.getName());
    CUE_BEFORE.setExtraInfo(AURAL_GROUP, true, false, CUE_BEFORE.getName());
    CUE.setExtraInfo(AURAL_GROUP, true, false, CUE.getName());
    ELEVATION.setExtraInfo(AURAL_GROUP, true, false, ELEVATION.getName());
    PAUSE_AFTER.setExtraInfo(AURAL_GROUP, true, false, PAUSE_AFTER.getName());
    PAUSE_BEFORE.setExtraInfo(AURAL_GROUP, true, false, PAUSE_BEFORE.getName());
    PAUSE.setExtraInfo(AURAL_GROUP, true, false, PAUSE.getName());
    PITCH.setExtraInfo(AURAL_GROUP, true, false, PITCH.getName());
    PITCH_RANGE.setExtraInfo(AURAL_GROUP, true, false, PITCH_RANGE.getName());
    PLAY_DURING.setExtraInfo(AURAL_GROUP, true, false, PLAY_DURING.getName());
    RICHNESS.setExtraInfo(AURAL_GROUP, true, false, RICHNESS.getName());
    SPEAK.setExtraInfo(AURAL_GROUP, true, false, SPEAK.getName());
    SPEAK_HEADER.setExtraInfo(AURAL_GROUP, true, false, SPEAK_HEADER.getName());
    SPEAK_NUMERAL.setExtraInfo(AURAL_GROUP, true, false, SPEAK_NUMERAL.getName());
    SPEAK_PUNCTUATION.setExtraInfo(AURAL_GROUP, true, false, SPEAK_PUNCTUATION.getName());
    SPEECH_RATE.setExtraInfo(AURAL_GROUP, true, false, SPEECH_RATE.getName());
    STRESS.setExtraInfo(AURAL_GROUP, true, false, STRESS.getName());
    VOICE_FAMILY.setExtraInfo(AURAL_GROUP, true, false, VOICE_FAMILY.getName());
    VOLUME.setExtraInfo(AURAL_GROUP, true, false, VOLUME.getName());
  }

  /**
   * These hold the group ids that addGroup returns in the constructor. They are blank finals, each
   * assigned once there. Declaring them after the methods that read them is allowed for instance
   * fields used inside method bodies. Being instance fields, they belong to the object built for
   * INSTANCE, while the descriptors they tag are static.
   */
  private final int AURAL_GROUP;
  private final int BOX_GROUP;
  private final int COLOR_BG_GROUP;
  private final int CLASSSIFICATION_GROUP;
  private final int FONT_GROUP;
  private final int GENERATE_GROUP;
  private final int PAGE_GROUP;
  private final int TABLES_GROUP;
  private final int TEXT_GROUP;
  private final int VISUAL_GROUP;
}
