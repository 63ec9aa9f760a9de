/*
 * Starts a local Internet Explorer session for tests through the IE driver executable at the given
 * path. The session gets an implicit wait and a maximized window. A report test named ReportName
 * is then attached, after setUp creates the shared report if this object has none yet.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

public class SeleniumIExplorer extends Selenium {

    @Override
    public void initDriver(String rutaDriver, String ReportName, int timeWait) throws MalformedURLException {
        // InternetExplorerDriver finds its executable through this property, so it is set before
        // the driver is created.
        System.setProperty("webdriver.ie.driver", rutaDriver);
        this.driver = new InternetExplorerDriver();
        // The implicit wait is timeWait seconds; with 0, lookups fail at once when no element
        // matches.
        this.driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        this.driver.manage().window().maximize();
        // setUp only runs for the first session this object opens, and later ones add tests to the
        // same report.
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
