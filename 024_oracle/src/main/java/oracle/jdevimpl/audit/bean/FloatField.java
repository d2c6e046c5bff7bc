package oracle.jdevimpl.audit.bean;

/**
 * A field to edit floats and Floats.
 */
public class FloatField
  extends AbstractNumberField
{
  /**
   * Construct a <code>FloatField</code>.
   */
  public FloatField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Text beyond the float range parses to Infinity rather than failing, e.g. "1e40".
    return Float.valueOf(str);
  }
}
