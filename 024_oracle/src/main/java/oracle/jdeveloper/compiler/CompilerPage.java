package oracle.jdeveloper.compiler;

/**
 * The compiler's page of the IDE log: its own tab of the Log window shows the compiler's messages
 * (each error's file and line), and the page keeps them for the user.
 */
class CompilerPage extends oracle.ide.log.MessagePage
{
  CompilerPage()
  {
    super(new oracle.ide.layout.ViewId("CompilerPage", CompArb.getString(CompArb.COMPILER_PAGE_NAME)));
  }

  public void log(Object msg)
  {
    super.log(msg instanceof IdeLog.Message ? msg + "\n" : msg);
  }

  public String getTitleName()
  {
    return CompArb.getString(CompArb.COMPILER_PAGE_NAME);
  }
}
