/*
 * Drives SeleniumChrome in headless Chrome on the page prueba.html from the test classpath. abrir
 * starts the driver, opens a report test named like the report and loads the page. Each test acts
 * on the page, calls closeDriver so the report is written, then reads reportesHtml/<name>.html and
 * checks the logged texts. The chrome field is shared with cerrar; tests set it to null after
 * closeDriver so the closed driver is not quit a second time.
 */
package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.RuntimeErrorException;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * SeleniumChrome on headless Chromium, on the page src/test/resources/prueba.html.
 */
public class SeleniumChromeTest {

    static final String CHROMEDRIVER = "/usr/bin/chromedriver";
    static final String[] ARGUMENTOS = {"--headless", "--no-sandbox"};

    SeleniumChrome chrome;

    /**
     * Resolves prueba.html from the classpath as a file: URI that gotoUrl can load.
     */
    static String pagina() throws Exception {
        return SeleniumChromeTest.class.getResource("/prueba.html").toURI().toString();
    }

    /**
     * Reads the report that closeDriver writes; AppiumTest and SeleniumFirefoxTest call it too.
     */
    static String reporte(String nombre) throws Exception {
        return new String(Files.readAllBytes(Paths.get("reportesHtml", nombre + ".html")), StandardCharsets.UTF_8);
    }

    /**
     * Order matters: initDriver names the report, createTest adds the entry steps are logged
     * under, then the page is loaded.
     */
    SeleniumChrome abrir(String nombre) throws Exception {
        chrome = new SeleniumChrome();
        chrome.initDriver(CHROMEDRIVER, ARGUMENTOS, nombre);
        chrome.createTest(nombre);
        chrome.gotoUrl(pagina());
        return chrome;
    }

    String resultado() {
        return chrome.driver.findElement(By.id("resultado")).getText();
    }

    @After
    public void cerrar() {
        if (chrome != null && chrome.driver != null) {
            chrome.driver.quit();
        }
    }

    @Test
    public void escribeDaClicYComparaEnElReporte() throws Exception {
        abrir("Basico");
        chrome.sendKeys(By.id("nombre"), "Ana");
        chrome.click(By.id("saludar"));
        chrome.CompararTexto(By.id("resultado"), "Hola Ana");
        chrome.closeDriver();
        chrome = null;

        String html = reporte("Basico");
        assertTrue(html.contains("se envio el texto 'Ana' al elemento"));
        assertTrue(html.contains("Se da clic en"));
        assertTrue(html.contains("se verifica que el texto 'Hola Ana' sea contenido por el elemento"));
        // No step of this flow may be logged as a failure.
        assertFalse(html.contains("status fail"));
    }

    @Test
    public void textosQueNoCoincidenQuedanComoFallo() throws Exception {
        abrir("Comprobaciones");
        chrome.click(By.id("saludar"));
        Exception texto = assertThrows(Exception.class, () -> chrome.CompararTexto(By.id("resultado"), "Adios"));
        assertEquals("el texto no coincide", texto.getMessage());
        assertThrows(Exception.class, () -> chrome.CompararTextodeAtributo(By.id("ayuda"), "Otro", "title"));
        chrome.CompararTextodeAtributo(By.id("ayuda"), "Ayuda", "title");
        // After clicking with an empty name the text is "Hola ", 5 characters, so a length of 3
        // makes longitudCaracteres throw.
        assertThrows(Exception.class, () -> chrome.longitudCaracteres(By.id("resultado"), 3));
        // Both calls return without throwing whatever the expected state; only their descriptions
        // are checked in the report.
        chrome.indicarElementoEnabled(By.id("apagado"), "boton apagado", false);
        chrome.indicarElementoEnabled(By.id("apagado"), "boton encendido", true);
        chrome.indicarElementoFail(By.id("ayuda"), "ayuda ausente");
        chrome.closeDriver();
        chrome = null;

        String html = reporte("Comprobaciones");
        assertTrue(html.contains("error al verifica que el texto 'Adios' sea contenido por el elemento pero se encontro el siguiente texto Hola "));
        assertTrue(html.contains("error al verifica que el texto 'Otro'"));
        assertTrue(html.contains("error al verificar la longitud de caracteres del elemento"));
        assertTrue(html.contains("boton apagado"));
        assertTrue(html.contains("boton encendido"));
        assertTrue(html.contains("ayuda ausente"));
        assertTrue(html.contains("status fail"));
    }

    @Test
    public void esperasSinElementoRelanzanElTimeout() throws Exception {
        abrir("Esperas");
        // With no implicit wait, isElementPresent answers at once instead of waiting for an
        // element that is absent.
        chrome.driver.manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
        assertTrue(chrome.isElementPresent(By.id("cargando")));
        long inicio = System.currentTimeMillis();
        chrome.loadingpresence(By.id("cargando"), 10, false);
        // Returning within 8000 ms shows the wait ended when cargando went away, not after its
        // full 10.
        assertTrue(System.currentTimeMillis() - inicio < 8000);
        assertFalse(chrome.isElementPresent(By.id("cargando")));

        // Both wait methods rethrow the TimeoutException after logging it, giving the status error
        // text checked at the end.
        assertThrows(TimeoutException.class, () -> chrome.clickWait(By.id("falta")));
        assertThrows(TimeoutException.class, () -> chrome.sendKeysWait(By.id("falta"), "x"));
        // The same methods succeed on elements that exist.
        chrome.sendKeysWait(By.id("nombre"), "Eva");
        chrome.clickWait(By.id("saludar"));
        assertEquals("Hola Eva", resultado());
        chrome.closeDriver();
        chrome = null;

        String html = reporte("Esperas");
        assertTrue(html.contains("status error"));
        assertTrue(html.contains("error : org.openqa.selenium.TimeoutException"));
    }

    @Test
    public void capturasRemarcadasEnElReporte() throws Exception {
        abrir("Capturas");
        chrome.setCapturar(true);
        chrome.click(By.id("saludar"));
        // ScreenshotInf saves a file whose name starts with screenShot and links it next to this
        // text in the report.
        chrome.ScreenshotInf("pantalla informativa");
        chrome.capturar("captura_manual");
        chrome.closeDriver();
        chrome = null;

        // The click on By.id("saludar") names its screenshots with the prefix click__saludar.
        String[] rect = new File("capturas").list((d, n) -> n.startsWith("click__saludar") && n.endsWith("Rect.png"));
        String[] planas = new File("capturas").list((d, n) -> n.startsWith("click__saludar") && !n.endsWith("Rect.png"));
        assertTrue(rect.length > 0);
        assertEquals(0, planas.length);
        assertTrue(new File("capturas/captura_manual.png").isFile());
        String html = reporte("Capturas");
        assertTrue(html.contains("/capturas/" + rect[0]));
        assertTrue(html.contains("pantalla informativa"));
        Matcher imagen = Pattern.compile("[^'\"]*/capturas/screenShot[^'\"]*").matcher(html);
        assertTrue(imagen.find());
        assertTrue(new File(imagen.group()).isFile());
    }

    @Test
    public void clicCentralYListaPorTexto() throws Exception {
        abrir("Puntero");
        // clickCentral clicks at the element's centre; the page then writes "central" into
        // resultado.
        chrome.clickCentral(By.id("central"));
        assertEquals("central", resultado());
        chrome.clickdropbytext(By.className("opcion"), "dos");
        assertEquals("dos", resultado());
        assertThrows(RuntimeErrorException.class, () -> chrome.clickdropbytext(By.className("opcion"), "tres"));
        chrome.mouseOver(By.id("ayuda"));
        assertEquals("encima", resultado());
    }

    @Test
    public void descargaEnLaCarpetaDownload() throws Exception {
        // Browser downloads land in the Download folder; the old file is deleted so the poll below
        // sees only this download.
        File archivo = new File("Download", "descarga.txt");
        archivo.delete();
        abrir("Descarga");
        chrome.driver.findElement(By.id("descarga")).click();
        // Polls up to 100 times 100 ms apart, about 10 s, until the file appears.
        for (int i = 0; i < 100 && !archivo.isFile(); i++) {
            Thread.sleep(100);
        }
        assertEquals("hola", new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void initDriverConCapacidadesYUrlDelServidor() throws Exception {
        // This initDriver form takes no report name, and the report read at the end is
        // Report.html, so an old one is removed first.
        new File("reportesHtml/Report.html").delete();
        DesiredCapabilities capacidades = DesiredCapabilities.chrome();
        capacidades.setCapability(ChromeOptions.CAPABILITY, new ChromeOptions().addArguments(ARGUMENTOS));
        // A chromedriver service on any free port; its URL goes to initDriver, and it is stopped
        // after closeDriver.
        ChromeDriverService servidor = new ChromeDriverService.Builder()
                .usingDriverExecutable(new File(CHROMEDRIVER)).usingAnyFreePort().build();
        servidor.start();
        chrome = new SeleniumChrome();
        chrome.initDriver(capacidades, servidor.getUrl(), 5);
        chrome.createTest("capacidades");
        chrome.gotoUrl(pagina());
        chrome.indicarElemento(By.id("central"), "pagina abierta");
        chrome.closeDriver();
        chrome = null;

        servidor.stop();
        assertTrue(reporte("Report").contains("pagina abierta"));
    }
}
