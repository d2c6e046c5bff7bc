package oracle.jdevimpl.audit.bean;

/**
 * A field to edit ints and Integers.
 */
public class IntegerField
  extends AbstractNumberField
{
  /**
   * Construct an <code>IntegerField</code>.
   */
  public IntegerField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Integer.valueOf throws NumberFormatException outside the int range or for non-integer text.
    return Integer.valueOf(str);
  }
}
