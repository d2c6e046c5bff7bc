// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): an entity a DTD declares.
package oracle.jdeveloper.xml.dtd.grammar;

public interface Entity
{
  public String getName();

  public String getValue();

  public String getSystemId();

  public String getPublicId();

  public String getNotationName();
}
