package oracle.jdevimpl.debugger.support;

/**
 * DebugFieldInfo represents a field within a class (and thus within
 * instances of that class).
 */
public interface DebugFieldInfo extends DebugHasClassInfo , DebugHasDataInfo
{
  /**
   * Bit flags OR-ed into getAccess(); test them with a mask. A public static final field gives
   * 0x01|0x08|0x10 = 0x19. 0x20 is not used for fields.
   */
  int FIELD_ACCESS_PUBLIC = 0x01;
  int FIELD_ACCESS_PRIVATE = 0x02;
  int FIELD_ACCESS_PROTECTED = 0x04;
  int FIELD_ACCESS_STATIC = 0x08;
  int FIELD_ACCESS_FINAL = 0x10;
  /**
   * Volatile and transient can be set alongside the visibility bits, e.g. private volatile =
   * 0x02|0x40 = 0x42.
   */
  int FIELD_ACCESS_VOLATILE = 0x40;
  int FIELD_ACCESS_TRANSIENT = 0x80;

  /**
   * hasExpired Test an element as to whether it is still valid.
   *
   * @returns boolean True if the element has expired, False otherwise.
   */
  boolean hasExpired();

  /**
   * getClassInfo Return the class associated with the field.
   *
   * @returns DebugClassInfo Associated class information object.
   */
  DebugClassInfo getClassInfo();

  /**
   * getDeclaringClassInfo Return the class that declares the field.
   *
   * This could be either the class associated with the field (ie. its type
   * class) or a superclass of that type (if the field has been inherited).
   *
   * @returns DebugClassInfo Declaring class information object.
   */
  DebugClassInfo getDeclaringClassInfo();

  /**
   * Indicates whether the variable is a static member of the class.
   *
   * @return true iff the variable is a static member of its class.
   */
  boolean isStatic();

  /**
   * Indicates whether the variable is a final member of the class.
   *
   * @return true iff the variable is a final member of its class.
   */
  boolean isFinal();

  /**
   * getName Return the name (possibly with visibility indicator if
   * access information only is returned to core).
   *
   * @returns java.lang.String Text labelling this field.
   */
  String getName();

  /**
   * getAccess Return visibility of field.
   *
   * @returns int Access code including access and static/final etc.
   */
  int getAccess();

  /**
   * getDataInfo Return Data information for this field.
   *
   * @return DebugDataInfo Data information associated with field.
   */
  DebugDataInfo getDataInfo();
}
