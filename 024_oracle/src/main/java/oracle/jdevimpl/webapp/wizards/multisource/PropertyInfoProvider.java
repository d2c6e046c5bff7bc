package oracle.jdevimpl.webapp.wizards.multisource;

import oracle.bali.xml.model.XmlContext;

/**
 * Supplies a multi-source wizard page with a panel showing the properties of the object the page
 * has selected (for example a DOM node).
 */
public interface PropertyInfoProvider
{
  /** Gives the provider the document the wizard edits. */
  void setContext(XmlContext context);

  /** The panel the provider shows (made when the context is set). */
  javax.swing.JPanel getPanel();

  /** The wizard is closing; finished tells whether it was finished or cancelled. */
  void dispose(boolean finished);

  /** The object whose properties are shown. */
  void setCurrentObject(Object newObject);

  /** Ends any edit in progress; throws when the shown values are not acceptable. */
  void validate() throws Exception;
}
