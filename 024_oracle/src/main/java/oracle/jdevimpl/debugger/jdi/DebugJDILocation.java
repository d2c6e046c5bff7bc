/*
 * Wraps a JDI Location and answers the debugger's questions about it, looking up the method and
 * class through dj on each call. Equality and hashing follow the wrapped Location, so two wrappers
 * of the same place are equal.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Location;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

/** A place in the code of the VM under debug: class, method, source file and line, code index. */
final class DebugJDILocation
    implements DebugLocation
{
    private final DebugJDI dj;
    final Location location;

    DebugJDILocation(DebugJDI dj, Location location)
    {
        this.dj = dj;
        this.location = location;
    }

    public DebugMethodInfo getMethod()
    {
        return new DebugJDIMethodInfo(dj, location.method());
    }

    public long getAddress()
    {
        // This gives the same code index as getBytecodeOffset, but kept as a long.
        return location.codeIndex();
    }

    public DebugClassInfo getClassInfo()
    {
        return dj.findClass(location.declaringType());
    }

    public String getFilename()
    {
        try {
            // A class compiled without source information has no file name, and null is returned
            // for it.
            return location.sourceName();
        } catch (AbsentInformationException e) {
            return null;
        }
    }

    public int getLine()
    {
        int line = location.lineNumber();
        // JDI gives -1 when the line is unknown, and this reports 0 instead.
        return line < 0 ? 0 : line;
    }

    public int getBytecodeOffset()
    {
        return (int)location.codeIndex();
    }

    public int hashCode()
    {
        return location.hashCode();
    }

    public boolean equals(Object o)
    {
        return o instanceof DebugJDILocation && ((DebugJDILocation)o).location.equals(location);
    }
}
