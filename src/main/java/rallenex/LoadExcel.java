package rallenex;

/*
 * LoadExcel is the controller class for this entire application.
 * Arguments: source Excel file, target directory, output XML file name.
 */
public class LoadExcel
{	
	 public static void main( String[] args )
	    {
		 
		    String excelFileName=args[0];	
		    // The separator is appended here because WriteXMLFile builds the output path by plain
		    // string concatenation of directory and file name.
		    String FilePath= args[1]+System.getProperty("file.separator");	    
		    String xmlFileName= args[2];
	    	
	    	TransformToXml xlReader = new TransformToXml();
	    	System.out.println(xlReader.convert(excelFileName, FilePath,xmlFileName));			    
	    }
}
