// Stand-in for the IDE's doc comment tag (oracle.javatools.parser.java.v2.model.doc.SourceDocTag): a block tag of a doc comment ("@param name ...") and the name it refers to.
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocTag
{
  private final String name;
  private final SourceDocReference reference;

  SourceDocTag(String name, SourceDocReference reference)
  {
    this.name = name;
    this.reference = reference;
  }

  /** True for an @param tag (its reference is the parameter's name). */
  public boolean isParameter()
  {
    return "@param".equals(name);
  }

  /** The word after the tag name, or null when there is none. */
  public SourceDocReference getReference()
  {
    return reference;
  }
}
