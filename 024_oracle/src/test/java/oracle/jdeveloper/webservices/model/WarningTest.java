/*
 * Checks the approval rule of Warning by giving it an approve action and then reading isApproved
 * back.
 */
package oracle.jdeveloper.webservices.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * A web-service model warning: the approve action runs only once the warning is approved, and an
 * action that fails withdraws the approval.
 */
public class WarningTest
{
  @Test
  public void approvalRunsActionAndFailureWithdrawsIt()
  {
    // Counts how often the action runs; with false as the third constructor argument, setting the
    // action alone is expected to approve the warning and run the action exactly once.
    AtomicInteger runs = new AtomicInteger();
    Warning plain = new Warning("Overwrite", "Files will be replaced.", false);
    plain.setApproveAction(runs::incrementAndGet);
    assertTrue(plain.isApproved());
    assertEquals(1, runs.get());

    Warning failing = new Warning("Remove", "The service will be removed.", true);
    failing.setApproveAction(() -> {
      throw new IllegalStateException(new Exception("file is read-only"));
    });
    assertFalse(failing.isApproved());
  }

  @Test
  public void anActionFailingWithoutACauseWithdrawsTheApproval()
  {
    // Same failure as the first test, but this IllegalStateException carries only a message and no
    // cause, so the approval must be withdrawn whether or not a cause is present.
    Warning failing = new Warning("Remove", "The service will be removed.", true);
    failing.setApproveAction(() -> {
      throw new IllegalStateException("file is read-only");
    });
    assertFalse(failing.isApproved());
  }
}
