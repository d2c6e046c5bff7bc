package oracle.toplink.utility;

import java.awt.Font;
import java.net.URL;
import java.text.Collator;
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
		stringComparator = new Comparator()
		{
			private final Collator collator = Collator.getInstance();

			public int compare(Object object1, Object object2)
			{
				String string1 = (object1 == null) ? "" : object1.toString();
				String string2 = (object2 == null) ? "" : object2.toString();
				int result = collator.compare(string1, string2);
				return (result != 0) ? result : string1.compareTo(string2);
			}
		};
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
}
