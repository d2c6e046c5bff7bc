package oracle.jdevimpl.webapp.wizards.multisource;

import java.beans.PropertyChangeListener;

import oracle.bali.xml.model.XmlContext;

/**
 * Supplies a multi-source wizard page with the object it edits (for example the converter or
 * validator a page creates), and tells its listeners when that object changes.
 */
public interface SourceInfoProvider
{
  /** Gives the provider the document the wizard edits. */
  void setContext(XmlContext xmlContext);

  /** The wizard is closing; finished tells whether it was finished or cancelled. */
  void dispose(boolean finished);

  void addPropertyChangeListener(PropertyChangeListener pcl);

  void removePropertyChangeListener(PropertyChangeListener pcl);

  /** The panel the provider's page shows (made when the context is set). */
  javax.swing.JPanel getPanel();
}
