/*
 * Marks the spots where javaType takes part through superType. A method declaration is marked when
 * superType has a method of the same name and parameter types, and a call is marked on its name
 * when it resolves to a method that superType also has. Otherwise, arguments passed to parameters
 * that accept superType are marked, as are values flowing into assignments, local initialisers and
 * returns whose target accepts superType but is not javaType or a subtype of it. Those last three
 * all go through checkAssign, and every mark except declarations uses the shared message 353.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

public class SuperAspectHighlighter extends DefaultHighlighter {

  private JavaType javaType;
  private JavaType superType;


  public SuperAspectHighlighter(HighlighPlugin plugin, JavaType javaType, JavaType superType) {
    super(plugin);
    this.javaType = javaType;
    this.superType = superType;
  }

  protected void whenEnterMethodDeclaration(SourceMethod sourceMethod) {
    String methodName = sourceMethod.getName();
    // The lookup uses the name and declared parameter types, so a declaration is marked only when
    // superType has a method with the same signature; the tooltip names superType and that method.
    JavaType[] paramTypes = Patch.getParameterTypes(sourceMethod);
    JavaMethod superMethod = superType.getMethod(methodName, paramTypes);
    if(superMethod != null) {
      SourceName sourceName = sourceMethod.getNameElement();
      String fullMethodName = Util.getFullMethodName(superMethod, false, false, false);
      String tooltip = MessageFormat.format(RefactoringArb.getString(352), superType.getQualifiedName(), fullMethodName);
      highlight(sourceName, tooltip);
    }
  }


  protected void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression) {
    JavaMethod m = sourceMethodCallExpression.getResolvedMethod();
    if(m != null) {
      JavaType[] pParamTypes = m.getParameterTypes();
      // If superType has a method with this name and parameter types, only the call name is
      // marked; otherwise the arguments are examined one by one.
      JavaMethod m2 = superType.getMethod(m.getName(), pParamTypes);
      if(m2 == null) {
        for(int i = 0; i < pParamTypes.length; i++) {
          JavaType pParamType = pParamTypes[i];
          // Each argument must pass three checks: its parameter is not Object, superType can be
          // assigned to that parameter, and the argument's resolved type is not the null type and
          // is javaType or a subtype. For example, with javaType ArrayList and superType List, a
          // call to m(Collection c) with an ArrayList argument marks that argument.
          if( ! "java.lang.Object".equals(pParamType.getQualifiedName())) {
            if(pParamType.isAssignableFrom(superType)) {
              SourceExpression arg = sourceMethodCallExpression.getArgumentAt(i);
              JavaType argType = arg.getResolvedType();
              if(argType != null) {
                String fqArgTypeName = argType.getQualifiedName();
                if( ! "null".equals(fqArgTypeName)) {
                  if(javaType.isAssignableFrom(argType)) {
                    highlightUsedAs(arg);
                  }
                }
              }
            }
          }
        }
        // Returning here keeps the call name unmarked when superType lacks the method.
        return;
      }
      SourceName sourceName = sourceMethodCallExpression.getNameElement();
      highlightUsedAs(sourceName);
    }
  }


  protected void whenEnterAssignmentExpression(SourceAssignmentExpression sourceAssignmentExpression) {
    SourceExpression assignTo = sourceAssignmentExpression.getFirstOperand();
    JavaType assignToType = assignTo.getResolvedType();
    SourceExpression assignedFrom = sourceAssignmentExpression.getSecondOperand();
    this.checkAssign(assignToType, assignedFrom);
  }


  protected void whenEnterLocalVariable(SourceLocalVariable sourceLocalVariable) {
    JavaType assignToType = sourceLocalVariable.getResolvedType();
    SourceExpression assignedFrom = sourceLocalVariable.getInitializer();
    this.checkAssign(assignToType, assignedFrom);
  }


  protected void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement) {
    // The declared return type of the enclosing method serves as the assignment target for the
    // returned value.
    SourceMethod sourceMethod = (SourceMethod) Util.getAncestorOfClass(SourceMethod.class, sourceReturnStatement);
    JavaType assignToType = sourceMethod.getReturnType();
    SourceExpression assignedFrom = sourceReturnStatement.getExpression();
    this.checkAssign(assignToType, assignedFrom);
  }

  /**
   * Marks the value only when the target accepts superType but is not javaType or a subtype of it, and the value is of
   * javaType or a subtype. For example, with javaType ArrayList and superType List, `List l = new
   * ArrayList()` is marked.
   */
  private void checkAssign(JavaType assignToType, SourceExpression assignedFrom) {
    // Either side can be absent, for example a local with no initializer or a bare return; such
    // cases mark nothing.
    if(assignToType != null && assignedFrom != null) {
      if(assignToType.isAssignableFrom(superType)) {
        if( ! javaType.isAssignableFrom(assignToType)) {
          JavaType assignedFromType = assignedFrom.getResolvedType();
          if(assignedFromType != null) {
            if(javaType.isAssignableFrom(assignedFromType)) {
              highlightUsedAs(assignedFrom);
              skipChildren();
            }
          }
        }
      }
    }
  }


  /**
   * Shared tooltip for call names, arguments and assigned values: message 353 filled with the
   * short names of javaType and superType.
   */
  private void highlightUsedAs(SourceElement sourceName) {
    String tooltip = MessageFormat.format(RefactoringArb.getString(353),
                                          javaType.getName(), superType.getName());
    highlight(sourceName, tooltip);
  }


}
