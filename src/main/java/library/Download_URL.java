package library;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Descarga de archivos por URL con java.io.
 */
public class Download_URL {

    //Guarda en fileName el contenido de fileUrl; un error llega a quien llama.
    public static void saveFileFromUrlWithJavaIO(String fileName, String fileUrl) throws IOException {
        try (InputStream in = new BufferedInputStream(new URL(fileUrl).openStream());
             OutputStream out = new FileOutputStream(fileName)) {
            byte[] data = new byte[1024];
            int count;
            while ((count = in.read(data, 0, 1024)) != -1) {
                out.write(data, 0, count);
            }
        }
    }
}
