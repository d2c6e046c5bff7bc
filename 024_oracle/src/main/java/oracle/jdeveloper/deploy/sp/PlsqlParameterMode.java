package oracle.jdeveloper.deploy.sp;

import java.util.StringTokenizer;

import oracle.javatools.marshal.StringConversion;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

/**
 * A parameter mode stored as IN (0), OUT (1) or IN_OUT (2). It converts to and from the keywords
 * "IN", "OUT" and "IN OUT".
 */
public class PlsqlParameterMode extends DefaultLinkedDirtyable
                             implements StringConversion, Copyable
{
  public PlsqlParameterMode()
  {
    setMode(IN);
  }

  public PlsqlParameterMode(int mode)
  {
    setMode(mode);
  }

  public PlsqlParameterMode(String mode)
  {
    // Throws IllegalArgumentException for any string that str_setMode rejects.
    str_setMode(mode);
  }

  public Object copyTo(Object clone_)
  {
    PlsqlParameterMode clone;
    if (clone_ != null)
      clone = (PlsqlParameterMode)clone_;
    else
      clone = new PlsqlParameterMode();

    copyToImpl(clone);

    return clone;
  }

  protected final void copyToImpl(PlsqlParameterMode clone)
  {
    clone._mode = _mode;
  }

  /**
   * Return the parameter mode. Parameter mode must be one of
   * the following values:
   * <ul>
   * <li>{@link #IN IN}</li>
   * <li>{@link #OUT OUT}</li>
   * <li>{@link #IN_OUT IN_OUT}</li>
   * </ul>
   * 
   * @return the parameter mode
   */
  public int getMode()
  {
    return _mode;
  }

  /**
   * Set the parameter mode. Parameter mode must be one of
   * the following values:
   * <ul>
   * <li>{@link #IN IN}</li>
   * <li>{@link #OUT OUT}</li>
   * <li>{@link #IN_OUT IN_OUT}</li>
   * </ul>
   * 
   * @param mode The parameter mode to set.
   * @throws IllegalArgumentException
   */
  public void setMode(int mode)
    throws IllegalArgumentException
  {
    // This should be an valid mode value.
    if (mode < IN || mode > IN_OUT)
      throw new IllegalArgumentException("Invalid parameter mode.");

    // Setting the same value again leaves the dirty state untouched.
    if (_mode != mode)
    {
      _mode = mode;
      markDirty(true);
    }
  }

  /**
   * Return a string representation of the mode.
   * @return a string representation of the mode
   */
  public String str_getMode()
  {
    return toString();
  }

  /**
   * Set the mode from a string representation.
   * 
   * @param newMode The parameter mode string representation to set.
   * @throws IllegalArgumentException
   */
  public void str_setMode(String newMode)
    throws IllegalArgumentException
  {
    // Input is trimmed and upper-cased, so " in out " is read as "IN OUT". A null string throws
    // NullPointerException.
    String mode = newMode.trim().toUpperCase();

    if (mode.equals("IN"))
    {
      setMode(IN);
    }
    else if (mode.equals("OUT"))
    {
      setMode(OUT);
    }
    else
    {
      // Anything else must be exactly the two tokens IN then OUT, with any whitespace between
      // them, e.g. "in\tout". "OUT IN", "INOUT" and empty input all throw.
      StringTokenizer st = new StringTokenizer(mode);
      if (st.countTokens() == 2)
      {
        String t1 = st.nextToken();
        String t2 = st.nextToken();
        if (t1.equals("IN") && t2.equals("OUT"))
        {
          setMode(IN_OUT);
        }
        else
        {
          throw new IllegalArgumentException("Invalid parameter mode.");
        }
      }
      else
      {
        throw new IllegalArgumentException("Invalid parameter mode.");
      }
    }
  }

  // ---------------------------------------------------------------------
  // Implementation
  // ---------------------------------------------------------------------

  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlParameterMode)o);
  }

  /**
   * Only the numeric mode takes part in equality.
   */
  protected final boolean equalsImpl(PlsqlParameterMode rhs)
  {
    boolean result;
    result = (_mode == rhs._mode);
    return result;
  }

  public String toString()
  {
    int mode = getMode();
    switch(mode)
    {
    case IN:
      return "IN";
    case OUT:
      return "OUT";
    case IN_OUT:
      return "IN OUT";
    default:
      // An out-of-range stored value is reset to IN, which also marks the object dirty.
      setMode(IN);
      return "IN";
    }
  }

  //////////////////
  // Static Constants
  //////////////////

  public static final int IN = 0;

  public static final int OUT = 1;

  public static final int IN_OUT = 2;

  private int _mode;
}
