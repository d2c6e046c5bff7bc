package oracle.jdevimpl.webapp.model.css.dom;

/**
 * A CSS string value (printed in double quotes).
 */
public class StringValue
  extends OCSSPrimitiveValue
{
  public StringValue(String value)
  {
    super(value, CSS_STRING);
  }

  /**
   * A string-like value of another type (a URI).
   */
  public StringValue(short type, String value)
  {
    super(value, type);
  }

  public OCSSValue copy()
  {
    StringValue v = new StringValue(getPrimitiveType(), getStringValue());
    v.setProperty(getProperty());
    return v;
  }
}
