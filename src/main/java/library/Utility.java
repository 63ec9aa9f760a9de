/*
 * Produces evidence images for browser-driven tests and post-processes generated HTML reports. One
 * capture method screenshots the browser through the WebDriver, outlines an element's box in red
 * and keeps only the marked copy. The other grabs the whole monitor. Both write PNGs under
 * ./capturas relative to the working directory and return the path, or the exception message on
 * failure. The report methods read a report under ./reportesHtml, fetch its stylesheet into
 * test-output, replace the remote stylesheet and branding markup with local references, and
 * overwrite the same file.
 */
package library;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;

public class Utility {
    // Este método es utilizado para obtener una captura de la imagen en donde se efectuo la acción.
    //Genera una captura en la cual remarca en un cuadro rojo el objeto en el cual se trabajo
    public static String captura(WebDriver driver,String nombreScreen,Dimension dim,Point point){
        String destRect;
        try {
            JavascriptExecutor executor = (JavascriptExecutor)driver;
            // The page scroll offset is read first so the element's page coordinates can later be
            // shifted into the coordinates of the visible area that the screenshot shows.
            Long scroll = (Long) executor.executeScript("return window.pageYOffset;");
            String dest = "./capturas/"+nombreScreen+".png";
            destRect = "./capturas/"+nombreScreen +"Rect.png";
            TakesScreenshot ts = (TakesScreenshot) driver;
            File source = ts.getScreenshotAs(OutputType.FILE);
            // The raw screenshot is copied to dest only as an intermediate. It is reloaded for
            // drawing and deleted at the end, leaving just the Rect.png file.
            FileUtils.copyFile(source, new File(dest));
            File imageFile = new File(dest);
            BufferedImage img = ImageIO.read(imageFile);
            Graphics2D graph = img.createGraphics();
            graph.setColor(Color.RED);
            float thickness = 4;
            Stroke oldStroke = graph.getStroke();
            graph.setStroke(new BasicStroke(thickness));
            // The box is padded by 15 px on each side, so 30 is added to the width and height, and
            // the scroll is subtracted from y. Example: point (50, 900), size 100x20 and scroll
            // 600 give a rectangle at (35, 285) sized 130x50.
            graph.drawRect( point.getX()-15, point.getY()-15-scroll.intValue()  , dim.getWidth() + 30, dim.getHeight() + 30);
            graph.setStroke(oldStroke);
            graph.dispose();
            ImageIO.write(img, "png", new File(destRect));
            imageFile.delete();
            return destRect;
        } catch (Exception e){
            // Any failure, including a driver that cannot run scripts or take screenshots, returns
            // the message instead of a path, so callers get a string either way.
            return e.getMessage();
        }
    }

    //Captura la imagen completa del monitor
    public static String captura(WebDriver driver, String nombreScreen){
        try {
            Robot robot = new Robot();
            String destRect = "./capturas/"+nombreScreen+".png";
            // Captures the full default screen through Robot, independent of the browser window,
            // so a graphical display is required.
            BufferedImage screenShot = robot.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
            ImageIO.write(screenShot, "PNG", new File(destRect));
            return destRect;
        } catch (Exception e){
        return e.getMessage();
    }
    }


    //Lee el contenido de un archivo para poder reemplazarlo
    // antes de generar el reporte
    public static String readFile(String path, Charset encoding)
            throws IOException
    {
        // Reads the whole file into memory, and any IOException propagates to the caller.
        byte[] encoded = Files.readAllBytes(Paths.get(path));
        return new String(encoded, encoding);
    }



    //Este método se encarga de modificar los links para que se puedan visualizar los estilos aplicados en la página.

    public static  void generarHtml() throws IOException {
            String modificado = readFile("./reportesHtml/extent.html", StandardCharsets.UTF_8);
            String dirName = System.getProperty("user.dir")+"/test-output";
            // The download target is the test-output folder under user.dir, which the rewritten
            // link reaches as ./../test-output from inside reportesHtml.
            Download_URL.saveFileFromUrlWithJavaIO(dirName+"/extent.css","https://cdn.rawgit.com/anshooarora/extentreports-java/6d3843c29c354373fafad29c03a1a89b7e06c374/dist/css/extent.css");
            System.out.println("dir"+dirName);
            // replaceAll treats its first argument as a regular expression. Its dots match any
            // character, so the literal tag still matches, and if a pattern is absent the text is
            // left unchanged.
            modificado=modificado.replaceAll("<link href='https://cdn.rawgit.com/anshooarora/extentreports-java/6d3843c29c354373fafad29c03a1a89b7e06c374/dist/css/extent.css' type='text/css' rel='stylesheet' />","<link href='./../test-output/extent.css' type='text/css' rel='stylesheet' />");
            modificado=modificado.replaceAll("<nav>","<nav style='background-color:#fff !important'>");
            modificado=modificado.replaceAll("<a href=\"#!\" class=\"brand-logo blue darken-3\">Extent</a>","<a href='#!' class='brand-logo blue darken-3'><img alt='logo' src='./../test-output/logo2.png'></a>");
            modificado=modificado.replaceAll("<span class='report-name'>ExtentReports</span>","<span class='report-name'><img alt='logo' src='./../test-output/logo.PNG'></span>");
            // Overwrites the report read above, and println appends one line separator.
            PrintWriter writer = new PrintWriter("./reportesHtml/extent.html", "UTF-8");
            writer.println(modificado);
            writer.close();
    }

    //Este método se encarga de modificar los links para que se puedan visualizar los estilos aplicados en la página.
    public static void generarHtml(String FileName) throws IOException {
            // Follows the same steps as the parameterless version for
            // ./reportesHtml/FileName.html. The nav replacement runs last here, which gives the
            // same result because none of the patterns overlap.
            String modificado = readFile("./reportesHtml/"+FileName+".html", StandardCharsets.UTF_8);
            String dirName = System.getProperty("user.dir")+"/test-output";
            Download_URL.saveFileFromUrlWithJavaIO(dirName+"/extent.css","https://cdn.rawgit.com/anshooarora/extentreports-java/6d3843c29c354373fafad29c03a1a89b7e06c374/dist/css/extent.css");
            System.out.println("dir"+dirName);
            modificado=modificado.replaceAll("<link href='https://cdn.rawgit.com/anshooarora/extentreports-java/6d3843c29c354373fafad29c03a1a89b7e06c374/dist/css/extent.css' type='text/css' rel='stylesheet' />","<link href='./../test-output/extent.css' type='text/css' rel='stylesheet' />");
            modificado=modificado.replaceAll("<a href=\"#!\" class=\"brand-logo blue darken-3\">Extent</a>","<a href='#!' class='brand-logo blue darken-3'><img alt='logo' src='./../test-output/logo2.png'></a>");
            modificado=modificado.replaceAll("<span class='report-name'>ExtentReports</span>","<span class='report-name'><img alt='logo' src='./../test-output/logo.PNG'></span>");
            modificado=modificado.replaceAll("<nav>","<nav style='background-color:#fff !important'>");
            PrintWriter writer = new PrintWriter("./reportesHtml/"+FileName+".html", "UTF-8");
            writer.println(modificado);
            writer.close();
    }
}
