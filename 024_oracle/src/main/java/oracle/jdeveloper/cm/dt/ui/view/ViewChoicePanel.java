// Stand-in for the database tools' view query page (its package holds no file of the code base); it stays in the 024 tree because it shows the project's query pages, which the stubs module cannot see.
package oracle.jdeveloper.cm.dt.ui.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.SQLQuery;
import oracle.jdeveloper.cm.dt.ui.sql.QueryPanel;
import oracle.jdeveloper.cm.dt.ui.sql.QuickPickObjectsPanel;

/**
 * The query page of the view wizards: the view's ("NewObject") query, built from its parts
 * (the declarative steps) or written as SQL (the manual steps). The first page of the chosen
 * steps is shown here; it edits the view's query, which it finds as "NewObject" of its own scope.
 */
public class ViewChoicePanel extends DefaultTraversablePanel implements ActionListener
{
  private final JRadioButton _declarative = new JRadioButton("Build the query from its parts");
  private final JRadioButton _manual = new JRadioButton("Write the query as SQL");
  private final JPanel _content = new JPanel(new BorderLayout());
  private Traversable _page;
  private TraversableContext _scope;
  private View _view;

  public ViewChoicePanel()
  {
    setLayout(new BorderLayout());
    ButtonGroup group = new ButtonGroup();
    group.add(_declarative);
    group.add(_manual);
    JPanel choice = new JPanel();
    choice.add(_declarative);
    choice.add(_manual);
    add(choice, BorderLayout.NORTH);
    add(_content, BorderLayout.CENTER);
    _declarative.addActionListener(this);
    _manual.addActionListener(this);
  }

  /** The steps that build the query from its parts. */
  protected Step[] getDeclarativeSteps()
  {
    return new Step[] { new Step(null, QuickPickObjectsPanel.class) };
  }

  /** The steps where the query is written as SQL. */
  protected Step[] getManualSteps()
  {
    return new Step[] { new Step(null, QueryPanel.class) };
  }

  /** Whether the query is written as SQL (else built from its parts). */
  public boolean isManual()
  {
    return _manual.isSelected();
  }

  public void onEntry(TraversableContext tc)
  {
    _view = (View) tc.find("NewObject");
    Namespace scope = new Namespace(tc);
    scope.put("NewObject", _view.getSQLQuery());
    _scope = new TraversableContext(scope);
    boolean manual = !_view.isDeclarative();
    (manual ? _manual : _declarative).setSelected(true);
    showSteps(manual);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    if (_page == null)
      return;
    // the query page is left the way the wizard goes (Back: unchecked)
    _scope.setDirection(tc.getDirection());
    _page.onExit(_scope);
    _view.setSQLQuery((SQLQuery) _scope.find("NewObject"));
  }

  public void actionPerformed(ActionEvent e)
  {
    if (_scope != null)
      showSteps(_manual.isSelected());
  }

  /** Shows the first page of the chosen steps; steps whose page can't be made leave the other. */
  private void showSteps(boolean manual)
  {
    Step[] steps = manual ? getManualSteps() : getDeclarativeSteps();
    Traversable page;
    try
    {
      page = steps[0].getTraversable();
    }
    catch (IllegalStateException e)
    {
      (manual ? _manual : _declarative).setEnabled(false);
      (manual ? _declarative : _manual).setSelected(true);
      if (manual ? _declarative.isEnabled() : _manual.isEnabled())
        showSteps(!manual);
      return;
    }
    _page = page;
    _content.removeAll();
    if (page instanceof Component)
      _content.add((Component) page, BorderLayout.CENTER);
    _content.revalidate();
    page.onEntry(_scope);
  }
}
