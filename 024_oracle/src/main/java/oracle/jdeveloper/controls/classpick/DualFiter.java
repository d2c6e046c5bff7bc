package oracle.jdeveloper.controls.classpick;

/**
 * A filter of the class picker that tells both packages and classes apart by the name the user
 * typed.
 */
interface DualFiter
{
  /** Sets the typed name; called before either accept method. */
  void setMatchName(String matchName);

  boolean acceptPackageName(String packageName);

  boolean acceptClassName(String className, String packagePrefix);
}
