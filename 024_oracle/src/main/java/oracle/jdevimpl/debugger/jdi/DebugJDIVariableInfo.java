/*
 * Names a variable by its frame wrapper and its JDI LocalVariable, where a null variable means the
 * frame's this object. Each read or write first fetches the frame again through
 * DebugJDIStackFrameInfo.getStackFrame and checks that the variable is visible at the frame's
 * location. A gone frame or a hidden variable gives null, false or no value. Values are wrapped
 * through dj with this object as owner, so DebugJDIDataInfo can write an edit back through
 * setValue.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

/**
 * An argument or local variable of a stack frame of a stopped thread; with no variable, the frame's
 * "this" (its first argument in an instance method).
 */
final class DebugJDIVariableInfo
    implements DebugVariableInfo
{
    private final DebugJDI dj;
    private final DebugJDIStackFrameInfo frame;
    private final LocalVariable variable;

    DebugJDIVariableInfo(DebugJDI dj, DebugJDIStackFrameInfo frame, LocalVariable variable)
    {
        this.dj = dj;
        this.frame = frame;
        this.variable = variable;
    }

    public boolean hasExpired()
    {
        return frame.hasExpired();
    }

    public DebugClassInfo getClassInfo()
    {
        if (variable == null) {
            StackFrame sf = frame.getStackFrame();
            // For this, the class is the type that declares the frame's method, read from the
            // location, not the object's runtime class. A gone frame gives null.
            return sf == null ? null : dj.findClassByType(sf.location().declaringType());
        }
        try {
            // variable.type() throws ClassNotLoadedException when the type has not been loaded
            // yet. In that case the class is looked up by its name instead.
            return dj.findClassByType(variable.type());
        } catch (ClassNotLoadedException e) {
            return dj.findClassByName(variable.typeName(), false);
        }
    }

    public String getName()
    {
        return variable == null ? "this" : variable.name();
    }

    public boolean isInScope()
    {
        StackFrame sf = frame.getStackFrame();
        // this stays in scope for as long as its frame exists.
        return sf != null && (variable == null || variable.isVisible(sf));
    }

    public boolean isArgument()
    {
        return variable == null || variable.isArgument();
    }

    public boolean isLocal()
    {
        return variable != null && !variable.isArgument();
    }

    public boolean isReturn()
    {
        return false;
    }

    public boolean isReturned()
    {
        return false;
    }

    public DebugDataInfo getDataInfo()
    {
        StackFrame sf = frame.getStackFrame();
        // Visibility is checked first because StackFrame.getValue throws IllegalArgumentException
        // for a variable that is not visible at the frame's location.
        if (sf == null || variable != null && !variable.isVisible(sf)) {
            return null;
        }
        Value value = variable == null ? sf.thisObject() : sf.getValue(variable);
        if (value == null) {
            // A null reference still needs its declared class, so makeNullData gets that class
            // from getClassInfo.
            return dj.makeNullData((DebugJDIClassInfo)getClassInfo(), this);
        }
        return dj.makeData(value, this);
    }

    /** Slots a value of the type takes: two for long and double. */
    public int getSlotSize()
    {
        // this is a reference and takes one slot. A long or double takes 2, and an int or any
        // reference takes 1.
        String type = variable == null ? "" : variable.typeName();
        return type.equals("long") || type.equals("double") ? 2 : 1;
    }

    /** Sets the variable in its frame. */
    boolean setValue(Value value) throws com.sun.jdi.InvalidTypeException, ClassNotLoadedException
    {
        StackFrame sf = frame.getStackFrame();
        // this cannot be assigned, so a null variable gives false. So does a gone frame or a
        // variable not visible there.
        if (sf == null || variable == null || !variable.isVisible(sf)) {
            return false;
        }
        // A value of the wrong type makes JDI throw InvalidTypeException or
        // ClassNotLoadedException, and these go to the caller.
        sf.setValue(variable, value);
        return true;
    }
}
