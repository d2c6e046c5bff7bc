package oracle.toplink.uitools;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import oracle.toplink.uitools.filechooser.OFileFilter;
import oracle.toplink.uitools.internal.UIToolsCore;

/**
 * Chooses a directory, or a file, by its path: the path is typed in an
 * editable combo box or picked in a file chooser opened by the browse
 * button. Each change of the path is reported to the action listeners.
 */
public class DirectoryChooser extends JComponent
{
	private final ComboBox comboBox;
	private final JButton browseButton;
	private FileFilter acceptFileFilter;
	private OFileFilter fileFilter;
	private boolean showFilesAndDirectories;
	private String description;
	private Icon descriptionIcon;
	private String descriptionTitle;

public DirectoryChooser()
{
	super();
	setLayout(new BorderLayout(5, 0));
	comboBox = new ComboBox();
	comboBox.setEditable(true);
	comboBox.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			fireActionPerformed();
		}
	});
	add(comboBox, BorderLayout.CENTER);
	browseButton = new JButton(UIToolsCore.getCore().getResourceBundle().getString("browse"));
	browseButton.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			browse();
		}
	});
	add(browseButton, BorderLayout.LINE_END);
}

public void addActionListener(ActionListener listener)
{
	listenerList.add(ActionListener.class, listener);
}

/**
 * Opens the file chooser on the current path and takes the path chosen.
 */
protected void browse()
{
	doBrowse();
}

/**
 * Opens the file chooser on the current path (or the parent directory when
 * there is no path yet) and takes the path chosen; true when one was taken.
 */
public boolean doBrowse()
{
	File start = getSelectedFile();
	JFileChooser fileChooser = new JFileChooser((start == null) ? parentFile : start);
	fileChooser.setFileSelectionMode(showFilesAndDirectories ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.DIRECTORIES_ONLY);
	if (fileFilter != null)
		fileChooser.setFileFilter(fileFilter);
	if (descriptionTitle != null)
		fileChooser.setDialogTitle(descriptionTitle);
	if (description != null)
		fileChooser.getAccessibleContext().setAccessibleDescription(description);
	if (fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(this)) != JFileChooser.APPROVE_OPTION)
		return false;
	File file = fileChooser.getSelectedFile();
	if ((acceptFileFilter != null) && !acceptFileFilter.accept(file))
		return false;
	setSelectedFile(file);
	return true;
}

protected void fireActionPerformed()
{
	ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
	ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "selectedItem");
	for (int i = listeners.length; --i >= 0; )
		listeners[i].actionPerformed(event);
}

/**
 * The file of the path, or null when there is no path.
 */
public File getSelectedFile()
{
	String path = getSelectedPath();
	return ((path == null) || (path.length() == 0)) ? null : new File(path);
}

public String getSelectedPath()
{
	Object item = comboBox.isEditable() ? comboBox.getEditor().getItem() : comboBox.getSelectedItem();
	return (item == null) ? null : item.toString();
}

public void setAcceptFileFilter(FileFilter acceptFileFilter)
{
	this.acceptFileFilter = acceptFileFilter;
}

public void setDescription(String description)
{
	this.description = description;
}

public void setDescriptionIcon(Icon descriptionIcon)
{
	this.descriptionIcon = descriptionIcon;
}

public void setDescriptionTitle(String descriptionTitle)
{
	this.descriptionTitle = descriptionTitle;
}

public void setEnabled(boolean enabled)
{
	super.setEnabled(enabled);
	comboBox.setEnabled(enabled);
	browseButton.setEnabled(enabled);
}

public void setFileFilter(OFileFilter fileFilter)
{
	this.fileFilter = fileFilter;
}

public void setSelectedFile(File file)
{
	setSelectedItem((file == null) ? null : file.getPath());
}

public void setSelectedFile(URL location)
{
	if (location == null)
	{
		setSelectedItem(null);
		return;
	}
	try
	{
		setSelectedFile(new File(location.toURI()));
	}
	catch (URISyntaxException e)
	{
		setSelectedItem(location.getPath());
	}
	catch (IllegalArgumentException e)
	{
		setSelectedItem(location.getPath());
	}
}

/**
 * Selects the path; a path not yet listed is added.
 */
public void setSelectedItem(Object path)
{
	if ((path != null) && !comboBox.getListModel().contains(path))
		comboBox.getListModel().add(path);
	comboBox.setSelectedItem(path);
	comboBox.getEditor().setItem(path);
}

/**
 * Whether the file chooser offers files as well as directories.
 */
public void setShowFilesAndDirectories(boolean showFilesAndDirectories)
{
	this.showFilesAndDirectories = showFilesAndDirectories;
}

/**
 * The directory the file chooser opens on while there is no path.
 */
public void setParentFile(File parentFile)
{
	this.parentFile = parentFile;
}

/**
 * The help topic of the chooser.
 */
public void setTopicID(String topicID)
{
	this.topicID = topicID;
}

/**
 * The title of the file chooser's dialog.
 */
public void setTitle(String title)
{
	setDescriptionTitle(title);
}

	private File parentFile;
	private String topicID;
}
