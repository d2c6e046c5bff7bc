package oracle.jdevimpl.webapp.model.css;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of one CSS level that code names directly, looked up once per level.
 */
public class ActiveProperties
{
  public final Property DISPLAY_PROPERTY;
  public final Property CONTENT_PROPERTY;

  private ActiveProperties(CSSMetadata metadata)
  {
    DISPLAY_PROPERTY = metadata.getPropertyFromName("display");
    CONTENT_PROPERTY = metadata.getPropertyFromName("content");
  }

  /** The properties of the level metadata. */
  public static synchronized ActiveProperties getActiveProperties(CSSMetadata metadata)
  {
    ActiveProperties properties = (ActiveProperties) byLevel.get(metadata);
    if (properties == null)
    {
      properties = new ActiveProperties(metadata);
      byLevel.put(metadata, properties);
    }
    return properties;
  }

  private static final Map byLevel = new HashMap();
}
