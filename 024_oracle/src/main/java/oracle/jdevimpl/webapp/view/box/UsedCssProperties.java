// Plain stand-in for the page view's layout engine: the style properties a box reads (the CSS2 ones).
package oracle.jdevimpl.webapp.view.box;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.level2.CSS2;

/**
 * The style properties a box reads. BoxAttributes.getUsedCssProperties hands out the shared
 * CSS2_PROPERTIES instance. The fields are final instance fields, not static ones, so they are
 * read through an instance.
 */
public class UsedCssProperties
{
  /**
   * Made once, when the class is initialized. The implicit public constructor still allows other
   * instances. Each one builds its own ELEMENT_STATE_PROPERTY but refers to the same CSS2 property
   * objects.
   */
  public static final UsedCssProperties CSS2_PROPERTIES = new UsedCssProperties();

  /** Whether an element is drawn as itself or replaced; the view's own property. */
  public final SimpleProperty ELEMENT_STATE_PROPERTY =
    new SimpleProperty("element-state", false, KeywordConstants.V_NONREPLACED, null,
                       new KeywordValue[] {KeywordConstants.V_NONREPLACED});
  /**
   * This and the fields below hold references to the CSS2 constants, not new objects, so comparing
   * one with its CSS2 field by == is true.
   */
  public final SimpleProperty BG_REPEAT_PROPERTY = CSS2.BACKGROUND_REPEAT;
  public final SimpleProperty BORDER_TOP_COLOR_PROPERTY = CSS2.BORDER_TOP_COLOR;
  public final SimpleProperty BORDER_RIGHT_COLOR_PROPERTY = CSS2.BORDER_RIGHT_COLOR;
  public final SimpleProperty BORDER_BOTTOM_COLOR_PROPERTY = CSS2.BORDER_BOTTOM_COLOR;
  public final SimpleProperty BORDER_LEFT_COLOR_PROPERTY = CSS2.BORDER_LEFT_COLOR;
  public final SimpleProperty BORDER_TOP_STYLE_PROPERTY = CSS2.BORDER_TOP_STYLE;
  public final SimpleProperty BORDER_RIGHT_STYLE_PROPERTY = CSS2.BORDER_RIGHT_STYLE;
  public final SimpleProperty BORDER_BOTTOM_STYLE_PROPERTY = CSS2.BORDER_BOTTOM_STYLE;
  public final SimpleProperty BORDER_LEFT_STYLE_PROPERTY = CSS2.BORDER_LEFT_STYLE;
  public final SimpleProperty CLEAR_PROPERTY = CSS2.CLEAR;
  public final SimpleProperty FLOAT_PROPERTY = CSS2.FLOAT;
  public final SimpleProperty LIST_STYLE_POSITION_PROPERTY = CSS2.LIST_STYLE_POSITION;
  public final SimpleProperty LIST_STYLE_TYPE_PROPERTY = CSS2.LIST_STYLE_TYPE;
  public final SimpleProperty OUTLINE_STYLE_PROPERTY = CSS2.OUTLINE_STYLE;
  public final SimpleProperty TEXT_ALIGN_PROPERTY = CSS2.TEXT_ALIGN;
  public final SimpleProperty TEXT_DECORATION_PROPERTY = CSS2.TEXT_DECORATION;
  public final SimpleProperty TEXT_INDENT_PROPERTY = CSS2.TEXT_INDENT;
  public final SimpleProperty TEXT_TRANSFORM_PROPERTY = CSS2.TEXT_TRANSFORM;
  public final SimpleProperty VERTICAL_ALIGN_PROPERTY = CSS2.VERTICAL_ALIGN;
  public final SimpleProperty VISIBILITY_PROPERTY = CSS2.VISIBILITY;
  /**
   * WHITE_SPACE_PROPERTY is the last of the properties taken from CSS2. Only
   * ELEMENT_STATE_PROPERTY is created in this class.
   */
  public final SimpleProperty WHITE_SPACE_PROPERTY = CSS2.WHITE_SPACE;
}
