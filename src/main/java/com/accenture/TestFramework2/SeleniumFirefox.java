/*
 * Starts a local Firefox session for tests through the geckodriver executable at the given path.
 * The session gets an implicit wait and a maximized window. A report test named ReportName is then
 * attached, after setUp creates the shared report if this object has none yet.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

public class SeleniumFirefox extends Selenium {

    @Override
    public void initDriver(String rutaDriver, String ReportName, int timeWait) throws MalformedURLException {
        // FirefoxDriver looks up geckodriver from this property, so it must be set before the
        // constructor runs.
        System.setProperty("webdriver.gecko.driver", rutaDriver);
        this.driver = new FirefoxDriver();
        // timeWait is in seconds and applies to every element lookup made through this driver.
        this.driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        this.driver.manage().window().maximize();
        // Skipping setUp when a report exists keeps one report across repeated initDriver calls on
        // this object.
        if (this.report == null) {
            setUp();
        }
        setupReportTest(ReportName);
    }

    @Override
    public WebDriver initDriver(DesiredCapabilities capabilities, URL url, int timeWait) throws MalformedURLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public WebDriver initDriver(String rutaDriver, String[] argumentos, String ReportName) {
        return null;
    }

    @Override
    public String RegresarNativo() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ExtentReports setUpReporte(ExtentReports reporte, String reportName) {
        return null;
    }

    @Override
    public WebDriver initDriver(DesiredCapabilities capabilities, String url, int timeWait) throws MalformedURLException {
        return null;
    }

    @Override
    public WebDriver initDriver(DesiredCapabilities capabilities, URL url, int timeWait, String Report) throws MalformedURLException {
        return null;
    }

}
