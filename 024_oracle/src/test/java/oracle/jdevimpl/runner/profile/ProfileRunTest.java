package oracle.jdevimpl.runner.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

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
   * profiling agent, answers its process start with the memory options, opens the memory window
   * and acknowledges the end of the process.
   */
  @Test
  void memoryProfileOfARemoteSessionFromTheRunMenu(@TempDir File dir) throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless(), "a run takes its project from the main window");
    IdeTestStart.start();
    new IdeMainWindow();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    Ide.setActiveWorkspace(ws);
    Ide.setActiveProject(project);
    JProfiler profiler = (JProfiler) AddinManager.getAddinManager().getAddin(JProfiler.class);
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

      agent.setSoTimeout(30000);
      try (Socket s = agent.accept())
      {
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        DataInputStream in = new DataInputStream(s.getInputStream());
        out.writeInt(0);  // process start
        out.writeInt(0);
        out.flush();
        assertEquals(11, in.readInt());  // the options
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        String options = new DataInputStream(new ByteArrayInputStream(data)).readUTF();
        assertTrue(options.startsWith("monitormemory,update"), options);
        out.writeInt(11);  // process end
        out.writeInt(0);
        out.flush();
        assertEquals(1, in.readInt());  // its acknowledgement
      }
    }
    assertTrue(DockStation.getDockStation().isDockableVisible(
      profiler.dockFactory.getDockable(new ViewId(ProfDockFactory.VIEW_TYPE, "Memory1"))));
  }
}
