/*
 * Checks that Utility.generarHtml rewrites a closed report to point at a local stylesheet and
 * logos in test-output, and that it lets an IOException reach the caller. Reports come from
 * SeleniumChrome's closeDriver or from a ReportManager flushed directly. It also checks both forms
 * of Utility.captura: a framed element screenshot saved as <name>Rect.png, and a full-screen
 * capture whose size matches the screen. The chrome field is shared with cerrar, and tests set it
 * to null once closeDriver has run.
 */
package library;

import static org.junit.Assert.*;

import com.accenture.TestFramework2.ReportManager;
import com.accenture.TestFramework2.SeleniumChrome;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The report closed for offline reading, through the stand-in stubs/cdn, and the screenshot
 * helpers; the whole screen is Xvfb's.
 */
public class UtilityTest {

    /**
     * The stylesheet link that every rewritten report must contain.
     */
    static final String ENLACE_LOCAL = "<link href='./../test-output/extent.css' type='text/css' rel='stylesheet' />";
    SeleniumChrome chrome;

    static String leer(String ruta) throws IOException {
        return new String(Files.readAllBytes(Paths.get(ruta)), StandardCharsets.UTF_8);
    }

    void abrir(String nombre) throws Exception {
        chrome = new SeleniumChrome();
        chrome.initDriver("/usr/bin/chromedriver", new String[]{"--headless", "--no-sandbox"}, nombre);
        chrome.createTest(nombre);
        chrome.gotoUrl(UtilityTest.class.getResource("/prueba.html").toURI().toString());
    }

    @After
    public void cerrar() {
        // Only tests that left chrome set still have a driver to quit.
        if (chrome != null) {
            chrome.driver.quit();
        }
    }

    @Test
    public void cierreConHojaDeEstilosLocal() throws Exception {
        new File("test-output/extent.css").delete();
        abrir("SinConexion");
        chrome.indicarElemento(By.id("central"), "visto");
        chrome.closeDriver();
        chrome = null;

        String html = leer("reportesHtml/SinConexion.html");
        assertTrue(html.contains(ENLACE_LOCAL));
        // The original stylesheet link is gone after the rewrite.
        assertFalse(html.contains("6d3843c29c354373fafad29c03a1a89b7e06c374/dist/css/extent.css"));
        assertTrue(html.contains("<nav style='background-color:#fff !important'>"));
        assertTrue(html.contains("<img alt='logo' src='./../test-output/logo2.png'>"));
        assertTrue(html.contains("<span class='report-name'><img alt='logo' src='./../test-output/logo.PNG'></span>"));
        assertTrue(new File("test-output/extent.css").length() > 0);

        // A report flushed through ReportManager alone; the no-argument generarHtml then rewrites
        // reportesHtml/extent.html.
        ReportManager manager = new ReportManager();
        manager.setUp("extent");
        manager.createTest("extent");
        manager.getReporte().flush();
        Utility.generarHtml();
        assertTrue(leer("reportesHtml/extent.html").contains(ENLACE_LOCAL));
    }

    @Test
    public void sinHojaDeEstilosLaExcepcionLlegaAQuienLlama() throws Exception {
        ReportManager manager = new ReportManager();
        manager.setUp("SinHojaDeEstilos");
        manager.createTest("SinHojaDeEstilos");
        manager.getReporte().flush();
        File carpeta = new File("test-output");
        File apartada = new File("test-output-apartada");
        // test-output is moved aside and a plain file takes its name, so writing extent.css fails;
        // the finally puts the folder back.
        assertTrue(carpeta.renameTo(apartada));
        try {
            assertTrue(carpeta.createNewFile());
            assertThrows(IOException.class, () -> Utility.generarHtml("SinHojaDeEstilos"));
        } finally {
            carpeta.delete();
            apartada.renameTo(carpeta);
        }
        // After the failure the report keeps its original stylesheet link.
        assertFalse(leer("reportesHtml/SinHojaDeEstilos.html").contains(ENLACE_LOCAL));
    }

    @Test
    public void capturaRemarcadaYPantallaCompleta() throws Exception {
        abrir("Remarcada");
        WebElement boton = chrome.driver.findElement(By.id("central"));
        // With size and location given, only the framed copy <name>Rect.png is saved, and its
        // relative path is returned.
        String ruta = Utility.captura(chrome.driver, "Remarcada", boton.getSize(), boton.getLocation());
        assertEquals("./capturas/RemarcadaRect.png", ruta);
        assertFalse(new File("capturas/Remarcada.png").exists());
        BufferedImage marcada = ImageIO.read(new File(ruta));
        // The 100x40 button at (50,50) is framed 15 px out: its left side runs along x = 35.
        assertEquals(Color.RED.getRGB(), marcada.getRGB(35, 70));
        // At (100,70) the point lies inside the button, which spans x 50 to 150 and y 50 to 90, so
        // it is not red: the frame is an outline only.
        assertNotEquals(Color.RED.getRGB(), marcada.getRGB(100, 70));

        // Without element data the whole screen is saved as <name>.png.
        String pantalla = Utility.captura(chrome.driver, "PantallaCompleta");
        assertEquals("./capturas/PantallaCompleta.png", pantalla);
        BufferedImage imagen = ImageIO.read(new File(pantalla));
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, imagen.getWidth());
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize().height, imagen.getHeight());
    }
}
