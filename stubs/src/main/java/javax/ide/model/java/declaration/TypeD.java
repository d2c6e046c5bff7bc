// Stand-in for the JSR-198 extension API's TypeD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface TypeD
  extends Declaration
{
  TypeD[] EMPTY_ARRAY = new TypeD[0];

  DeclarationKind getDeclarationKind();
  TypeD getType();
  ClassD getTypeErasure();
  boolean isPrimitive();
  boolean isArray();
  boolean isInterface();
  String getQualifiedName();
  String getDescriptor();
  String getTypeSignature();
  boolean isAssignableFrom(TypeD subject);
  PackageD getPackage();
  String getPackageName();
  TypeD getSuperclass();
  Collection getInterfaces();
  Collection getHierarchy();
  Collection getDeclaredFields();
  FieldD getDeclaredField(String name);
  Collection getDeclaredConstructors();
  ConstructorD getDeclaredConstructor(TypeD[] parameters);
  Collection getDeclaredMethods();
  Collection getDeclaredMethods(String name);
  MethodD getDeclaredMethod(String name, TypeD[] parameters);
  Collection getDeclaredClasses();
  ClassD getDeclaredClass(String name);
  Collection getFields();
  FieldD getField(String name);
  Collection getMethods();
  Collection getMethods(String name);
  MethodD getMethod(String name, TypeD[] parameters);
  Collection getClasses();
  ClassD getClass(String name);
}
