/*
 * Builds the wizard page for creating or editing a commandLink element, backed by a LinkPanel that
 * holds the link text. The text can live either in the element's own value attribute or in the
 * value of a nested outputText child. For an existing element the constructor picks the source,
 * the page records the choice in _mUseValueProperty, and the panel text is written back to that
 * place on deactivate and on finish. For a new element the text goes into an outputText appended
 * to the link, unless a non-blank value attribute is present when the page is activated.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.awt.Component;
import java.util.Iterator;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.LinkPanel;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;
import oracle.jdevimpl.webapp.xeditor.creators.html.HtmlBaseWebAppWizardPage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommandLinkWebAppWizardPageFactory
  extends WebAppWizardPageFactoryAdapter {
  public WebAppWizardPage createWebAppWizardPage(final XmlContext xmlContext,
                                                 final XmlKey key,
                                                 final Node parent,
                                                 final DomPosition pos,
                                                 boolean isCreating) {
    // The parent is cast to Element, and the LinkPanel gets its own IDE context derived from the
    // XML context, which must therefore be a JDevXmlContext.
    return new CommandLinkWebAppWizardPage(xmlContext, key,
                                           new LinkPanel(JDevXmlContext.createContext((JDevXmlContext)xmlContext)),
                                           (Element)parent,
                                           isCreating);
  }

  public String[] getRequestedPages() {
    return WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
  }

  private static final class CommandLinkWebAppWizardPage
    extends HtmlBaseWebAppWizardPage {
    public CommandLinkWebAppWizardPage(final XmlContext xmlContext,
                                       final XmlKey key,
                                       final LinkPanel linkPanel,
                                       final Element element,
                                       boolean isCreating) {

      super(xmlContext,
            new WebAppWizardPage.ContainingPanel(linkPanel,
                                "f1_editorhcommandlink_html"),
            element,
            JsfArb.getString(JsfArb.COMMANDLINK_TITLE));

      _mXmlKey = key;
      _mLinkPanel = linkPanel;
      _mIsCreating = isCreating;

      // When editing, a non-blank value attribute wins; otherwise the first outputText under the
      // element supplies the text and is kept for reuse in handleFinished.
      if (!isCreating) {
        // Set the value string
        String val = element.getAttributeNS(null, "value");
        if ((val == null) ||
            (val.trim().length() == 0)) {
          Iterator tags = XmlDomUtils.findNodesByTagName(xmlContext.getModel(),
                                                         "outputText",
                                                         element);
          // With no outputText found, val stays blank and the panel shows it as is.
          if (tags.hasNext()) {
            _mOutputText = (Node)tags.next();
            val = ((Element)_mOutputText).getAttributeNS(null, "value");
          }
        } else {
          _mUseValueProperty = true;
        }

        _mLinkPanel.setValue(val);
      }
    }

    public Component getInitialFocus() {
      Component c = _mLinkPanel.getInitialFocus();
      if (c != null) {
        return c;
      }

      return super.getInitialFocus();
    }

    public void activate() {
      String v = getElement().getAttributeNS(null, "value");
      // Once value mode is on it stays on; a non-blank value attribute found at activation also
      // switches it on, and the panel is refreshed from the element.
      if (_mUseValueProperty || (v != null) && (v.trim().length() > 0)) {
        _mLinkPanel.setValue(v);
        _mUseValueProperty = true;
      }
    }


    public void deactivate() {
      if (_mUseValueProperty) {
        // Only value mode writes on deactivate; outputText content is written solely in
        // handleFinished.
        getElement().setAttributeNS(null, "value", _mLinkPanel.getValue());
      }
    }

    public void handleFinished(final WizardEvent wizardEvent) {
      final Document doc = getDocument();
      final QualifiedName elementQName = _mXmlKey.getElementQName();
      final String ns = elementQName.getNamespace();

      if (_mUseValueProperty) {
        getElement().setAttributeNS(null, "value", _mLinkPanel.getValue());
      } else {

        Node outputText = _mOutputText;
        // With no existing outputText, one is created in the link's own namespace and initialised
        // by the model as a new outputText node before its value is set.
        if (outputText == null) {
          outputText = doc.createElementNS(ns, "outputText");
          getXmlContext().getModel().initializeNewNode(outputText, ImmutableXmlKey.createElementKey(ns, "outputText"));
        }

        ((Element)outputText).setAttributeNS(null, "value", _mLinkPanel.getValue());
        
        // If we are creating the component, then always append the newly
        // created outputText. If the outputText node already exists, it
        // stays where it is.
        if (_mIsCreating || _mOutputText == null) {
          getElement().appendChild(outputText);
        }
      }
    }

    private LinkPanel _mLinkPanel;
    private final XmlKey _mXmlKey;
    /**
     * First outputText found under an edited element; it stays null when creating, or when the
     * element has a value or no outputText child.
     */
    private Node _mOutputText;
    private boolean _mIsCreating;
    private boolean _mUseValueProperty;
  }
}
