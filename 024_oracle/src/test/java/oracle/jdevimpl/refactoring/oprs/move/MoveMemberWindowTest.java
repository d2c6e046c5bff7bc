package oracle.jdevimpl.refactoring.oprs.move;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class MoveMemberWindowTest
{
  /**
   * Refactor > Move... on a static method: a class the project does not have is refused with a message, the dialog
   * kept; moved (with its doc comment) to a class that calls it, the call there names that class (not the old one),
   * the old class's statics it names bare name that class there; the files compile.
   */
  @Test
  void movesAStaticMethod(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "MoveStatic",
      "src/bank/Clerk.java", "package bank;\n\npublic class Clerk\n{\n  static String OPEN = \"[\";\n\n  /** Tags. */\n  static String tag(String s)\n  {\n    return OPEN + s + close();\n  }\n\n"
        + "  static String close()\n  {\n    return \"]\";\n  }\n}\n",
      "src/bank/Main.java", "package bank;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n"
        + "    System.out.println(Clerk.tag(\"x\"));\n  }\n}\n");
    UserProject.caret(project.edit("Clerk.java"), "tag(String", 1);
    WindowUser.menu("Refactor", "Move...");
    Window dialog = WindowUser.dialog("Move Member");
    try
    {
      JTextComponent field = WindowUser.field(dialog, "To class:");
      WindowUser.clickOn(field);
      WindowUser.type(field, "bank.Nowhere");
      WindowUser.press(dialog, "OK");
      WindowUser.waitFor(() -> WindowUser.texts(dialog).contains("There is no class bank.Nowhere"), "the refusal");
      assertTrue(dialog.isShowing());
      WindowUser.onEdt(() -> {
        WindowUser.key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
        return null;
      });
      WindowUser.type(field, "bank.Main");
      WindowUser.press(dialog, "OK");
      WindowUser.closed(dialog);
    }
    finally
    {
      if (dialog.isShowing())
        WindowUser.press(dialog, "Cancel");
    }
    save(project, "Clerk.java", "Main.java");
    String main = project.read("src/bank/Main.java");
    assertTrue(main.contains("System.out.println(Main.tag(\"x\"));") && main.contains("/** Tags. */\n  static String tag(String s)\n  {\n    return Clerk.OPEN + s + Clerk.close();"), main);
    assertTrue(!project.read("src/bank/Clerk.java").contains("Tags"));
    project.compile("src/bank/Clerk.java", "src/bank/Main.java");
  }

  /**
   * Move... on an instance method that uses members of its own class: the moved method takes the old instance under
   * the Parameter Name typed and reaches those members through it (the private ones opened to it); the calls pass
   * the old instance; the files compile.
   */
  @Test
  void movesAMethodUsingItsClassesMembers(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "MoveUsing",
      "src/bank/Teller.java", "package bank;\n\npublic class Teller\n{\n  private int fee = 2;\n\n"
        + "  int audit(Account account)\n  {\n    return account.balance - fee - rounding();\n  }\n\n"
        + "  private int rounding()\n  {\n    return 1;\n  }\n\n"
        + "  int check(Account account)\n  {\n    return audit(account);\n  }\n}\n",
      "src/bank/Account.java", "package bank;\n\npublic class Account\n{\n  int balance;\n}\n");
    UserProject.caret(project.edit("Teller.java"), "audit(Account", 1);
    WindowUser.menu("Refactor", "Move...");
    Window dialog = WindowUser.dialog("Move Instance Method");
    try
    {
      JTextComponent name = WindowUser.field(dialog, "Parameter Name:");
      WindowUser.clickOn(name);
      WindowUser.onEdt(() -> {
        WindowUser.key(name, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
        return null;
      });
      WindowUser.type(name, "desk");
      WindowUser.press(dialog, "Replace the calls");
      WindowUser.press(dialog, "OK");
      WindowUser.closed(dialog);
    }
    finally
    {
      if (dialog.isShowing())
        WindowUser.press(dialog, "Cancel");
    }
    save(project, "Teller.java", "Account.java");
    String account = project.read("src/bank/Account.java");
    assertTrue(account.contains("int audit(Teller desk)") && account.contains("return this.balance - desk.fee - desk.rounding();"), account);
    String teller = project.read("src/bank/Teller.java");
    assertTrue(teller.contains("return account.audit(this);") && !teller.contains("private") && !teller.contains("int audit("), teller);
    project.compile("src/bank/Teller.java", "src/bank/Account.java");
  }

  private static void save(UserProject project, String... files) throws Exception
  {
    for (String file : files)
    {
      WindowUser.select(project.row(file));
      WindowUser.menu("File", "Save");
    }
  }
}
