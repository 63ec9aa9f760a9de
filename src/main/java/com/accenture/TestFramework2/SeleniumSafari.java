/*
 * Starts a local Safari session: the string-based initDriver creates the driver, sets the implicit
 * wait in seconds, maximizes the window, then prepares the named report test. The other initDriver
 * overloads, RegresarNativo and setUpReporte either throw UnsupportedOperationException or return
 * null.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.safari.SafariDriver;

/**
 * Permite realizar acciones en el navegador SAFARI
 */
public class SeleniumSafari extends Selenium {

    @Override
    public void initDriver(String rutaDriver, String ReportName, int timeWait) throws MalformedURLException {

        driver = new SafariDriver();
        driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        driver.manage().window().maximize();
        // report is inherited; setUp runs only when no report exists yet, so later drivers add
        // their test to the existing report.
        if (report == null) {
            setUp();
        }
        setupReportTest(ReportName);
    }

    @Override
    public WebDriver initDriver(DesiredCapabilities capabilities, URL url, int timeWait) throws MalformedURLException {
        throw new UnsupportedOperationException("Not supported yet.");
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
        return  null;
    }

    @Override
    public WebDriver initDriver(String rutaDriver, String[] argumentos, String ReportName) {
        return null;
    }

}
