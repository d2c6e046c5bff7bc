package oracle.jdevimpl.jsp.wizards.taglib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * The wizard shows the scripting variable panel in a dialog and runs ScriptingBuilder when the
 * dialog closes.
 */
public class ScriptingDlg extends Wizard implements VetoableChangeListener {
    private ScriptingPnl _panel;
    private JEWTDialog _dlg;
    private Icon _icon;
    private Context _ctx;
    /**
     * Constructor for ScriptingDlg
     */
    public ScriptingDlg() {
    }
    /**
     * String value of the Menu name
     */
    public String getShortLabel() {
        return "Add Scripting Variable";
    }
    /**
     * Method isAvailable.
     * @param context
     * @return boolean
     */
    public boolean isAvailable(Context context){
        return true;
    }
    /**
     * Invokes the "Tag Library Scripting Variable" wizard.  For now this method
     * will always return true.
     *
     * @param ctx --an oracle.ide.Context
     * @return true
     */
    public boolean invoke(Context ctx) {
        _panel = new ScriptingPnl(ctx);
        _dlg = new JEWTDialog(Ide.getMainWindow(), WizardsArb.getString(270),
                              7);
        // This registration makes dialog closing reach vetoableChange, which is where the TEI
        // class gets built.
        _dlg.addVetoableChangeListener(this);
        _dlg.setContent(_panel);

        // Kept for vetoableChange, which builds with this context after the dialog closes.
        _ctx = ctx;                      
        oracle.ide.help.HelpSystem helpSystem = HelpSystem.getHelpSystem();
        helpSystem.registerTopic((JComponent)_dlg.getContent(), "f1_jsptagaddscriptvar_html"); 
        _dlg.runDialog();

        return true;

    }

    /**
     * Method getIcon.
     * @return Icon
     */
    public Icon getIcon(){

        // The icon is loaded on first request and then reused.
        if (_icon == null)
            _icon = WizardsArb.getIcon(108);
        return _icon;
    }
    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        if (JEWTDialog.isDialogClosingEvent(evt)) {
          // The model is read from the panel at close time, so it reflects the final state of the
          // controls. The result of create() is not checked.
          ScriptingBuilder builder = new ScriptingBuilder(_ctx, _panel.getScriptingVar());
          builder.create();
        }
    }
}
