// Stand-in for the IDE's source element with modifiers (oracle.javatools.parser.java.v2.model.SourceHasModifiers).
package oracle.javatools.parser.java.v2.model;

public interface SourceHasModifiers
{
  /** Its modifiers (java.lang.reflect.Modifier bits). */
  int getModifiers();

  /** Sets its modifiers (java.lang.reflect.Modifier bits). */
  void setModifiers(int modifiers);

  // adds the modifiers of mask (java.lang.reflect.Modifier bits)
  default void addModifiers(int mask)
  {
    setModifiers(getModifiers() | mask);
  }

  // removes the modifiers of mask
  default void removeModifiers(int mask)
  {
    setModifiers(getModifiers() & ~mask);
  }

  /** Its annotations in source order (a live list: adding puts an annotation into the file). */
  default java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf((SourceElement) this);
  }
}
