package oracle.jdevimpl.audit.bean;

/**
 * A field to edit bytes and Bytes.
 */
public class ByteField
  extends AbstractNumberField
{
  /**
   * Construct a <code>ByteField</code>.
   */
  public ByteField()
  {
    super();
  }
  
  protected Object valueOf(String str)
  {
    // Byte.valueOf throws NumberFormatException outside -128..127 or for non-integer text.
    return Byte.valueOf(str);
  }
}
