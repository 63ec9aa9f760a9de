/*
 * Writes a workbook with POI and reads it back through the RunEvent methods of a SeleniumChrome
 * that never starts a driver. Sheet 0 is empty; the sheet datos has only row 1, with cells 0, 1
 * and 3 filled, so the reads cover present, absent and numeric cells.
 */
package com.accenture.TestFramework2;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Test data read from an .xlsx written here with POI.
 */
public class ExcelTest {

    @Test
    public void leeFilasYCampos() throws Exception {
        File archivo = File.createTempFile("datos", ".xlsx");
        try (XSSFWorkbook libro = new XSSFWorkbook(); FileOutputStream salida = new FileOutputStream(archivo)) {
            // This empty sheet takes index 0, so leerExcel(…, 1) opening datos shows sheet indexes
            // start at zero.
            libro.createSheet("vacia");
            XSSFRow fila = libro.createSheet("datos").createRow(1);
            fila.createCell(0).setCellValue("usuario");
            fila.createCell(1).setCellValue(12.5);
            fila.createCell(3).setCellValue("clave");
            libro.write(salida);
        }
        RunEvent<?> prueba = new SeleniumChrome();
        XSSFSheet hoja = prueba.leerExcel(archivo.getPath(), 1);

        // Reading 5 cells of row 1 gives "" for the absent cells 2 and 4, and the number 12.5 as
        // the text "12.5".
        assertArrayEquals(new String[]{"usuario", "12.5", "", "clave", ""}, prueba.leerFilaExcel(1, 5, hoja));
        // Row 0 was never created, and every requested cell still comes back as "".
        assertArrayEquals(new String[]{"", ""}, prueba.leerFilaExcel(0, 2, hoja));
        assertEquals("usuario", prueba.leerCampoString(hoja, 1, 0));
        assertEquals(12.5, prueba.leerCampoNumerico(hoja, 1, 1), 0);
        // leerCampo turns the numeric cell into the same text leerFilaExcel gives.
        assertEquals("12.5", prueba.leerCampo(hoja, 1, 1));
        archivo.delete();
    }
}
