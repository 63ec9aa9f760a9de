package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.reporter.ExtentHtmlReporter;

import java.io.File;
import java.io.IOException;

import library.Utility;

/**
 * Clase encargada de obtener los valores necesarios para el manejo de reportes utilizando la librería Extent Reports.<br> 
 * <br>
 * <p>
 * <b>METODOS</b><p>
 * <ul>
 * 
 * <li/>setReporte(ExtentReports reporte) : Setter para atributo reporte.<p><i><br> public void setReporte(ExtentReports reporte)</i>
 * 
 * <li/>setTest(ExtentTest test) : Setter para atributo test.<p><i><br> public void setTest(ExtentTest test)</i>
 * 
 * <li/>setHtmlReporter(ExtentHtmlReporter htmlReporter) : Setter para atributo htmlReporter.<p><i><br> public void setHtmlReporter(ExtentHtmlReporter htmlReporter) </i>
 * 
 * <li/>setReportFileName(String reportFileName) : Setter para atributo reportFileName.<p><i><br> public void setReportFileName(String reportFileName)</i>
 * 
 * <li/>setUp() : Metodo que inicializa la instancia del reporte.<p><i><br> public void setUp()</i>
 * 
 * <li/>setUp(String ReportName) : Método que inicializa la instancia del reporte.<p><i><br> public void setUp(String ReportName)</i>
 * 
 * <li/>validarCarpetas() : Método que valida la existencia de la carpeta donde se almacenan las capturas y reportes.<p><i><br>  public void validarCarpetas()</i>
 * 
 * <li/>setupReportTest(String reportName) : Metodo que inicializa la instancia del reporte y crea la prueba con el nombre indicado.<p><i><br>  public void setupReportTest(String reportName)</i>
 * 
 * <li/>setUpReporte() : Metodo que inicializa el reporte ExtentReports, para generar reporte en HTML.<p><i><br> public ExtentReports setUpReporte()</i>
 * 
 * <li/>closeReport() : Método de cierre de Reporte.<p><i><br> public void closeReport()</i>
 * </ul>
 * </p>
 * 
 *
 */
public class ReportManager {
	
	/**
	 * Objeto reporte que se utiliza para almacenar atributos de la prueba.
	 */
	protected ExtentReports reporte;
	
	/**
	 * Objeto test que captura datos para el reporte.
	 */
	protected ExtentTest test;
	
    /**
     * Variable que indica si la instancia del reporte fue iniciada.
     */
	boolean setup = false;
	
    /**
     * Objeto para el reporte html.
     */
	ExtentHtmlReporter htmlReporter;
	
    /**
     * Variable que almacena el nombre del archivo.
     */
	String reportFileName;
	
    /**
     * Constructor de la clase.
     */
	public ReportManager() {
	}
	
    /**
     * Getter para atributo reporte.
     * @return ExtentReport reporte.
     */
	public ExtentReports getReporte() {
        return reporte;
    }

    /**
     * Setter para atributo reporte.
     * @param reporte
     */
	public void setReporte(ExtentReports reporte) {
        this.reporte = reporte;
    }

    /**
     * Getter para atributo test.
     * @return ExtentTest test.
     */
	public ExtentTest getTest() {
        return test;
    }

    /**
     * Setter para atributo test.
     * @param test
     */
	public void setTest(ExtentTest test) {
        this.test = test;
    }

    /**
     * Getter para atributo htmlReporter.
     * @return ExtentHtmlReporter htmlReporter
     */
    public ExtentHtmlReporter getHtmlReporter() {
        return htmlReporter;
    }

    /**
     * Setter para atributo htmlReporter.
     * @param htmlReporter
     */
	public void setHtmlReporter(ExtentHtmlReporter htmlReporter) {
        this.htmlReporter = htmlReporter;
    }
    
    /**
     * Getter para atributo reportFileName.
     * @return
     */
    public String getReportFileName() {
        return reportFileName;
    }

    /**
     * Setter para atributo reportFileName.
     * @param reportFileName
     */
	public void setReportFileName(String reportFileName) {
        this.reportFileName = reportFileName;
    }
    
    /**
     * Método que inicializa la instancia del reporte.
     */
	public void setUp() {
		// This runs only once per manager. A null name becomes "Report", which gives
		// <user.dir>/reportesHtml/Report.html.
		if (!setup) {
			if(reportFileName == null)
				reportFileName = "Report";
			// The folders are created before the HTML reporter is pointed at reportesHtml.
			this.validarCarpetas();
			htmlReporter = new ExtentHtmlReporter(System.getProperty("user.dir") + "/reportesHtml/" + reportFileName + ".html");
			reporte = setUpReporte();
			setup = true;
		}
	}
	
    
    /**
     * Método que inicializa la instancia del reporte.
     * @param ReportName Nombre de reporte
     */
	public void setUp(String ReportName) {
		if (!setup){
			// The name is used as given. A null name becomes "null" in the file path, because
			// string concatenation turns null into "null".
			reportFileName = ReportName;
			this.validarCarpetas();
			htmlReporter = new ExtentHtmlReporter(System.getProperty("user.dir") + "/reportesHtml/" + reportFileName + ".html");
			reporte = setUpReporte();
			setup = true;
		}
	}
	
    /**
     * Método que valida la existencia de la carpeta donde se almacenan las capturas y reportes.
     */
	public void validarCarpetas(){
		// mkdir creates only the last folder level, and its result is not checked.
		File f = new File(System.getProperty("user.dir") + "/capturas");
	    if (!f.exists())
	    	f.mkdir();
	    
	    f = new File(System.getProperty("user.dir") + "/reportesHtml");
	    if (!f.exists())
	    	f.mkdir();
	    
	    f = new File(System.getProperty("user.dir") + "/test-output");
	    if (!f.exists())
	    	f.mkdir();
	}
	
	
    /**
     * Metodo que inicializa la instancia del reporte y crea la prueba.
     * @param reportName Nombre de la prueba y reporte.
     */
	public void setupReportTest(String reportName){
		// The instance is set up as setUp(reportName) does, once; the existing ExtentReports is
		// reused. The current test is always replaced by a new one named reportName.
		setUp(reportName);
		test = reporte.createTest(reportName);
	}
	
	 /**
     * Método para crear un nuevo Test.
     * @param testName Nombre de la prueba.
     */
	public void createTest(String testName){
		// reporte must already exist, which means setUp or setupReportTest must have run first.
		// Otherwise this throws NullPointerException.
		test = reporte.createTest(testName);
	}

    /**
     * Metodo que inicializa el reporte ExtentReports, nos ayuda para generar el reporte HTML.
     * @return ExtentReports objeto que setea los atributos definidos
     */
	public ExtentReports setUpReporte() {
		// ExtentReports is created lazily, only once.
		if (reporte == null) {
			reporte = new ExtentReports();
		}
		// The HTML reporter is attached on every call where it is set, not only on the first call.
		if (htmlReporter != null) {
			reporte.attachReporter(htmlReporter);
		}
		return reporte;
	}
	
	/**
	 * Método para obtener el test del reporte.
	 * @return ExtentTest test especifico para reporte de la clase instanciada.
	 */
	public ExtentTest GetTest() {
		return test;
	}
	
	/**
	 * Método de cierre de Reporte.
	 */
	public void closeReport() {
		// flush writes the collected tests out. After that, Utility.generarHtml runs with the same
		// file name. An IOException from it is only printed.
		reporte.flush();
		try {
			Utility.generarHtml(reportFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

}
