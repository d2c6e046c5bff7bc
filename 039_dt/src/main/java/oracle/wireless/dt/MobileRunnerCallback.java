/*
 * Hooks the run of a mobile page on the embedded server: the browser is kept closed and hot deploy
 * is declined. Once the server is up, postInitEmbeddedServer looks up the emulator that holds the
 * current reference device and starts it. The process is kept for getProcess. A device with no
 * emulator, or a start that fails, leaves it null, and only the failure is logged.
 */
package oracle.wireless.dt;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.wireless.dt.resources.MobileArb;

/**
 * Takes over the run of a mobile page: no browser is opened; once the embedded server is up, the
 * emulator configured for the current reference device is started with its command line.
 */
public class MobileRunnerCallback extends EmbeddedServerCallback {
    private final EmbeddedServerAdmin admin_;
    private final DeviceCategoryName dcn_;
    private Process process_;

    public MobileRunnerCallback(EmbeddedServerAdmin admin, DeviceCategoryName dcn) {
        admin_ = admin;
        dcn_ = dcn;
    }

    public boolean preventBrowser() {
        return true;
    }

    public boolean preferHotDeploy(List reasonsWhyNot) {
        return false;
    }

    public void postInitEmbeddedServer(boolean isNewServerProcess) {
        String device = MobileADFManager.getInstance().getCurrentReferenceDevice();
        DeviceEmulator emulator = EmulatorManager.getInstance().getEmulatorByDevice(device);
        if (emulator == null)
            return;
        String command = emulator.getExecutable();
        List args = new ArrayList();
        args.add(command);
        if (emulator.getParameters() != null && !emulator.getParameters().equals("")) {
            // command only feeds the log line; the process is built from args.
            command = command + " " + emulator.getParameters();
            StringTokenizer st = new StringTokenizer(emulator.getParameters());
            while (st.hasMoreTokens())
                args.add(st.nextToken());
        }
        MobileADFLogger.instance().log(MobileArb.format(MobileArb.CALLBACK_EXECUTING_EMULATOR, command));
        try {
            // Standard error is merged into the output and all of it is discarded, so no pipe is
            // left for this code to drain.
            process_ = new ProcessBuilder(args).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (Exception e) {
            MobileADFLogger.instance().log(MobileArb.getString(MobileArb.EMULATOR_EXECUTABLE_ERROR) + ": " + e);
        }
    }

    /**
     * The emulator process the run started, or null.
     */
    public Process getProcess() {
        return process_;
    }

    public DeviceCategoryName getDeviceCategoryName() {
        return dcn_;
    }
}
