/*
 * Edits one filter element of web.xml, the one WebAppEditor.getFilter finds in the traversal
 * context. onEntry copies the filter's name, class, display name and description into the fields.
 * onExit checks that a name and a class are given, writes all four values back, and then calls the
 * superclass.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/** A filter's General tab: its name and class (both required), display name and description. */
public class FilterGeneralPanel extends TwoColumnPanel
{
  /**
   * These initializers run after super(true) and before the constructor body, so the fields are
   * laid out in declaration order.
   */
  private final JTextField tfName = addLabeledTextField(WarArb.getString(WarArb.FILTER_FILTER_NAME_LABEL));
  private final JTextField tfClass = addLabeledTextField(WarArb.getString(WarArb.FILTER_FILTER_CLASS_LABEL));
  private final JTextField tfDisplayName = addLabeledTextField(WarArb.getString(WarArb.FILTER_DISPLAY_NAME_LABEL));
  private final JTextArea taDescription = addLabeledTextArea(WarArb.getString(WarArb.FILTER_DESCRIPTION_LABEL));

  public FilterGeneralPanel()
  {
    super(true);
    setHelpID("f1_ddwebfiltergeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Filter filter = WebAppEditor.getFilter(tc);
    tfName.setText(filter.getFilterName());
    tfClass.setText(filter.getFilterClass());
    tfDisplayName.setText(filter.getDisplayName());
    taDescription.setText(filter.getDescription());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Both checks run, but only the first message is thrown, so an empty name hides a missing
    // class until the name is filled in. Validation comes before any write, so a refused exit
    // leaves the filter unchanged.
    ArrayList errors = new ArrayList();
    if (getText(tfName) == null)
      errors.add(WarArb.getString(WarArb.FILTER_NO_FILTER_NAME_ERROR));
    if (getText(tfClass) == null)
      errors.add(WarArb.getString(WarArb.FILTER_NO_FILTER_CLASS_ERROR));
    if (!errors.isEmpty())
      throw new TraversalException(String.valueOf(errors.get(0)));
    Filter filter = WebAppEditor.getFilter(tc);
    filter.setFilterName(getText(tfName));
    filter.setFilterClass(getText(tfClass));
    filter.setDisplayName(getText(tfDisplayName));
    filter.setDescription(getText(taDescription));
    // The superclass exit runs only after the filter has been written.
    super.onExit(tc);
  }
}
