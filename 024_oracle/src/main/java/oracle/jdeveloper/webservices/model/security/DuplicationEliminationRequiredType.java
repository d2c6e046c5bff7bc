package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the duplication-elimination-required element. Holds its setting in the value attribute, true or false.
 */
public interface DuplicationEliminationRequiredType
{
  public void setValue(boolean value);
  public boolean isValue();
}
