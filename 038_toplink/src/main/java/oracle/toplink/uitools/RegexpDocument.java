package oracle.toplink.uitools;

import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * A text document that accepts an edit only while the whole text still
 * matches its regular expression; an edit that would break it is refused
 * (with a beep). The expression is one of the types below or a pattern of
 * the caller's ({@link #CUSTOM}).
 */
public class RegexpDocument extends PlainDocument
{
	/** Any text. */
	public static final int STRING = 0;
	/** An integer, possibly negative. */
	public static final int INTEGER = 1;
	/** A file name: no path separators or characters file systems refuse. */
	public static final int FILE_NAME = 2;
	/** A fully qualified Java class name, while being typed. */
	public static final int JAVA_CLASS_NAME = 3;
	/** A positive integer. */
	public static final int POSITIVE_INTEGER = 4;
	/** A decimal number, possibly negative. */
	public static final int DOUBLE = 5;
	/** A Java identifier (a field or method name). */
	public static final int JAVA_IDENTIFIER = 6;
	/** The pattern given by the caller. */
	public static final int CUSTOM = 14;
	/** A file or directory path. */
	public static final int PATH = 17;

	private static final String IDENTIFIER = "[\\p{javaJavaIdentifierStart}][\\p{javaJavaIdentifierPart}]*";

	private int regularExpressionType;
	private Pattern regularExpression;
	private JTextComponent textComponent;

public RegexpDocument()
{
	this(STRING);
}

public RegexpDocument(int regularExpressionType)
{
	super();
	setRegularExpressionType(regularExpressionType);
}

public RegexpDocument(JTextComponent textComponent)
{
	this(STRING);
	setTextComponent(textComponent);
}

public RegexpDocument(Pattern regularExpression)
{
	super();
	setRegularExpression(CUSTOM, regularExpression);
}

public static Pattern createRegularExpression(String regularExpression)
{
	return Pattern.compile(regularExpression);
}

/**
 * The pattern of one of the expression types.
 */
public static Pattern getRegularExpression(int regularExpressionType)
{
	switch (regularExpressionType)
	{
		case INTEGER:
			return createRegularExpression("-?[0-9]*");
		case FILE_NAME:
			return createRegularExpression("[^\\\\/:*?\"<>|]*");
		case JAVA_CLASS_NAME:
			return createRegularExpression("(" + IDENTIFIER + "(\\." + IDENTIFIER + ")*\\.?)?");
		case POSITIVE_INTEGER:
			return createRegularExpression("[0-9]*");
		case DOUBLE:
			return createRegularExpression("-?[0-9]*\\.?[0-9]*");
		case JAVA_IDENTIFIER:
			return createRegularExpression("(" + IDENTIFIER + ")?");
		default:
			return createRegularExpression("(?s).*");
	}
}

public Pattern getRegularExpression()
{
	return regularExpression;
}

public int getRegularExpressionType()
{
	return regularExpressionType;
}

public JTextComponent getTextComponent()
{
	return textComponent;
}

public void insertString(int offset, String string, AttributeSet attributes) throws BadLocationException
{
	if ((string == null) || (string.length() == 0))
		return;
	String text = getText(0, getLength());
	String newText = text.substring(0, offset) + string + text.substring(offset);
	if (!matches(newText))
	{
		refuse();
		return;
	}
	super.insertString(offset, string, attributes);
}

private boolean matches(String text)
{
	return (regularExpression == null) || regularExpression.matcher(text).matches();
}

private void refuse()
{
	if (textComponent != null)
		textComponent.getToolkit().beep();
}

public void remove(int offset, int length) throws BadLocationException
{
	String text = getText(0, getLength());
	String newText = text.substring(0, offset) + text.substring(offset + length);
	if (!matches(newText))
	{
		refuse();
		return;
	}
	super.remove(offset, length);
}

public void setRegularExpression(int regularExpressionType, Pattern regularExpression)
{
	this.regularExpressionType = regularExpressionType;
	this.regularExpression = regularExpression;
}

public void setRegularExpressionType(int regularExpressionType)
{
	setRegularExpression(regularExpressionType, getRegularExpression(regularExpressionType));
}

public void setTextComponent(JTextComponent textComponent)
{
	this.textComponent = textComponent;
}
}
