package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.DesiredCapabilities;

public abstract class  RunEvent<t> {
	public t driver;
	boolean capturar=false;
	public String port;
	public String ip;
	public String DeviceId;
	public ReportManager report;
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getDeviceId() {
		return DeviceId;
	}
	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}
	
	public void setDriver(t driver) {
	      this.driver = driver;
	   }
	
	
	
	
	/**
	 * Abstrae el click según el driver.
	 * @param elementIn elemento a clickar
	 * @throws NoSuchElementException No se encontró el elemento
	 */
	public  void click(WebElement elementIn) throws IOException, NoSuchElementException {
		// The plain click with no wait; subclasses supply the By and waiting variants.
		elementIn.click();
		}
	public abstract void setUp();
	//funciones abstractas
	public abstract void click(By identificador_a_clickar);	
	
	public t getDriver() {
			 return this.driver;
		      
		   }
	public abstract void mouseOver(By identificador_a_clickar);	
	public abstract void mouseOver(WebElement identificador_a_clickar);	
	public abstract void gotoUrl(String url);
	public abstract void clickWait(WebElement identificador_a_clickar);
	public abstract void clickWait(By identificador_a_clickar);	
	public abstract void clickCentral(By identificador_a_clickar)throws IOException;
	public abstract void clickCentral(WebElement identificador_a_clickar)throws IOException;
	public abstract void clickdropbytext(By identificador_drop, String texto_a_seleccionar)throws IOException;
	public abstract void sendKeys(WebElement identificador_a_clickar,String textoAEscribir);
	public abstract void sendKeys(By identificador_a_clickar,String textoAEscribir);	
	public abstract void sendKeysWait(WebElement identificador_a_clickar,String textoAEscribir);
	public abstract void sendKeysWait(By identificador_a_clickar,String textoAEscribir);
	public abstract void closeDriver();	
	public abstract String ingresarAlWebview(String nombreDeContexto);
	public abstract String RegresarNativo();
	public abstract void longitudCaracteres(By identificador, int numeroDeCaracteres)throws Exception ;
	public abstract void longitudCaracteres(WebElement identificador, int numeroDeCaracteres)throws Exception ;
	public abstract void CompararTexto(WebElement identificador,String TextoEsperado)throws Exception ;	
	public abstract void CompararTexto(By identificador,String TextoEsperado)throws Exception ;
	public abstract void CompararTextodeAtributo(By identificador,String textoEsperado,String TextoAtributo)throws Exception ;
	public abstract void CompararTextodeAtributo(WebElement identificador,String textoEsperado,String TextoAtributo)throws Exception ;
	public abstract void listarElementos();
	//funciones para driver:	
	public abstract t initDriver(DesiredCapabilities capability, URL url, int timeout) throws MalformedURLException;	
	public abstract t initDriver(DesiredCapabilities capability, String url, int timeout) throws MalformedURLException;
	public abstract t initDriver(DesiredCapabilities capability, URL url, int timeout,String app) throws MalformedURLException;
	public abstract t initDriver(String path_driver_ubicacion, String[] argumentos, String driver);
	public abstract void initDriver(String dir_app,String RutaActualizacion, int timeWait) throws MalformedURLException;
	
	
	//funciones para extender a las otras de manera global.
	public XSSFSheet leerExcel(String RutaArchivo,int hojaN) throws IOException {
		 File src = new File(RutaArchivo);
		 FileInputStream fis=new FileInputStream(src);
		 XSSFWorkbook wb = new XSSFWorkbook(fis);
		 // The workbook is read whole into memory, so the file is closed here.
		 fis.close();
		 // hojaN is the zero-based sheet index. An index outside the workbook throws
		 // IllegalArgumentException.
		 return wb.getSheetAt(hojaN);
	}
	
	/**
	 * @param sheet hoja de Excel a leer
	 * @param i fila en la que se encuentra
	 * @param j columna donde encuentra
	 * @return texto de la celda
	 */
	public String leerCampoString( XSSFSheet sheet,int i,int j) {
		// Throws NullPointerException if row i or cell j does not exist. Row and column indexes
		// are zero-based.
		return sheet.getRow(i).getCell(j).getStringCellValue();		
		}
	public double leerCampoNumerico( XSSFSheet sheet,int i,int j) {
			return sheet.getRow(i).getCell(j).getNumericCellValue();		
		}
	
	public String  leerCampo( XSSFSheet sheet,int i,int j) {
		// Gives a text cell's text, and another cell's stored text, such as a number written as
		// "12.5", instead of failing on non-string cells.
		XSSFCell celda = sheet.getRow(i).getCell(j);
		return celda.getCellType() == CellType.STRING ? celda.getStringCellValue() : celda.getRawValue();		
	}
	
	
	/**
	 * @param i fila a leer
	 * @param j numero de argumentos o columnas a leer
	 * @param sheet1 objeto hoja excel (XSSFSheet sheet1= wb.getSheetAt(0); o un Objeto es=LeerExcel(ruta,int numerohoja))
	 * @return String[] con los argumentos leidos.
	 */
	public String[] leerFilaExcel(int i,int j,XSSFSheet sheet1) {
		//1 .- lectura de argumentos;
		String[]argumentos=new String[j];
		
		// j is reused as the column counter, so columns 0 to j-1 of row i are read. The array
		// length was fixed from the incoming j before the loop starts.
		for(j=0;j<argumentos.length;j++) {
			argumentos[j]="";		
			try {
				// getStringCellValue throws on numeric or formula cells, so the raw stored value
				// is tried next.
				argumentos[j] = leerCampoString( sheet1,i,j);
			}
			catch (Exception e) {
				try {
					argumentos[j]=leerCampo(sheet1,i,j);
				}
				catch(Exception ex) {	
				// A missing row or cell makes the reads throw, so the empty string set above is
				// kept. The method never returns null entries.
				argumentos[j]=""; /*en caso de error de lecturray/o no exitir la celda */
				}
			}			
		}
		return argumentos;
	}
	
	/**
	 * funcion que regresa el nombre ya adecuado para cada driver
	 * @param identificador_a_clickar elemento del que se obtiene el nombre (toString().split("->")[1].split(":")[1])
	 * @return String con la cadena depurada y la fecha
	 */
	public String obtenerNombre(WebElement identificador_a_clickar) throws IOException {
		// WebElement.toString() has the form "[driver -> locator: value]". The text after "->" is
		// split on ":", and index 1 keeps only the part up to the next colon. If either separator
		// is missing, this throws ArrayIndexOutOfBoundsException, which getName catches.
		String name=identificador_a_clickar.toString().split("->")[1].split(":")[1];
		name=name.replaceAll(" ", "_");
		name=name.replaceAll("\\?", "_");
		name=name.replaceAll("<", "_");
		name=name.replaceAll(":", "_");
		name=name.replaceAll(">", "_");
		// Runs after the ":" replacement, so a CSS id selector such as "#login" becomes
		// "id_login".
		name=name.replaceAll("#", "id_");
		// After the split, the value starts with a space, now turned into "_", so index 1 is the
		// first character of the locator value. A leading '/' or '(' marks an XPath expression,
		// which would give an unusable file name, so a fixed name is used instead.
		if(name.charAt(1) == '/' || name.charAt(1)=='(') {//es una ruta xpath o code --> cambiar nombre.
			name= "elementoXpath"; 
		}
		else {
			// Drops the last character, which is the closing "]" of the toString text.
			name=name.substring(0, name.length()-1);
		}
		name+=obtenerFecha(); //concatena el nombre con la fecha.
		return name ;
	}
	
	public String obtenerFecha() {
		// hh is a 12-hour clock, so the "aa" AM/PM marker keeps morning and evening times apart in
		// file names.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");
		String file_name=df.format(new Date());
		// Removes any whitespace the locale's month or AM/PM text may contain, so the result can
		// be used in a file name.
		file_name=file_name.replaceAll("\\s+","");
		return file_name;
	}

	public abstract String takeScreenshot(String nombreImagen);
	
	
	
	/**
	 * Screenshots are taken only after setCapturar(true); the flag starts as false, so this call
	 * does nothing by default.
	 */
	public void capturar(String nombre) {
		if(capturar) {
			
			takeScreenshot(nombre);
		}
	}

	
	
	public boolean isCapturar() {
		return capturar;
	}
	public void setCapturar(boolean capturar) {
		this.capturar = capturar;
	}
	/**
	 * @param elemento (identificador_a_clickar.toString().split("->")[1].split(":")[1])
	 * @return nombre del elemento con la fecha, o "NoNameFound" con la fecha si no se pudo obtener
	 */
	public String getName(WebElement elemento){
		String nombre="";
		try {
			nombre=this.obtenerNombre(elemento);
		}
		catch (Exception e) {
			// Any failure while building the name, including an odd toString format or a very
			// short locator, still gives a dated name instead of an exception.
			nombre="NoNameFound"+obtenerFecha();
		}
		return nombre;
	}
	
	//funciones para reportes
	public abstract void setupReportTest(String className);
	public abstract void createTest(String name);
	public abstract  ExtentTest GetTest();
	public abstract ExtentReports setUpReporte(ExtentReports extent,String className);
	
	public abstract void indicarElemento(WebElement element,String mensaje_a_imprimir)throws TimeoutException, IOException, NoSuchElementException;	
	public abstract void indicarElemento(By element,String mensaje_a_imprimir)throws TimeoutException, IOException, NoSuchElementException ;
	
	public abstract void indicarElementoEnabled(By element,String mensaje_a_imprimir, boolean enabled)throws TimeoutException, IOException, NoSuchElementException;
	public abstract void indicarElementoEnabled(WebElement element,String mensaje_a_imprimir, boolean enabled)throws TimeoutException, IOException, NoSuchElementException;
	
	public abstract void indicarElementoFail(WebElement element,String mensaje_a_imprimir)throws TimeoutException, IOException, NoSuchElementException ;
	public abstract void indicarElementoFail(By element,String mensaje_a_imprimir)throws TimeoutException, IOException, NoSuchElementException ;
	
	public abstract void moveToElement(WebElement locator);	
	public abstract void moveToElement(By locator);
	public abstract void loadingpresence(By locator,int time_seconds, boolean capturar)throws InterruptedException, IOException;
	public abstract boolean isElementPresent(By locator);
}
