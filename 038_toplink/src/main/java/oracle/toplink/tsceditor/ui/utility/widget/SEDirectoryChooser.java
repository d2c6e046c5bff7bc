/*
 * Wraps a DirectoryChooser so a properties page can bind a path string to a property of its model
 * object. populate reads the value through the getter and shows it. A user action reaches
 * DirectoryChooserHandler, which writes the typed path to the model, refreshes neediness and
 * re-selects the file. The page's populating flag guards this path so the handler's own writes
 * cannot retrigger it. Neediness also flags a path that File.getCanonicalPath rejects, through a
 * flag that is set only while updateNeedinessMessage runs.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URL;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Icon;

import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.DirectoryChooser;
import oracle.toplink.uitools.filechooser.OFileFilter;
import oracle.toplink.utility.Utility;

public class SEDirectoryChooser extends AbstractComponent {
    /**
     * Holds the path-check result only during updateNeedinessMessage; outside that call it is
     * false, so isNeedy falls back to the inherited rule.
     */
    private boolean customizedNeediness;
    private DirectoryChooser directoryChooser;

/**
 * SEDirectoryChooser constructor.
 * @param page oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage
 */
public SEDirectoryChooser(AbstractPropertiesPage page) 
{
	super(page);
}

public AccessibleContext getAccessibleContext() 
{
	if (accessibleContext == null) {
		accessibleContext = new AccessibleSEDirectoryChooser();
	}
	
	return accessibleContext;
}
protected DirectoryChooser getDirectoryChooser() 
{
	return directoryChooser;
}
public File getFile() 
{
	return getDirectoryChooser().getSelectedFile();
}
public String getText() 
{
	return getDirectoryChooser().getSelectedPath();
}
protected void initialize() 
{
	super.initialize();

	directoryChooser = new DirectoryChooser();
	// Registers this wrapper as the inner chooser's labelling component under Swing's labeledBy
	// client property.
	directoryChooser.putClientProperty("labeledBy", this);
	directoryChooser.addActionListener(new DirectoryChooserHandler());
	add(directoryChooser, BorderLayout.CENTER);
}
public boolean isNeedy()
{
	return customizedNeediness || super.isNeedy();
}
public void populate() 
{
	// The getter must return a String or null; any other type fails this cast with
	// ClassCastException.
	String value = (String) Utility.invokeMethod(getModelObject(), getGetMethodName());

	getDirectoryChooser().setSelectedItem(value);	
	// Neediness is re-evaluated right after the value is shown, so a stored path that cannot be
	// resolved is flagged as soon as the page loads.
	updateNeedinessMessage();	
}
protected File prepareSelectedFile()
{
	return null;
}
public void setAcceptFilter(FileFilter acceptFilter) 
{
	getDirectoryChooser().setAcceptFileFilter(acceptFilter);
}
public void setDescription(String description) 
{
	getDirectoryChooser().setDescription(description);
}
public void setDescriptionIcon(Icon descriptionIcon) 
{
	getDirectoryChooser().setDescriptionIcon(descriptionIcon);
}
public void setDescriptionTitle(String title) 
{
	getDirectoryChooser().setDescriptionTitle(title);
}
/**
 * SEDirectoryChooser setEnabled method.
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
	super.setEnabled(enabled);
	getDirectoryChooser().setEnabled(enabled);	
}
public void setFileFilter(OFileFilter fileFilter)
{
	getDirectoryChooser().setFileFilter(fileFilter);
}
/**
 * Set the selected file to the given file.
 * @param location File
 */
public void setSelectedFile(File location)
{
	getDirectoryChooser().setSelectedFile(location);
}
/**
 * Set the selected file to the given file.
 * @param location File location
 */
public void setSelectedFile(String location)
{
	// A null location becomes a null File instead of new File(null), which would throw
	// NullPointerException; the cast selects the File overload.
	if (location != null) {
		setSelectedFile(new File(location));
	}
	else {
		setSelectedFile((File) null);	
	}
}
/**
 * Set the selected file to the given URL-formatted location.
 * @param location URL location
 */
public void setSelectedFile(URL location)
{
	getDirectoryChooser().setSelectedFile(location);
}
public void setShowFilesAndDirectories(boolean showFilesAndDirectories)	
{
	getDirectoryChooser().setShowFilesAndDirectories(showFilesAndDirectories);
}
public void setText(String text) 
{
	getDirectoryChooser().setSelectedItem(text);
	updateNeedinessMessage();	
}
public void unpopulate() {}
/**
 * Marks the component as needy while the entered path cannot be
 * resolved to a canonical path.
 */
public void updateNeedinessMessage() 
{		
	String content = getText();	
	// A null path skips the check and leaves the flag false. A path the file system rejects may
	// make getCanonicalPath throw IOException, which marks the component needy.
	if (content != null) {
		try {
			new File(getText()).getCanonicalPath();			
			customizedNeediness = false;
		}
		catch (IOException exception) {
			customizedNeediness = true;
		}
	}
	
	// Any isNeedy call made during the inherited update sees the path-check result; the flag is
	// cleared right after that update.
	super.updateNeedinessMessage();
	customizedNeediness = false;
}
//========================================================
/**
 * The AccessibleSEDirectoryChooser class implements accessibility 
 * support for the directory chooser component. 
 */
protected class AccessibleSEDirectoryChooser extends AbstractComponent.AccessibleAbstractComponent 
{
	public String getAccessibleDescription() 
	{
		return super.getAccessibleDescription();
	}

	public String getAccessibleName() 
	{
		return super.getAccessibleName();
	}

	public AccessibleRole getAccessibleRole() 
	{
		// Takes the role from the inner chooser, so assistive tools see the chooser's role rather
		// than the wrapper's.
		return getDirectoryChooser().getAccessibleContext().getAccessibleRole();
	}

	protected AccessibleSEDirectoryChooser() 
	{
		super();
	}
}
//========================================================
/**
 * Posts the chosen path to the model object.
 */
private class DirectoryChooserHandler extends ActionHandler 
{
  private static Class stringClass;

	public void execute() 
	{
		// Ignores events fired while the page loads values or while this handler is writing, which
		// prevents recursive model updates.
		if (getPage().isPopulating()) {
			return;
		}
		
		getPage().setPopulating(true);
				
		// path entered   			
		String path = getText();		

        Class type = stringClass;
        if (type == null) {
            // The String class is loaded once and cached in a static field shared by all handler
            // instances.
            type = loadClass("java.lang.String");
            stringClass = type;
        }
		updateModelObject(type, path);	
		// The populating flag stays set through the neediness refresh and the file re-selection,
		// so any chooser action they trigger returns early.
		updateNeedinessMessage();

		// update explorer filename if user types filename in DirectoryChooser editor
		setSelectedFile(path);
		getPage().setPopulating(false);
	}

  static Class loadClass(String className) 
  {
    try {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
}
