// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): a notation a DTD declares.
package oracle.jdeveloper.xml.dtd.grammar;

public interface Notation
{
  public String getName();

  public String getSystemId();

  public String getPublicId();
}
