/*
 * Edits the five custom SQL strings of a descriptor's query manager, each in its own text area on
 * a tab. Text flows both ways: populate copies the manager's strings into the areas, and a
 * document event from any area copies that area's text back into the matching string. The position
 * in KEYS ties each tab, text area and manager property together: index 0 is insert, 1 update, 2
 * delete, 3 read object and 4 read all.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.query.MWQueryManager;

/**
 * The custom SQL page of a descriptor: the SQL its query manager uses instead of the generated
 * one to insert, update, delete, read an object and read all objects, one tab each (an empty
 * text means the generated SQL).
 */
public class DescriptorPropertiesCustomSQLPage extends DescriptorPropertiesSubpanel implements DocumentListener
{
	/**
	 * Tab label keys. Their order has to match sqlStrings and the index tests in sqlChanged.
	 */
	private static final String[] KEYS = {"insert", "update", "delete", "readObject", "readAll"};

	private MWClassDescriptor descriptor;
	/**
	 * One text area per KEYS entry, at the same index.
	 */
	private JTextArea[] sqlAreas;

	public DescriptorPropertiesCustomSQLPage()
	{
		super();
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		JTabbedPane tabbedPane = new JTabbedPane();
		sqlAreas = new JTextArea[KEYS.length];
		for (int i = 0; i < KEYS.length; i++) {
			sqlAreas[i] = new JTextArea();
			sqlAreas[i].setLineWrap(true);
			// Every area reports to this page, and sqlChanged tells them apart by comparing
			// documents.
			sqlAreas[i].getDocument().addDocumentListener(this);
			tabbedPane.addTab(resourceBundle.getString(KEYS[i]), new JScrollPane(sqlAreas[i]));
		}
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		this.add(tabbedPane, constraints);
	}

	public String getTopicID()
	{
		return "descriptor.queryManager.customSQL";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
	}

	private MWQueryManager getQueryManager()
	{
		return descriptor.getQueryManager();
	}

	public void installListeners()
	{
		// Unlike the policy pages, there is no null check here, so the descriptor has to be set
		// and has to return a query manager.
		getQueryManager().addPropertyChangeListener(this);
	}

	public void uninstallListeners()
	{
		getQueryManager().removePropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		if ( ! populating) {
			populate();
		}
	}

	private String[] sqlStrings()
	{
		MWQueryManager queryManager = getQueryManager();
		return new String[] {
			queryManager.getInsertSQLString(),
			queryManager.getUpdateSQLString(),
			queryManager.getDeleteSQLString(),
			queryManager.getReadObjectSQLString(),
			queryManager.getReadAllSQLString()
		};
	}

	public void populate()
	{
		populating = true;
		String[] sqlStrings = sqlStrings();
		for (int i = 0; i < sqlAreas.length; i++) {
			// A null string shows as an empty area, while typing into an area stores its text, so
			// an empty area may be stored as "" rather than null.
			String sql = (sqlStrings[i] == null) ? "" : sqlStrings[i];
			// Skips areas whose text is already equal, leaving those documents unchanged.
			if ( ! sql.equals(sqlAreas[i].getText())) {
				sqlAreas[i].setText(sql);
			}
		}
		populating = false;
	}

	/** The text of the area typed in goes to its SQL string. */
	private void sqlChanged(DocumentEvent e)
	{
		// Ignores edits made by populate's setText, and edits that arrive before a descriptor is
		// set.
		if (populating || descriptor == null) {
			return;
		}
		// While this flag is set, a property change from the manager does not call populate. A
		// populate at this point would call setText inside a document notification, which Swing
		// refuses.
		populating = true;
		MWQueryManager queryManager = getQueryManager();
		// Matches the event's document against each area in index order to pick which SQL string
		// to update.
		if (e.getDocument() == sqlAreas[0].getDocument()) {
			queryManager.setInsertSQLString(sqlAreas[0].getText());
		} else if (e.getDocument() == sqlAreas[1].getDocument()) {
			queryManager.setUpdateSQLString(sqlAreas[1].getText());
		} else if (e.getDocument() == sqlAreas[2].getDocument()) {
			queryManager.setDeleteSQLString(sqlAreas[2].getText());
		} else if (e.getDocument() == sqlAreas[3].getDocument()) {
			queryManager.setReadObjectSQLString(sqlAreas[3].getText());
		} else if (e.getDocument() == sqlAreas[4].getDocument()) {
			queryManager.setReadAllSQLString(sqlAreas[4].getText());
		}
		populating = false;
	}

	/**
	 * Insertions, removals and attribute changes all store the area's full current text.
	 */
	public void insertUpdate(DocumentEvent e) { sqlChanged(e); }
	public void removeUpdate(DocumentEvent e) { sqlChanged(e); }
	public void changedUpdate(DocumentEvent e) { sqlChanged(e); }
}
