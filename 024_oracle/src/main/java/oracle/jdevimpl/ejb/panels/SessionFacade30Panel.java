/*
 * A dialog page with two mutually exclusive radio buttons that choose whether a generated session
 * facade gets its entity manager through field injection or setter injection. onEntry selects one
 * button from the SessionFacade30Options flag in the traversable context, and onExit writes back
 * whether field injection is selected. invoke shows the panel in a packed dialog over the given
 * namespace.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.codegen.SessionFacade30Options;

/***
 * Option panel for 3.0 SFG
 */
public final class SessionFacade30Panel extends DefaultTraversablePanel implements EjbConstants
{
  private JRadioButton _fieldInjectEntityManager;
  private JRadioButton _setterInjectEntityManager;

  public static String HELP_ID = "f1_ejb_sessionfacade30options_html";

  public SessionFacade30Panel()
  {
    setLayout(new GridBagLayout());
    layoutComponents(0);
    setHelpID(getHelpId());
  }

  protected String getHelpId()
  {
    return HELP_ID;
  }

  /**
   * Takes the last row used and returns the row where it placed the group, so the call from the
   * constructor with 0 puts the titled panel at row 1.
   */
  protected int layoutComponents(int gridy)
  {
    JPanel emPanel = new JPanel(new GridBagLayout());
    emPanel.setBorder(BorderFactory.createTitledBorder(EJBArb.getString(829)));

    _fieldInjectEntityManager = new JRadioButton();
    _setterInjectEntityManager = new JRadioButton();
    ButtonGroup btnGroup = new ButtonGroup();
    btnGroup.add(_fieldInjectEntityManager);
    btnGroup.add(_setterInjectEntityManager);
    ResourceUtils.resButton(_fieldInjectEntityManager,
                            EJBArb.getString(830));
    ResourceUtils.resButton(_setterInjectEntityManager,
                            EJBArb.getString(831));

    Insets groupInsets = new Insets(5, 0, 5, 0);
    Insets buttonInsets = new Insets(5, 5, 5, 5);

    // Starts at -1 so that the pre-increment places the first button at row 0 of the inner panel.
    int y = -1;
    emPanel.add(_fieldInjectEntityManager,
                gbc(0,++y,1,1,1,0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                buttonInsets,0,0));

    emPanel.add(_setterInjectEntityManager,
                gbc(0,++y,1,1,1,0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                buttonInsets,0,0));

    add(emPanel,
        gbc(0, ++gridy, 2, 1, 0, 0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        groupInsets,0,0));

    return gridy;
  }

  public void onEntry(TraversableContext tc)
  {
    // Exactly one button is always selected on entry: setter injection whenever the stored flag is
    // false.
    if (SessionFacade30Options.getFieldInjectEntityManager(tc))
    {
      _fieldInjectEntityManager.setSelected(true);
    }
    else
    {
      _setterInjectEntityManager.setSelected(true);
    }
  }

  public void onExit(TraversableContext tc)
  {
    SessionFacade30Options.setFieldInjectEntityManager(tc, _fieldInjectEntityManager.isSelected());
  }

  public void invoke(Namespace namespace)
  {
    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), getDialogTitle(), this, namespace);
    launcher.setPackDialog(true);
    // The return value is not used here. The choice reaches the options only through onExit.
    launcher.showDialog();
  }

  private String getDialogTitle()
  {
    return EJBArb.getString(828);
  }
}
