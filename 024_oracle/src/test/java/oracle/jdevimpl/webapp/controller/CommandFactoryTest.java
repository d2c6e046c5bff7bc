/*
 * Checks the command registry's identity rules: asking twice for one name gives back the same
 * object, two names get different ids, and an id leads back to its command.
 */
package oracle.jdevimpl.webapp.controller;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Editor commands are made once per name and found again by name or id. */
class CommandFactoryTest
{
  @Test
  void commandsAreSharedByNameAndFoundById()
  {
    Command bold = CommandFactory.GetCommand("test-bold");
    Command italic = CommandFactory.GetCommand("test-italic");
    assertSame(bold, CommandFactory.GetCommand("test-bold"));
    assertNotEquals(bold.getId(), italic.getId());
    assertSame(italic, CommandFactory.FindCommand(italic.getId()));
    // An id no command was given, here -1, finds nothing instead of failing.
    assertNull(CommandFactory.FindCommand(-1));
  }
}
