package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Property editor for a String-based property that opens the LocalePanel
 * dialog.
 */
public class LocaleStringPropertyEditor
  extends StringPropertyEditor
{
  /** @return true */
  public boolean supportsCustomEditor()
  {
    return true;
  }

  /** @return A LocalePanelWrapper wrapping a LocalePanel */
  public Component getCustomEditor()
  {
    LocalePanel localepanel = new LocalePanel();
    // Seeding the panel with the current text makes the dialog open on the existing locale.
    localepanel.setValue(getAsText());
    return new LocalePanelWrapper(localepanel);
  }

  /**
   * Small wrapper class that stores the LocalePanel value into this editor
   * when the dialog is closing.
   */
  private final class LocalePanelWrapper
    extends JPanel
    implements VetoableChangeListener
  {
    public LocalePanelWrapper(LocalePanel localepanel)
    {
      m_LocalePanel = localepanel;
      setLayout(new BorderLayout());
      add(localepanel, BorderLayout.CENTER);
    }

    /**
     * Only the dialog-closing event copies the panel value back. Every other event is ignored, and
     * no event is vetoed here.
     */
    public void vetoableChange(PropertyChangeEvent propertychangeevent)
                          throws PropertyVetoException
    {
      if (JEWTDialog.isDialogClosingEvent(propertychangeevent))
      {
        LocaleStringPropertyEditor.this.setAsText(m_LocalePanel.getValue());
      }
    }

    private final LocalePanel m_LocalePanel;
  }
}
