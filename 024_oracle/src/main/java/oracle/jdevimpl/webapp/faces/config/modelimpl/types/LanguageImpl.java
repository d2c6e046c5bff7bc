package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.types.Language;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * Base class of the texts that may be given per language (description, display-name, icon): the
 * language is the element's xml:lang attribute.
 */
public class LanguageImpl extends IDHolderImpl
  implements Language
{
  public LanguageImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }

  /**
   * The xml:lang attribute, or null when the element has none.
   */
  public String getLanguage()
  {
    String lang = getAttributeValue("xml:lang");
    return isEmpty(lang) ? null : lang;
  }
}
