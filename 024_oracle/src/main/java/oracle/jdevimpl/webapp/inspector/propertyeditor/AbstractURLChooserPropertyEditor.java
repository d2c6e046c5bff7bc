package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.help.HelpSystem;
import oracle.ide.net.URLChooser;

/**
 * URL Chooser Property Editor. Defers the creation of the custom editor until
 * its requested.
 * </p>
 * Class is abstract because the URLChooser to show and the handling of the
 * chosen URL when the dialog closes are to be provided by the subclasses.
 */
public abstract class AbstractURLChooserPropertyEditor
             extends StringPropertyEditor
{
  protected abstract URLChooser createURLChooser();
  protected abstract void dialogClosing(final URLChooser urlChooser)
                                       throws PropertyVetoException;
  
  public final boolean supportsCustomEditor() // implements PropertyEditor
  {
    return true;
  }
  
  /**
   * Each call creates a new chooser through createURLChooser, so no chooser state carries over
   * between edits.
   */
  public final Component getCustomEditor() // implements PropertyEditor
  {
    final URLChooserWrapper urlChooserWrapper =
                              new URLChooserWrapper(createURLChooser());
    
    // register the help system topic ...
    HelpSystem.getHelpSystem().registerTopic(urlChooserWrapper,
                                             "f1_idedurlchooserfile_html");
    return urlChooserWrapper;
  }

  private final class URLChooserWrapper
                extends JPanel
                implements VetoableChangeListener
  {
    private final URLChooser m_URLChooser;

    /**
     * Per-wrapper updateUI count and flag. They have no initializers, so the count made by the
     * updateUI call in the JPanel constructor is kept.
     */
    private boolean m_HackOn;
    private int m_NumTimes;
    
    public URLChooserWrapper(final URLChooser urlChooser)
    {
      m_URLChooser = urlChooser;
      setLayout(new BorderLayout());
      add(urlChooser, BorderLayout.CENTER);
    }
    
    /**
     * A rejected selection throws, which vetoes the close. dialogClosing runs only after the
     * chooser approves.
     */
    public void vetoableChange(final PropertyChangeEvent evt)
                         throws PropertyVetoException
    {
      if ( JEWTDialog.isDialogClosingEvent(evt) )
      {
        if ( !m_URLChooser.approveSelection() )
        {
          throw new PropertyVetoException("Selection not approved", evt);
        }
        dialogClosing(m_URLChooser);
      }
    }
    
    /**
     * Parity alternates per wrapper: the first call (from the JPanel constructor) updates, the
     * second skips.
     */
    public void updateUI()
    {
      // Only every other call updates the UI; the skipped call makes the
      // next getComponents() return no components.
      final int r = m_NumTimes%2; 

      if (r == 0)
        super.updateUI();
      else
        m_HackOn = true;
      
      ++m_NumTimes;
    }
    
    public Component[] getComponents()
    {
      // The flag is cleared here, so only the one getComponents call right after a skipped update
      // returns empty.
      if (!m_HackOn)
        return super.getComponents();
      
      m_HackOn = false;
      return new Component[0];
    }
    
  } // end of URLChooserWrapper
  
} // end AbstractURLChooserPropertyEditor
