// Stand-in for the IDE's XML binding library: marks a bound interface whose element is one of several choices.
package oracle.javatools.xml.bind;

public interface ChoiceType
{
  /** The id of the kind of element this is, among the kinds of the list it stands in. */
  int type();
}
