// Stand-in for the compare library's contributor: one side of a compare (its content, labels and type).
package oracle.javatools.compare;

public interface CompareContributor
{
  String getShortLabel();

  String getLongLabel();

  /** The kind of content, e.g. the file suffix. */
  String getType();
}
