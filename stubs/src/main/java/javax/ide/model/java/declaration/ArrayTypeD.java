// Stand-in for the JSR-198 extension API's ArrayTypeD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;


public interface ArrayTypeD
  extends TypeD
{
  DeclarationKind getDeclarationKind();
  TypeD getComponentType();
}
