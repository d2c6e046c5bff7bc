/*
 * Holds the CSS declarations that apply to one node and resolves a property's value from them.
 * Declarations go into separate stores: specified values, presentational hints, and a
 * property-to-property mapping. There are also child stores per pseudo-class flag and per
 * pseudo-element; a pseudo-element store has this node's store as its parent. getCSSProperty
 * searches these stores in a fixed order, falls back to the parent CSSValues for inherited
 * properties, and finally to the property's initial value. The pseudo-class flag set on an
 * instance selects which pseudo-class store is searched first.
 */
package oracle.jdevimpl.webapp.model.css;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IntHashMap;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

public class CSSValues implements Cloneable
{
    /**
     * Key of the pseudo-class store consulted first on lookup; 0 means none is consulted.
     */
    private int _mPseudoClassFlag;
    
    private PropertyMap _mProps; //specified values

    /**
     * Keyed by target property and valued by the source Property whose value stands in for it; see
     * mapValue.
     */
    private PropertyMap _mPropMap; //property is mapped to values through such mapping dictionary

    private PropertyMap _mPropHints; //presentation hints

    //this indicates pseudo class related CSS Values                 
    private IntHashMap _mPseudoClassProps;
    
    //this indicates pseudo element related CSS Values                 
    private CSSValues[] _mPseudoElementProps;

    /**
     * Used only for inheritance. Pseudo-element stores point here at their element's store, while
     * pseudo-class stores have no parent.
     */
    private CSSValues _mParentCSSValues;
    
    //CSS Metadata of the target CSS version
    private final CSSMetadata m_CSSMetadata;
    
    
    private static final PropertyMap createPropMap ()
    {
        return new PropertyMap();
    }

    private static final IntHashMap createPseudoMap ()
    {
        return new IntHashMap();
    }

    /**
     * Starts with flag 0, so lookups ignore pseudo-class stores until setPseudoClass is given
     * another value.
     */
    public CSSValues (CSSMetadata cssMetadata)
    {
        if (cssMetadata ==  null) throw new IllegalArgumentException("CSSValues require target version.");
        m_CSSMetadata = cssMetadata;
        
        setPseudoClass(0);
    }
    
    /**
     * Takes the parent's target version, so a null parent fails with a NullPointerException before
     * anything is stored.
     */
    public CSSValues (CSSValues parentCSSValues)
    {
        this(parentCSSValues.getTargetCSSVersion());

        _mParentCSSValues = parentCSSValues;
    }

    public CSSMetadata getTargetCSSVersion()
    {
        return m_CSSMetadata;
    }
    
    public CSSValues getParentCSSValues ()
    {
        return _mParentCSSValues;
    }

    public void setParentCSSValues (CSSValues parentCSSValues)
    {
        _mParentCSSValues = parentCSSValues;
    }

    public void setPseudoClass (int psuedoClass)
    {
        _mPseudoClassFlag = psuedoClass;
    }

    /**
     * Creates the store on first request with this as its parent, so the pseudo-element inherits
     * from its element. The array is sized to the total pseudo-element count and indexed by ID.
     */
    public CSSValues getPseudoElementValues (CSSMetadata.PseudoElement pseudoEl)
    {
        CSSValues values = findPseudoElementValues(pseudoEl);
        
        if (values == null)
        {
            values = new CSSValues(this);
            
            if (_mPseudoElementProps == null)
            {
                _mPseudoElementProps = new CSSValues[CSSMetadata.PseudoElement.getPseudoElementCount()];
            }
            
            _mPseudoElementProps[pseudoEl.getID()] = values;
        }
        
        return values;
    }

    /**
     * Unlike getPseudoElementValues, this never creates anything; null means no declarations were
     * routed to that pseudo-element.
     */
    public CSSValues findPseudoElementValues (CSSMetadata.PseudoElement pseudoEl)
    {
        if (_mPseudoElementProps == null) return null;
        
        return _mPseudoElementProps[pseudoEl.getID()];
    }

    /**
     * The flag is normalized through findPseudoClass and its canonical flag is the key checked; an
     * unknown flag gives false.
     */
    public boolean _hasProperties (int flag)
    {
        if (_mPseudoClassProps == null) return false;

        CSSMetadata.PseudoClass pseudoClass = CSSMetadata.PseudoClass.findPseudoClass(flag);
        
        if (pseudoClass == null) return false;

        return _mPseudoClassProps.get(pseudoClass.getFlag()) != null;
    }

    /**
     * Flags of 0 go to this node's own stores. Any other value is used whole as one key with its
     * own child store, so a combined flag value is a different key from either flag alone.
     */
    public void setCSSProperty (PropertyDecl propertyDecl, int pseudoFlags)
    {
        if (pseudoFlags == 0)
        {
            setCSSProperty(propertyDecl);
            return;
        }

        _setCSSProperty(propertyDecl, pseudoFlags);
    }
    
    
    public void setPresentationalHint (PropertyDecl propertyDecl)
    {
        setCSSProperty(propertyDecl);
    }

    /**
     * When the property's inheritability equals forceForLineBox, the hint is stored as a specified
     * value, subject to the important rule. Otherwise it goes to the hint store, replacing any
     * earlier hint. For example, an inheritable property with forceForLineBox false lands in the
     * hint store. Lookup checks that store before specified values on this node, but never when a
     * child inherits from it.
     */
    public void setPresentationalHint (PropertyDecl propertyDecl,
                                       boolean forceForLineBox)
    {
        Property property = propertyDecl.getProperty();

        if (property.isInheriteable() == forceForLineBox)
        {
            setCSSProperty(propertyDecl);
        }
        else
        {
            if (_mPropHints == null)
            {
                _mPropHints = createPropMap();
            }

            _mPropHints.put(property, propertyDecl);
        }
    }

    /**
     * A shorthand is split into its longhands: entry i of the value list becomes longhand i, null
     * entries are skipped, and each longhand keeps the shorthand's important flag. An existing
     * important declaration is never replaced, not even by another important one; otherwise the
     * newer declaration wins.
     */
    public void setCSSProperty (PropertyDecl propertyDecl)
    {
        Property property = propertyDecl.getProperty();

        if (property.isShorthand())
        {
            Property[] properties =
                ShorthandProperty.getLonghandsFor(property);
            OCSSValueList valueList = (OCSSValueList) propertyDecl.getValue();
            int length = properties.length;

            for (int i = 0; i < length; i++)
            {
                OCSSValue value = valueList.getProperty(i);

                if (value != null)
                {
                    setCSSProperty(new PropertyDecl(properties[i], value,
                                                    propertyDecl.isImportant()));
                }
            }

            return;
        }

        if (_mProps == null)
        {
            _mProps = createPropMap();
            _mProps.put(property, propertyDecl);
        }
        else
        {
            PropertyMap.Entry entry = _mProps.getEntry(property);
            PropertyDecl old = (PropertyDecl) entry.getValue();

            if (old != null && old.isImportant())
            {
                //can not override important properties
                return;
            }

            entry.setValue(propertyDecl);
        }
    }

    /**
     * Names unknown to the target version yield null rather than an initial value.
     */
    public OCSSValue getCSSProperty (String propertyName)
    {
        Property property = getTargetCSSVersion().getPropertyFromName(propertyName);
        
        if (property != null)
        {
            return getCSSProperty(property);
        }
        
        return null;
    }
    
    public OCSSValue getCSSProperty (Property property)
    {
        return getCSSProperty(property, true);
    }

    public boolean isSpecified (String propertyName)
    {
        Property property = getTargetCSSVersion().getPropertyFromName(propertyName);
        
        if (property != null)
        {
            return isSpecified(property);
        }
        
        return false;
    }

    /**
     * Only the specified-value store counts here; hints, mappings and pseudo stores do not.
     */
    public boolean isSpecified (Property property)
    {
        return ((_mProps != null) && _mProps.containsKey(property));
    }

    /**
     * Reads of targetProperty then try sourceProperty's value first. A later mapping for the same
     * target replaces the earlier one.
     */
    public void mapValue (Property sourceProperty, Property targetProperty)
    {
        if (_mPropMap == null)
        {
            _mPropMap = createPropMap();
        }

        _mPropMap.put(targetProperty, sourceProperty);
    }

    /**
     * -1 merges this node's own set with every pseudo-class store's set. 0 gives specified values
     * plus hints. Any other value gives that pseudo-class store's declarations, or an immutable
     * empty set. Mappings are never included. The sets for -1 and 0 are newly built, which is why
     * the -1 branch can add to the set from 0.
     */
    public Set getSpecifiedDeclarations (int pseudoClass)
    {
        //combines pseudo and usual values
        if (pseudoClass == -1)
        {
            Set propSet = getSpecifiedDeclarations(0);
            
            if (_mPseudoClassProps != null)
            {
                for (Iterator classProps = _mPseudoClassProps.iterator();
                         classProps.hasNext(); )
                {
                    CSSValues classProp = (CSSValues) classProps.next();
                    propSet.addAll(classProp.getSpecifiedDeclarations(0));
                }
            }

            return propSet;
        }

        if (pseudoClass == 0)
        {
            Set propSet = new HashSet();

            if (_mProps != null)
            {
                propSet.addAll(_mProps.values());
            }

            if (_mPropHints != null)
            {
                propSet.addAll(_mPropHints.values());
            }

            return propSet;
        }
        
        if (_mPseudoClassProps != null)
        {
            CSSValues pseudoCSSValues = (CSSValues) _mPseudoClassProps.get(pseudoClass);
            if (pseudoCSSValues != null)
            {
                return pseudoCSSValues.getSpecifiedDeclarations(0);
            }
        }
        
        return Collections.EMPTY_SET;
    }

    /**
     * Pseudo-element stores, the parent link and the pseudo-class flag survive clearing.
     */
    public void clear ()
    {
        if (_mProps != null)
        {
            _mProps.clear();
        }

        if (_mPropMap != null)
        {
            _mPropMap.clear();
        }

        if (_mPropHints != null)
        {
            _mPropHints.clear();
        }

        if (_mPseudoClassProps != null)
        {
            _mPseudoClassProps.clear();
        }
    }

    /**
     * Object.clone is shallow, so the copy shares the property maps and the pseudo-class map with
     * this instance, and a write to an existing map shows through both. Only the pseudo-element
     * array is dropped; it is rebuilt on demand.
     */
    public CSSValues copy ()
    {
        try
        {
            CSSValues copy = (CSSValues) clone();
            copy._mPseudoElementProps = null;
            return copy;
        }
        catch (CloneNotSupportedException exc)
        {
        }

        return null;
    }

    public String toString()
    {
        FastStringBuffer buf = new FastStringBuffer();

        if (_mProps != null)
        {
        }
    
        return buf.toString();
    }


    /**
     * With first true this is the outer lookup and may use hints, mappings and the initial value.
     * Recursive calls pass false, so a miss returns null and the caller keeps searching.
     */
    private OCSSValue getCSSProperty(Property property, boolean first)
    {
        // The active pseudo-class store takes precedence over every other store on this node.
        if ((_mPseudoClassFlag != 0) && (_mPseudoClassProps != null))
        {
            CSSValues pseudoCSSValues = (CSSValues) _mPseudoClassProps.get(_mPseudoClassFlag);
            if (pseudoCSSValues != null)
            {
                OCSSValue rv = pseudoCSSValues.getCSSProperty(property, false);
                if (rv != null) return rv;
            }
        }
        
        if (first && (_mPropHints != null))
        {
            PropertyDecl decl = (PropertyDecl) _mPropHints.get(property);
            if (decl != null)
            {
                return decl.getValue();
            }
        }

        if (first && (_mPropMap != null))
        {
            Property mappedFrom = (Property) _mPropMap.get(property);

            if (mappedFrom != null)
            {
                OCSSValue rv = getCSSProperty(mappedFrom, false);
                if (rv != null)
                {
                    return rv;
                }
            }
        }

        // Decides whether to consult the parent; it starts from the property's own inheritability.
        boolean inherit = property.isInheriteable();

        if (_mProps != null)
        {
            PropertyDecl decl = (PropertyDecl) _mProps.get(property);

            if (decl != null)
            {
                OCSSValue rv = decl.getValue();

                //inherit - forces inheritance ( though inherit property is not set ) 
                if (rv != CSSConstants.V_INHERIT)
                {
                    return rv;
                }
                inherit = true;
            }
        }

        // The parent is asked with first false, so its hints and mappings are skipped and it
        // returns null instead of an initial value. The search continues up through the parent's
        // own parents.
        if (inherit && (_mParentCSSValues != null))
        {
            OCSSValue inhereted = _mParentCSSValues.getCSSProperty(
                                      property, false);
            if (inhereted != null)
            {
                return inhereted;
            }
        }

        // For example, an unset, non-inherited property reaches this point and the outer call
        // returns its initial value, while a nested call returns null.
        if (first)
        {
            return property.getInitialValue();
        }

        return null;
    }

    /**
     * Pseudo-class stores are created without a parent, so they hold only declarations and never
     * inherit. A miss in one falls back to this node's own stores during lookup.
     */
    private void _setCSSProperty (PropertyDecl propertyDecl, int pseudoClass)
    {
        if (_mPseudoClassProps == null)
        {
            _mPseudoClassProps = createPseudoMap();
        }
            
        CSSValues pseudoCSSValues = (CSSValues) _mPseudoClassProps.get(pseudoClass);
        
        if (pseudoCSSValues == null)
        {
            pseudoCSSValues = new CSSValues(getTargetCSSVersion());
            _mPseudoClassProps.put(pseudoClass, pseudoCSSValues);
        }
            
        //set the property for that pseudoCSSValues
        
        pseudoCSSValues.setCSSProperty(propertyDecl);
    }
    
}
