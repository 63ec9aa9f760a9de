/*
 * Runs browser actions through a Selenium WebDriver and produces no report: the report hooks, the
 * three-argument capturar and addError all have empty bodies, so each call that would record a
 * step does nothing. Actions either locate an element with driver.findElement or wait up to 5
 * seconds for it to become clickable or present, then act on it and pass it to capturar with a
 * pass, fail, error or info label. When an action fails, the error goes to capturar and the
 * original exception is rethrown, while IOExceptions from capturar are only printed. Screenshots
 * are copied as PNG files into ./capturas, named from the caller's text or from the current time.
 */
package com.accenture.TestFramework2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.management.RuntimeErrorException;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Stays abstract, so a subclass must supply the RunEvent members not implemented here; driver is
 * inherited and must be set before any action runs.
 */
public abstract class SeleniumNoReport extends RunEvent<WebDriver> {

    /**
     * Permite abrir la url en un navegador
     *
     * @param url Ruta de la página
     *
     */
    @Override
    public void gotoUrl(String url) {
        driver.get(url);
    }

    /**
     * The report hooks are empty, so starting a report or a test has no effect in this class.
     */
    @Override
    public void setUp() {
    }

    @Override
    public void setupReportTest(String reportName) {
    }

    @Override
    public void createTest(String testName) {
    }

    String reportFileName;
    int contadorXpath;
    boolean inited = false;

    @Override
    public void mouseOver(WebElement element) {
        // build().perform() sends the pointer move at once; nothing is clicked.
        Actions mouseOver = new Actions(driver);
        mouseOver.moveToElement(element).build().perform();
    }

    @Override
    public void mouseOver(By by) {
        Actions mouseOver = new Actions(driver);
        // findElement throws NoSuchElementException when nothing matches, so no pointer move
        // happens then.
        mouseOver.moveToElement(driver.findElement(by)).build().perform();
    }

    @Override
    public void moveToElement(WebElement element) {
        // Same pointer move as mouseOver; perform() builds the queued action itself, so no
        // explicit build() is needed.
        Actions actions = new Actions(driver);
        actions.moveToElement(element);
        actions.perform();
    }

    @Override
    public void moveToElement(By by) {
        Actions actions = new Actions(driver);
        actions.moveToElement(driver.findElement(by));
        actions.perform();
    }

    /**
     * Permite hacer clic sobre el elemento cuando el elemento esta cargado en
     * la pagina
     *
     * @param by It's a selector element
     */
    @Override
    public void click(By by) {
        // The element is located before the try, so a missing element throws
        // NoSuchElementException without any error capture.
        WebElement element = driver.findElement(by);
        try {
            // The capture comes before the click so it shows the element before the page reacts,
            // and a failed capture does not stop the click.
            capturar("Se da clic en ", "pass", element);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            element.click();
        } catch (Exception e) {
            // A failed click is recorded as an error with the element, and then the same exception
            // is rethrown so the caller sees the original cause.
            try {
                capturar("error : " + e, "error", element);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void clickWait(WebElement elementIn) {
        try {
            // Waits at most 5 seconds for the element to be visible and enabled; a
            // TimeoutException, like a failure of the click itself, lands in the outer catch.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            try {
                capturar("Se da clic en ", "pass", element);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            element.click();
        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", elementIn);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void clickWait(By by) {
        try {
            // When the wait times out there is no element, which is why the error capture below
            // receives null.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
            try {
                capturar("Se da clic en ", "pass", element);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            element.click();
        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", null);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Permite hacerclic sobre el elemento cuando el elemento a carga en la
     * página
     *
     * @param by It's a selector element
     * @throws IOException
     */
    @Override
    public void clickCentral(By by) throws IOException {
        try {
            // Differs from clickWait in that the click goes through Actions at the pointer
            // position instead of WebElement.click; a capture IOException here also reaches the
            // catch and is rethrown.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
            capturar("Se da clic en ", "pass", element);

            Actions builder = new Actions(driver);
            // moveToElement places the pointer on the element's centre, where the click lands.
            builder.moveToElement(element).click().perform();
        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", null);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void clickCentral(WebElement elementIn) throws IOException {
        try {
            // Same flow as the By overload, starting from an element already held by the caller.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            capturar("Se da clic en ", "pass", element);
            Actions builder = new Actions(driver);
            builder.moveToElement(element).click().perform();

        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", null);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void clickdropbytext(By by, String text) throws IOException {
        // Linear scan for the first element whose visible text contains the given text,
        // case-sensitively: with texts "Lima" and "Lima Norte" and text "Lima", index 0 is
        // clicked.
        boolean finded = false;
        int i = 0;
        List<WebElement> elementos = driver.findElements(by);
        while (!finded && i < elementos.size()) {
            if (elementos.get(i).getText().contains(text)) {
                finded = true;
            } else {
                i++;
            }
        }

        if (finded) {
            // Passes the match to the WebElement overload of click.
            click(elementos.get(i));
        } else {
            // Also reached when the selector matches no elements at all.
            throw new RuntimeErrorException(null, "Element not finded by this text: " + text);
        }
    }

    @Override
    public void indicarElemento(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        // Only records the element with the message as a pass; the page is not touched.
        capturar(mensaje, "pass", element);
    }

    @Override
    public void indicarElemento(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        capturar(mensaje, "pass", element);
    }

    @Override
    public void indicarElementoEnabled(By by, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        // Pass when the enabled state matches estado: with estado false, a disabled element passes
        // and an enabled one is recorded as fail.
        if (element.isEnabled() == estado) {
            capturar(mensaje, "pass", element);
        } else {
            capturar(mensaje, "fail", element);
        }
    }

    @Override
    public void indicarElementoEnabled(WebElement element, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException {

        if (element.isEnabled() == estado) {
            capturar(mensaje, "pass", element);
        } else {
            capturar(mensaje, "fail", element);
        }
    }

    @Override
    public void indicarElementoFail(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        // Records the element as failed without checking anything.
        capturar(mensaje, "fail", element);
    }

    @Override
    public void indicarElementoFail(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        capturar(mensaje, "fail", element);
    }

    /**
     * Sin reporte: no registra nada.
     *
     * @param element It's a selector element
     * @param mensaje Mensaje con el cual se registra la acción
     * @throws IOException
     */
    public void capturar(String mensaje, String testype, WebElement element) throws IOException {
    }

    /**
     * Rethrows e unchanged; in sendKeysWait(By) that throw is caught and printed before the
     * original is rethrown there.
     */
    private void capturarExeption(String mensaje, Exception e) throws Exception {
        throw e;
    }

    @Override
    public boolean isElementPresent(By by) {
        try {
            driver.findElement(by);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void listarElementos() {
        try {

            // The "*" selector matches every element in the page; getClass prints the Java class
            // of the WebElement object, and the first exception ends the listing.
            List<WebElement> el = driver.findElements(By.cssSelector("*"));
            for (WebElement e : el) {
                System.out.println("tag name == " + e.getTagName());
                System.out.println("text loc  == " + e.getLocation());
                System.out.println("text clas == " + e.getClass());
                System.out.println("text  == " + e.getText());
            }

        } catch (Exception e) {
            System.out.println("error = " + e);
        }

    }

    @Override
    public void capturar(String nombre) {
        // Screenshots only when the inherited capturar flag is true; the saved path is not used.
        if (capturar) {
            takeScreenshot(nombre);
        }
    }

    /**
     * Saves a screenshot, scales the element's position and size from viewport pixels to
     * screenshot pixels, and writes a copy with a red rectangle around the element as nombreScreen
     * plus "Rect.png".
     */
    private String captura(String nombreScreen, Dimension dim, Point point) throws IOException {

        JavascriptExecutor executor = (JavascriptExecutor) driver;
        // The vertical scroll is read before the screenshot and later subtracted from the
        // rectangle's y.
        Long scroll = (Long) executor.executeScript("return window.pageYOffset;");

        String dest = "./capturas/" + nombreScreen + ".png";
        String destRect = "./capturas/" + nombreScreen + "Rect.png";

        // With these margins the rectangle starts 15 px left of and above the element and is 30 px
        // wider and taller, leaving 15 px on every side, drawn with a 4 px stroke.
        float thickness = 4;
        int margendim = 30;
        int margenpointx = 15;
        int margenpointy = 15;

        TakesScreenshot ts = (TakesScreenshot) driver;
        File source = ts.getScreenshotAs(OutputType.FILE);

        FileUtils.copyFile(source, new File(dest));

        int contentHeight = ((Number) executor.executeScript("return window.innerHeight")).intValue();
        int contentWidth = ((Number) executor.executeScript("return window.innerWidth")).intValue();

        // Ratio of screenshot pixels to viewport pixels, rounded to two decimals: a 2560 px wide
        // screenshot of a 1280 px wide viewport gives 2.0.
        double aspectx = round((double) ImageIO.read(source).getWidth() / contentWidth, 2);
        double aspecty = round((double) ImageIO.read(source).getHeight() / contentHeight, 2);

        // Scales the caller's Point in place, while dim is replaced with a new Dimension.
        point.x = (int) (point.x * aspectx);
        dim = new Dimension((int) (dim.getWidth() * aspectx), (int) (dim.getHeight() * aspecty));
        point.y = (int) (point.y * aspecty);
        // Dibuja un rectángulo rojo alrededor del elemento sobre la captura
        Thread t = new Thread(new Runnable() {
            // An anonymous class has no constructor, so these fields are filled by setData before
            // the Runnable is handed to the Thread.
            public String dest;
            public String destRect;
            public int margenpointx;
            public int margenpointy;
            public int margendim;
            public float thickness;
            public Dimension dim;
            public Point point;
            public Long scroll;

            @Override
            public void run() {
                // Reads the plain screenshot at dest, draws on it, writes the result to destRect
                // and finally deletes dest, so only the marked copy remains.
                File imageFile = new File(dest);
                BufferedImage img = null;
                try {
                    img = ImageIO.read(imageFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Graphics2D graph = img.createGraphics();
                graph.setColor(Color.RED);
                Stroke oldStroke = graph.getStroke();
                graph.setStroke(new BasicStroke(thickness));
                // Example: a scaled point of (200, 400) with scroll 100 gives a rectangle at x
                // 185, y 285.
                graph.drawRect(point.getX() - margenpointx,
                        (point.getY() - margenpointy) - scroll.intValue(),
                        dim.getWidth() + margendim,
                        dim.getHeight() + margendim);
                graph.setStroke(oldStroke);
                graph.dispose();

                try {
                    ImageIO.write(img, "png", new File(destRect));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageFile.delete();
            }

            // Returns this so the configured Runnable can be passed straight to the Thread
            // constructor.
            public Runnable setData(String dest, String destRect, float thickness, int margenpointx, int margenpointy,
                    int margendim, Dimension dim, Point point, Long scrool) {
                this.dest = dest;
                this.destRect = destRect;
                this.thickness = thickness;
                this.margenpointy = margenpointy;
                this.margendim = margendim;
                this.margenpointx = margenpointx;
                this.dim = dim;
                this.point = point;
                this.scroll = scrool;
                return this;
            }
        }.setData(dest, destRect, thickness, margenpointx, margenpointy, margendim, dim, point, scroll)
        );
        System.out.println();
        // run() is called directly rather than start(), so the drawing runs on the calling thread
        // and is finished before the path is returned.
        t.run();
        // The returned path lacks the leading "." used when the files were written.
        return "/capturas/" + nombreScreen + "Rect.png";
    }

    /**
     * Toma una captura de pantalla con nombre basado en la fecha
     *
     * @throws IOException
     */
    public void ScreenshotInf(String mensaje) throws IOException {
        // The pattern gives day, abbreviated month, year, 12-hour time and an AM/PM marker; the
        // month and marker text follow the default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");
        String file_name = "screenShot" + df.format(new Date());
        // Removes any whitespace that the locale's month or AM/PM text may contain; names change
        // only once per second, so two captures in the same second share a name and the later copy
        // overwrites the earlier.
        file_name = file_name.replaceAll("\\s+", "");
        takeScreenshot(file_name);
    }

    /**
     * Builds the same time-based name as ScreenshotInf, so both methods write to the same kind of
     * file.
     */
    public void ScreenshotError(String mensaje) throws IOException {
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");
        String file_name = "screenShot" + df.format(new Date());
        file_name = file_name.replaceAll("\\s+", "");
        takeScreenshot(file_name);
    }

    /**
     * Left empty, so errors are not recorded.
     */
    public void addError(String mensaje) {
    }

    /**
     * Permite tomar un screenshot del driver cuando trabaja con Selenium
     *
     * @param nombreScreen Nombre con el cual se almacena la imagen
     * @return Ruta de donde se almaceno la captura
     */
    @Override
    public String takeScreenshot(String nombreScreen) {

        // The path is relative to the working directory; FileUtils.copyFile creates missing parent
        // directories.
        String dest = "./capturas/" + nombreScreen + ".png";

        TakesScreenshot ts = (TakesScreenshot) driver;
        File source = ts.getScreenshotAs(OutputType.FILE);

        try {
            FileUtils.copyFile(source, new File(dest));
        } catch (IOException e) {
            // A copy failure is signalled by returning the string "Error" instead of throwing, so
            // callers must check for it.
            return "Error";
        }

        return dest;
    }

    /**
     * Permite enviar los textos al elemento web especificado.
     *
     * @param elementIn Elemento web al cual se le va a enviar los keysToSend.
     * @param keysToSend Texto el cual se escribira en el elementIn
     */
    @Override
    public void sendKeys(WebElement elementIn, String keysToSend) {
        // Clearing first makes the field hold exactly keysToSend instead of text appended to what
        // was there; the capture afterwards shows the typed value.
        elementIn.clear();
        elementIn.sendKeys(keysToSend);
        try {
            capturar("se envio el texto '" + keysToSend + "' al elemento ", "pass", elementIn);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Permite enviar los textos al elemento indicado por el selector.
     *
     * @param by Selector de elemento
     * @param keysToSend Texto el cual se escribira en el by
     */
    @Override
    public void sendKeys(By by, String keysToSend) {

        WebElement element = driver.findElement(by);
        element.clear();
        element.sendKeys(keysToSend);

        try {
            capturar("se envio el texto '" + keysToSend + "' al elemento ", "pass", element);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void sendKeysWait(WebElement elementIn, String keysToSend) {
        try {
            // Waits up to 5 seconds for the element to be clickable before clearing and typing.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            sendKeys(element, keysToSend);
        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", null);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void sendKeysWait(By by, String keysToSend) {
        try {
            // Only waits for the element to be in the DOM, so it may still be hidden or disabled
            // when sendKeys runs.
            WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.presenceOfElementLocated(by));
            sendKeys(element, keysToSend);
        } catch (Exception e) {
            try {
                capturar("error : " + e, "error", null);
                capturarExeption("error", e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void closeDriver() {
        // close() closes the current window, then quit() ends the whole session and its remaining
        // windows.
        driver.close();
        driver.quit();
    }

    @Override
    public void longitudCaracteres(By by, int numMax) throws Exception {

        // Measures the visible text: "Hola" passes with numMax 4 and fails with numMax 3, and a
        // length equal to numMax passes.
        WebElement elemento = driver.findElement(by);
        int longitud = elemento.getText().length();

        if (longitud > numMax) {

            capturar("error al verificar la longitud de caracteres del elemento ", "fail", elemento);
            throw new Exception("el texto : " + longitud + " o cumple la longitud de " + numMax);
        } else {
            capturar("se verifica la longitud de caracteres del elemento ", "pass", elemento);
        }
    }

    @Override
    public void longitudCaracteres(WebElement elementIn, int numMax) throws Exception {
        int longitud = elementIn.getText().length();
        // This pass record comes before the check, so an element that is too long gets both a pass
        // and a fail entry.
        capturar("se verifica la longitud de caracteres del elemento ", "pass", elementIn);

        if (longitud > numMax) {
            capturar("error al verificar la longitud de caracteres del elemento ", "fail", elementIn);
            throw new Exception("el texto : " + longitud + " o cumple la longitud de " + numMax);
        } else {
            capturar("se verifica la longitud de caracteres del elemento ", "pass", elementIn);
        }
    }

    @Override
    public void CompararTexto(By by, String texto) throws Exception {
        WebElement element = driver.findElement(by);
        // innerHTML is compared exactly, so markup and whitespace count: "<b>Hola</b>" does not
        // match "Hola".
        String textoDelElemento = element.getAttribute("innerHTML");
        System.out.println(" texto en el centro ::" + textoDelElemento);
        if (!textoDelElemento.equals(texto)) {
            capturar("error al verifica que el texto '" + texto + "' sea contenido por el elemento pero se encontro el siguiente texto " + textoDelElemento, "fail", element);
            throw new Exception("el texto no coincide");
        } else {
            capturar("se verifica que el texto '" + texto + "' sea contenido por el elemento ", "pass", element);
        }
    }

    @Override
    public void CompararTexto(WebElement elementIn, String texto) throws Exception {
        String textoDelElemento = elementIn.getAttribute("innerHTML");
        System.out.println(" texto en el centro ::" + textoDelElemento);
        if (!textoDelElemento.equals(texto)) {
            capturar("error al verifica que el texto '" + texto + "' sea contenido por el elemento pero se encontro el siguiente texto " + textoDelElemento, "fail", elementIn);
            throw new Exception("el texto no coincide");
        } else {
            capturar("se verifica que el texto '" + texto + "' sea contenido por el elemento ", "pass", elementIn);
        }
    }

    @Override
    public void CompararTextodeAtributo(By by, String texto, String Atributo) throws Exception {
        // Objects.equals accepts null, so a missing attribute matches only when texto is also
        // null; each capture below finds the element again.
        String textoDelElemento = driver.findElement(by).getAttribute(Atributo);
        System.out.println(" texto en el elemento::" + textoDelElemento);
        if (!Objects.equals(textoDelElemento, texto)) {
            capturar("error al verifica que el texto '" + texto + "' sea contenido por el elemento pero se encontro el siguiente texto " + textoDelElemento, "fail", driver.findElement(by));
            throw new Exception("el texto no coincide");
        } else {
            capturar("se verifica que el texto '" + texto + "' sea contenido por el elemento ", "pass", driver.findElement(by));
        }
    }

    @Override
    public void CompararTextodeAtributo(WebElement elementIn, String texto, String Atributo) throws Exception {
        // Same comparison as the By overload, on an element the caller already holds.
        String textoDelElemento = elementIn.getAttribute(Atributo);
        System.out.println(" texto en el elemento::" + textoDelElemento);
        if (!Objects.equals(textoDelElemento, texto)) {
            capturar("error al verifica que el texto '" + texto + "' sea contenido por el elemento pero se encontro el siguiente texto " + textoDelElemento, "fail", elementIn);
            throw new Exception("el texto no coincide");
        } else {
            capturar("se verifica que el texto '" + texto + "' sea contenido por el elemento ", "pass", elementIn);
        }
    }

    @Override
    public String ingresarAlWebview(String input) {
        // Not available in this class; any call throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Aplica para loading
     *
     * @param by Bycondition
     * @param steps Cantidad de intentos
     * @param capturar Si se registra el elemento de carga antes de esperar
     * @throws java.lang.InterruptedException
     * @throws java.io.IOException
     */
    @Override
    public void loadingpresence(By by, int steps, boolean capturar) throws InterruptedException, IOException {

        // The optional capture requires the element to be present, or findElement throws before
        // any waiting.
        if (capturar) {
            WebElement element = driver.findElement(by);
            capturar("Loading", "info", element);
        }

        // Sleeps one second on each pass while the element is present and stops after steps + 1
        // sleeps: with steps 3 the counter goes 3, 2, 1, 0 and the loop breaks after the fourth
        // sleep; if the element is still present, it returns without an error.
        int cargando = steps;
        while (isElementPresent(by)) {
            Thread.sleep(1000);
            if (cargando <= 0) {
                break;
            }
            cargando--;
        }
    }
    /**
     * Rounds through the double's decimal string with HALF_UP, so 1.995 becomes 2.0 instead of
     * following its binary value; a negative number of places is rejected.
     */
    private static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
