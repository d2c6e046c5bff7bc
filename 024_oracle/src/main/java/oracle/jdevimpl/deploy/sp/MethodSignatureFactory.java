/*
 * Builds a MethodSignature that describes how a parsed Java method would be exposed as a PL/SQL
 * routine. The Java class and method names are copied, and the PL/SQL method name starts out equal
 * to the Java name. The return type and each parameter type are mapped to their default PL/SQL
 * datatype through OracleDatatypeMappings. Each parameter gets a generated name made of a
 * localized one-character prefix and its one-based position.
 */
package oracle.jdevimpl.deploy.sp;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.OracleDatatypeMappings;
import oracle.jdeveloper.deploy.sp.PlsqlDatatype;
import oracle.jdeveloper.deploy.sp.PlsqlParameter;
import oracle.jdevimpl.deploy.res.SpArb;

public final class MethodSignatureFactory {
  private MethodSignatureFactory() {
    super();
  }
  
  /**
   * Returns null for a null method; otherwise every field of the signature is filled from the
   * parsed method.
   */
  public static final MethodSignature fromJotMethod(JavaMethod javaMethod) {
    if (javaMethod == null) {
      return null;
    }
    MethodSignature methodSignature = new MethodSignature();
    
    methodSignature.setJavaClassName(javaMethod.getOwningClass().getName());
    String jotMethodName = javaMethod.getName();
    methodSignature.setJavaMethodName(jotMethodName);
    methodSignature.setPlsqlMethodName(jotMethodName);
    
    String returnType = javaMethod.getReturnType().getQualifiedName();
    // A void method keeps a null Java return type and gets no PL/SQL return type;
    // MethodSignaturePanel treats a null or empty Java return type as void and hides its
    // return-type controls.
    if (returnType.equals("void")) {
      methodSignature.setJavaReturnType(null/*ifVoid*/);
    }
    else {
      methodSignature.setJavaReturnType(returnType);
      String plsqlReturnType = OracleDatatypeMappings.getDefaultPlsqlMapping(returnType);
      methodSignature.setPlsqlReturnType(plsqlReturnType);
    }
    
    JavaType[] paramTypes = javaMethod.getParameterTypes();
    int paramTypesLen = paramTypes.length;
    String[] javaParamClassStrs = new String[paramTypesLen];
    methodSignature.setJavaParamTypes(javaParamClassStrs);
    PlsqlParameter[] plsqlParameters = new PlsqlParameter[paramTypesLen];
    for (int i=0; i < paramTypesLen; i++) {
      // Parameter types are recorded by their erasure:
      JavaClass javaParamClass = paramTypes[i].getTypeErasure();
      String javaParamClassStr = javaParamClass.getQualifiedName();
      javaParamClassStrs[i] = javaParamClassStr;
      PlsqlParameter plsqlParameter = new PlsqlParameter();
      // For example, the third parameter (i = 2) is named with the prefix followed by "3".
      plsqlParameter.setParameterName(SpArb.getString(SpArb.SINGLE_CHARACTER_ABBREVIATION_FOR_PARAMETER) + (i+1));
      PlsqlDatatype plsqlDatatype = 
        new PlsqlDatatype(OracleDatatypeMappings.getDefaultPlsqlMapping(javaParamClassStr));
      plsqlParameter.setPlsqlDatatype(plsqlDatatype);
      plsqlParameters[i] = plsqlParameter;
    } // for; in parameter index
    methodSignature.setPlsqlParameters(plsqlParameters);

    return methodSignature;
  } // fromJotMethod
}
