/*
 * Tests the performance log. initLogConfig creates the directory and a handler that writes
 * adfperf<N>.log files. log buffers messages until bufferSize of them are held, then flushes them
 * on a thread of their own, each line prefixed with the logging thread's ECID and the separator.
 * Files rotate at maxFileSize, with at most maxLogSize / maxFileSize files. Because flushing is
 * asynchronous, the helpers poll the directory up to 400 times at 50 ms, about 20 s, instead of
 * reading once.
 */
package oracle.adf.share.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import oracle.dms.instrument.ExecutionContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ADFPerfLogTest {

    /**
     * bufferSize is left out when null, as in the createHandler checks.
     */
    private static Properties props(String path, String fileSize, String logSize, String bufferSize) {
        Properties p = new Properties();
        p.setProperty("path", path);
        p.setProperty("maxFileSize", fileSize);
        p.setProperty("maxLogSize", logSize);
        if (bufferSize != null)
            p.setProperty("bufferSize", bufferSize);
        return p;
    }

    private static String readAll(File dir) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Only the rotation files named adfperf, digits and .log are read.
        File[] files = dir.listFiles((d, n) -> n.matches("adfperf\\d+\\.log"));
        if (files != null)
            for (File f : files) {
                try {
                    sb.append(Files.readString(f.toPath()));
                } catch (java.nio.file.NoSuchFileException rolledOver) {
                    // renamed by a rotation between listing and reading: the next poll sees it
                }
            }
        return sb.toString();
    }

    private static String waitFor(File dir, int lines) throws Exception {
        String all = "";
        for (int i = 0; i < 400; i++) {
            all = readAll(dir);
            // Counts newlines: split with limit -1 keeps the trailing empty part, so "a\nb\n"
            // gives 3 parts and 2 lines.
            if (all.split("\n", -1).length - 1 >= lines)
                break;
            Thread.sleep(50);
        }
        return all;
    }

    private static void waitForText(File dir, String text) throws Exception {
        for (int i = 0; i < 400 && !readAll(dir).contains(text); i++)
            Thread.sleep(50);
    }

    @Test
    void writesRotatingFilesAndFlushesEveryBufferSizeMessages(@TempDir Path tmp) throws Exception {
        File dir = tmp.resolve("perf").toFile();
        // maxFileSize 300 and maxLogSize 900 allow 900 / 300 = 3 files, adfperf0 to adfperf2, and
        // the buffer holds 4 messages.
        ADFPerfLog.initLogConfig(props(dir.getPath(), "300", "900", "4"));
        assertTrue(dir.isDirectory());

        for (int i = 0; i < 3; i++)
            ADFPerfLog.log("m" + i);
        Thread.sleep(200);
        // Three messages are below the buffer size of 4, so nothing has been flushed.
        assertEquals("", readAll(dir), "nothing is written before bufferSize messages");

        ADFPerfLog.log("m3");
        // The fourth message fills the buffer, so all four lines appear together.
        String all = waitFor(dir, 4);
        List<String> lines = all.lines().toList();
        assertEquals(4, lines.size());
        // The ECID is the first line's prefix up to the separator; every line here was logged on
        // this thread, so the last line must carry it too.
        String ecid = lines.get(0).substring(0, lines.get(0).indexOf(ADFPerfConstants.sLogSep));
        assertEquals(ecid + ADFPerfConstants.sLogSep + "m3", lines.get(3));

        // Each flush is one record; records beyond 300 bytes roll over to the next file.
        for (int i = 4; i < 40; i++) {
            ADFPerfLog.log("message number " + i);
            // i = 7, 11, ... 39 each complete a buffer of 4, and waiting for that flush keeps the
            // flushes from overlapping.
            if (i % 4 == 3)
                waitForText(dir, "message number " + i + "\n");
        }
        // each flush runs on a thread of its own: the last rotations may still be under way (a rotation
        // renames adfperf1 to adfperf2 before adfperf0 to adfperf1)
        for (int i = 0; i < 400 && !(new File(dir, "adfperf1.log").exists() && new File(dir, "adfperf2.log").exists()); i++)
            Thread.sleep(50);
        assertTrue(new File(dir, "adfperf1.log").exists());
        assertTrue(new File(dir, "adfperf2.log").exists());
        // Three files are allowed, so adfperf3 must never appear.
        assertFalse(new File(dir, "adfperf3.log").exists(), "maxLogSize / maxFileSize files at most");
    }

    @Test
    void eachThreadLogsItsOwnEcid(@TempDir Path tmp) throws Exception {
        File dir = tmp.resolve("ecid").toFile();
        // With bufferSize 2, one message from each thread together triggers the flush.
        ADFPerfLog.initLogConfig(props(dir.getPath(), "10000", "10000", "2"));
        ADFPerfLog.log("main");
        Thread other = new Thread(() -> ADFPerfLog.log("other"));
        other.start();
        other.join();
        List<String> lines = waitFor(dir, 2).lines().toList();
        String ecid = ExecutionContext.get().getECIDasString();
        assertEquals(ecid + ADFPerfConstants.sLogSep + "main", lines.get(0));
        // The second line comes from the other thread, so it must not start with this thread's
        // ECID.
        assertFalse(lines.get(1).startsWith(ecid), lines.get(1));
    }

    @Test
    void rejectsLogSizeBelowFileSizeAndPathThatIsAFile(@TempDir Path tmp) throws Exception {
        // A maxLogSize of 500 below a maxFileSize of 1000 is refused.
        assertThrows(Exception.class,
                     () -> ADFPerfLog.createHandler(props(tmp.toString(), "1000", "500", null)));
        File file = tmp.resolve("plain").toFile();
        Files.writeString(file.toPath(), "x");
        assertThrows(Exception.class,
                     () -> ADFPerfLog.createHandler(props(file.getPath(), "100", "500", null)));
    }
}
