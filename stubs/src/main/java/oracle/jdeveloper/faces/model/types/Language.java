// Stand-in for the JSF configuration model's Language: a model text with a language (xml:lang).
package oracle.jdeveloper.faces.model.types;

public interface Language
{

  /** The language of the text (its xml:lang), or null. */
  String getLanguage();
}
