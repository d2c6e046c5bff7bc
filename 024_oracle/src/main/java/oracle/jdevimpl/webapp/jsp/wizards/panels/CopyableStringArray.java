/*
 * Wraps a String array so it can take part in Copyable copying: copyTo fills the given instance,
 * or a new one when passed null, with a reference to this array. The copy therefore shares the
 * array rather than getting its own.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import oracle.javatools.util.Copyable;

/**
 * PROVIDES
 *  Copyable implementation around String[] array.
 */

public class CopyableStringArray implements Copyable
{
  public Object copyTo(final Object object)
  {
    // A non-null argument must be a CopyableStringArray or the cast throws ClassCastException.
    final CopyableStringArray copy =
      (object != null ? (CopyableStringArray)object :
                        new CopyableStringArray());
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(final CopyableStringArray copy)
  {
    // With Object's equals this skips only copying into itself.
    if (copy.equals(this))
    {
      return;
    }
    // Copy the data of this instance into copy.
    copy.m_StringArray = m_StringArray;
  }

  public void setStringArray(String[] stringArray)
  {
    m_StringArray = stringArray;
  }

  public String[] getStringArray()
  {
    return m_StringArray;
  }

  private String[] m_StringArray;
}
