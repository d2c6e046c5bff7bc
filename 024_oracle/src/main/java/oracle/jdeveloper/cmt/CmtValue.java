package oracle.jdeveloper.cmt;

/**
 * One argument of a method call in an init method.
 */
public interface CmtValue
{
  /** The argument's source text. */
  String getText();

  /** The subcomponent the argument names, or null when it names none. */
  CmtSubcomponent getSubcomponent();
}
