// Stand-in for the XML parser's error manager: the messages a parse collected, each with its type (0 fatal error, 1 error, 2 warning), line and column.
package oracle.jdevimpl.webapp.parser.util;

import java.util.Arrays;

public class ParserError
{
  // The recorded messages, one index each: text, type, ids of the entity read, position, cause.
  protected String[] msgs = new String[0];
  protected int[] types = new int[0];
  protected String[] pubId = new String[0];
  protected String[] sysId = new String[0];
  protected int[] line = new int[0];
  protected int[] col = new int[0];
  protected Exception[] exp = new Exception[0];

  private int _count;
  private boolean _showWarnings;
  private Exception _exception;
  private org.xml.sax.Locator _locator;

  /** Records an error at line and column (1-based; 0 when not known). */
  public void error(int line, int col, String msg)
  {
    record(1, null, null, msg, line, col);
  }

  /** Records a message of the given type (0 fatal error, 1 error, 2 warning); code numbers it. */
  public void error1(int code, int type, String msg)
  {
    record(type, null, null, msg, 0, 0);
  }

  /** The cause attached to the next message recorded. */
  public void setException(Exception e)
  {
    _exception = e;
  }

  /** Warnings are recorded only while shown. */
  public void showWarnings(boolean show)
  {
    _showWarnings = show;
  }

  // numbered messages (no text in the stand-in but their number and arguments) at the place the locator reads
  public void error0(int code, int type)
  {
    error1(code, type, "message " + code);
  }

  public void error2(int code, int type, String arg1, String arg2)
  {
    error1(code, type, "message " + code + ": " + arg1 + ", " + arg2);
  }

  /** The reader whose place the messages recorded next are at. */
  public void setLocator(org.xml.sax.Locator locator)
  {
    _locator = locator;
  }

  public org.xml.sax.Locator getLocator()
  {
    return _locator;
  }

  private java.util.Locale _locale = java.util.Locale.getDefault();

  /** The language of the messages (the stand-in's messages are their numbers and arguments). */
  public void setLocale(java.util.Locale locale)
  {
    _locale = locale;
  }

  private void record(int type, String pub, String sys, String msg, int l, int c)
  {
    if (type == 2 && !_showWarnings)
      return;
    if (_locator != null && l == 0)
    {
      pub = _locator.getPublicId();
      sys = _locator.getSystemId();
      l = _locator.getLineNumber();
      c = _locator.getColumnNumber();
    }
    if (_count == msgs.length)
    {
      int n = Math.max(8, _count * 2);
      msgs = Arrays.copyOf(msgs, n);
      types = Arrays.copyOf(types, n);
      pubId = Arrays.copyOf(pubId, n);
      sysId = Arrays.copyOf(sysId, n);
      line = Arrays.copyOf(line, n);
      col = Arrays.copyOf(col, n);
      exp = Arrays.copyOf(exp, n);
    }
    msgs[_count] = msg;
    types[_count] = type;
    pubId[_count] = pub;
    sysId[_count] = sys;
    line[_count] = l;
    col[_count] = c;
    exp[_count] = _exception;
    _exception = null;
    _count++;
  }

  public int getNumMessages()
  {
    return _count;
  }

  public String getMessage(int i)
  {
    return msgs[i];
  }

  public int getMessageType(int i)
  {
    return types[i];
  }

  public int getLineNumber(int i)
  {
    return line[i];
  }

  public int getColumnNumber(int i)
  {
    return col[i];
  }

  /** The index of the first fatal error or error recorded, -1 when there is none. */
  public int getFirstError()
  {
    for (int i = 0; i < _count; i++)
      if (types[i] != 2)
        return i;
    return -1;
  }

  /** Message i as reported: its position, when known, before its text. */
  public String formatErrorMesg(int i)
  {
    return line[i] > 0 ? "<Line " + line[i] + ", Column " + col[i] + ">: " + msgs[i] : msgs[i];
  }

  /** Drops the recorded messages. */
  public void reset()
  {
    _count = 0;
  }

  /** The messages go to the handlers only: no error stream is set in this stand-in. */
  public void flushErrorStream()
  {
  }

  public void printErrorListener()
  {
  }

  // the text of a numbered message with its argument (the vendor's message tables are in no file: the number and argument)
  public String getMessage1(int number, String arg)
  {
    return "message " + number + ": " + arg;
  }
}
