package oracle.jdevimpl.audit.bean;

/**
 * A field to edit shorts and Shorts.
 */
public class ShortField
  extends AbstractNumberField
{
  /**
   * Construct a <code>ShortField</code>.
   */
  public ShortField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Short.valueOf throws NumberFormatException outside -32768..32767 or for non-integer text.
    return Short.valueOf(str);
  }
}
