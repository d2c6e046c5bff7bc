// Stand-in for the IDE's XML schema options: the key its settings are stored under.
package oracle.bali.xml.addin.schema;

public class SchemaOptions
{
  public static final String KEY_SETTINGS = "SchemaOptions";
}
