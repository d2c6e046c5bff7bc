/*
 * Drives a memory profile from the Run menu's action against a profiling agent that the test plays
 * on a ServerSocket. The project is set for remote profiling to that socket's port, with no
 * prompt. The test then speaks the agent's side: it sends a process start, reads the options,
 * sends a class load, a heap sample and a process end, and waits for the acknowledgement.
 * Afterwards the memory dock window must be visible, and its table must hold the one sampled
 * class.
 */
package oracle.jdevimpl.runner.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.SwingUtilities;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProfileRunTest
{
  /**
   * Run > Profile > Memory Profile on a project set for remote profiling: the run connects to the
   * profiling agent, answers its process start with the memory options, opens the memory window,
   * shows the agent's heap sample of a loaded class in it and acknowledges the end of the process.
   */
  @Test
  void memoryProfileOfARemoteSessionFromTheRunMenu(@TempDir File dir) throws Exception
  {
    // Skipped on a headless machine, where the main window it creates cannot exist.
    assumeFalse(GraphicsEnvironment.isHeadless(), "a run takes its project from the main window");
    IdeTestStart.start();
    new IdeMainWindow();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    Ide.setActiveWorkspace(ws);
    Ide.setActiveProject(project);
    JProfiler profiler = (JProfiler) AddinManager.getAddinManager().getAddin(JProfiler.class);
    // Registering the profiler's dock factory lets the memory window it opens be found again below
    // by view id.
    DockStation.getDockStation().registerDockableFactory(ProfDockFactory.VIEW_TYPE, profiler.dockFactory);

    try (ServerSocket agent = new ServerSocket(0))
    {
      RunConfiguration.getInstance(project).setRemoteDebuggingProfiling(true);
      ProfileConfiguration pc = ProfileConfiguration.getInstance(project);
      pc.setPromptForRemoteProfiling(false);
      pc.setRemoteHost("");
      pc.setRemotePort(agent.getLocalPort());
      IdeAction memory = IdeAction.find(JProfiler.PROFILE_CMD_IDS[2]);
      Context context = new Context(ws, project);
      memory.updateAction(context);
      assertTrue(memory.isEnabled());
      memory.performAction(context);

      // Without a timeout, accept would block for good if the run never connected; after 30
      // seconds it throws instead.
      agent.setSoTimeout(30000);
      try (Socket s = agent.accept())
      {
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        DataInputStream in = new DataInputStream(s.getInputStream());
        // The same framing that send uses: message id 0, then a payload length of 0.
        out.writeInt(0);  // process start
        out.writeInt(0);
        out.flush();
        // Replies use the same frame: id 11, a byte length, then that many bytes holding one UTF
        // string.
        assertEquals(11, in.readInt());  // the options
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        String options = new DataInputStream(new ByteArrayInputStream(data)).readUTF();
        assertTrue(options.startsWith("monitormemory,update"), options);
        ByteArrayOutputStream load = new ByteArrayOutputStream();
        DataOutputStream l = new DataOutputStream(load);
        // The package is written with slashes here; the table later shows it with dots, as
        // java.util.ArrayList.
        l.writeInt(3);  // class descriptor, package, name, file, no methods
        l.writeUTF("java/util");
        l.writeUTF("ArrayList");
        l.writeUTF("ArrayList.java");
        l.writeInt(0);
        send(out, 1, load);
        ByteArrayOutputStream heap = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(heap);
        for (int v : new int[] { 1, 3, 5, 200, 3, 120, 1, 40 })  // one class: live, allocated, freed
          h.writeInt(v);
        // The table's second column ends up showing 5, the value that follows the class descriptor
        // 3.
        send(out, 29, heap);
        send(out, 11, new ByteArrayOutputStream());  // process end
        assertEquals(1, in.readInt());  // its acknowledgement
      }
    }
    ProfDockWindowStub window = (ProfDockWindowStub) profiler.dockFactory.getDockable(new ViewId(ProfDockFactory.VIEW_TYPE, "Memory1"));
    assertTrue(DockStation.getDockStation().isDockableVisible(window));
    // Waiting on an empty task on the event thread lets updates already queued there finish before
    // the table model is read.
    SwingUtilities.invokeAndWait(() -> { });
    MemoryTable.HeapModel model = ((MemoryTable) window.getContent()).getModel();
    assertEquals(1, model.getRowCount());
    assertEquals("java.util.ArrayList", model.getValueAt(0, 0));
    assertEquals(5, model.getValueAt(0, 1));
  }

  /**
   * Frames one message as its int id, the payload's byte count, then the payload bytes, and
   * flushes so the run sees it at once.
   */
  private static void send(DataOutputStream out, int id, ByteArrayOutputStream payload) throws Exception
  {
    out.writeInt(id);
    out.writeInt(payload.size());
    payload.writeTo(out);
    out.flush();
  }
}
