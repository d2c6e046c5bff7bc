/*
 * Holds the user's compare preferences, stored in the IDE settings under KEY. Two of the setters
 * also push the new value into the static CompareHints, while copyTo copies fields directly
 * without touching CompareHints.
 */
package oracle.jdevimpl.compare;

import oracle.ide.config.ChangeEventSource;
import oracle.javatools.compare.CompareHints;
import oracle.javatools.util.Copyable;

public final class CompareOptions
  extends ChangeEventSource
  implements Copyable
{
  /**
   * The key for the options data.  To get the compare options object from
   * the settings, call getData with this key.
   */
  public static final String KEY = "compareOptions";
  
  private boolean m_ignoreWhitespace;
  private boolean m_showOnlyDifferences;
  private boolean m_showCharDifferences;

  // This initializes the fields.
  void initFields()
  {
    // Defaults: whitespace ignored, both display options off.
    m_ignoreWhitespace = true;
    m_showOnlyDifferences = false;
    m_showCharDifferences = false;
  }

  public boolean getIgnoreWhitespace() {return m_ignoreWhitespace;}
  public void setIgnoreWhitespace(boolean ignore)
  {
    m_ignoreWhitespace = ignore;
    CompareHints.setIgnoreWhiteSpace(ignore);
  }

  public boolean getShowOnlyDifferences() {return m_showOnlyDifferences;}
  public void setShowOnlyDifferences(boolean showOnlyDifferences)
  {
    // Unlike the other two setters, this one does not update CompareHints.
    m_showOnlyDifferences = showOnlyDifferences;
  }

  public void setShowCharDifferences(boolean showCharDifferences)
  {
    m_showCharDifferences = showCharDifferences;
    CompareHints.setShowCharDifferences(m_showCharDifferences);
  }

  public boolean getShowCharDifferences() {return m_showCharDifferences;}

  public Object copyTo(Object target)
  {
    // A null target gets a fresh instance; a non-null target must be a CompareOptions, or the cast
    // throws ClassCastException.
    CompareOptions copy = (target != null) ? (CompareOptions)target
                                           : new CompareOptions();

    copy.m_ignoreWhitespace = m_ignoreWhitespace;
    copy.m_showOnlyDifferences = m_showOnlyDifferences;
    copy.m_showCharDifferences = m_showCharDifferences;

    return copy;
  }

  public CompareOptions()
  {
    initFields();
  }
}
