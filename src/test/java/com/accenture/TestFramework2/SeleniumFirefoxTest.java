/*
 * Runs the Chrome flow of typing, clicking and comparing through SeleniumFirefox, with the
 * geckodriver executable under stubs. It then checks that the comparison was logged in
 * reportesHtml/Firefox.html.
 */
package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.openqa.selenium.By;

/**
 * SeleniumFirefox through the stand-in stubs/geckodriver.
 */
public class SeleniumFirefoxTest {

    @Test
    public void firefoxConReporte() throws Exception {
        System.setProperty("webdriver.firefox.bin", "/usr/bin/chromium");
        SeleniumFirefox firefox = new SeleniumFirefox();
        // The absolute path is passed to initDriver, and "Firefox" names the report that is read
        // at the end.
        firefox.initDriver(new File("stubs/geckodriver").getAbsolutePath(), "Firefox", 1);
        firefox.createTest("Firefox");
        firefox.gotoUrl(SeleniumChromeTest.pagina());
        firefox.sendKeys(By.id("nombre"), "Sol");
        firefox.click(By.id("saludar"));
        firefox.CompararTexto(By.id("resultado"), "Hola Sol");
        firefox.closeDriver();

        assertTrue(SeleniumChromeTest.reporte("Firefox").contains("se verifica que el texto 'Hola Sol'"));
    }
}
