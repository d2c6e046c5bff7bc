package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugFactory;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Attaches to a Ferrari VM that waits for a debugger on a TCP port. After the socket is open the
 * VM is asked IsOk with the debugger's protocol version; it answers with its own protocol version
 * and whether it was running, and only a VM of the same protocol version is debugged.
 */
public final class DebugFerrariConnector implements DebugConnector
{
  static final String ARG_HOST = "hostname";
  static final String ARG_PORT = "port";
  static final String ARG_TIMEOUT = "timeout";

  /** "protocol.extended protocol", e.g. "531.29". */
  public static String getVersion()
  {
    return DebugFerrari.Debug_Protocol_Version + "." + DebugFerrari.Extended_Protocol_Version;
  }

  public DebugFerrariConnector()
  {
  }

  /** Host, port and timeout (seconds), with the defaults the user has set for this back-end. */
  public DebugConnectArg[] getConnectArgs()
  {
    return new DebugConnectArg[]
    {
      new Arg(ARG_HOST, DebugFerrariArb.getString(0), "localhost"),
      new Arg(ARG_PORT, DebugFerrariArb.getString(1), "4000"),
      new Arg(ARG_TIMEOUT, DebugFerrariArb.getString(2), "60"),
    };
  }

  public DebugVirtualMachine connect(DebugConnectArg[] connectArgs) throws Exception
  {
    String host = value(connectArgs, ARG_HOST);
    int port = Integer.parseInt(value(connectArgs, ARG_PORT));
    String timeout = value(connectArgs, ARG_TIMEOUT);
    int timeoutMillis = timeout == null || timeout.length() == 0 ? 0 : Integer.parseInt(timeout) * 1000;

    DebugFerrariConnection connection;
    try
    {
      connection = new DebugFerrariConnection(host, port, timeoutMillis);
    }
    catch (java.io.IOException e)
    {
      throw new Exception(DebugFerrariArb.format(3, host, Integer.toString(port)), e);
    }
    DebugFerrariTransport transport = new DebugFerrariTransport(connection);

    try
    {
      transport.sendMessage(DebugFerrari.COMMAND_IsOk, DebugFerrari.Debug_Protocol_Version);
      int response = transport.receiveMessage();
      if (response == DebugFerrari.RESPONSE_II)
      {
        int vmProtocolVersion = transport.receiveInt();
        boolean vmWasRunning = transport.receiveInt() != 0;
        if (vmProtocolVersion == DebugFerrari.Debug_Protocol_Version)
        {
          return new DebugFerrari(transport, vmWasRunning);
        }
      }
    }
    catch (Exception e)
    {
      transport.disconnect();
      throw e;
    }
    transport.disconnect();
    throw new Exception(DebugFerrariArb.format(3, host, Integer.toString(port)));
  }

  public void startListening(DebugConnectArg[] connectArgs,
                             DebugConnectionListener connectionListener) throws Exception
  {
    throw new Exception(DebugFerrariArb.getString(4));
  }

  public void stopListening() throws Exception
  {
    throw new Exception(DebugFerrariArb.getString(4));
  }

  private static String value(DebugConnectArg[] connectArgs, String name)
  {
    for (int i = 0; i < connectArgs.length; i++)
    {
      if (connectArgs[i].getName().equals(name))
      {
        return connectArgs[i].getValue();
      }
    }
    return null;
  }

  /** One connect argument; its default is the user's, else the given one. */
  private static final class Arg implements DebugConnectArg
  {
    private final String name;
    private final String label;
    private String value;

    Arg(String name, String label, String defaultValue)
    {
      this.name = name;
      this.label = label;
      String userDefault = DebugShared.getDefaultConnectArgValue(DebugFactory.FACTORY_Ferrari, name);
      value = userDefault != null ? userDefault : defaultValue;
    }

    public String getName()
    {
      return name;
    }

    public String getLabel()
    {
      return label;
    }

    public void setValue(String value)
    {
      this.value = value;
    }

    public String getValue()
    {
      return value;
    }

    public boolean allowBlank()
    {
      return name.equals(ARG_TIMEOUT);
    }
  }
}
