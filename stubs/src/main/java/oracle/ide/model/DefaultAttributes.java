// Stand-in for the IDE host's default element attributes: the shared set of an element that keeps no flags.
package oracle.ide.model;

public class DefaultAttributes extends Attributes
{
  /** The attributes of an element without flags. */
  public static final Attributes EMPTY_ATTRIBUTES = new DefaultAttributes();
}
