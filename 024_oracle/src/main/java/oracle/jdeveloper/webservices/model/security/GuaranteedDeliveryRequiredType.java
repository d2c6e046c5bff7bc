package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the guaranteed-delivery-required element. Holds its setting in the value attribute, true or false.
 */
public interface GuaranteedDeliveryRequiredType
{
  public void setValue(boolean value);
  public boolean isValue();
}
