package oracle.toplink.utility;

import java.awt.Font;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * String helpers shared by the workbench and its toolkit.
 */
public final class StringUtility
{
	private static Comparator stringComparator;

private StringUtility()
{
	super();
}

/**
 * Turns a label text into the HTML a {@link oracle.toplink.uitools.LabelArea}
 * shows: the text in the label's font, the icon (when there is one) in front
 * of it, and the first occurrence of the mnemonic character underlined.
 * Text that is already HTML keeps its markup.
 */
public static String formatString(String text, int mnemonic, Font font, URL iconPath)
{
	if (text == null)
		text = "";
	String body = text;
	if (body.regionMatches(true, 0, "<html>", 0, 6))
		body = body.substring(6);
	int end = body.toLowerCase().lastIndexOf("</html>");
	if (end != -1)
		body = body.substring(0, end);

	if (mnemonic != 0)
		body = underline(body, Character.toLowerCase((char) mnemonic));

	StringBuffer html = new StringBuffer("<html><body");
	if (font != null)
	{
		html.append(" style=\"font-family: ").append(font.getFamily());
		html.append("; font-size: ").append(font.getSize()).append("pt");
		if (font.isBold())
			html.append("; font-weight: bold");
		if (font.isItalic())
			html.append("; font-style: italic");
		html.append("\"");
	}
	html.append(">");
	if (iconPath != null)
		html.append("<img src=\"").append(iconPath.toExternalForm()).append("\">&nbsp;");
	html.append(body);
	html.append("</body></html>");
	return html.toString();
}

/**
 * Underlines the first occurrence of the character outside a markup tag.
 */
private static String underline(String text, char mnemonic)
{
	boolean inTag = false;
	for (int index = 0; index < text.length(); index++)
	{
		char c = text.charAt(index);
		if (c == '<')
			inTag = true;
		else if (c == '>')
			inTag = false;
		else if (!inTag && Character.toLowerCase(c) == mnemonic)
			return text.substring(0, index) + "<u>" + c + "</u>" + text.substring(index + 1);
	}
	return text;
}

/**
 * Compares the display strings of two objects (their <code>toString</code>)
 * in the order of the default locale, ignoring case differences first.
 */
public static Comparator getStringComparator()
{
	if (stringComparator == null)
	{
		stringComparator = new StringComparator();
	}
	return stringComparator;
}

/**
 * True for null, the empty string and a string of white space only.
 */
public static boolean isEmptyString(String string)
{
	return (string == null) || (string.trim().length() == 0);
}

/**
 * Splits the string at each of the delimiter characters; empty pieces are
 * dropped.
 */
public static String[] parse(String string, String delimiters)
{
	StringTokenizer tokenizer = new StringTokenizer(string, delimiters);
	List tokens = new ArrayList();
	while (tokenizer.hasMoreTokens())
		tokens.add(tokenizer.nextToken());
	return (String[]) tokens.toArray(new String[tokens.size()]);
}

/**
 * The string with its first character in lower case.
 */
public static String uncapitalize(String string)
{
	if (string == null || string.length() == 0)
		return string;
	return Character.toLowerCase(string.charAt(0)) + string.substring(1);
}

/**
 * A name made of the prefix (and, if taken, a number after it) that is not
 * among the existing names; compared ignoring case unless told otherwise.
 */
public static String uniqueNameFor(String prefix, java.util.Collection existingNames, boolean caseSensitive)
{
	String name = prefix;
	for (int i = 1; containsName(existingNames, name, caseSensitive); i++)
		name = prefix + i;
	return name;
}

private static boolean containsName(java.util.Collection names, String name, boolean caseSensitive)
{
	for (java.util.Iterator stream = names.iterator(); stream.hasNext(); ) {
		String each = (String) stream.next();
		if (caseSensitive ? each.equals(name) : each.equalsIgnoreCase(name))
			return true;
	}
	return false;
}

/**
 * A Java name turned into a database name: words split at capitals and
 * joined with '_', in upper case ("lineItem" -> "LINE_ITEM").
 */
public static String convertToDatabaseName(String javaName)
{
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < javaName.length(); i++) {
		char c = javaName.charAt(i);
		if (Character.isUpperCase(c) && i > 0 && Character.isLowerCase(javaName.charAt(i - 1)))
			sb.append('_');
		sb.append(Character.toUpperCase(c));
	}
	return sb.toString();
}

private static String strip(String string, char ignoreCharacter)
{
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < string.length(); i++)
		if (string.charAt(i) != ignoreCharacter)
			sb.append(Character.toUpperCase(string.charAt(i)));
	return sb.toString();
}

/**
 * How well the two names match, from 0 (nothing in common) to 1 (equal,
 * ignoring case): the share of the longer name covered by the longest common
 * run of characters.
 */
public static double calculateMatchWeight(String name1, String name2)
{
	return calculateMatchWeight(name1, name2, (char) 0);
}

/**
 * As calculateMatchWeight(String, String), ignoring the character in both names.
 */
public static double calculateMatchWeight(String name1, String name2, char ignoreCharacter)
{
	String a = strip(name1, ignoreCharacter);
	String b = strip(name2, ignoreCharacter);
	int longest = Math.max(a.length(), b.length());
	if (longest == 0)
		return 0;
	int best = 0;
	for (int i = 0; i < a.length(); i++)
		for (int j = 0; j < b.length(); j++) {
			int k = 0;
			while (i + k < a.length() && j + k < b.length() && a.charAt(i + k) == b.charAt(j + k))
				k++;
			best = Math.max(best, k);
		}
	return ((double) best) / longest;
}

/**
 * The candidate that best matches the name, or null when none shares a character.
 */
public static String findHighestMatch(String name, java.util.Set candidates)
{
	return findHighestMatch(name, new java.util.Vector(candidates), (char) 0);
}

public static String findHighestMatch(String name, java.util.Collection candidates, char ignoreCharacter)
{
	String best = null;
	double bestWeight = 0;
	for (java.util.Iterator stream = candidates.iterator(); stream.hasNext(); ) {
		String candidate = (String) stream.next();
		double weight = calculateMatchWeight(name, candidate, ignoreCharacter);
		if (weight > bestWeight) {
			bestWeight = weight;
			best = candidate;
		}
	}
	return best;
}

/**
 * Whether the name holds the part, ignoring case and the character.
 */
public static boolean contains(String name, String part, char ignoreCharacter)
{
	return strip(name, ignoreCharacter).indexOf(strip(part, ignoreCharacter)) != -1;
}

/**
 * Whether one of the parts of the name (split at the character) is a
 * continuous piece of the other name, ignoring case.
 */
public static boolean containsPartContinuous(String name, String otherName, char separator)
{
	String other = otherName.toUpperCase();
	String[] parts = name.toUpperCase().split(java.util.regex.Pattern.quote(String.valueOf(separator)));
	for (int i = 0; i < parts.length; i++)
		if (parts[i].length() > 0 && other.indexOf(parts[i]) != -1)
			return true;
	return false;
}

/**
 * A database name turned into a Java class name: words split at '_' and
 * capitalized ("LINE_ITEM" -> "LineItem").
 */
public static String generateJavaClassNameFromDatabaseName(String databaseName)
{
	StringBuffer sb = new StringBuffer();
	String[] words = databaseName.toLowerCase().split("_");
	for (int i = 0; i < words.length; i++)
		if (words[i].length() > 0)
			sb.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
	return sb.toString();
}

/**
 * The string with its first character in upper case.
 */
public static String capitalize(String string)
{
	if (string == null || string.length() == 0)
		return string;
	return Character.toUpperCase(string.charAt(0)) + string.substring(1);
}

/**
 * As findHighestMatch(String, Collection, char), answering null unless the
 * best candidate shares a run of at least the given number of characters.
 */
public static String findHighestMatch(String name, java.util.Collection candidates, char ignoreCharacter, int minimumLength)
{
	String best = findHighestMatch(name, candidates, ignoreCharacter);
	if (best == null)
		return null;
	int longest = Math.max(strip(name, ignoreCharacter).length(), strip(best, ignoreCharacter).length());
	return (calculateMatchWeight(name, best, ignoreCharacter) * longest >= minimumLength) ? best : null;
}

/**
 * Whether the two strings are equal; two nulls are equal.
 */
public static boolean equals(String string1, String string2)
{
	return (string1 == null) ? (string2 == null) : string1.equals(string2);
}

/**
 * Whether the names hold the name, ignoring case.
 */
public static boolean containsIgnoreCase(java.util.Collection names, String name)
{
	return containsName(names, name, false);
}

/**
 * The qualified name of a class made from the table's name ("LINE_ITEM" in
 * package "model" -> "model.LineItem"), with a number after it when the name
 * is among the existing names (ignoring case).
 */
public static String generateUniqueJavaClassNameFromDatabaseName(String packageName, String tableName, java.util.Collection existingNames)
{
	String name = generateJavaClassNameFromDatabaseName(tableName);
	if ((packageName != null) && (packageName.length() > 0))
		name = packageName + "." + name;
	return uniqueNameFor(name, existingNames, false);
}
}
