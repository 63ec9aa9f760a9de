package com.accenture.TestFramework2;

import zalnoFen.LocalConnection;
import zalnoFen.RemoteConnection;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.MediaEntityBuilder;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.service.local.AppiumDriverLocalService;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.Point;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * <p>
 * Clase Appium local.<br>
 * <br>
 * <b>HERENCIA</b><p>
 * <ul>
 * <li/>Appium</p>
 * 
 * <p>
 * <b>METODOS</b><p>
 * <ul>
 * 
 * <li/>setUp() : Metodo que inicializa clase, y reporte si ya fue iniciado. <p><i><br>public void setUp()</i>
 * 
 * <li/>StartRemoteService(String RemotePort, String RemoteUser, String RemotePass, String RemoteHost) : Establece conexion por SSH, y ejecuta Appium remoto .<p><i><br>public void StartRemoteService(String RemotePort, String RemoteUser, String RemotePass, String RemoteHost)</i>
 * 
 * <li/>StartLocalService() : Inicia Appium de forma local.<p><i><br> public void StartLocalService()</i>
 * 
 * <li/>StopService(String ServerPort) : Detiene el servicio de Appium.<p><i><br>public void StopService(String ServerPort)</i>
 * 
 * <li/>loadingpresence(By locator, int totalSeconds, boolean capturar) : Metodo que establece un wait, y cierra a la vez que el elemento interactuable desaparece.<p><i><br>public void loadingpresence(By locator, int totalSeconds, boolean capturar) throws InterruptedException, IOException</i>
 * 
 * <li/>setupReportTest(String reportName) : Metodo que inicializa la instancia del reporte, ejecutada una vez.<p><i><br>public void setupReportTest(String reportName)</i>
 * 
 * <li/>initDriver(String packageName, String activityName, int timeWait) : Metodo que inicializa el driver.<p><i><br>public void initDriver(String packageName, String activityName, int timeWait) throws MalformedURLException</i>
 * 
 * <li/>isElementPresent(By locator) : Metodo que verifica existencia de elemento.<p><i><br>public boolean isElementPresent(By locator)</i>
 * 
 * <li/>indicarElemento(WebElement element, String mensaje) : Metodo que indica elemento si esta presente.<p><i><br>public void indicarElemento(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>indicarElemento(By locator, String mensaje) : Metodo que indica elemento si esta presente.<p><i><br>public void indicarElemento(By locator, String mensaje) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>indicarElementoEnabled(By locator, String mensaje, boolean estado) : Metodo que indica elemento y habilitado.<p><i><br>public void indicarElementoEnabled(By locator, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>indicarElementoEnabled(WebElement element, String mensaje, boolean estado) : Metodo que indica elemento y habilitado.<p><i><br>public void indicarElementoEnabled(WebElement element, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>indicarElementoFail(WebElement element, String mensaje) : Metodo que indica elemento como fallido. <p><i><br>public void indicarElementoFail(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>indicarElementoFail(By locator, String mensaje) : Metodo que indica elemento como fallido. <p><i><br>public void indicarElementoFail(By locator, String mensaje) throws TimeoutException, IOException, NoSuchElementException</i>
 * 
 * <li/>capturar(String mensaje, String testype, WebElement element) : Metodo que de acuerdo al tipo de informacion, devuelve una salida al log.<p><i><br>public void capturar(String mensaje, String testype, WebElement element) throws IOException<br>
 * private void capturarExeption(String mensaje, IOException ex) throws IOException</i>
 * 
 * <li/>captura(String nombreScreen, Dimension dim, Point point) : Captura imagenes.<p><i><br>private String captura(String nombreScreen, Dimension dim, Point point) throws IOException</i>
 * 
 * <li/>capturar(String nombre, WebElement element) : Metodo que indica y captura un elemento.<p><i><br>public void capturar(String nombre, WebElement element)</i>
 * 
 * </p>
 *
 */
public class AppiumLocal extends Appium{
    
    /**
     * Constructor de clase.
     */
   public AppiumLocal(){
       
   }
    
    /**
     * Thread de comando para ejecutar un proceso de commandline, utilizado en la clase para ejecutar commandos al appium local.
     */
    public Thread threadCommand;
    
    /**
     * Objeto SSHclient para conexion por SSH  .
     */
	public RemoteConnection SSHclient;
	
	AppiumDriverLocalService appiumService;
	
    /**
     * Variable que indica si la instancia del reporte fue iniciada.
     */
	boolean inited = false;
	
	String reportFileName;

    /**
     * Método que inicializa la instancia del reporte.
     */
    @Override
	public void setUp() {
		if (!inited) {
			report = new ReportManager();
			if(reportFileName == null)
			reportFileName = "Report";
		} else {
			report.setUp();
		}
	}	
	
    /**
     * Método para iniciar Appium remoto.
     * @param RemotePort
     * @param RemoteUser
     * @param RemotePass
     * @param RemoteHost
     */
	public void StartRemoteService(String RemotePort, String RemoteUser, String RemotePass, String RemoteHost){
		// Port 22 is always used for SSH. RemotePort is the port Appium listens on, not the SSH
		// port.
		try{			
			SSHclient = new RemoteConnection(RemoteUser, RemoteHost, 22, RemotePass);
			// The Runnable gets host and port through setData, which copies them into its own
			// fields and returns itself, so it can be built and configured in one expression.
			Runnable myRunnable = new Runnable() {
			    String RemotePort, RemoteHost;
			    public void run()
			    {
			       	try {
						// The command runs on its own thread, so this method can return while the
						// remote Appium keeps running.
						SSHclient.sshExecute("appium --address " + RemoteHost + " --port " + RemotePort + " ");
					} catch (Exception e) {
						e.printStackTrace();
					}
			    }
			    public Runnable setData(String RemoteHost, String RemotePort){
			    			this.RemoteHost = RemoteHost;
			    			this.RemotePort = RemotePort;
			    			return this;
			    }
			}.setData(RemoteHost, RemotePort);
			threadCommand = new Thread(myRunnable);
			threadCommand.start();
			// The fixed 10 second pause gives the remote Appium time to start before a driver
			// connects. Any failure here, such as a refused SSH login or an interrupt, reaches the
			// caller.
			Thread.sleep(10000);	
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
    /**
     * Método para iniciar Appium de manera local.
     */
	public void StartLocalService(){
		if (ip == null){
			ip = "0.0.0.0";
			}
		if (port == null){
			port = "4723";
		}
		Runnable myRunnable = new Runnable() {
			public String Port, Host;
		    public void run()
			{
		       	try {
		       		// On Mac, appium runs with short flags and the outer ip and port. On Windows,
		       		// appium.cmd runs with the copies passed to setData. On any other OS nothing
		       		// runs and the thread just ends.
		       		String os = System.getProperty("os.name");
		       		if(os.indexOf("Mac") != -1){
			       		LocalConnection.Execute("appium", "-a",
			       				ip, "-p",
			       				port);
		       		}
		       		else if (os.indexOf("Windows") != -1){
		       			LocalConnection.Execute("appium.cmd", "--address",
		       					Host, "--port",
		       					Port);	
		       		}
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		    public Runnable setData(String Host, String Port){
		    	this.Host = Host;
		    	this.Port = Port;
		    	return this;
		    }
		}.setData(ip, port);
		// Unlike the remote start, there is no pause here. The caller has to wait for Appium to be
		// ready before initDriver. Each call replaces the reference in threadCommand.
		threadCommand = new Thread(myRunnable);
		threadCommand.start();
	}	
	
    /**
     * Método para detener el servicio appium
     * @param ServerPort
     */
	public void StopService(String ServerPort){
		// This runs Windows cmd syntax. ServerPort is matched as a plain substring of netstat
		// lines, for example "4723" matches any line that contains it. Only PIDs that tasklist
		// reports as node.exe are killed.
		try {
			System.out.println("OS :" + System.getProperty("os.name"));
			// Busca los PID que usan el puerto y termina los que pertenecen a node.exe
			LocalConnection.Execute("cmd", "/c", "echo", "off", "&", "FOR", "/F", "\"usebackq", "tokens=5\"", "%a",
					"in", "(`netstat", "-nao", "^|", "findstr", "/R",
					"/C:\"" + ServerPort + "\"`)", "do", "(FOR", "/F",
					"\"usebackq\"", "%b", "in", "(`TASKLIST", "/FI", "\"PID", "eq", "%a\"", "^|", "findstr", "/I",
					"node.exe`)", "do", "taskkill", "/F", "/PID", "%a)");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * 
     * Método que inicializa el driver del appium.
     * @param packageName ID del paquete del app android.
     * @param activityName Nombre de la actividad/aplicación.
     * @param timeWait tiempo de espera.
     * @throws MalformedURLException
     */
    @Override
	public void initDriver(String packageName, String activityName, int timeWait) throws MalformedURLException {
		DesiredCapabilities capabilities = new DesiredCapabilities();
		// deviceName is a fixed value. The device is chosen by udid, taken from DeviceId.
		capabilities.setCapability("deviceName", "Name");
		capabilities.setCapability("platformName", "Android");
		capabilities.setCapability("appPackage", packageName);
		capabilities.setCapability("appActivity", activityName);
		capabilities.setCapability("udid", DeviceId);
		driver = new AndroidDriver<WebElement>(new URL("http://" + ip + ":" + port + "/wd/hub"), capabilities);
		driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
		// The screen size is read once here and cached for later use.
		this.heightNativeApp = this.driver.manage().window().getSize().getHeight();
		this.widthNativeApp = this.driver.manage().window().getSize().getWidth();
		// When no manager exists, setUp creates one. setupReportTest then builds the real report
		// only on its first call in this instance, with the reportFileName that setUp set.
		if(report == null)
			this.setUp();
		setupReportTest(reportFileName);
	}
    
     
    /**
     * Método que inicializa el driver del appium.
     * @param capabilities Capacidades del driver.
     * @param url Url de ip y puerto del servicio.
     * @param timeWait tiempo de espera.
     * @return driver iniciado.
     * @throws MalformedURLException
     */
    @Override
	public AppiumDriver<WebElement> initDriver(DesiredCapabilities capabilities, URL url, int timeWait) throws MalformedURLException {
    	// Same steps as the other initDriver, but with capabilities and URL supplied by the
    	// caller.
    	driver = new AndroidDriver<WebElement>(url, capabilities);
		driver.manage().timeouts().implicitlyWait(timeWait, TimeUnit.SECONDS);
		this.heightNativeApp = this.driver.manage().window().getSize().getHeight();
		this.widthNativeApp = this.driver.manage().window().getSize().getWidth();
		if(report == null)
			this.setUp();
		setupReportTest(reportFileName);
		return driver;
	}

    /**
     * Método para indicar si el elemento esta presente.
     * @param element WebElement a verificar.
     * @param mensaje mensaje que representa la acción.
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElemento(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
		capturar(mensaje, "pass", element);
    }

    /**
     * 
     * Método para indicar si el elemento esta presente por medio del localizador.
     * @param locator By con el cual se obtendrá el WebElement.
     * @param mensaje mensaje que representa la acción.
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElemento(By locator, String mensaje) throws TimeoutException, IOException, NoSuchElementException{ 
		// findElement waits up to the implicit timeout and then throws NoSuchElementException.
		// When that happens, nothing is logged to the report.
		WebElement element = driver.findElement(locator);
		capturar(mensaje, "pass", element);
	}

    /**
     *
     * Método para indicar si el elemento esta presente por medio del localizador y habilitado.
     * @param locator By con el cual se obtendrá el WebElement.
     * @param mensaje mensaje que representa la acción.
     * @param estado Valor booleano que indica si el campo se encuentra Habilitado o no.
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElementoEnabled(By locator, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException{ 
		WebElement element = driver.findElement(locator);
    	// The step passes when the enabled state matches estado. With estado false, a disabled
    	// element passes.
    	if(element.isEnabled()==estado){
    		capturar(mensaje, "pass", element);
    	}else{
    		capturar(mensaje, "fail", element);
    	}
	}
	
    /**
     * Método para indicar si el elemento esta presente y habilitado.
     * @param element WebElement a indicar si esta presente y habilitado
     * @param mensaje mensaje que representa la acción.
     * @param estado Valor booleano que indica si el campo se encuentra Habilitado o no.
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElementoEnabled(WebElement element, String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException{ 
    	if(element.isEnabled()==estado){
    		capturar(mensaje, "pass", element);
    	}else{
    		capturar(mensaje, "fail", element);
    	}
	}
    
    /**
     * Método para indicar que el elemento se encuentra ausente.
     * @param element WebElement a indicar como ausente
     * @param mensaje mensaje que representa la acción
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElementoFail(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException{ 
		capturar(mensaje, "fail", element);
	}

    /**
     * Método para indicar que el elemento se encuentra ausente por medio del localizador.
     * @param locator By con el cual se obtendrá el WebElement.
     * @param mensaje mensaje que representa la acción.
     * @throws TimeoutException
     * @throws IOException
     * @throws NoSuchElementException
     */
    @Override
	public void indicarElementoFail(By locator, String mensaje) throws TimeoutException, IOException, NoSuchElementException{ 
		WebElement element = driver.findElement(locator);
		capturar(mensaje, "fail", element);
	}
	
    /**
     * Método para capturar el mensaje acompañado de una imagen dependiendo del caso.
     * @param mensaje mensaje para utilizar en el reporte.
     * @param testype String con las opciones "fail", "pass" y "error" (sin elemento)
     * @param element WebElement para obtener nombre de la captura 
     * @throws IOException
     */
    @Override
	public void capturar(String mensaje, String testype, WebElement element) throws IOException {
		// When the capturar flag is set, each entry gets an element screenshot with a red frame.
		// Otherwise only the text is logged.
		if(capturar){
			System.out.println("Path " + System.getProperty("user.dir"));
			try{
				switch (testype) {
				case "error":
					// The error paths give no element, so the whole screen is captured.
					report.getTest().error(mensaje + ": ", MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir") + "/" + this.takeScreenshot("error" + obtenerFecha())).build());
					break;
				case "fail":
					// The image path is user.dir joined by a separator to the relative path returned
					// by captura.
					report.getTest().fail(mensaje + ": " + obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir") + "/" + captura("click_" + obtenerNombre(element),element.getSize(),element.getLocation())).build());
					break;
				case "pass":
					report.getTest().pass(mensaje + ": " + obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+ "/" + captura("click_" + obtenerNombre(element),element.getSize(),element.getLocation())).build());
					break;
				default:
					report.getTest().info(mensaje + ": " + obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+ "/" + captura("click_" + obtenerNombre(element),element.getSize(),element.getLocation())).build());
					break;
				}
			}catch(IOException e) {
				// On failure, the error is logged with a full screenshot and the IOException is
				// thrown again.
				capturarExeption(mensaje, e);
			}
		}else{
			try{
				switch (testype) {
				case "error":
					report.getTest().error(mensaje + ": ");
					break;
				case "fail":
					report.getTest().fail(mensaje + ": " + obtenerNombre(element));
					break;
				case "pass":
					report.getTest().pass(mensaje + ": " + obtenerNombre(element));
					break;
				default:
					report.getTest().info(mensaje + ": " + obtenerNombre(element));
					break;
				}
			}catch(IOException e) {
				// Without screenshots, an IOException is logged as an error entry and is not
				// thrown again.
				report.getTest().error("Error: "+e);
			}
		}
	}
    
    private void capturarExeption(String mensaje, IOException ex) throws IOException{
    	// The full-screen image is named "error" plus obtenerFecha() so each error gets its own
    	// file. The original exception is thrown again so the caller still sees the failure.
    	report.getTest().error(mensaje + ": " + ex, MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+ "/" + this.takeScreenshot("error"+obtenerFecha())).build());
		throw ex;
	}
	
    private String captura(String nombreScreen, Dimension dim, Point point) throws IOException{
    	// In a web view the page scroll offset is read through JavaScript and subtracted from the
    	// element's Y, so page coordinates match the visible screenshot. The native context runs no
    	// JavaScript and has no scroll.
    	final Long scroll = inWeb ? (Long)driver.executeScript("return window.pageYOffset;") : 0L;
    	String dest = this.takeScreenshot(nombreScreen);
    	// The framed image is saved as ./capturas/<name>Rect.png, and that path is what this
    	// method returns.
    	final String destRect = "./capturas/" + nombreScreen + "Rect.png";
    	// The frame is drawn 15 px left of and above the element and is 30 px larger in each
    	// dimension. Example: an element at (100,200) sized 50x20 with scroll 0 gives a rectangle
    	// at (85,185) sized 80x50, with a 4 px stroke.
    	final float thickness = 4;
    	final int margendim = 30;
    	final int margenpointx = 15;
    	final int margenpointy = 15;
    	// All values reach the Runnable through setData, which copies them into its own fields.
    	Thread t = new Thread(new Runnable(){
    		String dest, destRect;
    		Dimension dim;
    		Point point;
    		Long scroll;
    		float thickness;
    		int margendim;
    		int margenpointx;
    		int margenpointy;
    		@Override
    		public void run() {
    			File imageFile = new File(dest);
    	    	BufferedImage img = null;
    			try {
    				img = ImageIO.read(imageFile);
    			} catch (IOException e) {
    				e.printStackTrace();
    				return;
    			}
    	    	Graphics2D graph = img.createGraphics();
    	    	graph.setColor(Color.RED);
    	    	// The previous stroke is restored before dispose, so the graphics state is left as
    	    	// it was found.
    	    	Stroke oldStroke = graph.getStroke();
    	    	graph.setStroke(new BasicStroke(thickness));
    	    	graph.drawRect(point.getX() - margenpointx, point.getY() - margenpointy - scroll.intValue(), dim.getWidth() + margendim, dim.getHeight() + margendim);
    	    	graph.setStroke(oldStroke);
    	    	graph.dispose();
    	    	try {
    				ImageIO.write(img, "png", new File(destRect));
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    	    	// The plain screenshot is deleted after the framed copy is written, so only the
    	    	// Rect file remains.
    	    	imageFile.delete();
    		}
	    	public Runnable setData(String dest, String destRect, float thickness, int margenpointx, int margenpointy, int margendim, Dimension dim, Point point, Long scroll) {
	    		this.dest = dest;
	    		this.destRect = destRect;
	    		this.thickness = thickness;
	    		this.margenpointy = margenpointy;
	    		this.margendim = margendim;
	    		this.margenpointx = margenpointx;
	    		this.dim = dim;
	    		this.point = point;
	    		this.scroll = scroll;
	    		return this;
	    	}
	    }.setData(dest, destRect, thickness, margenpointx, margenpointy, margendim, dim, point, scroll));
	    	System.out.println();
	    // run() is called directly, so the drawing happens on the current thread and the Rect file
	    // exists before its path is returned.
	    t.run();
    	return destRect;
 	}
    
    /**
     * 
     * Método para indicar y capturar el elemento.
     * @param nombre nombre del archivo
     * @param element elemento a indicar y capturar 
     */
    @Override
 	public void capturar(String nombre, WebElement element){
    	if(capturar){
	    	try {
				// The file is named nombre. Nothing happens when the capturar flag is off.
				this.captura(nombre, element.getRect().getDimension(), element.getLocation());
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
 	}
    
    /**
     * En este metodo se espera a que se cargue la página.
     * @param locator Se especifica el localizador de algún loading
     * @param totalSeconds Se especifica el tiempo de espera en segundos.
     * @param capturar Se captura el estado del loading
     * @throws IOException 
     * @throws InterruptedException 
     */
    @Override
    public void loadingpresence(By locator,int totalSeconds, boolean capturar) throws InterruptedException, IOException{
    	// The loading element is captured once, before waiting. It must be present at that moment,
    	// or findElement throws.
    	if (capturar){
	    	WebElement element = driver.findElement(locator);
	    	this.capturar("Loading", "info", element);
    	}
    	// The presence check is polled once per second. Example: totalSeconds 3 allows up to 4
    	// sleeps before giving up. Each isElementPresent call can also block for the implicit
    	// wait.
    	int cargando = totalSeconds;
    	while (isElementPresent(locator)){
    		Thread.sleep(1000);
    		if(cargando>0)
    			cargando--;
    		else
    		break;
    	}
    }
    
    /**
     * Este método crea un nuevo reporte.
     * @param reportName
     */
    @Override
	public void setupReportTest(String reportName){
		// Only the first call creates the report. It also sets inited, so later setUp calls are
		// passed to the existing manager instead of replacing it.
		if(!inited){
		    report = new ReportManager();
			report.setupReportTest(reportName);
			inited = true;
		}
	}
	
    /**
     * Método para verificar la presencia de un elemento WebElement.
     * @param locator By con el cual se obtendrá el WebElement.
     * @return
     */
     @Override
    public boolean isElementPresent(By locator) {
        // Any exception, not only NoSuchElementException, is treated as "not present".
        try{
            driver.findElement(locator);
            return true;
        }catch(Exception e){
            return false;
        }
    }
     
     /**
      * Método para crear un nuevo Test.
      * @param testName Nombre de la prueba.
      */
     @Override
     public void createTest(String testName) {
    	 report.createTest(testName);
     }
     
     /**
      * Método para obtener el test del reporte.
      * @return ExtentTest test especifico para reporte de la clase instanciada.
      */
     @Override
     public ExtentTest GetTest() {
    	 return report.getTest();
     }

    @Override
    public ExtentReports setUpReporte(ExtentReports reporte, String reportFileName) {
        return null;
    }

     @Override
     public void gotoUrl(String string) {
         throw new UnsupportedOperationException("Not supported yet.");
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
    public AppiumDriver<WebElement> initDriver(String binaryLocation, String[] options, String Report) {
        return null;
    }

     
}
