/*
 * Builds its layout once, in the constructor: a header, fixed text about Finish, and a read-only
 * SQL area in a scroll pane. Each time the page is entered, onEntry reads "NewObject" and
 * "DDlGenerator" from the shared context and refills the header and the SQL area. getSQL returns
 * whatever text the area then holds, which may be an error message.
 */
package oracle.jdeveloper.cm.dt.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.db.DBException;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The last page of the database object wizards: says what Finish will do and shows the SQL that
 * creates the new object ("NewObject"), as the launcher's "DDlGenerator" makes it.
 */
public class SchemaObjectFinishPanel extends DefaultTraversablePanel {
    private final JLabel _header = new JLabel();
    private final JTextArea _ddl = new JTextArea(12, 50);

    public SchemaObjectFinishPanel() {
        super.setLayout(new BorderLayout());
        _ddl.setEditable(false);
        JPanel top = new JPanel(new BorderLayout());
        top.add(_header, BorderLayout.NORTH);
        JTextArea text = new JTextArea(CmWizardsArb.getString(CmWizardsArb.FINISH_LABEL_TOP));
        text.setEditable(false);
        text.setOpaque(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        top.add(text, BorderLayout.CENTER);
        // Every '&' is dropped from the resource text before it is shown in the label.
        top.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.FINISH_LABEL_SQL).replace("&", "")), BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(_ddl), BorderLayout.CENTER);
    }

    public String getSQL() {
        return _ddl.getText();
    }

    public void onEntry(TraversableContext tc) {
        SchemaObject obj = (SchemaObject)tc.find("NewObject");
        // onEntry needs a "NewObject" in the context; a type of "TABLE" shows as "table".
        _header.setText(CmWizardsArb.format(CmWizardsArb.FINISH_TEXT, obj.getType().toLowerCase()));
        OracleDDLGenerator gen = (OracleDDLGenerator)tc.find("DDlGenerator");
        try {
            // With no generator in the context, the SQL area is left empty.
            _ddl.setText(gen == null ? "" : gen.getCreateDDL(obj));
        } catch (DBException e) {
            // The error's message takes the place of the SQL, so getSQL returns that message.
            _ddl.setText(e.getMessage());
        }
        // Moves the caret to the start, so the scroll pane shows the top of a long text.
        _ddl.setCaretPosition(0);
    }
}
