package oracle.jdeveloper.compiler;

/**
 * The compiler's page of the IDE log: messages go to the IDE's message page, and the page keeps
 * them for the user.
 */
class CompilerPage extends OutputStreamLogPage
{
  private final StringBuilder text = new StringBuilder();

  CompilerPage()
  {
    super(System.err);
  }

  public void log(Object msg)
  {
    text.append(msg);
    if (msg instanceof IdeLog.Message)
      text.append('\n');
    super.log(msg);
  }

  public void clearAll()
  {
    text.setLength(0);
  }

  public String getTitleName()
  {
    return CompArb.getString(39);
  }

  String getText()
  {
    return text.toString();
  }
}
