package oracle.jdevimpl.webapp.model.content.dom;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values a piece of content carries beside its markup (the white space the builder left
 * out around it, for one).
 */
public class Properties
{
  /** The lengths of the white space runs the builder dropped inside a text (an int[]). */
  public static final String IGNORED_WS_LENGTHS = "ignoredWSLengths"; //$NON-NLS-1$
  /** Set when white space before the content was dropped. */
  public static final String IGNORED_WS_BEFORE = "ignoredWSBefore"; //$NON-NLS-1$
  /** Set when white space after the content was dropped. */
  public static final String IGNORED_WS_AFTER = "ignoredWSAfter"; //$NON-NLS-1$

  private Map _mValues;

  public Object getProperty(Object key)
  {
    return _mValues == null ? null : _mValues.get(key);
  }

  /** A null value removes the property. */
  public void setProperty(Object key, Object value)
  {
    if (value == null)
    {
      if (_mValues != null)
        _mValues.remove(key);
      return;
    }
    if (_mValues == null)
      _mValues = new HashMap();
    _mValues.put(key, value);
  }
}
