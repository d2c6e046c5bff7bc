/*
 * Defines a hidden CSS metadata level that adds editor-specific properties and pseudo-classes on
 * top of the CSS 2.1 level. Per-side outline lengths and outline length styles are each grouped
 * into a four-value shorthand, alongside a table row margin, border-radius and opacity. The
 * private constructor declares pseudo-class names. initProperties registers the parent's
 * properties first and then this level's. The single instance is exposed through INSTANCE.
 */
package oracle.jdevimpl.webapp.model.css.customlevel;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.FourValueShorthandProperty;
import oracle.jdevimpl.webapp.model.css.PropertyImpl;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.level2.BorderSpacingProperty;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

public class CustomCSS extends CSS2rv1 {

  public String getName() { return("CSS Level 2 revision 1 (Editor extension)"); }
  public boolean isHidden() { return(true); }

  /**
   * Keyword-only property with no primitive types and a default of full. Keyword order fixes the
   * bitmap values: full 1, start 2, end 4, both 8, middle 16, none 32.
   */
  public static final SimpleProperty OUTLINE_TOP_LENGTH_STYLE =
    new SimpleProperty("outline-top-length-style", false,
                       KeywordConstants.V_FULL, null,
                       new KeywordValue[] { KeywordConstants.V_FULL,
                                            KeywordConstants.V_START,
                                            KeywordConstants.V_END,
                                            KeywordConstants.V_BOTH,
                                            KeywordConstants.V_MIDDLE,
                                            KeywordConstants.V_NONE
                                          });

  /**
   * Same keyword list and order as the top side, so the bitmaps of all four sides agree.
   */
  public static final SimpleProperty OUTLINE_BOTTOM_LENGTH_STYLE =
    new SimpleProperty("outline-bottom-length-style", false,
                       KeywordConstants.V_FULL, null,
                       new KeywordValue[] { KeywordConstants.V_FULL,
                                            KeywordConstants.V_START,
                                            KeywordConstants.V_END,
                                            KeywordConstants.V_BOTH,
                                            KeywordConstants.V_MIDDLE,
                                            KeywordConstants.V_NONE
                                          });

  public static final SimpleProperty OUTLINE_LEFT_LENGTH_STYLE =
    new SimpleProperty("outline-left-length-style", false,
                       KeywordConstants.V_FULL, null,
                       new KeywordValue[] { KeywordConstants.V_FULL,
                                            KeywordConstants.V_START,
                                            KeywordConstants.V_END,
                                            KeywordConstants.V_BOTH,
                                            KeywordConstants.V_MIDDLE,
                                            KeywordConstants.V_NONE
                                          });

  public static final SimpleProperty OUTLINE_RIGHT_LENGTH_STYLE =
    new SimpleProperty("outline-right-length-style", false,
                       KeywordConstants.V_FULL, null,
                       new KeywordValue[] { KeywordConstants.V_FULL,
                                            KeywordConstants.V_START,
                                            KeywordConstants.V_END,
                                            KeywordConstants.V_BOTH,
                                            KeywordConstants.V_MIDDLE,
                                            KeywordConstants.V_NONE
                                          });

  /**
   * Accepts a length or a percentage and defaults to 100%. A unitless 0 is handled by
   * SimpleProperty's zero handling rather than rejected outright.
   */
  public static final SimpleProperty OUTLINE_TOP_LENGTH =
    new SimpleProperty("outline-top-length", false,
                       new OCSSPrimitiveValue(100.0F, OCSSPrimitiveValue.CSS_PERCENTAGE),
                       SimpleProperty.T_LENGTH_PERC, null);

  public static final SimpleProperty OUTLINE_RIGHT_LENGTH =
    new SimpleProperty("outline-right-length", false,
                       new OCSSPrimitiveValue(100.0F, OCSSPrimitiveValue.CSS_PERCENTAGE),
                       SimpleProperty.T_LENGTH_PERC, null);

  public static final SimpleProperty OUTLINE_BOTTOM_LENGTH =
    new SimpleProperty("outline-bottom-length", false,
                       new OCSSPrimitiveValue(100.0F, OCSSPrimitiveValue.CSS_PERCENTAGE),
                       SimpleProperty.T_LENGTH_PERC, null);

  public static final SimpleProperty OUTLINE_LEFT_LENGTH =
    new SimpleProperty("outline-left-length", false,
                       new OCSSPrimitiveValue(100.0F, OCSSPrimitiveValue.CSS_PERCENTAGE),
                       SimpleProperty.T_LENGTH_PERC, null);

  /**
   * Sides are listed top, right, bottom, left. Both shorthands pass null as their final argument.
   */
  public static final FourValueShorthandProperty OUTLINE_LENGTH_STYLE =
    new FourValueShorthandProperty("outline-length-style", false,
                                   new PropertyImpl[] { OUTLINE_TOP_LENGTH_STYLE,
                                                        OUTLINE_RIGHT_LENGTH_STYLE,
                                                        OUTLINE_BOTTOM_LENGTH_STYLE,
                                                        OUTLINE_LEFT_LENGTH_STYLE
                                                      }, null);

  public static final FourValueShorthandProperty OUTLINE_LENGTH =
    new FourValueShorthandProperty("outline-length", false,
                                   new PropertyImpl[] { OUTLINE_TOP_LENGTH,
                                                        OUTLINE_RIGHT_LENGTH,
                                                        OUTLINE_BOTTOM_LENGTH,
                                                        OUTLINE_LEFT_LENGTH
                                                      }, null);

  /**
   * The keyword array is empty rather than null, so keyword lookup still runs. A known keyword
   * name therefore fails with the illegal-keyword message instead of reaching primitive parsing.
   * The default is 0px.
   */
  public static final SimpleProperty TABLE_ROW_MARGIN = new SimpleProperty
    ("jdev-table-row-margin",
     false,
     new OCSSPrimitiveValue(0.0F, OCSSPrimitiveValue.CSS_PX),
     SimpleProperty.T_LENGTH,
     new KeywordValue[]{});

  /**
   * The field is declared as SimpleProperty, but its value is built by BorderSpacingProperty.
   */
  public static final SimpleProperty BORDER_RADIUS = new BorderSpacingProperty("border-radius",true);
  /**
   * Inherited, number-only property with a default of 1.0.
   */
  public static final SimpleProperty OPACITY = new SimpleProperty("opacity",
                                                                true,
                                                                new OCSSPrimitiveValue(1.0F,OCSSPrimitiveValue.CSS_NUMBER),
                                                                SimpleProperty.T_NUMBER,null);
  
  /**
   * Static fields initialise in text order, so the property constants above already exist when
   * this instance is built.
   */
  public static final CSSMetadata INSTANCE = new CustomCSS();
  private CustomCSS() {
    super("http://xmlns.vendor.example/jdev/webapp/css");
    // Declares pseudo-class names used by the editor on this level.
    findOrCreatePseudoClass("last-child");
    findOrCreatePseudoClass("empty");
    findOrCreatePseudoClass("no-body");
    findOrCreatePseudoClass("proxy");
    findOrCreatePseudoClass("generated");
    findOrCreatePseudoClass("top-generated");
    findOrCreatePseudoClass("composing-text");
    findOrCreatePseudoClass("converted-composed-text");
    findOrCreatePseudoClass("one-pixel-highlight");
    findOrCreatePseudoClass("two-pixel-highlight");
    findOrCreatePseudoClass("dotted-highlight");
    findOrCreatePseudoClass("dashed-highlight");
    findOrCreatePseudoClass("gray-highlight");
  }
  /**
   * Nothing is added here for this level, and the parent's version of this hook is not called.
   */
  protected void initPropertiesInfos() {}
  protected void initProperties() {
    // Parent properties are registered before this level's additions.
    super.initProperties();
    registerProperty(OUTLINE_BOTTOM_LENGTH);
    registerProperty(OUTLINE_BOTTOM_LENGTH_STYLE);
    registerProperty(OUTLINE_LEFT_LENGTH);
    registerProperty(OUTLINE_LEFT_LENGTH_STYLE);
    registerProperty(OUTLINE_LENGTH);
    registerProperty(OUTLINE_LENGTH_STYLE);
    registerProperty(OUTLINE_RIGHT_LENGTH);
    registerProperty(OUTLINE_RIGHT_LENGTH_STYLE);
    registerProperty(OUTLINE_TOP_LENGTH);
    registerProperty(OUTLINE_TOP_LENGTH_STYLE);
    registerProperty(TABLE_ROW_MARGIN);
    registerProperty(BORDER_RADIUS);
    registerProperty(OPACITY);
  }
}
