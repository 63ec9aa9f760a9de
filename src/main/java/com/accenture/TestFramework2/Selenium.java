/*
 * Drives a browser through the inherited driver and records each step as an entry in an ExtentTest
 * report, usually with a screenshot. Most actions follow the same path: find the element or wait
 * up to 5 seconds for it, call capturar to log a pass, fail, error or info entry, and then act.
 * When an action fails, the class logs an error entry and rethrows the exception. capturar
 * attaches either a copy of the screen with the element boxed in red, built by captura, or a full
 * screenshot from takeScreenshot, depending on the inherited capturar flag and the entry type. The
 * report must exist before any logging, created by setupReportTest or setUp, and closeDriver ends
 * both the browser and the report.
 */
package com.accenture.TestFramework2;

import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.MediaEntityBuilder;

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
 * Implements the browser actions of RunEvent for a WebDriver; driver, report and the capturar flag
 * are fields this class uses but does not declare.
 */
public abstract class Selenium extends RunEvent<WebDriver>{

	/**
	 * Set to "Report" by setUp while it is still null.
	 */
	String reportFileName;
	int contadorXpath;
	/**
	 * Set only by setupReportTest, so once a named report exists, setUp reuses it instead of
	 * replacing it.
	 */
	boolean inited=false;
	
    
	/**
	 * Before setupReportTest has run, this builds a new ReportManager without calling its setUp,
	 * and inited stays false, so each such call replaces the report. After setupReportTest has
	 * run, it calls report.setUp() on the existing report.
	 */
	@Override
    public void setUp() {
      
		if(!inited) {
				        
			report = new ReportManager();
			 
			if (reportFileName == null) {
				reportFileName= "Report";
			}
			 
		}else {
	       report.setUp();
		}
           
    }
	
	/**
	 * Only the first call has any effect: it creates the report under the given name and sets
	 * inited, and later calls are ignored even when they pass a different name.
	 */
	@Override
	public void setupReportTest(String reportName) { 
		
		if(!inited) {
		        report = new ReportManager();
				report.setUp(reportName);
				inited = true;
		}
	}
	    
		/**
		 * A test must be created here before any capturar call, because every entry goes to
		 * report.getTest().
		 */
		@Override
	    public void createTest(String testName){
	    	report.createTest(testName);
	    	
	    }
	    
		@Override
	    public ExtentTest GetTest(){
			return report.getTest();
	    }

		@Override
		public void gotoUrl(String url) {

			driver.get(url);

		}
		
		/*acciones adicionales*/
		    	
		    @Override
			public void mouseOver(WebElement element) {
						// Only hovers; unlike the click and typing methods, it writes nothing to
						// the report.
						Actions mouseOver = new Actions(driver);
						mouseOver.moveToElement(element).build().perform();						
			}
						
		   	@Override
		  	public void mouseOver(By by) {
		   		// The element is looked up at call time, so a missing element throws
		   		// NoSuchElementException before any movement.
		   		Actions mouseOver = new Actions(driver);
				mouseOver.moveToElement(driver.findElement(by)).build().perform();	

		   	}
		   	
		   	@Override
			public void moveToElement(WebElement element) {
				// Same movement as mouseOver; perform() builds the action itself, so no explicit
				// build() is needed.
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
			
		    @Override
			public void click(By by) {
				// The pass entry and its screenshot are taken before the click, so they show the
				// page as it was. An IOException from that step is only printed, and the click
				// still goes ahead. If the click throws, an error entry is logged and the same
				// exception is rethrown.
				WebElement element = driver.findElement(by);
				try {
					capturar("Se da clic en ", "pass", element);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
							element.click();	
				}catch(Exception e){
					try{
						capturar("error : " +e, "error", element);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
				}	
					
			}

		    @Override
			public void clickWait(WebElement elementIn) {
				try{												
				// Waits up to 5 seconds for the element to be visible and enabled. A timeout falls
				// into the catch, which logs an error against the original element and rethrows.
				WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
				try {
					capturar("Se da clic en ", "pass", element);
				} catch (IOException e) {
					e.printStackTrace();
				}
				element.click();	
				}catch(Exception e){
					try{
						capturar("error : " +e, "error", elementIn);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
				}									
			}
		    
		
			/**
			 * Same flow as the WebElement form, except that the failure entry is logged with null
			 * as its element.
			 */
			@Override
			public void clickWait(By by) {
				try{					
				WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
				try {
					capturar("Se da clic en ", "pass", element);
				} catch (IOException e) {
					e.printStackTrace();
				}
				element.click();
				}catch(Exception e){
					try{
						capturar("error : " +e, "error",null);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
				}
				
			}

			/**
			 * Unlike clickWait, an IOException from the pass entry is not swallowed. It falls into
			 * the catch, which logs an error and rethrows it, and the throws clause covers that
			 * case.
			 */
			@Override
			public void clickCentral(By by) throws IOException {
				try{					
				WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(by));
				capturar("Se da clic en ", "pass", element);
				// moveToElement lands on the element's centre, where the click is made.
				new Actions(driver).moveToElement(element).click().perform();
				}catch(Exception e){
					try{
						capturar("error : " +e, "error",null);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
				}
			}
			
		@Override
			public void clickCentral(WebElement elementIn) throws IOException {
				try{					
				WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
				capturar("Se da clic en ", "pass", element);
				new Actions(driver).moveToElement(element).click().perform();

				}catch(Exception e){
					try{
						capturar("error : " +e, "error",null);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
				}
			}
			
			@Override
			public void  clickdropbytext(By by,String text) throws IOException {
				// Scans the matches in page order and clicks the first whose visible text contains
				// the given text as a case-sensitive substring: with text "Red", an option "Dark
				// Red" matches. An empty list or no match raises RuntimeErrorException.
				boolean finded = false;
				int i = 0;
				List<WebElement> elementos = driver.findElements(by);
				while(!finded && i<elementos.size()) {
					if(elementos.get(i).getText().contains(text)) {
						finded=true;
					}else {
						i++;
					}
					
				}
				if(finded) {
					click(elementos.get(i));
				}else {
					throw new RuntimeErrorException(null,"Element not finded by this text: "+ text);
				}
				
			}
		    
		    /**
		     * Records a pass entry with a screenshot of the element and takes no action on it.
		     */
		    @Override
		    public void indicarElemento(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
				
		    		capturar(mensaje, "pass", element);
		 
		    }
		    
		    @Override
		    public void indicarElemento(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
				
				WebElement element = driver.findElement(by);
				capturar(mensaje, "pass", element);
		    }
		    
		    /**
		     * Passes when isEnabled() equals estado: with estado false and a disabled element the
		     * entry is pass, and an enabled element gives fail.
		     */
		    @Override
		    public void indicarElementoEnabled(By by,String mensaje,boolean estado) throws TimeoutException, IOException, NoSuchElementException{
				WebElement element = driver.findElement(by);
				if ( element.isEnabled() == estado) {
					capturar(mensaje, "pass", element);
				}else {
					capturar(mensaje, "fail", element);
				}
		    }
		    
		    @Override
		    public void indicarElementoEnabled(WebElement element,String mensaje, boolean estado) throws TimeoutException, IOException, NoSuchElementException{
			    	if ( element.isEnabled() == estado) {
			    		capturar(mensaje, "pass", element);
					}else {
						capturar(mensaje, "fail", element);
					}
		    }
		    
		    /**
		     * Records a fail entry for the element without throwing, so the test carries on.
		     */
		    @Override
		    public void indicarElementoFail(WebElement element, String mensaje) throws TimeoutException, IOException, NoSuchElementException {
				
		    		capturar(mensaje, "fail", element);
		      
		    }
		    
		    @Override
		    public void indicarElementoFail(By by, String mensaje) throws TimeoutException, IOException, NoSuchElementException{
				WebElement element= driver.findElement(by);
				capturar(mensaje, "fail", element);
		    }		
		    
			/**
			 * Writes one report entry of the given type; any type other than error, pass or fail
			 * is logged as info. With the capturar flag on, each entry carries a screenshot; with
			 * it off, only text is logged. The message gets ": " plus obtenerNombre of the element
			 * appended, except in the text-only error case.
			 */
			public void capturar(String mensaje,String testype,WebElement element) throws  IOException{
		   	  if(capturar) {
			    	 try{
			    	  		switch(testype) {
			    	  		case "error":
			    	  			// Error entries use a full screenshot from takeScreenshot, named
			    	  			// with obtenerFecha, and never read the element's size or
			    	  			// location.
			    	  			report.getTest().error(mensaje+": "+obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+"/"+takeScreenshot("error"+obtenerFecha())).build());
			    	  			break;
			    	  		case "pass":
			    	  			// Pass, fail and info entries use captura, whose returned path
			    	  			// starts with "/", so user.dir is joined to it without an extra
			    	  			// separator.
			    	  			report.getTest().pass(mensaje +": "+ obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+captura("click_"+obtenerNombre(element), element.getSize(), element.getLocation())).build()); 
			    	  			break;
			    	  		case "fail":
			    	  			report.getTest().fail(mensaje +": "+ obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+captura("click_"+obtenerNombre(element), element.getSize(), element.getLocation())).build());
			    	  			break;
			    	  		default:
			    	  			report.getTest().info(mensaje + ": "+ obtenerNombre(element), MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+captura("click_"+obtenerNombre(element), element.getSize(), element.getLocation())).build());
			    	  		}
			    	  }catch(Exception e) {
			    	  		// Any failure while building the entry is logged as an error with a
			    	  		// new full screenshot. capturarExeption rethrows, and this catch
			    	  		// prints that rethrow, so the original failure never reaches the
			    	  		// caller.
			    	  		try {
			    	  			capturarExeption(mensaje,e);
			    	  	  }catch(Exception f) {
			    	  		 f.printStackTrace();
			    	  	  }
			    	  }
		   	  }else {
		   		// In the text-only branch, an IOException is logged as an error entry and then
		   		// rethrown to the caller.
		   		try {
		   		switch(testype) {
			  		case "error":
			  			report.getTest().error(mensaje + ": ");
			  			break;
			  		case "pass":
			  			report.getTest().pass(mensaje +": "+ obtenerNombre(element)); 
			  			break;
			  		case "fail":
			  			report.getTest().fail(mensaje +": "+ obtenerNombre(element));
			  			break;
			  		default:
			  			report.getTest().info(mensaje + ": "+ obtenerNombre(element));
			  		}
		   		}catch(IOException e) {
		   			report.getTest().error("Error: "+e);
		   			throw e;
		   		}
		   	  }
		   	 
		   	  
		    }
		    
		    /**
		     * Adds an error entry with a full screenshot and then always rethrows e, so every
		     * caller has to catch it.
		     */
		    private void capturarExeption(String mensaje,Exception e) throws Exception {
		    		report.getTest().error(mensaje+": "+e, MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+"/"+takeScreenshot("error"+obtenerFecha())).build());
	  	  			throw e;
		    }

			@Override
			public boolean isElementPresent(By by) {
				// Any exception from the lookup counts as absent, not just NoSuchElementException,
				// and nothing is logged.
				try {
					driver.findElement(by);					
					return true;
				} catch (Exception e) {
					return false;
				}
			}
			
			@Override
			public void listarElementos(){
				// Debug dump to standard output of every element in the page. getClass prints the
				// Java class of the element object, not its CSS class. A failure partway through
				// stops the listing and is printed, not thrown.
				try{
					List<WebElement> el = driver.findElements(By.cssSelector("*"));	    	
					for (WebElement e: el){
						System.out.println("tag name == "+ e.getTagName());
						System.out.println("text loc  == "+ e.getLocation());	    		
						System.out.println("text clas == "+ e.getClass());	    		
							System.out.println("text  == "+ e.getText());		
					}	    		   	
				}catch (Exception e){
					System.out.println("error = "+ e);
				}
			}
			
		    
			@Override
			public void capturar(String nombre) {
							
				// Saves a full screenshot when the flag is true; the returned path is discarded
				// and no report entry is made.
				if(capturar==true) {
					takeScreenshot(nombre);
				}	
				
			}
			
			/**
			 * Saves a screenshot under ./capturas, writes a copy with a Rect suffix that has a red
			 * box around the element, and returns that copy's path without the leading dot. The
			 * Point passed in is changed in place by the scaling below.
			 */
			private  String captura(String nombreScreen,Dimension dim,Point point) throws  IOException{
				JavascriptExecutor executor = (JavascriptExecutor)driver;
				Long scroll;
				// The script result can be a Long or, for a fractional offset, a Double. A failed
				// cast sends the Double case to the catch, which runs the script again and
				// truncates the value.
				try {
				 scroll = (Long)executor.executeScript("return window.pageYOffset;");
				}catch(Exception e) {
				 scroll = ((Double)executor.executeScript("return window.pageYOffset;")).longValue();
				}
				
				String dest ="./capturas/" +nombreScreen+".png";
				String destRect = "./capturas/" +nombreScreen+"Rect.png";
				float thickness = 4; //thickness of lines in pixels
				// The box starts margenpointx and margenpointy before the element and grows by
				// margendim in each dimension, leaving 15 pixels on every side: an element at x
				// 100 with width 50 gets a box from 85 to 165.
				int margendim = 30;
				int margenpointx=15;
				int margenpointy=15;
				//Convert web driver object to TakeScreenshot
        		TakesScreenshot ts = (TakesScreenshot)driver;
        		//Call getScreenshotAs method to create image file
        		File source = ts.getScreenshotAs(OutputType.FILE);
        		//Move image file to new destination
            	FileUtils.copyFile(source, new File(dest));
            	// innerHeight and innerWidth are in CSS pixels, while the screenshot is measured
            	// in image pixels.
            	int contentHeight = ((Number) executor.executeScript("return window.innerHeight")).intValue();
            	int contentWidth = ((Number) executor.executeScript("return window.innerWidth")).intValue(); 
            	// scale element coordinates from CSS pixels to screenshot pixels
            	double aspectx =round((double)ImageIO.read(source).getWidth()/contentWidth,2);
            	double aspecty = round((double)ImageIO.read(source).getHeight()/contentHeight,2);
            	// With a 2560-pixel-wide screenshot and an innerWidth of 1280, aspectx is 2.0, so
            	// x 100 becomes 200. Because the ratio is rounded to two places, a ratio of 1.3333
            	// becomes 1.33.
            	point.x=(int) (point.x*aspectx);
            	dim = new Dimension((int) (dim.getWidth()*aspectx),(int) (dim.getHeight()*aspecty));
            	point.y=(int) (point.y*aspecty);
            	scroll=(long) (scroll*aspecty);

            	// The anonymous Runnable holds its own copies of the values, set through setData,
            	// which returns the same object so it can be passed straight to the Thread
            	// constructor.
            	Thread t = new Thread(new Runnable() {
            	
            		public String dest;
            		public String destRect;
            		public int margenpointx;
            		public int margenpointy;
            		public int margendim;
	            	public float thickness;
	            	public Dimension dim;
	            	public Point point;
	            	public Long scroll;
            	
            		// Reads back the plain screenshot, draws the box, writes the Rect copy and
            		// then deletes the plain file.
            		public void run() {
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
	            		// The scroll offset is subtracted because the element location is relative
	            		// to the page, while the screenshot shows only the viewport. With y = 900,
	            		// scroll 600 and margin 15, the box top is at 285. The scroll offset was
	            		// scaled by the same ratio as y.
	            		graph.drawRect(point.getX()-margenpointx,point.getY()-margenpointy-scroll.intValue(),dim.getWidth()+margendim,dim.getHeight()+margendim);
	            		graph.setStroke(oldStroke);
	            		graph.dispose();
	            		
	            		try {
							ImageIO.write(img, "png", new File(destRect));
						} catch (IOException e) {
							e.printStackTrace();
						}
	            		imageFile.delete();
	            	}
	            	
	            	public Runnable setData(String dest,String destRect,float thickness,int margenpointx,int margenpointy,int margendim,Dimension dim,Point point,Long scroll) {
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
            	}.setData(dest, destRect, thickness, margenpointx, margenpointy, margendim, dim, point,scroll)
            	);
            	System.out.println();
            	// run() is called directly instead of start(), so the drawing finishes on the
            	// calling thread before the path is returned and used in the report.
            	t.run();
            	
				return "/capturas/" +nombreScreen+"Rect.png";
			}
			
			

			
			/**
			 * Logs an info entry with a full screenshot regardless of the capturar flag. The file
			 * name comes from the time to the second plus an AM/PM marker, with whitespace
			 * stripped, so two calls in the same second write to the same file.
			 */
			public void ScreenshotInf(String mensaje) throws IOException {
				  SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");			  	
				  String file_name="screenShot"+df.format(new Date());
				  file_name = file_name.replaceAll("\\s+","");
				  String captura = takeScreenshot(file_name);	
				  report.getTest().info(mensaje, MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+"/"+captura).build());			    
			}
			
			/**
			 * Same as ScreenshotInf, but the entry is logged as an error.
			 */
			public void ScreenshotError(String mensaje) throws IOException {
				  SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");			  	
				  String file_name="screenShot"+df.format(new Date());
				  file_name = file_name.replaceAll("\\s+","");
				  String captura = takeScreenshot(file_name);	
				  report.getTest().error(mensaje, MediaEntityBuilder.createScreenCaptureFromPath(System.getProperty("user.dir")+"/"+captura).build());			    
			}
			
			/**
			 * Adds a text-only error entry to the current test, with no screenshot.
			 */
			public void addError(String mensaje) {
				report.getTest().error(mensaje);
			}
			
			/**
			 * Returns the relative path ./capturas/<name>.png, which callers join to user.dir with
			 * a "/". If the copy fails, it returns "Error" instead of throwing, and that word then
			 * appears in the report path.
			 */
			@Override
			public String takeScreenshot(String nombreScreen) {
					
					String dest ="./capturas/" +nombreScreen+".png";
					//Convert web driver object to TakeScreenshot
            		TakesScreenshot ts = (TakesScreenshot)driver;
            		//Call getScreenshotAs method to create image file
            		File source = ts.getScreenshotAs(OutputType.FILE);
            		//Move image file to new destination
                	try {
						FileUtils.copyFile(source, new File(dest));
	                	return dest;

					} catch (IOException e) {
						return "Error";
					}
					
			}
			
			
			@Override
			public void sendKeys(WebElement elementIn, String keysToSend) {
				
				// The field is cleared first, so the text replaces any existing value instead of
				// being appended. The pass entry comes after typing, so its screenshot shows the
				// new text.
				elementIn.clear();
				elementIn.sendKeys(keysToSend);
				try {
						
						capturar("se envio el texto '"+keysToSend+"' al elemento ", "pass", elementIn);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void sendKeys(By by, String keysToSend) {
				// Same as the WebElement form, after locating the element once.
				WebElement element = driver.findElement(by);
				element.clear();
				element.sendKeys(keysToSend);
				try {
						capturar("se envio el texto '"+keysToSend+"' al elemento ", "pass", element);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			@Override
			public void sendKeysWait(WebElement elementIn, String keysToSend) {
				try{
							
					// Waits up to 5 seconds for the element to be clickable before typing. On
					// failure, it logs an error entry and rethrows.
					WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.elementToBeClickable(elementIn));
					sendKeys(element,keysToSend);
					
				}catch(Exception e){
					
					try{
						capturar("error : " +e, "error",null);
					}catch (IOException f) {
						f.printStackTrace();
					}
					throw e;
					
				}
			}
			
			@Override
			public void sendKeysWait(By by, String keysToSend) {
				
				try{
					
					// Waits only for the element to be present in the page, not for it to be
					// visible or enabled. On failure, two error entries are written, one from
					// capturar and one from capturarExeption. The rethrow from capturarExeption is
					// caught and printed before the original exception is rethrown.
					WebElement element = new WebDriverWait(driver, 5).until(ExpectedConditions.presenceOfElementLocated(by));
					sendKeys(element,keysToSend);
				}catch(Exception e){
					
					try{
						capturar("error : " +e, "error",null);
						capturarExeption("error", e);
					}catch (Exception f) {
						f.printStackTrace();
					}
					throw e;
					
				}
			}
			
			@Override
			public void closeDriver() {
				// Closes the current window, ends the browser session, and only then closes the
				// report.
				driver.close();
				driver.quit();
				report.closeReport();
				
			}


			

			
			@Override
			public void longitudCaracteres(By by, int numMax) throws Exception {
				WebElement elemento=driver.findElement(by);
				
				// The text length may equal numMax: with numMax 10, a 10-character text passes and
				// an 11-character text logs a fail entry and then throws.
				int longitud = elemento.getText().length();			
				if(longitud > numMax){
					capturar("error al verificar la longitud de caracteres del elemento ", "fail", elemento);
					throw new Exception("el texto : "+longitud + " o cumple la longitud de "+numMax);					
				}else{
					capturar("se verifica la longitud de caracteres del elemento ", "pass", elemento);
				}		
			}
			
			@Override
			public void longitudCaracteres(WebElement elementIn, int numMax) throws Exception {
				
				// Same check as the By form, using the given element directly.
				int longitud = elementIn.getText().length();
				if(longitud > numMax){
					capturar("error al verificar la longitud de caracteres del elemento ", "fail", elementIn);
					throw new Exception("el texto : "+longitud + " o cumple la longitud de "+numMax);					
				}else{
					capturar("se verifica la longitud de caracteres del elemento ", "pass", elementIn);
				}
			}
			
			@Override
			public void CompararTexto(By by, String texto) throws Exception {
				WebElement element = driver.findElement(by);
				// Compares innerHTML exactly and case-sensitively, so child markup and surrounding
				// whitespace count as text: with "<b>Hola</b>" inside the element, an expected
				// "Hola" fails. On a mismatch, it logs a fail entry and then throws.
				String textoDelElemento = element.getAttribute("innerHTML");
				System.out.println(" texto en el centro ::"+ textoDelElemento);
				
				if(!textoDelElemento.equals(texto)){
					capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero se encontro el siguiente texto "+textoDelElemento, "fail", element);
					throw new Exception("el texto no coincide");
				}else{
					capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ", "pass", element);
				}
			}	
			
			@Override
			public void CompararTexto(WebElement elementIn, String texto) throws Exception {
				String textoDelElemento = elementIn.getAttribute("innerHTML");
				System.out.println(" texto en el centro ::"+ textoDelElemento);
				
				if(!textoDelElemento.equals(texto)){
					capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero se encontro el siguiente texto "+textoDelElemento, "fail", elementIn);
					throw new Exception("el texto no coincide");
				}else{
					capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ", "pass", elementIn);
				}
			}
			
			@Override
			public void CompararTextodeAtributo(By by, String texto,String Atributo) throws Exception {
				// A missing attribute makes getAttribute return null, which is recorded as a
				// mismatch.
				String textoDelElemento = driver.findElement(by).getAttribute(Atributo);
				System.out.println(" texto en el elemento::"+ textoDelElemento);
				
				if(!Objects.equals(textoDelElemento, texto)){
					// The element is looked up again for each report entry.
					capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero se encontro el siguiente texto "+textoDelElemento, "fail", driver.findElement(by));
					throw new Exception("el texto no coincide");
				}else{
					capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ", "pass", driver.findElement(by));
				}
			}	
			
			@Override
			public void CompararTextodeAtributo(WebElement elementIn, String texto,String Atributo) throws Exception {
				// Objects.equals lets a null attribute be compared; a null attribute matches only
				// an expected null.
				String textoDelElemento = elementIn.getAttribute(Atributo);
				System.out.println(" texto en el elemento::"+ textoDelElemento);
				
				if(!Objects.equals(textoDelElemento, texto)){
					capturar("error al verifica que el texto '"+texto+"' sea contenido por el elemento pero se encontro el siguiente texto "+textoDelElemento, "fail", elementIn);
					throw new Exception("el texto no coincide");
				}else{
					capturar("se verifica que el texto '"+texto+"' sea contenido por el elemento ", "pass", elementIn);
				}
			}
			
			@Override
			public String ingresarAlWebview(String string) {
				// Always throws UnsupportedOperationException.
				throw new UnsupportedOperationException("Not supported yet.");
			}

			
			
			@Override
			public void loadingpresence(By by,int steps,boolean capturar) throws InterruptedException, IOException {
				// This parameter shadows the capturar field: it decides whether the Loading entry
				// is written, while the field still decides whether that entry has a screenshot.
				if(capturar) {							
					WebElement element = driver.findElement(by);
					capturar("Loading", "info", element);
				}
				int cargando = steps;
				// Polls once a second and returns as soon as the element is gone, without
				// reporting a timeout. With steps 3 and the element still present, it sleeps four
				// times, about four seconds, before giving up.
				while(this.isElementPresent(by)) {							
				Thread.sleep(1000);
				    if(cargando--<=0) {
				    	return;
				    }
				}
		
			 
			}
			
		
			/**
			 * Going through Double.toString keeps the decimal form of the value, so 2.345 rounds
			 * HALF_UP to 2.35. A negative number of places is rejected.
			 */
			private static double round(double value, int places) {
			    if (places < 0) throw new IllegalArgumentException();

			    BigDecimal bd = new BigDecimal(Double.toString(value));
			    bd = bd.setScale(places, RoundingMode.HALF_UP);
			    return bd.doubleValue();
			}
	
			
}
