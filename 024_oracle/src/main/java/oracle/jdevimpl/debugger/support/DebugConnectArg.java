package oracle.jdevimpl.debugger.support;

/**
 * One argument of a debugger connection (host name, port, timeout, ...), shown to the user and
 * handed back to the connector that made it.
 */
public interface DebugConnectArg
{
  String getName();

  String getLabel();

  void setValue(String value);

  String getValue();

  /** Whether the argument may be left blank. */
  boolean allowBlank();
}
