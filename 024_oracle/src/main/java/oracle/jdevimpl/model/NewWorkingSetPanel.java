package oracle.jdevimpl.model;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdevimpl.xml.DetailPanel;

public class NewWorkingSetPanel extends DetailPanel
{
    /**
     * This field's text becomes the working-set name that onExitImpl stores in the context.
     */
    private final JTextField _name = addWatchedTextField(ModelArb.getString(ModelArb.NEW_WORKING_SET_DLG_NEW_LABEL));
    public static final String NAME_KEY = "name";
    private static final String HELP_TOPIC = "f1_newworkingset_html";

    public NewWorkingSetPanel()
    {
      super(true, HELP_TOPIC);
    }
    
    protected void onEntryImpl(final TraversableContext tc, 
                               final Object data)
    {
      // There is no data to propagate to detail panels.  But there
      // must be some value put into the context for unique
      // identification when the context history is checked.
      tc.putDesignTimeObject("DetailPanel.detail-data",NAME_KEY);
      // The name is reset on each entry, so the context never carries the text of an earlier
      // visit.
      tc.put(NAME_KEY, "");
    }
    
    protected void onExitImpl(final TraversableContext tc,
                              final Object resultData)
    {
        // Code reading the name after the panel closes gets it from the context under NAME_KEY,
        // not from the field.
        tc.put(NAME_KEY, _name.getText());
    }
    
    protected String getDialogTitle()
    {
        return ModelArb.getString(ModelArb.NEW_WORKING_SET_DLG_TITLE);
    }
}
