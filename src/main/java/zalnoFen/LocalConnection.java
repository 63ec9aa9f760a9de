/*
 * Runs a command as a local process, the local counterpart of RemoteConnection.sshExecute: the
 * output is echoed to stdout as it arrives and the exit status is printed once the process ends.
 */
package zalnoFen;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class LocalConnection {

    /**
     * Blocks until the process ends, so callers that must keep going start it on their own thread.
     * The error stream is merged into the output.
     */
    public static void Execute(String... command) throws IOException {
        System.out.println("cmd: "+String.join(" ", command));

        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        IOUtils.copy(process.getInputStream(), System.out);
        try {
            System.out.println("exit-status: "+process.waitFor());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
