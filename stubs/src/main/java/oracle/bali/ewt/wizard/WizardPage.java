// Stand-in for the IDE's wizard page: its content, whether the wizard visits it, and the validators run when it is left.
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class WizardPage
{
  private final Component content;
  private final List<WizardValidateListener> validators = new ArrayList<WizardValidateListener>();
  private boolean enabled = true;

  public WizardPage(Component content)
  {
    this.content = content;
  }

  public Component getContent()
  {
    return content;
  }

  private Component initialFocus;

  /** The component that gets the focus when the page is shown. */
  public void setInitialFocus(Component c)
  {
    initialFocus = c;
  }

  /** The component to focus when the page is shown; none by default. */
  public Component getInitialFocus()
  {
    return initialFocus;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  private boolean canAdvance = true;

  /** Whether Next may leave this page. */
  public void setCanAdvance(boolean canAdvance)
  {
    boolean old = this.canAdvance;
    this.canAdvance = canAdvance;
    changes.firePropertyChange("canAdvance", old, canAdvance);
  }

  public boolean canAdvance()
  {
    return canAdvance;
  }

  public void addWizardValidateListener(WizardValidateListener l)
  {
    validators.add(l);
  }

  public void removeWizardValidateListener(WizardValidateListener l)
  {
    validators.remove(l);
  }

  /** Runs the validators on an event for this page; false when one cancelled it. */
  public boolean validatePage(Object source)
  {
    WizardEvent event = new WizardEvent(source, this);
    for (WizardValidateListener l : new ArrayList<WizardValidateListener>(validators))
    {
      l.wizardValidatePage(event);
      if (event.isCancelled())
        return false;
    }
    return true;
  }

  private String title;

  public WizardPage(Component content, String title)
  {
    this(content);
    this.title = title;
  }

  public String getTitle()
  {
    return title;
  }

  /** The page's place in its wizard, set when the wizard adds it. */
  int index;

  public int getIndex()
  {
    return index;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  private String label;

  /** The page's short label (in the dialog's title and the wizard's steps); its title when none was set. */
  public String getLabel()
  {
    return label != null ? label : getTitle();
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  private final java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);

  public void addPropertyChangeListener(java.beans.PropertyChangeListener l)
  {
    changes.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(java.beans.PropertyChangeListener l)
  {
    changes.removePropertyChangeListener(l);
  }

  private boolean canGoBack = true;

  /** Whether Back may leave this page; its listeners hear of the change. */
  public void setCanGoBack(boolean canGoBack)
  {
    boolean old = this.canGoBack;
    this.canGoBack = canGoBack;
    changes.firePropertyChange("canGoBack", old, canGoBack);
  }

  public boolean canGoBack()
  {
    return canGoBack;
  }

  /** The description assistive tools read for the page's content. */
  public void setAccessibleDescription(String description)
  {
    if (content instanceof javax.accessibility.Accessible && ((javax.accessibility.Accessible) content).getAccessibleContext() != null)
      ((javax.accessibility.Accessible) content).getAccessibleContext().setAccessibleDescription(description);
  }
}
