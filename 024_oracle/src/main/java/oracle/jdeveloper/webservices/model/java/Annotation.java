package oracle.jdeveloper.webservices.model.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Holds an Annotation and its associated parameters. This class can be created 
 * either from an annotation name, or from a JavaAnnotation
 * instance from the parsed data model.
 */
class Annotation
{
  /**
   * The PTYPE constants decide rendering: STRING values are quoted, CLASS values may be imported,
   * INNER_CLASS_MEMBER values import their outer class, and anything else is written as raw text.
   */
  public static final int PTYPE_STRING = 0;
  
  public static final int PTYPE_LITERAL = 1;
  
  public static final int PTYPE_CLASS = 2;
  
  public static final int PTYPE_INNER_CLASS_MEMBER = 3;
  
  public Annotation(String name, boolean forceOnImpl, boolean forceOnSEI, 
                    boolean forceWithoutParameters)
  {
    m_name = name;
    m_parameters = new ArrayList();
    m_foundOnImpl = forceOnImpl;
    m_foundOnSEI = forceOnSEI;
    m_forceWithoutParameters = forceWithoutParameters;
  }
  
  public Annotation(JavaAnnotation javaAnn)
  {
    // An annotation read from an interface counts as on the SEI, otherwise as on the
    // implementation; exactly one of the two flags is true.
    m_foundOnSEI = getOwningClass(javaAnn).isInterface();
    m_foundOnImpl = !m_foundOnSEI;
    
    try
    {
      m_name = javaAnn.getAnnotationType().getQualifiedName();
    }
    catch (Exception ex)
    {
      // Invalid annotation due to unresolved annotation type
      m_name = "Unknown";
      // Leaves the parameter list unset, which isValidSyntax reports; the methods that walk the
      // parameters expect it to be set.
      return;
    }
    
    
    Map comps = javaAnn.getComponents();
    m_parameters = new ArrayList(comps.size());
    Iterator it = comps.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry next = (Map.Entry) it.next();
      String key = (String) next.getKey();
      Object value = next.getValue();
      Object convertedValue = null;
      // Array values keep their Object[] shape, with each element converted separately.
      if (value instanceof Object[])
      {
        Object[] valueArr = (Object[]) value;
        convertedValue = new Object[valueArr.length];
        for (int i = 0; i < valueArr.length; ++i)
          ((Object[]) convertedValue)[i] = convertValue(valueArr[i]);
      }
      else if (value != null)
      {
        convertedValue = convertValue(value);
      }
      
      // A null value or an empty string is recorded as a default parameter with no value, so it is
      // never written out.
      if (convertedValue == null ||
          (convertedValue instanceof String && !ModelUtil.hasLength((String) convertedValue)))
      {
        // Create an empty value
        m_parameters.add(new Parameter(true, key, null, m_foundOnSEI));
      }
      else
      {
        // A raw String value, or an array of raw Strings, is typed STRING; field references,
        // nested annotations and other values are all LITERAL.
        boolean isString = value instanceof String ||
          (value instanceof Object[] && ((Object[]) value).length > 0 &&
           ((Object[]) value)[0] instanceof String);
        m_parameters.add(new Parameter(false, key, convertedValue, 
                         isString ? PTYPE_STRING : PTYPE_LITERAL , m_foundOnSEI));
      }
    }
  }
  
  /**
   * Gets the Annotation name
   * @return The Annotation name
   */
  public String getName()
  {
    return m_name;
  }
  
  /**
   * Gets the Parameter list
   * @return List of Parameters
   */
  public List getParameters()
  {
    return m_parameters;
  }
  
  /**
   * Gets the Parameter name list
   * @return List of Parameter names (String)
   */
  public List getParameterNames()
  {
    List names = new ArrayList();
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      names.add(next.getName());
    }

    return names;
  }

  /**
   * Returns the first parameter entry with the specified name or null 
   * if no entry exists
   * @param name Parameter name
   * @return First parameter with the specified name
   */
  public Parameter getFirstParameter(String name)
  {
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      if (next.getName().equals(name))
        return next;
    }
    
    return null;
  }
  
  /**
   * Determines if the annotation was found on the SEI
   * @return <b>true</b> If the annotation was found on the class' SEI
   */
  public boolean isFoundOnSEI()
  {
    return m_foundOnSEI;
  }
  
  /**
   * Determines if the annotation was found on the implementation
   * @return <b>true</b> If the annotation was found on the implementation class
   */
  public boolean isFoundOnImpl()
  {
    return m_foundOnImpl;
  }
  
  /**
   * Adds a parameter to the list with the specified arguments.
   * @param defaultValue <b>true</b> If a default value is used
   * @param type Parameter type. One of the PTYPE_* constants
   * @param name Parameter name
   * @param value Parameter value
   * @param onSEI <b>true</b> If the parameter should be placed on the SEI
   */
  public void addParameter(boolean defaultValue, int type, String name, Object value, boolean onSEI)
  {
    m_parameters.add(new Parameter(defaultValue, name, value, type, onSEI));
  }

  /**
   * Adds a parameter to the list with the specified arguments.
   * @param defaultValue <b>true</b> If a default value is used
   * @param name Parameter name
   * @param value Parameter value
   * @param onSEI <b>true</b> If the parameter should be placed on the SEI
   */
  public void addParameter(boolean defaultValue, String name, Object value, boolean onSEI)
  {
    addParameter(defaultValue, PTYPE_STRING, name, value, onSEI);
  }
  
  /**
   * Overrides the current parameter value list
   * @param parameters List of parameters
   */
  public void setParameters(List parameters)
  {
    m_parameters = parameters;
  }
  
  /**
   * Determines if the Annotation has a valid syntax that can be represented
   * @return <b>true</b> If the Annotation is in a valid syntax
   */
  public boolean isValidSyntax()
  {
    // The parameter list is left unset when the annotation type 
    // could not be resolved
    return m_parameters != null;
  }
  
  /**
   * Parameters are matched by name, not by position, so the same parameters in a different order
   * still compare equal.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof Annotation)
    {
      Annotation ann = (Annotation) obj;
      if (!ann.m_name.equals(m_name) || 
          ann.m_parameters.size() != m_parameters.size())
        return false;
      
      for (int i = 0; i < m_parameters.size(); ++i)
      {
        Parameter next = (Parameter) m_parameters.get(i);
        boolean match = false;
        for (int j = 0; !match && j < ann.m_parameters.size(); ++j)
        {
          Parameter otherParam = (Parameter) ann.m_parameters.get(j);
          if (otherParam.m_name.equals(next.m_name))
          {
            match = true;
            if (!otherParam.equals(next))
              return false;
          }
        }
        
        if (!match)
          return false;
      }
      
      return true;
    }
    
    return false;
  }

  public int hashCode()
  {
    // The hash adds up the parameter hashes, so it does not depend on parameter order.
    int hash = String.valueOf(m_name).hashCode();
    for (int i = 0; i < m_parameters.size(); ++i)
      hash += m_parameters.get(i).hashCode();
    return hash;
  }
  
  public void sortParameters(List parameterOrder)
  {
    // Names missing from parameterOrder sort after listed ones, and Collections.sort is stable, so
    // their relative order is kept.
    Collections.sort(m_parameters, new ParameterComparator(parameterOrder));
  }
  
  /**
   * Each side receives only its own parameters. Targets that cannot hold modifiers are skipped.
   */
  public void write(SourceElement implTarget, SourceElement seiTarget)
  { 
    if (implTarget instanceof SourceHasModifiers)
    {
      SourceFile implFile = implTarget.getOwningSourceFile();
      SourceFactory implFac = implFile.getFactory();
      // Add an annotation to the implementation class if any of the 
      // parameters are not found on the SEI or if the annotation was originally 
      // on the implementation class
      boolean hasParams = false;
      for (int i = 0; !hasParams && i < m_parameters.size(); ++i)
        hasParams = !((Parameter) m_parameters.get(i)).isFoundOnSEI();
      
      // The implementation needs the annotation when it was found there or when any parameter does
      // not belong on the SEI.
      if (m_foundOnImpl || hasParams)
      {
        SourceAnnotation ann = toJava(implFile, implFac, false);
        if (ann != null)
          ann.addSelf(implTarget);
      }
    }
    
    if (seiTarget instanceof SourceHasModifiers)
    {
      SourceFile seiFile = seiTarget.getOwningSourceFile();
      SourceFactory seiFac = seiFile.getFactory();
      // Add an annotation to the SEI class if any of the 
      // parameters are found on the SEI or if the annotation was originally 
      // on the SEI class        
      boolean hasParams = false;
      for (int i = 0; !hasParams && i < m_parameters.size(); ++i)
        hasParams = ((Parameter) m_parameters.get(i)).isFoundOnSEI();
      
      // The SEI needs the annotation when it was found there or when any parameter belongs on the
      // SEI.
      if (m_foundOnSEI || hasParams)
      {
        SourceAnnotation ann = toJava(seiFile, seiFac, true);
        if (ann != null)
          ann.addSelf(seiTarget);
      }
    }
  }
  
  /**
   * Determines if it is valid to leave this annotation on the implementation.
   * This is only valid if all of the elements where found on the implementation.
   * @return <b>true</b> if the validated elements can be left on the implementation
   */
  public boolean allParametersOnImplementation()
  {
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      if (next.isFoundOnSEI())
        return false;
    }

    return true;
  }
  
  /**
   * Determines if it is valid to leave this annotation on the SEI.
   * This is only valid if all of the elements were found on the SEI
   * @return <b>true</b> if the validated elements can be left on the SEI
   */
  public boolean allParametersOnSEI()
  {
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      if (!next.isFoundOnSEI())
        return false;
    }

    return true;
  }
  
  public void remove(SourceElement implTarget, SourceElement seiTarget)
  {
    if (implTarget instanceof SourceHasModifiers)
    {
      List existing = ((SourceHasModifiers) implTarget).getSourceAnnotations();
      // Walks backwards so that, if removing an annotation shortens the list, entries still to be
      // visited keep their indexes.
      for (int i = existing.size() - 1; i >= 0; --i)
      {
        SourceAnnotation next = (SourceAnnotation) existing.get(i);
        JavaType nextType = next.getResolvedType();
        // Annotations whose type cannot be resolved are never removed.
        if (nextType != null && nextType.getQualifiedName().equals(m_name))
          next.removeSelf();
      }
    }
    
    if (seiTarget instanceof SourceHasModifiers)
    {
      List existing = ((SourceHasModifiers) seiTarget).getSourceAnnotations();
      for (int i = existing.size() - 1; i >= 0; --i)
      {
        SourceAnnotation next = (SourceAnnotation) existing.get(i);
        if (next.getResolvedType() != null &&
            next.getResolvedType().getQualifiedName().equals(m_name))
          next.removeSelf();
      }
    }
  }
  
  public void adoptParameters(Annotation adoptFrom)
  {
    // The flags are merged, so the result is on every side that either annotation was on.
    m_foundOnSEI = m_foundOnSEI || adoptFrom.m_foundOnSEI;
    m_foundOnImpl = m_foundOnImpl || adoptFrom.m_foundOnImpl;
    
    List toAdopt = adoptFrom.getParameters();
    for (int i = 0; i < toAdopt.size(); ++i)
    {
      Parameter adopt = (Parameter) toAdopt.get(i);
      // The copy is a new Parameter object, but its value object is shared with adoptFrom.
      Parameter copy = new Parameter(adopt.m_defaultValue, adopt.m_name, adopt.m_value,
                                     adopt.m_type, adopt.m_foundOnSEI);
      boolean duplicate = false;
      for (int j = 0; !duplicate && j < m_parameters.size(); ++j)
      {
        Parameter next = (Parameter) m_parameters.get(j);
        if (next.getName().equals(copy.getName()))
        {
          duplicate = true;
          // Override default with anything else
          if (next.hasDefaultValue() && !copy.hasDefaultValue()) 
            m_parameters.set(j, copy);
        }
      }
      
      if (!duplicate)
        m_parameters.add(copy);
    }
  }
  
  private JavaClass getOwningClass(JavaElement element)
  {
    // Climbs the owner chain to the nearest JavaClass; returns null if there is none.
    while (element != null && !(element instanceof JavaClass))
    {
      element = element.getOwner();
    }
    
    return (JavaClass) element;
  }
  
  private Object convertValue(Object value)
  {
    if (value instanceof String)
    {
      // The string could be detected as 
      // "<name>"" with an extra quotation mark at the end when the string is
      // unquoted
      String literal = (String) value;
      int len = literal.length();
      // Example: the 4-character text abc" becomes abc, while a"" is kept because its
      // second-to-last character is also a quote. Strings of 2 characters or fewer are never
      // trimmed.
      if (len > 2 && literal.charAt(len - 1) == '\"' &&
         literal.charAt(len - 2) != '\"')
      {
        literal = literal.substring(0, len - 1);
      }
      
      return literal;
    }
    else if (value instanceof JavaField)
    {
      JavaField jf = (JavaField) value;
      // Example: a field A whose type is com.x.Kind becomes "com.x.Kind.A".
      return jf.getResolvedType().getQualifiedName() + "." + jf.getName();
    }
    else if (value instanceof JavaAnnotation)
    {
      // Nested annotations stay Annotation objects so they can be rendered recursively.
      return new Annotation((JavaAnnotation) value);
    }
    
    return value.toString();
  }
  
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append('@');
    sb.append(m_name);
    int num = m_parameters.size();
    if (num > 0)
    {
      sb.append('(');
      for (int i = 0; i < num; ++i)
      {
        Parameter next = (Parameter) m_parameters.get(i);
        sb.append(next.toString());
        if (i < num - 1)
          sb.append(", ");
      }
      sb.append(')');
    }
    
    return sb.toString();
  }
  
  private SourceAnnotation toJava(SourceFile file, SourceFactory factory, boolean onSEI)
  {   
    List paramExpressions = new ArrayList();
    List importList = new ArrayList();
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      // Only non-default parameters for the requested side are rendered.
      if (next.isFoundOnSEI() == onSEI && !next.hasDefaultValue())
      {
        SourceExpression expr = next.toJava(file, factory, onSEI, importList);
        if (expr != null)
          paramExpressions.add(expr);
      }
    }

    // Without parameters, the annotation is only created when forced
    
    String renderName = m_name;
    // The short name and its import are used only when no other import already claims that short
    // name.
    if (canImport(file, m_name))
    {
      renderName = JotNames.getShortClassName(m_name);
      importList.add(m_name);
    }
    
    // Imports are added only when an annotation is actually created. The result is null when
    // nothing is rendered and the annotation is not forced.
    if (!paramExpressions.isEmpty())
    {
      for (int i = 0; i < importList.size(); ++i)
        SourceUtils.addImport(file, (String) importList.get(i));
      
      return factory.createAnnotation(renderName,
                factory.createArgumentList((SourceExpression[]) paramExpressions.toArray(new SourceExpression[paramExpressions.size()])));
    }
    else if (m_forceWithoutParameters)
    {
      for (int i = 0; i < importList.size(); ++i)
        SourceUtils.addImport(file, (String) importList.get(i));
      
      return factory.createAnnotation(renderName);
    }

    return null;
  }
  
  private SourceAnnotation toNestedJava(SourceFile file, SourceFactory factory, boolean onSEI)
  {
    // A nested annotation is always written, even when it has no parameters on this side.
    boolean force = m_forceWithoutParameters;
    m_forceWithoutParameters = true;
    try
    {
      return toJava(file, factory, onSEI);
    }
    finally
    {
      m_forceWithoutParameters = force;
    }
  }
  
  /**
   * Returns true when the class is already imported or when no import shares its short name.
   * Example: with x.y.Foo imported, a.b.Foo returns false, so its full name is written.
   */
  private static boolean canImport(SourceFile file, String impClass)
  {
    Set imports = file.getSourceImportNames();
    if (imports.contains(impClass))
      return true;
    
    // Now try resolving just the short class names
    String shortImpClass = JotNames.getShortClassName(impClass);
    Iterator it = imports.iterator();
    while (it.hasNext())
    {
      String name = (String) it.next();
      if (shortImpClass.equals(JotNames.getShortClassName(name)))
        // One of the imports has already resolved the short class name
        return false;
    }
    
    return true;
  }
  
  /**
   * Determines if all of the elements have a default value. In this case, 
   * the only reason an annotation should be created is to include the use of that default value
   * @return <b>true</b> if all of the elements have a default value
   */
  boolean hasDefaultParameters()
  {
    for (int i = 0; i < m_parameters.size(); ++i)
    {
      Parameter next = (Parameter) m_parameters.get(i);
      if (!next.hasDefaultValue())
        return false;
    }

    return true;
  }
    
  /**
   * Holds name/value parameter in the Annotation object
   */
  static class Parameter
  {
    
    /**
     * A true defaultValue means no explicit value is written for this parameter.
     */
    private Parameter(boolean defaultValue, String name, Object value, int type, boolean foundOnSEI)
    { 
      m_defaultValue = defaultValue;
      m_name = name;
      m_value  = value;
      m_type = type;
      m_foundOnSEI = foundOnSEI;
    }

    private Parameter(boolean defaultValue, String name, Object value, boolean foundOnSEI)
    { 
      m_defaultValue = defaultValue;
      m_name = name;
      m_value  = value;
      m_type = PTYPE_STRING;
      m_foundOnSEI = foundOnSEI;
    }
    
    String getName()
    {
      return m_name;
    }
    
    String getStringValue()
    {
      if (m_value instanceof String)
        return (String) m_value;
      
      return null;
    }
    
    Object getValue()
    {
      return m_value;
    }
    
    boolean isFoundOnSEI()
    {
      return m_foundOnSEI;
    }
    
    boolean hasDefaultValue()
    {
      return m_defaultValue;
    }
    
    /**
     * Only STRING values are quoted, including each array element; a null value renders as "name =
     * ".
     */
    public String toString()
    {
      StringBuffer sb = new StringBuffer();
      sb.append(m_name);
      sb.append(" = ");
      if (m_value != null)
      {
        if (m_value instanceof Object[])
        {
          sb.append('{');
          Object[] arr = (Object[]) m_value;
          for (int i = 0; i < arr.length; ++i)
          {
            if (i > 0)
              sb.append(", ");
            if (m_type == PTYPE_STRING)
              sb.append('\"');
            sb.append(arr[i]);
            if (m_type == PTYPE_STRING)
              sb.append('\"');
          }
          
          sb.append('}');
        }
        else
        {
          if (m_type == PTYPE_STRING)
            sb.append('\"');
          sb.append(m_value);
          if (m_type == PTYPE_STRING)
            sb.append('\"');
        }
      }
      
      return sb.toString();
    }
    
    public boolean equals(Object obj)
    {
      if (obj instanceof Parameter)
      {
        Parameter other = (Parameter) obj;
        if (other.getName().equals(m_name))
        {
          // && binds tighter than ||: two default parameters are equal whatever their values, and
          // otherwise the values must match.
          if (other.hasDefaultValue() && m_defaultValue || ModelUtil.areEqual(other.m_value, m_value))
            return true;
          else if (other.m_value != null && other.m_value.getClass().isArray() &&
              m_value != null && m_value.getClass().isArray())
          {
            // Array values are equal when their lengths and elements match in order.
            Object[] arr = (Object[]) m_value;
            Object[] otherArr = (Object[]) other.m_value;
            if (arr.length == otherArr.length)
            {
              for (int i = 0; i < arr.length; ++i)
              {
                if (!arr[i].equals(otherArr[i]))
                  return false;
              }
              
              return true;
            }
          }
        }
      }
      
      return false;
    }
    
    public int hashCode()
    {
      StringBuffer sb = new StringBuffer();
      sb.append(m_name);
      // Default parameters hash by name only, so they agree with equals treating two
      // defaults as equal. Non-string values add the text "null".
      if (!m_defaultValue)
        sb.append(getStringValue());
      
      return sb.toString().hashCode();
    }
    
    public SourceExpression toJava(SourceFile file, 
                                   SourceFactory factory, 
                                   boolean onSEI, 
                                   List importList)
    {
      SourceExpression lhs = factory.createExpressionFromText(m_name);
      Object valueExpr = null;
      if (m_value instanceof Object[])
      {
        Object[] arr = (Object[]) m_value;
        // An empty array writes no element at all, rather than an empty {}.
        if (arr.length == 0)
          // Don't add arrays with empty elements
          return null;
        
        SourceExpression[] exprs = new SourceExpression[arr.length];
        for (int i = 0; i < arr.length; ++i)
          exprs[i] = createExpressionFromValue(arr[i], file, factory, onSEI, importList);
        
        valueExpr = factory.createArrayConstant(exprs);
      }
      else if (m_value instanceof Annotation) 
      {
        valueExpr = factory.createAnnotationExpression(((Annotation) m_value).toNestedJava(file, factory, onSEI));
      }
      else if (m_value != null) 
      {
        valueExpr = createExpressionFromValue(m_value, file, factory, onSEI, importList);
      }
      
      if (valueExpr != null)
        return factory.createAssignment(6, lhs, 
                                        (SourceExpression) valueExpr);
      
      // With no value, no element is produced and the caller drops it.
      return null;
    }
           
    private SourceExpression createExpressionFromValue(Object value, 
                                                       SourceFile file, 
                                                       SourceFactory factory,
                                                       boolean onSEI, 
                                                       List importList)
    {
      if (value instanceof Annotation)
        return factory.createAnnotationExpression(((Annotation) value).toNestedJava(file, factory, onSEI));
      else if (m_type == PTYPE_STRING)
        return factory.createExpressionFromText("\"" + value + "\"");
      else if (m_type == PTYPE_CLASS)
      {
        String className = value.toString();
        if (canImport(file, className))
        {
          importList.add(className);
          return factory.createExpressionFromText(JotNames.getShortClassName(className));
        }
        else
          return factory.createExpressionFromText(className);
      }
      else if (m_type == PTYPE_INNER_CLASS_MEMBER)
      {
        // Example: "a.b.Outer.Inner.X" imports "a.b.Outer" and renders "Outer.Inner.X". At least
        // three dot-separated parts are needed.
        String[] components = value.toString().split("\\.");
        // Just add the outer class as the import, and leave 
        // the inner class reference as is
        
        // First, resolve the import
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < components.length - 2; ++i)
        {
          if (i > 0)
            sb.append('.');
          sb.append(components[i]);
        }
        String toImport = sb.toString();
        
        // The render name is the outer class, inner class and member
        sb.setLength(0);
        for (int i = components.length - 3; i < components.length; ++i)
        {
          if (sb.length() > 0)
            sb.append('.');
          sb.append(components[i]);
        }
        
        String renderName = sb.toString();
        // If the outer class cannot be imported, the full dotted text is written instead.
        if (canImport(file, toImport))
        {
          importList.add(toImport);
          return factory.createExpressionFromText(renderName);
        }
        else
        {
          return factory.createExpressionFromText(value.toString());
        }
      }
      else
      {
        return factory.createExpressionFromText(value.toString());
      }
    }
    
    private boolean m_defaultValue;
    private String m_name;
    private Object m_value;
    private int m_type;
    private boolean m_foundOnSEI;
  }

  private class ParameterComparator implements Comparator
  {
    public ParameterComparator(List orderList)
    {
      m_orderList = orderList;
    }

    public int compare(Object first, Object second)
    {
      if (first instanceof Parameter && second instanceof Parameter)
      {
        // indexOf returns -1 for unlisted names, which is mapped to the list size so they sort
        // last. Both indexes lie between 0 and size, so the subtraction cannot overflow.
        int idx1 = m_orderList.indexOf(((Parameter) first).getName());
        int idx2 = m_orderList.indexOf(((Parameter) second).getName());
        
        if (idx1 < 0)
          idx1 = m_orderList.size();
        if (idx2 < 0)
          idx2 = m_orderList.size();
        
        return idx1 - idx2;
      }
      
      // Anything other than a Parameter compares as equal and keeps its position.
      return 0;
    }

    private List m_orderList;
  }  
  
  private boolean m_foundOnSEI;
  
  private boolean m_foundOnImpl;
  
  private boolean m_forceWithoutParameters;
  
  private String m_name;
  
  private List m_parameters;
}
