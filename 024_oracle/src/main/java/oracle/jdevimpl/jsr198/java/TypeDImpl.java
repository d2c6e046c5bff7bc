/*
 * Base for type declarations wrapping a parser JavaType. Simple queries pass straight to the
 * parser type, while related types and members are converted to declarations through the model.
 * Lookups by name scan the converted collections, and the inherited views getFields, getMethods
 * and getClasses put this type's declared members first and then append those of each type in
 * getHierarchy. Constructor and method lookups by signature share matchMethod, which compares
 * parameter types position by position and treats a null entry as a wildcard.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.ConstructorD;
import javax.ide.model.java.declaration.ExecutableD;
import javax.ide.model.java.declaration.FieldD;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.declaration.ParameterD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * @layer2
 */
abstract class TypeDImpl extends DeclarationImpl
                                  implements TypeD {
  protected TypeDImpl(
    JavaType    thing,
    JavaModelImpl model)
  {
    super(thing,model);
  }

  public abstract DeclarationKind getDeclarationKind();

  public final TypeD       getType()
  {
    // A type is its own type, so this returns the wrapper itself; final stops subclasses changing
    // that.
    return this;
  }

  public ClassD      getTypeErasure()
  {
    JavaType typeThing = (JavaType)thing;
    return (ClassD)model.elementToDecl(typeThing.getTypeErasure());
  }

  public boolean isPrimitive()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isPrimitive();
  }

  public boolean isArray()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isArray();
  }
  public boolean isInterface()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isInterface();
  }

  public String   getQualifiedName()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getQualifiedName();
  }

  public String   getDescriptor()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getDescriptor();
  }

  public String   getTypeSignature()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getTypeSignature();
  }

  public boolean   isAssignableFrom(TypeD subject)
  {
    JavaType thisType = (JavaType)thing;
    // The subject is unwrapped to its parser type with the model's static declToElement before the
    // parser makes the check.
    JavaType subjectType = (JavaType)JavaModelImpl.declToElement(subject);
    return thisType.isAssignableFrom(subjectType);
  }

  public PackageD getPackage()
  {
    JavaType typeThing = (JavaType)thing;
    // Returns null; ClassDImpl overrides this with a lookup by package name.
    return null;
  }

  public String getPackageName()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getPackageName();
  }

  public TypeD      getSuperclass()
  {
    JavaType typeThing = (JavaType)thing;
    return (TypeD)model.elementToDecl(typeThing.getSuperclass());
  }

  public Collection getInterfaces()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getInterfaces());
  }

  public Collection getHierarchy()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getHierarchy());
  }

  public Collection getDeclaredFields()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredFields());
  }

  public FieldD     getDeclaredField(String name)
  {
    // Linear scan by name; the first match wins and null means none. The name must be non-null,
    // since equals is called on it.
    for (Iterator iterator = getDeclaredFields().iterator();
         iterator.hasNext();
          /**/)
    {
      FieldD thing = (FieldD)iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }

  public Collection getDeclaredConstructors()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredConstructors());
  }

  public ConstructorD getDeclaredConstructor(TypeD[] parameters)
  {
    // Returns the first constructor whose parameters match, where a null entry matches any type.
    // The array must be non-null here, since matchMethod reads its length.
    for (Iterator iterator = getDeclaredConstructors().iterator();
         iterator.hasNext();
          /**/)
    {
      ConstructorD thing = (ConstructorD)iterator.next();
      if (matchMethod(thing,parameters))
        return thing;
    }
    return null;
  }

  public Collection getDeclaredMethods()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredMethods());
  }

  public Collection getDeclaredMethods(
    String name)
  {
    // Collects every overload with the given name in the order the model lists them; the list is
    // empty when none match.
    ArrayList list = new ArrayList();
    for (Iterator iterator = getDeclaredMethods().iterator();
         iterator.hasNext();
          /**/)
    {
      MethodD thing = (MethodD)iterator.next();
      if (name.equals(thing.getName()))
        list.add(thing);
    }
    return list;
  }

  public MethodD   getDeclaredMethod(
    String name, TypeD[]  parameters)
  {
    // Name and parameter types must both match; a null array is not replaced here, so it must be
    // non-null.
    for (Iterator iterator = getDeclaredMethods().iterator();
         iterator.hasNext();
          /**/)
    {
      MethodD thing = (MethodD)iterator.next();
      if (name.equals(thing.getName()) &&
          matchMethod(thing,parameters))
        return thing;
    }
    return null;
  }

  public Collection getDeclaredClasses()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredClasses());
  }

  public ClassD   getDeclaredClass(
    String name)
  {
    // Returns the first declared class whose getName equals the argument, or null.
    for (Iterator iterator = getDeclaredClasses().iterator();
         iterator.hasNext();
          /**/)
    {
      ClassD thing = (ClassD)iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }

  public Collection   getFields()
  {
    // This type's own fields come first, then the declared fields of each type from getHierarchy
    // in its order, so name lookups over this list find the nearer declaration first.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredFields());
    for (Iterator iterator = getHierarchy().iterator();
         iterator.hasNext();
         /**/)
    {
      TypeD type = (TypeD)iterator.next();
      list.addAll(type.getDeclaredFields());
    }
    return list;
  }

  public FieldD     getField(String name)
  {
    // Searches getFields, so a field declared here is found before an inherited one with the same
    // name.
    for (Iterator iterator = getFields().iterator();
         iterator.hasNext();
          /**/)
    {
      FieldD thing = (FieldD)iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }

  public Collection getMethods()
  {
    // Same order as getFields: declared methods first, then each hierarchy type's declared
    // methods. Overridden methods are not removed, so one name can appear several times.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredMethods());
    for (Iterator iterator = getHierarchy().iterator();
         iterator.hasNext();
         /**/)
    {
      TypeD type = (TypeD)iterator.next();
      list.addAll(type.getDeclaredMethods());
    }
    return list;
  }

  public Collection getMethods(String name)
  {
    // Filters the merged list, so overrides and the methods they override are both returned.
    ArrayList list = new ArrayList();
    for (Iterator iterator = getMethods().iterator();
         iterator.hasNext();
          /**/)
    {
      MethodD thing = (MethodD)iterator.next();
      if (name.equals(thing.getName()))
        list.add(thing);
    }
    return list;
  }

  public MethodD   getMethod(String name, TypeD[] parameters)
  {
    // A null array is treated as no parameters, so getMethod("run", null) finds a no-argument run.
    // Because getMethods lists declared methods first, a method declared here wins over a matching
    // one further up the hierarchy.
    if (parameters == null)
      parameters = TypeD.EMPTY_ARRAY;

    for (Iterator iterator = getMethods().iterator();
         iterator.hasNext();
          /**/)
    {
      MethodD thing = (MethodD)iterator.next();
      if (name.equals(thing.getName()) &&
          matchMethod(thing,parameters))
        return thing;
    }
    return null;
  }

  public Collection   getClasses()
  {
    // Declared member classes first, then those of each hierarchy type.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredClasses());
    for (Iterator iterator = getHierarchy().iterator();
         iterator.hasNext();
         /**/)
    {
      TypeD type = (TypeD)iterator.next();
      list.addAll(type.getDeclaredClasses());
    }
    return list;
  }

  public ClassD     getClass(String name)
  {
    for (Iterator iterator = getClasses().iterator();
         iterator.hasNext();
          /**/)
    {
      ClassD thing = (ClassD)iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }

  public boolean equals(Object o)
  {
    // Only another TypeDImpl can be equal; the inherited hashCode still hashes the same wrapped
    // element, so the two stay consistent.
    if (o instanceof TypeDImpl)
      return equals((TypeDImpl)o);
    else
      return false;
  }

  public boolean equals(TypeDImpl o)
  {
    JavaType underOne = (JavaType)thing;
    JavaType underTwo = (JavaType)o.thing;
    return underOne.equals(underTwo);
  }

  protected static boolean matchMethod(
    ExecutableD method,
    TypeD[]           targetTypes)
  {
    Collection parameterCollection = method.getParameters();
    // Returns false at once when the counts differ. Otherwise it walks parameters and targetTypes
    // in step: a null target skips that position, a parameter without a type fails, and any other
    // pair must be equal. Example: targets {null, String} against (int, String) match, while
    // {String} against (int, String) fails on count.
    if (targetTypes.length != parameterCollection.size())
      return false;
    Iterator parameters = parameterCollection.iterator();
    for (int p=0; parameters.hasNext(); p++)
    {
      TypeD targetType = targetTypes[p];
      ParameterD parameter = (ParameterD)parameters.next();
      if (targetType == null)
      {
        continue;
      }
      // else
      TypeD parameterType = parameter.getType();
      // A parameter whose type cannot be resolved never matches a non-null target.
      if (parameterType == null)
        return false;
      if (!targetType.equals(parameterType))
        return false;
    }
    return true;
  }

  
}
