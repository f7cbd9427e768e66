/*
 * Builds a DOM document with a CONFIGVALUES root holding one element per row, then serialises it
 * to an indented ISO-8859-1 XML file at location plus fileName. Rows with a null config type are
 * left out; each other row becomes an element named after its config type, carrying its eight
 * fields as attributes. Parser and transformer errors are printed and rethrown for the caller to
 * report.
 */
package rallenex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WriteXMLFile {
	  public void printXml(ArrayList<ValueHolder> dataList,String compType,String location,String fileName)
	  throws ParserConfigurationException, TransformerException
	  {
			
		  try{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			Attr attr =null; 
			Element values=null;
			// root elements
			Document doc = docBuilder.newDocument();
			Element rootElement = doc.createElement("CONFIGVALUES");
			doc.appendChild(rootElement);
			for (int iterator = 0; iterator < dataList.size(); iterator++) 
			{

			}
			for(Iterator<ValueHolder> itr = dataList.iterator();itr.hasNext();)
			{
				ValueHolder object = itr.next();
				// one element per row, named after its config type
				if(object.getConfigType()!=null)
				{
					// Spaces are dropped from the name, so "Trading Networks" becomes
					// TradingNetworks; a name still not valid in XML, such as one starting with a
					// digit, makes createElement throw a DOMException, which is unchecked and
					// passes straight to the caller.
					values = doc.createElement(object.getConfigType().replace(" ", ""));
					rootElement.appendChild(values);
					//set attribute to value element
					attr = doc.createAttribute("ActionRequired");
					// The reader sets all eight fields to at least "" whenever it sets a config
					// type, so these values are not null here.
					attr.setValue(object.getActionRequired());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ChangeDescription");
					attr.setValue(object.getChangeDesc());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ReplacementAttribute");
					attr.setValue(object.getRplcAttrib());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ReplacementService");
					attr.setValue(object.getReplcSrvc());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ServiceType");
					attr.setValue(object.getServiceType());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ChangeType");
					attr.setValue(object.getChangType());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ChangeVersion");
					attr.setValue(object.getChangeVersion());
					values.setAttributeNode(attr);

					//set attribute to value element
					attr = doc.createAttribute("ServiceName");
					attr.setValue(object.getServiceName());
					values.setAttributeNode(attr);
				}
				
				
			}
			
			
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			DOMSource source = new DOMSource(doc);
			System.out.println("PARENT LOCAION "+location+fileName);

			// The path is plain concatenation, so location needs its trailing separator; an
			// existing file at that path is written over.
			StreamResult result =  new StreamResult(new File(location+fileName));
			Transformer transformer = transformerFactory.newTransformer();

			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
			// Sets the indent width to four spaces for transformers that recognise this Apache
			// property; the INDENT setting below is what switches indenting on.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			
			transformer.transform(source, result);

			System.out.println("File saved!");
			} catch (ParserConfigurationException pce) 
			{
				pce.printStackTrace();
				throw pce;
			}
			catch (TransformerException tfe)
		    {
		      tfe.printStackTrace();
		      throw tfe;
		    }
	  }
}
