package oracle.jdeveloper.engine;

/**
 * How an engine call runs: only checking that the change can be made (throwing EngineException
 * when not), only making it, or checking and then making it.
 */
public final class CallMode
{
  public static final CallMode VALIDATE_ONLY = new CallMode("VALIDATE_ONLY", true, false);
  public static final CallMode EXECUTE_ONLY = new CallMode("EXECUTE_ONLY", false, true);
  public static final CallMode VALIDATE_AND_EXECUTE = new CallMode("VALIDATE_AND_EXECUTE", true, true);

  private final String _name;
  private final boolean _validate;
  private final boolean _execute;

  private CallMode(String name, boolean validate, boolean execute)
  {
    _name = name;
    _validate = validate;
    _execute = execute;
  }

  /** Whether the call checks the change. */
  public boolean validate()
  {
    return _validate;
  }

  /** Whether the call makes the change. */
  public boolean execute()
  {
    return _execute;
  }

  public String toString()
  {
    return _name;
  }
}
