package oracle.toplink.uitools.filechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter accepting the directories and the files with the
 * given extension ("xml" accepts "a.xml" and "B.XML").
 */
public class OFileFilter extends FileFilter
{
	private final String extension;

public OFileFilter(String extension)
{
	super();
	this.extension = extension;
}

public boolean accept(File file)
{
	if (file.isDirectory())
		return true;
	String name = file.getName();
	int dot = name.lastIndexOf('.');
	return (dot != -1) && name.substring(dot + 1).equalsIgnoreCase(extension);
}

public String getDescription()
{
	return "*." + extension;
}
}
