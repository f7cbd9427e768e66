/*
 * Reads an .xls workbook with the jxl library and turns the rows of its second sheet into
 * ValueHolder objects, which WriteXMLFile then writes as an XML file. convert stores the output
 * directory and file name in fields, opens the input and hands the stream to contentReading, which
 * must run after those fields are set because it passes them on to the writer. Every outcome comes
 * back as a string: "success", or a failure text built from the caught exception.
 */
package rallenex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class TransformToXml 
{
	/**
	 * Output directory and file name, set by convert and read only when contentReading calls the
	 * writer; location is joined directly to fileName, so it must already end with a separator.
	 */
	private String location = "";
    private String fileName = "";
	/**
	 * 1-based spreadsheet row number of the last row with a non-empty first cell; for example, row
	 * index 4 gives 5.
	 */
	int rec=0;
	/*
	 * convert is the starting point for reading binary types of excel files.
	 *  filePath is the Excel file, loc the output directory, fName the output XML file name
	 */	
	public String convert(String filePath,String loc,String fName)
	{		    
		String result = "";
		location = loc;
		fileName = fName;
		InputStream fileInputStream=null;	 
		try
		{
			// A missing or unreadable file surfaces here as an IOException, reported with its
			// message rather than its cause.
			fileInputStream=new FileInputStream(new File(filePath));
			result=contentReading(fileInputStream);
		}// end of try block
		catch (IOException ioex)
		{
			ioex.printStackTrace();
			result = "failuire: Reason :=="+ioex.getMessage();
			
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
			result = "failuire: Reason :=="+ex.getCause();
			
		}// end of catch block
		finally 
		{
			// A close failure overwrites whatever result contentReading returned, even "success".
			try 
			{
				if (fileInputStream != null)
					fileInputStream.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				result = "failuire: Reason :=="+e.getCause();
			}
		}
		
		return result;		
	}
	
	public void getHeadingFromXlsFile(Sheet sheets)
    {
    int columns = sheets.getColumns();
            for (int k = 0; k < columns; k++)
            {
            }
    }
	
	/**
	 * Maps a first-column label to the element name used in the XML, for example "C# APIs" to
	 * "CSharp_APIS" and "JAVA APIs" to "Java_APIS"; any other label, such as " Broker ", comes
	 * back trimmed as "Broker". Matching is exact and case sensitive except for SoftwareAGJavaAPI,
	 * and is done on the untrimmed key, so the caller trims first.
	 */
	public String getheadValues(String key)
	{
		String retCode=key.trim();
		if(key.equals("Integration Server"))
				retCode="IntegrationServer";
		if(key.equals("Trading Networks"))
				retCode="Trading Networks";
		if(key.equals("Deployer"))
				retCode="Deployer";
		if(key.equals("Monitor"))
				retCode="Monitor";
		if(key.equals("JAVA APIs"))
				retCode="Java_APIS";
		if(key.equalsIgnoreCase("SoftwareAGJavaAPI"))
				retCode="SoftwareAGJavaAPI";
		if(key.equals("JMS APIs"))
				retCode="JMS_APIS";
		if(key.equals("C APIs"))
				retCode="C_APIS";
		if(key.equals("C# APIs"))
				retCode="CSharp_APIS";
		if(key.equals("Extended"))
				retCode="Extended";
		return retCode;
		
	}
		
	public String contentReading(InputStream fileInputStream) 
	throws ParserConfigurationException,TransformerConfigurationException, 
	TransformerException, FileNotFoundException,XMLStreamException {
		
		String result = "success";		
		WorkbookSettings ws = null;		
		Workbook workbook = null;		
		int  i = 0,j = 0;
    	int totalSheet = 0;
		String[] sheetNames= new String[1];
		ArrayList<ValueHolder> isDataList = new ArrayList<>();
		Sheet sheet = null;		
		Cell[] row = null;
		int rowLen = 48;
		int columnLen = 48;
		
		try {
		ws = new WorkbookSettings();
		ws.setLocale(new Locale("en", "EN"));
		workbook = Workbook.getWorkbook(fileInputStream, ws);
		totalSheet = workbook.getNumberOfSheets();
		
		
		if (totalSheet > 0) {
	            sheetNames = new String[totalSheet];
	            for (j = 0; j < totalSheet; j++) {
	                   sheetNames[j] = workbook.getSheet(j).getName();
	            }
	     }		
		// Index 1 is the second sheet of the workbook, not the first.
		sheet = workbook.getSheet(1);
		getHeadingFromXlsFile(sheet);
		
		rowLen = sheet.getRows();
		columnLen = sheet.getColumns();
		
		// The template has exactly nine columns, the config type plus eight fields; any other
		// width returns before any XML is written.
		if(columnLen!=9)
			return "failure : Reason : "+"Excel sheet does not conferm the template";
		
		String compType="";
		
		// Starting at 1 skips the header row at index 0.
		for(i=1; i<rowLen; i++)
		{
			// flag1 to flag8 mark which of the eight field columns have been read in this row.
			ValueHolder data = new ValueHolder();
			int flag1 =0;
			int flag2 =0;
			int flag3 =0;
			int flag4 =0;
			int flag5 =0;
			int flag6 =0;
			int flag7 =0;
			int flag8 =0;

			row = sheet.getRow(i);
		
			// Blank rows and rows with an empty first cell are still added, but with a null config
			// type, so the writer leaves them out.
			if(row.length!=0 && row[0].getContents().length()!=0)
			{
				rec=i+1;
				for (int jIndex = 0; jIndex < columnLen; jIndex++) 
				{
					try
					{
						if(jIndex==0)
						{
							compType=row[jIndex].getContents();
							data.setConfigType(getheadValues(compType.trim()));
						}
						if(jIndex==1)
						{
							data.setServiceName(row[jIndex].getContents().trim());
							flag1=1;
						}
						else if(jIndex==2)
						{
							data.setChangType(row[jIndex].getContents().trim());
							flag2=1;
						}
						else if(jIndex==3)
						{
							data.setChangeVersion(row[jIndex].getContents().trim());
							flag3=1;
						}
						else if(jIndex==4)
						{
							data.setServiceType(row[jIndex].getContents().trim());
							flag4=1;
						}
						else if(jIndex==5)
						{
							data.setReplcSrvc(row[jIndex].getContents().trim());
							flag5=1;
						}
						else if(jIndex==6)
						{
							data.setRplcAttrib(row[jIndex].getContents().trim());
							flag6=1;
						}
						else if(jIndex==7)
						{
							data.setChangeDesc(row[jIndex].getContents().trim());
							flag7=1;
						}
						else if(jIndex==8)
						{
							data.setActionRequired(row[jIndex].getContents().trim());
							flag8=1;
						}
						// At jIndex 0 all flags are still 0, so every field is first set to "" and
						// later columns overwrite their own; if a short row makes row[jIndex]
						// throw, the silent catch skips that column and the remaining fields stay
						// "". So a row with a config type never carries null fields.
						if(flag1==0)
						{
							data.setServiceName("");
						}
						if(flag2==0)
						{
							data.setChangType("");
						}
						if(flag3==0)
						{
							data.setChangeVersion("");
						}
						if(flag4==0)
						{
							data.setServiceType("");
						}
						if(flag5==0)
						{
							data.setReplcSrvc("");
						}
						if(flag6==0)
						{
							data.setRplcAttrib("");
						}
						if(flag7==0)
						{
							data.setChangeDesc("");
						}
						if(flag8==0)
						{
							data.setActionRequired("");
						}
					}catch(Exception e){}
				}
			}
			
			isDataList.add(data);
		}
		// compType here holds the raw first cell of the last row that had one, or "" if none did.
		WriteXMLFile xMLFile = new WriteXMLFile();
		// printXml rethrows its parser and transformer errors, so the catch below reports them.
		xMLFile.printXml(isDataList, compType, location, fileName);
		
		}//end of try block
		catch(IOException ie)
		{
			ie.printStackTrace();
			result = "failuire: Reason :=="+ie.getCause();
		}
		catch(BiffException be)
		{
			be.printStackTrace();
			result = "failuire: Reason :=="+be.getCause();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			result = "failuire: Reason :=="+e.getCause();
		}
		
		
		return result;        
	}	
}
