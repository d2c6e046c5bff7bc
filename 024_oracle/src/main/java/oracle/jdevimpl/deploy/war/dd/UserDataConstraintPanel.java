/*
 * Shows the three transport guarantees as one group of radio buttons. On entry it selects the one
 * the constraint holds, and on exit it writes the choice back. A button's index in _buttons is the
 * index of its value in GUARANTEES, and both methods rely on that.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdeveloper.xml.j2ee.war.UserDataConstraint;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/** A security constraint's User Data tab: the transport guarantee (NONE leaves no user-data-constraint). */
public class UserDataConstraintPanel extends TwoColumnPanel
{
  /**
   * These are the values written to the descriptor, in the same order as the buttons; index 0 is
   * the default choice.
   */
  private static final String[] GUARANTEES = { "NONE", "INTEGRAL", "CONFIDENTIAL" };

  private final JPanel _choices = new JPanel(new java.awt.GridLayout(0, 1));
  private final JRadioButton[] _buttons = {
    addRadioButton(_choices, WarArb.getString(WarArb.USER_DATA_CONSTRAINT_NONE_RADIO)),
    addRadioButton(_choices, WarArb.getString(WarArb.USER_DATA_CONSTRAINT_INTEGRAL_RADIO)),
    addRadioButton(_choices, WarArb.getString(WarArb.USER_DATA_CONSTRAINT_CONFIDENTIAL_RADIO)) };

  public UserDataConstraintPanel()
  {
    super(true);
    addWrappedLabel(WarArb.getString(WarArb.USER_DATA_CONSTRAINT_PROMPT));
    addLabeledButtonGroup(_choices, "", _buttons);
    addFill();
    setHelpID("f1_ddwebsecconstuserdata_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    UserDataConstraint data = WebAppEditor.getSecurityConstraint(tc).getUserDataConstraint();
    int selected = 0;
    // The loop starts at 1 so that NONE (index 0) stays selected when there is no
    // user-data-constraint or its value, compared ignoring case, matches neither of the others.
    for (int i = 1; i < GUARANTEES.length; i++)
      if (data != null && GUARANTEES[i].equalsIgnoreCase(data.getTransportGuarantee()))
        selected = i;
    _buttons[selected].setSelected(true);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    SecurityConstraint constraint = WebAppEditor.getSecurityConstraint(tc);
    int selected = 0;
    for (int i = 0; i < _buttons.length; i++)
      if (_buttons[i].isSelected())
        selected = i;
    // Choosing NONE never creates a user-data-constraint; an existing one keeps its element, with
    // NONE as its guarantee.
    if (selected == 0)
    {
      if (constraint.getUserDataConstraint() != null)
        constraint.getUserDataConstraint().setTransportGuarantee(GUARANTEES[0]);
    }
    else
      constraint.getOrCreateUserDataConstraint().setTransportGuarantee(GUARANTEES[selected]);
    super.onExit(tc);
  }
}
