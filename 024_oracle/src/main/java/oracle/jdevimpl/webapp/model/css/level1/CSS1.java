/*
 * Defines the CSS level 1 metadata as one shared instance holding six font property definitions.
 * Each constant pairs a property name with its inherited flag, initial value, accepted value type
 * and keyword list. The constructor registers all six after whatever the base metadata registers.
 * The constructor is protected, so outside subclasses the metadata is reached through INSTANCE.
 */
package oracle.jdevimpl.webapp.model.css.level1;

import oracle.jdevimpl.webapp.model.css.CSSConstants;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;

import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * Metadata for CSS level 1: the font properties the level-1 value parsers build the 'font'
 * shorthand from.
 */
public class CSS1 extends CSSMetadata implements KeywordConstants, CSSConstants
{
  //font-style : normal | italic | oblique
  public static final SimpleProperty FONT_STYLE =
    new SimpleProperty("font-style", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_ITALIC, V_OBLIQUE});

  //font-variant : normal | small-caps
  public static final SimpleProperty FONT_VARIANT =
    new SimpleProperty("font-variant", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_SMALL_CAPS});

  //font-weight : normal | bold | bolder | lighter | 100 | 200 | ... | 900
  public static final SimpleProperty FONT_WEIGHT =
    new SimpleProperty("font-weight", true, V_NORMAL, null,
                       new KeywordValue[] {V_NORMAL, V_BOLD, V_BOLDER, V_LIGHTER, V_100, V_200, V_300,
                       V_400, V_500, V_600, V_700, V_800, V_900});

  //font-size : <absolute-size> | <relative-size> | <length> | <percentage>
  public static final SimpleProperty FONT_SIZE =
    new SimpleProperty("font-size", true, V_MEDIUM, SimpleProperty.T_LENGTH_PERC,
                       new KeywordValue[] {V_XX_SMALL, V_X_SMALL, V_SMALL, V_MEDIUM, V_LARGE, V_X_LARGE,
                       V_XX_LARGE, V_LARGER, V_SMALLER});

  //line-height : normal | <number> | <length> | <percentage>
  public static final SimpleProperty LINE_HEIGHT =
    new SimpleProperty("line-height", true, V_NORMAL, SimpleProperty.T_LENGTH_NUM_PERC,
                       new KeywordValue[] {V_NORMAL});

  //font-family : [[<family-name> | <generic-family>],]* [<family-name> | <generic-family>]
  public static final FontFamilyProperty FONT_FAMILY =
    new FontFamilyProperty("font-family", true, null);

  /**
   * Static fields initialize in textual order, so INSTANCE must stay below the property constants;
   * built earlier, its constructor would register properties that are still null.
   */
  public static final CSSMetadata INSTANCE = new CSS1();

  public String getName()
  {
    return "CSS Level 1";
  }

  protected CSS1()
  {
    // Hands the level's URI to the base metadata, then fills the property table from within
    // construction.
    super("http://www.w3.org/CSS1");
    initProperties();
  }

  /**
   * The base registration runs first, then family, size, style, variant, weight and line-height
   * are added in that order.
   */
  protected void initProperties()
  {
    super.initProperties();
    registerProperty(FONT_FAMILY);
    registerProperty(FONT_SIZE);
    registerProperty(FONT_STYLE);
    registerProperty(FONT_VARIANT);
    registerProperty(FONT_WEIGHT);
    registerProperty(LINE_HEIGHT);
  }
}
