package oracle.toplink.workbench.tools;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarFile;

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

	/**
	 * The names of the classes ("java.lang.String", "a.B$C") held by the directories and
	 * jar/zip files of the class path (entries separated by File.pathSeparator). Entries that
	 * do not exist or cannot be read are skipped.
	 */
	public static Iterator classNamesForClasspath(String classpath) {
		List names = new ArrayList();
		for (StringTokenizer entries = new StringTokenizer(classpath, File.pathSeparator); entries.hasMoreTokens(); ) {
			File entry = new File(entries.nextToken());
			if (entry.isDirectory()) {
				addClassNamesFromDirectory(entry, "", names);
			} else if (entry.isFile()) {
				addClassNamesFromArchive(entry, names);
			}
		}
		return names.iterator();
	}

	private static void addClassNamesFromDirectory(File directory, String packagePrefix, List names) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].getName();
			if (files[i].isDirectory()) {
				addClassNamesFromDirectory(files[i], packagePrefix + fileName + '.', names);
			} else if (fileName.endsWith(".class")) {
				names.add(packagePrefix + fileName.substring(0, fileName.length() - ".class".length()));
			}
		}
	}

	private static void addClassNamesFromArchive(File archive, List names) {
		JarFile jarFile;
		try {
			jarFile = new JarFile(archive);
		} catch (IOException ex) {
			return;
		}
		try {
			for (Enumeration stream = jarFile.entries(); stream.hasMoreElements(); ) {
				String entryName = ((java.util.jar.JarEntry) stream.nextElement()).getName();
				if (entryName.endsWith(".class")) {
					names.add(entryName.substring(0, entryName.length() - ".class".length()).replace('/', '.'));
				}
			}
		} finally {
			try {
				jarFile.close();
			} catch (IOException ex) {
				// nothing was written
			}
		}
	}
}
