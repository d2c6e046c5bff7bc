/*
 * Wraps a JDI Method. Names are built from the declaring type, the method name and the argument
 * type names. Line information comes from the method's line locations, and locations are wrapped
 * as DebugJDILocation. Coverage, disassembly, invocation and compilation all answer as none, and
 * the wrapper never expires. Equality and hashing follow the wrapped Method.
 */
package oracle.jdevimpl.debugger.jdi;

import java.util.List;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

/**
 * A method of a class loaded in the VM under debug. JDI gives no code coverage, disassembly or
 * invocation outside a stopped thread: those read as none.
 */
final class DebugJDIMethodInfo
    implements DebugMethodInfo
{
    private final DebugJDI dj;
    private final Method method;

    DebugJDIMethodInfo(DebugJDI dj, Method method)
    {
        this.dj = dj;
        this.method = method;
    }

    public boolean hasExpired()
    {
        return false;
    }

    public DebugClassInfo getClassInfo()
    {
        return dj.findClass(method.declaringType());
    }

    public boolean isCompiled()
    {
        return false;
    }

    /** "com.acme.App.main(java.lang.String[])". */
    public String getName()
    {
        return method.declaringType().name() + "." + getNameWithoutClass();
    }

    public String getNameWithoutClass()
    {
        return method.name() + "(" + getParameterSignature() + ")";
    }

    public String getNameWithoutSignature()
    {
        return method.declaringType().name() + "." + method.name();
    }

    public String getNameWithoutClassOrSignature()
    {
        return method.name();
    }

    public String getParameterSignature()
    {
        StringBuffer sb = new StringBuffer();
        // Type names are joined with a comma and a space. A method taking (String[] args, int n)
        // gives "java.lang.String[], int", and a method with no arguments gives an empty string.
        List types = method.argumentTypeNames();
        for (int i = 0; i < types.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(types.get(i));
        }
        return sb.toString();
    }

    public int getAccess()
    {
        // Any modifier bits outside the eight listed flags are dropped.
        return method.modifiers() & (METHOD_ACCESS_PUBLIC | METHOD_ACCESS_PRIVATE | METHOD_ACCESS_PROTECTED
                                     | METHOD_ACCESS_STATIC | METHOD_ACCESS_FINAL | METHOD_ACCESS_SYNCHRONIZED
                                     | METHOD_ACCESS_NATIVE | METHOD_ACCESS_ABSTRACT);
    }

    /** {first line, last line}, or null without line information. */
    public int[] getMethodLineRange()
    {
        // Lines {12, 10, 15, 12} give the range {10, 15}. An empty list, or no line information at
        // all, gives null.
        int[] lines = getMethodLines();
        if (lines == null || lines.length == 0) {
            return null;
        }
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i < lines.length; i++) {
            min = Math.min(min, lines[i]);
            max = Math.max(max, lines[i]);
        }
        return new int[] { min, max };
    }

    public int[] getMethodLines()
    {
        try {
            // There is one entry per line location, in JDI's order rather than sorted, so a line
            // can appear more than once. That is why getMethodLineRange scans for the minimum and
            // maximum.
            List locations = method.allLineLocations();
            int[] lines = new int[locations.size()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = ((Location)locations.get(i)).lineNumber();
            }
            return lines;
        } catch (AbsentInformationException e) {
            return null;
        }
    }

    public int[] getCodeCoverage()
    {
        return null;
    }

    public double getCodeCoverageRatio()
    {
        return 0;
    }

    public DebugLocation getFirstLocation()
    {
        // JDI gives no location for a native or abstract method, and that becomes null here.
        Location location = method.location();
        return location == null ? null : new DebugJDILocation(dj, location);
    }

    public DebugLocation getLocation(String qualifiedFile, int line)
    {
        try {
            // A line with several code locations maps to the first one JDI lists. A line with no
            // code gives null.
            List locations = method.locationsOfLine(line);
            return locations.isEmpty() ? null : new DebugJDILocation(dj, (Location)locations.get(0));
        } catch (AbsentInformationException e) {
            return null;
        }
    }

    public DebugDisassembleInfo[] disassembleMethod(boolean bytecodes, boolean source, boolean addresses)
    {
        return new DebugDisassembleInfo[0];
    }

    public boolean hasMethodChanged()
    {
        // A method is obsolete once its class has been redefined while this Method was held.
        return method.isObsolete();
    }

    public byte[] getBytecodes()
    {
        return method.bytecodes();
    }

    public byte getBytecode(int offset)
    {
        // Each call asks JDI for the whole bytecode array. An offset outside the array throws
        // ArrayIndexOutOfBoundsException.
        return method.bytecodes()[offset];
    }

    public DebugDataInfo invoke(List args)
    {
        return null;
    }

    public int hashCode()
    {
        return method.hashCode();
    }

    public boolean equals(Object o)
    {
        return o instanceof DebugJDIMethodInfo && ((DebugJDIMethodInfo)o).method.equals(method);
    }
}
