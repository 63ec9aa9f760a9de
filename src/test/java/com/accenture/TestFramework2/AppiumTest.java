/*
 * Runs the Appium driver classes against an Appium server on 127.0.0.1. Each test builds an
 * AppiumLocal or AWSDeviceFarm, sets its address and port, and starts a driver for APP. Then it
 * checks the context, the page actions, the report or the screenshots. The instance goes into the
 * app field so that cerrar can quit its driver even when an assertion fails first. Tests that
 * start a service themselves use ports 4725 and 4726, so they do not collide with the server
 * already on 4723, and esperarPuerto holds them until the new port accepts connections.
 */
package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;

import zalnoFen.RemoteConnectionTest;

/**
 * The Appium classes against the stand-in stubs/appium: on 127.0.0.1:4723 (started by .ci/setup)
 * or started here by the code under test, locally or over SSH.
 */
public class AppiumTest {

    static final String APP = "com.ejemplo.app";
    Appium app;

    /**
     * Tries up to 100 TCP connects 200 ms apart, about 20 s in all, before failing the test; the
     * first connect that succeeds returns at once, and try-with-resources closes the socket.
     */
    static void esperarPuerto(int puerto) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", puerto)) {
                return;
            } catch (Exception e) {
                Thread.sleep(200);
            }
        }
        fail("nada escucha en " + puerto);
    }

    /**
     * Port is passed as a String because setPort takes one; the IP is always loopback.
     */
    static AppiumLocal local(String puerto) {
        AppiumLocal local = new AppiumLocal();
        local.setIp("127.0.0.1");
        local.setPort(puerto);
        return local;
    }

    /**
     * Skips the quit when the test failed before a driver was created, so no NullPointerException
     * hides the real failure.
     */
    @After
    public void cerrar() {
        if (app != null && app.driver != null) {
            app.driver.quit();
        }
    }

    @Test
    public void arrancaAppiumLocal() throws Exception {
        AppiumLocal local = local("4725");
        app = local;
        // The JVM's networking reads os.name once, when first used: it is set up before the change.
        esperarPuerto(4723);
        String os = System.getProperty("os.name");
        System.setProperty("os.name", "Mac OS X");
        // The finally restores the real os.name even if starting the service throws, so later
        // tests and code see the true value.
        try {
            local.StartLocalService();
            // initDriver below would fail if the new service on 4725 were not listening yet.
            esperarPuerto(4725);
        } finally {
            System.setProperty("os.name", os);
        }
        local.initDriver(APP, ".Principal", 1);
        assertEquals("NATIVE_APP", local.driver.getContext());
    }

    @Test
    public void arrancaAppiumPorSsh() throws Exception {
        AppiumLocal remoto = new AppiumLocal();
        app = remoto;
        // Starts the service over SSH with the account RemoteConnectionTest uses; IP and port are
        // set afterwards, only for the driver connection.
        remoto.StartRemoteService("4726", RemoteConnectionTest.USUARIO, RemoteConnectionTest.CLAVE, "127.0.0.1");
        remoto.setIp("127.0.0.1");
        remoto.setPort("4726");
        remoto.initDriver(APP, ".Principal", 1);
        remoto.sendKeys(By.id("usuario"), "Leo");
        remoto.click(By.id("entrar"));
        assertEquals("Hola Leo", remoto.driver.findElement(By.id("mensaje")).getText());
        remoto.closeDriver();
        // The SSH session kept in SSHclient is closed after the driver, once the remote service is
        // no longer needed.
        remoto.SSHclient.DisconnectSession();
    }

    @Test
    public void pruebaAndroidConReporte() throws Exception {
        // Removes a Report.html from an earlier run so the assertions read only what this test
        // writes.
        new File("reportesHtml/Report.html").delete();
        AppiumLocal local = local("4723");
        app = local;
        local.initDriver(APP, ".Principal", 1);
        local.setUp();
        local.createTest("Android");
        local.sendKeys(By.id("usuario"), "Ana");
        local.click(By.id("entrar"));
        local.CompararTexto(By.id("mensaje"), "Hola Ana");
        local.CompararTextodeAtributo(By.id("entrar"), "Entrar", "aria-label");
        local.indicarElemento(By.id("mensaje"), "saludo visible");
        // The missing element makes clickWait throw TimeoutException; the step is still logged,
        // giving the status error text checked at the end.
        assertThrows(TimeoutException.class, () -> local.clickWait(By.id("falta")));
        // From here indicarElemento saves a framed screenshot named click__mensaje…Rect.png and
        // links it in the report.
        local.setCapturar(true);
        local.indicarElemento(By.id("mensaje"), "saludo capturado");
        local.closeDriver();
        // The report must be written before reporte reads it.
        local.report.closeReport();

        String html = SeleniumChromeTest.reporte("Report");
        assertTrue(html.contains("saludo visible"));
        // Matches a run of characters with no quotes that ends in Rect.png, which is the image
        // path inside the src attribute.
        Matcher imagen = Pattern.compile("[^'\"]*/capturas/click__mensaje[^'\"]*Rect.png").matcher(html);
        assertTrue(imagen.find());
        assertTrue(new File(imagen.group()).isFile());
        assertTrue(html.contains("se verifica que el texto 'Entrar' sea contenido por el elemento"));
        assertTrue(html.contains("status error"));
        assertTrue(html.contains("error : org.openqa.selenium.TimeoutException"));
    }

    @Test
    public void entraYSaleDelWebview() throws Exception {
        AppiumLocal local = local("4723");
        app = local;
        local.initDriver(APP, ".Principal", 1);
        local.ingresarAlWebview("App Ejemplo");
        assertEquals("WEBVIEW_1", local.driver.getContext());
        // Deleting first means isFile below proves takeScreenshot wrote the file in this run.
        new File("capturas/webview.png").delete();
        local.takeScreenshot("webview");
        assertTrue(new File("capturas/webview.png").isFile());
        // Taking the screenshot leaves the driver in the webview context.
        assertEquals("WEBVIEW_1", local.driver.getContext());
        assertEquals("NATIVE_APP", local.RegresarNativo());
        assertEquals("NATIVE_APP", local.driver.getContext());
    }

    @Test
    public void deviceFarmConCapturas() throws Exception {
        File carpeta = Files.createTempDirectory("capturas-farm").toFile();
        // With this property set, takeScreenshot saves into the temporary folder and returns the
        // full path there.
        System.setProperty("appium.screenshots.dir", carpeta.getPath());
        new File("capturas").mkdir();
        AWSDeviceFarm farm = new AWSDeviceFarm();
        app = farm;
        farm.initDriver(APP, ".Principal", 1);
        assertEquals(new File(carpeta, "farm.png").getPath(), farm.takeScreenshot("farm"));
        assertTrue(new File(carpeta, "farm.png").isFile());
        // A missing element with a wait of 1 returns without throwing; an exception here would
        // fail the test.
        farm.loadingpresence(By.id("falta"), 1, false);
        farm.setCapturar(true);
        farm.sendKeys(By.id("usuario"), "Eva");
        farm.click(By.id("entrar"));
        assertEquals("Hola Eva", farm.driver.findElement(By.id("mensaje")).getText());
        assertTrue(new File("capturas").list((d, n) -> n.startsWith("_entrar") && n.endsWith("Rect.png")).length > 0);
    }
}
