package oracle.jdevimpl.cm.dt.runner;

import oracle.ide.util.FastStringBuffer;

/**
 * A parameter of a program unit to run, or its return value, and its parts of the anonymous
 * block that calls the unit: a variable of the parameter's type, set to NULL before the call
 * (for the user to give a value), passed by name, and printed after the call.
 */
class Parameter
{
    private final String _name;
    private final String _type;
    private final Mode _mode;

    /** name: null for the return value. */
    Parameter(String name, String type, Mode mode)
    {
        _name = name;
        _type = type;
        _mode = mode;
    }

    boolean isReturn()
    {
        return _name == null;
    }

    Mode getMode()
    {
        return _mode;
    }

    String getVarName()
    {
        return isReturn() ? "v_Return" : _name;
    }

    void generateDeclaration(FastStringBuffer buf)
    {
        buf.append(Procedure.INDENT).append(getVarName()).append(' ').append(_type);
        // character and raw types need a length
        if (_type.matches("(?i)N?VARCHAR2?|N?CHAR|RAW"))
            buf.append("(4000)");
        buf.append(";\n");
    }

    void generateInitialization(FastStringBuffer buf)
    {
        buf.append(Procedure.INDENT).append(getVarName()).append(" := NULL;\n");
    }

    void generateCallReference(FastStringBuffer buf)
    {
        buf.append(_name).append(" => ").append(getVarName());
    }

    void generateResultOutput(FastStringBuffer buf)
    {
        buf.append(Procedure.INDENT).append("DBMS_OUTPUT.PUT_LINE('").append(getVarName())
           .append(" = ' || ").append(getVarName()).append(");\n");
    }
}
