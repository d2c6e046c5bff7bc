package oracle.jdeveloper.cm;

import java.util.EventObject;

/**
 * A connection change: the source is the ConnectionDescriptor concerned; for a modification the
 * data is the new descriptor.
 */
public class ConnectionEvent extends EventObject
{
    private final Object _data;

    public ConnectionEvent(Object source, Object data)
    {
        super(source);
        _data = data;
    }

    public Object getData()
    {
        return _data;
    }
}
