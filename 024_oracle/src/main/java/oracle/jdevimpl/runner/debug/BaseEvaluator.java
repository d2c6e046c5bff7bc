/*
 * Resolves debugger expressions against a target VM: plain names, dotted member paths, and
 * underscore-prefixed special variables. The context is either a thread's stack frame or a single
 * data object, set through setDebugContext. Changing the context clears a cache of resolved
 * prefixes. evaluateSimple finds the shortest dotted prefix that evaluateSimpleInternal can
 * resolve, searching object fields, locals, arguments, this or static fields, classes, special
 * variables, slots and heap addresses in that order. It then walks the remaining segments through
 * partialMatch and the positional checkFields, which call each other recursively. Subclasses
 * supply full evaluation and the primitive int class.
 */
package oracle.jdevimpl.runner.debug;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeProfile;
import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataArrayInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugHasDataInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugStackSlotInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Context and cache are mutable instance state, so every result depends on the most recent
 * setDebugContext call.
 */
abstract class BaseEvaluator
{
    /**
     * Used for class, special-variable and heap lookups; when it is null, only the object and
     * frame searches in evaluateSimpleInternal can succeed.
     */
    protected DebugVirtualMachine vm;
    /**
     * Non-null only in the frame-based context; the special variables also require it to equal the
     * VM's current thread for some names.
     */
    private DebugThreadInfo thread;
    private DebugStackFrameInfo frame;
    /**
     * Non-null only in the object-based context, where 'this' and this object's fields are
     * searched before anything else.
     */
    private DebugDataObjectInfo dataObject;

    /**
     * Maps each expression prefix already tried to its resolved object, or to the sentinel below
     * when nothing was found, so the same prefix is not looked up in the VM again until the
     * context changes.
     */
    private Map cachedSimple = new HashMap();
    /**
     * Stored for a null result because Map.get also returns null for an absent key; the sentinel
     * lets a cached failure be told apart from a prefix not tried yet.
     */
    private final static Object cachedSimpleNull = Boolean.FALSE;

    /**
     * Enters the frame-based context. The objects are compared by identity: if vm, thread and
     * frame are unchanged and no data object is set, the cache is kept; otherwise any object
     * context is dropped and the cache cleared, since cached names depend on the frame.
     */
    void setDebugContext(DebugVirtualMachine vm, DebugThreadInfo thread,
                         DebugStackFrameInfo frame)
    {
        if (this.vm == vm && this.thread == thread &&
            this.frame == frame && this.dataObject == null)
        {
            return;
        }

        this.vm = vm;
        this.thread = thread;
        this.frame = frame;
        this.dataObject = null;
        clearCache();
    }

    /**
     * Enters the object-based context, clearing thread and frame; as above, the cache survives
     * only when the vm and the same data object were already set with no frame.
     */
    void setDebugContext(DebugVirtualMachine vm, DebugDataObjectInfo dataObject)
    {
        if (this.vm == vm && this.thread == null && this.frame == null &&
            this.dataObject == dataObject)
        {
            return;
        }

        this.vm = vm;
        this.thread = null;
        this.frame = null;
        this.dataObject = dataObject;
        clearCache();
    }

    /**
     * Called on every real context change; it is package-visible, so other code can also force
     * fresh lookups within one context.
     */
    void clearCache()
    {
        cachedSimple.clear();
    }

    abstract int evaluateConditionResult(Object conditionEvaluator);
    abstract Object evaluate(final String exp);

    /**
     * Returns the object for a full or dotted expression, or null. Prefixes are tried from
     * shortest to longest until one resolves; the rest of the expression is then matched as member
     * accesses on that result.
     */
    protected Object evaluateSimple(String exp)
    {
        Object o = null;

        int dot = -1;
        do {
            // Searching from dot + 1 moves to the next dot, so the candidate grows one segment per
            // pass: for "a.b.c" the passes try "a", "a.b", then "a.b.c" with dot at -1.
            dot = exp.indexOf('.', dot + 1);

            String simpleExp;
            if (dot != -1)
                simpleExp = exp.substring(0, dot);
            else
                simpleExp = exp;

            // Every prefix tried is cached, failures included, so a later evaluation of a longer
            // or related expression reuses these lookups.
            o = cachedSimple.get(simpleExp);

            if (o == null)
            {
                // not in cache yet
                o = evaluateSimpleInternal(simpleExp);
                if (o != null)
                    cachedSimple.put(simpleExp, o);
                else
                    cachedSimple.put(simpleExp, cachedSimpleNull);
            }
            else if (o == cachedSimpleNull)
                // cached result was null but cachedSimpleNull is used to
                // differentiate between cache miss and valid null result.
                o = null;

            // continue if we did not evaluate anything or if there
            // are dot parts left.
        } while (o == null && dot != -1);

        // Either nothing resolved even for the whole expression, or the last pass used the whole
        // expression, so no segments remain to walk.
        if (o == null || dot == -1)
            // we evaluated everything already.
            return o;

        // now, try to find a full match on the remaining parts.
        if (o instanceof DebugVariableInfo)
            // local, argument or this variable.
            o = ((DebugVariableInfo)o).getDataInfo();
        else if (o instanceof DebugFieldInfo)
            // static or instance field
            o = ((DebugFieldInfo)o).getDataInfo();

        // dot indexes the '.' after the resolved prefix, which partialMatch requires. Example: for
        // "java.lang.System.out", if "java" and "java.lang" resolve to nothing and
        // "java.lang.System" resolves to a class, dot is 16 and the class's static fields are
        // searched for "out".
        return partialMatch(exp, dot, exp.length(), o);
    }

    /**
     * Resolves one name with no further member walking, returning the first hit in a fixed search
     * order, or null. Earlier sources shadow later ones, so a local variable hides a field or
     * class of the same name.
     */
    protected Object evaluateSimpleInternal(String exp)
    {
        Object found = null;

        if (dataObject != null)
        {
            // In the object context, "this" is the data object itself.
            if (exp.equals("this"))
                return dataObject;

            // look at the fields of the current object (if any)
            found = checkThisFields(dataObject, exp);
            if (found != null)
                return found;
        }

        DebugVariableInfo[] args = null;
        if (frame != null)
        {
            // now, take a look at the local variables of the frame
            DebugVariableInfo vars[] = frame.listLocals();
            // The first pass skips locals that are out of scope, so a live variable wins over a
            // stale one with the same name.
            found = checkVars(exp, vars, true);
            if (found != null)
                return found;

            // and then take a look at the arguments of frame
            args = frame.listArguments();
            // Arguments are not filtered by scope.
            found = checkVars(exp, args, false);
            if (found != null)
                return found;

            // and then, the fields of the current 'this' object
            // (if any)
            DebugVariableInfo argThis = findThis(args);
            // A frame with no argument named "this" is treated as a static context, and the static
            // fields of the frame's class are searched instead.
            if (argThis != null)
            {
                found = checkThisFields(argThis.getDataInfo(), exp);
                if (found != null)
                    return found;
            }
            else
            {
                // check if we are in a static context
                DebugClassInfo clazz = frame.getLocation().getClassInfo();
                if (clazz != null)
                {
                    // a class. Look at all the static fields
                    DebugFieldInfo fields[] = clazz.getStaticFields(-1);

                    found = checkFields(exp, fields);
                    if (found != null)
                        return found;

                    // When the listed static fields give no match, a direct by-name lookup on the
                    // class is tried as a second chance.
                    fields = new DebugFieldInfo[1];
                    fields[0] = clazz.getStaticField(exp);
                    if (fields[0] != null)
                    {
                        found = checkFields(exp, fields);
                        if (found != null)
                            return found;
                    }

                    // check if the current class is a package body.
                    // If this is the case, add the package spec's static fields
                    // too.
                    String className = clazz.getName();
                    // For a class under this prefix, the matching spec class's static fields are
                    // also searched.
                    if (className.startsWith("$Oracle.PackageBody."))
                    {
                        FastStringBuffer sb = new FastStringBuffer(className);
                        for (int i = 0; i < 4; i++)
                        {
                            // Removes the four characters from index 15 on; with this prefix those
                            // are "Body", so "...PackageBody.X" becomes "...Package.X".
                            sb.removeCharAt(15);
                        }
                        String specClassName = sb.toString();
                        DebugClassInfo specClass =
                            vm.findFirstClassByName(specClassName);
                        if (specClass != null)
                        {
                            fields = specClass.getStaticFields(-1);
                            found = checkFields(exp, fields);
                            if (found != null)
                                return found;
                            fields = new DebugFieldInfo[1];
                            fields[0] = specClass.getStaticField(exp);
                            if (fields[0] != null)
                            {
                                found = checkFields(exp, fields);
                                if (found != null)
                                    return found;
                            }
                        }
                    }
                }
            }

            // Fallback pass over all locals, out-of-scope ones included, after the field searches
            // have failed.
            found = checkVars(exp, vars, false);
            if (found != null)
                return found;

            // Last frame-level attempt, asking the frame directly for the variable by name.
            found = frame.getVariable(exp);
            if (found != null)
                return found;
        }

        // Classes are tried before any special variable, so a class whose name equals a special
        // variable's name is returned instead.
        if (vm != null)
        {
            // look at the classes
            found = checkClasses(exp);
            if (found != null)
                return found;

            // Special variables apply only to the top frame (number 0) of a known thread.
            if ((thread != null) && (frame != null) && (frame.getFrameNumber() == 0))
            {
                // thread-based (special) variables
                if (thread.equals(vm.getCurrentThread()))
                {
                    // restrict these variables to the current thread.

                    if (exp.equals(getThrowExpressionPart()))
                    {
                        // The throw variable yields nothing unless the VM reports a current throw;
                        // otherwise the search goes on.
                        DebugDataObjectInfo currentThrow = vm.getCurrentThrow();
                        if (currentThrow != null)
                            return currentThrow;
                    }

                    // Watchpoint related
                    if (exp.equals(getWatchpointObjectExpressionPart()))
                    {
                        DebugDataObjectInfo watchpointObject =
                            vm.getWatchpointObject();
                        if (watchpointObject != null)
                            return watchpointObject;
                    }
                    else if (exp.equals(getWatchpointFieldExpressionPart()))
                    {
                        DebugFieldInfo watchpointField =
                            vm.getWatchpointField();
                        if (watchpointField != null)
                            return watchpointField;
                    }
                    else if (exp.equals(getWatchpointFieldFutureValueExpressionPart()))
                    {
                        DebugDataInfo futureValue =
                            vm.getWatchpointFieldFutureValue();
                        if (futureValue != null)
                            return futureValue;
                    }
                }

                // returned and return values are not restricted
                // to the current thread.
                if (exp.equals(getReturnedExpressionPart()))
                {
                    // Returned and return values come from the thread itself, so they are
                    // available for any thread's top frame.
                    DebugVariableInfo currentReturned = thread.getReturnedValue();
                    if (currentReturned != null)
                        return currentReturned;
                }
                if (exp.equals(getReturnExpressionPart()))
                {
                    DebugVariableInfo currentReturn = thread.getReturnValue();
                    if (currentReturn != null)
                        return currentReturn;
                }
            }

            if (frame != null)
            {
                // do we have the slot prefix followed by an integer?
                String name =
                    getSlotExpressionPartPrefix();
                // Slot syntax is the prefix followed by a decimal index. An index below the
                // argument count returns that argument; otherwise it indexes the frame's slot list
                // from its start. For example, with two arguments, index 1 gives the second
                // argument and index 5 gives the sixth slot.
                if (exp.startsWith(name))
                {
                    try
                    {
                        String s = exp.substring(name.length());
                        // A non-numeric suffix throws NumberFormatException and a negative index
                        // throws ArrayIndexOutOfBoundsException; both are caught below and the
                        // search continues.
                        int index = Integer.parseInt(s.toString());
                        if (index < args.length)
                        {
                            DebugVariableInfo arg = args[index];
                            return arg;
                        }
                        else
                        {
                            DebugStackSlotInfo[] slots = frame.listSlots();
                            if (index < slots.length)
                            {
                                DebugStackSlotInfo slot = slots[index];
                                DebugDataInfo slotData = slot.getDataInfo();
                                // A slot with data info returns it; otherwise the raw value string
                                // is decoded as an int, which needs the primitive int class and
                                // yields nothing when findPrimitiveIntClass returns null.
                                if (slotData != null)
                                    return slotData;

                                // create an EvaluationInfo containing the
                                // decoded int value (assumed to be a primitive).
                                DebugClassInfo primitiveIntClass = findPrimitiveIntClass();
                                if (primitiveIntClass != null)
                                {
                                    String value = slot.getValue();
                                    return new EvaluationInfo(DebugSharedPrimitives.intDecode(value),
                                                              primitiveIntClass);
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // expression has the slot prefix but is not
                        // a valid slot. Fallthrough and try other thingies.
                    }
                }

                // do we have the class name expression?
                if (exp.equals(getClassNameExpressionPart()))
                {
                    try
                    {
                        // Returns the frame's class name as a string value typed with
                        // java.lang.String; any exception while reading the location is treated as
                        // no match.
                        DebugClassInfo clazz = frame.getLocation().getClassInfo();
                        if (clazz != null)
                        {
                            DebugClassInfo stringClass = findClass("java.lang.String");
                            return new EvaluationInfo(clazz.getName(), stringClass);
                        }
                    }
                    catch (Exception e)
                    {
                        // fallthrough and assume that the expression
                        // is not the class name expression.
                    }
                }
            }

            // Heap addresses are written "_0x" followed by hex, for example "_0x1f" for address
            // 31, and are tried only when the VM can read the heap; a bad hex string or failed
            // lookup falls through to null.
            if (vm.getCapabilities().canGetHeap())
            {
                if (exp.startsWith("_0x"))
                {
                    try
                    {
                        String s = exp.substring(3);
                        long address = Long.parseLong(s, 16);

                        DebugHeapObjectInfo heapObject =
                            vm.getHeapObjectAtAddress(address);
                        if (heapObject != null)
                        {
                            DebugDataCompositeInfo data =
                                heapObject.getDataInfo();
                            return data;
                        }
                    }
                    catch (Exception e)
                    {
                        // not a usable heap address;
                        // fallthrough and try other means.
                    }
                }
            }
        }

        return null;
    }

    /**
     * Looks up exp among the instance fields of data, trying the plain name and then the val$ and
     * v$ prefixed forms. It returns null when data is not an object value.
     */
    private Object checkThisFields(DebugDataInfo data, String exp)
    {
        Object found = null;
        if (data instanceof DebugDataObjectInfo)
        {
            DebugDataObjectInfo o = (DebugDataObjectInfo)data;
            String valDollarExp = "val$" + exp;
            String vDollarExp = "v$" + exp;

            if (o.canGetFieldByName())
            {
                // Only the first segment is used for the by-name lookup.
                int endPartial = exp.indexOf('.');
                if (endPartial == -1)
                    endPartial = exp.length();

                String partial = exp.substring(0, endPartial);

                int handle = -1;
                // When this profiling event is enabled, the by-name field lookup is timed; the
                // handle stays -1 otherwise.
                if (ProfilingEvents.eventOn[13])
                    handle = IdeProfile.startEvent(ProfilingEvents.eventId[13], partial);

                DebugFieldInfo field = o.getField(partial);

                if (ProfilingEvents.eventOn[13])
                    IdeProfile.endEvent(handle);

                if (field != null)
                {
                    DebugFieldInfo fields[] = new DebugFieldInfo[1];
                    fields[0] = field;

                    // checkFields compares the whole exp with the field name, so only an exact
                    // name counts here.
                    found = checkFields(exp, fields);
                    if (found != null)
                        return found;
                }

                String valDollarPartial = "val$" + partial;
                field = o.getField(valDollarPartial);
                if (field != null)
                {
                    DebugFieldInfo fields[] = new DebugFieldInfo[1];
                    fields[0] = field;

                    // The prefixed field is compared with the prefixed whole expression, keeping
                    // the same exact-match rule.
                    found = checkFields(valDollarExp, fields);
                    if (found != null)
                        return found;
                }

                String vDollarPartial = "v$" + partial;
                field = o.getField(vDollarPartial);
                if (field != null)
                {
                    DebugFieldInfo fields[] = new DebugFieldInfo[1];
                    fields[0] = field;

                    found = checkFields(vDollarExp, fields);
                    if (found != null)
                        return found;
                }
            }
            else
            {
               int handle = -1;
               if (ProfilingEvents.eventOn[12])
                   handle = IdeProfile.startEvent(ProfilingEvents.eventId[12], "evaluateSimpleInternal " + exp);

                // look at all the (instance) fields
                DebugFieldInfo[] fields = o.getFields(-1);

                if (ProfilingEvents.eventOn[12])
                    IdeProfile.endEvent(handle, " - "+((fields != null) ? fields.length : 0) +" fields");

                // Without by-name lookup, all fields are fetched once and the same array is
                // scanned for the plain, val$ and v$ names in turn.
                found = checkFields(exp, fields);
                if (found != null)
                    return found;

                found = checkFields(valDollarExp, fields);
                if (found != null)
                    return found;

                found = checkFields(vDollarExp, fields);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Returns the first variable whose name equals exp, or null; with skipOutOfScope set,
     * variables not in scope are ignored. A null array throws.
     */
    protected Object checkVars(String exp, DebugVariableInfo[] vars,
                               boolean skipOutOfScope)
    {
        int varsLength = vars.length;
        for (int i = 0; i < varsLength; i++)
        {
            DebugVariableInfo var = vars[i];
            if (skipOutOfScope && !var.isInScope())
                continue;

            if (exp.equals(var.getName()))
            {
                return var;
            }
        }
        return null;
    }

    /**
     * Finds the argument named "this", which marks an instance frame; returns null for a static
     * frame.
     */
    protected static DebugVariableInfo findThis(DebugVariableInfo[] args)
    {
        int argsLength = args.length;
        for (int i = 0; i < argsLength; i++)
        {
            DebugVariableInfo arg = args[i];
            if (arg.getName().equals("this"))
                return arg;
        }
        return null;
    }

    /**
     * Returns the first field whose name equals name exactly, or null; no dotted-path handling.
     */
    protected Object checkFields(String name, DebugFieldInfo[] fields)
    {
        int fieldsLength = fields.length;
        for (int i = 0; i < fieldsLength; i++)
        {
            DebugFieldInfo field = fields[i];
            if (name.equals(field.getName()))
            {
                return field;
            }
        }
        return null;
    }

    /**
     * Matches the part of exp from expStart up to expLength against field names, descending into
     * nested members. Example: for "p.count" with expStart 2 and length 7, field "count" (5
     * characters) fills the whole remainder and is returned. A field "co" also matches as a
     * prefix, but partialMatch then sees 'u' instead of '.' and rejects it.
     */
    private Object checkFields(String exp, int expStart, int expLength,
                               DebugFieldInfo[] fields)
    {
        int fieldsLength = fields.length;
        for (int i = 0; i < fieldsLength; i++)
        {
            DebugFieldInfo field = fields[i];
            String name = field.getName();
            int nameLength = name.length();
            if (exp.regionMatches(expStart, name, 0, nameLength))
            {
                // The field name covers the whole remaining expression, so this field is the
                // answer.
                if (expLength - expStart == nameLength)
                    return field;

                DebugDataInfo data = field.getDataInfo();

                // Otherwise the next character must be '.', and the rest is resolved against this
                // field's value.
                Object found = partialMatch(exp, expStart + nameLength,
                                            expLength, data);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Tries an exact class-name lookup first, then a second lookup with the extra true flag;
     * returns null without a VM.
     */
    protected DebugClassInfo checkClasses(String exp)
    {
        if (vm != null)
        {
            DebugClassInfo clazz = vm.findFirstClassByName(exp);
            if (clazz != null)
                return clazz;

            clazz = vm.findFirstClassByName(exp, true);
            if (clazz != null)
                return clazz;
        }
        return null;
    }

    /**
     * Resolves one ".member" step at expStart against data, which may be an object, an array or a
     * class, and recurses through the positional checkFields for longer paths. Any other data
     * type, or a character other than '.', gives null.
     */
    protected Object partialMatch(String exp, int expStart, int expLength, Object data)
    {
        // expStart must lie inside exp; callers pass the index of the '.' that follows a matched
        // name.
        char c = exp.charAt(expStart);
        if (c == '.')
        {
            expStart++;

            if (data instanceof DebugDataObjectInfo)
            {
                DebugDataObjectInfo o = (DebugDataObjectInfo)data;

                if (o.canGetFieldByName())
                {
                    // The segment ends at the next dot, clamped to expLength.
                    int endPartial = exp.indexOf('.', expStart);
                    if (endPartial == -1 || endPartial > expLength)
                        endPartial = expLength;

                    String partial = exp.substring(expStart, endPartial);

                    int handle = -1;
                    if (ProfilingEvents.eventOn[13])
                        handle = IdeProfile.startEvent(ProfilingEvents.eventId[13], partial);

                    DebugFieldInfo field = o.getField(partial);

                    if (ProfilingEvents.eventOn[13])
                        IdeProfile.endEvent(handle);

                    if (field != null)
                    {
                        DebugFieldInfo fields[] = new DebugFieldInfo[1];
                        fields[0] = field;
                        // The single field still goes through positional matching, so any deeper
                        // segments keep being walked.
                        return checkFields(exp, expStart, expLength, fields);
                    }
                }
                else
                {
                   int handle = -1;
                   if (ProfilingEvents.eventOn[12])
                       handle = IdeProfile.startEvent(ProfilingEvents.eventId[12], "partialMatch " + exp.substring(expStart));

                    DebugFieldInfo[] fields = o.getFields(-1);

                    if (ProfilingEvents.eventOn[12])
                        IdeProfile.endEvent(handle, " - "+((fields != null) ? fields.length : 0) +" fields");

                    return checkFields(exp, expStart, expLength, fields);
                }
            }
            else if (data instanceof DebugDataArrayInfo)
            {
                DebugDataArrayInfo a = (DebugDataArrayInfo)data;
                // Arrays support only "length", and only as the final segment of a non-null array:
                // "arr.length" works, but "arr.length.x" or "arr.len" does not.
                if (!a.isNull() &&
                    (expLength - expStart == 6) &&
                    exp.regionMatches(expStart, "length", 0, 6))
                {
                    int length = a.getArrayCount();
                    // A count of -1 means the length is unavailable, and null is returned.
                    if (length != -1)
                    {
                        // send back an EvaluationInfo so that
                        // the length is properly wrapped as an
                        // Integer.
                        try
                        {
                            // Wrapping the length with the primitive int class lets the result be
                            // used as an int value; with no such class, or on any exception, null
                            // is returned.
                            DebugClassInfo primitiveIntClass = findPrimitiveIntClass();
                            if (primitiveIntClass != null)
                                return new EvaluationInfo(length, primitiveIntClass);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
            else if (data instanceof DebugClassInfo)
            {
                // Look at the static fields
                DebugClassInfo clazz = (DebugClassInfo)data;

                // Static fields of the class are listed first, and a direct by-name lookup of the
                // segment is tried only when that gives no match.
                DebugFieldInfo fields[] = clazz.getStaticFields(-1);

                Object found = checkFields(exp, expStart, expLength, fields);
                if (found != null)
                    return found;

                fields = new DebugFieldInfo[1];
                int endPartial = exp.indexOf('.', expStart);
                if (endPartial == -1 || endPartial > expLength)
                    endPartial = expLength;
                fields[0] = clazz.getStaticField(exp.substring(expStart, endPartial));
                if (fields[0] != null)
                {
                    found = checkFields(exp, expStart, expLength, fields);
                    if (found != null)
                        return found;
                }
            }
        }
        return null;
    }

    /**
     * Unwraps a lookup result to its data: data objects are returned as they are, holders give
     * their data info, and anything else gives null.
     */
    static DebugDataInfo getDataInfo(Object o)
    {
        if (o instanceof DebugDataInfo)
            return (DebugDataInfo)o;

        if (o instanceof DebugHasDataInfo)
            return ((DebugHasDataInfo)o).getDataInfo();

        return null;
    }

    /**
     * Produces a number for identity comparisons: a composite value's object number if it is
     * non-zero, 0 for a null value, and otherwise an exception. Two nulls therefore compare equal
     * as 0.
     */
    protected long getComparableId(EvaluationInfo eval1) throws Exception
    {
        DebugDataInfo data1 = eval1.getDataInfo();
        if (data1 instanceof DebugDataCompositeInfo)
        {
            long id = JDebugger.getObjectNumber(vm, (DebugDataCompositeInfo)data1);
            if (id != 0)
                return id;
        }

        if (eval1.isNull())
            return 0;

        throw new Exception("Unable to evaluate comparison operator");
    }

    /**
     * Null in the object-based context, which has no frame.
     */
    protected DebugMethodInfo getCurrentMethod()
    {
        if (frame != null)
            return frame.getLocation().getMethod();
        else
            return null;
    }

    /**
     * Class lookup by name, using the same two-step search as checkClasses.
     */
    protected DebugClassInfo findClass(String name)
    {
        return checkClasses(name);
    }

    // subclasses supply the primitive int class, if any
    protected DebugClassInfo findPrimitiveIntClass()
    {
        // With this default, the undecoded-slot and array-length paths return null.
        return null;
    }

    // These special variables are all prefixed with the underscore _ character.

    static String getThrowExpressionPart()
    {
        // Each special-variable name is "_" joined to a string looked up by number, so the typed
        // name is an underscore and that string.
        return "_" + DbgArb.getString(616);
    }

    static String getReturnedExpressionPart()
    {
        return "_" + DbgArb.getString(618);
    }

    static String getReturnExpressionPart()
    {
        return "_" + DbgArb.getString(619);
    }

    static String getSlotExpressionPartPrefix()
    {
        // Only a prefix: the slot index is typed directly after it.
        return "_" + DbgArb.getString(620);
    }

    static String getClassNameExpressionPart()
    {
        return "_" + DbgArb.getString(621);
    }

    //
    // Watchpoint related variables
    //

    static String getWatchpointObjectExpressionPart()
    {
        // Name of the watchpoint object, the same object the watchpoint field belongs to; it
        // resolves only on the current thread's top frame.
        return "_" + DbgArb.getString(622);
    }

    static String getWatchpointFieldExpressionPart()
    {
        return "_" + DbgArb.getString(623);
    }

    static String getWatchpointFieldFutureValueExpressionPart()
    {
        return "_" + DbgArb.getString(624);
    }
}
