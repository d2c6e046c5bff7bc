package oracle.jdeveloper.usage.event;

import java.net.URL;

import oracle.jdeveloper.usage.UsageQueryTask;

/**
 * A usage of a class: where, and how the class is used.
 */
public class ClassUsageEvent extends UsageEvent
{
  /** The class is imported. */
  public static final int CLASS_IMPORT = 106;
  /** The class names a package qualifier's last part (not a use of the class). */
  public static final int CLASS_QUALIFIER = 107;
  /** The class is used as a type (declarations, casts, generic arguments). */
  public static final int CLASS_TYPE_REFERENCE = 108;
  /** An instance is created (new). */
  public static final int CLASS_INSTANTIATION = 109;
  /** The class is extended or implemented. */
  public static final int CLASS_EXTENDED = 110;
  /** A static member of the class is used. */
  public static final int CLASS_STATIC_REFERENCE = 111;

  public ClassUsageEvent(UsageQueryTask source, int usageCode, URL url, int startOffset, int endOffset)
  {
    super(source, usageCode, url, startOffset, endOffset);
  }

  protected String usageCodeToString(int code)
  {
    switch (code)
    {
    case CLASS_IMPORT:
      return "CLASS_IMPORT";
    case CLASS_QUALIFIER:
      return "CLASS_QUALIFIER";
    case CLASS_TYPE_REFERENCE:
      return "CLASS_TYPE_REFERENCE";
    case CLASS_INSTANTIATION:
      return "CLASS_INSTANTIATION";
    case CLASS_EXTENDED:
      return "CLASS_EXTENDED";
    case CLASS_STATIC_REFERENCE:
      return "CLASS_STATIC_REFERENCE";
    default:
      return super.usageCodeToString(code);
    }
  }
}
