package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.openqa.selenium.By;

/**
 * Job W7: SeleniumFirefox through the stand-in stubs/geckodriver.
 */
public class SeleniumFirefoxTest {

    @Test
    public void W7_firefoxConReporte() throws Exception {
        System.setProperty("webdriver.firefox.bin", "/usr/bin/chromium");
        SeleniumFirefox firefox = new SeleniumFirefox();
        firefox.initDriver(new File("stubs/geckodriver").getAbsolutePath(), "W7", 1);
        firefox.createTest("W7");
        firefox.gotoUrl(SeleniumChromeTest.pagina());
        firefox.sendKeys(By.id("nombre"), "Sol");
        firefox.click(By.id("saludar"));
        firefox.CompararTexto(By.id("resultado"), "Hola Sol");
        firefox.closeDriver();

        assertTrue(SeleniumChromeTest.reporte("W7").contains("se verifica que el texto 'Hola Sol'"));
    }
}
