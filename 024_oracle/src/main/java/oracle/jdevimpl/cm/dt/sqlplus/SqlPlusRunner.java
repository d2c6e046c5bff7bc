/*
 * Starts sqlplus as an external process from a SqlPlusInfo that holds the executable path, the
 * login details and an optional script. runPlus builds an argument list from the path, a
 * "user@conn as role" login string and an optional @script argument, then logs it to the message
 * page. It then starts the process in the script's directory. When the info has no path,
 * _getPlusPath first shows a one-page dialog around SqlPlusOptionsPanel that edits a copy of the
 * stored options. The copy is written back only if the dialog is accepted, so cancelling leaves
 * the settings untouched and skips the launch.
 */
package oracle.jdevimpl.cm.dt.sqlplus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ExecUtil;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public final class SqlPlusRunner {

    private SqlPlusRunner() {}


    private static String _getPlusPath() {
        final SqlPlusOptionsPanel panel = new SqlPlusOptionsPanel();
        final JTextField pathField = panel.getPathField();
        SqlPlusOptions opts = SqlPlusUtils.getSqlPlusOptions();
        // The dialog edits this copy, so opts changes only after the dialog is accepted.
        final SqlPlusOptions copy = (SqlPlusOptions)opts.copyTo(null);
        final JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(
            Ide.getMainWindow(),
            panel,
            pathField,
            ConnectionArb.getString(ConnectionArb.SQLPLUS_LOC_DLG_TITLE),
            7);
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_sqlplus_location_html");
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent evt)
                throws PropertyVetoException {
                // On a closing event the panel validates the field into copy; a bad path shows its
                // message and vetoes the close so the user can correct it.
                if (JEWTDialog.isDialogClosingEvent(evt) ) {
                    try {
                        panel.commit(copy);
                    } catch (TraversalException ex) {
                        ex.showMessageDialog( dlg );
                        // force property to remain where it was.
                        // this is my way of "cancelling" a property change.
                        throw new PropertyVetoException("veto", evt);
                    }
                }
            }
        });
        // Listen for changes to text field to update the OK button.
        pathField.getDocument().addDocumentListener( new DocumentListener() {
            // OK is enabled only for a non-empty path. It is disabled below as the start state,
            // and load(copy) re-enables it through this listener when a stored path exists.
            private void _updateOK() {
                String txt = pathField.getText();
                dlg.setOKButtonEnabled( (txt!=null) && (txt.length()>0));
            }
            public void insertUpdate(DocumentEvent e) {_updateOK();}
            public void removeUpdate(DocumentEvent e) {_updateOK();}
            public void changedUpdate(DocumentEvent e) {_updateOK();}
        } );
        // The OK button stays disabled until a path is entered.
        dlg.setOKButtonEnabled(false);

        panel.load(copy);
        // Acceptance pushes the committed path from copy back into the shared settings, so later
        // launches find it without prompting.
        if (WizardLauncher.runDialog(dlg) ) {
            // sync
            copy.copyTo(opts);
            return opts.getSqlPlusPath();
        }
        return null;
    }


    public static void runPlus(SqlPlusInfo info) {
        String plus = info.getSQLPlusPath();
        // Only null prompts for the path; an empty string skips the prompt. A null result from the
        // dialog means it was cancelled, and nothing runs.
        if (plus == null) {
            plus = _getPlusPath();
            if (plus == null) return;
        }

        String dirName = null;
        String fName = null;

        URL script = info.getScriptName();
        if (script != null) {
            // The script's folder becomes the working directory and only its bare file name is
            // passed, so sqlplus resolves the script relative to it.
            URL workingDir = URLFileSystem.getParent(script);
            dirName = URLFileSystem.getPlatformPathName(workingDir);
            fName = URLFileSystem.getFileName(script);
        }

        String user = info.getUserName();
        String conn = info.getConnectionString();
        String role = info.getRole();

        ArrayList cmdLine = new ArrayList(7);

        // Example: "\"C:\\my dir\\sqlplus.exe\"" becomes one argument without the quotes, while
        // "sqlplus -s" splits on whitespace into "sqlplus" and "-s".
        if (plus.startsWith("\"") && plus.endsWith("\"")) {
            // quotes supported to allow embedded spaces for arg0.
            // We need arg0 to be a single argument, hence the quotes.
            cmdLine.add( plus.substring(1, plus.length()-1) );
        }
        // or several sqlplus params
        else if (plus.indexOf(" ")>-1) {
            StringTokenizer st = new StringTokenizer(plus);
            while (st.hasMoreTokens()) { 
                String tok = st.nextToken();
                cmdLine.add( tok.trim() );
            }        
        } else {
            cmdLine.add(plus);
        }
        // Example: user u, connection db and role sysdba give the single argument "u@db as
        // sysdba"; an empty connection or role drops its part.
        FastStringBuffer buf = new FastStringBuffer();
        buf.append( user );
        if (ModelUtil.hasLength(conn) )
            buf.append( '@' ).append( conn );
        if (ModelUtil.hasLength(role) )
            buf.append( " as " ).append( role );
        cmdLine.add(buf.toString());
        if (ModelUtil.hasLength(fName)) {
             // append the file name to the `@sql' stmt (which must
             // be enclosed on the $SQLPlus args)
             String s;
             // Example: "a.sql" becomes "@a.sql", while "my script.sql" becomes "\"@my
             // script.sql\"" so the @ and the name stay one argument.
             if (fName.indexOf(" ") != -1) {   // file name contains space(s):
               s = "\"@"+fName+'"';            //   -enclose whole @ in `"'
             } else {                          // file name contains no space(s):
               s = '@'+fName;                  //   -only need to add `@'
             }
             cmdLine.add(s);
        }

        String[] cmd = ExecUtil.cleanUpCommand((String[])cmdLine.toArray(new String[cmdLine.size()]));

        LogPage log = LogManager.getLogManager().getMsgPage();
        if (log != null) {
            log.log( _getLogString(cmd) );
        }

        // A null working directory makes the child inherit the IDE's current directory. The
        // started process is not kept, and a failure is only logged, and only when a message page
        // exists.
        try {
            File workingDir = 
                ModelUtil.hasLength(dirName)? new File( dirName )
                                            : null;
            Runtime.getRuntime().exec( ExecUtil.getExecCommandArray(cmd), null, workingDir );
        } catch (Exception e) {
            if (log != null) {
                log.log( e );
            }
        }

        
    }


    private static String _getLogString(String[] cmd) {
        FastStringBuffer buf = new FastStringBuffer();
        buf.append(ConnectionArb.getString(ConnectionArb.SQLPLUS_INVOKE_MSG)).append('\n');
        buf.append("  ");
        for (int i=0; i<cmd.length; i++) {
            buf.append(cmd[i]).append(' ');
        }
        buf.setLength(buf.length()-1);
        buf.append('\n');
        return buf.toString();
    }

}
