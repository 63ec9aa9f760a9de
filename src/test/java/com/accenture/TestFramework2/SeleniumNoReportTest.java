/*
 * Drives SeleniumNoReport through MiNavegador, a subclass that provides the driver itself. Of its
 * overrides, only the three-argument initDriver does real work: it builds a ChromeDriver and
 * stores it in the inherited driver field that the actions use. The others return null or do
 * nothing, and the test never calls them. The test runs the usual page actions, including the
 * report-related calls. It then checks that no report file appeared and that the reportesHtml
 * folder is unchanged.
 */
package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.util.Arrays;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * SeleniumNoReport through the subclass a test author writes to supply initDriver.
 */
public class SeleniumNoReportTest {

    static class MiNavegador extends SeleniumNoReport {
        @Override
        public WebDriver initDriver(String rutaDriver, String[] argumentos, String nombre) {
            // The property must be set before the ChromeDriver is constructed, so that it can find
            // the executable.
            System.setProperty("webdriver.chrome.driver", rutaDriver);
            // Storing the driver in the inherited field is what lets gotoUrl, click and the other
            // actions reach it.
            driver = new ChromeDriver(new ChromeOptions().addArguments(argumentos));
            return driver;
        }
        @Override
        public void initDriver(String rutaDriver, String nombre, int espera) {
        }
        @Override
        public WebDriver initDriver(DesiredCapabilities capacidades, URL url, int espera) {
            return null;
        }
        @Override
        public WebDriver initDriver(DesiredCapabilities capacidades, String url, int espera) {
            return null;
        }
        @Override
        public WebDriver initDriver(DesiredCapabilities capacidades, URL url, int espera, String nombre) {
            return null;
        }
        @Override
        public ExtentReports setUpReporte(ExtentReports reporte, String nombre) {
            return null;
        }
        @Override
        public ExtentTest GetTest() {
            return null;
        }
        @Override
        public String RegresarNativo() {
            return null;
        }
    }

    @Test
    public void accionesSinReporte() throws Exception {
        // Listing taken beforehand; null when the folder does not exist.
        String[] antes = new File("reportesHtml").list();
        MiNavegador navegador = new MiNavegador();
        navegador.initDriver(SeleniumChromeTest.CHROMEDRIVER, SeleniumChromeTest.ARGUMENTOS, "SinReporte");
        navegador.setupReportTest("SinReporte");
        navegador.createTest("SinReporte");
        navegador.gotoUrl(SeleniumChromeTest.pagina());
        navegador.sendKeys(By.id("nombre"), "Luz");
        navegador.click(By.id("saludar"));
        navegador.CompararTexto(By.id("resultado"), "Hola Luz");
        navegador.clickCentral(By.id("central"));
        navegador.CompararTexto(By.id("resultado"), "central");
        navegador.closeDriver();

        assertFalse(new File("reportesHtml/SinReporte.html").exists());
        // Either the folder was absent before, or its contents are exactly the same after the run.
        assertTrue(antes == null || Arrays.equals(antes, new File("reportesHtml").list()));
    }
}
