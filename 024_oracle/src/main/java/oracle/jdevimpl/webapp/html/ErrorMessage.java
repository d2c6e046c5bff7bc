package oracle.jdevimpl.webapp.html;

/**
 * Immutable error or warning at a line and column, with an optional root cause.
 */
public class ErrorMessage
  {
    private final Throwable m_RootCause;
    private final String m_Message;
    private final int line;
    private final int col;
    private final boolean warn;

    public ErrorMessage(String message, int line, int column, boolean warning)
      {
        // This form records no root cause, so getRootCause() returns null.
        this(message, line, column, warning, null);
      }

    public ErrorMessage(final String message, final int line, final int column, 
                        final boolean warning, final Throwable rootCause)
      {
        m_Message = message;
        this.line = line;
        col = column;
        warn = warning;
        m_RootCause = rootCause;
      }
    /**
     * Get the error message
     * @return the Error message
     */
    public String getMessage()
      {
        return m_Message;
      }

    /**
     * get the line number
     * @return the line number
     */
    public int getLine()
      {
        return line;
      }

    /**
     * Get the Column number
     * @return the column number
     */
    public int getColumn()
      {
        return col;
      }

    /**
     * Test to determine whether the error is a warning message
     * @return true if tis a warning message otherwise false
     */
    public boolean isWarning()
      {
        return warn;
      }
      
    /**
     * Get the root cause of the error
     * @return the root cause, or null if there is none
     */
    public Throwable getRootCause()
      {
        return m_RootCause;
      }    
    /**
     * Compare with another object
     * @param object object to compare with
     * @return true if message, line, column and warning flag are the same
     */
    public boolean equals(Object object)
      {
        // Object.equals is identity, so the same instance returns true at once.
        if (super.equals(object))
            return true;
        if (object instanceof ErrorMessage)
          {
            ErrorMessage om = (ErrorMessage)object;
            // The root cause is not compared. A null message on the other object throws
            // NullPointerException here.
            return (om.m_Message.equals(m_Message) && om.line == line &&
                    om.col == col &&
                    om.warn == warn);
          }
        return false;
      }

    /**
     * generate a hashcode
     * @return the hashcode
     */
    public int hashCode()
      {
        // Uses only message, line and column, so equal objects share a hash. For line 3 and column
        // 4 the message hash gets 217 added. A null message throws NullPointerException.
        return m_Message.hashCode() + (line + col) * 31;
      }
  }
