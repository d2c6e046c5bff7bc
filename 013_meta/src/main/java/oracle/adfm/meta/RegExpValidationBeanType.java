package oracle.adfm.meta;

/**
 * The typed view of the element bound by RegExpValidationBeanTypeImpl.
 */
public interface RegExpValidationBeanType
{
  public void setPattern(String pattern);
  public String getPattern();
  public void setFlags(String flags);
  public String getFlags();
}
