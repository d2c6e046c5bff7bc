package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.common.AbstractFormControlsCallback;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;

/**
 * Callback for dropping form controls over the HTML editor.
 *
 * @see AbstractFormControlsCallback
 */
public class FormControlsCallback extends AbstractFormControlsCallback
{
  /**
   * Gets the {@link oracle.bali.xml.metadata.XmlKey} of the form element 
   * from the HTML document model.
   * @param model the document model.
   * @return the key for the form element.
   */
  public XmlKey getFormElementKey(XmlModel model)
  {
    // The namespace comes from the model, so the key uses the same HTML namespace as the document
    // being edited.
    String namespace = 
      WebDocumentUtil.getHtmlNamespace(model);
    return ImmutableXmlKey.createElementKey(namespace, HtmlMetadataKeys.FORM_EL_NAME);
  }
}
