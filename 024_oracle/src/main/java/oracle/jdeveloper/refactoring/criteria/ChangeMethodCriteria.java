/*
 * Collects the requested changes to one source method's signature: its name, return type,
 * accessibility and parameter list, plus two flags. Each of the name, return type and
 * accessibility setters compares its argument with the current method and stores null when nothing
 * differs, so a null from the matching getter means keep the existing value. Parameters arrive as
 * a MetParam array, and their old positions are checked against the method's current parameters.
 * isParamOrderChanged caches that result on its first call, and areParamsChanged builds on it. The
 * long title is formatted with the method's full name.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;
import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;

public final class ChangeMethodCriteria extends AbstractSearchCriteria
    {
    private SourceMethod _sourceMethod;
    private String          _newMethodName;
    private String          _newReturnType;
    /**
     * Given at construction and returned as the same array reference; the cached order result is
     * not recomputed if its entries change afterwards.
     */
    private MetParam[]      _params;
    private Integer         _newModifiers;
    private boolean         _useTasks;
    /**
     * Lazily filled cache for isParamOrderChanged; null means not yet computed.
     */
    private Boolean         _paramOrderChanged;
    private boolean         _useExistingMethod;
    
    public ChangeMethodCriteria(SourceMethod method, MetParam[] params)
        {
        this._sourceMethod = method;
        this._params = params;
        }

    public int getSearchType()
        {
        return -2147483532;
        }
                    
    public String getShortTitle()
        {
        return RefactoringArb.getString(154);
        }
                    
    public String getLongTitle()
        {
        String fullMethodName = Util.getFullMethodName(getSourceMethod(), true, true, false);
        return MessageFormat.format(RefactoringArb.getString(155), fullMethodName);
        }

    public String getNewMethodName()
        {
        return _newMethodName;
        }

    public String getNewReturnType()
        {
        return _newReturnType;
        }
    
    public Integer getNewModifiers()
        {
        return this._newModifiers;
        }
    
    public SourceMethod getSourceMethod()
        {
        return _sourceMethod;
        }

    public MetParam[] getParams()
        {
        return this._params;
        }

    public void setNewMethodName(String newMethodName)
        {
        String oldMethodName = getSourceMethod().getName();
        // A name equal to the current one is stored as null, e.g. renaming foo to foo records no
        // rename. String.equals makes the check exact and case-sensitive.
        if(oldMethodName.equals(newMethodName) )
            {
            // same method name as before
            _newMethodName = null;
            }
        else
            {
            _newMethodName = newMethodName;
            }
        }

    public void setNewReturnType(String newReturnType)
        {
        SourceTypeReference sourceReturnType = getSourceMethod().getSourceReturnType();
        // Delegates to isSameType so that a simple name and a fully qualified name of the same
        // resolved type both count as unchanged.
        boolean isSameType = isSameType(sourceReturnType, newReturnType);
        if(isSameType ) 
            _newReturnType = null;
        else
            _newReturnType = newReturnType;
        }

    public void setAccessibility(int accessibilityModifier)
        {
        // Reset first, so a later call that restores the original accessibility clears an earlier
        // change.
        this._newModifiers = null;
        // low three bits hold the accessibility modifiers
        int modifiers = (getSourceMethod().getModifiers() & 7);
        // E.g. method modifiers 0x19 mask to 1: passing 1 leaves _newModifiers null, and passing 4
        // stores 4. Only the masked bits are compared, so the other modifier bits never count as a
        // change.
        if(modifiers != accessibilityModifier)
            _newModifiers = new Integer(accessibilityModifier);
        }
    
    public void setUseTaks(boolean useTasks)
        {
        this._useTasks = useTasks;
        }
    
    public boolean isUseTasks()
        {
        return this._useTasks;
        }

    public void setUseExistingMethod(boolean useExistingMethod)
        {
        this._useExistingMethod = useExistingMethod;
        }
    
    public boolean isUseExistingMethod()
        {
        return this._useExistingMethod;
        }
        

    /**
     * Matches either the reference's source text or, if the reference resolves, its qualified
     * name. E.g. a reference written as List that resolves to java.util.List matches both "List"
     * and "java.util.List". An unresolved reference matches only its exact text.
     */
    public static boolean isSameType(SourceTypeReference sourceType, String newReturnType)
        {
        // return true if returnType represents the same type as sourceReturnType.

        boolean isSameType = false;
        String oldTypeName = sourceType.getText();
        if ( newReturnType.equals(oldTypeName) )
            isSameType = true;
        else
            {
            // Check for other type syntax variations - such as fully qualified class names:
            JavaType resolvedType = sourceType.getResolvedType();
            if(resolvedType != null)
                {
                String oldFqTypeName = resolvedType.getQualifiedName();
                if ( newReturnType.equals(oldFqTypeName) )
                    isSameType = true;
                }
            }
        return isSameType;
        }

    public boolean isParamOrderChanged()
        {
        if(_paramOrderChanged == null)
            {
            Collection oldParams = getSourceMethod().getParameters();
            // With equal counts, the positions are checked; any count difference is treated as an
            // order change at once, without looking at positions.
            if ( oldParams.size() == getParams().length )
                {
                _paramOrderChanged = Boolean.FALSE;
                // check whether parameter order was changed
                for(int i = 0; _paramOrderChanged == Boolean.FALSE && i < getParams().length; i++ )
                    {
                    MetParam param = getParams()[i];
                    if ( param.getOldPosition() != i )
                        {
                        _paramOrderChanged = Boolean.TRUE;
                        }
                    }
                }
            else
                {
                // parameter count differs
                _paramOrderChanged = Boolean.TRUE;
                }
            }
        return _paramOrderChanged;
        }
    
    
    /**
     * The order check runs first and short-circuits. Otherwise each MetParam is asked whether its
     * name or type changed, returning at the first one that did.
     */
    public boolean areParamsChanged()
        {
        if ( isParamOrderChanged() )
            return true;
            
        // check whether parameter names or types were changed
        for(int i = 0; i < getParams().length; i++ )
            {
            MetParam param = getParams()[i];
            if ( param.isNameChanged() || param.isTypeChanged() )
                return true;
            }
        return false;
        }
    }
