package oracle.toplink.workbench.tools;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * File helpers: the user's temporary directory, emptied scratch directories
 * below it, recursive deletion and files found on the class path.
 */
public final class FileTools
{
	/** The user's temporary directory, as the JVM names it. */
	public static final String USER_TEMPORARY_DIRECTORY_NAME = System.getProperty("java.io.tmpdir");


	private FileTools() {
		super();
	}

	/**
	 * Delete the directory and everything below it.
	 */
	public static void deleteDirectory(File directory) {
		File[] files = directory.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		directory.delete();
	}

	/**
	 * Answer the named directory below the user's temporary directory,
	 * created if needed and emptied of anything it held.
	 */
	public static File emptyTemporaryDirectory(String name) {
		File directory = new File(USER_TEMPORARY_DIRECTORY_NAME, name);
		if (directory.exists()) {
			deleteDirectory(directory);
		}
		directory.mkdirs();
		return directory;
	}

	/**
	 * Answer the file the named class-path resource stands in.
	 */
	public static File resourceFile(String resourceName) throws URISyntaxException {
		URL url = FileTools.class.getResource(resourceName);
		if (url == null) {
			throw new IllegalArgumentException(resourceName);
		}
		return new File(url.toURI());
	}

	/** The file the URL names. */
	public static File buildFile(URL url) throws URISyntaxException {
		return new File(url.toURI());
	}

	/** The file name less its extension: "sessions.xml" gives "sessions"; a name without one stays. */
	public static String stripExtension(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return (dot == -1) ? fileName : fileName.substring(0, dot);
	}

	/**
	 * The file relative to the directory: "/src/META-INF/sessions.xml" against "/src" gives
	 * "META-INF/sessions.xml"; a file outside the directory stays as it is.
	 */
	public static File convertToRelativeFile(File file, File directory) {
		java.nio.file.Path path = file.getAbsoluteFile().toPath().normalize();
		java.nio.file.Path base = directory.getAbsoluteFile().toPath().normalize();
		return path.startsWith(base) ? new File(base.relativize(path).toString()) : file;
	}

	/** The file resolved against the directory, unless it is absolute. */
	public static File convertToAbsoluteFile(File file, File directory) {
		return file.isAbsolute() ? file : new File(directory, file.getPath());
	}
}
