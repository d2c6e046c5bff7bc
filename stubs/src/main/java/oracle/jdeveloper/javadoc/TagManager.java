// Stand-in for the IDE's manager of custom Javadoc tags (oracle.jdeveloper.javadoc.TagManager): it loads the tag settings; none are defined here.
package oracle.jdeveloper.javadoc;

import java.util.ArrayList;
import java.util.List;

public final class TagManager
{
  private static final TagManager instance = new TagManager();
  private final List settings = new ArrayList();

  public static TagManager getInstance()
  {
    return instance;
  }

  /** The custom tags defined (none in this stand-in). */
  public List getSettings()
  {
    return settings;
  }
}
