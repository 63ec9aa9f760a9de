package zalnoFen;

import static org.junit.Assert.*;

import com.jcraft.jsch.JSchException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * RemoteConnection against the OpenSSH server on 127.0.0.1:22 and the test user that .ci/setup makes.
 */
public class RemoteConnectionTest {

    /**
     * Account also used by AppiumTest to start Appium over SSH.
     */
    public static final String USUARIO = "tfprueba";
    public static final String CLAVE = "Prueba123";

    @Test
    public void comandoYArchivoRemotos() throws Exception {
        RemoteConnection ssh = new RemoteConnection(USUARIO, "127.0.0.1", 22, CLAVE);
        PrintStream consola = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // sshExecute prints to System.out; the finally restores the console even when a command
        // throws.
        System.setOut(new PrintStream(salida, true, "UTF-8"));
        try {
            ssh.sshExecute("echo", "hola");
            // The ">" works because the arguments are joined into one command line run by the
            // remote shell, so remoto.txt is created in the remote working directory.
            ssh.sshExecute("printf", "datos-remotos", ">", "remoto.txt");
        } finally {
            System.setOut(consola);
        }
        String texto = salida.toString("UTF-8");
        // The double space after "cmd:" is part of what sshExecute prints before the joined
        // arguments.
        assertTrue(texto.contains("cmd:  echo hola\nhola\nexit-status: 0"));

        File local = File.createTempFile("remoto", ".txt");
        // The relative name is read from the same remote directory the printf above wrote to.
        ssh.SshGetFile("remoto.txt", local);
        ssh.DisconnectSession();
        assertEquals("datos-remotos", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        local.delete();

        // The constructor opens the session itself, so a bad password fails there with
        // JSchException.
        assertThrows(JSchException.class, () -> new RemoteConnection(USUARIO, "127.0.0.1", 22, "otra"));
    }
}
