package oracle.jdevimpl.audit.java;

import oracle.jdeveloper.audit.service.TypeSafeEnumeration;

/**
 * The kind of a reference type: a class or an interface. Its string form names the transforms of
 * that kind ("create-class", "remove-unused-interface").
 */
public final class ReferenceTypeType implements TypeSafeEnumeration
{
  public static final ReferenceTypeType CLASS = new ReferenceTypeType("class");

  public static final ReferenceTypeType INTERFACE = new ReferenceTypeType("interface");

  private final String name;

  private ReferenceTypeType(String name)
  {
    this.name = name;
  }

  /** The kind of that name, or null. */
  public static ReferenceTypeType valueOf(String name)
  {
    return CLASS.name.equals(name) ? CLASS : INTERFACE.name.equals(name) ? INTERFACE : null;
  }

  public String toString()
  {
    return name;
  }
}
