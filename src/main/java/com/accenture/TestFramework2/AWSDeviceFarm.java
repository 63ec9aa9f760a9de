/*
 * Android variant of the abstract Appium base. It builds an AndroidDriver against a local Appium
 * endpoint or a caller-given URL, and after each init it stores the window height and width in the
 * inherited fields. Screenshots here go to the directory named by the appium.screenshots.dir
 * system property, switching to the native context first when a web view is active. The reporting
 * and highlighting hooks are no-ops, return null or throw UnsupportedOperationException, so
 * callers must not rely on them with this class.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.DesiredCapabilities;

public class AWSDeviceFarm extends Appium{

    @Override
    public void setUp() {
    }

    /**
     * Capabilities are fixed apart from package and activity. The implicit wait set here makes
     * every later findElement poll for up to timeWait seconds before failing, which also slows
     * isElementPresent when the element is absent.
     */
    @Override
    public void initDriver(String packageName, String activityName, int timeWait) throws MalformedURLException {
        DesiredCapabilities capabilities = new DesiredCapabilities();
        capabilities.setCapability("deviceName", "Name");
        capabilities.setCapability("platformName", "Android");
        capabilities.setCapability("appPackage", packageName);
        capabilities.setCapability("appActivity", activityName );
        capabilities.setCapability("autoGrantPermissions", "true");
        driver = new AndroidDriver(new URL("http://127.0.0.1:4723/wd/hub"),capabilities);
        driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        heightNativeApp = driver.manage().window().getSize().getHeight();
        widthNativeApp = driver.manage().window().getSize().getWidth();
    }

    /**
     * Unlike the other overload, the caller supplies every capability and the endpoint. The driver
     * is also returned, so callers can use it directly.
     */
    @Override
    public AppiumDriver<WebElement> initDriver(DesiredCapabilities capabilities, URL url, int timeWait) throws MalformedURLException {
        driver = new AndroidDriver(url,capabilities);
        driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        heightNativeApp = driver.manage().window().getSize().getHeight();
        widthNativeApp = driver.manage().window().getSize().getWidth();
        return  driver;
    }

    /**
     * In web mode, RegresarNativo switches to the first context and clears inWeb. So the saved
     * context is restored afterwards and inWeb is set back to true. The result is the saved file's
     * path.
     */
    @Override
    public String takeScreenshot(String name) {
        File file = null;
        String screenshotDirectory ;
        if(inWeb){
            String HandlerAnterior = RegresarNativo();
            screenshotDirectory = System.getProperty("appium.screenshots.dir");
            file = driver.getScreenshotAs(OutputType.FILE);
            driver.context(HandlerAnterior);
            inWeb = true;
        }
        else{
            screenshotDirectory = System.getProperty("appium.screenshots.dir");
            file = driver.getScreenshotAs(OutputType.FILE);
        }
        File destino = new File(screenshotDirectory, String.format("%s.png", name));
        file.renameTo(destino);
        return destino.getPath();
    }

    /**
     * Any lookup exception counts as absent. With an implicit wait active, a missing element costs
     * the full wait before false is returned.
     */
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
    public void setupReportTest(String reportName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createTest(String testName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ExtentTest GetTest() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ExtentReports setUpReporte(ExtentReports reporte, String reportName) {
        return null;
    }

    @Override
    public void gotoUrl(String url) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Optionally captures the element first, then sleeps one second per check while it is still
     * present. Example: steps 2 gives at most three sleeps (counter 2 to 1, 1 to 0, then break),
     * so about three seconds plus lookup time.
     */
    @Override
    public void loadingpresence(By by, int steps, boolean capturar) throws InterruptedException, IOException {
        if(capturar) {
            WebElement element = driver.findElement(by);
            takeScreenshot(getName(element));
        }
        int cargando = steps;
        while (isElementPresent(by)) {
            Thread.sleep(1000);
            if (cargando > 0) {
                cargando--;
            } else {
                break;
            }

        }
    }
    /**
     * Ignores the message and status. It saves a plain screenshot named after the element, and
     * only when the inherited capturar flag is set.
     */
    @Override
    void capturar(String mensaje, String estado, WebElement element) throws IOException {
        if(capturar){
            takeScreenshot( getName(element) );
        }
    }
    @Override
    public void indicarElemento(WebElement element, String mensaje) {

    }
    @Override
    public void indicarElemento(By by, String mensaje) {

    }
    @Override
    public void indicarElementoEnabled(By by, String mensaje, boolean estado) {

    }
    @Override
    public void indicarElementoEnabled(WebElement element, String mensaje, boolean estado) {

    }
    @Override
    public void indicarElementoFail(WebElement element, String mensaje) {

    }
    @Override
    public void indicarElementoFail(By by, String mensaje) {

    }
    @Override
    public AppiumDriver<WebElement> initDriver(DesiredCapabilities capabilities, String url, int timeWait) throws MalformedURLException {
        return null;
    }

    @Override
    public AppiumDriver<WebElement> initDriver(DesiredCapabilities capabilities, URL url, int timeWait, String Report) throws MalformedURLException {
        return null;
    }

    @Override
    public AppiumDriver<WebElement> initDriver(String rutaDriver, String[] argumentos, String ReportName) {
        return null;
    }
}
