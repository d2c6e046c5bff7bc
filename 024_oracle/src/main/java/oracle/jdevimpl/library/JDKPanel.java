/*
 * Specializes the library-list panel for J2SE definitions. One editor is created lazily and
 * reused. Creating a definition instead opens a fresh editor over an empty JDKAdapter in a
 * one-page dialog, and returns the library held by the inherited listener, or null on cancel.
 * Committing copies each editor field into a JDKModel and returns its commit result.
 */
package oracle.jdevimpl.library;

import java.util.Iterator;
import java.util.List;

import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JDKAdapter;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.library.MutableLibraryList;
import oracle.jdeveloper.model.JDKModel;

/**
 * Displays and edits J2SE libraries.
 */
public class JDKPanel extends LibrariesPanel
{
	/**
	 * Created on first use by getDetailPanel; setSplit also goes through that getter, so it works
	 * before the editor is first shown.
	 */
	private JDKEditPanel _detailPanel;

	/**
	 * Constructor for JDKPanel
	 */
	public JDKPanel()
	{
		//
		// Register the help topic ID
		//
		HelpSystem.getHelpSystem().registerTopic(this, getHelpId());
	}

	protected LibraryEditPanel getDetailPanel()
	{
		if (_detailPanel == null)
		{
			_detailPanel = new JDKEditPanel();
		}

		return _detailPanel;
	}

	protected String getDetailTitle()
	{
		return LibraryArb.getString(LibraryArb.NEW_JDK_TITLE);
	}

	/**
	 * Returns the help topic id for the J2SE panel
	 */
	public String getHelpId()
	{
		return "f1_idededitj2se_html";
	}

	/**
	 * Updates the panel based on the setting of the <code>flag</code> argument.
	 * 
	 * @param flag If the flag is false, wizard specific components are hidden.
	 */
	public void setSplit(boolean flag)
	{
		((JDKEditPanel) getDetailPanel()).setListsVisible(flag);
	}

	/**
	 * @see LibrariesPanel#commitChanges(MutableLibraryList,Library,LibraryEditPanel)
	 */
	protected Library commitChanges(MutableLibraryList pojoList, Library newLibrary, LibraryEditPanel panel) throws Exception
	{
		// A null library returns at once, so no model is built and nothing is committed.
		if (newLibrary == null)
			return newLibrary;

		//
		// Commit the changes.
		//
		JDKEditPanel jdkPanel = (JDKEditPanel)panel;
		// Every field is copied from the editor before commit(), whose result becomes the returned
		// library.
		JDKModel model = new JDKModel((JDK) newLibrary, pojoList, jdkPanel);
		model.setName(jdkPanel.getLibraryName());
		model.setClassPath(jdkPanel.getClassPath());
		model.setSourcePath(jdkPanel.getSourcePath());
		model.setDocPath(jdkPanel.getDocPath());
		model.setExecutable(jdkPanel.getExecutable());
		model.setVMs(jdkPanel.getVMs());
		model.setSDKDir(jdkPanel.getSDKDir());
		model.setJavaVersion(jdkPanel.getJavaVersion());

		return model.commit();
	}

	/**
	 * @see LibrariesPanel#createNewElement(ListWrapper[])
	 */
	protected Library createNewElement(ListWrapper[] listHolder)
	{
		// listHolder is an in/out argument: element 0 names the target list on entry and, on
		// acceptance, is overwritten with the list chosen in the dialog.
		ListWrapper list = listHolder[0];
		HashStructure hash = HashStructure.newInstance();
		Library pojo = new JDKAdapter(hash);
		JDKEditPanel panel = new JDKEditPanel();
		panel.setLibrary(pojo);
		panel.setLibraryLists(getLibraryLists());
		panel.setListsVisible(true);
		panel.setLibraryList(list);

		listener.initialize(panel, pojo);
		// The listener must be initialized with this panel and library before the dialog runs;
		// true means the dialog was accepted.
		if (OnePageWizardDialogFactory.runDialog(this, panel, panel.btnExe, getDetailTitle(),
					 7, listener))
		{
			// return the newly created library
			pojo = listener.getLibrary();
			listHolder[0] = (ListWrapper) panel.getLibraryList();
		}
		else
		{
			// On cancel the result is null and listHolder[0] keeps its original list.
			pojo = null;
		}

		return pojo;
	}

	/**
	 * @see LibrariesPanel#buildListNode(ListWrapper)
	 */
	protected LibraryListNode buildListNode(ListWrapper list)
	{
		// A null list, or one with no JDK list, yields a node with a null iterator rather than an
		// empty one.
		List elements = (list != null) ? list.getJdkList() : null;
		Iterator it = (elements != null) ? elements.iterator() : null;
		return new LibraryListNode(list, it);
	}
}
