package oracle.toplink.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * INTERNAL:
 * Accessor methods for the File class.
 */
public final class FileUtility {
	public static String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * These are the characters rejected by fileNameIsValid. validateFileName uses its own shorter
	 * list that leaves '*', '|' and '&' in place, so its output can still fail this check.
	 */
	private static final char[] INVALID_FILENAME_CHARACTERS = {':', '*', '|', '&', '/', '\\', ';', '?', '[', ']', '=', '+', '<', '>', '"', ','};
	/**
	 * Public and mutable; this is the default width for the shorterFileName overloads that take no
	 * length.
	 */
	public static int MAXIMUM_FILE_NAME_WIDTH = 60;

private FileUtility() {
	super();
}
	/**
	 * INTERNAL:
	 * Answer whether the passed in char is present in the passed in array of char.
	 */
	public static boolean contains(char[] array, char aCharacter) {
		int len = array.length;
		for (int i = 0; i < len; ++i) {
			if (array[i] == aCharacter) {
				return true;
			}
		}
		return false;
	}
	/**
	 * INTERNAL:
	 * Answer the File for the canonical (or, failing that, absolute) path of the
	 * passed in file, with every %20 in the path replaced by a space.
	 */
	public static File convertFile(File file) {
		try {
			// The canonical form resolves "." and ".." segments. On IOException the unresolved
			// absolute path is used instead.
			return convertFile(file.getCanonicalPath());
		} catch (IOException error) {
			return convertFile(file.getAbsolutePath());
		}
	}
	/**
	 * INTERNAL:
	 * Answer the File for the passed in name, with every %20 replaced by a space.
	 * Answer null for a null name.
	 */
	public static File convertFile(String fileName) {
		if (fileName == null)
			return null;

		int index = 0;
		StringBuffer newFileName = new StringBuffer(fileName);
		String percentTwenty = "%20";
		String space = " ";
		do {
			// Only "%20" is decoded; other escapes stay as they are. Each match shrinks the buffer
			// by two, and the next search starts at the inserted space, e.g. "my%20dir%20x"
			// becomes "my dir x".
			int newIndex = newFileName.indexOf(percentTwenty, index);
			if (newIndex != -1) {
				newFileName.replace(newIndex, (newIndex + 3), space);
			}
			// indexOf answers -1 once no "%20" remains, which ends the loop.
			index = newIndex;
		} while (index != -1);
		return new File(newFileName.toString());
	}
	/*
	 * INTERNAL:
	 * Transfer the contents of one file into another file without deleting 
	 * the original file. Throw an IOException if the source file cannot be
	 * opened, the destination file cannot be opened, or the copy fails.
	 */
	public static void copy(File sourceFile, File destinationFile) throws IOException {
		Vector exceptions = new Vector();
		FileChannel destination = null;
		FileChannel source = null;

		try {
			FileInputStream fis = new FileInputStream(sourceFile);
			source = fis.getChannel();
		} catch (FileNotFoundException e) {
			exceptions.add(e);
		}
		try {
			// The destination is opened only after the source opened, so a missing source leaves
			// the destination untouched.
			if (source != null) {
				FileOutputStream fos = new FileOutputStream(destinationFile);
				destination = fos.getChannel();
			}
		} catch (FileNotFoundException e) {
			exceptions.add(e);
		}
		if ((source != null) && (destination != null)) {
			try {
				destination.transferFrom(source, 0, source.size());
			} catch (IOException e) {
				exceptions.add(e);
			}
		}
		// Both channels are closed whatever failed before, and each close failure is collected
		// too.
		try {
			if (source != null) {
				source.close();
			}
		} catch (IOException e) {
			exceptions.add(e);
		}
		try {
			if (destination != null) {
				destination.close();
			}
		} catch (IOException e) {
			exceptions.add(e);
		}
		// Any collected failure, even a close after a complete transfer, ends in one IOException
		// with a fixed message. The collected causes are not attached.
		if (!exceptions.isEmpty()) {
			throw new IOException("Some exception were encountered while attempting to copy the file.");
		}
	}
	/*
	 * INTERNAL:
	 * Answer true if both URLs reference the same file: either URL.sameFile
	 * answers true, or the file parts of both URLs denote equal Files.
	 */
	public static boolean equals(URL url1, URL url2) {
		// The fallback compares only the path parts as Files, so URLs that differ elsewhere still
		// match on equal paths.
		if (url1.sameFile(url2)) {
			return true;
		} else {
			File f1 = new File(url1.getFile());
			File f2 = new File(url2.getFile());
			return f1.equals(f2);
		}
	}
	/**
	 * INTERNAL:
	 * Answer whether the file passed in are file within the set of files.
	 */
	public static boolean fileContained(Collection files, File file) {
		return fileContained(files.iterator(), file);
	}
	/**
	 * INTERNAL:
	 * Answer whether the file passed in are file within the set of files.
	 */
	public static boolean fileContained(Iterator files, File file) {
		// Locate the file
		while (files.hasNext()) {
			File aFile = (File) files.next();
			// This is plain File.equals, not a canonical comparison: "a/b" and "./a/b" differ.
			// Elements must be Files.
			if (aFile.equals(file)) {
				return true;
			}

		}
		return false;
	}
	/*
		 * INTERNAL:
		 * Return the file's extension.
		 */
	public static String fileExtension(File file) {
		return fileExtension(file.getName());
	}
	/*
		 * INTERNAL:
		 * Answer the file's extension. A file's extension is defined by the last occurrence of
		 * the "." character. As such there may be file's without a file extension.
		 *
		 * Answer an empty String for no file extension.
		 */
	public static String fileExtension(String fileName) {
		int dotIndex = fileName.lastIndexOf(".");

		// A dot in last position counts as no extension: "a.tar.gz" gives "gz", "name." gives "".
		if ((dotIndex != -1) && (dotIndex != (fileName.length() - 1))) {
			return fileName.substring(dotIndex + 1);
		}
		return "";
	}
	/*
	* INTERNAL:
	* Return the file's extension.
	*/
	public static String fileExtension(URL file) {
		return fileExtension(file.getFile());
	}
	/**
	 * INTERNAL:
	 * Answer whether the file name is invalid.
	 */
	public static boolean fileNameIsInvalid(String filename) {
		return !fileNameIsValid(filename);
	}
	/**
	 * INTERNAL:
	 * Answer whether the File name contains none of the invalid file name characters.
	 */
	public static boolean fileNameIsValid(String filename) {
		// An empty name is valid. A null name is not accepted, since length() is called on it.
		int len = filename.length();
		for (int i = 0; i < len; ++i) {
			char filenameChar = filename.charAt(i);
			if (contains(INVALID_FILENAME_CHARACTERS, filenameChar)) {
				return false;
			}
		}
		return true;
	}
	/**
	 * INTERNAL:
	 * Answer file name less the extension
	 */
	public static String removeExtension(String fileName) {
		// Unlike fileExtension, a trailing dot is stripped too: "name." gives "name", ".profile"
		// gives "".
		int index = fileName.lastIndexOf(".");
		if (index > -1) {
			fileName = fileName.substring(0, index);
		}
		return fileName;
	}
	/**
	 * INTERNAL:
	 * Answer the short File name based on the standard file length MAXIMUM_FILE_NAME_WIDTH.
	 */
	public static String shorterFileName(File file) {
		return shorterFileName(file, MAXIMUM_FILE_NAME_WIDTH);
	}
	/**
	 * INTERNAL:
	 * Answer the short File name based on the given maximum length shortLength.
	 */
	public static String shorterFileName(File file, int shortLength) {
		String fileSeparator = File.separator; 
		
		String absolutePath;
		try {
		    absolutePath = file.getCanonicalPath();
		} catch (java.io.IOException ioe) {
			absolutePath = file.getAbsolutePath();
		}

		// A path that already fits is returned whole.
		if (absolutePath.length() <= shortLength) {
			return absolutePath;
		}
		String[] paths = StringUtility.parse(absolutePath, fileSeparator);
		// With fewer than three segments there is no middle directory to elide.
		if (paths.length <= 1) {
			return paths[0];
		} else if (paths.length == 2) {
			return absolutePath;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(paths[0]);
		// Middle directories are inserted at insertionIndex, just after the first segment.
		// Right-side inserts push earlier ones rightward, so they fill inward from the file name;
		// left-side inserts advance the index.
		int insertionIndex = sb.length();
		sb.append(fileSeparator);
		sb.append(paths[paths.length - 1]);
		shortLength -= 4;
		// Budget and running length both drop by 4, so the test below amounts to sb.length() +
		// part + 1 <= the original shortLength. For example, at 60 a 55-char name still accepts a
		// 4-char directory.
		int currentLength = sb.length() - 4;
		int leftIndex = 1;
		int rightIndex = paths.length - 2;
		boolean canAddFromLeft = true;
		boolean canAddFromRight = true;

		// Right and left sides alternate, right first. Each side stops at its first directory that
		// does not fit, or when the indices meet.
		while (canAddFromLeft || canAddFromRight) {
			if (canAddFromRight) {
				// increment current length of the new name and add the part to right side.
				String rightDirectory = paths[rightIndex];
				int rightLength = rightDirectory.length();
				if (((currentLength + rightLength) + 1) <= shortLength) {
					sb.insert(insertionIndex, fileSeparator);
					sb.insert(insertionIndex + 1, rightDirectory);
					currentLength += (rightLength + 1);
					if (leftIndex >= --rightIndex) {
						canAddFromRight = false;
					}
				} else {
					canAddFromRight = false;
				}
			}
			if (canAddFromLeft) {
				// increment the current length of the new name and add the part to the left.
				String leftDirectory = paths[leftIndex];
				int leftLength = leftDirectory.length();
				if (((currentLength + leftLength) + 1) <= shortLength) {
					sb.insert(insertionIndex, fileSeparator);
					sb.insert(insertionIndex + 1, leftDirectory);
					insertionIndex += (leftLength + 1);
					currentLength += (leftLength + 1);
					if (++leftIndex >= rightIndex) {
						canAddFromLeft = false;
					}
				} else {
					canAddFromLeft = false;
				}
			}
		}
		// leftIndex <= rightIndex means some middle directory was left out, so a "..." segment
		// marks the gap.
		if (leftIndex <= rightIndex) {
			// Not all middle directories were added to the name.
			sb.insert(insertionIndex, fileSeparator);
			sb.insert(insertionIndex + 1, "...");
		}
		return sb.toString();
	}
	/**
	 * INTERNAL:
	 * Answer the short File name based on the standard file length MAXIMUM_FILE_NAME_WIDTH.
	 */
	public static String shorterFileName(URL file) {
		return shorterFileName(file, MAXIMUM_FILE_NAME_WIDTH);
	}
	/**
	 * INTERNAL:
	 * Answer the short File name based on the given maximum length shortLength.
	 */
	public static String shorterFileName(URL file, int shortLength) {
		File fileLocation = toFile(file);
		return shorterFileName(fileLocation, shortLength);
	}
	/*
				 * INTERNAL:
				 * Answer the File defined by the URL.
				 */
	public static File toFile(URL location) {
		return convertFile(location.getFile());
	}
	/*
	* INTERNAL:
	* Return a file that neither exists nor is contained in otherFiles, numbering the
	* passed in file's name until one is found.
	*/
	public static File uniqueFile(File file, Collection otherFiles) {
		String fileName = file.getName();
		// getParent() is null for a bare name; File(null, child) then behaves like File(child).
		String location = file.getParent();
		StringBuffer sb;
		int fileNameIndex = 1;
		// Each attempt re-checks both the disk and otherFiles. The counter goes before the last
		// dot, and each name derives from the original, e.g. "report.txt" gives "report1.txt",
		// then "report2.txt"; "notes" gives "notes1".
		while (file.exists() || fileContained(otherFiles, file)) {
			// Make up another name for the file based on the counter
			int index = fileName.lastIndexOf(".");
			String name = fileName;
			String extension = null;
			if (index > -1) {
				name = fileName.substring(0, index);
				extension = fileName.substring(index + 1, fileName.length());
			}
			sb = new StringBuffer();
			sb.append(name);
			sb.append(fileNameIndex++);
			if (index > -1) {
				sb.append(".");
				sb.append(extension);
			}
			file = new File(location, sb.toString());
		}
		return file;
	}
	/*
	* INTERNAL:
	* Return a unique file based on the String fileName.
	*/
	public static File uniqueFile(String fileName, Collection otherFiles) {
		return uniqueFile(new File(fileName), otherFiles);
	}
	/*
	* INTERNAL:
	* Return a unique File name by using the preset fileName as a starting point for supply
	* a new name. The name is unique in the list of otherFiles and the directory.
	*/
	public static String uniqueFileName(File file, Collection otherFiles) {
		return uniqueFile(file, otherFiles).getName();
	}
	/*
	* INTERNAL:
	* Return a unique File name by using the preset fileName as a starting point for supply
	* a new name. The name is unique in the list of otherFiles and the directory.
	*/
	public static String uniqueFileName(String fileName, Collection otherFiles) {
		return uniqueFileName(new File(fileName), otherFiles);
	}
	/*
	* INTERNAL:
	* Return a unique File name by using the preset fileName as a starting point for supply
	* a new name. The name is unique in the list of otherFiles and the directory.
	*/
	public static String uniqueFileName(String location, String fileName, Collection otherFiles) {
		return uniqueFileName(new File(location, fileName), otherFiles);
	}
	/**
	 * INTERNAL:
	 * Replace the invalid characters of the file name with '.'.
	 */
	public static String validateFileName(String filename) {
		// Each listed character becomes '.', e.g. "a:b/c" gives "a.b.c".
		char[] invalidChars = {':', '/', '\\', ';',	'?', '[', ']', '=',	'+', '<', '>', '"', ','};
		for (int index = 0; index < invalidChars.length; index++) {
			filename = filename.replace(invalidChars[index], '.');
		}
		return filename;
	}
}
