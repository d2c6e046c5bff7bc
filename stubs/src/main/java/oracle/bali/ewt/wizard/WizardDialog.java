// Stand-in for the IDE's wizard dialog: shows a wizard in a modal dialog until it is finished or cancelled.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JDialog;

public class WizardDialog extends JComponent
{
  private final BaseWizard wizard;
  private final Frame owner;
  private String title;
  private JDialog dialog;

  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    this.wizard = wizard;
    this.owner = owner;
  }

  public BaseWizard getWizard()
  {
    return wizard;
  }

  public void setTitle(String title)
  {
    this.title = title;
    if (dialog != null)
      dialog.setTitle(title);
  }

  public Dimension getPreferredSize()
  {
    Dimension d = wizard.getPreferredSize();
    // a size set on the wizard smaller than its pages and buttons need still shows them all
    Dimension laid = wizard.getLayout().preferredLayoutSize(wizard);
    return new Dimension(Math.max(d.width, laid.width) + 20, Math.max(d.height, laid.height) + 90);
  }

  /** Shows the wizard modally; true when the user finished it, false when cancelled or closed. */
  public boolean runDialog()
  {
    wizard.showing();
    // a welcome page to skip is passed over: the wizard opens at the page after it
    if (welcomePage != null && welcomePage.isSkipNextTime() && wizard.getSelectedPage() == welcomePage)
      wizard.nextPressed();
    // headless (tests): no window; the wizard stays open to be driven through its pages
    if (java.awt.GraphicsEnvironment.isHeadless())
    {
      if (headlessUser != null)
        headlessUser.accept(wizard);
      return wizard.isFinished();
    }
    getDialog().getContentPane().add(wizard, BorderLayout.CENTER);
    // the wizard's size, within the screen (so its buttons show)
    Dimension size = getPreferredSize();
    java.awt.Rectangle screen = dialog.getGraphicsConfiguration().getBounds();
    dialog.setSize(Math.min(size.width, screen.width), Math.min(size.height, screen.height));
    dialog.setLocationRelativeTo(owner);
    // finished as the wizard reports it here (a wizard may answer isFinished from this very result)
    final boolean[] finished = new boolean[1];
    // a wizard with no title of its own shows its page's label in the dialog's title
    if (title == null && wizard.getSelectedPage() != null)
      dialog.setTitle(wizard.getSelectedPage().getLabel());
    WizardListener closer = new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (title == null && e.getPage() != null)
          dialog.setTitle(e.getPage().getLabel());
      }

      public void wizardApplyState(WizardEvent e)
      {
      }

      public void wizardCanceled(WizardEvent e)
      {
        dialog.setVisible(false);
      }

      public void wizardFinished(WizardEvent e)
      {
        finished[0] = true;
        dialog.setVisible(false);
      }
    };
    wizard.addWizardListener(closer);
    dialog.setVisible(true);
    wizard.removeWizardListener(closer);
    return finished[0];
  }

  public void dispose()
  {
    if (dialog != null)
      dialog.dispose();
  }

  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /** Shows or hides the dialog the wizard runs in. */
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    if (dialog != null)
      dialog.setVisible(visible);
  }

  // with no display, who works the wizard's pages instead of a window (a test acting as the user); none: nobody
  private static java.util.function.Consumer<BaseWizard> headlessUser;

  public static void setHeadlessUser(java.util.function.Consumer<BaseWizard> user)
  {
    headlessUser = user;
  }

  private boolean finishPageIncluded;
  private WelcomeWizardPage welcomePage;

  /** Whether the wizard's last page is a finish page (the stand-in only records it). */
  public void setFinishPageIncluded(boolean finishPageIncluded)
  {
    this.finishPageIncluded = finishPageIncluded;
  }

  /** The welcome page the wizard opens with (unless its "skip this page next time" is set). */
  public void setWelcomeWizardPage(WelcomeWizardPage welcomePage)
  {
    this.welcomePage = welcomePage;
  }

  /** The modal dialog the wizard runs in (made on first use; none can be made headless). */
  public JDialog getDialog()
  {
    if (dialog == null)
      dialog = new JDialog(owner, title, true);
    return dialog;
  }
}
