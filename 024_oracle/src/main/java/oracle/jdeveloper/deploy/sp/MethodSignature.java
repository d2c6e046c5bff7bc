package oracle.jdeveloper.deploy.sp;

import java.lang.reflect.Method;
import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * This class describes the signatures of the Java and PL/SQL methods.
 */
public class MethodSignature
    extends DefaultLinkedDirtyable
    implements Copyable
{
    /**
     * Default constructor.
     */
    public MethodSignature()
    {
        // Leaves javaReturnType null, which this class uses to mean a void method.
        defaultInit();
    }

    /**
     * Part 1 of the copy constructor.
     *
     * @param ms the MethodSignature object to be copied.
     */
    public MethodSignature(MethodSignature ms)
    {
        if (ms == null)
            defaultInit();
        else
            ms.copyToImpl(this);
    }

    /**
     * Set default values in mandatory fields.
     */
    private void defaultInit()
    {
        // init mandatory simple fields to default values
        setJavaClassName("");
        setJavaMethodName("");
        // Empty arrays rather than null keep getJavaParamTypes and getPlsqlParameters, which clone
        // them, from throwing.
        setJavaParamTypes(new String[0]);
        setPlsqlMethodName("");
        setPlsqlReturnType("");
        setPlsqlParameters(new PlsqlParameter[0]);
    }

    /**
     * Alternative constructor for creating the signature from a Java method.
     *
     * @param method the Java method for which a signature is to be
     *      created; must not be null
     */
    public MethodSignature(final Method method)
    {
        // This constructor does not call defaultInit. For a void method, plsqlReturnType stays
        // null.
        setJavaClassName(method.getDeclaringClass().getName());

        String name = method.getName();
        setJavaMethodName(name);

        // Use Java method name as default PL/SQL method name
        setPlsqlMethodName(name);

        // get the method return type; use null for void
        String rtn = JavaTypes.toDisplayName(method.getReturnType());
        // toDisplayName yields "void" only for void.class, so a null javaReturnType marks a void
        // method.
        if (rtn.equals("void"))
        {
            setJavaReturnType(null);
        }
        else
        {
            setJavaReturnType(rtn);
            // set up default PL/SQL return type
            String plsqlRtn = OracleDatatypeMappings.getDefaultPlsqlMapping(rtn);
            setPlsqlReturnType(plsqlRtn);
        }

        // the type array is stored first and filled in afterwards; the parameters are stored once
        // made, so that each of them is linked
        final Class[] javaParams = method.getParameterTypes();
        final int n = javaParams.length;

        final String[] strJavaParams = new String[n];
        // The setter keeps this array reference, so the values written in the loop below land in
        // the stored array.
        setJavaParamTypes(strJavaParams);

        final PlsqlParameter[] plsqlParams = new PlsqlParameter[n];

        for (int i = 0; i < n; ++i)
        {
            String p = JavaTypes.toDisplayName(javaParams[i]);
            strJavaParams[i] = p;
            PlsqlParameter plsqlParam = new PlsqlParameter();
            // Names are a resource prefix plus a 1-based index, so the third parameter's name ends
            // in 3.
            plsqlParam.setParameterName(SpArb.getString(SpArb.SINGLE_CHARACTER_ABBREVIATION_FOR_PARAMETER) + (i + 1));
            PlsqlDatatype plsqlDatatype = new PlsqlDatatype(OracleDatatypeMappings.getDefaultPlsqlMapping(p));
            plsqlParam.setPlsqlDatatype(plsqlDatatype);
            plsqlParams[i] = plsqlParam;
        }
        setPlsqlParameters(plsqlParams);
    }

    /**
     * Performs a deep copy of this object and returns it in the specified
     * parameter.
     *
     * @param copy either an MethodSignature object or null
     * @return <code>copy</code> if it is an MethodSignature object, otherwise
     *         a new MethodSignature
     */
    public Object copyTo(Object copy)
    {
        // create the destination if necessary
        MethodSignature ms = (copy != null ? (MethodSignature)copy : new MethodSignature());
        copyToImpl(ms);
        return ms;
    }

    /**
     * Part 2 of the copy constructor that copies the fields from this to the
     * destination.
     *
     * @param ms the MethodSignature that will be the target of the copy
     */
    protected final void copyToImpl(MethodSignature ms)
    {
        // copy all simple fields
        ms._javaClassName = _javaClassName;
        ms._javaMethodName = _javaMethodName;
        // A fresh array keeps later element changes on either side separate. A null array stays
        // null.
        if (_javaParamTypes != null)
        {
            final int n = _javaParamTypes.length;
            ms._javaParamTypes = new String[n];
            System.arraycopy(_javaParamTypes, 0, ms._javaParamTypes, 0, n);
        }
        else
        {
            ms._javaParamTypes = null;
        }
        ms._javaReturnType = _javaReturnType;
        ms._plsqlMethodName = _plsqlMethodName;
        ms._plsqlReturnType = _plsqlReturnType;

        // copy plsqlParameter object fields
        final PlsqlParameter[] src = _plsqlParameters;
        if (src != null)
        {
            final int n = src.length;
            final PlsqlParameter[] dest = new PlsqlParameter[n];
            for (int i = 0; i < n; i++)
            {
                // Each parameter is deep-copied. A null element would throw NullPointerException.
                dest[i] = (PlsqlParameter)_plsqlParameters[i].copyTo(null);
            }
            // Fields are written directly and the parameters go through setPlsqlParametersImpl.
            // The copied parameters are therefore linked to the target without marking it dirty.
            ms.setPlsqlParametersImpl(dest);
        }
        else
        {
            ms.setPlsqlParametersImpl(null);
        }
    }

    /*
     *                             DOMAIN
     */

    private String _javaClassName;
    private String _javaMethodName;
    private String[] _javaParamTypes;
    private String _javaReturnType;
    private String _plsqlMethodName;
    private String _plsqlReturnType;
    private PlsqlParameter[] _plsqlParameters;

    /**
     * Returns the current javaClassName.
     *
     * @return the current javaClassName
     */
    public String getJavaClassName()
    {
        return _javaClassName;
    }

    /**
     * Sets the new javaClassName and marks it dirty if it has changed.
     *
     * @param javaClassName the new javaClassName
     */
    public void setJavaClassName(String javaClassName)
    {
        if (ModelUtil.areDifferent(_javaClassName,javaClassName))
        {
            _javaClassName = javaClassName;
            markDirty(true);
        }
    }

    /**
     * Returns the current javaMethodName.
     *
     * @return the current javaMethodName
     */
    public String getJavaMethodName()
    {
        return _javaMethodName;
    }

    /**
     * Sets the new javaMethodName and marks it dirty if it has changed.
     *
     * @param javaMethodName the new javaMethodName
     */
    public void setJavaMethodName(String javaMethodName)
    {
        if (ModelUtil.areDifferent(_javaMethodName,javaMethodName))
        {
            _javaMethodName = javaMethodName;
            markDirty(true);
        }
    }

    /**
     * Returns a copy of the current javaParamTypes.
     *
     * @return a copy of the current javaParamTypes list
     */
    public String[] getJavaParamTypes()
    {
        // The clone keeps callers from changing the stored array. If the array was set to null,
        // this throws NullPointerException.
        return _javaParamTypes.clone();
    }

    /**
     * Sets the new javaParamTypes and marks it dirty if it has changed.
     *
     * @param javaParamTypes the new javaParamTypes list
     */
    public void setJavaParamTypes(String[] javaParamTypes)
    {
        if ( ! Arrays.equals(_javaParamTypes, javaParamTypes))
        {
            // The caller's array is stored as is, so changing its elements afterwards alters this
            // object without marking it dirty.
            _javaParamTypes = javaParamTypes;
            markDirty(true);
        }
    }

    /**
     * Returns the current javaReturnType.
     *
     * @return the current javaReturnType
     */
    public String getJavaReturnType()
    {
        return _javaReturnType;
    }

    /**
     * Sets the new javaReturnType and marks it dirty if it has changed.
     *
     * @param javaReturnType the new javaReturnType
     */
    public void setJavaReturnType(String javaReturnType)
    {
        if (ModelUtil.areDifferent(_javaReturnType,javaReturnType))
        {
            _javaReturnType = javaReturnType;
            markDirty(true);
        }
    }

    /**
     * Returns the current plsqlMethodName.
     *
     * @return the current plsqlMethodName
     */
    public String getPlsqlMethodName()
    {
        return _plsqlMethodName;
    }

    /**
     * Sets the new plsqlMethodName and marks it dirty if it has changed.
     *
     * @param plsqlMethodName the new plsqlMethodName
     */
    public void setPlsqlMethodName(String plsqlMethodName)
    {
        if (ModelUtil.areDifferent(_plsqlMethodName,plsqlMethodName))
        {
            _plsqlMethodName = plsqlMethodName;
            markDirty(true);
        }
    }

    /**
     * Returns the current plsqlReturnType.
     *
     * @return the current plsqlReturnType
     */
    public String getPlsqlReturnType()
    {
        return _plsqlReturnType;
    }

    /**
     * Sets the new plsqlReturnType and marks it dirty if it has changed.
     *
     * @param plsqlReturnType the new plsqlReturnType
     */
    public void setPlsqlReturnType(String plsqlReturnType)
    {
        if (ModelUtil.areDifferent(_plsqlReturnType,plsqlReturnType))
        {
            _plsqlReturnType = plsqlReturnType;
            markDirty(true);
        }
    }

    /**
     * Returns the current plsqlParameters.
     *
     * @return a copy of the current plsqlParameters array
     */
    public PlsqlParameter[] getPlsqlParameters()
    {
        // The clone is shallow. Callers can replace entries without effect here, but the
        // PlsqlParameter objects themselves are shared.
        return _plsqlParameters.clone();
    }

    /**
     * Sets the new plsqlParameters and marks it dirty if it has changed.
     *
     * @param plsqlParameters the new plsqlParameters array
     */
    public void setPlsqlParameters(PlsqlParameter[] plsqlParameters)
    {
        // The comparison is element by element, so an equal array leaves the current array and its
        // links untouched.
        if ( ! Arrays.equals(_plsqlParameters, plsqlParameters))
        {
            setPlsqlParametersImpl(plsqlParameters);
            markDirty(true);
        }
    }

    private void setPlsqlParametersImpl(PlsqlParameter[] plsqlParameters)
    {
        // unlink any old embedded dirtyables
        unlinkEmbeddedDirtyables(_plsqlParameters);

        // The old array must be unlinked before this assignment, since it is no longer reachable
        // from here afterwards.
        _plsqlParameters = plsqlParameters;

        // link in any new embedded dirtyables
        linkEmbeddedDirtyables(_plsqlParameters);
    }

    /*
     *                         STANDARD METHODS
     */

    /**
     * @return true if <code>o</code> is equal to this object
     */
    public boolean equals(final Object o)
    {
        // The classes must match exactly, so a subclass instance never equals a MethodSignature.
        if (o == null || o.getClass() != getClass())
            return false;
        return equalsImpl((MethodSignature)o);
    }

    /**
     * Used to implement the <code>equals</code> method.
     *
     * @param ms the MethodSignature to compare this object to
     */
    protected final boolean equalsImpl(final MethodSignature ms)
    {
        // All seven fields take part in the comparison; the dirty state does not.
        return (ModelUtil.areEqual(_javaClassName, ms._javaClassName) &&
                ModelUtil.areEqual(_javaMethodName, ms._javaMethodName) &&
                Arrays.equals(_javaParamTypes, ms._javaParamTypes) &&
                ModelUtil.areEqual(_javaReturnType, ms._javaReturnType) &&
                ModelUtil.areEqual(_plsqlMethodName, ms._plsqlMethodName) &&
                ModelUtil.areEqual(_plsqlReturnType, ms._plsqlReturnType) &&
                Arrays.equals(_plsqlParameters, ms._plsqlParameters));
    }
}
