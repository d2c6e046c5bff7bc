package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.level2.CSS2;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

/**
 * The CSS options of the web-page editors: the CSS level style sheets are edited for, and the
 * lookup of a level by the identifier style sheets name it with.
 */
public class CSSOptions
{
  private CSSOptions()
  {
  }

  public static CSSOptions getOptions()
  {
    return options;
  }

  /**
   * The level the editors check and offer properties for.
   */
  public CSSMetadata getEditingMetadata()
  {
    return editingMetadata;
  }

  /**
   * The level of that identifier (namespace), or null when no level has it.
   */
  public static CSSMetadata findMetadata(String namespace)
  {
    for (int i = 0; i < LEVELS.length; i++)
      if (LEVELS[i].getNamespace().equals(namespace))
        return LEVELS[i];
    return null;
  }

  private static final CSSMetadata[] LEVELS =
    { CSS2.INSTANCE, CSS2rv1.INSTANCE, CustomCSS.INSTANCE };

  private final CSSMetadata editingMetadata = CSS2rv1.INSTANCE;

  private static final CSSOptions options = new CSSOptions();
}
