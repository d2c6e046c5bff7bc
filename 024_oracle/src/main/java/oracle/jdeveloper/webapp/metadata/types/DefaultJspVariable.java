package oracle.jdeveloper.webapp.metadata.types;

import java.util.Set;

import oracle.jdeveloper.el.DefaultProperty;
import oracle.jdeveloper.el.Property;

/**
 * A JSP variable from the .tld
 * file.
 * 
 */
public class DefaultJspVariable extends JspVariable {
    /**
     * The property (name and class name)
     * of the variable.
     */
    private final Property m_Property;

    /**
     * The list of variables that are subordinate variables of this one.
     * <p>
     * For example, bean:header has a variable "value" declared a type "String".
     * It also has a variable "id" with a relation of property and a relation to
     * "value".
     * <p>
     * Further, bean:write has a similar set of variables. If you have something like
     * bean:define with value="&lt;bean:header id='test' name='bzzt'/&gt;" You need
     * to track that test is really the "value" property of bean:header.
     */
    private final Set m_ChildrenVariables;

    /**
     * The scope of the variable
     */
    private final int m_Scope;

    /**
     * The operator of the variable, relative to other defined variables.
     * For example, "id" should be scoped as PAGE_SCOPE, but have a
     * relation of "property" to "value"
     */
    private final int m_Operator;

    /**
     * Constructor to initialize the instance variables.
     * 
     * @param name The name of the variable
     * @param className the class name of the variable.
     * @param scope scope of the variable.
     */
    public DefaultJspVariable(String name,
                              String className,
                              int scope) {
        // Leaves the children null and the operator 0, so getChildrenVariables returns null for
        // variables built this way.
        this(new DefaultProperty(name, className),
             null,
             scope,
             0);
    }

    /**
     * Constructor to initialize the instance variables.
     *
     * @param name The name of the variable
     * @param className the class name of the variable.
     * @param scope scope of the variable.
     * @param operator operator of the variable.
     */
    public DefaultJspVariable(String name,
                              String className,
                              int scope,
                              int operator) {
        // Same as the four-argument form but with no children; the operator is stored without any
        // range check.
        this(new DefaultProperty(name, className),
             null,
             scope,
             operator);
    }

    /**
     * Constructor to initialize the instance variables.
     *
     * @param name The name of the variable
     * @param className the class name of the variable.
     * @param childrenVariables children variables.
     * @param scope scope of the variable.
     * @param operator operator of the variable.
     */
    public DefaultJspVariable(String name,
                              String className,
                              Set childrenVariables,
                              int scope,
                              int operator) {
        // The set is kept as given, not copied, and may be null.
        this(new DefaultProperty(name, className),
             childrenVariables,
             scope,
             operator);
    }

    /**
     * Constructor to initialize the instance variables.
     *
     * @param property variable property.
     * @param childrenVariables children variables.
     * @param scope scope of the variable.
     * @param operator operator of the variable.
     */
    public DefaultJspVariable(Property property,
                              Set childrenVariables,
                              int scope,
                              int operator) {
        // Only a caller of this constructor can reach this, because the other constructors always
        // pass a new DefaultProperty.
        if (property == null) {
            throw new IllegalArgumentException(
                    "Argument property cannot be not null.");
        }

        // valid scopes range from page (0) to application (3)
        if (scope < 0 || scope > 3) {
            // Only scope is range-checked; any operator value is accepted.
            throw new IllegalArgumentException(
                    "The vairable scope must be PAGE_SCOPE, REQUEST_SCOPE, " +
                    "SESSION_SCOPE, or APPLICATION_SCOPE.");
        }

        m_Property = property;
        // Holds the caller's own set, so later changes to that set show through
        // getChildrenVariables.
        m_ChildrenVariables = childrenVariables;
        m_Scope = scope;
        m_Operator = operator;
    }

    /**
     * The list of variables that are subordinate variables of this one.
     * <p>
     * For example, bean:header has a variable "value" declared a type "String".
     * It also has a variable "id" with a relation of property and a relation to
     * "value".
     * <p>
     * Further, bean:write has a similar set of variables. If you have something like
     * bean:define with value="&lt;bean:header id='test' name='bzzt'/&gt;" You need
     * to track that test is really the "value" property of bean:header.
     */
    public Set getChildrenVariables() {
        // May be null when a constructor without a children set was used.
        return m_ChildrenVariables;
    }

    /**
     * java property.
     */
    public Property getProperty() {
        // Never null, because the constructor rejects a null property.
        return m_Property;
    }

    /**
     * Get the operator for the variables, relative to other variables.
     * @return int the operator of this variable.
     */
    public int getOperator() {
        return m_Operator;
    }

    /**
     * Get the scope of the variable.
     * @return The scope of this variable
     */
    public int getScope() {
        // Always within 0 to 3, as enforced in the constructor.
        return m_Scope;
    }
}
