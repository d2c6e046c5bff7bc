// Stand-in for the IDE's Java source model block element (oracle.javatools.parser.java.v2.model.SourceBlockElement): what a block holds (a statement, a local variable declaration, a local class).
package oracle.javatools.parser.java.v2.model;

public interface SourceBlockElement
{
  SourceBlockElement[] EMPTY_ARRAY = new SourceBlockElement[0];
}
