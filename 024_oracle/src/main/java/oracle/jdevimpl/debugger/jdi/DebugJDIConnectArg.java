/*
 * Adapts one JDI connector argument to DebugConnectArg and applies any default from DebugShared at
 * construction. The "timeout" argument is shown to callers in seconds and stored in milliseconds.
 * It also keeps the whole defaults map the argument came from, which the connectors later pass to
 * attach or accept.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.connect.Connector;

import java.util.Map;

import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugConnectArg;

final class DebugJDIConnectArg
    implements DebugConnectArg
{
    int factory;
    /**
     * The Argument objects are values of this map, so setting a value through any wrapper updates
     * the map the connector uses.
     */
    Map defArgs;
    private Connector.Argument arg;
    private String name;

    DebugJDIConnectArg(int factory, Map defArgs, Connector.Argument arg)
    {
        this.factory = factory;
        this.defArgs = defArgs;
        this.arg = arg;
        name = arg.name();

        // check if a default has been set for this connect argument
        String defaultValue = DebugShared.getDefaultConnectArgValue(factory, 
                                                                    name);
        if (defaultValue != null) {
            setValue(defaultValue);
        }
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return arg.label();
    }

    /**
     * For example "30" is stored as "30000". A non-numeric timeout is passed through unchanged.
     */
    public void setValue(String value)
    {
        // set timeout in milliseconds, told in seconds in gui
        if (name.equals("timeout")) {
            try {
                int seconds = Integer.parseInt(value);
                int millis = seconds * 1000;
                value = Integer.toString(millis);
            } catch (Exception e) {}
        }
        arg.setValue(value);
    }

    /**
     * Integer division drops the remainder, so a stored "30500" reads back as "30".
     */
    public String getValue()
    {
        String value = arg.value();

        // get timeout in seconds, in milliseconds in jdi
        if (name.equals("timeout")) {
            try {
                int millis = Integer.parseInt(value);
                int seconds = millis / 1000;
                value = Integer.toString(seconds);
            } catch (Exception e) {}
        }
        return value;
    }

    /**
     * A blank value is allowed only when the argument is not mandatory.
     */
    public boolean allowBlank()
    {
        return !arg.mustSpecify();
    }
}
