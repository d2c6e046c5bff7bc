package oracle.jdevimpl.audit.bean;

/**
 * A field to edit doubles and Doubles.
 */
public class DoubleField
  extends AbstractNumberField
{
  /**
   * Construct a <code>DoubleField</code>.
   */
  public DoubleField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Double.valueOf also accepts forms such as "1e3" or "NaN".
    return Double.valueOf(str);
  }
}
