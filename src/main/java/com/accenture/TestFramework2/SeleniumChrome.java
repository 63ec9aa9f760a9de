/*
 * Starts a Chrome session for tests, either locally through the driver executable at a given path
 * or remotely at a URL. Each started session gets an implicit wait, a maximized window and a
 * report test entry. The driver, report and reportFileName fields come from Selenium and are
 * shared by every initDriver variant here. setUp runs only while report is still null, so later
 * sessions on the same object reuse the existing report, and setupReportTest always follows it.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

public class SeleniumChrome extends Selenium {

    @Override
    public void initDriver(String rutaDriver, String ReportName, int timeWait) throws MalformedURLException {
        // Selenium's ChromeDriver reads the executable location from this system property, so it
        // has to be set before the driver is constructed.
        System.setProperty("webdriver.chrome.driver", rutaDriver);
        this.driver = new ChromeDriver();
        // The wait is in seconds: with timeWait 10, each element lookup keeps retrying for up to
        // 10 seconds before it fails.
        this.driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        this.driver.manage().window().maximize();
        if (this.report == null) {
            setUp();
        }
        setupReportTest(ReportName);
    }

    @Override
    public WebDriver initDriver(String rutaDriver, String[] argumentos, String ReportName) {
        System.setProperty("webdriver.chrome.driver", rutaDriver);
        DesiredCapabilities capabilities = DesiredCapabilities.chrome();
        ChromeOptions options = new ChromeOptions();

        // Each array entry is passed as one Chrome command-line switch; an empty array adds no
        // switches.
        for (String argumento : argumentos) {
            options.addArguments(argumento);
        }

        File f = new File(System.getProperty("user.dir") + File.separator + "Download"); // have to check for DIRECTORY
        // mkdir creates just this one level, whose parent is the working directory.
        if (!f.exists() || !f.isDirectory()) {
            f.mkdir();
        }

        // downloads go to the Download folder under the working directory
        Map<String, Object> prefs = new HashMap<String, Object>();
        prefs.put("download.default_directory", System.getProperty("user.dir") + File.separator + "Download");
        System.out.println("Download Folder");
        options.setExperimentalOption("prefs", prefs);
        // The options reach ChromeDriver through the chromeOptions capability key along with the
        // download preference set above.
        capabilities.setCapability("chromeOptions", options);
        this.driver = new ChromeDriver(capabilities);

        // This variant has no wait parameter, so the implicit wait is fixed at 30 seconds.
        this.driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
        this.driver.manage().window().maximize();
        if (this.report == null) {
            setUp();
        }
        setupReportTest(ReportName);
        // The caller receives the same object stored in this.driver, so both refer to one browser
        // session.
        return this.driver;

    }

    @Override
    public WebDriver initDriver(DesiredCapabilities capabilities, URL url, int timeWait) throws MalformedURLException {
        // The browser is the remote one served at url, and timeWait is its implicit wait.
        this.driver = new RemoteWebDriver(url, capabilities);

        this.driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
        this.driver.manage().window().maximize();
        if (this.report == null) {
            setUp();
        }
        // The test name is the file name that setUp set. setUp is assumed to leave this.report
        // non-null.
        setupReportTest(this.reportFileName);
        return this.driver;
    }

    @Override
    public ExtentReports setUpReporte(ExtentReports reporte, String reportName) {
        return null;
    }

    @Override
    public String RegresarNativo() {
        throw new UnsupportedOperationException("Not supported yet.");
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
