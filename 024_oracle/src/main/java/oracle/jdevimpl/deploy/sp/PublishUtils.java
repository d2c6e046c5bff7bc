/*
 * Decides whether a parsed Java method can be published as a stored procedure, and explains why
 * when it cannot. isPublishable and whyNot apply the same checks: the method must be public and
 * static, must not be native, and every parameter type and any non-void return type must resolve
 * to a class that has a PL/SQL mapping in OracleDatatypeMappings. isPublishable stops at the first
 * failed check, while whyNot collects a localized message for each one. The class also builds
 * display names for methods and strips package qualifiers from class names.
 */
package oracle.jdevimpl.deploy.sp;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.deploy.sp.OracleDatatypeMappings;
import oracle.jdevimpl.deploy.res.SpArb;

public class PublishUtils {
  private PublishUtils() {
    super();
  }
  
  /**
   * Returns true exactly when whyNot would return an empty list.
   */
  public static boolean isPublishable(JavaMethod javaMethod) {
    int methodModifiers = javaMethod.getModifiers();
    
    /** Must be public, static, and not native. */
    if (!(Modifier.isPublic(methodModifiers) && 
          Modifier.isStatic(methodModifiers) && 
          !Modifier.isNative(methodModifiers))
    ) {
      return false;
    }
    
    JavaType[] paramTypes = javaMethod.getParameterTypes();
    for (int i=0; i < paramTypes.length; i++) {
      JavaType paramType = paramTypes[i];
      // Types that cannot be resolved have no erasure; such a method
      // cannot be given a signature, so it is not publishable.
      JavaClass paramClass = paramType.getTypeErasure();
      if (paramClass == null) return false;
      String paramClassStr = paramClass.getQualifiedName();
      if (!OracleDatatypeMappings.hasPlsqlMapping(paramClassStr)) return false;
    } // for; in parameter index
    
    JavaType returnType = javaMethod.getReturnType();
    JavaClass returnClass = returnType.getTypeErasure();
    if (returnClass == null) return false;
    String returnTypeStr = returnClass.getQualifiedName();
    // void is accepted without a mapping; any other return type needs one.
    if (!returnTypeStr.equals("void") &&
        !OracleDatatypeMappings.hasPlsqlMapping(returnTypeStr)
    ) {
      return false;
    }

    return true;
  } // isPublishable

  /**
   * Returns the localized reasons in check order: modifiers, then parameters by position, then the
   * return type; an empty list means the method is publishable.
   */
  public static List whyNot(JavaMethod javaMethod) {
    int methodModifiers = javaMethod.getModifiers();
    List reasons = new ArrayList();

    if (!Modifier.isPublic(methodModifiers))
      reasons.add(SpArb.getString(SpArb.METHOD_IS_NOT_PUBLIC));
    if (!Modifier.isStatic(methodModifiers))
      reasons.add(SpArb.getString(SpArb.METHOD_IS_NOT_STATIC));
    if (Modifier.isNative(methodModifiers))
      reasons.add(SpArb.getString(SpArb.METHOD_IS_NATIVE));

    JavaType[] paramTypes = javaMethod.getParameterTypes();
    for (int i=0; i<paramTypes.length; i++) {
      JavaType paramType = paramTypes[i];
      JavaClass paramClass = paramType.getTypeErasure();
      if (paramClass == null) {
        String reason = 
          SpArb.format(SpArb.PUBLISH_UTILS_CANNOT_RESOLVE_PARAM_TYPE, paramType.getName());
        // An unresolved type name shared by several parameters is reported only once, since its
        // message holds only the name and not the position.
        if (!reasons.contains(reason)) reasons.add(reason);
      }
      else {
        String paramClassStr = paramClass.getQualifiedName();
        if (!OracleDatatypeMappings.hasPlsqlMapping(paramClassStr)) {
          // Positions are one-based, so the first parameter is reported as 1; these messages
          // include the position, so repeats of the same type are all listed.
          reasons.add(SpArb.format(SpArb.METHOD_NO_MAPPING_FOR_PARAMETER, 
                                   new Integer(i+1), 
                                   paramClassStr)
          );
        }
      }
    } // for; in parameter index
    
    JavaType returnType = javaMethod.getReturnType();
    JavaClass returnClass = returnType.getTypeErasure();
    if (returnClass == null) {
      reasons.add(SpArb.format(SpArb.PUBLISH_UTILS_CANNOT_RESOLVE_RETURN_TYPE, returnType.getName()));
    }
    else {
      String returnTypeStr = returnClass.getQualifiedName();
      if (!returnTypeStr.equals("void") && 
          !OracleDatatypeMappings.hasPlsqlMapping(returnTypeStr)) {
        reasons.add(SpArb.format(SpArb.METHOD_NO_MAPPING_FOR_RETURN_TYPE, returnTypeStr));
      }
    }

    return reasons;
  } // whyNot
  
  /**
   * Returns the display name of the given {@link JavaMethod}.
   */
  public static String getMethodDisplayName(JavaMethod javaMethod,
                                            boolean showParamTypes,
                                            boolean showParamNames)
  {
    String name = javaMethod.getName();
    StringBuffer displayName = new StringBuffer(128);
    displayName.append(name);
    // With both flags false the bare name is returned without parentheses, e.g. "foo"; types only
    // gives "foo(String, int)", and both give "foo(String s, int n)".
    if (!showParamTypes && !showParamNames) return displayName.toString();
    displayName.append("(");

    for (Iterator params = javaMethod.getParameters().iterator(); 
         params.hasNext();
    ) {
      JavaVariable param = (JavaVariable) params.next();
      if (showParamTypes) {
        JavaType paramType = param.getResolvedType();
        JavaClass paramClass = paramType.getTypeErasure();
        String simpleClassName = 
          paramClass != null ? getSimpleClassName(paramClass) : paramType.getName();
        displayName.append(simpleClassName);
      }
      if (showParamNames) {
        if (showParamTypes) 
          displayName.append(" ");
        String paramName = param.getName();
        displayName.append(paramName);
      }
      // The separator goes only between parameters, so a method with no parameters shows "foo()".
      if (params.hasNext()) 
        displayName.append(", ");
    } // for
    
    displayName.append(")");
    return displayName.toString();
  } // getMethodDisplayName

  /**
   * Returns the class name without its package qualifier, i.e. the part after
   * the last '.'; a name without a '.' is returned as is.
   */
  public static String getSimpleClassName(JavaClass javaClass) {
    return getSimpleClassName(javaClass.getName());
  } // getSimpleClassName

  /**
   * A name ending in '.' yields an empty string, because the substring starts past the last
   * character.
   */
  public static String getSimpleClassName(String className) {
    int lastDot = className.lastIndexOf('.');
    if (lastDot < 0) return className;
    return className.substring(lastDot + 1);
  } // getSimpleClassName
} // PublishUtils
