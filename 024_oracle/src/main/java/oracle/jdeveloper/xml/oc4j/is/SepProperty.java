package oracle.jdeveloper.xml.oc4j.is;

/**
 * A sep-property element of a server extension provider: a name and its value.
 */
public interface SepProperty
{
  String getName();

  void setName(String name);

  String getValue();

  void setValue(String value);
}
