import com.accenture.TestFramework2.SeleniumChrome;

import java.io.File;

import org.openqa.selenium.By;

/**
 * Ejemplo de uso: abre una página en Chrome, escribe un nombre, da clic y compara el saludo.
 * Deja el reporte en reportesHtml/Ejemplo.html.
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        SeleniumChrome chrome = new SeleniumChrome();
        chrome.initDriver("/usr/bin/chromedriver", new String[]{"--headless", "--no-sandbox"}, "Ejemplo");
        chrome.createTest("Saludo");
        chrome.gotoUrl(new File("ejemplo/pagina.html").toURI().toString());
        chrome.sendKeys(By.id("nombre"), "Ana");
        chrome.click(By.id("saludar"));
        chrome.CompararTexto(By.id("saludo"), "Hola Ana");
        chrome.closeDriver();
    }
}
