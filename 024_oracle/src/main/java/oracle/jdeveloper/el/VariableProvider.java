package oracle.jdeveloper.el;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.ide.util.Mutables;

/**
 * A VariableProvider is registered with the EL manager to get
 * property and variable completion, evaluation, etc. services
 * in the IDE.
 */
public abstract class VariableProvider implements Displayable
{
    /**
     * Returns true if this provider should be used for EL evaluation/completion/etc.
     * in the specified context. The default implementation returns true.
     *
     * @param context the ide Context
     */
    public boolean supportsContext(Context context)
    {
        // Not called by the other supportsContext overloads or by ELManager. Override the
        // three-argument form to take part in provider selection.
        return true;
    }

    /**
     * Returns true if this provider should be used for EL operations in the
     * specified context. The default implementation returns true.
     *
     * @param context the ide Context
     * @param type type of EL focus. The default implementation ignores this
     *   value.
     */
    public boolean supportsContext(Context context, ELType type)
    {
        // Reached from the three-argument form unless that form is overridden.
        return true;
    }

    /**
     * Returns true if this provider should be used for EL operations in the
     * specified context. The default implementation ignores the location
     * parameter and calls {@link #supportsContext(Context, ELType)}.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in
     *   context-sensitive variables.
     * @param type type of EL focus. The default implementation ignores this
     *   value.
     */
    public boolean supportsContext(Context context, Object location, ELType type)
    {
      // ELManager and PropertyVariableResolver call only this form. Any exception thrown here, or
      // in a lookup method, is caught by those callers, and the provider is silently skipped.
      return supportsContext(context, type);
    }

    /**
     * Get a Collection of {@link Property} objects. The default implementation returns an
     * empty Set.
     *
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     */
    public Set getVariables(Context context, Object location)
    {
        // Immutable empty set; callers only iterate it. ELManager deduplicates merged results by
        // toString, so an item whose text matches one from an earlier provider is dropped.
        return Collections.EMPTY_SET;
    }

    /**
     * Get a Collection of {@link Property} objects. The default implementation calls
     * {@link #getVariables(Context, Object)} for {@link ELType#JSP} and returns an empty
     * Set otherwise.
     *
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     */
    public Set getVariables(Context context, Object location, ELType type)
    {
        // A provider that overrides only the two-argument form serves JSP EL alone. Other types
        // need this form overridden.
        if (type == ELType.JSP)
          return getVariables(context, location);
        else
          return Collections.EMPTY_SET;
    }

    /**
     * Get a Collection of properties whose class is a subtype of java.lang.Object. The default
     * implementation returns an empty Collection.
     *
     * @param context the Context
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     * @param variableNameTokens a List of name segments that refer to a
     *   variable. For example <code>x.y.z</code> would be supplied as the list
     *   <code>[x, y, z]</code>. The client should not modify the list.
     */
    public Set getProperties(Context context, Object location,
                             List variableNameTokens)
    {
        // Reached from the ELType form for JSP only.
        return Collections.EMPTY_SET;
    }

    /**
     * Get a Collection of properties whose class is a subtype of java.lang.Object. The default
     * implementation calls {@link #getProperties(Context, Object, List)} for
     * {@link ELType#JSP} and returns an empty Set otherwise.
     *
     * @param context the Context
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     * @param type type of EL focus.
     * @param variableNameTokens a List of name segments that refer to a
     *   variable. For example <code>x.y.z</code> would be supplied as the list
     *   <code>[x, y, z]</code>. The client should not modify the list.
     */
    public Set getProperties(Context context, Object location, ELType type,
                             List variableNameTokens)
    {
        // When called through ELManager the token list is read-only, and any attempt to modify it
        // throws UnsupportedOperationException.
        if (type == ELType.JSP)
          return getProperties(context, location, variableNameTokens);
        else
          return Collections.EMPTY_SET;
    }

    /**
     * Get a Property entity for the specified property name in the specified context
     * in this object's namespace. The default implementation returns null.
     *
     * @param context the Context
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     * @param propertyNameTokens a List of name segments that refer to a
     *   variable. For example <code>x.y.z</code> would be supplied as the list
     *   <code>[x, y, z]</code>. The client should not modify the list.
     * @param type type of EL focus
     */
    public Property getProperty(Context context, Object location, ELType type,
                                List propertyNameTokens)
    {
        // Null means this provider has no such property, and ELManager moves on to the next
        // provider.
        return null;
    }

    /**
     * Evaluate the specified property and return the property's value. The default implementation
     * returns false.
     * <p>
     * Note: output.set(<code>value</code>) will be called on the Mutables.Object instance if the
     * value could be resolved.
     *
     * @param context the Context
     * @param location an object representing location context for EL. May be
     *   <code>null</code> if the client is not interested in context-sensitive
     *   variables. This value will be the same as that used for the
     *   {@link #supportsContext(Context, Object, ELType)} call.
     * @param propertyNameTokens a List of name segments that refer to a variable. For example <code>x.y.z</code> would
     *   be supplied as the list <code>[x, y, z]</code>. The client should not modify the list.
     * @param output Mutables.Object to store the value if it was resolved
     *
     * @return true if the variable could be resolved and thus the <code>output</code> was loaded with the value;
     *   or false
     */
    public boolean evaluateProperty(Context context, Object location,
		                    List propertyNameTokens, Mutables.Object output)
    {
        // Called only after supportsContext succeeds for JSP. Returning true stops the search, and
        // the output value is used even if it is null. Returning false lets the next provider try
        // with the same output holder, so a value set here is still in it. The token list comes
        // straight from tokenizeExpression and is not read-only.
        return false;
    }

    /**
     * Return human-readable description.
     * <p>
     * The default implementation returns "&lt;label&gt;".</p>
     */
    public String getDescription()
    {
        // Placeholder text. Override this or getShortLabel to give the provider a real name.
        return "<label>";
    }

    /**
     * Return human-readable short label. By default this calls {@link #getDescription()}
     */
    public String getShortLabel()
    {
        // Overriding getDescription alone changes every label, the tooltip and toString, since
        // they all chain to it.
        return getDescription();
    }

    /**
     * Return human-readable long label. By default this calls {@link #getShortLabel()}
     */
    public String getLongLabel()
    {
        return getShortLabel();
    }

    /**
     * Return an icon that can be used to represent this provider. The default implementation
     * returns null.
     */
    public Icon getIcon()
    {
        return null;
    }

    /**
     * Return human-readable tool-tip text.
     * <p>
     * By default this calls {@link #getShortLabel()}</p>
     */
    public String getToolTipText()
    {
        return getShortLabel();
    }

    /**
     * Returns the short label of this object.
     */
    public String toString()
    {
        // Chains to getShortLabel, so the default prints the placeholder.
        return getShortLabel();
    }


}
