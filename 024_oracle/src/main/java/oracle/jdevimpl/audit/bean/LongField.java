package oracle.jdevimpl.audit.bean;

/**
 * A field to edit longs and Longs.
 */
public class LongField
  extends AbstractNumberField
{
  /**
   * Construct a <code>LongField</code>.
   */
  public LongField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Long.valueOf throws NumberFormatException outside the long range or for non-integer text.
    return Long.valueOf(str);
  }
}
