package oracle.jdevimpl.webapp.controller;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * The page editors' controllers chained: the first controller is asked for every command before
 * the next sees any, and a controller taken out of the chain is asked no more.
 */
class ChainedCommandControllerTest
{
  private static CommandController handling(Command handled)
  {
    return (cmd, context) -> cmd == handled;
  }

  @Test
  void firstControllerTriesEveryCommandFirstAndUnchainedOnesAreSkipped()
  {
    Command cut = CommandFactory.GetCommand("test-chain-cut");
    Command paste = CommandFactory.GetCommand("test-chain-paste");
    CommandController cutter = handling(cut);
    CommandController paster = handling(paste);

    CommandController chain = ChainedCommandController.chainController(null, paster);
    chain = ChainedCommandController.chainController(chain, cutter);
    // paster comes first: of cut and paste it handles paste, although cut is offered first
    assertSame(paste, ChainedCommandController.handleCommands(new Command[] { cut, paste }, null, chain));

    chain = ChainedCommandController.unchainController(chain, paster);
    assertSame(cutter, chain);
    assertSame(cut, ChainedCommandController.handleCommands(new Command[] { paste, cut }, null, chain));
    assertNull(ChainedCommandController.unchainController(chain, cutter));
  }
}
