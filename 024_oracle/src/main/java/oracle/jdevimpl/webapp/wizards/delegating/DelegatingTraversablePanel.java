package oracle.jdevimpl.webapp.wizards.delegating;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.WebappArb;

/**
 * The "Type" page of the "Create Page" wizard: one choice per registered wizard that takes part
 * for the project (HTML, JSP ...). The chosen wizard is kept under DELEGATING_PAGE_SUB_WIZARD_KEY
 * and sets up the values its pages and finish use.
 */
public class DelegatingTraversablePanel extends DefaultTraversablePanel
{
  public static final String DELEGATING_PAGE_SUB_WIZARD_KEY =
    "DelegatingTraversablePanel.DELEGATING_PAGE_SUB_WIZARD_KEY";

  private final List _wizards = new ArrayList();
  private final List _buttons = new ArrayList();

  public DelegatingTraversablePanel()
  {
    setLayout(new GridBagLayout());
  }

  /** Offers the wizards taking part now; the one chosen before (else the first) is selected. */
  public void onEntry(TraversableContext context)
  {
    removeAll();
    _wizards.clear();
    _buttons.clear();
    _wizards.addAll(NestedWizardManager.getNestedWizardManager().getParticipatingWizards(context));
    Insets insets = new Insets(0, 0, 5, 0);
    JTextArea text = new JTextArea(WebappArb.getString(_wizards.isEmpty() ? 35 : 34));
    text.setEditable(false);
    text.setOpaque(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    add(text, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, insets, 0, 0));
    ButtonGroup group = new ButtonGroup();
    Object chosen = context.get(DELEGATING_PAGE_SUB_WIZARD_KEY);
    for (int i = 0; i < _wizards.size(); i++)
    {
      NestedWizard wizard = (NestedWizard) _wizards.get(i);
      JRadioButton button = new JRadioButton();
      ResourceUtils.resButton(button, wizard.getNestedWizardTitle());
      button.setSelected(wizard == chosen || (i == 0 && !_wizards.contains(chosen)));
      group.add(button);
      _buttons.add(button);
      add(button, new GridBagConstraints(0, i + 1, 1, 1, 1.0, i == _wizards.size() - 1 ? 1.0 : 0.0,
                                         GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                         new Insets(0, 10, 0, 0), 0, 0));
    }
    if (_wizards.isEmpty())
      add(new JLabel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.NONE, insets, 0, 0));
  }

  /** Keeps the chosen wizard, which sets up its values; with no choice the wizard can't go on. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    for (int i = 0; i < _buttons.size(); i++)
    {
      if (((JRadioButton) _buttons.get(i)).isSelected())
      {
        NestedWizard wizard = (NestedWizard) _wizards.get(i);
        if (context.get(DELEGATING_PAGE_SUB_WIZARD_KEY) != wizard)
        {
          context.put(DELEGATING_PAGE_SUB_WIZARD_KEY, wizard);
          wizard.initNamespace(context);
        }
        return;
      }
    }
    throw new TraversalException(WebappArb.getString(WebappArb.DELEGATING_PANEL_NO_CHOICES_LABEL));
  }
}
