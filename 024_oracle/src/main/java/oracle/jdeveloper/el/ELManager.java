package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.servlet.jsp.el.ELException;

import oracle.ide.Context;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.Mutables;
import oracle.jsp.el.OracleExpression;
import oracle.jsp.el.OracleExpressionEvaluator;

/**
 * This class can be used to evaluate JSP 2.0 EL expressions, get
 * variable and property values, etc.
 */
public final class ELManager
{
    /**
     * Gets the ELManager instance.
     */
    public static ELManager getELManager()
    {
        // Single shared instance created when the class loads; every caller sees the same provider
        // list.
        return m_ELManager;
    }

    /**
     * Registers a VariableProvider that should be called to
     * get variable values when evaluating EL expressions.
     *
     * @see VariableProvider
     */
    public void registerVariableProvider(VariableProvider variableProvider)
    {
      // Registration and getVariableProviders lock the same list, so a snapshot never sees a
      // half-finished add. Registering the same provider twice keeps both entries, and it is then
      // consulted twice.
      synchronized (m_VariableProviders)
      {
        m_VariableProviders.add(variableProvider);
      }
    }

    /**
     * Get the Set of variables for the specified context. Uses variable
     * providers that support {@link ELType#JSP} type EL.
     *
     * Same as <code>getVariables(context, location, ELType.JSP)</code>.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     *
     * @return a Set of variables. Each item in the Set will be a
     *   {@link Property} object.
     *
     * @see #getProperties(Context, Object, ELType, String)
     * @see PropertyFilter
     * @see Property
     */
    public Set getVariables(Context context, Object location)
    {
        return getVariables(context, location, ELType.JSP);
    }

    /**
     * Get the Set of variables for the specified context. Uses variable
     * providers that support the specified ELType.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     *
     * @return a Set of variables. Each item in the Set will be a
     *   {@link Property} object.
     *
     * @see #getProperties(Context, Object, String)
     * @see PropertyFilter
     * @see Property
     */
    public Set getVariables(Context context, Object location, ELType type)
    {
        // Results are merged across providers and deduplicated by toString text, not by equals.
        // Providers are visited in registration order, so when two return items with the same text
        // the earlier provider's object is kept.
        HashSet variables = new HashSet();
        HashSet variablesDisplayText = new HashSet();

        // Iterate over a snapshot array so that a provider registered during the loop cannot
        // disturb it.
        VariableProvider[] variableProviders = getVariableProviders();
        for (int i = 0; i < variableProviders.length; i++)
        {
          // Any exception from a provider, including a null Set or a null element, silently skips
          // the rest of that provider's output. Items it yielded before the failure stay in the
          // result.
          try
          {
            VariableProvider variableProvider = variableProviders[i];
            if (variableProvider.supportsContext(context, location, type))
            {
              Iterator returnedVariables = variableProvider.getVariables(context, location, type).iterator();
              while (returnedVariables.hasNext())
              {
                Object variable = returnedVariables.next();
                String variableDisplayText = variable.toString();
                if (!variablesDisplayText.contains(variableDisplayText))
                {
                  variablesDisplayText.add(variableDisplayText);
                  variables.add(variable);
                }
              }
            }
          }
          catch (Exception e)
          {
          }
        }
        return variables;
    }

    /**
     * Get the Set of properties for the specified property name in the specified context.
     * Uses variable providers that support {@link ELType#JSP} type EL.
     *
     * Same as <code>getProperties(Context, Object, ELType.JSP, String)</code>.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param propertyName the name of the property (or variable) whose sub-properties should be returned
     *
     * @return a Set of properties. Each item in the Set will be a
     * {@link Property} object.
     *
     * @see #getVariables(Context, Object)
     * @see #getProperties(Context, Object, List)
     * @see #getProperties(Context, Object, ELType, String)
     * @see #getProperties(Context, Object, ELType, List)
     * @see PropertyFilter
     * @see Property
     */
    public Set getProperties(Context context, Object location, String propertyName)
    {
        return getProperties(context, location, ELType.JSP, propertyName);
    }

    /**
     * Get the Set of properties for the specified property name in the specified context.
     * Uses variable providers that support the specified ELType.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param propertyName the name of the property (or variable) whose sub-properties should be returned
     *
     * @return a Set of properties. Each item in the Set will be a
     * {@link Property} object.
     *
     * @see #getVariables(Context, Object)
     * @see #getProperties(Context, Object, List)
     * @see #getProperties(Context, Object, ELType, List)
     * @see PropertyFilter
     * @see Property
     */
    public Set getProperties(Context context, Object location, ELType type, String propertyName)
    {
        return getProperties(context, location, type, tokenizeExpression(propertyName));
    }

    /**
     * Get the Set of properties for the specified property name the specified in context.
     * Uses variable providers that support {@link ELType#JSP} type EL.
     *
     * Same as <code>getProperties(Context, Object, ELType.JSP, List)</code>.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param propertyNameTokens a List of name segments that refer to a property. For example property "x.y.z"
     *        would be supplied as List [ "x", "y", "z" ]. Each element of the List should be a String.
     *
     * @return a Set of properties. Each item in the Set will be a
     * {@link Property} object.
     *
     * @see #getVariables(Context, Object)
     * @see #getProperties(Context, Object, String)
     * @see #getProperties(Context, Object, ELType, String)
     * @see #getProperties(Context, Object, ELType, List)
     * @see PropertyFilter
     * @see Property
     */
    public Set getProperties(Context context, Object location, List propertyNameTokens)
    {
        return getProperties(context, location, ELType.JSP, propertyNameTokens);
    }

    /**
     * Get the Set of properties for the specified property name the specified in context.
     * Uses variable providers that support the specified ELType.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param propertyNameTokens a List of name segments that refer to a property. For example property "x.y.z"
     *        would be supplied as List [ "x", "y", "z" ]. Each element of the List should be a String.
     *
     * @return a Set of properties. Each item in the Set will be a
     * {@link Property} object.
     *
     * @see #getVariables(Context, Object)
     * @see #getProperties(Context, Object, String)
     * @see #getProperties(Context, Object, ELType, String)
     * @see #getProperties(Context, Object, List)
     * @see PropertyFilter
     * @see Property
     */
    public Set getProperties(Context context, Object location, ELType type, List propertyNameTokens)
    {
        // Same merge and toString deduplication as getVariables.
        HashSet properties = new HashSet();
        HashSet propertiesDisplayText = new HashSet();

        // Providers receive a read-only view, so none can alter the caller's list or the tokens
        // seen by the providers after it.
        propertyNameTokens = Collections.unmodifiableList(propertyNameTokens);

        VariableProvider[] variableProviders = getVariableProviders();
        for (int i = 0; i < variableProviders.length; i++)
        {
          // A failing provider is skipped and the others still contribute.
          try
          {
            VariableProvider variableProvider = variableProviders[i];
            if (variableProvider.supportsContext(context, location, type))
            {
              Iterator returnedPropertiesIterator = variableProvider.getProperties(context, location, type, propertyNameTokens).iterator();
              while (returnedPropertiesIterator.hasNext())
              {
                Object property = returnedPropertiesIterator.next();
                String propertyToString = property.toString();
                if (!propertiesDisplayText.contains(propertyToString))
                {
                  propertiesDisplayText.add(propertyToString);
                  properties.add(property);
                }
              }
            }
          }
          catch (Exception e)
          {
          }
        }
        return properties;
    }

    /**
     * Get a Property entity for the specified property name in the specified context.
     * Uses variable providers that support the specified ELType.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param propertyNameTokens a List of of name segments that refer to a property. For example property "x.y.z"
     *        would be supplied as List [ "x", "y", "z" ]. Each element of the List should be a String.
     *
     * @return the property represented by the propertyName (a Property object), or null
     *
     * @see PropertyFilter
     */
    public Property getProperty(Context context, Object location, ELType type, List propertyNameTokens)
    {
        // Read-only view, for the same reason as in getProperties.
        propertyNameTokens = Collections.unmodifiableList(propertyNameTokens);

        VariableProvider[] variableProviders = getVariableProviders();
        // The first provider in registration order that returns a non-null Property wins, and the
        // rest are not asked. Returns null when none match or all of them throw.
        for (int i = 0; i < variableProviders.length; i++)
        {
          try
          {
            VariableProvider variableProvider = variableProviders[i];
            if (variableProvider.supportsContext(context, location, type))
            {
              Property property = variableProvider.getProperty(context, location, type, propertyNameTokens);
              if (property != null) 
                return property;
            }
          }
          catch (Exception e)
          {
          }
        }
        return null;
    }

    /**
     * Evaluates the specified EL expression in specified context and returns the result.
     * There must be a registered variable provider or providers to provide variable values
     * for the evaluation (see {@link ELManager#registerVariableProvider(VariableProvider)}.
     * If the expression contains variables whose values can't be obtained from registered
     * variable providers, the names of those variables will be added to the optional
     * unknownVariables list parameter.
     *
     * @param context the ide Context
     * @param location an object representing location context for EL
     * @param expression the EL expression to evaluate
     * @param expectedType the Java type to which the expression result should be coerced
     * @param unknownVariables an optional [that may be null] list that will receive the names
     *     of expression unknown variables (those that were not found within registered providers)
     *
     * @return the results of evaluating the expression
     * @throws ELException if an error occurs
     */
    public Object evaluate(Context context, Object location, String expression, Class expectedType,
                           List unknownVariables) throws ELException
    {
      // Parse and evaluation failures propagate to the caller as ELException.
      OracleExpressionEvaluator expressionEvaluator = new OracleExpressionEvaluator();
      // The parsed expression must be an OracleExpression; any other type throws
      // ClassCastException here.
      OracleExpression expr = (OracleExpression)(Object)expressionEvaluator.parseExpression(expression, expectedType, null);

      // A fresh resolver per call keeps the unknown-variable names of this evaluation apart from
      // those of any other.
      PropertyVariableResolver propertyVariableResolver = new PropertyVariableResolver(context, location);
      Object evaluatedObject = expr.evaluate(propertyVariableResolver);

      // Names are appended to whatever the caller's list already holds; the list is not cleared
      // first.
      if (unknownVariables != null)
        unknownVariables.addAll(propertyVariableResolver.getUnknownVariables());

      return evaluatedObject;
    }

    /**
     * Gets the current variable providers.
     */
    public VariableProvider[] getVariableProviders()
    {
        // Copy under the lock so callers get an array they can iterate without holding it.
        synchronized (m_VariableProviders)
        {
            return (VariableProvider[])m_VariableProviders.toArray(
                   new VariableProvider[m_VariableProviders.size()]);
        }
    }

    /**
     * Break a property name down into a List of name segments. For example a property name
     * "x.y.z" would be broken down into a List of ["x", "y", "z"]. A bracketed segment such as
     * "x['a.b']" is taken as a single token, with its surrounding quotes removed, so it is
     * tokenized into [ "x", "a.b" ].
     */
    public List tokenizeExpression(String propertyName)
    {
        return tokenizeExpression(propertyName, null);
    }

    /**
     * Break a property name down into a List of name segments. For example a property name
     * "x.y.z" would be broken down into a List of ["x", "y", "z"]. A bracketed segment such as
     * "x['a.b']" is taken as a single token, with its surrounding quotes removed, so it is
     * tokenized into [ "x", "a.b" ].
     *
     * @param lastTokenWhole if specified, will be updated to indicate whether the expression
     *                       ends at a token boundary. For example if the variable name is
     *                       "a.b.c." or "a.b['c']" a <code>true</code> value will be set.
     *                       If the variable name is "a.b.c" then the last token may be
     *                       partial so a <code>false</code> will be set.
     */
    public List tokenizeExpression(String propertyName, Mutables.Boolean lastTokenWhole)
    {
        // Example: "a.b['c.d'].e" gives ["a", "b", "c.d", "e"]. A null name throws
        // NullPointerException. An empty name gives an empty list, with lastTokenWhole set to
        // true.
        ArrayList variableNameTokens = new ArrayList();

        boolean inBracket = false;
        boolean inQuote = false;
        int propertyNamesLength = propertyName.length();
        int startOfToken = 0;
        for (int i = 0; i < propertyNamesLength; i++)
        {
            char c = propertyName.charAt(i);

            switch (c)
            {
                // Dots split only outside brackets and quotes. Consecutive or leading dots produce
                // empty tokens, so "a..b" gives ["a", "", "b"].
                case '.':
                    if (!inBracket && !inQuote)
                    {
                        // we have a whole token up to here (a dot right after "]" ends none)
                        if (i == 0 || propertyName.charAt(i - 1) != ']')
                          variableNameTokens.add(propertyName.substring(startOfToken, i));
                        startOfToken = i + 1;
                    }
                    break;
                // Quotes count only inside brackets, and single and double quotes are not told
                // apart: either one opens or closes a quoted run.
                case '"':
                case '\'':
                    if (inBracket)
                    {
                        if (inQuote)
                            inQuote = false;
                        else
                            inQuote = true;
                    }
                    break;
                case '[':
                    if (!inQuote)
                    {
                        // Skip the empty token that would appear between "]" and "[" in
                        // "a['x']['y']", or after the dot in "a.[x]".
                        if (startOfToken < i)
                            variableNameTokens.add(propertyName.substring(startOfToken, i));
                        startOfToken = i+1;
                        inBracket = true;
                    }
                    break;
                case ']':
                    if (!inQuote && inBracket)
                    {
                        // One leading quote and one trailing quote are stripped independently.
                        // Unquoted contents, such as "0" in "x[0]", are kept as written.
                        char start = propertyName.charAt(startOfToken);
                        if ((start == '\'') || (start == '"'))
                          startOfToken++;
                        int endOffset = i;
                        char end = propertyName.charAt(endOffset - 1);
                        if ((end == '\'') || (end == '"'))
                          endOffset--;
                        variableNameTokens.add(propertyName.substring(startOfToken, endOffset));
                        startOfToken = i + 1;
                        inBracket = false;
                    }
                    break;
            }
        }

        // Text after the last separator becomes the final token and may be incomplete. An unclosed
        // bracket keeps its raw remainder, so "a['b" gives ["a", "'b"].
        if (startOfToken < propertyNamesLength)
        {
            variableNameTokens.add(propertyName.substring(startOfToken, propertyNamesLength));
            if (lastTokenWhole != null)
              lastTokenWhole.set(false);
        }
        else if (lastTokenWhole != null)
          lastTokenWhole.set(true);

        return variableNameTokens;
    }

    /**
     * Get an EL expression that corresponds to specified List of variable name tokens.
     *
     * @param variableNameTokens the List of variable names: each element of the List should be
     *        a String
     *
     * @return the EL expression that accesses a variable with the specified name. For example
     * the List [ "x", "y", "z" ] will turn into "x.y.z". A List ["x", "y.w", "z"] will turn into
     * "x['y.w'].z" (note that the second token contains a dot character).
     */
    public String getExpression(List variableNameTokens)
    {
        FastStringBuffer expression = new FastStringBuffer();
        ListIterator variableNameTokensIterator = variableNameTokens.listIterator();
        while (variableNameTokensIterator.hasNext())
        {
            String token = (String)variableNameTokensIterator.next();
            // Tokens containing a dot are written in bracket form, so "x['y.w'].z" tokenizes back
            // to ["x", "y.w", "z"]. Other characters, including quotes, are written unchanged.
            if (token.indexOf('.') != -1)
            {
                expression.append("['");
                expression.append(token);
                expression.append("']");
            }
            else
            {
                // nextIndex is 1 right after the first token, so no dot is placed before it. A
                // dotted first token gives a result that starts with "['".
                if (variableNameTokensIterator.nextIndex() != 1)
                  expression.append('.');
                expression.append(token);     
            }
        }
        return expression.toString();
    }

    /**
     * Parses the specified text into EL expressions of the specified type. Expressions start
     * with "${" for {@link ELType#JSP} and with "#{" otherwise, and end with "}". For example
     * if the type is JSP and the text is <code>"abc${def}gh${ij}"</code>, this method would
     * return two {@link ELExpressionInfo} objects, for <code>"def"</code> and <code>"ij"</code>.
     */
    public ELExpressionInfo[] parseText(String text, ELType type) throws ELParsingException
    {
      // Any type other than JSP uses the "#{" delimiter.
      String startDelim = type == ELType.JSP ? "${" : "#{";

      int offset = text.indexOf(startDelim);
      // Text with no delimiter returns the shared zero-length array instead of allocating a new
      // one.
      if (offset == -1)
        return EMPTY_EXPRESSION_INFO_ARRAY;
      
      ArrayList expressionInfos = new ArrayList(); 
      do
      {
        // startOffset is the first character after the delimiter, and endOffset is the index of
        // the closing brace. For "abc${def}gh${ij}" that gives 5 and 8, then 13 and 15.
        final int startOffset = offset + startDelim.length();

        // The first "}" ends the expression, so a brace inside a quoted string closes it early.
        int endOffset = text.indexOf("}", startOffset);
        // A single unclosed expression fails the whole call, and the expressions already found are
        // discarded.
        if (endOffset < 0)
          throw new ELParsingException("end of expression missing");
        
        final List tokens = tokenizeExpression(text.substring(startOffset, endOffset));
        ELExpressionInfo expressionInfo = new ELExpressionInfo()
        {
          public List getTokens(){return tokens;}
          public int getStartOffset(){return startOffset;} 
          public int getEndOffset(){return endOffset;}
        };
        expressionInfos.add(expressionInfo);
        
        // Resume after the closing brace so that adjacent expressions such as "${a}${b}" are both
        // found.
        offset = endOffset + 1;
      } while ((offset = text.indexOf(startDelim, offset)) != -1);
      
      return (ELExpressionInfo[]) expressionInfos.toArray(new ELExpressionInfo[expressionInfos.size()]);
    }

    /**
     * Construct a ELManager
     */
    private ELManager()
    {
        // Private; m_ELManager is the only instance.
        initialize();
    }

    /**
     * Initializes the member fields for this object
     */
    void initialize()
    {
        // Replaces the list, dropping every provider registered so far.
        m_VariableProviders = new ArrayList();
    }

    private static ELExpressionInfo[] EMPTY_EXPRESSION_INFO_ARRAY = new ELExpressionInfo[0];
    
    private ArrayList m_VariableProviders;

    private final static ELManager m_ELManager = new ELManager();
}
