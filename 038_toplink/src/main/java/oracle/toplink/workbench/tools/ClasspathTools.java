package oracle.toplink.workbench.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class path helpers.
 */
public final class ClasspathTools
{
	private ClasspathTools() {
		super();
	}

	/** The URLs of the class path entries (directories or archives). */
	public static URL[] convertToURLs(String[] classpathEntries) {
		URL[] urls = new URL[classpathEntries.length];
		for (int i = 0; i < classpathEntries.length; i++) {
			try {
				urls[i] = new File(classpathEntries[i]).toURI().toURL();
			} catch (MalformedURLException ex) {
				throw new IllegalArgumentException(classpathEntries[i]);
			}
		}
		return urls;
	}
}
