package oracle.jdeveloper.model;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.ContentSet;

/**
 * The content rules the J2EE project content shares between projects, one content set a key
 * (the web content set's under J2eeSettings.WEB_CONTENT_SET_KEY).
 */
public final class J2eeProjectContent
{
  private static final Map contentSets = new HashMap();

  private J2eeProjectContent()
  {
  }

  /** The shared content set of key, made on first use. */
  public static synchronized ContentSet getContentSet(String key)
  {
    ContentSet set = (ContentSet) contentSets.get(key);
    if (set == null)
    {
      set = new ContentSet(key, key);
      contentSets.put(key, set);
    }
    return set;
  }
}
