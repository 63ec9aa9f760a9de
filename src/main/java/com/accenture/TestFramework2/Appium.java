/*
 * Shared Appium implementation of the RunEvent actions: each click, typing or check looks up its
 * element, records evidence through capturar, then acts. Evidence is either a plain screenshot or,
 * through captura, a copy with a red rectangle around the element, both under ./capturas. The
 * inWeb flag tracks whether a web view context is active: RegresarNativo and ingresarAlWebview set
 * it, and takeScreenshot reads it to switch temporarily to the first context. Subclasses supply
 * driver creation and the three-argument capturar that feeds the report.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentTest;

import io.appium.java_client.AppiumDriver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.management.RuntimeErrorException;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public abstract class Appium extends RunEvent<AppiumDriver<WebElement>>{

    /**
     * Window size in pixels, 0 until a subclass init fills it in.
     */
    int heightNativeApp =0;
    int widthNativeApp =0;

    /**
     * True after ingresarAlWebview and false after RegresarNativo. Screenshot code reads it to
     * decide whether a context switch is needed before capturing.
     */
    boolean inWeb = false;

    /**
     * The capture is taken before the click, so the image shows the screen the click acted on.
     */
    @Override
    public void click(By by) {
        WebElement elemento = driver.findElement(by);
        capturar(getName(elemento),elemento);

        elemento.click();
    }

    /**
     * Waits up to 5 seconds for clickability. On any failure it records an error capture with no
     * element, then rethrows the original exception, so callers still see the timeout or lookup
     * error.
     */
    @Override
    public void clickWait(WebElement elementIn) {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            capturar(getName(elemento),elemento);
            elemento.click();
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Same flow as the element overload, but the wait resolves the locator itself, so a
     * late-appearing element is still found.
     */
    @Override
    public void clickWait(By by) {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
            capturar(getName(elemento),elemento);
            elemento.click();
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * The field is cleared first, so the text replaces any existing value instead of appending to
     * it. The capture follows the typing, so the image shows the entered value.
     */
    @Override
    public void sendKeys(WebElement elementIn, String keysToSend) {
        elementIn.clear();
        elementIn.sendKeys(keysToSend);

        capturar(getName(elementIn),elementIn);
    }

    @Override
    public void sendKeys(By by, String keysToSend) {
        WebElement elemento = driver.findElement(by);
        sendKeys(elemento,keysToSend);
    }

    /**
     * Waits for clickability before delegating to sendKeys. Failures are captured as errors and
     * rethrown.
     */
    @Override
    public void sendKeysWait(WebElement elementIn, String keysToSend) {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            sendKeys(elemento,keysToSend);
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Unlike the element overload, this waits only for presence, not clickability, before clearing
     * and typing.
     */
    @Override
    public void sendKeysWait(By by, String keysToSend) {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.presenceOfElementLocated(by));
            sendKeys(elemento,keysToSend);
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Throws only when the text is longer than numMax. Equal length passes: 10 characters with
     * numMax 10 is accepted, 11 is rejected. The locator is resolved three separate times.
     */
    @Override
    public void longitudCaracteres(By by, int numMax) throws Exception {
        int longitud=driver.findElement(by).getText().length();
        capturar(getName(driver.findElement(by)),driver.findElement(by));
        if(longitud>numMax){
            throw new Exception("el texto : "+longitud+" o cumple la longitud de "+numMax);
        }
    }

    @Override
    public void longitudCaracteres(WebElement elementIn, int numMax) throws Exception {
        int longitud=elementIn.getText().length();
        capturar(getName(elementIn),elementIn);
        if(longitud>numMax){
            throw new Exception("el texto : "+longitud+" o cumple la longitud de "+numMax);
        }
    }

    /**
     * Compares innerHTML exactly, including case, whitespace and any nested markup. So an element
     * whose visible text equals texto still fails if it contains tags.
     */
    @Override
    public void CompararTexto(WebElement elementIn, String texto) throws Exception {
        String textoDelElemento = elementIn.getAttribute("innerHTML");
        System.out.println(" texto en el centro ::"+textoDelElemento);
        capturar(getName(elementIn),elementIn);
        if (!textoDelElemento.equals(texto)){
            throw new Exception("el texto no coincide");
        }
    }

    @Override
    public void CompararTexto(By by, String texto) throws Exception {
        String textoDelElemento = driver.findElement(by).getAttribute("innerHTML");
        System.out.println(" texto en el centro ::"+textoDelElemento);
        capturar(getName(driver.findElement(by)),driver.findElement(by));
        if (!textoDelElemento.equals(texto)){
            throw new Exception("el texto no coincide");
        }
    }

    /**
     * Records a fail capture showing the value found before throwing, or a pass capture otherwise.
     * An absent attribute yields null from getAttribute, which is recorded as a mismatch.
     */
    @Override
    public void CompararTextodeAtributo(By by, String texto, String atributo) throws Exception {
        String textoDelElemento = driver.findElement(by).getAttribute(atributo);
        System.out.println(" texto en el elemento::"+textoDelElemento);
        if (!Objects.equals(textoDelElemento, texto)){
            capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero " +
                    "se encontro el siguiente texto "+textoDelElemento,"fail",driver.findElement(by));
            throw new Exception("el texto no coincide");
        }else{
            capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ","pass",driver.findElement(by));
        }
    }

    @Override
    public void CompararTextodeAtributo(WebElement elementIn, String texto, String atributo) throws Exception {
        String textoDelElemento = elementIn.getAttribute(atributo);
        System.out.println(" texto en el elemento::"+textoDelElemento);
        if (!Objects.equals(textoDelElemento, texto)){
            capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero " +
                    "se encontro el siguiente texto "+textoDelElemento,"fail",elementIn);
            throw new Exception("el texto no coincide");
        }else{
            capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ","pass",elementIn);
        }
    }

    /**
     * Treats the first handle in the context set's iteration order as the native context. It
     * switches to that handle, clears inWeb and returns the handle's name.
     */
    @Override
    public String RegresarNativo() {
        Set<String> ventanas = driver.getContextHandles();
        driver.context((String)ventanas.toArray()[0]);
        inWeb = false;
        return (String)ventanas.toArray()[0];
    }

    /**
     * Switches through every context in turn, so the driver ends in the last one. If the current
     * title is not an exact match, it walks the window handles until a title contains the given
     * text; with no match, the driver stays on the last window tried. The first context handle is
     * returned, so callers can pass it back to leave the web view.
     */
    @Override
    public String ingresarAlWebview(String title) {
        inWeb=true;
        Set<String> ventanas = driver.getContextHandles();
        System.out.println("size" +ventanas.size());
        for(int i=0 ; i<ventanas.size() ; i++){
            System.out.println("handle "+ i + " :"+ventanas.toArray()[i]);
            driver.context((String) ventanas.toArray()[i]);
        }

        boolean find = false;
        try {
            find = driver.getTitle().equals(title);
        }catch (Exception e){
            find = false;
        }
        String subWindowHandler = null;
        Set<String> handles = driver.getWindowHandles();
        Iterator<String> iterator = handles.iterator();
        while (iterator.hasNext() && !find) {
            subWindowHandler = iterator.next();
            driver.switchTo().window(subWindowHandler);
            System.out.println("title ="+driver.getTitle() + " = ? "+title);
            find = driver.getTitle().contains(title);

        }

        return (String)ventanas.toArray()[0];
    }
    /**
     * quit ends the whole driver session; nothing else in this class works afterwards.
     */
    @Override
    public void closeDriver() {
        driver.quit();
    }

    /**
     * Moves to the element's centre, where moveToElement lands, and clicks there.
     */
    @Override
    public void clickCentral(By by) throws IOException {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
            capturar(getName(elemento),elemento);
            new Actions(driver).moveToElement(elemento).click().perform();
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    @Override
    public void clickCentral(WebElement elementIn) throws IOException {
        try {
            WebElement elemento = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
            capturar(getName(elemento),elemento);
            new Actions(driver).moveToElement(elemento).click().perform();
        }catch (Exception e){
            try {
                capturar("error : "+e , "error" , null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Clicks the first element, in lookup order, whose text contains the given substring. An empty
     * result list or no match throws RuntimeErrorException. An empty text matches the first
     * element whenever the list is non-empty.
     */
    @Override
    public void clickdropbytext(By by, String text) throws IOException {
        boolean finded = false;
        int i = 0;
        List<WebElement> elementos = driver.findElements(by);
        while(!finded && i<elementos.size() ){
            if(elementos.get(i).getText().contains(text)){
                finded = true;
            }
            else{
                i++;
            }
        }
        if(finded){
            click(elementos.get(i));
        }
        else{
            throw new RuntimeErrorException(null,"Element not finded by this text: "+text);
        }
    }
    /**
     * Prints each element's tag, location, Java class and text. The first exception stops the
     * listing and is printed instead of being thrown.
     */
    @Override
    public void listarElementos() {
        try{
            List<WebElement> el= driver.findElements(By.cssSelector("*"));
            for (WebElement e : el){
                System.out.println("tag name == "+e.getTagName());
                System.out.println("text loc  == "+ e.getLocation());
                System.out.println("text clas == "+e.getClass());
                System.out.println("text  == "+e.getText());
            }
        }catch(Exception e){
            System.out.println("error = "+e);
        }
    }

    @Override
    public void mouseOver(WebElement element) {
        Actions mouseOver = new Actions(driver);
        mouseOver.moveToElement(element).build().perform();
    }

    @Override
    public void mouseOver(By by) {
        Actions mouseOver = new Actions(driver);
        mouseOver.moveToElement(driver.findElement(by)).build().perform();
    }

    @Override
    public void moveToElement(WebElement element){
        Actions actions = new Actions(driver);
        actions.moveToElement(element);
        actions.perform();
    }

    @Override
    public void moveToElement(By by){
        Actions actions = new Actions(driver);
        actions.moveToElement(driver.findElement(by));
        actions.perform();
    }
    /**
     * Plain screenshot without an outline, taken only when the inherited capturar flag is set.
     */
    @Override
    public void capturar(String nombre){
        if(capturar) {
            takeScreenshot(nombre);
        }
    }
    /**
     * The file is named nombre. The outlined capture reads the scroll through JavaScript only in a
     * web view, since the native context runs none.
     */
    public void capturar(String nombre , WebElement element){
        if(capturar) {
            try {
                captura(nombre,element.getRect().getDimension(),element.getLocation());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves under ./capturas relative to the working directory and returns that path, or "File
     * error" or "Error" if the copy fails. In web mode the image comes from the first context and
     * the previous context is then restored, before the copy.
     */
    @Override
    public String takeScreenshot(String nombreScreen) {
        String dest = "./capturas/" +nombreScreen+".png";
        if (inWeb) {
            String contex = driver.getContext();
            String appcontext = (String)driver.getContextHandles().toArray()[0];
            if(!contex.equals(appcontext)){
                driver.context(appcontext);
            }
            File source = driver.getScreenshotAs(OutputType.FILE);
            driver.context(contex);
            try {
                FileUtils.copyFile(source, new File(dest));
            } catch (IOException e) {
                return "File error";
            }
            inWeb=true;
        }else {
            File source = driver.getScreenshotAs(OutputType.FILE);

            try {
                FileUtils.copyFile(source, new File(dest));
            } catch (IOException e) {
                return "Error";
            }
        }
        return dest;
    }

    /**
     * In a web view the vertical scroll offset is read first so the element's page coordinates can
     * be shifted into the screenshot's viewport; the native context runs no JavaScript and has
     * none. The rectangle sits 15 px left of and above the element and is 30 px larger each way.
     * Example: an element at (100, 500) sized 80x20 with scroll 300 gives a rectangle at (85, 185)
     * sized 110x50.
     */
    private String captura(String nombreScreen , Dimension dim , Point point) throws IOException {
        Long scroll = inWeb ? (Long) driver.executeScript("return window.pageYOffset;") : 0L;
        String dest = takeScreenshot(nombreScreen);
        String destRect = "./capturas/"+nombreScreen+"Rect.png";

        float thickness = 4;
        int margendim = 30;
        int margenpointx = 15;
        int margenpointy =15;
        //llamada para rectangulo;
        Thread t = new Thread(new Runnable() {
            // Fields filled by setData, which returns the same Runnable so it can be built and
            // configured in one expression.
            public String dest;
            public String destRect;
            public int margenpointx;
            public int margenpointy;
            public int margendim;
            public float thickness;
            public Dimension dim;
            public Point point;
            public Long scroll;
            public Runnable setData(String dest , String destRect , float thickness , int margenpointx , int margenpointy , int margendim , Dimension dim , Point point ,Long scroll){
                this.dest = dest;
                this.destRect = destRect;
                this.thickness = thickness;
                this.margenpointy =margenpointy;
                this.margendim = margendim;
                this.margenpointx = margenpointx;
                this.dim = dim;
                this.point= point;
                this.scroll=scroll;
                return this;
            }

            @Override
            public void run() {
                File imageFile = new File(this.dest);
                BufferedImage img = null;
                try {
                    img = ImageIO.read(imageFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Graphics2D graph = img.createGraphics();
                graph.setColor(Color.RED);

                Stroke oldstroke = graph.getStroke();
                graph.setStroke(new BasicStroke(this.thickness));
                graph.drawRect(
                        point.getX()-margenpointx,
                        point.getY()-margenpointy-scroll.intValue(),
                        dim.getWidth()+margendim,
                        dim.getHeight()+margendim);
                graph.setStroke(oldstroke);

                graph.dispose();
                try {
                    ImageIO.write(img,"png",new File(this.destRect));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The plain screenshot is deleted after the outlined copy is written, so only the
                // Rect file remains on disk.
                imageFile.delete();
            }
        }.setData(dest,destRect,thickness,margenpointx,margenpointy,margendim,dim,point,scroll) );
        // run is called directly instead of start, so the drawing executes on the calling thread
        // and finishes before the method returns.
        t.run();
        return "/capturas/"+nombreScreen+"Rect.png";
    }


    /**
     * Subclass hook receiving a message, a status of "pass", "fail" or "error", and an element
     * that may be null on the error paths.
     */
    abstract void capturar(String mensaje ,String estado , WebElement element) throws IOException;

    @Override
    public void indicarElemento(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        capturar(mensaje,"pass" , element);
    }

    @Override
    public void indicarElemento(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        capturar(mensaje,"pass" , element);
    }

    /**
     * Passes when isEnabled equals the expected estado. Expecting false and finding a disabled
     * element passes; finding an enabled one records fail.
     */
    @Override
    public void indicarElementoEnabled(By by, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        if(element.isEnabled()==estado){
            capturar(mensaje,"pass" , element);
        }else{
            capturar(mensaje,"fail" , element);
        }
    }

    @Override
    public void indicarElementoEnabled(WebElement element, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException {
        if(element.isEnabled()==estado){
            capturar(mensaje,"pass" , element);
        }else{
            capturar(mensaje,"fail" , element);
        }
    }

    @Override
    public void indicarElementoFail(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        capturar(mensaje,"fail" , element);
    }

    @Override
    public void indicarElementoFail(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
        WebElement element = driver.findElement(by);
        capturar(mensaje,"fail" , element);
    }

    /**
     * The report and its test are set up with reportName.
     */
    @Override
    public void setupReportTest(String reportName) {
        report.setupReportTest(reportName);
    }

    @Override
    public void createTest(String testName) {
        report.createTest(testName);
    }

    /**
     * The report field comes from the superclass, so these three methods only forward to it.
     */
    @Override
    public ExtentTest GetTest() {
        return report.getTest();
    }
}
