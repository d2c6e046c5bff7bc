/*
 * onEntry fills the list with the project's children of the class stored under
 * ApplyTemplateWizard.TEMPLATE_CLASS_KEY, for example the JSP wizard's JspTemplateSourceNode.
 * onExit stores the selection under SELECTED_TEMPLATE_KEY, which the regions panel and the JSP
 * wizard's text generation read afterwards.
 */
package oracle.jdevimpl.webapp.template.wizards.panels;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.template.wizards.ApplyTemplateWizard;

/**
 * The Apply Template wizard's first page: the project's templates of the page's kind (the wizard's
 * template class); the one chosen is kept as "WebApp.Template.SelectedTemplate".
 */
public class ApplyTemplateSelectionPanel extends DefaultTraversablePanel
{
  public static final String SELECTED_TEMPLATE_KEY = "WebApp.Template.SelectedTemplate";

  private final DefaultListModel _templates = new DefaultListModel();
  private final JList _list = new JList(_templates);
  private final JLabel _label = new JLabel(TemplateArb.getString(13));

  public ApplyTemplateSelectionPanel()
  {
    setLayout(new BorderLayout(0, 5));
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _label.setLabelFor(_list);
    add(_label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  /** Lists the templates (the one chosen before stays selected). */
  public void onEntry(TraversableContext context)
  {
    // Clearing first keeps re-entry from listing the templates twice.
    _templates.clear();
    Context ideContext = (Context) context.get("Context");
    Project project = ideContext == null ? null : ideContext.getProject();
    Class templateClass = (Class) context.get(ApplyTemplateWizard.TEMPLATE_CLASS_KEY);
    // Without a project or a template class, the list stays empty.
    if (project != null && templateClass != null)
      for (Iterator i = project.findChildren(templateClass); i.hasNext(); )
        _templates.addElement(i.next());
    // The same two strings serve as the error message in onExit.
    _label.setText(TemplateArb.getString(_templates.isEmpty() ? 14 : 13));
    Object selected = context.get(SELECTED_TEMPLATE_KEY);
    // An earlier choice stays selected only if it is still in the project; otherwise the first
    // template is selected.
    if (selected != null && _templates.contains(selected))
      _list.setSelectedValue(selected, true);
    else if (!_templates.isEmpty())
      _list.setSelectedIndex(0);
  }

  /** Keeps the chosen template; refuses to go on without one. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    Object selected = _list.getSelectedValue();
    // Back (direction 2) keeps the template chosen, unchecked
    if (selected == null && context.getDirection() != 2)
      throw new TraversalException(TemplateArb.getString(_templates.isEmpty() ? 14 : 13), TemplateArb.getString(60));
    // Going Back with nothing selected leaves the earlier choice in the context unchanged.
    if (selected != null)
      context.put(SELECTED_TEMPLATE_KEY, selected);
  }
}
