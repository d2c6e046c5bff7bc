package oracle.jdeveloper.java;

/**
 * Describes a change to the Java model committed through {@link JavaManager#commitTransaction}:
 * the name the change goes by (for undo).
 */
public class TransactionDescriptor
{
  private final String _description;

  public TransactionDescriptor(String description)
  {
    _description = description;
  }
}
