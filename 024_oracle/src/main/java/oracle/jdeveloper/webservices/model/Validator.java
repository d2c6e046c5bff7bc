package oracle.jdeveloper.webservices.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Instances of this class provide the validation logic for a particular
 * web service model object.  Each class that has properties and needs to
 * validate these properties should subclass <code>Validator</code>.
 *
 * <p>The following concepts are common to all model objects:</p>
 *
 *  <ol>
 *    <li>Each object defines a finite set of properties.</li>
 *    <li>When validating an object, each property must be validated only
 *        once.  For instance, if the property <code>PROPNAME</code> is specified
 *        twice in the list of properties it will only be validated the
 *        <b>first</b> time it is encountered in that list.</li>
 *    <li>If <code>validate</code> is called on an object with a null or
 *        zero-length property list, all the properties should be validated.</li>
 *    <li>If <code>invertFilter</code> is <code>true</code> and the property
 *        list is null or zero-length, all the properties should again be
 *        validated.</li>
 *  </ol>
 *
 */
public abstract class Validator {

    /**
     * Set of every property name this validator knows. Duplicates given to the constructors
     * collapse here. Iteration order is not defined.
     */
    private Set m_properties;

    /**
     * Constructs a <code>Validator</code> for a particular web service model
     * object.  The <code>Properties</code> array must contain the names of the
     * properties that the model object has.
     *
     * @param properties An array of property names that this object has.
     */
    protected Validator(String[] properties) {
        if ((properties != null) && (properties.length > 0)) {
            m_properties = new HashSet(properties.length);

            for (int i = 0; i < properties.length; i++)
                m_properties.add(properties[i]);
        } else {
            // A null or empty list leaves an immutable empty set, so "validate all" then validates
            // nothing.
            m_properties = Collections.EMPTY_SET;
        }
    }

    /**
     * Union of both arrays; either may be null. If both are null or empty, the result is again the
     * immutable empty set.
     */
    protected Validator(String[] properties1, String[] properties2) {
        m_properties = new HashSet();
        if (((properties1 != null) && (properties1.length > 0))
            || ((properties2 != null) && (properties2.length > 0))) {
            for (int i = 0; (properties1 != null) && (i < properties1.length); i++)
                m_properties.add(properties1[i]);
            for (int i = 0; (properties2 != null) && (i < properties2.length); i++)
                m_properties.add(properties2[i]);
        } else {
            m_properties = Collections.EMPTY_SET;
        }
    }

    /**
     * Returns an <code>Iterator</code> over the properties that need to
     * be validated.
     *
     * @param properties An array of the property names to validate; this
     *                   may be <code>null</code>.
     * @param invertFilter If true, then the <code>Iterator</code> will
     *                     contain all the properties that are <b>not</b>
     *                     in <code>properties</code>.
     *
     * @return an <code>Iterator</code> over the properties that need to
     *         be validated.
     */
    protected final Iterator getPropertiesToValidate(String[] properties,
                                                     boolean invertFilter) {
        Iterator toValidate;

        // Inverted with a non-empty list: every known property except those listed. Names that are
        // not known are ignored.
        if (invertFilter && (properties != null) && (properties.length > 0)) {
            Set rtn = new HashSet(m_properties);
            for (int i = 0; i < properties.length; i++)
                rtn.remove(properties[i]);
            toValidate = rtn.iterator();
        } else {
            // A null or empty list selects every known property, whatever the value of
            // invertFilter.
            if ((properties == null) || (properties.length == 0)) {
                toValidate = m_properties.iterator();
            } else {
                // A non-inverted list is used as given: same order, duplicates and unknown names
                // included.
                toValidate = Arrays.asList(properties).iterator();
            }
        }

        return toValidate;
    }

    /**
     * Returns the validation error messages for this model object.  If there
     * are no errors, this returns an empty list.  Note that this will call
     * the appropriate validators for each sub-object in the model.
     *
     * @param model The model (it must be a model of the right class)
     * @param properties An array of property names to validate.
     * @param exclude If <code>true</code> the <code>properties</code> array
     *                specifies which properties to exclude.  Validation on
     *                all other properties will be done.
     * @param validators A <code>Map</code> containing model object classes
     *                   as keys and <code>Validator</code> instances as values.
     *
     * @return The validation error messages for this model object.
     */
    protected abstract List getValidationErrors(CoreHashStructureModel model,
                                                String[] properties,
                                                boolean exclude,
                                                Map validators);

    /**
     * Plain concatenation. Arrays of length 2 and 3 give one of length 5, with arr1's entries
     * first. Neither argument may be null.
     */
    protected final String[] merge(String[] arr1, String[] arr2) {
        String[] rtn = new String[arr1.length + arr2.length];
        System.arraycopy(arr1, 0, rtn, 0, arr1.length);
        System.arraycopy(arr2, 0, rtn, arr1.length, arr2.length);

        return rtn;
    }

    /**
     * Allows the appropriate validator for an object to be called.
     *
     * @param model The model to validate
     * @param properties The properties to validate (null means <em>all</em>
     *                   properties)
     * @param exclude Once again, this is a flag saying that the properties to
     *                filter on on the definition of which should be excluded,
     *                rather than included.
     * @param validators A <code>Map</code> containing model object classes
     *                   as keys and <code>Validator</code> instances as values.
     */
    protected final List validateAnotherObject(CoreHashStructureModel model,
                                               String[] properties,
                                               boolean exclude,
                                               Map validators) {
        // Lookup is by the model's exact runtime class, so a validator registered for a superclass
        // does not match. When nothing matches, the model's own default validator is used.
        Validator validator = (Validator) validators.get(model.getClass());

        if (validator == null)
            validator = model.getDefaultValidator();

        return validator.getValidationErrors(model,
                                             properties,
                                             exclude,
                                             validators);
    }

    /**
     * Validates the specified name and adds an error message to the list
     * if the name is not valid.
     *
     * @param name The web service name to validate.
     * @param errors The list to add any message to.
     *
     * @see #isNameValid
     */
    protected void validateName(String name, List errors) {

        if(!isNameValid(name)) {
            errors.add( ModelArb.format(ModelArb.CMN_NAME_CONTAINS_INVALID_CHARACTERS, name));
        }
    }
    
    /**
     * Checks that every character of the specified name belongs to the
     * Basic Latin or Latin-1 Supplement Unicode blocks.
     *
     * @param name The web service name to check.
     *
     * @return <code>true</code> if the name is valid.
     */
    public static boolean isNameValid(String name) 
    {
        // Checked per UTF-16 char. 'é' (U+00E9) passes, 'ā' (U+0101) fails, and any surrogate half
        // fails. An empty name is valid; a null name throws.
        char[] chars = name.toCharArray();

        for (int i=0; i<chars.length; i++) {
            Character.UnicodeBlock belongsTo = Character.UnicodeBlock.of(chars[i]);
            if ((belongsTo != Character.UnicodeBlock.BASIC_LATIN) &&
                (belongsTo != Character.UnicodeBlock.LATIN_1_SUPPLEMENT))
            {
               return false;
            }
        }
        
        return true;
    }    
}
